/*
 * Turns LeaderboardRepository4's callback-based calls into LiveData updates. Each method forwards
 * its arguments, and the success or failure lambda writes Resource.Success or Resource.Error into
 * the MutableLiveData the caller supplied. Nothing is returned or cached here; observers of that
 * LiveData see the outcome.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object LeaderboardRepository2 : AbstractRepository() {
    /**
     * Resolved on each access, so loadLeaderboard reads the user id stored at call time rather
     * than one captured earlier.
     */
    val config: UserPreferences
        get() = SharedInstanceHolder

    val leaderboardApi: LeaderboardRepository4
        get() = LeaderboardRepository4

    fun loadLeaderboard(
        leaderboardType: ReferralPeriod,
        page: Int,
        pageSize: Int,
        temporaryLiveData: MutableLiveData<Resource<Leaderboard>>,
    ) {
        // LiveData only allows value to be assigned on the main thread, so these lambdas must be
        // called there. The page goes out unchanged as the offset: page 2 with pageSize 20 sends
        // offset 2 and limit 20.
        leaderboardApi.fetchLeaderboard(
            success = { leaderboard ->
                temporaryLiveData.value = Resource.Success(leaderboard)
            },
            failure = { apiError ->
                temporaryLiveData.value = Resource.Error(apiError)
            },
            leaderboardType = leaderboardType,
            userId = config.getUserId(),
            offset = page,
            limit = pageSize
        )
    }

    fun fetchReward(
        rewardId: String,
        temporaryLiveData: MutableLiveData<Resource<Leaderboard>>,
    ) {
        leaderboardApi.claimReward(
            success = { leaderboard ->
                temporaryLiveData.value = Resource.Success(leaderboard)
            },
            failure = { apiError ->
                temporaryLiveData.value = Resource.Error(apiError)
            },
            rewardId = rewardId,
        )
    }

    fun fetchUserRank(
        userId: String,
        limit: Int,
        temporaryLiveData: MutableLiveData<Resource<UserRankingHistory2>>,
    ) {
        leaderboardApi.fetchUserStats(
            success = { userRankingHistory ->
                temporaryLiveData.value = Resource.Success(userRankingHistory)
            },
            failure = { apiError ->
                temporaryLiveData.value = Resource.Error(apiError)
            },
            userId = userId,
            type = limit
        )
    }

    /**
     * Follows the same pattern, but the delivered list is nullable, so a Success here may hold
     * null.
     */
    fun loadTopPlayers(
        temporaryLiveData: MutableLiveData<Resource<List<Giveaway>?>>,
        limit: Int,
    ) {
        leaderboardApi.fetchTopPlayers(
            success = { topPlayers ->
                temporaryLiveData.value = Resource.Success(topPlayers)
            },
            failure = { apiError ->
                temporaryLiveData.value = Resource.Error(apiError)
            },
            type = limit
        )
    }
}
