/*
 * Gson request body naming the quitting user and the game's id.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserQuitTicTacGame(
    @SerializedName("userId") val userId: String,
    @SerializedName("gameId") val gameId: String
)
