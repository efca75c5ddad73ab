/*
 * Returns the initializer wrapped in SafeLazy, exposed through the ValueHolder interface.
 */
package unnamed

fun <T>lazy(initializer: () -> T): ValueHolder<T> = SafeLazy(initializer)
