/*
 * Sends an analytics event to one provider: AMPLITUDE and FACEBOOK ignore it, while FIREBASE posts
 * the logging to a background runner with a 1L delay argument.
 */
package unnamed

enum class AnalyticsProvider {
    AMPLITUDE {
        override fun track(log: AnalyticsTracker, logEvent: AnalyticsEvent, params: MutableMap<String, Any>?) {

        }
    },

    FACEBOOK {
        override fun track(log: AnalyticsTracker, logEvent: AnalyticsEvent, params: MutableMap<String, Any>?) {

        }
    },

    FIREBASE {
        override fun track(log: AnalyticsTracker, logEvent: AnalyticsEvent, params: MutableMap<String, Any>?) {
            MainThreadPoster.postToBackground(Runnable {
                // A null params map is logged with a null bundle; any other map is converted
                // through BundleMapper first.
                if (params != null) {
                    log.firebaseAnalytics.logEvent(logEvent.eventName, BundleMapper.toBundle(params))
                } else {
                    log.firebaseAnalytics.logEvent(logEvent.eventName, null)
                }
            }, 1L)
        }
    };

    abstract fun track(log: AnalyticsTracker, logEvent: AnalyticsEvent, params: MutableMap<String, Any>?)
}
