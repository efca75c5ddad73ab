/*
 * Gson-mapped payload pairing a chest identifier with a user identifier.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ChestRequest(
    @SerializedName("chestId")
    val chestId: String,
    @SerializedName("userId")
    val userId: String
)
