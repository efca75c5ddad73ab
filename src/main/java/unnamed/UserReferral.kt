/*
 * Gson model of one referred user, with the registration date kept as a raw string and lifetime
 * credits as an integer.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserReferral(
        @SerializedName("username")
        var username:String,
        @SerializedName("userId")
        var userId:String,
        @SerializedName("userPhoto")
        var userPhoto:String,
        @SerializedName("registrationDate")
        var registrationDate:String,
        @SerializedName("lifetimeCredits")
        var lifetimeCredits:Int
)
