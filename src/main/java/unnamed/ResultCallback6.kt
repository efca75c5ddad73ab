/*
 * Callback that receives the Offer on success or on failure.
 */
package unnamed

interface ResultCallback6 {

    fun onSuccess(offer: Offer)

    fun onFailure(offer: Offer)
}
