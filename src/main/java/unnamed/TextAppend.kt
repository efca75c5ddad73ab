/*
 * Appends one element to an Appendable, trying the transform first, then the CharSequence or Char
 * overloads, and otherwise toString.
 */
package unnamed

import java.io.IOException

@Throws(IOException::class)
internal fun <T> Appendable.appendElement(o: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(o))
        // The nullable check also catches null, which Appendable writes as "null".
        o is CharSequence? -> append(o)
        o is Char -> append(o)
        else -> append(o.toString())
    }
}
