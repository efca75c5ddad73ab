// Stand-in for the MoPub SDK: holds the request parameters of a rewarded video load.
package com.mopub.mobileads;

public final class MoPubRewardedVideoManager {
    private MoPubRewardedVideoManager() {
    }

    /** Targeting keywords for the ad server; the stand-in has no server to send them to. */
    public static final class RequestParameters {
        public final String keywords;
        public final String userDataKeywords;

        public RequestParameters(String keywords, String userDataKeywords) {
            this.keywords = keywords;
            this.userDataKeywords = userDataKeywords;
        }
    }
}
