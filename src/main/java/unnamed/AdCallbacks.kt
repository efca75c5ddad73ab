package unnamed

/**
 * Events of the native ad loaders (NativeAdLoader, FacebookNativeAdLoader, MopubAdsLoader).
 */
interface AdCallbacks {
    fun onInitialize()
    fun onReinitialize()
    fun onReady()
    fun onAdLoaded()
    fun onAdFailed(errorCode: Int)
    fun onLoadStarted()
    fun onRenderStarted()
    fun onCacheHit()
    fun onAdShown(placement: String?)
    fun onAdExpired()
}
