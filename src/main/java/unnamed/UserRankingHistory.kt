/*
 * Ranking history entry mapped by Gson and implementing RankingHistoryItem. equals and hashCode
 * use all four mutable fields, so changing one after using the object as a map key or set element
 * changes its hash.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserRankingHistory(

    @SerializedName("credits")
    var credits: Int = 0,

    @SerializedName("timesCompleted")
    var timesCompleted: Int = 0,

    @SerializedName("historyType")
    var historyType: String? = null,

    @SerializedName("photo")
    var photo: String? = null

) : RankingHistoryItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRankingHistory) return false

        if (credits != other.credits) return false
        if (timesCompleted != other.timesCompleted) return false
        if (historyType != other.historyType) return false
        if (photo != other.photo) return false

        return true
    }

    /**
     * Example: credits 2, timesCompleted 3 and both strings null give 31*2+3=65, then 2015, then
     * 62465.
     */
    override fun hashCode(): Int {
        var result = credits
        result = 31 * result + timesCompleted
        result = 31 * result + (historyType?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserRankingHistory(credits=$credits, timesCompleted=$timesCompleted, historyType=$historyType, photo=$photo)"
    }

}
