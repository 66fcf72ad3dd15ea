/*
 * Wraps DialogView with three ways to show a message dialog, each setting the title, button texts
 * and click listener before show(), and drops the listener when hidden.
 */
package com.heytap.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.heytap.browser.player.ui.widget.DialogView;

/**
 * 播放器错误提示对话框
 */
public  class ErrorView extends DialogView {

    public ErrorView(Context context) {
        super(context);
        init();
    }
    public ErrorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * Shows a cancel-only dialog with an error code; the positive button text is cleared.
     */
    public void showErrorDialog(String tips, String cancelText, String errorCode, ClickListener onClickListener) {
        setTitle(tips);
        setNegativeText(cancelText);
        setErrorCode(errorCode);
        setPositiveText(null);
        setClickListener(onClickListener);
        show();
    }

    /**
     * Shows a confirm-only dialog; the error code is left as an earlier call set it.
     */
    public void showPositiveDialog(String tips, String confirmText, ClickListener onClickListener) {
        setTitle(tips);
        setPositiveText(confirmText);
        setNegativeText(null);
        setClickListener(onClickListener);
        show();
    }

    @Override
    public void hide() {
        // Because the listener is dropped on hide, every show method must pass its listener again.
        super.hide();
        setClickListener(null);
    }

    public void showDialog(String tips, String confirmText, String cancelText, ClickListener onClickListener) {
        setTitle(tips);
        setPositiveText(confirmText);
        setNegativeText(cancelText);
        setClickListener(onClickListener);
        show();
    }

}
