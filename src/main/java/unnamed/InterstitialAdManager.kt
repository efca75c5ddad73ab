/*
 * Lazily created singleton that loads and shows a MoPub interstitial. loadInterstitial waits until
 * GameSocketManager reports a login, creates the ad for an Activity context and attaches a
 * listener. On a load, the listener resets retries and turns on reloadOnFail; on a failure, it
 * retries. loadAd adds the user's demographics as keywords before each load. showIfReady shows a
 * ready ad and refreshes the tic-tac state, or starts a reload once a load has succeeded.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial

class InterstitialAdManager : AdController {

    var interstitial: MoPubInterstitial? = null

    var retryCount = 0
    /**
     * Set on the first logged-in call; while it is true, later loadInterstitial calls return
     * without creating a new ad.
     */
    private var loadInProgress = false
    var reloadOnFail = false

    companion object {
        private var instance: InterstitialAdManager? = null

        /**
         * The outer check skips locking once the instance exists. The inner check, inside the
         * lock, stops two threads that both saw null from creating two instances.
         */
        fun getInstance(): InterstitialAdManager? {

            if (instance == null) {
                synchronized(InterstitialAdManager::class.java) {
                    if (instance == null) {
                        instance = InterstitialAdManager()
                    }
                }
            }
            return instance
        }
    }

    override fun loadAd() {
        val user = UserSession.user
        if (user != null) {
            val demographics = user.getDemographics()
            // Keywords are set only for a non-empty demographics string.
            if (demographics != null && demographics.isNotEmpty()) {
                interstitial?.setUserDataKeywords(demographics)
            }
        }
        interstitial?.load()
    }

    override fun showIfReady(): Boolean {

        // While logged out, nothing is shown or reloaded and the result is false.
        if (GameSocketManager.isLoggedIn) {
            val interstitial = this.interstitial
            if (interstitial != null && interstitial.isReady) {
                interstitial.show()
                GameSocketManager.refreshTicTac()
                return true
            } else {
                // reloadOnFail becomes true only after a successful load, so a reload starts only
                // after the ad has loaded at least once.
                if (reloadOnFail) {
                    loadAd()
                }
            }
        }

        return false
    }

    override fun loadInterstitial(context: Context) {

        if (!GameSocketManager.isLoggedIn) {
            // Re-posts itself every 120000 ms, which is two minutes, until a login is seen,
            // keeping the same context.
            MainThreadPoster.postToBackground(Runnable {
                loadInterstitial(context)
            }, 120000)
            return
        }

        if (loadInProgress) {
            return
        }

        loadInProgress = true
        (context as? Activity)?.let {
            interstitial = MoPubInterstitial(it, AdUnitIds.interstitialUnitId)
            interstitial?.setInterstitialAdListener(object : MoPubInterstitial.InterstitialAdListener {

                override fun onInterstitialLoaded(ad: MoPubInterstitial) {
                    interstitial = ad
                    retryCount = 0
                    reloadOnFail = true
                }

                override fun onInterstitialFailed(ad: MoPubInterstitial?, errorCode: MoPubErrorCode?) {
                    // retryCount is reset only in onInterstitialLoaded, so after one failed retry,
                    // further failures do not retry until a load succeeds.
                    if (retryCount < 1) {
                        retryCount++
                        loadAd()
                    }
                }

                override fun onInterstitialShown(ad: MoPubInterstitial?) {

                }

                override fun onInterstitialClicked(ad: MoPubInterstitial?) {

                }

                override fun onInterstitialDismissed(ad: MoPubInterstitial?) {
                    onAdDismissed()
                }

            })
        }
        loadAd()
    }

    override fun onAdDismissed() {

    }


}
