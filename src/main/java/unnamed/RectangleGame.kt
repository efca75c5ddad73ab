/*
 * Gson model of one two-player game's state. It holds each side's id, username, photo and points,
 * along with the board positions, rectangles, winner details, turn flag and round timer. The
 * points come in as strings. Booleans and ints that are missing default to false and 0, and the
 * lists default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists. earnedCredits has no
 * SerializedName, so Gson matches it by its field name.
 */
data class RectangleGame(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("userOneId")
    var userOneId: String? = null,
    @SerializedName("userTwoId")
    var userTwoId: String? = null,
    @SerializedName("positions")
    var positions: List<Int>? = null,
    @SerializedName("rectangles")
    var rectangles: List<Int>? = null,
    @SerializedName("userOnePoints")
    var userOnePoints: String? = null,
    @SerializedName("userTwoPoints")
    var userTwoPoints: String? = null,
    @SerializedName("userOneUsername")
    var userOneUsername: String? = null,
    @SerializedName("userTwoUsername")
    var userTwoUsername: String? = null,
    @SerializedName("userOnePhoto")
    var userOnePhoto: String? = null,
    @SerializedName("userTwoPhoto")
    var userTwoPhoto: String? = null,
    @SerializedName("hasFinished")
    var hasFinished: Boolean = false,
    @SerializedName("timerForRound")
    var timerForRound: Int = 0,
    @SerializedName("winningPositions")
    var winningPositions: List<Int>? = null,
    @SerializedName("didCurrentUserWin")
    var didCurrentUserWin: Boolean = false,
    @SerializedName("winnerName")
    var winnerName: String? = null,
    @SerializedName("winnerId")
    var winnerId: String? = null,
    @SerializedName("isCurrentUserTurn")
    var isCurrentUserTurn: Boolean = false,
    @SerializedName("currentUserSymbol")
    var currentUserSymbol: Int = 0,
    var earnedCredits: Int? = null
)
