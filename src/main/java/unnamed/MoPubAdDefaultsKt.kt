/*
 * Extension members let a MoPubAd reach its adViewController and forward reads and commands to it.
 * When the controller is null, reads fall back to 0, null, false or an empty TreeMap, and commands
 * do nothing.
 */
package unnamed

import android.location.Location
import android.view.View
import com.mopub.common.MoPub
import com.mopub.mobileads.MoPubAd
import com.mopub.mobileads.MoPubErrorCode
import java.util.TreeMap

val MoPubAd.adHeight: Int
    get() = adViewController?.adHeight ?: 0

val MoPubAd.adUnitId: String?
    get() = adViewController?.adUnitId

val MoPubAd.adWidth: Int
    get() = adViewController?.adWidth ?: 0

val MoPubAd.keywords: String?
    get() = adViewController?.keywords

val MoPubAd.localExtras: Map<String, Any?>
    get() = adViewController?.localExtras ?: TreeMap()

val MoPubAd.location: Location?
    get() = adViewController?.location

/**
 * This returns null whenever MoPub disallows personal data collection, even if keywords are set.
 */
val MoPubAd.userDataKeywords: String?
    get() = if (MoPub.canCollectPersonalInformation()) adViewController?.userDataKeywords else null

fun MoPubAd.loadAd() {
    adViewController?.apply {
        // resolveAdSize runs on the ad, not the controller, and its result is passed on before
        // loading.
        a(this@loadAd.resolveAdSize())
        // Inside apply, this resolves to the controller's own loadAd, so the extension does not
        // call itself.
        loadAd()
    }
}

fun MoPubAd.loadFailUrl(errorCode: MoPubErrorCode): Boolean {
    return adViewController?.loadFailUrl(errorCode) ?: false
}

fun MoPubAd.pauseAutoRefresh() {
    adViewController?.k()
}

fun MoPubAd.resumeAutoRefresh() {
    adViewController?.m()
}

fun MoPubAd.setAdContentView(view: View) {
    adViewController?.setAdContentView(view)
}

fun MoPubAd.setAdUnitId(adUnitId: String) {
    adViewController?.setAdUnitId(adUnitId)
}

fun MoPubAd.setKeywords(keywords: String?) {
    adViewController?.setKeywords(keywords)
}

fun MoPubAd.setLocalExtras(localExtras: Map<String, Any?>) {
    adViewController?.setLocalExtras(localExtras)
}

fun MoPubAd.setUserDataKeywords(keywords: String?) {
    adViewController?.setUserDataKeywords(keywords)
}
