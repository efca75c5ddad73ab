/*
 * A ClassCastException that can be subclassed, carrying an optional message.
 */
package unnamed

open class NullCastException(message: String?) : ClassCastException(message)
