/*
 * Request body carrying a user id under the JSON key userId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GetHeartsRequest(
    @SerializedName("userId") val userId: String
)
