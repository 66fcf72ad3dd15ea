package com.rallerel.imgo.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Starts the SDK's pages. From an activity the page opens in its task; from any other context a
 * new task is asked for. Failures (no such activity) are logged, not thrown.
 */
public final class AppOpener {

    private static final String TAG = "AppOpener";
    private static volatile Context appContext;

    private AppOpener() {
    }

    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** The activity a context belongs to, unwrapping context wrappers; null if there is none. */
    public static Activity getActivityFromContext(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(Context context) {
        return getActivityFromContext(context);
    }

    public static boolean startActivity(Context context, Intent intent) {
        Context c = context != null ? context : appContext;
        if (c == null || intent == null) {
            return false;
        }
        if (getActivityFromContext(c) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            c.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            Log.w(TAG, "startActivity failed: " + e);
            return false;
        }
    }

    /** The view intent of a link, or null when no installed app can open it. */
    public static Intent resolveIntent(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            return intent.resolveActivity(context.getPackageManager()) != null ? intent : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Opens a link with the app that handles it. */
    public static boolean openUri(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        return startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean open(Activity activity, Intent intent) {
        return startActivity(activity, intent);
    }

    public static boolean openIntent(Activity activity, Intent intent) {
        return startActivity(activity, intent);
    }
}
