// Stand-in for the offer-wall SDK's internals that OfferWallController (a copy of the SDK's entry
// class) calls; the SDK can't be had. Its wall is initialised by init and reports INIT_SUCCESS to
// the controller once tracked; no rewarded-video SDK is present.
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object SdkInitializer {
    @JvmStatic
    fun init(activity: Activity) {}
}

class OfferWallSdk private constructor() {
    @Volatile
    private var initialized = false

    fun init(appId: String, secretKey: String, userId: String?) {
        initialized = true
    }

    fun isInitialized(): Boolean = initialized

    companion object {
        private val instance = OfferWallSdk()

        @JvmStatic
        fun getInstance(): OfferWallSdk = instance
    }
}

class VideoSdk private constructor() {
    fun isInitialized(): Boolean = false

    fun attachContext(context: Context) {}

    fun getToken(): String? = null

    companion object {
        private val instance = VideoSdk()

        @JvmStatic
        fun getInstance(): VideoSdk = instance
    }
}

class SdkRouter private constructor() {
    fun register(network: AdNetwork2) {}

    fun close(network: AdNetwork2) {}

    fun closeAll() {}

    companion object {
        private val instance = SdkRouter()

        @JvmStatic
        fun getInstance(): SdkRouter = instance
    }
}

class ProviderStateTracker private constructor() {
    /**
     * A tracked wall is ready: the controller hears INIT_SUCCESS on the main thread.
     */
    fun track(network: AdNetwork2) {
        if (network == AdNetwork2.SDK_WALL) Handler(Looper.getMainLooper()).post {
            OfferWallController.getInstance().notifyWallEvent(OfferWallController.WallEvent.INIT_SUCCESS)
        }
    }

    companion object {
        private val instance = ProviderStateTracker()

        @JvmStatic
        fun getInstance(): ProviderStateTracker = instance
    }
}

enum class AdNetwork2 {
    SDK_WALL,
    RV_SDK
}

/** Events of the offer wall. */
interface OfferWallListener {
    fun onCredited(credits: Double, points: Double)
    fun onClosed()
    fun onInitSuccess()
    fun onInitFail(message: String?)
    fun onOpened()
}

/** Events of the rewarded videos. */
interface RewardedVideoListener {
    fun onAvailabilityChanged(available: Boolean)
    fun onInitSuccess()
    fun onInitFail(message: String?)
    fun onVideoFinished(rewarded: Boolean)
    fun onVideoStarted()
}
