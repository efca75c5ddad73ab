/*
 * Request body pairing a user id with the offer being completed.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CompleteAdditionalOfferRequest(
    @SerializedName("userId")
    val userId: String,

    @SerializedName("offerId")
    val offerId: String
)
