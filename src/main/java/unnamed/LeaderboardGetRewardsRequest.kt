/*
 * Gson request body that sends the leaderboard type as an integer under the JSON key "type".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class LeaderboardGetRewardsRequest(

    @SerializedName("type")
    val leaderboardType: Int
)
