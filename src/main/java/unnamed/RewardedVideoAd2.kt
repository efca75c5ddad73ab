/*
 * Base for rewarded video ads, where subclasses implement load, show and release and read
 * rewardedVideoListener, which only setListener can assign.
 */
package unnamed

import android.app.Activity

abstract class RewardedVideoAd2 {

    var rewardedVideoListener : AdListener? = null
        private set

    fun setListener(rewardedVideoListener: AdListener) {
        this.rewardedVideoListener = rewardedVideoListener
    }

    abstract fun load()
    abstract fun show(activity: Activity?)
    abstract fun release()

}
