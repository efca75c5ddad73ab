/*
 * Forwards MoPub rewarded-video events to whatever listener RewardedVideoManager2 currently holds,
 * and does nothing when none is set. Load success, load failure, completion and closing are passed
 * on, while start, click and playback error are ignored.
 */
package unnamed

import com.mopub.common.MoPubReward
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubRewardedVideoListener

class MoPubRewardedListener : MoPubRewardedVideoListener {
	override fun onRewardedVideoStarted(adUnitId: String) {

	}

	override fun onRewardedVideoPlaybackError(adUnitId: String, errorCode: MoPubErrorCode) {

	}

	override fun onRewardedVideoClicked(adUnitId: String) {

	}

	override fun onRewardedVideoClosed(adUnitId: String) {
		RewardedVideoManager2.rewardedVideoListener?.onAdClosed()
	}

	override fun onRewardedVideoCompleted(adUnitIds: Set<String>, reward: MoPubReward) {
		// Completion is reported as onAdOpened, and neither the reward nor the ad unit ids are
		// passed on.
		RewardedVideoManager2.rewardedVideoListener?.onAdOpened()
	}

	override fun onRewardedVideoLoadFailure(adUnitId: String, errorCode: MoPubErrorCode) {
		// Failures carry AdNetwork.MOPUB, and the error code is dropped.
		RewardedVideoManager2.rewardedVideoListener?.onAdFailedToLoad(AdNetwork.MOPUB)
	}

	override fun onRewardedVideoLoadSuccess(adUnitId: String) {
		RewardedVideoManager2.rewardedVideoListener?.onAdLoaded()
	}
}
