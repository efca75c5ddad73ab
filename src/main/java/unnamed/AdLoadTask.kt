package unnamed

import android.content.Context
import com.mopub.nativeads.NativeAd

/**
 * One MoPub native ad request of the size's ad unit; the result is reported on the main thread.
 * An empty ad unit id has no fill.
 */
class AdLoadTask(
    private val context: Context,
    private val provider: AdViewProvider,
    private val listener: AdCallbacks?,
    private val adSize: AdSize
) {
    fun load() {
        val adUnitId = if (adSize == AdSize.LARGE) AdUnitIds.leaderboardUnitId else AdUnitIds.giveawayListUnitId
        MainThreadPoster.postToMain(Runnable {
            if (adUnitId.isEmpty()) {
                provider.removeTask(this)
                listener?.onAdFailed(0)
            } else {
                listener?.onAdLoaded()
                provider.onAdLoaded(this, NativeAd(context, adUnitId))
            }
        }, 0)
    }
}
