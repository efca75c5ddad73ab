/*
 * Reports a success flag, an OfferCategory and a message.
 */
package unnamed

interface ResultCallback {
    fun onResult(success: Boolean, adType: OfferCategory, message: String)
}
