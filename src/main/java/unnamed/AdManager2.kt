/*
 * Lazily created, lock-guarded singleton native ad loader that asks for medium ads, prefetches
 * none, and reads its initial and later load counts from the session config, falling back to 4 and
 * 2.
 */
package unnamed

open class AdManager2 : NativeAdLoader() {

    open fun clear() {
    }

    companion object {

        // Instance

        private var instance: AdManager2? = null
            @Synchronized get

        @Synchronized
        private fun setInstance(default: AdManager2?) {
            instance = default
        }

        /**
         * On the first call it creates the instance and, if NativeAdManager has one, registers it
         * as the listener. Later calls return the stored instance.
         */
        open fun getInstance(): AdManager2? {
            synchronized(AdManager2::class.java) {
                if (instance == null) {
                    setInstance(createInstance())
                    NativeAdManager.getInstance()?.let { it1 -> instance?.setListener(it1) }
                }
            }
            return instance
        }

        private fun createInstance(): AdManager2 = AdManager2()
    }

    override fun getPrefetchCount() = 0

    override fun getAdType(): AdSize
        = AdSize.MEDIUM

    override fun getLimit(): Int
        = UserSession.config?.facebookGiveawayInitialLoadCount ?: 4
    override fun getBaseTarget(): Int
        = UserSession.config?.facebookGiveawayPostInitialLoadCount ?: 2


}
