/*
 * Acts as a process-wide uncaught-exception handler that stands in front of whatever handler was
 * installed before it. When a crash happens, it first runs the registered callbacks, then writes
 * app and device details plus the full stack trace, cause chain included, to YoliLog as a single
 * error. Finally it hands the crash to the previous handler, or kills the process if there was
 * none. init must run before a crash, because it captures the previous handler and the context
 * that appendDeviceInfo reads.
 */
package com.heytap.yoli.component.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Process;

import app.common3.BuildFlags;
import app.common3.StoragePaths;
import app.log4.YoliLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";
    private static final String NEW_LINE = "\r\n";
    private final static boolean ENABLED = true;
    /**
     * A single eager instance; getInstance returns it.
     */
    private static CrashHandler2 INSTANCE = new CrashHandler2();
    private final Object lock = new Object();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    /**
     * Registered crash callbacks. addCallback skips any callback already in the list, so each one
     * runs at most once per crash.
     */
    private List<CrashCallback> callbacks = new ArrayList<>();


    public interface CrashCallback {
        void onCrash();
    }

    private CrashHandler2() {
    }

    private void logUncaught(Thread t, Throwable ex) {
        YoliLog.error("UncaughtException", "Got an uncaught exception: " + ex.toString());
        if (ex.getClass().equals(OutOfMemoryError.class)) {
            try {
                Debug.dumpHprofData("/sdcard/dump.hprof");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void dumpCrashToFile(Throwable ex) throws IOException {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            YoliLog.warn(TAG, "sdcard unmounted,skip dump exception");
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        File crashFile = StoragePaths.getCrashTraceFile(time);
        try (PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(crashFile)))) {
            pw.println(time);
            writeDeviceInfo(pw);
            pw.println();
            ex.printStackTrace(pw);
            pw.close();
        } catch (Exception e) {
            YoliLog.error(TAG, "dump crash info failed");
        }
    }

    private void writeDeviceInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES);
        pw.print("App Version: ");
        pw.print(pi.versionName);
        pw.print('_');
        pw.println(pi.versionCode);

        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);

        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);

        pw.print("Model: ");
        pw.println(Build.MODEL);

        pw.print("CPU ABI: ");
        pw.println(Build.CPU_ABI);
    }


    /**
     * Prints the cause in the JDK style, dropping the trailing frames it shares with the parent
     * trace. Worked example: a cause with 12 frames whose last 8 match the parent's 10 frames
     * leaves causei at 3. That gives numDuplicate = 12 - 1 - 3 = 8, so frames 0 to 3 are printed,
     * followed by "...8 more".
     */
    private void appendCause(StringBuilder sb, Throwable cause,
                             StackTraceElement[] parentStack) {
        final StackTraceElement[] causeStack = cause.getStackTrace();
        int causei = causeStack.length - 1;
        int parenti = parentStack.length - 1;

        // The comparison walks backward from the bottom of both stacks and stops at the first
        // frame that differs, or when either stack runs out.
        while (causei >= 0 && parenti >= 0
                && causeStack[causei].equals(parentStack[parenti])) {
            causei--;
            parenti--;
        }

        int numDuplicate = causeStack.length - 1 - causei;
        sb.append("Caused by: ").append(cause).append(NEW_LINE);
        for (int i = 0; i <= causei; i++) {
            sb.append(" at ").append(causeStack[i]).append(NEW_LINE);
        }

        if (numDuplicate != 0) {
            sb.append(" ...").append(numDuplicate).append(" more ");
            sb.append(NEW_LINE);
        }

        Throwable nextCause = cause.getCause();
        if (nextCause != null) {
            // Each nested cause is compared against its own parent's stack, not against the
            // top-level trace.
            appendCause(sb, nextCause, causeStack);
        }
    }

    /**
     * Every failure here is caught and replaced by one fixed error line, including a null context
     * when init was never called. Logging therefore never throws back into uncaughtException.
     */
    public void dumpToLog(Throwable ex) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("===UncaughtException===");
            sb.append(NEW_LINE);
            appendDeviceInfo(sb);
            appendThrowable(sb, ex);
            YoliLog.error(TAG, sb.toString());
        } catch (Exception e) {
            YoliLog.error(TAG, "dump crash info to XLog failed");
        }
    }


    /**
     * Writes versionName and versionCode joined by an underscore, then the OS release and SDK
     * level, then vendor, model and ABI. Each value goes on its own CRLF-terminated line.
     */
    public void appendDeviceInfo(StringBuilder sb) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES);
        sb.append("App Version: ");
        sb.append(pi.versionName);
        sb.append('_');
        sb.append(pi.versionCode);
        sb.append(NEW_LINE);

        sb.append("OS Version: ");
        sb.append(Build.VERSION.RELEASE);
        sb.append("_");
        sb.append(Build.VERSION.SDK_INT);
        sb.append(NEW_LINE);

        sb.append("Vendor: ");
        sb.append(Build.MANUFACTURER);
        sb.append(NEW_LINE);

        sb.append("Model: ");
        sb.append(Build.MODEL);
        sb.append(NEW_LINE);

        sb.append("CPU ABI: ");
        sb.append(Build.CPU_ABI);
        sb.append(NEW_LINE);
    }

    /**
     * The stack is read before the lock is taken. The top-level frames are always written in full;
     * trimming applies only to causes.
     */
    public void appendThrowable(StringBuilder sb, Throwable ex) {
        final StackTraceElement[] stack = ex.getStackTrace();
        if (ex instanceof NoSuchMethodError) {
            // The NoSuchMethodError hint is added only in debug builds. Release logs hold just the
            // trace.
            if (BuildFlags.isDebug) {
                sb.append("检测到当前为NoSuchMethodError，请确定是否使用了非源码依赖（编译加速），请尝试修改项目根目录build.gradle中自动依赖插件配置后面的版本号com.heytap.yoli.aar_xxx");
                sb.append(NEW_LINE);
            }
        }
        // Serializes this block across threads that call it on the shared singleton.
        synchronized (lock) {
            sb.append(ex.toString());
            sb.append(NEW_LINE);
            for (int i = 0; i < stack.length; i++) {
                sb.append(" at ").append(stack[i]).append(NEW_LINE);
            }
            Throwable cause = ex.getCause();
            if (cause != null) {
                appendCause(sb, cause, stack);
            }
        }
    }

    public void init(Context context) {
        // The earlier handler is saved before this one replaces it, so uncaughtException can pass
        // every crash on to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        YoliLog.error(TAG, "crashHandler " + defaultHandler.getClass().getSimpleName());
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Keeps the application context, so the long-lived singleton holds no shorter-lived
        // Context.
        this.context = context.getApplicationContext();
    }

    /**
     * 增加异常退出时点的事件回调接口
     */
    public void addCallback(CrashCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Callbacks run before anything is logged. They fire in the order they were added.
        callbacks.forEach(CrashHandler2::invokeCallback);
        if (ENABLED) {
            dumpToLog(ex);
        }

        // Without a saved handler the process is killed directly, so the crashed thread does not
        // just end while the app keeps running.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            Process.killProcess(Process.myPid());
        }
    }

    public static CrashHandler2 getInstance() {
        return INSTANCE;
    }

    private static void invokeCallback(CrashCallback callback) {
        callback.onCrash();
    }

    public void removeCallback(CrashCallback callback) {
        callbacks.remove(callback);
    }
}
