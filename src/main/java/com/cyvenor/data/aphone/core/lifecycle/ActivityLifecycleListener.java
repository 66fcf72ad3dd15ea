/*
 * Forwards each activity lifecycle callback to the shared ActivityTracker instance, one tracker
 * method per callback, passing the activity and any bundle through unchanged. It holds no state of
 * its own, so all tracking state lives in the tracker, and it receives callbacks only once it is
 * registered with the Application.
 */
package com.cyvenor.data.aphone.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cyvenor.data.aphone.core.tracker.ActivityTracker;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Android passes a null savedInstanceState on a first creation and a non-null one when the
        // activity is recreated from saved state.
        ActivityTracker.getInstance().created(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityTracker.getInstance().started(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityTracker.getInstance().resumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityTracker.getInstance().paused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ActivityTracker.getInstance().stopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ActivityTracker.getInstance().saveState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker.getInstance().destroyed(activity);
    }

}
