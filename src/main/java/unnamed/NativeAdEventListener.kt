package unnamed

import com.facebook.ads.NativeAd

/**
 * What a FacebookNativeAdLoader reports to the loader that started it.
 */
interface NativeAdEventListener {
    fun onAdLoaded(loader: FacebookNativeAdLoader, ad: NativeAd, priority: AdPriority)
    fun recordRequestTime(priority: AdPriority)
    fun markAdUsed(ad: NativeAd)
    fun removeLoading(loader: FacebookNativeAdLoader)
}
