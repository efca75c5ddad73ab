package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils

/**
 * Helper class for providing devices unique id.
 */
object DeviceIdProvider {

    /**
     * Gets the device id. If we cannot retrieve reliable device id,
     * it returns [Build.SERIAL].
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        // A failed read counts as empty. Both null and empty fall back to Build.SERIAL.
        var deviceId: String = try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (ex: Throwable) {
            ""
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Build.SERIAL
        }

        return deviceId
    }

}
