/*
 * Gson request for a user's ranking history, with type sent as a plain integer and labelled
 * UserRankingHistoryRequest.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RankingHistoryRequest(
        @SerializedName("userId")
        val userId:String,
        @SerializedName("type")
        val type:Int
) {
    override fun toString(): String {
        return "UserRankingHistoryRequest(userId=$userId, type=$type)"
    }
}
