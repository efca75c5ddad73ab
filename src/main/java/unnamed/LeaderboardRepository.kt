/*
 * Each method builds a new MutableLiveData, sets it to Loading, and hands it to a
 * LeaderboardRepository2 call that is given the LiveData to fill. The LiveData is returned at
 * once, so observers first see Loading and later whatever that call sets.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object LeaderboardRepository : BaseModelHolder<LeaderboardRepository2>() {

    /**
     * Returns the LeaderboardRepository2 object itself, so every method here talks to the same
     * single instance.
     */
    fun getService(): LeaderboardRepository2 {
        return LeaderboardRepository2
    }

    fun getLeaderboard(
        leaderboardType: ReferralPeriod,
        start: Int,
        end: Int
    ): MutableLiveData<Resource<Leaderboard>> {
        val result = MutableLiveData<Resource<Leaderboard>>()
        // Setting value rather than posting it requires these methods to be called on the main
        // thread.
        result.value = Resource.Loading()

        getService().loadLeaderboard(leaderboardType, start, end, result)

        return result
    }

    fun getUserHistory(userId: String, history: Int): MutableLiveData<Resource<UserRankingHistory2>> {
        val result = MutableLiveData<Resource<UserRankingHistory2>>()
        result.value = Resource.Loading()

        getService().fetchUserRank(userId, history, result)

        return result
    }

    fun getRewardWinners(rewardId: String): MutableLiveData<Resource<Leaderboard>> {
        val result = MutableLiveData<Resource<Leaderboard>>()
        result.value = Resource.Loading()

        getService().fetchReward(rewardId, result)

        return result
    }

    fun getHistory(monthsBack: Int): MutableLiveData<Resource<List<Giveaway>?>> {
        val result = MutableLiveData<Resource<List<Giveaway>?>>()
        result.value = Resource.Loading()


        // Here the LiveData is the first argument and monthsBack the second, unlike the other
        // calls, which take it last.
        getService().loadTopPlayers(result, monthsBack)

        return result
    }

}
