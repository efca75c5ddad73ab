// Stand-in for the MoPub SDK: an inline ad and its controller, as far as the app's (unused)
// MoPubAd extension functions reach them; the app implements neither.
package com.mopub.mobileads;

import android.graphics.Point;

public interface MoPubAd {
    AdViewController getAdViewController();

    Point resolveAdSize();
}
