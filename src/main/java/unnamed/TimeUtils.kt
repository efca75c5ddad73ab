package unnamed

import android.os.SystemClock
import java.util.Locale

/**
 * Time helpers. Timestamps taken with System.nanoTime are compared with nanoTime, and those taken
 * with SystemClock.elapsedRealtime with elapsedRealtime.
 */
object TimeUtils {

    /**
     * Seconds as "HH:MM:SS"; callers that want "MM:SS" drop the first three characters.
     */
    @JvmStatic
    fun format(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)

    /**
     * Milliseconds passed since a System.nanoTime reading.
     */
    @JvmStatic
    fun elapsedMillis(startNanos: Long): Long = (System.nanoTime() - startNanos) / 1_000_000

    /**
     * True while less than intervalMillis has passed since an elapsedRealtime reading.
     */
    @JvmStatic
    fun isWithinInterval(lastMillis: Long, intervalMillis: Int): Boolean =
        SystemClock.elapsedRealtime() - lastMillis < intervalMillis

    /**
     * True once periodMillis has passed since last, a nanoTime reading when isNanos, else epoch
     * milliseconds. A nanoTime reading from before a reboot is later than now and counts as passed.
     */
    @JvmStatic
    fun hasTimePassed(last: Long, isNanos: Boolean, periodMillis: Long): Boolean =
        if (isNanos) elapsedMillis(last).let { it < 0 || it >= periodMillis }
        else System.currentTimeMillis() - last >= periodMillis
}
