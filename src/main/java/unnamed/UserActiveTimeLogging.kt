package unnamed

import com.google.gson.annotations.SerializedName

/**
 * POJO for active time logging
 */
data class UserActiveTimeLogging(
    @SerializedName("userId") val userId: String,
    @SerializedName("minutes") val minutes: Int
)
