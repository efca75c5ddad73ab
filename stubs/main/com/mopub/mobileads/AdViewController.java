// Stand-in for the MoPub SDK: the members of an inline ad's controller that the app's (unused)
// MoPubAd extension functions call, under the names they call them.
package com.mopub.mobileads;

import android.graphics.Point;
import android.location.Location;
import android.view.View;

import java.util.Map;

public interface AdViewController {
    int getAdHeight();

    int getAdWidth();

    String getAdUnitId();

    String getKeywords();

    Map<String, Object> getLocalExtras();

    Location getLocation();

    String getUserDataKeywords();

    void a(Point adSize);

    void loadAd();

    boolean loadFailUrl(MoPubErrorCode errorCode);

    void k();

    void m();

    void setAdContentView(View view);

    void setAdUnitId(String adUnitId);

    void setKeywords(String keywords);

    void setLocalExtras(Map<String, Object> localExtras);

    void setUserDataKeywords(String userDataKeywords);
}
