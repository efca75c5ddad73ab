// Stand-in for the MoPub SDK: why an ad failed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    /** An empty ad unit id: no ad can fill it. */
    NO_FILL
}
