/*
 * Starts a component of the package returned by PackageNames.getTargetPackage, using an intent
 * that carries the caller's URI string as data. The intent's action and MIME type come from
 * PackageNames.decode. Both launch methods ask the PackageManager for matching components, take
 * the first match and start it with an explicit ComponentName. They return true after starting it
 * and false when nothing resolves.
 */
package app.install;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import app.util.PackageNames;

import java.util.List;

public class IntentLauncher {

    /**
     * Launches the first activity that resolves the launch intent for the given data.
     *
     * @return launch success or not
     */
    public static boolean launchActivity(Context context, String data) {
        Intent intent = new Intent();
        intent.setAction(PackageNames.decode("Y29tLm9wcG8ubWFpbi5BQ1RJT05fTEFVTkNI"));
        // NEW_TASK lets the activity start from a non-Activity context such as an application or
        // service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(PackageNames.getTargetPackage());
        intent.setDataAndType(Uri.parse(data), PackageNames.decode("b3Bwby9sYXVuY2g="));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 32);
        if (infos != null && infos.size() > 0) {
            // When several components match, only the first in the order returned by the
            // PackageManager is launched.
            ActivityInfo activityInfo = infos.get(0).activityInfo;
            ComponentName componentName = new ComponentName(activityInfo.packageName, activityInfo.name);
            // Copies the query intent so the launched intent keeps the action, package, data and
            // type while gaining an explicit component.
            Intent launchIntent = new Intent(intent);
            launchIntent.setComponent(componentName);
            // From an Activity the launch uses request code 1000, so any result returns to that
            // Activity's onActivityResult; other contexts start it without expecting a result.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(launchIntent, 1000);
            } else {
                context.startActivity(launchIntent);
            }
            return true;
        }
        return false;
    }

    /**
     * Resolves services with the same action, package, data and type as launchActivity, but sets
     * no NEW_TASK flag because services have no task stack.
     */
    public static boolean launchService(Context context, String data) {
        Intent intent = new Intent();
        intent.setAction(PackageNames.decode("Y29tLm9wcG8ubWFpbi5BQ1RJT05fTEFVTkNI"));
        intent.setPackage(PackageNames.getTargetPackage());
        intent.setDataAndType(Uri.parse(data), PackageNames.decode("b3Bwby9sYXVuY2g="));
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentServices(intent, 32);
        if (infos != null && infos.size() > 0) {
            ServiceInfo serviceInfo = infos.get(0).serviceInfo;
            ComponentName componentName = new ComponentName(serviceInfo.packageName, serviceInfo.name);
            Intent launchIntent = new Intent(intent);
            launchIntent.setComponent(componentName);
            context.startService(launchIntent);
            return true;
        }
        return false;
    }

    /**
     * True for null or a zero-length string; a string of only whitespace counts as non-empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
