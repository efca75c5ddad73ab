// Stand-in for firebase-jobdispatcher's driver: hands jobs to the framework's JobScheduler (the
// job id is the tag's hash; the tag rides in the job's extras).
package com.firebase.jobdispatcher;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

/**
 * Unlike the real driver, which passes jobs to Google Play services, this stub uses the framework
 * JobScheduler, so a recurring job runs every windowEnd seconds and its window start is ignored.
 */
public class GooglePlayDriver {
    static final String EXTRA_TAG = "tag";

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private JobScheduler scheduler() {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    boolean schedule(Job job) {
        JobScheduler scheduler = scheduler();
        int id = job.tag.hashCode();
        if (!job.replaceCurrent && scheduler.getPendingJob(id) != null) {
            return true;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString(EXTRA_TAG, job.tag);
        JobInfo.Builder info = new JobInfo.Builder(id, new ComponentName(context, job.service))
                .setExtras(extras)
                .setPersisted(job.lifetime == Lifetime.FOREVER);
        if (job.recurring) {
            info.setPeriodic(job.trigger.windowEnd * 1000L);
        } else {
            info.setMinimumLatency(job.trigger.windowStart * 1000L)
                    .setOverrideDeadline(job.trigger.windowEnd * 1000L);
        }
        return scheduler.schedule(info.build()) == JobScheduler.RESULT_SUCCESS;
    }

    void cancel(String tag) {
        scheduler().cancel(tag.hashCode());
    }
}
