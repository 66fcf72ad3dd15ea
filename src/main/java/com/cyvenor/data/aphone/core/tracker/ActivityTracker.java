package com.cyvenor.data.aphone.core.tracker;

import android.app.Activity;
import android.os.Bundle;

import com.cyvenor.data.aphone.core.activity.ActivityHolder;

import java.lang.ref.WeakReference;

/**
 * Follows the host's activities as ActivityLifecycleListener reports them: how many are started
 * (the app is in the foreground while any is), and which one is resumed on top.
 */
public class ActivityTracker {

    private static volatile ActivityTracker instance;

    private final ActivityHolder holder = new ActivityHolder();
    private WeakReference<Activity> topActivity;
    private int startedCount;
    private int createdCount;

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    public synchronized void created(Activity activity, Bundle savedInstanceState) {
        createdCount++;
    }

    public synchronized void started(Activity activity) {
        startedCount++;
    }

    public synchronized void resumed(Activity activity) {
        topActivity = new WeakReference<>(activity);
        holder.setActivity(activity);
    }

    public synchronized void paused(Activity activity) {
        if (activity == getTopActivity()) {
            holder.notifyPause();
        }
    }

    public synchronized void stopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    /** Nothing of the activity's state is kept: the tracker only follows the lifecycle. */
    public void saveState(Activity activity, Bundle outState) {
    }

    public synchronized void destroyed(Activity activity) {
        if (createdCount > 0) {
            createdCount--;
        }
        if (activity == getTopActivity()) {
            holder.notifyDestroy();
            topActivity = null;
        }
    }

    public synchronized Activity getTopActivity() {
        return topActivity != null ? topActivity.get() : null;
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    public synchronized int getAliveCount() {
        return createdCount;
    }
}
