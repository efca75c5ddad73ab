package unnamed

import android.app.Activity
import android.graphics.Point

object DisplayUtils {

    /**
     * The display's width (x) and height (y) in pixels.
     */
    fun getDisplaySize(activity: Activity): Point {
        val metrics = activity.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }
}
