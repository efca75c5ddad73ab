/*
 * Carries only a user id, which Gson serializes under the key userId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class StartGameRequest(
    @SerializedName("userId")
    val userId: String
)
