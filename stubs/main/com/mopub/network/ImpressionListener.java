// Stand-in for the MoPub SDK: hears every ad impression.
package com.mopub.network;

public interface ImpressionListener {
    void onImpression(String adUnitId, ImpressionData impressionData);
}
