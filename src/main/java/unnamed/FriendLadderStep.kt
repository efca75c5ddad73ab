/*
 * A ladder step deserialized with Gson, where `isClaimed` is the only field that can change after
 * loading.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FriendLadderStep(

    @SerializedName("step")
    val step: Int,

    @SerializedName("numberOfReferrals")
    val numberOfReferrals: Int,

    @SerializedName("isMoneyPrize")
    val isMoneyPrize: Boolean,

    @SerializedName("referralPrizes")
    val referralPrizes: String? = null,

    @SerializedName("isClaimed")
    var isClaimed: Boolean,

    @SerializedName("isReadyForClaim")
    val isReadyForClaim: Boolean
) : LadderStep
