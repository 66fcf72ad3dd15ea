package com.ixtavio.ca.core.innerapi.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * Tracks the app's activities through the Application's lifecycle callbacks: the latest created
 * or resumed activity and the one in the foreground (resumed, not yet paused). Only weak
 * references are held. An activity that was already running when the holder was made is picked
 * up by {@link #tryBind(View)} from an ad view it shows.
 */
public class ActivityHolder implements Application.ActivityLifecycleCallbacks {
    private WeakReference<Activity> mActivity = new WeakReference<>(null);
    private WeakReference<Activity> mForegroundActivity = new WeakReference<>(null);

    public ActivityHolder(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(this);
        }
    }

    /** The latest live activity, or null. */
    @Nullable
    public synchronized Activity getActivity() {
        Activity activity = mActivity.get();
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return null;
        }
        return activity;
    }

    /** The resumed activity, or null when the app is in the background. */
    @Nullable
    public synchronized Activity getForegroundActivity() {
        return mForegroundActivity.get();
    }

    /** Takes the activity of the view's context when no live activity is known yet. */
    public void tryBind(View view) {
        if (view == null || getActivity() != null) {
            return;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                synchronized (this) {
                    mActivity = new WeakReference<>((Activity) context);
                }
                return;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        mActivity = new WeakReference<>(activity);
        mForegroundActivity = new WeakReference<>(activity);
    }

    @Override
    public synchronized void onActivityPaused(@NonNull Activity activity) {
        if (mForegroundActivity.get() == activity) {
            mForegroundActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        if (mActivity.get() == activity) {
            mActivity = new WeakReference<>(null);
        }
        if (mForegroundActivity.get() == activity) {
            mForegroundActivity = new WeakReference<>(null);
        }
    }
}
