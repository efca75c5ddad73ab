/*
 * Static no-op handlers for two MoPub fullscreen interaction callbacks; both ignore their
 * arguments.
 */
package unnamed

import com.mopub.common.MoPubReward
import com.mopub.mobileads.AdLifecycleListener

object FullscreenInteractionDefaults {
    @JvmStatic
    fun onAdComplete(listener: AdLifecycleListener.FullscreenInteractionListener, reward: MoPubReward?) {}

    @JvmStatic
    fun onAdDismissed(listener: AdLifecycleListener.FullscreenInteractionListener) {}
}
