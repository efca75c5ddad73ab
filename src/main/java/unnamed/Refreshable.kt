/*
 * Single-method interface for objects that can be asked to reload.
 */
package unnamed

interface Refreshable {
    fun refresh()
}
