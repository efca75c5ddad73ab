/*
 * Wraps an offer-wall SDK in a lazily created singleton. initialize sets up the SDK with the
 * stored user id, hands the context to the wall controller, and registers a listener whose init
 * success or failure sets adAvailable, which isReady then reports. attachActivity opens the wall
 * on the given activity.
 */
package unnamed

import android.app.Activity
import android.content.Context

class AdsManager2 : ActivityAwareCallback {
  var adAvailable = false

  companion object {
    private var instance: AdsManager2? = null

    /**
     * Double-checked lock: the unlocked null test avoids locking once created, and the second test
     * inside stops two racing threads from each building an instance.
     */
    fun getInstance(): AdsManager2? {
      if (instance == null) {
        synchronized(AdsManager2::class.java) {
          if (instance == null) instance = AdsManager2()
        }
      }
      return instance
    }
  }

  override fun isReady() = adAvailable

  override fun initialize(context: Context) {
    super.initialize(context)
    OfferWallSdk.getInstance()
        .init(
            "YOUR_APP_ID",
            "YOUR_SECRET_KEY",
            PrefsStore.getUserId()
        )
    // The cast throws ClassCastException if initialize is given a context that is not an Activity.
    OfferWallController.getInstance().init(context as Activity)
    OfferWallController.getInstance()
        .setWallListener(object : OfferWallListener {
          override fun onOpened() {

          }

          override fun onInitSuccess() {
            adAvailable = true
          }

          override fun onCredited(amount: Double, total: Double) {
          }

          override fun onInitFail(message: String?) {
            adAvailable = false
          }

          override fun onClosed() {

          }
        })
  }

  override fun attachActivity(activity: Activity) {
    OfferWallController.getInstance().showWall(activity)
  }
}
