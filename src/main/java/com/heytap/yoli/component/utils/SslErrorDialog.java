/*
 * Shows one non-cancelable dialog at a time asking whether to continue past a WebView SSL error,
 * and passes the user's choice to the SslErrorHandler. The single shared instance remembers the
 * last dialog through a weak reference, so a second error does not stack another dialog on top.
 */
package com.heytap.yoli.component.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import androidx.appcompat.app.AlertDialog;

import com.heytap.yoli.component.R;
import com.heytap.yoli.component.view.AlertDialogHelper;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * @description ssl error dialog
 */
public class SslErrorDialog {

    public static volatile SslErrorDialog INSTANCE = null;
    private WeakReference<AlertDialog> dialogRef;

    /**
     * Double-checked locking; the volatile field makes the instance written inside the lock
     * visible to threads that read it without locking.
     */
    public static SslErrorDialog getInstance() {
        if (INSTANCE == null) {
            synchronized (SslErrorDialog.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SslErrorDialog();
                }
            }
        }
        return INSTANCE;
    }

    private SslErrorDialog() {
    }

    /**
     * Returns Unit.INSTANCE because the builder callback is a Kotlin function returning Unit.
     */
    private static Unit buildDialog(SslErrorHandler sslErrorHandler, DialogHelper.Params builder) {
        // setCancelable(false) stops back or outside taps from closing the dialog, so it closes
        // only through the two buttons, each of which resolves the handler before dismissing.
        builder
                .setTitleRes(R.string.ssl_error_title)
                .setPositiveButtonRes(R.string.proceed, (dialog, which) -> onProceedClick(sslErrorHandler, dialog, which))
                .setNegativeButtonRes(R.string.cancel, (dialog, which) -> onCancelClick(sslErrorHandler, dialog, which))
                .setCancelable(false);

        return Unit.INSTANCE;
    }

    private static void onCancelClick(SslErrorHandler sslErrorHandler, DialogInterface dialog, int which) {
        sslErrorHandler.cancel();
        dialog.dismiss();
    }

    private static void onProceedClick(SslErrorHandler sslErrorHandler, DialogInterface dialog, int which) {
        sslErrorHandler.proceed();
        dialog.dismiss();
    }

    public void show(Activity activity, SslErrorHandler sslErrorHandler) {
        // With no usable activity, the error is resolved at once by cancelling.
        if (activity == null || activity.isFinishing()) {
            sslErrorHandler.cancel();
            return;
        }

        if (dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing()) {
            return;
        }


        AlertDialog dialog =
                DialogHelper.Companion.build((builder) -> buildDialog(sslErrorHandler, builder)).createAlertDialog(activity);
        dialog.show();
        AlertDialogHelper.setActionButtonColors(dialog);

        // The weak reference does not keep the dialog alive. Once it is cleared, the check above
        // counts it as no dialog showing.
        dialogRef = new WeakReference<>(dialog);
    }
}
