// Stand-in for Facebook Audience Network: the callbacks of a rewarded video ad.
package com.facebook.ads;

public interface RewardedVideoAdListener {
    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError adError);

    void onRewardedVideoClosed();

    void onRewardedVideoCompleted();

    void onLoggingImpression(Ad ad);
}
