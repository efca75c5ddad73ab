/*
 * Static no-op handlers for inline ad collapse, expand and auto-refresh pause or resume, each
 * ignoring its listener and returning Unit.
 */
package unnamed

import com.mopub.mobileads.AdLifecycleListener

object AdLifecycleDefaults {

    @JvmStatic
    fun onAdCollapsed(listener: AdLifecycleListener.InlineInteractionListener)
    = Unit

    @JvmStatic
    fun onAdExpanded(listener: AdLifecycleListener.InlineInteractionListener)
     = Unit

    @JvmStatic
    fun onAdPauseAutoRefresh(listener: AdLifecycleListener.InlineInteractionListener)
    = Unit

    @JvmStatic
    fun onAdResumeAutoRefresh(listener: AdLifecycleListener.InlineInteractionListener)
    = Unit
}
