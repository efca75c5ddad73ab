/*
 * Gson model for ad session data. The JSON key adSessionData binds to the map property, and its
 * Int values may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AdSessionData(
    @SerializedName("userId") val userId: String,
    @SerializedName("adSessionData") val map: Map<String, Int?>,
    @SerializedName("adSessionId") val adSessionId: String
)
