/*
 * Stops one of the two shared ad configs each time an impression is reported for an ad unit.
 */
package unnamed

import com.mopub.network.ImpressionData
import com.mopub.network.ImpressionListener
import com.mopub.network.ImpressionsEmitter

class AdImpressionListener : ImpressionsEmitter(), ImpressionListener {
    override fun onImpression(adUnitId: String, data: ImpressionData?) {
        // The giveaway list unit stops the secondary config, and every other unit id stops the
        // primary one.
        if (adUnitId == AdUnitIds.giveawayListUnitId) {
            AdUnitIds.secondaryAdConfig?.onStop()
        } else {
            AdUnitIds.primaryAdConfig?.onStop()
        }
    }
}
