package unnamed

import android.view.View
import com.facebook.ads.NativeAd

/**
 * An Audience Network ad bound to a view; placedAt is a System.nanoTime reading. Once its
 * impression is logged (used) it may be shown again in another cell.
 */
class PlacedAd(
    @JvmField val view: View?,
    @JvmField val ad: NativeAd,
    @JvmField val priority: AdPriority,
    @JvmField val placedAt: Long
) {
    @JvmField
    var used = false

    fun setUsed(used: Boolean) {
        this.used = used
    }

    fun isReady(): Boolean = used

    /**
     * A loaded Audience Network ad is valid for an hour.
     */
    fun getExpiryMillis(): Long = 60 * 60 * 1000L
}
