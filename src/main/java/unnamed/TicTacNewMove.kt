/*
 * Gson-mapped payload for one tic-tac-toe move: the game, the chosen cell index and the moving
 * user.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class TicTacNewMove(
    @SerializedName("gameId")
    val gameId: String,
    @SerializedName("cellIndex")
    val cellIndex: Int,
    @SerializedName("userId")
    val userId: String
)
