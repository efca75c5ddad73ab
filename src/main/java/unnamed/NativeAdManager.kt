/*
 * One lazily created instance receives ad lifecycle callbacks and turns some of them into
 * analytics events. Load start, cache hit, load, and a shown ad on one of four known placements
 * each send one event. Initialization, readiness, rendering and expiry callbacks do nothing.
 */
package unnamed

class NativeAdManager private constructor() : AdCallbacks {
    companion object {
        private var instance: NativeAdManager? = null
            private set

        /**
         * The first check skips the lock once the instance exists. The second check, inside the
         * lock, stops two threads from each creating an instance. Once created, the return value
         * is non-null.
         */
        fun getInstance(): NativeAdManager? {
            if (instance == null) {
                synchronized(NativeAdManager::class.java) {
                    if (instance == null) {
                        instance = NativeAdManager()
                    }
                }
            }
            return instance
        }
    }

    override fun onLoadStarted() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.NATIVE_ADS_USED_LOADED)
    }

    override fun onCacheHit() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.NATIVE_ADS_USED_CACHE)
    }

    override fun onAdLoaded() {
        AnalyticsTracker.sendEvent(AnalyticsEvent.NATIVE_ADS_LOADED)
    }

    override fun onAdFailed(errorCode: Int) {
        AnalyticsTracker.newEventBuilder().addParam(LogKey.ERROR_CODE, errorCode)
    }

    override fun onAdShown(placement: String?) {
        // Only these four placement names send an event. Any other name, including null, sends
        // nothing.
        when (placement) {
            "leaderboard" -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.NATIVE_ADS_SHOWN_AD_LEADERBOARD)
            }

            "past_giveaways" -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.NATIVE_ADS_SHOWN_AD_PAST_GIVEAWAYS)
            }

            "giveaways" -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.NATIVE_ADS_SHOWN_AD_GIVEAWAYS)
            }

            "giveaway_details" -> {
                AnalyticsTracker.sendEvent(AnalyticsEvent.NATIVE_ADS_SHOWN_AD_GIVEAWAY_DETAILS)
            }
        }
    }

    override fun onInitialize() {
    }

    override fun onReinitialize() {
    }

    override fun onReady() {
    }

    override fun onRenderStarted() {
    }

    override fun onAdExpired() {
    }
}
