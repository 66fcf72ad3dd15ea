/*
 * Keeps the activity behind a soft reference, so the holder alone does not stop the garbage
 * collector from reclaiming it under memory pressure, and relays pause and destroy notifications
 * to listeners when they are set.
 */
package com.cyvenor.data.aphone.core.activity;

import android.app.Activity;

import java.lang.ref.SoftReference;

public class ActivityHolder {
    private SoftReference<Activity> activityRef;

    private PauseListener           pauseListener;
    private DestroyListener         destroyListener;

    public void setActivity(Activity activity) {
        activityRef = new SoftReference<>(activity);
    }

    public void notifyDestroy() {
        // Each notify method does nothing while its listener is null.
        if (destroyListener != null) destroyListener.onDestroy();
    }

    public void notifyPause() {
        if (pauseListener != null) pauseListener.onPause();
    }


    public interface DestroyListener {
        void onDestroy();
    }

    public interface PauseListener {
        void onPause();
    }
}
