/*
 * Starts other apps, either by the launch intent of a package or by an action-based intent whose
 * extras come from a JSON object.
 */
package app.util5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.log3.Logs;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JumpHelper {

    private static final String TAG = "JumpHelper";

    /**
     * Launch the specified package name
     *
     * @param packageName
     *         application package name
     * @return Whether to start successfully
     */
    public static boolean launchPackage(Context context, String packageName) {
        try {
            // getLaunchIntentForPackage has no intent for an uninstalled package or one without a
            // launcher entry; any exception from here on is logged and reported as false.
            final Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logs.error(TAG, e);
            return false;
        }
    }

    public static void sendIntent(Context context, String action, String pkgName, JSONObject params) throws JSONException {
        if (null == context || TextUtils.isEmpty(action)) {
            return;
        }
        Intent intent = new Intent(action);
        if (!TextUtils.isEmpty(pkgName)) {
            intent.setPackage(pkgName);
        }
        if (null != params) {
            // Every value is put as a string through optString, so {"id":5} gives the extra "id" =
            // "5".
            Iterator<String> it = params.keys();
            while (it.hasNext()) {
                String key = it.next();
                intent.putExtra(key, params.optString(key));
            }
        }
        // A context that is not an Activity can only start activities with FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Unlike launchPackage, exceptions from startActivity reach the caller.
        context.startActivity(intent);
    }
}
