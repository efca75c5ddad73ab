// Stand-in for the MoPub SDK (com.mopub, not served): the consent state; the stand-in shows no
// consent dialog, so it never has consent to collect personal information.
package com.mopub.common;

public final class MoPub {
    private MoPub() {
    }

    public static boolean canCollectPersonalInformation() {
        return false;
    }
}
