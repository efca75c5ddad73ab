/*
 * Gson body for one leaderboard page: whose board, which type, and offset/limit paging.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LeaderboardRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("type") val type: Int,
    @SerializedName("offset") val offset: Int,
    @SerializedName("limit") val limit: Int)
