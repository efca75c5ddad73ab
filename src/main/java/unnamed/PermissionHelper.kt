/*
 * Checks and requests camera and storage runtime permissions through the AndroidX compat helpers,
 * doing nothing when given a null context or activity.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionHelper {

    /**
     * True only when the context is non-null and both CAMERA and READ_EXTERNAL_STORAGE are
     * granted; if either one is missing, it returns false.
     */
    fun hasPermissions(context: Context?): Boolean {
        return context != null && (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Requests storage alone, not camera; the result reaches the activity's
     * onRequestPermissionsResult with request code 1000.
     */
    fun requestStoragePermission(activity: Activity?) {
        if (activity != null)
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                1000
            )
    }
}
