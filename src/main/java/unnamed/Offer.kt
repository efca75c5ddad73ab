/*
 * Holds one offer as Gson parses it, with each property read from the JSON key named in its
 * annotation. Because the class has a no-argument constructor, keys absent from the JSON leave
 * offerId empty, userEntries and status at 0 and the texts null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One offer of /getAdditionalOffers or /getOurOwnOfferwall. status: 0 not started, 1 in progress,
 * 2 finished.
 */
class Offer : Marker {
    @SerializedName("offerId")
    var offerId: String = ""

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("primary")
    var primary: String? = null

    @SerializedName("ctaText")
    var ctaText: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("link")
    var link: String? = null

    @SerializedName("userEntries")
    var userEntries: Int = 0

    @SerializedName("status")
    var status: Int = 0
}
