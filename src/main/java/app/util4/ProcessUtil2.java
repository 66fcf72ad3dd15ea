/*
 * Determines the name of the process running the code, and answers whether it is the main process
 * or one whose name contains "tbl". getProcessName tries three sources in turn: the API 28
 * Application method, a reflective call into ActivityThread, and then a scan of the running
 * processes. It keeps the first non-empty answer in a static cache. An empty result is never
 * treated as cached, so each later call repeats the lookup until a source succeeds.
 */
package app.util4;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.List;

import app.log3.Logs;

/**
 * @description 进程工具类
 */
public final class ProcessUtil2 {
    private static String TAG = "ProcessUtil";

    /**
     * 缓存Application的ProcessName
     */
    private static String cachedProcessName;

    /**
     * 获取Application当前进程名称
     */
    @Nullable
    public static String getProcessName(@NonNull Context context) {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        // API28开始，可通过Pie提供的Application.getProcessName接口获取processName
        cachedProcessName = getProcessNameApi28();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        // 通过android.app.ActivityThread.currentProcessName获取进程名
        cachedProcessName = getProcessNameReflect();
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        // 通过runningAppProcesses遍历，匹配接口返回进程名
        cachedProcessName = getProcessNameFromManager(context);

        return cachedProcessName;
    }

    public static boolean isTblProcess(Context context) {
        String process = getProcessName(context);
        Logs.warn(TAG, "process:" + process);
        if (TextUtils.isEmpty(process)) {
            return false;
        }
        // Matching is a plain substring test, so any process name containing "tbl" anywhere
        // counts.
        return process.contains("tbl");
    }

    private static String getProcessNameFromManager(Context context) {
        int currentPid;
        String processName = "";
        /*
         * 1、Android系统API < 21 (5.0之前)：getRunningAppProcesses(); 接口提供
         * 2、Android 21 <= API < 28（高于5.0，低于9.0）通过反射获取ActivityThread对象，
         * 提供获取当前进程名方法currentProcessName()
         * 3、Android API >= 28 （高于9.0），系统提供getProcessName方法
         */
        // 1. 获取当前进程ID
        currentPid = Process.myPid();
        // 2. 获取Activity管理器
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // 3. 获取运行进程集合
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        // If several entries carried the current pid, the last one would win. With no match, the
        // method returns the empty string it started with.
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
            if (runningAppProcess.pid == currentPid) {
                processName = runningAppProcess.processName;
            }
        }

        return processName;
    }

    /**
     * 通过反射机制获取当前进程名称
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getProcessNameReflect() {
        String processName = null;
        try {
            // The class is loaded without initialising it, and currentProcessName is static, hence
            // the null receiver in invoke. Any failure, including a missing method, is logged and
            // yields null.
            @SuppressLint("PrivateApi") final Class<?> activityThread = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            final Method methodSystemMain = activityThread.getDeclaredMethod("currentProcessName");
            methodSystemMain.setAccessible(true);
            final Object result = methodSystemMain.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
            Logs.warn(TAG, e.getMessage());
        }
        return processName;
    }

    /**
     * 通过获取当前进程名称
     */
    public static String getProcessNameApi28() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Application.getProcessName exists only from API 28, so older versions return null
            // here and the caller falls through to the reflective path.
            return Application.getProcessName();
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String currentProcessName = ProcessUtil2.getProcessName(context);
        // The main process is the one named exactly after the package. Calling equals on the
        // package name gives false, not an exception, when no name was found.
        boolean isMainProcess = context.getPackageName().equals(currentProcessName);
        Logs.warn(TAG, "processName:" + currentProcessName + ", isMain = " + isMainProcess);
        return isMainProcess;
    }
}
