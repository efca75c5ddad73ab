// Stand-in for the rewarded-video and offer-wall mediation SDK that AdsManager and
// StartupAdController call (app-side names only; no registry serves it): once init has run a
// video is ready; releasePlacement plays it: opened (watched to the end), impression, closed.
package unnamed

import android.app.Activity

object AdSdkWrapper {
    @Volatile
    private var initialized = false
    private var listener: AdSdkCallback? = null

    fun setUserId(userId: String?) {}

    fun init(activity: Activity, appKey: String) {
        initialized = true
    }

    fun onActivityAttached() {}

    fun onPause(activity: Activity) {}

    fun onResume(activity: Activity) {}

    fun isReady(): Boolean = initialized

    fun setListener(listener: AdSdkCallback) {
        this.listener = listener
    }

    fun releasePlacement(placement: String) {
        val listener = listener ?: return
        if (!initialized) {
            listener.onFailed(AdError2())
            return
        }
        val event = AdSdkEvent(placement)
        listener.onOpened(event)
        listener.onImpression(event)
        listener.onClosed()
    }
}

/** Events of the video placements. */
interface AdSdkCallback {
    fun onClosed()
    fun onOpened(event: AdSdkEvent)
    fun onFailed(error: AdError2)
    fun onAvailability(ready: Boolean)
    fun onReady()
    fun onImpression(event: AdSdkEvent)
}

/** Events of the offer-wall placements. */
interface AdSdkCallbacks {
    fun shouldShowAd(width: Int, height: Int, isPlayable: Boolean): Boolean
    fun onAdVisibilityChanged(isVisible: Boolean)
    fun onAdFailed(adType: AdError2)
    fun onAdDismissed(adType: AdError2)
    fun onAdClosed()
    fun onAdOpened()
}

/** The placement an event is about. */
class AdSdkEvent(val placement: String)

/** A failed placement. */
class AdError2
