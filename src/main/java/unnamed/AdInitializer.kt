/*
 * Keeps one app-wide instance that starts ad setup once the user config arrives. registerCallbacks
 * adds a session-ready listener and a config observer, and whichever one finds its conditions met
 * calls handleUserData. That method picks an interstitial loader, starts the secondary ad config,
 * starts the primary 5 s later, and registers the impression listener. When captcha is enabled at
 * registration, setup also waits for the ad session to be ready.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.mopub.network.ImpressionsEmitter

class AdInitializer
private constructor(private val context: Context) {

    // Last config seen by the observer, which the ready listener passes on when the session
    // becomes ready later.
    private var currentUser: Config? = null
    // Set by handleUserData, and once true the observer ignores any further config changes.
    private var initialized = false
    // Set after the first config change whether or not setup ran, so the ready listener knows a
    // config exists.
    private var adReady = false

    companion object {
        private var instance: AdInitializer? = null
        /**
         * The first caller's context is kept, and contexts passed on later calls are ignored.
         */
        fun getInstance(context: Context): AdInitializer? {
            if (instance == null) {
                synchronized(AdInitializer::class.java) {
                    if (instance == null) instance = AdInitializer(context)
                }
            }
            return instance
        }
    }

    fun registerCallbacks() {
        // Read once here, so later changes to the flag do not affect these callbacks.
        val required = GameSocketManager.isCaptchaEnabled
        val rewardedAdManager = AdSessionManager.getInstance(context)

        rewardedAdManager?.addReadyListener {
            if (required && adReady) {
                handleUserData(currentUser)
            }
        }

        UserSession.addObserver(object : UserSession.Observer {
            override fun onConfigChanged(config: Config?) {
                if (initialized) return
                currentUser = config

                if (!required){
                    handleUserData(config)
                } else {
                    val canLoadAd =
                        AdSessionManager.getInstance(context)?.isReady() == true
                    if (canLoadAd) {
                        handleUserData(config)
                    }
                }

                adReady = true
            }
        })
    }

    private fun handleUserData(config: Config?){
        initialized = true

        // Only an explicit true together with canShowAds() selects InterstitialAdManager, while
        // false, null, or canShowAds() returning false all lead to InterstitialAdManager3.
        val showPhooAd: Boolean = when (config?.shouldUseAdMobLoader123) {
            true -> {
                AdSessionManager.getInstance(context)?.canShowAds() == true
            }
            false -> false
            null -> false
        }

        if (showPhooAd) InterstitialAdManager.getInstance()?.loadInterstitial(context)
        else InterstitialAdManager3.getInstance()?.initialize(context)

        if (config?.shouldShowAdsAndroid == true) {
            val secondaryAdConfig = AdUnitIds.secondaryAdConfig
            secondaryAdConfig?.setVisible(true)
            secondaryAdConfig?.attach(context)
            secondaryAdConfig?.onResume()
            secondaryAdConfig?.onPause()
            // The primary config goes through the same sequence on the main thread 5000 ms later.
            MainThreadPoster.postToMain({
                val primaryAdConfig = AdUnitIds.primaryAdConfig
                primaryAdConfig?.setVisible(true)
                primaryAdConfig?.attach(context)
                primaryAdConfig?.onResume()
                primaryAdConfig?.onPause()
            }, 5000)
        }

        ImpressionsEmitter.addListener(AdImpressionListener())
        (context as? Activity)?.let { AdManager.initialize(it) }
    }

}
