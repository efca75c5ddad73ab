/*
 * Marker NullPointerException subtype, open so it can be subclassed.
 */
package unnamed

open class NullValueException : NullPointerException()
