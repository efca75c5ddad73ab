// Stand-in for the TheoremReach survey SDK (members obfuscated; not served): a survey is available
// once lg3.b set an api key and user; U() opens its wall, TheoremReach's own web UI, not rebuilt.
package unnamed

import android.app.Activity

class TheoremReach private constructor() {
    internal var apiKey: String? = null
    internal var userId: String? = null
    internal var activity: Activity? = null
    private var navigationBarText: String? = null
    private var navigationBarColor: String? = null

    /** Whether a survey is available. */
    fun I(): Boolean = apiKey != null && userId != null

    /** Opens the survey wall (nothing here shows it). */
    fun U() {
    }

    fun f(text: String) {
        navigationBarText = text
    }

    fun e(color: String) {
        navigationBarColor = color
    }

    /** The activity paused. */
    fun N() {
        activity = null
    }

    /** The activity resumed. */
    fun a(activity: Activity) {
        this.activity = activity
    }

    companion object {
        private val instance = TheoremReach()

        fun getInstance(): TheoremReach = instance
    }
}
