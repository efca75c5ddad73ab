/*
 * Drives MoPub rewarded videos for one fixed ad unit. load requests an ad, release shows it only
 * when one is ready, and show just registers a new MoPubRewardedListener.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.mopub.mobileads.MoPubRewardedVideoManager
import com.mopub.mobileads.MoPubRewardedVideos

object RewardedVideoManager2 : RewardedVideoAd2() {

	/**
	 * Each call installs a fresh MoPubRewardedListener as MoPub's rewarded-video listener.
	 */
	fun registerListener(context: Context) {
		MoPubRewardedVideos.setRewardedVideoListener(MoPubRewardedListener())


	}

	override fun load() {

		// Nothing loads when there is no user or getDemographics returns null. An empty result
		// loads without request parameters.
		UserSession.user?.getDemographics()?.let {
			if (it.isNotEmpty()) {
				val requestParams = MoPubRewardedVideoManager.RequestParameters("", it)
				MoPubRewardedVideos.loadRewardedVideo(AdUnitIds.rewardedUnitId, requestParams)
			} else {
				MoPubRewardedVideos.loadRewardedVideo(AdUnitIds.rewardedUnitId)
			}
		}
	}

	override fun release() {
		if (MoPubRewardedVideos.hasRewardedVideo(AdUnitIds.rewardedUnitId)) {
			MoPubRewardedVideos.showRewardedVideo(AdUnitIds.rewardedUnitId)
		}
	}

	override fun show(activity: Activity?) {

		activity?.let {
			registerListener(it)
		}
	}
}
