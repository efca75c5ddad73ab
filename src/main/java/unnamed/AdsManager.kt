/*
 * Connects the ad SDK wrapper to app and activity callbacks. initialize passes the current session
 * user's id to AdSdkWrapper and starts the SDK only when the context is an Activity.
 * attachActivity and isReady forward to the wrapper, and the companion object hands out one shared
 * instance.
 */
package unnamed

import android.app.Activity
import android.content.Context

class AdsManager : ActivityAwareCallback, AdSdkCallbacks {

    override fun initialize(context: Context) {
        // Runs the ActivityAwareCallback default initialize before the ad-specific setup below.
        super<ActivityAwareCallback>.initialize(context)
        val user = UserSession.user
        // The user id is set before init, and a null id from a missing session user is passed on
        // as null.
        AdSdkWrapper.setUserId(user?.userId)
        (context as? Activity)?.let {
            AdSdkWrapper.init(it, "YOUR_APP_KEY")
        }
    }

    override fun attachActivity(activity: Activity) {
        AdSdkWrapper.onActivityAttached()
    }

    override fun isReady(): Boolean {
        return AdSdkWrapper.isReady()
    }

    override fun shouldShowAd(width: Int, height: Int, isPlayable: Boolean): Boolean {
        return true
    }

    override fun onAdVisibilityChanged(isVisible: Boolean) {}

    override fun onAdFailed(adType: AdError2) {

    }

    override fun onAdDismissed(adType: AdError2) {

    }

    override fun onAdClosed() {}

    override fun onAdOpened() {}

    companion object {
        private var instance: AdsManager? = null

        // Lazily creates the shared instance with double-checked locking.
        fun getInstance(): AdsManager? {
            if (instance == null) {
                synchronized(AdsManager::class.java) {
                    if (instance == null) {
                        instance = AdsManager()
                    }
                }
            }
            return instance
        }
    }
}
