/*
 * Gson response with a nullable rectangle game and a nullable finish-game object.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RectGameStatusResponse(
    @SerializedName("rectangleGame")
    val newMoveGame: RectangleGame?,

    @SerializedName("fiishGameObject")
    val finishGame: FinishGameRectGameObject?
)
