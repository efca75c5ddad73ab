// Stand-in for the Branch deep-link SDK (its link server can't be had): a session reads the link
// parameters from the Intent of the activity that opened the app (data Uri query, String extras).
package io.branch.referral;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class Branch {
    public interface BranchUniversalReferralInitListener {
        void onInitFinished(BranchUniversalObject branchUniversalObject, LinkProperties linkProperties,
                            BranchError error);
    }

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }

    private static Branch instance;

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private JSONObject latestReferringParams = new JSONObject();

    private final Context application;

    private Branch(Context context) {
        application = context.getApplicationContext();
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                    new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                            currentActivity = new WeakReference<>(activity);
                        }

                        @Override
                        public void onActivityStarted(Activity activity) {
                        }

                        @Override
                        public void onActivityResumed(Activity activity) {
                            currentActivity = new WeakReference<>(activity);
                        }

                        @Override
                        public void onActivityPaused(Activity activity) {
                        }

                        @Override
                        public void onActivityStopped(Activity activity) {
                        }

                        @Override
                        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        }

                        @Override
                        public void onActivityDestroyed(Activity activity) {
                        }
                    });
        }
    }

    public static synchronized Branch getAutoInstance(Context context) {
        // A host that makes a new Application (a test run) gets a session that follows its activities.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new Branch(context);
        }
        return instance;
    }

    /** Null until getAutoInstance has run. */
    public static synchronized Branch getInstance() {
        return instance;
    }

    public void initSession(BranchUniversalReferralInitListener listener) {
        JSONObject params = new JSONObject();
        Activity activity = currentActivity.get();
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent != null) {
            try {
                Uri data = intent.getData();
                if (data != null && data.isHierarchical()) {
                    for (String name : data.getQueryParameterNames()) {
                        params.put(name, data.getQueryParameter(name));
                    }
                }
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        if (extras.get(key) instanceof String) {
                            params.put(key, extras.getString(key));
                        }
                    }
                }
            } catch (JSONException e) {
                // a key JSONObject refuses (null) is skipped with the rest
            }
        }
        // Only the Intent's own parameters are kept, whereas Branch's session data also carries
        // keys of its own, such as +clicked_branch_link.
        latestReferringParams = params;
        // The listener always gets null for the object, the properties and the error, whereas
        // Branch passes the opened link's content and properties, or an error, once its server
        // answers.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(null, null, null));
    }

    public JSONObject getLatestReferringParams() {
        return latestReferringParams;
    }
}
