/*
 * Supplies the MopubAdsLoader base with a large ad size, a show counter and load counts taken from
 * the user session config. It also offers a lazily created shared instance.
 */
package unnamed

open class InterstitialAdManager2 : MopubAdsLoader() {
    private var showCount = 0

    override fun onStop() {
        // Each onStop counts as one impression, which getImpressionCount returns.
        showCount++
    }

    override fun getRequestConfig(): AdSize {
        return AdSize.LARGE
    }

    override fun getImpressionCount(): Int {
        return showCount
    }

    override fun getMaxCount(): Int {
        // Falls back to 2 when the config or this value is null, and getFullCount does the same.
        return UserSession.config?.mopubLeaderboardInitialLoadCount ?: 2
    }

    override fun getFullCount(): Int {
        return UserSession.config?.mopubLeaderboardPostInitialLoadCount ?: 2
    }

    override fun getDefaultCount(): Int {
        return 0
    }

    companion object {
        private var instance: InterstitialAdManager2? = null

        val interstitialAdManager: InterstitialAdManager2?
            get() {
                // Locking on the class object lets only one caller create the instance and attach
                // the NativeAdManager listener when one exists.
                synchronized(InterstitialAdManager2::class.java) {
                    if (instance == null) {
                        instance = InterstitialAdManager2()
                        val s = NativeAdManager.getInstance()
                        if (s != null) {
                            instance?.setListener(s)
                        }
                    }
                }
                return instance
            }
    }
}
