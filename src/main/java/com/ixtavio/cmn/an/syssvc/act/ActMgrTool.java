/*
 * Reads process and app state through the system ActivityManager: heap-based cache sizing, process
 * id and name lookup, and foreground checks. One ActivityManager, taken from the application
 * context, is cached in a static field and reused by every method that needs it. The process name
 * is cached once a non-empty one is found. The name lookup tries four sources in turn and stops at
 * the first non-empty result. Most public methods catch their own exceptions, log them, and return
 * a default: 0, -1, false or an empty string.
 */
package com.ixtavio.cmn.an.syssvc.act;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.logan.LogTool;

import java.io.BufferedReader;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public final class ActMgrTool {

    private final static String TAG = "ActMgrTool";

    private final static int DEFAULT_INVALID_PID = -1;

    private static volatile String sProcessName = "";

    /**
     * Set on the first call that passes a non-null context and kept for the rest of the process.
     */
    private static ActivityManager sActivityManager;

    public static ActivityManager getActivityManager(Context context) {

        // Before the manager is cached, a null context returns null. After that, every call
        // returns the cached manager whatever context it passes.
        if (sActivityManager == null && context != null) {
            sActivityManager = (ActivityManager) context.getApplicationContext()
                    .getSystemService(Context.ACTIVITY_SERVICE);
        }

        return sActivityManager;
    }

    public static int getAppLargeMemoryCacheSize(Context context) {

        int totalCacheSize = 0;

        try {

            if (context != null) {

                // 获取ActivityManager
                ActivityManager activityManager = getActivityManager(context);

                if (activityManager != null) {

                    // manifest中android:largeHeap="true"
                    boolean isLargeHeap = (context.getApplicationInfo().flags
                            & ApplicationInfo.FLAG_LARGE_HEAP) != 0;

                    // 标准模式下每个应用创建的虚拟机的堆栈大小(MB为单位)
                    int memoryClass = activityManager.getMemoryClass();

                    // With the manifest large-heap flag set, the larger per-app limit replaces the
                    // standard memory class.
                    if (isLargeHeap) {
                        memoryClass = ActivityManagerHoneycomb
                                .getLargeMemoryClass(activityManager);
                    }

                    // The memory class is in megabytes, so it is scaled to bytes: a class of 256
                    // gives 1024 * 1024 * 256 = 268435456. The whole heap limit is returned, and 0
                    // when the context or manager is null.
                    totalCacheSize = 1024 * 1024 * memoryClass;
                }
            }

        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }

        return totalCacheSize;
    }

    // 获取当前进程id
    public static int getMyPid(Context context) {

        int pid = DEFAULT_INVALID_PID;
        try {
            pid = android.os.Process.myPid();
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
        return pid;
    }

    public static String getMyProName(Context context) {

        try {
            // Only a non-empty name counts as cached. A null or empty result leaves the field
            // empty, so the next call runs the lookups again.
            if (TextUtils.isEmpty(sProcessName)) {
                // Order of sources: the Application API (API 28 and up), then the hidden
                // ActivityThread method through reflection, then the /proc cmdline file, and last
                // a scan of the running-process list.
                sProcessName = getProcessNameByApplication();
                if (TextUtils.isEmpty(sProcessName)) {
                    sProcessName = getProcessNameByActivityThread();
                }
                if (TextUtils.isEmpty(sProcessName)) {
                    sProcessName = getProcessNameByCmd();
                }
                if (TextUtils.isEmpty(sProcessName)) {
                    sProcessName = getProcessNameByAms(context);
                }
            }
        } catch (Throwable tr) {
            LogTool.w(TAG, "getMyProName", tr);
        }

        // A lookup can leave null in the field, so this makes sure callers never receive null,
        // even when every source fails.
        if (sProcessName == null) {
            sProcessName = "";
        }

        return sProcessName;
    }

    @Deprecated
    public static int getPIdByProName(Context context, String proName) {

        int pid;

        pid = DEFAULT_INVALID_PID;

        try {

            ActivityManager am = getActivityManager(context);

            if (am != null && !StringTool.isNullOrEmpty(proName)) {

                List<RunningAppProcessInfo> apis = am.getRunningAppProcesses();

                for (RunningAppProcessInfo api : apis) {

                    if (api.processName.equalsIgnoreCase(proName)) {
                        pid = api.pid;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }

        return pid;
    }

    private static String getProcessNameByActivityThread() {
        String processName = null;
        try {
            // The class is loaded without running its static initializers, and the static method
            // is invoked with a null receiver. Any failure, or a result that is not a String,
            // gives null.
            @SuppressLint("PrivateApi") final Method declaredMethod = Class
                    .forName("android.app.ActivityThread", false, Application.class.getClassLoader())
                    .getDeclaredMethod("currentProcessName");
            declaredMethod.setAccessible(true);
            final Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
            // ignore
        }
        return processName;
    }

    private static String getProcessNameByAms(Context context) {

        String processName = "";
        try {
            ActivityManager am = getActivityManager(context);
            if (am != null) {
                List<RunningAppProcessInfo> apis = am.getRunningAppProcesses();
                // Each entry's pid is compared with this process's pid. When no entry matches, the
                // empty string set above is returned.
                for (RunningAppProcessInfo api : apis) {
                    if (api.pid == getMyPid(context)) {
                        processName = api.processName;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }
        return processName;
    }

    private static String getProcessNameByApplication() {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                return Application.getProcessName();
            }
        } catch (Throwable e) {
            // ignore
        }
        return null;
    }

    private static String getProcessNameByCmd() {
        String processName = null;
        if (TextUtils.isEmpty(processName)) {
            // 读/proc/%pid%/cmdline
            BufferedReader cmdlineReader = null;
            try {
                // The cmdline file holds the process arguments separated by NUL characters. When
                // the line read is the name followed by NULs, trim leaves just the name, because
                // it strips leading and trailing characters at or below U+0020, NUL included.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                processName = cmdlineReader.readLine();
                if (!TextUtils.isEmpty(processName)) {
                    processName = processName.trim();
                }
            } catch (Exception ignored) { // ignore
            } finally {
                // Closing in finally releases the file handle whether or not the read succeeded.
                try {
                    if (cmdlineReader != null) {
                        cmdlineReader.close();
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return processName;
    }

    public static boolean isForegroundApp(Context context) {

        boolean isForegroundApp = false;

        try {

            // Both conditions are needed: the top task's top activity must belong to this package,
            // and this process must be marked foreground. A null context throws inside the try and
            // yields false.
            if (isRunningTasks(context, context.getPackageName()) && isRunningAppProcesses(
                    context)) {
                isForegroundApp = true;
            }

        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }

        return isForegroundApp;
    }

    public static boolean isRunningAppProcesses(Context context) {

        boolean isRunningAppProcesses = false;

        try {

            ActivityManager activityManager = getActivityManager(context);

            if (activityManager != null) {

                List<RunningAppProcessInfo> runningAppProcessInfoList
                        = activityManager.getRunningAppProcesses();
                if (runningAppProcessInfoList != null && runningAppProcessInfoList.size() > 0) {

                    for (RunningAppProcessInfo appProcessInfo : runningAppProcessInfoList) {

                        // Only the entry whose pid is this process's pid counts, so other
                        // foreground processes in the list do not make the result true.
                        if (appProcessInfo.importance ==
                                // 表示进程的当前状态的代码 是前台可见
                                RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                                appProcessInfo.pid == android.os.Process.myPid()) {
                            isRunningAppProcesses = true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }

        return isRunningAppProcesses;
    }

    public static boolean isRunningTasks(Context context, String packName) {

        boolean isRunningTasks = false;

        try {

            ActivityManager activityManager = getActivityManager(context);

            if (activityManager != null && !StringTool.isNullOrEmpty(packName)) {

                // Only the most recent task is requested. Its top activity's package is compared
                // case-sensitively with packName.
                List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager
                        .getRunningTasks(1);

                if (!runningTaskInfoList.isEmpty()) {

                    // 应用程序位于堆栈的顶层
                    ComponentName componentName = runningTaskInfoList.get(0).topActivity;

                    //The name of the package that owns this item.
                    if (componentName != null && componentName.getPackageName().equals(packName)) {
                        isRunningTasks = true;
                    }
                }
            }

        } catch (Exception e) {
            LogTool.w(TAG, "", e);
        }

        return isRunningTasks;
    }

     /**
      * Holds the large-memory-class call, marked with a TargetApi annotation for Honeycomb and
      * later, so that annotation covers only this one call.
      */
     public static class ActivityManagerHoneycomb {

        private ActivityManagerHoneycomb() {
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        public static int getLargeMemoryClass(ActivityManager activityManager) {
            return activityManager.getLargeMemoryClass();
        }
    }
}
