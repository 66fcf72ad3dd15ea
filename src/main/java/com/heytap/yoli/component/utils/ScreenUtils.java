package com.heytap.yoli.component.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import androidx.annotation.StringRes;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.heytap.common.utils.toast.ToastEx;

/**
 * Screen sizes, immersive (system bars hidden) windows, and the copy/share actions of the share
 * dialogs.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width of the app's display area. */
    public static int getScreenWidth(Context context) {
        return ActivityUtils.getAppScreenWidth(context);
    }

    /** Height of the app's display area. */
    public static int getScreenHeight(Context context) {
        return ActivityUtils.getAppScreenHeight(context);
    }

    public static int getAppScreenWidth(Context context) {
        return ActivityUtils.getAppScreenWidth(context);
    }

    public static int getAppScreenHeight(Context context) {
        return ActivityUtils.getAppScreenHeight(context);
    }

    /** Copies [text] to the clipboard and shows the [toastRes] message. */
    public static void copyToClipboard(Context context, String text, @StringRes int toastRes) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text == null ? "" : text));
        ToastEx.makeText(context.getApplicationContext(), toastRes).show();
    }

    /** Opens the system share sheet with [title] and [text] as plain text. */
    public static void shareText(Context context, String title, String text) {
        if (context == null) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (RuntimeException e) {
            // no app can take the text
        }
    }

    /** Hides the activity window's system bars again (after a dialog showed them). */
    public static void setImmersiveFlags(Activity activity) {
        if (activity != null) {
            hideSystemUi(activity.getWindow());
        }
    }

    /** Hides the status and navigation bars of [window]; an edge swipe shows them for a while. */
    public static void hideSystemUi(Window window) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decor);
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /** Lays [window] out under the system bars and hides them. */
    public static void setImmersiveMode(Window window) {
        if (window == null) {
            return;
        }
        WindowCompat.setDecorFitsSystemWindows(window, false);
        hideSystemUi(window);
    }
}
