/*
 * Gson request body carrying the user id, serialized under "userId".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CancelPhoneVerificationRequest(
    @SerializedName("userId")
    val userId: String
)
