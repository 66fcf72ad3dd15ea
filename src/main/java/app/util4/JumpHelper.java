package app.util4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.log3.Logs;

/**
 * 跳转逻辑
 */
public class JumpHelper {
    private static final String TAG = "JumpHelper";
    /**
     * 直接启动 pkg 的 logic
     *
     * @param context 启动activity时候需要
     * @param pkg     pkg
     * @return succ or fail
     */
    public static boolean launchPackage(Context context, String pkg) {
        try {
            PackageManager manager = context.getPackageManager();
            // getLaunchIntentForPackage returns null when the package has no launcher activity;
            // the exception that startActivity then throws is caught and logged, and the call
            // returns false.
            Intent intent = manager.getLaunchIntentForPackage(pkg);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logs.error(TAG, e);
            return false;
        }
    }

    /**
     * 第三方跳转
     * @param context 启动activity时候需要
     * @param action  intent action
     * @param pkg     目标包名, 可为空
     * @param params  作为 extra 放入 intent 的参数, 可为空
     */
	public static void startAction(Context context, String action, String pkg, JSONObject params) throws JSONException {
        if (context == null || TextUtils.isEmpty(action)) {
            return;
        }
        Intent intent = new Intent(action);
        if (!TextUtils.isEmpty(pkg)) {
            intent.setPackage(pkg);
        }
        if (params != null) {
            // Every value is put as a string through optString, so numbers and nested objects
            // arrive as their text form.
            Iterator<String> iterator = params.keys();
            while(iterator.hasNext()) {
                String key = iterator.next();
                String value = params.optString(key);
                intent.putExtra(key, value);
            }
        }

        // Starting from a non-activity context needs NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
       // Exceptions from startActivity, such as no matching activity, reach the caller.
       context.startActivity(intent);
    }
}
