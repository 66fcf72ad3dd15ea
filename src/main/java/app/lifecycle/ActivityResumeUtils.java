package app.lifecycle;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * Whether an activity is in the foreground (resumed), so that a dialog is only shown on one that
 * can take it.
 */
public final class ActivityResumeUtils {

    private ActivityResumeUtils() {
    }

    /**
     * True when the activity is resumed: an androidx activity by its lifecycle state; a plain
     * activity, which has no public resumed state, while it is neither finishing nor destroyed.
     */
    public static boolean isResumed(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        if (activity instanceof LifecycleOwner) {
            return ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        }
        return true;
    }
}
