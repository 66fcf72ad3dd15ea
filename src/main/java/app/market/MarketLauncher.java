package app.market;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.marketconfig.MarketPackages;

/**
 * 调用市场
 */
public class MarketLauncher {
    public static boolean openInMarket(Context context, String packageName) {
        Uri marketUri = Uri.parse("market://details?id=" + packageName + "&caller=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        PackageManager pm = context.getPackageManager();
        int marketApplicationPackage = 0;

        try {
            pm.getApplicationInfo(MarketPackages.PRIMARY, 0);
            marketApplicationPackage = 1;
        } catch (PackageManager.NameNotFoundException primaryNotFound) {
            try {
                pm.getApplicationInfo(MarketPackages.SECONDARY, 0);
                marketApplicationPackage = 2;
            } catch (PackageManager.NameNotFoundException secondaryNotFound) {
                return false;
            }
        }

        if (2 == marketApplicationPackage) {
            intent.setPackage(MarketPackages.SECONDARY);
        } else {
            intent.setPackage(MarketPackages.PRIMARY);
        }

        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
