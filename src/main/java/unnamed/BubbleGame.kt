/*
 * Holds the settings of one bubble game, which Gson reads and writes under the JSON keys named in
 * each annotation, and compares by value over every field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class BubbleGame {

    @SerializedName("secondsTimer")
    var secondsTimer: Int = 0

    @SerializedName("bubbleSpeed")
    var bubbleSpeed: Int = 0

    @SerializedName("bubbleSpeedMin")
    var bubbleSpeedMin: Int = 0

    @SerializedName("bubbleSpeedMax")
    var bubbleSpeedMax: Int = 0

    @SerializedName("bombChance")
    var bombChance: Int = 0

    @SerializedName("initialBubbleCount")
    var initialBubbleCount: Int = 0

    @SerializedName("leastBubbleCount")
    var leastBubbleCount: Int = 0

    @SerializedName("gameId")
    var gameId: String? = null

    /**
     * Two instances are equal when all seven Int fields match and their gameId strings are equal,
     * where two null gameIds count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is BubbleGame) {
            val y = other as BubbleGame?
            return secondsTimer == y!!.secondsTimer
                    && bubbleSpeed == y.bubbleSpeed
                    && bubbleSpeedMin == y.bubbleSpeedMin
                    && bubbleSpeedMax == y.bubbleSpeedMax
                    && bombChance == y.bombChance
                    && initialBubbleCount == y.initialBubbleCount
                    && leastBubbleCount == y.leastBubbleCount
                    && gameId == y.gameId
        } else {
            return false
        }
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so objects equal under equals get
     * the same hash, and a null gameId adds 0. For example, leastBubbleCount 1 with every other
     * field 0 and gameId null gives 31 * 1 + 0 = 31, because only the last step multiplies it.
     * Larger values can wrap around in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = secondsTimer
        result = 31 * result + bubbleSpeed
        result = 31 * result + bubbleSpeedMin
        result = 31 * result + bubbleSpeedMax
        result = 31 * result + bombChance
        result = 31 * result + initialBubbleCount
        result = 31 * result + leastBubbleCount
        result = 31 * result + if (gameId != null) gameId!!.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "BubbleGame(secondsTimer=" + secondsTimer + ", bubbleSpeed=" + bubbleSpeed + ", " +
                "bubbleSpeedMin=" + bubbleSpeedMin + ", bubbleSpeedMax=" + bubbleSpeedMax + ", " +
                "bombChance=" + bombChance + ", initialBubbleCount=" + initialBubbleCount + ", " +
                "leastBubbleCount=" + leastBubbleCount + ", gameId=" + gameId + ")"
    }
}
