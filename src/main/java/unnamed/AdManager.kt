/*
 * Singleton that builds an ordered list of rewarded-video providers from UserSession.config, loads
 * them one at a time and relays their events to observers. initialize must run first: it stores
 * the activity, fills the list, gives each provider its own AdProviderListener and loads the
 * provider at currentIndex. All listeners share this object's state. A failure moves currentIndex
 * forward, and once the list is used up reloadAd restarts from index 0. Every event reaches
 * observers through a Runnable posted by MainThreadRunner.
 */
package unnamed

import android.app.Activity

object AdManager {

    private var adProviders: MutableList<RewardedVideoAd2> = ArrayList()

    private var observers: MutableList<AdListener> = ArrayList() // Watchers that observe events

    private lateinit var currentActivity: Activity

    /**
     * Index of the provider in use. When a provider fails, the next providers in the list are tried;
     * a reload starts again from index 0.
     */
    private var currentIndex = 0
    /**
     * Limits restarts after the whole chain fails. At 0 a restart happens and the count becomes 1;
     * at 1 there is no further restart. onAdLoaded resets it to 0.
     */
    private var failCount = 0
    var pendingShow = false
    // While true, reloadAd() does nothing
    var adReloadEnabled = true
    @Volatile
    private var initialized: Boolean = false

    /**
     * Sets adReloadEnabled, so reloadAd returns early, then posts the dismissed notification.
     */
    private fun restartAds() {
        adReloadEnabled = true
        notifyAdDismissed()
    }

    /**
     * Sets a callback listener on every provider, then passes it the current activity.
     */
    private fun setupProviders() {
        for (adProvider in adProviders) {
            val adProviderListener = AdProviderListener()
            adProvider.setListener(adProviderListener)
            adProvider.show(currentActivity)
        }
    }

    /**
     * Builds the provider list from the config: only MoPub if the config asks for it,
     * otherwise every provider name of the config list that maps to a provider.
     */
    private fun loadAdProviders() {
        val config = UserSession.config

        // A true flag yields a single provider and skips the config list. If that provider can't
        // be created, the config list is used instead.
        if (config?.shouldUseMopubAndroid == true) {
            val adProvider = AdNetwork.createProvider(AdNetwork.MOPUB.providerName)
            if (adProvider != null) {
                adProviders.add(adProvider)
                return
            }
        }

        val providerStringList = UserSession.config?.providersAndroid

        providerStringList?.let {
            for (providerString in providerStringList) {
                // Names that createProvider does not map are skipped, and a null config or list
                // adds nothing.
                AdNetwork.createProvider(providerString)?.let { provider ->
                    adProviders.add(provider)
                }
            }
        }
    }

    private class AdProviderListener : AdListener {

        override fun onAdImpression() {
            restartAds()
        }

        override fun onAdClosed() {
            notifyAdShown()
            reloadAd()
        }

        /**
         * Example with three providers: index 0 fails and 1 is loaded, then 1 fails and 2 is
         * loaded. When 2 fails, tryNextProvider returns false, so observers are told and, if
         * failCount is 0, reloadAd starts again at index 0.
         */
        override fun onAdFailedToLoad(adProvider: AdNetwork) {
            restartAds()
            adReloadEnabled = true

            // Try to load the next Ad Provider in the list.
            if (!tryNextProvider(adProvider)) {
                // This must be false before reloadAd below runs, otherwise reloadAd would return
                // without loading.
                adReloadEnabled = false
                notifyAdFailed(adProvider)
                // Reload from the first provider only once until a load succeeds and resets the counter.
                if (failCount != 1) {
                    reloadAd()
                    failCount++
                }
            }
        }

        override fun onAdLoaded() {
            adReloadEnabled = false
            pendingShow = true
            failCount = 0

            notifyAdLoaded()
        }

        override fun onAdOpened() {
            adReloadEnabled = false

            notifyAdCompleted()
        }
    }

    /**
     * Runs only while adReloadEnabled is false, which onAdLoaded, onAdOpened and an exhausted
     * chain set.
     */
    fun reloadAd() {
        if (adReloadEnabled)
            return

        val logMessage = "reloadAd" + adProviders[currentIndex].toString() + " cli: " + currentIndex

        currentIndex = 0
        val rewardedVideoAd = adProviders[currentIndex]
        rewardedVideoAd.load()
    }

    /**
     * Returns false when currentIndex is already the last index, for example 2 in a list of three.
     * Otherwise it advances and starts loading the next provider.
     */
    private fun tryNextProvider(adProvider: AdNetwork): Boolean {
        if (currentIndex >= adProviders.size-1) {
            return false
        }
        currentIndex++
        val rewardedVideoAd = adProviders[currentIndex]
        rewardedVideoAd.load()
        return true
    }

    fun notifyAdLoaded() {
        MainThreadRunner.runOnMainThread(AdLoadedNotifier())
    }
    fun notifyAdFailed(adProvider: AdNetwork) {
        MainThreadRunner.runOnMainThread(AdFailedNotifier(adProvider))

        val failedAdProvider = adProviders[currentIndex]
        val logMessage = "adFailed " + failedAdProvider.toString() + " cli: " + currentIndex
    }
    fun notifyAdShown() {
        MainThreadRunner.runOnMainThread(AdShownNotifier())
    }

    private fun notifyAdDismissed() {
        MainThreadRunner.runOnMainThread(AdDismissedNotifier())
    }

    fun notifyAdCompleted() {
        MainThreadRunner.runOnMainThread(AdCompletedNotifier())
    }

    fun onEvent(e: UserDataRepository?) {

    }

    /**
     * Each notifier calls an observer method: loaded calls onAdLoaded, shown calls onAdClosed,
     * dismissed calls onAdImpression and completed calls onAdOpened.
     */
    private class AdLoadedNotifier : Runnable {
        override fun run() {
            for (adListener in observers) {
                adListener.onAdLoaded()
            }
        }
    }

    private class AdShownNotifier : Runnable {
        override fun run() {
            // Iterates a copy, so an observer may remove itself inside onAdClosed; the other
            // notifiers iterate the live list.
            for (adListener in observers.toList())
                adListener.onAdClosed()
        }
    }

    private class AdFailedNotifier(private val adProvider: AdNetwork) : Runnable {
        override fun run() {
            for (adListener in observers)
                adListener.onAdFailedToLoad(adProvider)
        }
    }

    private class AdDismissedNotifier : Runnable {
        override fun run() {
            for (adListener in observers)
                adListener.onAdImpression()
        }
    }

    private class AdCompletedNotifier : Runnable {
        override fun run() {
            for (adListener in observers)
                adListener.onAdOpened()
        }
    }

    fun initialize(activity: Activity) {
        if (initialized) {
            return
        }
        initialized = true
        currentActivity = activity

        loadAdProviders()
        setupProviders()
        // Reads index 0 directly, so loadAdProviders must have produced at least one provider.
        val rewardedVideoAd = adProviders[currentIndex]
        rewardedVideoAd.load()
    }

    fun addObserver(observer: AdListener) {
        // At most one TicTacToeEndingFragment is kept, while other observers are added even if
        // already present.
        if (observer is TicTacToeEndingFragment) {
            for (obs in observers) {
                if (obs is TicTacToeEndingFragment) {
                    return
                }
            }
        }
        observers.add(observer)
    }

    fun removeObserver(observer: AdListener) {
        observers.remove(observer)
    }

    /**
     * Only when a load is pending does this call release on the current provider and clear the
     * flag, so a second call returns false.
     */
    fun showPendingAd(): Boolean {
        return if (pendingShow) {
            adProviders[currentIndex].release()
            pendingShow = false
            true
        } else {
            false
        }
    }
}
