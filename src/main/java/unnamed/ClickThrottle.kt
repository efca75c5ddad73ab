package unnamed

import android.os.SystemClock

object ClickThrottle {
    private var lastClickTime = 0L

    // Both actions share the same timestamp, so a call is dropped while the previous one is still within the interval
    fun debounceFast(action: () -> Unit) {
        if (!TimeUtils.isWithinInterval(lastClickTime, 150)) {
            // The timestamp is updated only when the action runs, so dropped calls never extend
            // the wait.
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    }

    fun debounceSlow(action: () -> Unit) {
        if (!TimeUtils.isWithinInterval(lastClickTime, 700)) {
            lastClickTime = SystemClock.elapsedRealtime()
            action()
        }
    }

}
