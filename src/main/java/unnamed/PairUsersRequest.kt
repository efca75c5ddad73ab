/*
 * Holds a user id, an older user id and an app name under Gson's JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PairUsersRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("oldUserId") val oldUserId: String,
    @SerializedName("appName") val appName: String
)
