package com.heytap.common.utils.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short or long toasts from text or a string resource.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Context context, CharSequence text, boolean isShort) {
        ToastEx.makeText(context, text, isShort ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, int resId, boolean isShort) {
        if (context == null) {
            return;
        }
        showToast(context, context.getText(resId), isShort);
    }

    public static void showToast(Context context, CharSequence text) {
        showToast(context, text, true);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, resId, true);
    }
}
