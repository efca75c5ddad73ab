package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * An ad cell waiting for an ad: its view, the container it goes into, the placement tag and the
 * item key; cacheKey (tag + item key) finds the ad shown there before.
 */
class PendingView(val view: View, val container: ViewGroup, val tag: String, itemKey: String?) {
    private val createdAt = System.nanoTime()

    val cacheKey: String? = if (itemKey == null) null else tag + itemKey

    /**
     * Milliseconds since the view started waiting.
     */
    val age: Long
        get() = TimeUtils.elapsedMillis(createdAt)
}
