package com.heytap.longvideo.framework.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import app.AppContextHolder;

/**
 * Toasts of the film pages, shown with the application context from any thread. Only one toast
 * stands at a time: a new one replaces the one still showing, and {@link #cancelToast()} hides it.
 */
public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    private static Context context() {
        return AppContextHolder.getInstance().getAppContext();
    }

    private static CharSequence text(int resId) {
        Context context = context();
        if (context == null || resId == 0) {
            return null;
        }
        try {
            return context.getText(resId);
        } catch (Exception e) {
            return null;
        }
    }

    private static void show(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable r = () -> {
            Context context = context();
            if (context == null) {
                return;
            }
            if (sToast != null) {
                sToast.cancel();
            }
            sToast = Toast.makeText(context, text, duration);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    /** Hides the toast that is showing, if any. */
    public static void cancelToast() {
        MAIN.post(() -> {
            if (sToast != null) {
                sToast.cancel();
                sToast = null;
            }
        });
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(int resId) {
        show(text(resId), Toast.LENGTH_LONG);
    }

    public static void showLongToast(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(int resId) {
        show(text(resId), Toast.LENGTH_LONG);
    }

    public static void showErrorToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    /** The toast shown when the service is not offered in the user's region. */
    public static void showOverseaToast(int resId) {
        show(text(resId), Toast.LENGTH_LONG);
    }

    public static void showText(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showTextToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToastText(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToastMessage(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showToastById(int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastRes(int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    public static void toast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void toastRes(int resId) {
        show(text(resId), Toast.LENGTH_SHORT);
    }

    public static void toastText(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }
}
