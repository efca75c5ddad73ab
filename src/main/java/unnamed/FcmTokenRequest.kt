/*
 * Gson request body that pairs a device id with its notification token, with deviceType defaulting
 * to "android" when it is not passed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FcmTokenRequest(
        @SerializedName("deviceId")
        val deviceId:String,
        @SerializedName("deviceType")
        val deviceType:String = "android",
        @SerializedName("notificationToken")
        val notificationToken:String
) {
    /**
     * The output is labelled FCMTokenRequest and lists the fields in declaration order.
     */
    override fun toString(): String {
        return "FCMTokenRequest(deviceId=$deviceId, deviceType=$deviceType, notificationToken=$notificationToken)"
    }
}
