/*
 * Gson model pairing one ranking item, read from the userRanking key, with a list of history
 * entries. Equality and hashing use both fields, with null equal only to null and hashed as 0.
 * toString labels the class UserRankingHistoryDetailed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserRankingHistory2 {

    @SerializedName("userRanking")
    var ranking: UserRankingHistoryItem? = null

    @SerializedName("history")
    var history: List<UserRankingHistory>? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is UserRankingHistory2) return false
        val that = o as UserRankingHistory2?
        return ranking == that!!.ranking &&
                history == that.history
    }

    override fun hashCode(): Int {
        var result = ranking?.hashCode() ?: 0
        result = 31 * result + (history?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserRankingHistoryDetailed(ranking=$ranking, history=$history)"
    }
}
