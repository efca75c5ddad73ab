/*
 * Gson maps the four JSON keys onto mutable properties of the same names. The ladder list is
 * non-null in Kotlin, but Gson can still leave it null when the key is missing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserFriendLadderResponse(
    @SerializedName("ladder")
    var ladder: List<FriendLadderStep>,
    @SerializedName("currentReferralStep")
    var currentReferralStep: Int,
    @SerializedName("numberOfReferralsForNextStep")
    var numberOfReferralsForNextStep: Int,
    @SerializedName("currentReferrals")
    var currentReferrals: Int
)
