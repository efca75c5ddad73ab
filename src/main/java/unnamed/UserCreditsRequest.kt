/*
 * Request body holding only a user id, serialized by Gson under the key userId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UserCreditsRequest(
    @SerializedName("userId")
    val userId: String
)
