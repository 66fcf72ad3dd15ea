/*
 * Keeps the application Context in a static field set by setApplication and offers checks on
 * process names by their text after a colon. getProcessName and ClassLoaderUtil read that field,
 * so setApplication has to run before them.
 */
package tbl;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import plugin.ClassLoaderPatcher;
import com.heytap.browser.tools.util.ProcessUtils;

public class AppContextHolder {
    private static Context appContext;

    /**
     * Returns false both when ClassLoaderPatcher.patch reports failure and when it throws. The
     * exception is logged, not rethrown.
     */
    public static boolean hookClassLoader(Application application) {
        boolean patched = false;
        try {
            patched = ClassLoaderPatcher.patch(application);
            if (!patched) {
                LogUtil2.error("TBLSdk.ContextUtils", "PatchClassLoaderUtils patch failed!");
            }
        } catch (Exception e) {
            LogUtil2.error("TBLSdk.ContextUtils", "hookClassLoader exception, " + e);
        }
        return patched;
    }

    public static void setApplication(Application application) {
        LogUtil2.info("TBLSdk.ContextUtils", "setApplication: " + application);
        setContext(application);
    }

    public static boolean isPrivilegedProcess(String processName) {
        return processName != null && (processName.contains(":tbl_privileged_process") || processName.contains(":tbl_sandboxed_process"));
    }

    public static Context getContext() {
        return appContext;
    }

    public static boolean isDebuggable(Context context) {
        // Flag value 2 is ApplicationInfo.FLAG_DEBUGGABLE, and a null context returns false.
        return context != null && (context.getApplicationInfo().flags & 2) != 0;
    }

    public static boolean isLauncherProcess(String processName) {
        return processName != null && processName.contains(":Launcher");
    }

    public static String getProcessName() {
        return ProcessUtils.getProcessName(appContext);
    }

    private static void setContext(Context context) {
        appContext = context;
    }

    public static boolean isMainProcess(String processName) {
        // A name with no colon, such as com.example.app rather than com.example.app:remote, counts
        // as the main process, and null returns false.
        return processName != null && !processName.contains(":");
    }

    /**
     * Returns true only for null or empty text, so whitespace-only text does not count as blank.
     */
    public static boolean isBlank(String text) {
        return TextUtils.isEmpty(text);
    }
}
