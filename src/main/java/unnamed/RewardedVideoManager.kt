/*
 * Drives Facebook rewarded video ads through five placements read from the user's ad-unit config.
 * load starts at QualityLevel.MAX. setCpmType records the level and loads the matching ad on the
 * main thread with the shared listener. Each load error steps the level down once (HIGH, MEDIUM,
 * LOW_MED, LOW) and retries; an error at LOW reports failure for AdNetwork.FACEBOOK. show or
 * initialize must run first, because until then the ads are null and loads do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener

object RewardedVideoManager : RewardedVideoAd2() {
    /**
     * Level of the most recent load request; the error handler reads it to pick the next lower
     * level.
     */
    private var cpmType: QualityLevel = QualityLevel.MAX
    private var highCpmAd: RewardedVideoAd? = null
    private var lowMedCpmAd: RewardedVideoAd? = null
    private var lowCpmAd: RewardedVideoAd? = null
    private var maxCpmAd: RewardedVideoAd? = null
    private var mediumCpmAd: RewardedVideoAd? = null
    private @Volatile
    var adListener: RewardedVideoAdListener? = null

    override fun load() {
        setCpmType(QualityLevel.MAX)
    }

    /**
     * Shows the first loaded ad in field order high, lowMed, low, max, medium, and does nothing
     * when none is loaded.
     */
    override fun release() {
        when {
            highCpmAd != null && highCpmAd!!.isAdLoaded -> {
                highCpmAd?.show()
            }
            lowMedCpmAd != null && lowMedCpmAd!!.isAdLoaded -> {
                lowMedCpmAd?.show()
            }
            lowCpmAd != null && lowCpmAd!!.isAdLoaded -> {
                lowCpmAd?.show()
            }
            maxCpmAd != null && maxCpmAd!!.isAdLoaded -> {
                maxCpmAd?.show()
            }
            mediumCpmAd != null && mediumCpmAd!!.isAdLoaded -> {
                mediumCpmAd?.show()
            }
        }
    }

    /**
     * Only builds the ad objects, and only for a non-null activity; a null activity leaves any
     * earlier ads in place.
     */
    override fun show(activity: Activity?) {
        if (activity != null) {
            initialize(activity)
        }
    }

    /**
     * Reads entries 0 to 4 of the rewardedVideos list. Calling it again replaces all five ads and
     * the listener.
     */
    fun initialize(context: Context) {
        val highCpmId = getPlacementId("rewardedVideos", 0)
        val lowMedCpmId = getPlacementId("rewardedVideos", 1)
        val lowCpmId = getPlacementId("rewardedVideos", 2)
        val maxCpmId = getPlacementId("rewardedVideos", 3)
        val mediumCpmId = getPlacementId("rewardedVideos", 4)

        highCpmAd = RewardedVideoAd(context, highCpmId)

        lowMedCpmAd = RewardedVideoAd(context, lowMedCpmId)

        lowCpmAd = RewardedVideoAd(context, lowCpmId)

        maxCpmAd = RewardedVideoAd(context, maxCpmId)

        mediumCpmAd = RewardedVideoAd(context, mediumCpmId)

        adListener = RewardedAdListener()
    }

    fun setCpmType(rewardedCPMType: QualityLevel) {
        cpmType = rewardedCPMType
        val runnable = LoadAdRunnable(rewardedCPMType)
        // The load itself is posted to the main thread inside LoadAdRunnable.
        MainThreadRunner.runAsync(runnable)


    }

    fun getPlacementId(tag: String, index: Int): String {
        var placementId = ""
        try {
            // Any Throwable from the lookup is swallowed, and the placement id stays empty.
            placementId = UserSession.user?.adUnitsConfig?.get(tag)?.get(index) ?: ""
        } catch (ignore: Throwable) {
        }
        return placementId
    }

    private class LoadAdRunnable(val qualityLevel: QualityLevel): Runnable {
        override fun run() {
            MainThreadRunner.runOnMainThread(Runnable {
                // For example, the first MAX request loads highCpmAd, built from placement index
                // 0.
                val rewardedAdToLoad : RewardedVideoAd? = when (qualityLevel) {
                    QualityLevel.LOW -> mediumCpmAd
                    QualityLevel.LOW_MED -> maxCpmAd
                    QualityLevel.MEDIUM -> lowCpmAd
                    QualityLevel.HIGH -> lowMedCpmAd
                    QualityLevel.MAX -> highCpmAd
                }
                val config = rewardedAdToLoad?.buildLoadAdConfig()?.withAdListener(adListener)?.build()
                rewardedAdToLoad?.loadAd(config)
            })
        }
    }

    private class RewardedAdListener : RewardedVideoAdListener {
        override fun onAdLoaded(ad: Ad?) {
            rewardedVideoListener?.onAdLoaded()
        }

        override fun onAdClicked(ad: Ad?) {
        }

        /**
         * When no ad loads, one load call leads to at most five load attempts before failure is
         * reported.
         */
        override fun onError(ad: Ad?, adError: AdError?) {
            when (cpmType) {
                QualityLevel.MAX -> {
                    setCpmType(QualityLevel.HIGH)
                }
                QualityLevel.HIGH -> {
                    setCpmType(QualityLevel.MEDIUM)
                }
                QualityLevel.MEDIUM -> {
                    setCpmType(QualityLevel.LOW_MED)
                }
                QualityLevel.LOW_MED -> {
                    setCpmType(QualityLevel.LOW)
                }
                QualityLevel.LOW -> {
                    rewardedVideoListener?.onAdFailedToLoad(AdNetwork.FACEBOOK)
                }
                else -> {
                }
            }
        }

        override fun onRewardedVideoClosed() {
            rewardedVideoListener?.onAdClosed()
        }

        override fun onRewardedVideoCompleted() {
            rewardedVideoListener?.onAdOpened()
        }

        override fun onLoggingImpression(ad: Ad?) {
        }
    }
}
