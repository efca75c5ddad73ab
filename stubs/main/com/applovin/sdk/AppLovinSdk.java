// Stand-in for the AppLovin SDK (com.applovin, not served): the app only initialises it; the ad
// service is not rebuilt, so there is nothing to set up.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
    }
}
