package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The leaderboard calls. Each posts its request as the body; the reply is wrapped in ApiResponse.
 */
interface LeaderboardAPI {

    @POST("/getLeaderboardEstablished")
    fun fetchLeaderboard(@Body request: LeaderboardRequest): Call<ApiResponse<Leaderboard>>

    @POST("/getLeaderboardRewardWinnersEstablished")
    fun claimReward(@Body request: RewardIdRequest): Call<ApiResponse<Leaderboard>>

    @POST("/getUserRankingHistoryEstablished")
    fun fetchUserStats(@Body request: RankingHistoryRequest): Call<ApiResponse<UserRankingHistory2>>

    @POST("/getLeaderboardRewardsEstablished")
    fun getTopPlayers(@Body request: LeaderboardGetRewardsRequest): Call<ApiResponse<List<Giveaway>>>
}
