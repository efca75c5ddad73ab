/*
 * Supplies one lazily created NativeAdLoader for the whole process, set to large ads, with both
 * load counts taken from the session config (2 when missing) and no prefetch.
 */
package unnamed

open class AdSingleton: NativeAdLoader() {
    companion object {
        private var instance: AdSingleton? = null

        fun getInstance(): AdSingleton? {
            synchronized(AdSingleton::class.java) {
                if (instance == null) {
                    instance = AdSingleton()
                    // The listener is attached only when the instance is first created, and only
                    // if NativeAdManager.getInstance() is non-null.
                    NativeAdManager.getInstance()?.let { instance?.setListener(it) }
                }
            }
            return instance
        }
    }

    override fun getAdType(): AdSize {
        return AdSize.LARGE
    }

    override fun getLimit(): Int {
        return UserSession.config?.facebookLeaderboardPostInitialLoadCount?:2
    }

    override fun getBaseTarget(): Int {
        return UserSession.config?.facebookLeaderboardInitialLoadCount?:2
    }

    override fun getPrefetchCount() : Int {
        return 0
    }

    fun onAdsLoaded(){
    }
}
