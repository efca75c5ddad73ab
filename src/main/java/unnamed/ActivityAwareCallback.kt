package unnamed

import android.app.Activity
import android.content.Context

interface ActivityAwareCallback {
    val isReady: Boolean
    fun attachActivity(activity: Activity)

    object ActivityAwareDefaults {
        // This does nothing with either argument, so calling it has no effect.
        fun applyDefaults(activityAwareCallback: ActivityAwareCallback, context: Context) { }
    }
}
