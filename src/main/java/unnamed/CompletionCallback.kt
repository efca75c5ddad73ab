/*
 * Callback contract for an outcome that completes, fails or is dismissed.
 */
package unnamed

interface CompletionCallback {
    fun onCompleted()
    fun onFailed()
    fun onDismissed()
}
