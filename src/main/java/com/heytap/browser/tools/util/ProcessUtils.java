/*
 * Finds and kills the app's own processes using ActivityManager's running-process list, which each
 * method queries afresh. ProcessInfo pairs a process name with its pid; getProcessInfos collects
 * these by name prefix, and killProcesses kills each match not excluded by full name, killing the
 * calling process last. isMainProcess first rules out isolated processes, then compares the
 * current pid with the process named exactly like the package. Lookup errors are swallowed and
 * yield an empty list, null or false.
 */
package com.heytap.browser.tools.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.heytap.browser.tools.annotation.MainDex;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@MainDex
public class ProcessUtils {

    public static class ProcessInfo {
        public final String processName;
        public final int pid;

        public ProcessInfo(String n, int id) {
            processName = n;
            pid = id;
        }
    }

    /**
     * @param prefix 进程名前缀
     * @return null if prefix is empty.
     */
    public static List<ProcessInfo> getProcessInfos(Context context, String prefix) {
        // An empty prefix gives null, while a failed lookup or no matches give an empty list;
        // callers must handle both.
        if (TextUtils.isEmpty(prefix)) return null;
        List<ProcessInfo> infos = new ArrayList<>();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (info.processName != null && info.processName.startsWith(prefix)) {
                        infos.add(new ProcessInfo(info.processName, info.pid));
                    }
                }
            }
        } catch (Throwable t) {
            // ignore
        }
        return infos;
    }

    public static String getProcessName(Context context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    // Matches on the pid of the calling process and returns its name; null when
                    // the list is missing, has no such entry, or the lookup throws.
                    if (info.pid == Process.myPid()) {
                        return info.processName;
                    }
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        return null;
    }

    /**
     * @return Process.isIsolated() 的结果; 反射调用失败时,
     *          能在 Context.getCacheDir() 中创建临时文件则为 false, 否则为 true
     */
    @SuppressWarnings("all")
    public static boolean isIsolated(Context context) {
        try {
            // android.os.Process.isIsolated()
            Method m = Process.class.getMethod("isIsolated");
            // isIsolated is a static method, so it is invoked with a null receiver and its Boolean
            // result is parsed back from its text.
            Object ret = m.invoke(null);
            return Boolean.valueOf(ret.toString());
        } catch (Throwable e) {
            try {
                // Fallback check: being able to create and delete a temp file in the cache
                // directory is taken to mean the process is not isolated.
                File file = File.createTempFile("test_isolated", ".tmp", context.getCacheDir());
                file.delete();
                return false;
            } catch (Throwable e1) {
                return true;
            }
        }
    }

    public static boolean isMainProcess(Context context) {
        // 如果 app 运行在独立进程
        if (isIsolated(context)) {
            return false;
        }
        String packageName = context.getPackageName();
        boolean isMainProcess = false;
        try {
            int currentPid = android.os.Process.myPid();

            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
            if (processInfos == null) return false;
            for (ActivityManager.RunningAppProcessInfo pi : processInfos) {
                // Only the first entry named exactly like the package decides the result; if none
                // exists the method returns false.
                if (packageName.equals(pi.processName)) {
                    isMainProcess = (currentPid == pi.pid);
                    break;
                }
            }
        } catch(Throwable e) {
            //ignore
        }
        return isMainProcess;
    }

    public static boolean isProcessRunning(Context context, String processName) {
        if (TextUtils.isEmpty(processName)) return false;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();

            if (list != null) {
                for (ActivityManager.RunningAppProcessInfo info : list) {
                    if (processName.equals(info.processName)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // ignore
        }

        return false;
    }

    /**
     * @param excludeProcesses 这些进程不要被 kill
     */
    public static void killProcesses(Context context, String processPrefix, String... excludeProcesses) {
        List<ProcessInfo> list = getProcessInfos(context, processPrefix);
        if (list == null || list.isEmpty()) return;
        String excluders = "";
        if (excludeProcesses != null && excludeProcesses.length > 0) {
            // Builds a comma-terminated list, e.g. exclusions "app:push" and "app" give
            // "app:push,app,".
            StringBuilder sb = new StringBuilder();
            for (String e : excludeProcesses) {
                sb.append(e);
                sb.append(',');
            }
            sb.trimToSize();
            excluders = sb.toString();
        }
        boolean needKillSelf = false;
        int currentPid = Process.myPid();
        for (ProcessInfo pi : list) {
            // 按完整进程名匹配, 避免前缀相同的进程被误排除
            if (("," + excluders).contains("," + pi.processName + ",")) continue;
            if (pi.pid != currentPid) {
                Process.killProcess(pi.pid);
            } else {
                // The caller's own process is killed only after the loop so that every other
                // matching process is killed first.
                needKillSelf = true;
            }
        }
        if (needKillSelf) {
            Process.killProcess(currentPid);
        }
    }

    public static void killSelf(Context context, String... excluders) {
        // Uses the package name as prefix, so every running process whose name starts with it is a
        // target unless listed in excluders.
        killProcesses(context, context.getPackageName(), excluders);
    }
}
