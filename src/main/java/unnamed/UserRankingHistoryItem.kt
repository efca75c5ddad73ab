/*
 * Holds one user's row in a ranking history as Gson reads it, implementing RankingHistoryItem and
 * Callback. Counts default to 0 and flags to false when keys are missing. The three text getters
 * turn credits, position and referrals into strings for display. Equality, hashing and toString
 * cover all nine serialized fields, so rows compare by content.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserRankingHistoryItem: RankingHistoryItem, Callback {
    @SerializedName("userId"       ) var userId       : String?  = null
    @SerializedName("userPhoto"    ) var userPhoto    : String?  = null
    @SerializedName("username"     ) var username     : String?  = null
    @SerializedName("credits"      ) var credits      : Int    = 0
    @SerializedName("referrals"    ) var referrals    : Int     = 0
    @SerializedName("type"         ) var type         : Int     = 0
    @SerializedName("position"     ) var position     : Int      = 0
    @SerializedName("isBiggerCell" ) var isBiggerCell : Boolean = false
    @SerializedName("isFirstInOrder" ) var isFirstInOrder : Boolean = false
    /**
     * Computed from the current field on every access, so it follows later changes; for example,
     * credits of 1500 give "1500".
     */
    val creditsText: String
        get() = credits.toString()
    val positionText: String
        get() = position.toString()
    val referralsText: String
        get() = referrals.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserRankingHistoryItem) return false

        if (userId != other.userId) return false
        if (userPhoto != other.userPhoto) return false
        if (username != other.username) return false
        if (credits != other.credits) return false
        if (referrals != other.referrals) return false
        if (type != other.type) return false
        if (position != other.position) return false
        if (isBiggerCell != other.isBiggerCell) return false
        if (isFirstInOrder != other.isFirstInOrder) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (userPhoto?.hashCode() ?: 0)
        result = 31 * result + (username?.hashCode() ?: 0)
        // Int fields feed the hash as their raw values and booleans as 1 or 0. Overflow simply
        // wraps, and the result stays consistent with equals.
        result = 31 * result + credits
        result = 31 * result + referrals
        result = 31 * result + type
        result = 31 * result + position
        result = 31 * result + (if (isBiggerCell) 1 else 0)
        result = 31 * result + (if (isFirstInOrder) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Printed with the label "Ranking" rather than the class name.
        return "Ranking(userId=$userId, userPhoto=$userPhoto, username=$username, credits=$credits, referrals=$referrals, type=$type, position=$position, isBiggerCell=$isBiggerCell, isFirstInOrder=$isFirstInOrder)"
    }
}
