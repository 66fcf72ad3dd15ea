package com.ixtavio.ca.core.api.params;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Lets the host app show the SDK's toasts in its own style.
 */
public interface ToastProvider {
    /** A plain toast; duration as in Toast (0 short, 1 long). */
    void showToast(Context context, String msg, int duration);

    /** A toast with an icon and an action button. */
    void showToast(Context context, Drawable drawable, String text, String btnText, View.OnClickListener onClickListener);
}
