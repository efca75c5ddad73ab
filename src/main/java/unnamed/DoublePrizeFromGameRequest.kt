/*
 * Holds a payload that Gson maps to the JSON keys userId, credits and game, compared by value over
 * all three fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class DoublePrizeFromGameRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("credits")
    val credits: Int,
    @SerializedName("game")
    val game: String
)
{

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoublePrizeFromGameRequest) return false
        return userId == other.userId &&
                credits == other.credits &&
                game == other.game
    }

    /**
     * Combines the fields with the usual 31 multiplier so that equal requests hash alike; credits
     * adds in as its own Int value.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + credits
        result = 31 * result + game.hashCode()
        return result
    }

    override fun toString(): String {
        return "DoublePrizeFromGameRequest(userId=$userId, credits=$credits, game=$game)"
    }

}
