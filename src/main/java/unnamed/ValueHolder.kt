/*
 * Read-only holder exposing one value, covariant in its type.
 */
package unnamed

interface ValueHolder<out T> {
	val value: T
}
