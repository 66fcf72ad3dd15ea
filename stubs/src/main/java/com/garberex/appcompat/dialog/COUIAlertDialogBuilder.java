// Stand-in for the maker's UI widget library (com.garberex.appcompat): an alert dialog builder (an androidx AlertDialog.Builder).
package com.garberex.appcompat.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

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

    // The setters answer this builder's own type, so chains keep it.
    @Override
    public COUIAlertDialogBuilder setTitle(int titleId) { super.setTitle(titleId); return this; }

    @Override
    public COUIAlertDialogBuilder setTitle(CharSequence title) { super.setTitle(title); return this; }

    @Override
    public COUIAlertDialogBuilder setMessage(int messageId) { super.setMessage(messageId); return this; }

    @Override
    public COUIAlertDialogBuilder setMessage(CharSequence message) { super.setMessage(message); return this; }

    @Override
    public COUIAlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener); return this;
    }

    @Override
    public COUIAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(text, listener); return this;
    }

    /** The flag asks the maker's dialog to stress the button; the stand-in shows a plain one. */
    public COUIAlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener, boolean emphasize) {
        super.setPositiveButton(text, listener); return this;
    }

    @Override
    public COUIAlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener); return this;
    }

    @Override
    public COUIAlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(text, listener); return this;
    }

    @Override
    public COUIAlertDialogBuilder setCancelable(boolean cancelable) { super.setCancelable(cancelable); return this; }

    @Override
    public COUIAlertDialogBuilder setView(View view) { super.setView(view); return this; }
}
