/*
 * Gson model of the reply after a rectangle game ends. It carries the updated hearts, chest,
 * credits, balance and limits on further games. Several properties are named differently from
 * their JSON keys, so match fields to the payload by their SerializedName value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * ticTacToeHearts holds the "rectangleHearts" value and userCoinsCount holds the "userCredits"
 * value. Time values such as timeLeftToNextHeart arrive as strings, and the nullable fields
 * default to false, 0 or an empty string.
 */
data class FinishGameRectGameObject(
    @SerializedName("rectangleGame")
    var game: RectangleGame? = null,

    @SerializedName("rectangleHearts")
    var ticTacToeHearts: Int,

    @SerializedName("memoryHearts")
    var memoryHearts: Int,

    @SerializedName("chest")
    var chest: Chest,

    @SerializedName("userCredits")
    var userCoinsCount: Int,

    @SerializedName("earnCredits")
    var earnCredits: Int,

    @SerializedName("userBalanceWithCurrency")
    var userBalanceWithCurrency: String,

    @SerializedName("mathGameHearts")
    var mathGameHearts: Int,

    @SerializedName("numberOfAvailableTicTakToe")
    var numberOfAvailableTicTakToe: Int?,

    @SerializedName("numberOfAvailableTicTakToeMax")
    var numberOfAvailableTicTakToeMax: Int?,

    @SerializedName("canWatchAdToDoubleCredits")
    var canWatchAdToDoubleCredits: Boolean? = false,

    @SerializedName("lastGivenHeart")
    var lastGivenHeart: String? = "",

    @SerializedName("timeLeftToNextHeart")
    var timeLeftToNextHeart: String? = "",

    @SerializedName("haveMaxHearts")
    var haveMaxHearts: Boolean? = false,

    @SerializedName("canWatchVideoForHeart")
    var canWatchVideoForHeart: Boolean? = false,

    @SerializedName("canSolveMoreMathGames")
    var canSolveMoreMathGames: Boolean? = false,

    @SerializedName("canSolveMoreMemoryGames")
    var canSolveMoreMemoryGames: Boolean? = false,

    @SerializedName("canPlayMoreRectangleGames")
    var canPlayMoreRectangleGames: Boolean? = false,

    @SerializedName("numberOfAvailableRectangleGames")
    var numberOfAvailableRectangleGames: Int? = 0,

    @SerializedName("numberOfAvailableRectangleGamesMax")
    var numberOfAvailableRectangleGamesMax: Int? = 0,

    @SerializedName("timeToMaxHearts")
    var timeToMaxHearts: String? = ""
)
