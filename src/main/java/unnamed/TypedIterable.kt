/*
 * Declares an iterator operator so that an implementer can be used directly in a Kotlin for-in
 * loop over T.
 */
package unnamed

interface TypedIterable<T> {
    operator fun iterator(): Iterator<T>
}
