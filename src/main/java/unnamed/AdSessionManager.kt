package unnamed

import android.content.Context

/**
 * The ad session of the app. The ad SDKs in use need no start or consent step, so the session is
 * ready at once and ads may be shown until endSession.
 */
class AdSessionManager private constructor() {
    private var ended = false

    fun isReady(): Boolean = true

    /**
     * Runs the listener at once, since the session is always ready.
     */
    fun addReadyListener(listener: () -> Unit) = listener()

    fun canShowAds(): Boolean = !ended

    fun areAdsAvailable(): Boolean = !ended

    fun isBlocked(): Boolean = false

    fun endSession() {
        ended = true
    }

    companion object {
        private var instance: AdSessionManager? = null

        fun getInstance(context: Context): AdSessionManager? {
            if (instance == null) instance = AdSessionManager()
            return instance
        }
    }
}
