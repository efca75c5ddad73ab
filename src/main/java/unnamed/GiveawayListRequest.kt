/*
 * Request body holding one user id, serialized by Gson as userId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GiveawayListRequest(
    @SerializedName("userId") val userId: String
)
