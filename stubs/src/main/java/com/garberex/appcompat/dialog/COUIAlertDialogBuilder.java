// Stand-in for the maker's UI widget library (com.garberex.appcompat): an alert dialog builder (an androidx AlertDialog.Builder).
package com.garberex.appcompat.dialog;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;

public class COUIAlertDialogBuilder extends AlertDialog.Builder {
    private boolean blurBackground;

    public COUIAlertDialogBuilder(Context context) {
        super(context);
    }

    public COUIAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public COUIAlertDialogBuilder(Context context, int themeResId, int style) {
        super(context, themeResId);
    }

    public COUIAlertDialogBuilder setBlurBackgroundDrawable(boolean blur) {
        blurBackground = blur;
        return this;
    }

    public COUIAlertDialogBuilder setBlurBackgroundDrawable(boolean blur, com.garberex.appcompat.uiutil.AnimLevel level) {
        blurBackground = blur;
        return this;
    }

    public boolean isBlurBackgroundDrawable() { return blurBackground; }

    public COUIAlertDialogBuilder setWindowGravity(int gravity) {
        return this;
    }

    public COUIAlertDialogBuilder setWindowAnimStyle(int style) {
        return this;
    }

    public void updateViewAfterShown() {
    }
}
