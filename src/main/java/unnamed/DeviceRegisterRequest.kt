package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The login body: the device id with the app and OS versions and the chosen language and currency.
 */
data class DeviceRegisterRequest(
    @SerializedName("id") val id: String,
    @SerializedName("appVersion") val appVersion: String,
    @SerializedName("osVersion") val osVersion: String,
    @SerializedName("language") val language: String,
    @SerializedName("currency") val currency: String
)
