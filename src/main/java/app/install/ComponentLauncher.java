/*
 * Builds an explicit intent aimed at the package that PackageChecker.findInstalledPackage reports.
 * The action and MIME type come from PackageNames.get, and the appId string is parsed as the data
 * URI. Each start method asks the package manager which components match, pins the intent to the
 * first match and starts it. When nothing matches it returns false instead of starting, so callers
 * can react. The activity and service variants build the same intent and differ only in how they
 * query and start it.
 */
package app.install;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import java.util.List;

import codec.PackageNames;

public class ComponentLauncher {
    public static boolean startLaunchActivity(Context context, String appId) {
        Intent intent = new Intent();
        intent.setAction(PackageNames.get("Y29tLm9wcG8ubWFpbi5BQ1RJT05fTEFVTkNI"));
        // NEW_TASK is required when startActivity is called from a non-Activity context such as an
        // application or service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String packageName = PackageChecker.findInstalledPackage(context);
        intent.setPackage(packageName);
        intent.setDataAndType(Uri.parse(appId), PackageNames.get("b3Bwby9sYXVuY2g="));
        // Resolving first means a missing target package or component yields false instead of a
        // failed start; the flag value 32 is passed through as is.
        List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 32);
        if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
            return false;
        }

        // Only the first match is used, so if several components answer, the package manager's
        // ordering decides which one starts.
        ActivityInfo activityInfo = queryIntentActivities.get(0).activityInfo;
        ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
        intent.setComponent(componentName);
        // An Activity caller receives the outcome in onActivityResult under request code 1000; any
        // other context starts it without a result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1000);
        } else {
            context.startActivity(intent);
        }
        return true;
    }


    public static boolean startLaunchService(Context context, String appId) {
        Intent intent = new Intent();
        intent.setAction(PackageNames.get("Y29tLm9wcG8ubWFpbi5BQ1RJT05fTEFVTkNI"));
        String packageName = PackageChecker.findInstalledPackage(context);
        intent.setPackage(packageName);
        intent.setDataAndType(Uri.parse(appId), PackageNames.get("b3Bwby9sYXVuY2g="));
        List<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(intent, 32);
        if (queryIntentServices == null || queryIntentServices.size() <= 0) {
            return false;
        }

        // Same first-match rule as the activity path, applied to services.
        ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
        ComponentName componentName = new ComponentName(serviceInfo.packageName, serviceInfo.name);
        intent.setComponent(componentName);
        context.startService(intent);
        return true;
    }

    /**
     * Both null and "" count as empty; a string of spaces does not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
