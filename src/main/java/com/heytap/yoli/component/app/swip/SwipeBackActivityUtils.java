package com.heytap.yoli.component.app.swip;

import android.app.Activity;
import android.os.Build;

import app.log4.YoliLog;

/**
 * Turns an activity's window translucent (so the activity below shows through while the page is
 * dragged or animated away) and back to opaque.
 */
public final class SwipeBackActivityUtils {
    private static final String TAG = "SwipeBackActivityUtils";

    /** Told whether the window became translucent. */
    public interface TranslucentListener {
        void onTranslucent(boolean success);
    }

    private SwipeBackActivityUtils() {
    }

    /**
     * Makes the activity's window translucent; the listener (may be null) hears whether that
     * worked.
     */
    public static void convertToTranslucent(Activity activity, TranslucentListener listener) {
        boolean success = setTranslucent(activity, true);
        if (listener != null) {
            listener.onTranslucent(success);
        }
    }

    /** Makes the activity's window opaque again. */
    public static void convertFromTranslucent(Activity activity) {
        setTranslucent(activity, false);
    }

    private static boolean setTranslucent(Activity activity, boolean translucent) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        try {
            return activity.setTranslucent(translucent);
        } catch (RuntimeException e) {
            YoliLog.warn(TAG, "setTranslucent(" + translucent + ") failed: " + e.getMessage());
            return false;
        }
    }
}
