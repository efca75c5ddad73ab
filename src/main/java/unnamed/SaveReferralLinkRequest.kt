/*
 * Carries a referral link and a user id under Gson's annotated keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SaveReferralLinkRequest(
    @SerializedName("referralLink")
    val referralLink: String,
    @SerializedName("userId")
    val userId: String
)
