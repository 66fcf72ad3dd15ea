/*
 * Static helpers that read facts about the running app and device through Android's package,
 * activity and content services, and start install or uninstall screens. Version data lives in
 * public static fields that loadVersionInfo fills lazily; getVersionCode and getVersionName call
 * it only while their field still holds its unset value. getCurrentProcessName asks the activity
 * service first and falls back to reading the process's /proc entry through getProcessCmdline.
 * isCurrentAppSystem passes this app's own package to isSystemPackage, which uses isSystemApp to
 * test the package flags.
 */
package app.util10;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

public class AppUtils2 {
    public static final String TAG = "s";
    /**
     * -1 marks the code as not loaded; it stays -1 if the package lookup fails, so each later
     * getVersionCode call repeats the lookup.
     */
    public static int versionCode = -1;
    /**
     * Null until loaded; getVersionName treats null or empty as not loaded.
     */
    public static String versionName;

    public static int getVersionCode(Context context) {
        if (versionCode == -1) {
            loadVersionInfo(context);
        }
        return versionCode;
    }

    public static String getProcessCmdline() {
        // Builds the /proc/<pid> directory of this process; the second argument names the cmdline
        // entry inside it.
        String pathCmdline = "/proc" + File.separator + android.os.Process.myPid();
        String processCmdline = FileUtils2.readFileContent(pathCmdline, "cmdline");
        if (StringUtils2.isNotEmpty(processCmdline)) {
            // trim drops padding and any trailing NUL characters, since it removes every char up
            // to U+0020.
            processCmdline = processCmdline.trim();
        } else {
            // An empty string rather than null when nothing was read.
            processCmdline = "";
        }
        return processCmdline;
    }

    public static boolean installApk(Context context, String filePath) {
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(filePath);
        // Missing paths, directories and zero-length files return false before any URI is built or
        // activity started.
        if (!file.exists() || !file.isFile() || file.length() <= 0) {
            return false;
        }
        intent.setFlags(1);
        // The file must lie in a path served by the FileProvider registered under the package name
        // plus this suffix; getUriForFile throws IllegalArgumentException otherwise.
        intent.setDataAndType(
                FileProvider.getUriForFile(
                        context,
                        context.getApplicationContext().getPackageName()
                                + ".sohu.valsaro.provider",
                        file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
        return true;
    }

    public static boolean isSystemApp(PackageManager pm, String packageName) {
        boolean isSysApp = false;
        // A null manager or a null or empty name skips the lookup and leaves the result false.
        if (pm != null && packageName != null && packageName.length() != 0) {
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
                // Only the lowest bit of the flags decides the result.
                if (applicationInfo != null
                        && (applicationInfo.flags & 1) > 0) {
                    isSysApp = true;
                } else {
                    isSysApp = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils2.logError(TAG, e);
                // An unknown package counts as not a system app.
                return false;
            }
        }
        return isSysApp;
    }

    public static void loadVersionInfo(Context context) {
        String packageName = context.getPackageName();
        // Fills both static fields from one PackageInfo; on NameNotFoundException both keep their
        // previous values.
        try {
            PackageInfo info =
                    context.getPackageManager()
                            .getPackageInfo(
                                    packageName, 16384);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils2.logError(TAG, e);
        }
    }

    public static String getVersionName(Context context) {
        if (StringUtils2.isEmpty(versionName)) {
            loadVersionInfo(context);
        }
        return versionName;
    }

    public static String getCurrentProcessName(Context context) {
        try {
            // Matches this process's pid against the running app processes; any exception or no
            // match falls through to the /proc read below.
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager =
                    (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager != null
                    && ListUtils.isNotEmpty(mActivityManager.getRunningAppProcesses())) {
                for (ActivityManager.RunningAppProcessInfo appProcess :
                        mActivityManager.getRunningAppProcesses()) {
                    if (appProcess.pid == pid) {
                        return appProcess.processName;
                    }
                }
            }
        } catch (Exception e) {}

        return getProcessCmdline();
    }

    public static boolean isTopActivity(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is requested; a null or empty list gives false.
        List<ActivityManager.RunningTaskInfo> runningTask = activityManager.getRunningTasks(1);
        if (runningTask != null && runningTask.size() != 0) {
            try {
                // A task without a topActivity throws here, which is caught and reported as false.
                return packageName.equals(runningTask.get(0).topActivity.getPackageName());
            } catch (Exception e) {
                LogUtils2.logError(TAG, e);
                return false;
            }
        } else {
            return false;
        }
    }

    public static boolean isShortcutAdded(Context context) {
        // If the label lookup fails, appTitle becomes null and is still used as the selection
        // argument.
        String appTitle = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo =
                    packageManager.getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA);
            appTitle = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            appTitle = null;
        }
        // Queries the favorites table of the stock launcher2 provider by title; where that
        // provider is absent the cursor may be null, giving false.
        Uri uri = Uri.parse("content://com.android.launcher2.settings/favorites?notify=true");

        Cursor cursor =
                context.getContentResolver()
                        .query(uri, null, "title=?", new String[] {appTitle}, null);

        // The cursor is closed after counting.
        boolean added = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return added;
    }

    public static boolean isSystemPackage(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        return isSystemApp(context.getPackageManager(), packageName);
    }

    public static boolean uninstallPackage(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return false;
        }

        // Builds a package: URI so ACTION_DELETE targets the named package.
        Intent intent =
                new Intent(
                        Intent.ACTION_DELETE,
                        Uri.parse(
                                new StringBuilder(32)
                                        .append("package:")
                                        .append(packageName)
                                        .toString()));
        // Starting an activity from a non-Activity context without NEW_TASK throws, so the flag
        // lets any context be used.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    public static boolean isCurrentAppSystem(Context context) {
        if (context == null) {
            return false;
        }
        return isSystemPackage(context, context.getPackageName());
    }
}
