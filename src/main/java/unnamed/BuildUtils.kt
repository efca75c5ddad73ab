/*
 * Reports whether the device runs exactly API level 23, not later.
 */
package unnamed

import android.os.Build

object BuildUtils {
    @JvmStatic
    val isMarshmallow: Boolean
        get() = Build.VERSION.SDK_INT == Build.VERSION_CODES.M
}
