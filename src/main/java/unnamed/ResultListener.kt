/*
 * Callback contract reporting an on/off toggle state and a result code with a message.
 */
package unnamed

interface ResultListener {
    fun onToggle(isOn: Boolean)
    fun onResult(code: Int, message: String)
}
