package unnamed

import android.view.View
import com.mopub.nativeads.NativeAd

/**
 * A MoPub ad already shown in a cell, kept so it can fill another; shownAt is a System.nanoTime
 * reading.
 */
class CachedAd(
    @JvmField val adView: View,
    @JvmField val nativeAd: NativeAd,
    @JvmField val priority: AdPriority,
    @JvmField val shownAt: Long
) {
    @JvmField
    var used = false

    /**
     * Reused only after it has been on screen for a minute.
     */
    fun isReusable(): Boolean = TimeUtils.elapsedMillis(shownAt) > 60 * 1000L
}
