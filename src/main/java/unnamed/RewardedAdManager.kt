package unnamed

import android.app.Activity
import android.content.Context
import java.util.ArrayList

class RewardedAdManager private constructor() {
	var ads = ArrayList<ActivityAwareCallback>()
	var currentAd: ActivityAwareCallback? = null

	/**
	 * Ads are set up only for users allowed the offerwall. Each call appends AdsManager2 again, so
	 * repeated calls add duplicate entries.
	 */
	fun loadAds(context: Context) {
		if (UserSession.user?.canUseOfferwall == true) {
			AdsManager.getInstance()?.initialize(context)
			AdsManager2.getInstance()?.initialize(context)
			AdsManager2.getInstance()?.let { ads.add(it) }
		}
	}

	fun showAd(activity: Activity) {
		// firstOrNull() gives null when no ad is ready, or when the list is empty.
		// currentAd is set even if the user check below fails.
		currentAd = ads.firstOrNull { it.isReady() }
		if (UserSession.user?.canUseOfferwall == true) {
			currentAd?.attachActivity(activity)

		}
	}


	companion object {
		private var instance: RewardedAdManager? = null

		/**
		 * After the first call this never returns null, though the type is nullable.
		 */
		fun getInstance(): RewardedAdManager? {

			if (instance == null) {
				synchronized(RewardedAdManager::class.java) {
					if (instance == null) {
						instance = RewardedAdManager()
					}
				}
			}

			return instance
		}
	}
}
