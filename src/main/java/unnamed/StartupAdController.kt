/*
 * Runs a rewarded video placement through polling on the main thread. load reports an impression,
 * then reports loaded at once if the SDK is ready; otherwise AdPollTask re-posts itself every 500
 * ms until the ad is ready or 20000 ms have been counted, and then it reports failure. show only
 * installs callbacks that forward closed, opened and failed events to the shared listener.
 */
package unnamed

import android.app.Activity

object StartupAdController : RewardedVideoAd2() {
  private var elapsedMs = 0

  // Polls ad availability every 500 ms
  private fun schedulePoll() {
    MainThreadPoster.postToMain(AdPollTask, 500L)
  }

  override fun release() {
    return AdSdkWrapper.releasePlacement("Startup")
  }

  override fun load() {
    rewardedVideoListener?.onAdImpression()
    if (AdSdkWrapper.isReady()) {
      rewardedVideoListener?.onAdLoaded()
    } else {
      StartupAdController.schedulePoll()
    }
  }

  override fun show(activity: Activity?) {
    AdSdkWrapper.setListener(StartupAdCallbacks())
  }

  private class StartupAdCallbacks : AdSdkCallback {

    override fun onClosed() {
      rewardedVideoListener?.onAdClosed()
    }

    override fun onOpened(event: AdSdkEvent) {
      rewardedVideoListener?.onAdOpened()
    }

    override fun onFailed(error: AdError2) {
      rewardedVideoListener?.onAdFailedToLoad(AdNetwork.IRON_SOURCE)
    }

    override fun onAvailability(ready: Boolean) {}

    override fun onReady() {}

    override fun onImpression(event: AdSdkEvent) {}
  }

  // Reports failure once 20000 ms have passed without the ad becoming ready
  private object AdPollTask : Runnable {

    override fun run() {
      if (AdSdkWrapper.isReady()) {
        StartupAdController.rewardedVideoListener?.onAdLoaded()
        elapsedMs = 0
      } else {
        // An exact match works because elapsedMs only moves from 0 in steps of 500. After 40
        // misses, the 41st failed poll, about 20500 ms after load, reports failure.
        if (elapsedMs == 20000) {
          StartupAdController.rewardedVideoListener?.onAdFailedToLoad(AdNetwork.IRON_SOURCE)
          elapsedMs = 0
        } else {
          elapsedMs += 500
          StartupAdController.schedulePoll()
        }
      }
    }
  }
}
