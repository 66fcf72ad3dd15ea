/*
 * Tracks the activities of an application as a stack of weak references, most recently created on
 * top, so that the newest one can be read back later. The lifecycle callbacks registered through
 * register push an activity when it is created and remove it when it is destroyed; every other
 * callback does nothing. Nothing is tracked until register has been called, so activities created
 * before then never enter the stack.
 */
package app.routing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityTracker {
    /**
     * The top entry is the latest created activity still tracked; weak references let a destroyed
     * activity be collected even while its entry remains.
     */
    private final Stack<WeakReference<Activity>> activityStack = new Stack<>();
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ActivityTracker.onActivityCreated2(ActivityTracker.this, activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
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
            ActivityTracker.onActivityDestroyed2(ActivityTracker.this, activity);
        }
    };

    /**
     * Static bridge from the creation callback to pushActivity on the given tracker.
     */
    public static void onActivityCreated2(ActivityTracker activityTracker, Activity activity) {
        activityTracker.pushActivity(activity);
    }

    public static void onActivityDestroyed2(ActivityTracker activityTracker, Activity activity) {
        activityTracker.removeActivity(activity);
    }

    /**
     * Synchronized with removal, so a push cannot interleave with a scan; null is ignored, and
     * pushing the same instance twice adds two entries.
     */
    private synchronized void pushActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        this.activityStack.push(new WeakReference<>(activity));
    }

    // Removes the entry that holds this activity instance.
    private synchronized void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Scans from the top and removes the entry holding this instance; a cleared reference
        // never matches and stays in the stack.
        for (int i = this.activityStack.size() - 1; i >= 0; i--) {
            try {
                WeakReference<Activity> weakReference = this.activityStack.get(i);
                if (weakReference != null) {
                    Activity activity1 = weakReference.get();
                    // Matching is by identity, so two distinct instances of the same activity
                    // class are kept apart here.
                    if (activity1 != null && activity1 == activity) {
                        this.activityStack.remove(i);
                        return;
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Returns the referent of the top entry only: an empty stack, a cleared top reference or any
     * exception from the lookup all yield null, even if older entries still hold live activities.
     */
    public Activity getTopActivity() {
        try {
            if (this.activityStack.size() > 0) {
                return this.activityStack.get(this.activityStack.size() - 1).get();
            }
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * A null application is ignored; otherwise the callbacks start feeding the stack from this
     * point on.
     */
    public void register(Application application) {
        if (application == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }
}
