/*
 * Declares an open, unchecked exception type with no message or cause, meant to be subclassed.
 */
package unnamed

open class AppRuntimeException : RuntimeException() {
}
