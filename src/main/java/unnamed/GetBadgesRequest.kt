/*
 * Gson request body whose only field, userId, is sent under the key userId.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GetBadgesRequest(
    @SerializedName("userId") val userId: String
)
