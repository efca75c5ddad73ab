// Stand-in for the MoPub SDK: rewarded videos that load at once (an empty ad unit id fails as no
// fill); showing one reports start, the impression, completion with its reward, and close.
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPubReward;
import com.mopub.network.ImpressionsEmitter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class MoPubRewardedVideos {
    private static final Set<String> LOADED = Collections.synchronizedSet(new HashSet<>());
    private static volatile MoPubRewardedVideoListener listener;

    private MoPubRewardedVideos() {
    }

    public static void setRewardedVideoListener(MoPubRewardedVideoListener rewardedVideoListener) {
        listener = rewardedVideoListener;
    }

    public static void loadRewardedVideo(String adUnitId) {
        loadRewardedVideo(adUnitId, null);
    }

    /**
     * The parameters are ignored, whereas MoPub sends their keywords with the ad request.
     */
    public static void loadRewardedVideo(String adUnitId, MoPubRewardedVideoManager.RequestParameters parameters) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MoPubRewardedVideoListener l = listener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (l != null) {
                    l.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.NO_FILL);
                }
                return;
            }
            LOADED.add(adUnitId);
            if (l != null) {
                l.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return LOADED.contains(adUnitId);
    }

    public static void showRewardedVideo(String adUnitId) {
        if (!LOADED.remove(adUnitId)) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            MoPubRewardedVideoListener l = listener;
            if (l != null) {
                l.onRewardedVideoStarted(adUnitId);
            }
            ImpressionsEmitter.send(adUnitId, null);
            // No video plays: completion, with an empty reward, and close follow on the next
            // main-thread message, whereas MoPub waits for playback and the user.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (l != null) {
                    l.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward());
                    l.onRewardedVideoClosed(adUnitId);
                }
            });
        });
    }
}
