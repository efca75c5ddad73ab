/*
 * Gson request body carrying the user id and giveaway id keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClaimMoneyRewardRequest(@SerializedName("userId") val userId: String,
                                   @SerializedName("giveawayId") val giveawayId: String)
