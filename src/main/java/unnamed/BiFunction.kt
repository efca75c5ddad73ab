/*
 * A two-argument function that is also a ResponseMarker typed by its result R.
 */
package unnamed

interface BiFunction<P1, P2, R> : ResponseMarker<R> {
    fun apply(first: P1, second: P2): R
}
