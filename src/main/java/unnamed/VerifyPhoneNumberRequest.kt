/*
 * Gson request body carrying a user id and a phone number.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VerifyPhoneNumberRequest(
    @SerializedName("userId")val userId: String,
    @SerializedName("phone")val phone: String,
)
