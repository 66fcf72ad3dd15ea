/*
 * Asks a host package's content provider for file URIs and checks whether a package is installed.
 * checkHostShare probes with core_info, so a host counts as sharing only if its provider returns a
 * URI for that file.
 */
package tbl;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public class CopyUtils {

    public static Uri getFileUri(Context context, String packageName, String fileName){
        Uri uri = null;
        try {
            String authority = packageName + ".tblwebview.fileprovider";
            Bundle bundle = new Bundle();
            bundle.putString("authority", authority);
            bundle.putString("file_name", fileName);
            Bundle call = context.getContentResolver().call(Uri.parse("content://" + authority), "METHOD", null, bundle);
            if (call != null) {
                uri = (Uri) call.get("uri");
                LogUtil2.info("TBLSdk.CopyUtils", "Get the uri of file: " + fileName + ", is: " + uri);
            }
        } catch (Exception e) {
            // Any exception is logged and leaves the result null, whether it comes from an unknown
            // authority or from a reply whose value is not a Uri.
            LogUtil2.error("TBLSdk.CopyUtils", "getUriFromFile failed, package: " + packageName + ", error info: " + e.getLocalizedMessage());
        }
        return uri;
    }

    public static boolean checkHostShare(Context context, String packageName) {
        if (getFileUri(context, packageName, "core_info") == null) {
            LogUtil2.error("TBLSdk.CopyUtils", "checkHostShareInfo failed, package: " + packageName);
            return false;
        }
        LogUtil2.info("TBLSdk.CopyUtils", "checkHostShareInfo succeed, package: " + packageName);
        return true;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        ApplicationInfo applicationInfo = null;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, and that
            // exception is logged and gives false.
            applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil2.error("TBLSdk.CopyUtils", "getApplicationInfo failed: " + packageName);
        }
        if (applicationInfo != null) {
            installed = true;
        }
        return installed;
    }
}
