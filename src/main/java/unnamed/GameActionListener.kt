/*
 * Callback receiving a CalendarDay result and a separate finish signal.
 */
package unnamed

interface GameActionListener {
    fun onFinished()

    fun onResult(result: CalendarDay)
}
