package unnamed

/**
 * Implementers must supply all nine callbacks; none has a default body.
 */
interface ActionListener3 {
    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun onClick()
    fun onRetry()
    fun onDismiss()
    fun onReset()
}
