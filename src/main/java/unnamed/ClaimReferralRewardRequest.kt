/*
 * Request body naming the user and the referral step whose reward is claimed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClaimReferralRewardRequest(
    @SerializedName("userId")
    val userId: String,

    @SerializedName("step")
    val step: Int
)
