package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of /rectangleGameCurrentState. gameId is null while the user waits for a match.
 */
data class RectGameStatusRequest(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("gameId")
    val gameId: String?
)
