// Stand-in for Facebook Audience Network: the callbacks of a native ad.
package com.facebook.ads;

public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
