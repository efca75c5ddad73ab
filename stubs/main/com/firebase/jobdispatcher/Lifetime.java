// Stand-in for firebase-jobdispatcher (not served; its Google Play driver needs Google Play
// services): how long a scheduled job lasts.
package com.firebase.jobdispatcher;

public final class Lifetime {
    /** Kept across reboots (a persisted JobScheduler job: needs RECEIVE_BOOT_COMPLETED). */
    public static final int FOREVER = 2;

    private Lifetime() {
    }
}
