/*
 * Static helpers that launch and resolve ACTION_VIEW intents and inspect running processes and
 * tasks through ActivityManager. openLink goes through startViewIntent to startIntentSafely, which
 * adds FLAG_ACTIVITY_NEW_TASK only for a non-Activity context, while openUrl and resolveViewIntent
 * set that flag themselves. isMainProcess compares the package name with getProcessName, which
 * looks up the current pid in the running-process list. No state is kept between calls, and most
 * failures are printed and turned into null, false or an empty string.
 */
package com.renvivel.mgutil;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltenix.common.StringUtils2;

import java.util.List;

public class AppIntentUtils {

    /**
     * Returns the first activity the package manager reports for a VIEW intent on the parsed URI,
     * or null when none match or the query throws.
     */
    public static ResolveInfo resolveViewIntent(Context context, String schema) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(schema));
            List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
            if (apps != null && apps.size() > 0) {
                return apps.iterator().next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null or empty input returns without launching; any Throwable from startActivity, such as no
     * activity handling the URI, is printed instead of thrown.
     */
    public static void openUrl(Context context, @NonNull String mgPlusUrl) {
        if (TextUtils.isEmpty(mgPlusUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(StringUtils2.validateString(mgPlusUrl, 0)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when a running process has exactly this package's name and IMPORTANCE_FOREGROUND,
     * so app processes with a suffixed name never match; a missing service or null list gives
     * false.
     */
    public static boolean isAppInForeground(@NonNull Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process == null || process.processName == null) {
                    continue;
                }
                if (TextUtils.equals(process.processName, context.getPackageName()) &&
                        process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void startViewIntent(Context context, String uri) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Uri uri_start = Uri.parse(uri);
        Intent i_getvalue = new Intent(Intent.ACTION_VIEW, uri_start);
        // Delegating here means a non-Activity context gets FLAG_ACTIVITY_NEW_TASK and a launch
        // failure is swallowed.
        startIntentSafely(context, i_getvalue);
    }

    /**
     * Reads only the top task through getRunningTasks(1) and compares its top activity's package
     * with this app's; a null top activity throws inside the try and also ends in false.
     */
    public static boolean isAppOnTop(Context paramContext) {
        try {
            ActivityManager localActivityManager = (ActivityManager) paramContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (localActivityManager == null) {
                return false;
            }
            List<ActivityManager.RunningTaskInfo> localList = localActivityManager.getRunningTasks(1);
            if ((localList == null) || (localList.size() == 0)) {
                return false;
            }
            ComponentName localComponentName = localList.get(0).topActivity;
            String str = localComponentName.getPackageName();
            return paramContext.getPackageName().equals(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void openLink(Context context, String uri) {
        startViewIntent(context, uri);
    }

    /**
     * True means startActivity returned without throwing. The caller's Intent is changed: a
     * non-Activity context gets FLAG_ACTIVITY_NEW_TASK, which starting an activity from outside an
     * Activity requires.
     */
    public static boolean startIntentSafely(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        boolean isAct = context instanceof Activity;
        if (!isAct) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            //noinspection MissingPermission
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively, so an Activity inside a ContextThemeWrapper is
     * found, while an Application context or null gives null.
     */
    @Nullable
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }


    /**
     * 当前进程是否是主进程
     *
     * @param me
     * @return true 主进程
     */
    public static boolean isMainProcess(Application me) {
        // A null or empty process name from getProcessName makes the equals check false, and any
        // Throwable also gives false.
        try {
            return me != null && me.getPackageName().equals(getProcessName(me));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * A null Application or no pid match gives an empty string, but a missing ActivityManager
     * gives null.
     */
    public static String getProcessName(Application me) {
        if (me == null) {
            return "";
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager) me.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager == null) {
                return null;
            }
            List<ActivityManager.RunningAppProcessInfo> appProcesses = manager.getRunningAppProcesses();
            if (appProcesses != null && !appProcesses.isEmpty()) {
                for (ActivityManager.RunningAppProcessInfo process : appProcesses) {
                    if (process != null) {
                        if (process.pid == pid) {
                            return process.processName;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
