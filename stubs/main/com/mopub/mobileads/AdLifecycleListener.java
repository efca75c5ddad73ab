// Stand-in for the MoPub SDK: the lifecycle listener types that the app's (unused) default
// handlers take; the app calls no member of them.
package com.mopub.mobileads;

public interface AdLifecycleListener {
    interface InlineInteractionListener {
    }

    interface FullscreenInteractionListener {
    }
}
