// Stand-in for Facebook Audience Network: the ad-choices view of a native ad (empty: the stand-in
// ad has no ad-choices page).
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout adLayout) {
        super(context);
    }
}
