/*
 * Singleton that manages five interstitial ads, one for each FacebookAdPlacement tier from MAX
 * down to LOW. initialize waits until GameSocketManager reports a login, then builds the ads and
 * one shared listener and loads the ad for the current priority. Each load error moves priority
 * down one tier and retries, stopping at LOW. tryShowAd shows the first loaded, valid ad in tier
 * order, and a dismissal triggers the next load. priority, adListener and isInitializing are
 * volatile because they are read and written from Runnables passed to MainThreadRunner and from ad
 * callbacks.
 */
package unnamed

import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

class InterstitialAdManager3 : AdController {

    private var maxAd: InterstitialAd? = null

    private var highAd: InterstitialAd? = null

    private var mediumAd: InterstitialAd? = null

    private var lowMediumAd: InterstitialAd? = null

    private var lowAd: InterstitialAd? = null

    @Volatile
    private var isInitializing: Boolean = false
    @Volatile
    private var priority: FacebookAdPlacement = FacebookAdPlacement.MAX
    @Volatile
    private var adListener: InterstitialAdListener? = null
    /**
     * Set once any ad reports loaded; tryShowAd only reloads after a failed show when this is
     * true.
     */
    private var adLoaded = false

    companion object {
        @Volatile
        private var instance: InterstitialAdManager3? = null

        fun getInstance(): InterstitialAdManager3 {
            // Double-checked locking: the volatile read skips the lock once the instance exists.
            return instance ?: synchronized(InterstitialAdManager3::class.java) {
                instance ?: InterstitialAdManager3().also { instance = it }
            }
        }
    }

    /**
     * LOW maps to itself, so the tier never drops below the last one.
     */
    fun nextPriority(current: FacebookAdPlacement): FacebookAdPlacement = when (current) {
        FacebookAdPlacement.MAX -> FacebookAdPlacement.HIGH
        FacebookAdPlacement.HIGH -> FacebookAdPlacement.MEDIUM
        FacebookAdPlacement.MEDIUM -> FacebookAdPlacement.LOW_MEDIUM
        FacebookAdPlacement.LOW_MEDIUM -> FacebookAdPlacement.LOW
        FacebookAdPlacement.LOW -> FacebookAdPlacement.LOW
    }

    override fun tryShowAd(): Boolean {
        if (!GameSocketManager.isLoggedIn) {
            return false
        }
        val max = maxAd
        val high = highAd
        val medium = mediumAd
        val lowMedium = lowMediumAd
        val low = lowAd
        // All five ads exist only after the async block in initialize has run; before that,
        // nothing is shown.
        if (max != null && high != null && medium != null && lowMedium != null && low != null) {
            var success = showIfReady(max)
            if (!success) {
                success = showIfReady(high)
            }
            if (!success) {
                success = showIfReady(medium)
            }
            if (!success) {
                success = showIfReady(lowMedium)
            }
            if (!success) {
                success = showIfReady(low)
            }
            if (success) {
                // After a successful show, the tier resets to MAX for the next load.
                GameSocketManager.refreshTicTac()
                priority = FacebookAdPlacement.MAX
            } else if (adLoaded) {
                loadAds()
            }
            return success
        }
        return false
    }

    private fun showIfReady(ad: InterstitialAd): Boolean {
        // Skips ads that are not yet loaded or that the SDK has invalidated.
        if (!ad.isAdLoaded || ad.isAdInvalidated) {
            return false
        }
        ad.show()
        return true
    }

    private fun getAdForPriority(priority: FacebookAdPlacement): InterstitialAd? = when (priority) {
        FacebookAdPlacement.MAX -> maxAd
        FacebookAdPlacement.HIGH -> highAd
        FacebookAdPlacement.MEDIUM -> mediumAd
        FacebookAdPlacement.LOW_MEDIUM -> lowMediumAd
        FacebookAdPlacement.LOW -> lowAd
    }

    fun loadAds() {
        MainThreadRunner.runOnMainThread(Runnable {
            // Builds a load config that carries the shared adListener for the current tier's ad;
            // if any builder step yields null, loadAd receives a null config.
            val ad = getAdForPriority(priority)
            var listener: InterstitialAd.InterstitialLoadAdConfig? = null
            if (ad != null) {
                val ba = ad.buildLoadAdConfig()
                if (ba != null) {
                    val bb = ba.withAdListener(adListener)
                    listener = bb?.build()
                }
            }
            getAdForPriority(priority)?.loadAd(listener)
        })
    }

    override fun initialize(context: Context) {
        // When not logged in, initialize reschedules itself after 120,000 ms (two minutes) through
        // MainThreadPoster.
        if (!GameSocketManager.isLoggedIn) {
            //not logged in
            MainThreadPoster.postToBackground(Runnable { initialize(context) }, 120_000L)
            return
        }
        // Prevents the setup from starting twice; the flag stays set, so later calls do nothing.
        if (isInitializing) {
            return
        }
        isInitializing = true

        MainThreadRunner.runAsync(Runnable {
            adListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad?) {}
                override fun onAdLoaded(ad: Ad?) {
                    adLoaded = true
                }

                override fun onAdClicked(ad: Ad?) {}
                override fun onLoggingImpression(ad: Ad?) {}
                override fun onError(ad: Ad?, adError: AdError) {
                    // At LOW there is no further fallback, so errors there end the retry chain.
                    if (priority == FacebookAdPlacement.LOW) {
                        return
                    }
                    priority = nextPriority(priority)
                    loadAds()
                }

                override fun onInterstitialDismissed(ad: Ad?) {
                    onAdDismissed()
                }
            }
            maxAd = InterstitialAd(context, FacebookAdPlacement.MAX.getPlacementId())
            highAd = InterstitialAd(context, FacebookAdPlacement.HIGH.getPlacementId())
            mediumAd = InterstitialAd(context, FacebookAdPlacement.MEDIUM.getPlacementId())
            lowMediumAd = InterstitialAd(context, FacebookAdPlacement.LOW_MEDIUM.getPlacementId())
            lowAd = InterstitialAd(context, FacebookAdPlacement.LOW.getPlacementId())
            // Each setup run starts from the top tier.
            priority = FacebookAdPlacement.MAX
            loadAds()
        })
    }

    /**
     * Each dismissal loads the ad for the current tier, so one can be ready for the next
     * tryShowAd.
     */
    override fun onAdDismissed() {
        loadAds()
    }
}
