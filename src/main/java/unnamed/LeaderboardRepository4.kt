/*
 * Sends leaderboard-related network requests and routes each result to success and failure lambdas
 * supplied by the caller. Each public method builds a request body, gets the Retrofit service from
 * the api getter and enqueues the call with a nested ApiCallback subclass. That subclass forwards
 * onSuccess and onError to the matching lambda. If an IOException is thrown while the call is
 * created or enqueued, it becomes a default ApiError; errors that happen after enqueue arrive
 * through the callback.
 */
package unnamed

import java.io.IOException

object LeaderboardRepository4 : ApiHolder<LeaderboardAPI>() {
    /**
     * Each access creates a new service proxy from RetrofitClient.retrofit; nothing is cached.
     */
    val api: LeaderboardAPI
        get() = RetrofitClient.retrofit.create(LeaderboardAPI::class.java)

    fun fetchLeaderboard(
        success: (Leaderboard) -> Unit,
        failure: (ApiError) -> Unit,
        leaderboardType: ReferralPeriod,
        userId: String,
        offset: Int,
        limit: Int
    ) {
        try {
            // The period is sent as its code, and offset and limit pass through unchanged for
            // paging.
            api.fetchLeaderboard(
                LeaderboardRequest(
                    userId = userId,
                    type = leaderboardType.code,
                    offset = offset,
                    limit = limit
                )
            )
                .enqueue(LeaderboardCallback(success, failure))
        } catch (e: IOException) {
            // This failure call runs on the calling thread, before fetchLeaderboard returns.
            failure(ApiError())
        }
    }

    fun claimReward(
        success: (Leaderboard) -> Unit,
        failure: (ApiError) -> Unit,
        rewardId: String,
    ) {
        try {
            // On success the claim returns a Leaderboard, not a separate reward type.
            api.claimReward(RewardIdRequest(rewardId = rewardId))
                .enqueue(RewardClaimCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchUserStats(
        success: (UserRankingHistory2) -> Unit,
        failure: (ApiError) -> Unit,
        userId: String,
        type: Int
    ) {
        try {
            api.fetchUserStats(RankingHistoryRequest(userId = userId, type = type))
                .enqueue(UserStatsCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    fun fetchTopPlayers(
        success: (List<Giveaway>) -> Unit,
        failure: (ApiError) -> Unit,
        type: Int
    ) {
        try {
            // The type argument is sent as leaderboardType, and the reply is a list of Giveaway.
            api.getTopPlayers(LeaderboardGetRewardsRequest(leaderboardType = type))
                .enqueue(TopPlayersCallback(success, failure))
        } catch (e: IOException) {
            failure(ApiError())
        }
    }

    /**
     * The four callback classes differ only in result type, and each forwards to exactly one
     * lambda per outcome.
     */
    class LeaderboardCallback(
        private val success: (Leaderboard) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<Leaderboard>() {
        override fun onSuccess(response: Leaderboard) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    class UserStatsCallback(
        private val success: (UserRankingHistory2) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<UserRankingHistory2>() {
        override fun onSuccess(response: UserRankingHistory2) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    class TopPlayersCallback(
        private val success: (List<Giveaway>) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<List<Giveaway>>() {
        override fun onSuccess(response: List<Giveaway>) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }

    class RewardClaimCallback(
        private val success: (Leaderboard) -> Unit,
        private val failure: (ApiError) -> Unit
    ) : ApiCallback<Leaderboard>() {
        override fun onSuccess(response: Leaderboard) {
            success(response)
        }

        override fun onError(apiError: ApiError) {
            failure(apiError)
        }
    }
}
