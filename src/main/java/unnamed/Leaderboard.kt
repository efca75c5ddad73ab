/*
 * Holds a leaderboard reply mapped by Gson: the ranking rows, the user's own row, three ad
 * counters and reward giveaways, with value equality over every field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class Leaderboard {

    /**
     * Gson uses the no-argument constructor, so when a key is absent from the JSON the default
     * stays: an empty list, zeros or null.
     */
    @SerializedName("rankings")
    var rankings: List<UserRankingHistoryItem> = emptyList()
    @SerializedName("userRanking")
    var userRanking: UserRankingHistoryItem? = null
    @SerializedName("firstAdIndex")
    var firstAdIndex: Int = 0
    @SerializedName("nextAdIndex")
    var nextAdIndex: Int = 0
    @SerializedName("maxAds")
    var maxAds: Int = 0
    @SerializedName("rewards")
    var rewards: List<Giveaway>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Leaderboard) return false
        return rankings == other.rankings &&
                userRanking == other.userRanking &&
                firstAdIndex == other.firstAdIndex &&
                nextAdIndex == other.nextAdIndex &&
                maxAds == other.maxAds &&
                rewards == other.rewards
    }

    /**
     * A null userRanking or rewards contributes 0, so a missing value still hashes consistently
     * with equals.
     */
    override fun hashCode(): Int {
        var result = rankings.hashCode()
        result = 31 * result + (userRanking?.hashCode() ?: 0)
        result = 31 * result + firstAdIndex
        result = 31 * result + nextAdIndex
        result = 31 * result + maxAds
        result = 31 * result + (rewards?.hashCode() ?: 0)
        return result
    }

    /**
     * rewards is printed under the label rewardGivvies.
     */
    override fun toString(): String {
        return "Leaderboard(rankings=$rankings, userRanking=$userRanking, firstAdIndex=$firstAdIndex, nextAdIndex=$nextAdIndex, maxAds=$maxAds, rewardGivvies=$rewards)"
    }

}
