// Stand-in for Facebook Audience Network (com.facebook.ads, not served): the ad service is not
// rebuilt; its ads load at once on the device (see NativeAd, InterstitialAd, RewardedVideoAd).
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /** Nothing to set up: the stand-in ads need no SDK session. */
    public static void initialize(Context context) {
    }
}
