/*
 * Static helpers that inspect installed packages. One decides from the store package's version
 * code and metadata whether the store flag is supported. The other checks whether the running app
 * is the package ApkInfoHelper reports, and caches that answer in a shared static field.
 * getSourceTag builds on that cached check to pick one of two source tags.
 */
package app.credit.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;

import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;

public class CreditHelper {

    /**
     * Null until isUcPackage first runs, then holds its answer for the life of the process; being
     * public and non-final, other code can also preset or reset it.
     */
    public static Boolean ucPackageFlag;
    public static boolean isSupportHeytapStore(Context context){
        PackageInfo appInfo = CreditSdkUtil.getStorePackageInfo(context);
        boolean ret = false;
        if (appInfo != null) {
            // getLongVersionCode exists only from API 28; older releases fall back to the int
            // versionCode field.
            long versionCode = Build.VERSION.SDK_INT >= 28 ? appInfo.getLongVersionCode() : appInfo.versionCode;
            // The order of the checks matters. On isOrange builds the metadata flag decides
            // whatever the version is. Otherwise, 83700 and above read the flag, 81305 to 83699
            // count as supported, and 81304 or lower stays false.
            if (UCRuntimeEnvironment.isOrange){
                Bundle metaData = ApkInfoHelper.getMetaData(context, appInfo.packageName);
                ret = metaData.getBoolean("support_heytap_store", false);
            } else if (versionCode >= 83700L){
                Bundle metaData = ApkInfoHelper.getMetaData(context, appInfo.packageName);
                ret = metaData.getBoolean("support_heytap_store", false);
            } else if (versionCode > 81304L) {
                ret = true;
            }
        } else {
            UCLogUtil.w("UcCreditSdk", "isSupportHeytapStore packageInfo == null");
        }
        return ret;
    }

    public static boolean isUcPackage(Context context){
        // Returns the cached answer, so the package comparison runs once per process unless the
        // field is reset.
        if(ucPackageFlag != null){
            return ucPackageFlag;
        }
        String packageName = context.getPackageName();
        // A null package name counts as no match.
        boolean matchUC = (packageName != null && packageName.equals(ApkInfoHelper.getUcPackage(context)));
        if (matchUC) {
            ucPackageFlag = true;
            UCLogUtil.i("CreditHelper", "sIsUcPackage = true");
        } else {
            ucPackageFlag = false;
            UCLogUtil.i("CreditHelper", "sIsUcPackage = false");
        }
        return ucPackageFlag;
    }

    public static String getSourceTag(Context context){
        // For example, an app whose package equals the one ApkInfoHelper reports gets UC_VIP, and
        // any other app gets UC_CREDIT.
        return isUcPackage(context) ? "UC_VIP" : "UC_CREDIT";
    }

}
