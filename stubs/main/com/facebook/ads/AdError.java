// Stand-in for Facebook Audience Network: the error a failed load reports.
package com.facebook.ads;

public class AdError {
    /** Reported for a load with an empty placement id: no ad can fill it. */
    static final int NO_FILL = 1001;

    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
