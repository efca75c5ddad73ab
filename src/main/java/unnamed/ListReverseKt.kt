/*
 * Reverses the receiver in place and returns Unit, so the list must be mutable underneath.
 */
package unnamed

import java.util.Collections

fun <T> List<T>.reverse() {
	Collections.reverse(this)
}
