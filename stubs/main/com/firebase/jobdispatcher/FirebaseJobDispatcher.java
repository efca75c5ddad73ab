// Stand-in for firebase-jobdispatcher: schedules and cancels jobs through its driver.
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher {
    private final GooglePlayDriver driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver) {
        this.driver = driver;
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder();
    }

    /** Throws when the scheduler refuses the job. */
    public void mustSchedule(Job job) {
        if (!driver.schedule(job)) {
            throw new IllegalStateException("could not schedule job " + job.tag);
        }
    }

    public void cancel(String tag) {
        driver.cancel(tag);
    }
}
