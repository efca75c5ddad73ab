package unnamed

open class AdSingleton: NativeAdLoader() {
    companion object {
        private var instance: AdSingleton? = null

        fun getInstance(): AdSingleton? {
            // Creation and listener setup happen under the class lock, so only one instance is
            // built. A listener is attached only when SessionListener returns one.
            synchronized(AdSingleton::class.java) {
                if (instance == null) {
                    instance = AdSingleton()
                    SessionListener.getInstance()?.let { instance?.setListener(it) }
                }
            }
            return instance
        }
    }

    override fun getAdType(): AdRequestConfig {
        return AdRequestConfig.LARGE
    }

    /**
     * Falls back to 2 when the config or the field is null.
     */
    override fun getLimit(): Int {
        return AppConfig.config?.facebookLeaderboardPostInitialLoadCount?:2
    }

    override fun getBaseTarget(): Int {
        return AppConfig.config?.facebookLeaderboardInitialLoadCount?:2
    }

    override fun getPrefetchCount() : Int {
        return 0
    }

    override fun onAdsLoaded(){
    }
}
