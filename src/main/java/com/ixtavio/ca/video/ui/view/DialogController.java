/*
 * Holds a weak reference to one dialog inside a lazily created singleton and dismisses that dialog
 * on request.
 */
package com.ixtavio.ca.video.ui.view;

import android.app.Dialog;

import com.ixtavio.cmn.an.logan.LogTool;

import java.lang.ref.WeakReference;

public class DialogController {

    private static volatile DialogController instance;

    /**
     * Double-checked locking on the volatile field creates exactly one instance, even when threads
     * race on the first call.
     */
    public static DialogController getInstance() {
        if (instance == null) {
            synchronized (DialogController.class) {
                if (instance == null) {
                    instance = new DialogController();
                }
            }
        }
        return instance;
    }

    /**
     * Held weakly so the controller never keeps a dialog, or the activity behind it, reachable.
     */
    private WeakReference<Dialog> dialogRef;

    private DialogController() {

    }

    /**
     * Dismisses only a dialog that is still referenced and showing, then clears the reference; any
     * exception is swallowed.
     */
    public void dismissDialog() {
        if (dialogRef != null) {
            Dialog dialog = dialogRef.get();
            try {
                LogTool.d("DialogController", "dismissDialog: " + dialog);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialogRef.clear();
            } catch (Throwable t) {
            }
        }
    }
}
