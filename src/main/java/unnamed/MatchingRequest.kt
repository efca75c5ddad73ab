/*
 * Gson request body pairing a user id with gameType, serialized under key game.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MatchingRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("game")
    val gameType: String
)
