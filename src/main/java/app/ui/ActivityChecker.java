package app.ui;

import android.app.Activity;

/** Whether an activity can still show UI (a toast, a dialog). */
public final class ActivityChecker {

    private ActivityChecker() {
    }

    /** False for null, finishing or destroyed activities. */
    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
