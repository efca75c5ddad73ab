/*
 * Gson model for a reply with one flag, shouldForceReset.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AdSessionDataResponse(
    @SerializedName("shouldForceReset") var shouldForceReset: Boolean
)
