/*
 * Sends each analytics event to the AnalyticsProvider values in turn, adding a deviceId parameter
 * and, when known, a userId. init must run first with an Activity so that firebaseAnalytics is
 * set; later calls do nothing because of the initialized flag. sendEvent passes this object to
 * each provider's track call, and a provider can read firebaseAnalytics from it.
 */
package unnamed

import android.app.Activity
import com.facebook.appevents.AppEventsLogger
import com.quadalin.base.application.BaseApplication
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsTracker {

    private var initialized = false

    lateinit var firebaseAnalytics: FirebaseAnalytics
        private set

    fun init(context: Activity) {
        if (initialized) return
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        AppEventsLogger.newLogger(context)
        initialized = true
    }

    fun newEventBuilder() = EventBuilder(this)

    /**
     * The caller's extras map is changed in place, so after the call it also holds deviceId and
     * possibly userId.
     */
    fun sendEvent(logEvent: AnalyticsEvent, extras: MutableMap<String, String>? = null) {
        AnalyticsProvider.values().forEach { target ->
            if (extras != null) {
                extras["deviceId"] = DeviceIdProvider.getDeviceId(BaseApplication.getAppContext())
                // This return is non-local and leaves sendEvent itself. If the session is not
                // loaded, no provider gets the event, not even the first one.
                if (!UserSession.isLoaded()) return
                val user = UserSession.user
                user?.userId.takeIf { it != null }?.let { extras["userId"] = it }
                target.track(AnalyticsTracker, logEvent, extras as MutableMap<String, Any>)
            } else {
                val params = HashMap<String, Any>()
                params["deviceId"] = DeviceIdProvider.getDeviceId(BaseApplication.getAppContext())
                if (!UserSession.isLoaded()) return
                UserSession.user
                target.track(AnalyticsTracker, logEvent, params)
            }
        }
    }
}
