// Stand-in for firebase-jobdispatcher: the job that the system runs (the app reads none of it).
package com.firebase.jobdispatcher;

public final class JobParameters {
    JobParameters() {
    }
}
