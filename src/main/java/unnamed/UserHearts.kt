/*
 * Gson model holding the user's heart counts per game, the heart timing strings and flags for
 * whether each game can be played or a video watched for a heart. Properties with no JSON key keep
 * their defaults: 0 for the counts and null for the rest. equals, hashCode and toString are
 * written by hand over all fourteen properties. Any property added later must be added to all
 * three for equality to stay consistent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class UserHearts {

    /**
     * Each SerializedName key matches its property name. Renaming the Kotlin property keeps the
     * JSON key as long as the annotation stays.
     */
    @SerializedName("rectangleGameHearts")
    var rectangleGameHearts = 0

    @SerializedName("puzzleGameHearts")
    var puzzleGameHearts = 0

    @SerializedName("bubbleGameHearts")
    var bubbleGameHearts = 0

    @SerializedName("lastGivenHeart")
    var lastGivenHeart: String? = null

    @SerializedName("timeLeftToNextHeart")
    var timeLeftToNextHeart: String? = null

    /**
     * Kept as a nullable Boolean, so a missing key (null) can be told apart from an explicit
     * false.
     */
    @SerializedName("haveMaxHearts")
    var haveMaxHearts: Boolean? = null

    @SerializedName("canWatchVideoForHeart")
    var canWatchVideoForHeart: Boolean? = null

    @SerializedName("canSolveMoreMathGames")
    var canSolveMoreMathGames: Boolean? = null

    @SerializedName("canSolveMoreMemoryGames")
    var canSolveMoreMemoryGames: Boolean? = null

    @SerializedName("canPlayMoreTicTacToeGames")
    var canPlayMoreTicTacToeGames: Boolean? = null

    @SerializedName("canPlayMoreBubbleGames")
    var canPlayMoreBubbleGames: Boolean? = null

    @SerializedName("canPlayMorePuzzleGames")
    var canPlayMorePuzzleGames: Boolean? = null

    @SerializedName("canPlayMoreRectangleGames")
    var canPlayMoreRectangleGames: Boolean? = null

    @SerializedName("timeToMaxHearts")
    var timeToMaxHearts: String? = null

    /**
     * Checks identity, then type, then every property. Nullable properties are compared with ==,
     * so null equals only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserHearts) return false

        return rectangleGameHearts == other.rectangleGameHearts &&
                puzzleGameHearts == other.puzzleGameHearts &&
                bubbleGameHearts == other.bubbleGameHearts &&
                lastGivenHeart == other.lastGivenHeart &&
                timeLeftToNextHeart == other.timeLeftToNextHeart &&
                haveMaxHearts == other.haveMaxHearts &&
                canWatchVideoForHeart == other.canWatchVideoForHeart &&

                canSolveMoreMathGames == other.canSolveMoreMathGames &&
                canSolveMoreMemoryGames == other.canSolveMoreMemoryGames &&
                canPlayMoreTicTacToeGames == other.canPlayMoreTicTacToeGames &&
                canPlayMoreBubbleGames == other.canPlayMoreBubbleGames &&
                canPlayMorePuzzleGames == other.canPlayMorePuzzleGames &&

                canPlayMoreRectangleGames == other.canPlayMoreRectangleGames &&

                timeToMaxHearts == other.timeToMaxHearts
    }

    /**
     * Example: rectangle 1, puzzle 2, bubble 3 and everything else null gives 1, then 31*1+2 = 33,
     * then 31*33+3 = 1026. Each of the eleven remaining lines then multiplies by 31 and adds 0,
     * and overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = rectangleGameHearts
        result = 31 * result + puzzleGameHearts
        result = 31 * result + bubbleGameHearts
        result = 31 * result + (lastGivenHeart?.hashCode() ?: 0)
        result = 31 * result + (timeLeftToNextHeart?.hashCode() ?: 0)
        // A null adds 0, but false adds Boolean's hashCode, so null and false hash differently, in
        // line with equals.
        result = 31 * result + (haveMaxHearts?.hashCode() ?: 0)
        result = 31 * result + (canWatchVideoForHeart?.hashCode() ?: 0)
        result = 31 * result + (canSolveMoreMathGames?.hashCode() ?: 0)
        result = 31 * result + (canSolveMoreMemoryGames?.hashCode() ?: 0)
        result = 31 * result + (canPlayMoreTicTacToeGames?.hashCode() ?: 0)
        result = 31 * result + (canPlayMoreBubbleGames?.hashCode() ?: 0)
        result = 31 * result + (canPlayMorePuzzleGames?.hashCode() ?: 0)
        result = 31 * result + (canPlayMoreRectangleGames?.hashCode() ?: 0)
        result = 31 * result + (timeToMaxHearts?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels for the three heart counts and the rectangle play flag differ from the property
     * names and JSON keys.
     */
    override fun toString(): String {
        return "UserHearts(rectangleHearts=$rectangleGameHearts, puzzleHearts=$puzzleGameHearts, " +
                "bubbleHearts=$bubbleGameHearts, " +
                "lastGivenHeart=$lastGivenHeart, " +
                "timeLeftToNextHeart=$timeLeftToNextHeart, haveMaxHearts=$haveMaxHearts, " +
                "canWatchVideoForHeart=$canWatchVideoForHeart, " +
                "canSolveMoreMathGames=$canSolveMoreMathGames, " +
                "canSolveMoreMemoryGames=$canSolveMoreMemoryGames, " +
                "canPlayMoreTicTacToeGames=$canPlayMoreTicTacToeGames, " +
                "canPlayMoreBubbleGames=$canPlayMoreBubbleGames, " +
                "canPlayMorePuzzleGames=$canPlayMorePuzzleGames, " +
                "canPlayMoreRectGames=$canPlayMoreRectangleGames, " +
                "timeToMaxHearts=$timeToMaxHearts)"
    }

}
