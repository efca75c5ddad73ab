/*
 * Callback contract that reports readiness and receives an activity; the initializer and defaults
 * helper do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context

interface ActivityAwareCallback {
    fun isReady(): Boolean
    fun initialize(context: Context) {}
    fun attachActivity(activity: Activity)

    object ActivityAwareDefaults {
        fun applyDefaults(activityAwareCallback: ActivityAwareCallback, context: Context) { }
    }
}
