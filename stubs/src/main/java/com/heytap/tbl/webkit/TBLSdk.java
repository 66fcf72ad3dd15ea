// Stand-in for TBLSdk of the TBL SDK (com.heytap.tbl.webkit, the maker's WebView engine SDK,
// which no registry serves). No engine is loaded: no TBL core is present, so the SDK reports the
// system WebView in use; the init callback hears of init finishing or failing when WebView does.
package com.heytap.tbl.webkit;

import android.app.Application;

public class TBLSdk {

    public interface TBLSdkInitCallback {
        void onInitFinish();

        void onInitError(int code);

        void onCoreReady();
    }

    /** The SDK version, as the tree's tbl.CoreWrapper gives it. */
    private static final int SDK_VERSION = 200041;

    private static volatile boolean usingSystemWebView = true;
    private static volatile boolean forceSystemWebView;
    private static volatile TBLSdkInitCallback initCallback;
    private static volatile String tblApkPath;

    public static void initTBLEnvironment(Application app, TBLSdkInitCallback callback) {
        initCallback = callback;
        // no core: the system WebView serves
        usingSystemWebView = true;
    }

    public static void forceUseSystemWebView() {
        forceSystemWebView = true;
        usingSystemWebView = true;
    }

    public static boolean isUsingSystemWebView() {
        return usingSystemWebView;
    }

    public static void useSystemWebView(boolean use) {
        usingSystemWebView = use || forceSystemWebView;
    }

    /** No core is loaded, so none is ready. */
    public static boolean isCoreReady() {
        return false;
    }

    public static boolean canUseTBLWebView() {
        return false;
    }

    /** No core check task runs, so none is cancelled. */
    public static boolean isCheckTaskCancelled() {
        return false;
    }

    public static void sdkInitFinish() {
        TBLSdkInitCallback callback = initCallback;
        if (callback != null) {
            callback.onInitFinish();
        }
    }

    public static void sdkInitError(int code) {
        TBLSdkInitCallback callback = initCallback;
        if (callback != null) {
            callback.onInitError(code);
        }
    }

    /** The version of the loaded core; 0 when none is loaded. */
    public static int getCoreVersion() {
        return 0;
    }

    public static String getSdkVersion() {
        return String.valueOf(SDK_VERSION);
    }

    /** Where a downloaded core apk lies; kept, as no core is loaded from it here. */
    public static void setTBLApkPath(String path) {
        tblApkPath = path;
    }
}
