package app.analytics.scene;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.oplus.dcc.internal.biz.scenetouch.proto.entity.SimpleNotificationMessage;
import com.oplus.dcc.internal.biz.scenetouch.push.SceneTouchConstants;
import com.oplus.dcc.internal.common.utils.AppLogger;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The jumps a tapped scene-touch notification makes, by click-action type
 * ({@link SceneTouchConstants.ActionType}): the app's launch page (0), an activity of the app (1),
 * a url (2), a page the app binds to an intent action (4) or a scheme (5). The action parameters
 * are a JSON object whose keys go into the intent as string extras. Each open returns whether an
 * activity was started; the check methods say whether a jump of that kind would find its page.
 */
public final class ThirdPartyJumpUtils {

    private static final String TAG = "ThirdPartyJumpUtils";

    private ThirdPartyJumpUtils() {
    }

    /**
     * Whether packageName is installed; with requireEnabled, it must also be enabled.
     */
    public static boolean isAppInstalled(Context context, String packageName, boolean requireEnabled) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            return !requireEnabled || info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the message's own click action would find its page. */
    public static boolean checkMessageAction(Context context, SimpleNotificationMessage message) {
        return message != null && checkActionValid(context, message.getAppPackageName(),
                message.getClickActionType(), message.getClickActionActivity(), message.getClickActionUrl());
    }

    /** Whether a jump of actionType with these targets would find an activity to start. */
    public static boolean checkActionValid(Context context, String packageName, int actionType,
            String activity, String url) {
        if (context == null) {
            return false;
        }
        Intent intent = buildIntent(context, actionType, packageName, activity, url);
        return intent != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static boolean launchApp(Context context, String packageName, String actionParameters) {
        return start(context, buildIntent(context, SceneTouchConstants.ActionType.ACTION_TYPE_NONE,
                packageName, null, null), actionParameters);
    }

    public static boolean openInnerActivity(Context context, String packageName, String activity,
            String actionParameters) {
        return start(context, buildIntent(context, SceneTouchConstants.ActionType.ACTION_TYPE_INNER,
                packageName, activity, null), actionParameters);
    }

    public static boolean openUrl(Context context, String url, String actionParameters) {
        return start(context, buildIntent(context, SceneTouchConstants.ActionType.ACTION_TYPE_URL,
                null, null, url), actionParameters);
    }

    public static boolean openSpecialActivity(Context context, String packageName, String action,
            String actionParameters) {
        return start(context, buildIntent(context, SceneTouchConstants.ActionType.ACTION_TYPE_SPECIAL_ACTIVITY,
                packageName, action, null), actionParameters);
    }

    public static boolean openScheme(Context context, String packageName, String url, String actionParameters) {
        return start(context, buildIntent(context, SceneTouchConstants.ActionType.ACTION_TYPE_SCHEME,
                packageName, null, url), actionParameters);
    }

    private static Intent buildIntent(Context context, int actionType, String packageName, String activity,
            String url) {
        if (context == null) {
            return null;
        }
        switch (actionType) {
            case SceneTouchConstants.ActionType.ACTION_TYPE_NONE:
                return TextUtils.isEmpty(packageName) ? null
                        : context.getPackageManager().getLaunchIntentForPackage(packageName);
            case SceneTouchConstants.ActionType.ACTION_TYPE_INNER:
                if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(activity)) {
                    return null;
                }
                return new Intent().setComponent(new ComponentName(packageName, activity));
            case SceneTouchConstants.ActionType.ACTION_TYPE_URL:
                return TextUtils.isEmpty(url) ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            case SceneTouchConstants.ActionType.ACTION_TYPE_SPECIAL_ACTIVITY:
                if (TextUtils.isEmpty(activity)) {
                    return null;
                }
                Intent bound = new Intent(activity);
                if (!TextUtils.isEmpty(packageName)) {
                    bound.setPackage(packageName);
                }
                return bound;
            case SceneTouchConstants.ActionType.ACTION_TYPE_SCHEME:
                if (TextUtils.isEmpty(url)) {
                    return null;
                }
                Intent scheme = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (!TextUtils.isEmpty(packageName)) {
                    scheme.setPackage(packageName);
                }
                return scheme;
            default:
                return null;
        }
    }

    private static boolean start(Context context, Intent intent, String actionParameters) {
        if (context == null || intent == null) {
            return false;
        }
        putParameters(intent, actionParameters);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            AppLogger.e(TAG, "start " + intent + " failed: " + e);
            return false;
        }
    }

    private static void putParameters(Intent intent, String actionParameters) {
        if (TextUtils.isEmpty(actionParameters)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(actionParameters);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                intent.putExtra(key, json.optString(key));
            }
        } catch (Exception e) {
            AppLogger.e(TAG, "bad action parameters: " + e);
        }
    }
}
