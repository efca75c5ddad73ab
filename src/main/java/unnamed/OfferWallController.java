/*
 * Lazily created shared controller that starts an offer-wall SDK and a rewarded-video SDK and
 * relays their events to listeners. init must be given an Activity: it registers each initialized
 * SDK with SdkRouter, and for the video SDK it waits for a token before calling closeAllWalls.
 * showWall launches the wall activity and passes on a message when a monetization error was
 * recorded. Every notify overload ends in one of two dispatch methods, which do nothing while the
 * matching listener is null.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.offertoro.sdk.ui.activity.OfferToroWallActivity;

/**
 * Contains logic for video and offer walls callbacks.
 */
public class OfferWallController {
    public static OfferWallController instance;
    /**
     * Counts runs of the token poll in init; it starts at 0 and is set to 5 to end the poll early.
     */
    public int retryCount = 0;

    public enum WallEvent {
        INIT_SUCCESS,
        INIT_FAIL,
        OPENED,
        AD_CREDITED,
        CLOSED
    }

    public enum WallError {
        NONE,
        MONETIZATION_TOOL_ERR,
        SOME_OTHER_ERR
    }

    public enum VideoEvent {
        INIT_SUCCESS,
        INIT_FAIL,
        AVAILABILITY_CHANGED,
        VIDEO_STARTED,
        VIDEO_FINISHED
    }

    public OfferWallListener wallListener;
    public RewardedVideoListener videoListener;
    /**
     * Set to SDK_WALL by showWall.
     */
    public AdNetwork2 currentNetwork;
    /**
     * Only setLastError changes it; any value but NONE makes showWall pass the error message to
     * the wall activity.
     */
    public WallError lastError = WallError.NONE;

    public static OfferWallController getInstance() {
        if (instance == null) {
            instance = new OfferWallController();
        }

        return instance;
    }

    ///////////////////////////////////////////// offerWallConfig /////////////////////////////////////////////

    public void init(Activity activity) {
        // A null activity fails both SDKs through their listeners, and nothing is registered.
        if (activity == null) {
            notifyWallEvent(WallEvent.INIT_FAIL, 0, 0, "Error: NULL Activity or Context");
            notifyVideoEvent(VideoEvent.INIT_FAIL, "Error: NULL Activity or Context", false, false);
            return;
        }

        SdkInitializer.init(activity);

        if (OfferWallSdk.getInstance().isInitialized()) {
            SdkRouter.getInstance().register(AdNetwork2.SDK_WALL);
            ProviderStateTracker.getInstance().track(AdNetwork2.SDK_WALL);
        } else {
            notifyWallEvent(WallEvent.INIT_FAIL, "OfferWall SDK not initialized");
        }

        if (VideoSdk.getInstance().isInitialized()) {
            VideoSdk.getInstance().attachContext(activity.getApplicationContext());
            SdkRouter.getInstance().register(AdNetwork2.RV_SDK);

            // Without a token, the first run is immediate and reposts while the counter is 0 to 4;
            // the sixth run calls closeAllWalls.
            if (TextUtils.isEmpty(VideoSdk.getInstance().getToken())) {
                // poll every 500 ms, at most 5 times, until the video SDK has its token
                final Handler handler = new Handler();
                final Runnable r = new Runnable() {
                    public void run() {
                        if (!TextUtils.isEmpty(VideoSdk.getInstance().getToken())) {
                            // Pushing the counter to 5 makes the check below fail, so no further
                            // run is posted.
                            retryCount = 5;
                            closeAllWalls();
                        }

                        if (retryCount++ < 5) {
                            handler.postDelayed(this, 500);
                        } else {
                            closeAllWalls();
                        }
                    }
                };

                handler.post(r);
            } else {
                closeAllWalls();
            }
        } else {
            notifyVideoEvent(VideoEvent.INIT_FAIL, "VideoRewarded SDK not initialized");
        }
    }

    public void closeAllWalls() {
        SdkRouter.getInstance().closeAll();
    }

    public void closeWall() {
        SdkRouter.getInstance().close(AdNetwork2.SDK_WALL);
    }

    public void showWall(Activity context) {
        if (context == null) {
            notifyWallEvent(WallEvent.INIT_FAIL, 0, 0, "Error: NULL Activity or Context");
            return;
        }

        // When the wall SDK is not initialized the call does nothing and no listener is told;
        // otherwise OPENED is sent before the activity starts.
        if (OfferWallSdk.getInstance().isInitialized()) {
            currentNetwork = AdNetwork2.SDK_WALL;
            notifyWallEvent(OfferWallController.WallEvent.OPENED);

            // check for incorrect monitization tool
            String msg = null;
            // Error code 111 is sent to the user for every error value other than NONE.
            if (lastError != WallError.NONE) {
                msg = "Incorrect Monetization Tool Error! Please send us a " +
                        "message with Error code 111. ";
            }

            // start the activity
            OfferToroWallActivity.a(context, AdNetwork2.SDK_WALL, msg);
        }
    }

    public void setWallListener(OfferWallListener wallListener) {
        this.wallListener = wallListener;
    }

    public void notifyWallEvent(WallEvent eventType) {
        notifyWallEvent(eventType, 0, 0, null);
    }

    public void notifyWallEvent(WallEvent eventType, String message) {
        notifyWallEvent(eventType, 0, 0, message);
    }

    public void notifyWallEvent(WallEvent eventType, double credits, double points) {
        notifyWallEvent(eventType, credits, points, null);
    }

    /**
     * The message reaches the listener only for INIT_FAIL, and credits and points only for
     * AD_CREDITED.
     */
    public final void notifyWallEvent(WallEvent eventType, double credits, double points, String message) {
        if (wallListener == null) {
            return;
        }

        switch(eventType) {
            case AD_CREDITED:
                wallListener.onCredited(credits, points);
                break;
            case CLOSED:
                wallListener.onClosed();
                break;
            case INIT_SUCCESS:
                wallListener.onInitSuccess();
                break;
            case INIT_FAIL:
                wallListener.onInitFail(message);
                break;
            case OPENED:
                wallListener.onOpened();
                break;
        }
    }

    /**
     * Only SDK_WALL updates lastError; other networks are ignored, and a null network throws
     * NullPointerException at the switch.
     */
    public void setLastError(WallError lastError, AdNetwork2 adNetwork2) {
        switch (adNetwork2) {
            case SDK_WALL:
                this.lastError = lastError;
                break;
        }
    }

    public AdNetwork2 getCurrentNetwork() {
        return currentNetwork;
    }

    public void notifyVideoEvent(VideoEvent eventType) {
        notifyVideoEvent(eventType, null, false, false);
    }

    /**
     * The flag means availability for AVAILABILITY_CHANGED and rewarded for VIDEO_FINISHED; any
     * other event type is dropped.
     */
    public void notifyVideoEvent(VideoEvent eventType, boolean availabilityChanged) {
        if (eventType == VideoEvent.AVAILABILITY_CHANGED) {
            notifyVideoEvent(eventType, null, availabilityChanged, false);
        }

        if (eventType == VideoEvent.VIDEO_FINISHED) {
            notifyVideoEvent(eventType, null, false, availabilityChanged);
        }
    }

    public void notifyVideoEvent(VideoEvent eventType, String message) {
        notifyVideoEvent(eventType, message, false, false);
    }

    /**
     * The message is used only for INIT_FAIL, availabilityChanged only for AVAILABILITY_CHANGED,
     * and rewarded only for VIDEO_FINISHED.
     */
    public void notifyVideoEvent(VideoEvent eventType, String message,
                                 boolean availabilityChanged, boolean rewarded) {
        if (videoListener == null) {
            return;
        }

        switch(eventType) {
            case AVAILABILITY_CHANGED:
                videoListener.onAvailabilityChanged(availabilityChanged);
                break;
            case INIT_SUCCESS:
                videoListener.onInitSuccess();
                break;
            case INIT_FAIL:
                videoListener.onInitFail(message);
                break;
            case VIDEO_FINISHED:
                videoListener.onVideoFinished(rewarded);
                break;
            case VIDEO_STARTED:
                videoListener.onVideoStarted();
                break;
        }
    }
}
