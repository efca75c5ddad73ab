/*
 * Gson request body naming the user and the special step being claimed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ClaimChristmasSpecialStepRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("specialStep") val specialStep: Int
)
