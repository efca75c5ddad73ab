package unnamed

import com.mopub.nativeads.NativeAd

/**
 * What an AdLoadTask reports to the MoPub loader that started it.
 */
interface AdViewProvider {
    fun removeTask(task: AdLoadTask)
    fun onAdLoaded(task: AdLoadTask, ad: NativeAd)
}
