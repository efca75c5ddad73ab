/*
 * Holds a giveaway id, an entry count and a user id under Gson's annotated JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class JoinGiveawayRequest(
    @SerializedName("giveawayId")
    val giveawayId: String,
    @SerializedName("numberOfEntries")
    val numberOfEntries: Int,
    @SerializedName("userId")
    val userId: String
)
