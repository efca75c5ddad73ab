/*
 * Callback contract with one no-argument method for a triggered action.
 */
package unnamed

interface ActionListener {
    fun onAction()
}
