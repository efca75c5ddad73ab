/*
 * Gson body that links a user ID to the referring user's ID.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ReferralRequest(

    @SerializedName("referredFromUser")
    val referralUserId: String,

    @SerializedName("userId")
    val userId: String
)
