package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A tic-tac-toe board as TicTacGameView reads it: nine cells, 0 empty, 1 and 2 the players'
 * symbols.
 */
class TicTacToeGame(
    @SerializedName("gameId")
    var gameId: String? = null,
    @SerializedName("positions")
    var positions: MutableList<Int> = mutableListOf(),
    @SerializedName("isCurrentUserTurn")
    var isCurrentUserTurn: Boolean = false,
    @SerializedName("hasFinished")
    var hasFinished: Boolean = false,
    @SerializedName("currentUserSymbol")
    var currentUserSymbol: Int = 0
)
