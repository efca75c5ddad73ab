/*
 * Forwards leaderboard, reward winner, joined giveaway history and user ranking queries to the
 * LeaderboardRepository object. Arguments pass through unchanged, and each call returns that
 * object's LiveData of Resource results.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class LeaderboardRepository3: BaseViewModel<LeaderboardRepository>() {

    fun getLeaderboard(leaderboardType: ReferralPeriod, page: Int, pageSize: Int):
            MutableLiveData<Resource<Leaderboard>> {
        return getApi().getLeaderboard(leaderboardType, page, pageSize)
    }

    fun getRewardLeaderboard(rewardId: String):MutableLiveData<Resource<Leaderboard>>{
        return getApi().getRewardWinners(rewardId)
    }
    /**
     * Returns the LeaderboardRepository object itself, so every query shares one instance.
     */
    fun getApi(): LeaderboardRepository {
        return LeaderboardRepository
    }

    fun getJoinedGiveaways(page: Int):
            MutableLiveData<Resource<List<Giveaway>?>> {
        return getApi().getHistory(page)
    }

    fun getUserRanking(userId: String,page: Int):
            MutableLiveData<Resource<UserRankingHistory2>> {
        return getApi().getUserHistory(userId, page)
    }
}
