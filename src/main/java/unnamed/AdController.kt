package unnamed

import android.content.Context

/**
 * An interstitial manager: InterstitialAdManager (MoPub) loads with loadInterstitial and shows with
 * showIfReady, InterstitialAdManager3 (Audience Network) with initialize and tryShowAd.
 */
interface AdController {
    fun loadAd() {}
    fun loadInterstitial(context: Context) {}
    fun initialize(context: Context) {}
    fun showIfReady(): Boolean = false
    fun tryShowAd(): Boolean = false
    fun onAdDismissed() {}
}
