/*
 * Callback pair for a user confirming or cancelling an action.
 */
package unnamed

interface ConfirmationListener {

    fun onConfirm()

    fun onCanceled()

}
