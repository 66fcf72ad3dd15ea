package com.heytap.yoli.component.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

/**
 * Which activity is on top of the running task.
 */
public class AppUsageStatsUtils {

    /** Whether the top activity of the top task is the named activity class. */
    public static boolean isActivityTop(String className, Context context) {
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        if (runningTasks == null || runningTasks.isEmpty()) {
            return false;
        }
        ComponentName topActivity = runningTasks.get(0).topActivity;
        return topActivity != null && className.equals(topActivity.getClassName());
    }
}
