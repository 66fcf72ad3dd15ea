/*
 * Loads the TBL web core in one of three modes and publishes it through a two-step static handoff.
 * createCore builds a pending wrapper, chooses shared, copied or downloaded loading from
 * CoreConfig, and returns the resulting status code. initCore then promotes that pending wrapper
 * to the instance that getInstance returns. Copied and downloaded loading both pass through
 * checkVersion, which compares the configured core version with the version read by reflection and
 * with the SDK's own version.
 */
package tbl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Method;

public class CoreWrapper {
    private static final String TAG = "TBLSdk.CoreWrapper";

    @SuppressLint("StaticFieldLeak")
    public static CoreWrapper pendingInstance = null;

    @SuppressLint("StaticFieldLeak")
    public static CoreWrapper instance = null;

    /**
     * Stays 0 until a load method runs and is set to 1 on success; failures record 9 (reflected
     * version differs), 8 (SDK newer than core), 16 (shared core unavailable) or 2 (version field
     * unreadable, which a later success can overwrite).
     */
    public int status = 0;

    /**
     * Throws once an instance has been published, so cores are created only before initCore;
     * repeated calls before then replace the pending wrapper.
     */
    public static int createCore() {
        LogUtil2.debug(TAG, "Try to get TBL core");
        if (instance != null) {
            throw new IllegalStateException("Get TBL Core failed!");
        }
        pendingInstance = new CoreWrapper();
        if (CoreConfig.useSharedCore()) {
            pendingInstance.loadSharedCore();
        } else if (CoreConfig.isCopiedMode()) {
            pendingInstance.loadCopiedCore();
        } else {
            pendingInstance.loadDownloadedCore();
        }

        return pendingInstance.status;

    }

    /**
     * Must follow createCore; it does not look at status, so a wrapper whose loading failed is
     * still published.
     */
    public static void initCore() {
        LogUtil2.debug(TAG, "Try to init core instance");
        if (pendingInstance == null) {
            throw new IllegalStateException("Init core instance failed!");
        }
        instance = pendingInstance;
        pendingInstance = null;
    }

    public final boolean checkVersion() {
        int selfSdkVersion = 200041;
        LogUtil2.info(TAG, "TBL SDK Version: " + selfSdkVersion);

        int currentCoreVersion = CoreConfig.getCoreVersion();
        LogUtil2.info(TAG, "TBL Core Version: " + currentCoreVersion);

        // An unreadable version comes back as 0, which isVersionSet treats as unset, so the
        // mismatch test is skipped; e.g. configured 200050 against reflected 200041 gives status
        // 9.
        int coreVersion = getCoreVersionCode();
        if (isVersionSet(coreVersion) && currentCoreVersion != coreVersion) {
            LogUtil2.error(TAG, "Library version mismatch with current used!!!");
            status = 9;
            return false;
        }

        // The numeric version is written only when it changed, while its string form is rewritten
        // on every check.
        if (PrefsStore.getSavedCoreVersion(AppContextHolder.getContext()) != currentCoreVersion) {
            PrefsStore.saveCoreVersion(AppContextHolder.getContext(), currentCoreVersion);
        }
        PrefsStore.saveCoreVersionName(AppContextHolder.getContext(), Integer.toString(currentCoreVersion));

        // With updates disabled the SDK-versus-core comparison below is skipped, so an older core
        // is accepted.
        if (CoreConfig.isCoreUpdateDisabled()) {
            LogUtil2.info(TAG, "TBL Core update disabled");
            return true;
        }

        // Fails only when the SDK is newer: SDK 200041 against core 200030 sets 8, while core
        // 200050 passes.
        if (CoreConfig.isCoreVersionCheckEnabled() && isVersionSet(selfSdkVersion)
                && isVersionSet(currentCoreVersion)
                && selfSdkVersion > currentCoreVersion) {
            LogUtil2.debug(TAG, "SDK and Core version mismatch, need fetch a new core!");
            status = 8;
            return false;
        }

        LogUtil2.info(TAG, "TBL core version check success");
        return true;
    }

    /**
     * Checks the core version and marks the core as loaded in copied mode.
     */
    public final boolean loadCopiedCore() {
        if (!checkVersion()) {
            return false;
        }
        LogUtil2.debug(TAG, "Running in copied mode");
        status = 1;
        return true;
    }

    /**
     * Checks the core version and marks the core as loaded in downloaded mode.
     */
    public final boolean loadDownloadedCore() {
        if (!checkVersion()) {
            return false;
        }
        LogUtil2.debug(TAG, "Running in downloaded mode");
        status = 1;
        return true;
    }

    /**
     * Registers the shared core package's code and resource paths as WebView asset paths.
     */
    public final boolean loadSharedCore() {
        try {
            Class tblresUtis = ClassLoaderUtil.loadClass("com.heytap.tbl.chromium.TBLResourcesUtils");

            if (tblresUtis == null) {
                LogUtil2.error(TAG, "Not found class TBLShareUtils!");
                status = 16;
                return false;
            }

            Context context = AppContextHolder.getContext();
            PackageManager tblcorepkgMgr = context.getPackageManager();
            PackageInfo tblcorepkgInfo = tblcorepkgMgr.getPackageInfo("com.test.tbl.core", 0);
            ApplicationInfo tblcoreapp = tblcorepkgInfo.applicationInfo;
            String codePath = tblcoreapp.sourceDir;
            // The resource APK sits in the core package's native library directory under the name
            // toNativeLibName produces.
            String resPath = PrefsStore.joinPath(tblcoreapp.nativeLibraryDir, PrefsStore.toNativeLibName("tbl_webview_res.apk"));

            Method addAssetPath = ReflectUtil2.findMethod(tblresUtis, "addTBLWebViewAssetPath", Context.class, String.class);
            // Code path is registered before the resource path; any failure here or in the package
            // lookup above falls into the catch and sets 16.
            addAssetPath.invoke(null, context, codePath);
            addAssetPath.invoke(null, context, resPath);

        } catch (Exception e) {
            LogUtil2.error(TAG, "TBL shared core not found: " + e.getLocalizedMessage());
            status = 16;
            return false;
        }
        LogUtil2.debug(TAG, "Running in shared mode");
        status = 1;
        return true;
    }


    /**
     * Returns 0 on any failure; a null or non-Integer field value raises a RuntimeException that
     * the catch turns into 0 with status 2.
     */
    public final int getCoreVersionCode() {
        try {
            Class tblCoreVersion = ClassLoaderUtil.loadClass("com.heytap.tbl.chromium.TBLCoreVersion");

            if (tblCoreVersion != null) {
                return (Integer) ReflectUtil2.getFieldValue(tblCoreVersion, null, "TBLCORE_VERSION_CODE");
            } else {
                LogUtil2.error(TAG, "Not found class com.heytap.tbl.chromium.TBLCoreVersion");
                status = 2;
                return 0;
            }
        } catch (RuntimeException e) {
            LogUtil2.error(TAG, "getVersionCodeFromSo failed: " + e.getLocalizedMessage());
        }
        status = 2;
        return 0;
    }

    /**
     * get current running components instance
     */
    public static CoreWrapper getInstance() {
        return instance;
    }

    /**
     * Zero marks a version as unknown, so comparisons involving it are skipped.
     */
    public final boolean isVersionSet(int version) {
        return version != 0;
    }
}
