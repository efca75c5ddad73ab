/*
 * Gson model holding two nullable offer lists, under the keys additionalOffers and offers.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AdditionalOffers(
    @SerializedName("additionalOffers")
    var additionalOffers: List<Offer>? = null,

    @SerializedName("offers")
    var offers: List<Offer>? = null
)
