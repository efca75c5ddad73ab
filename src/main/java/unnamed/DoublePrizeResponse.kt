/*
 * Gson model that maps the userCredits and earnCredits JSON fields onto two Int properties, both
 * defaulting to zero.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DoublePrizeResponse(
    @SerializedName("userCredits")
    var userCoinsCount: Int = 0,
    @SerializedName("earnCredits")
    var earnCredits: Int = 0)
