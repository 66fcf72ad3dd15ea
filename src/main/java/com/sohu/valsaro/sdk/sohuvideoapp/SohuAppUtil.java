package com.sohu.valsaro.sdk.sohuvideoapp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.sohu.sohuvideo.sdk.config.ContextManager;
import com.sohu.sohuvideo.sdk.net.protocol.SohuVersionProtocol;
import com.sohu.valsaro.sdk.net.entity.SohuVersion;
import com.sohu.valsaro.sdk.util.LogManager;

import java.io.File;

/**
 * The partner video app that plays the limited episodes (it opens the valsaro:// links): whether
 * it is installed, its apk as SohuApkDownloadUtil leaves it in this app's storage, where to
 * download it, and its install.
 */
public class SohuAppUtil {

    private static final String TAG = "SohuAppUtil";

    /** The partner app's package: the root of the SDK's own packages (com.sohu.sohuvideo.sdk, .api). */
    public static final String PACKAGE_NAME = "com.sohu.sohuvideo";

    /** The name SohuApkDownloadUtil gives the finished download. */
    private static final String APK_FILE_NAME = "sohu_video.apk";

    /** The file provider that hands the apk to the installer (the authority AppUtils2.installApk names). */
    private static final String PROVIDER_SUFFIX = ".sohu.valsaro.provider";

    private SohuAppUtil() {
    }

    /** Whether the partner app is installed. */
    public static boolean isValsaRoExist() {
        Context context = ContextManager.getAppContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The folder the apk is downloaded to: this app's own download folder. */
    public static String getAPKFileDirPath() {
        Context context = ContextManager.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        return dir.getAbsolutePath();
    }

    /** Whether a finished download of the apk is there. */
    public static boolean checkSohuApkFileExist() {
        if (ContextManager.getAppContext() == null) {
            return false;
        }
        File apk = new File(getAPKFileDirPath(), APK_FILE_NAME);
        return apk.isFile() && apk.length() > 0;
    }

    /**
     * The partner app's download address and its version, asked of the SDK's server; null when
     * there is no answer or it names no address.
     */
    public static String[] getDownloadUrlAndVersion() {
        Context context = ContextManager.getAppContext();
        if (context == null) {
            return null;
        }
        SohuVersion version = new SohuVersionProtocol().request(context);
        if (version == null || TextUtils.isEmpty(version.getUpdateurl())) {
            LogManager.w(TAG, "getDownloadUrlAndVersion(), no download address");
            return null;
        }
        return new String[]{version.getUpdateurl(), version.getLatestver()};
    }

    /** Hands the downloaded apk to the system installer; nothing when it is not there. */
    public static void installApk() {
        Context context = ContextManager.getAppContext();
        if (context == null || !checkSohuApkFileExist()) {
            return;
        }
        File apk = new File(getAPKFileDirPath(), APK_FILE_NAME);
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + PROVIDER_SUFFIX, apk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            LogManager.e(TAG, "installApk()", e);
        }
    }
}
