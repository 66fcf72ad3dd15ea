/*
 * Dialog button listener that, after the base handling, dismisses the manager's lifecycle dialog;
 * the negative button also runs DialogCancelHelper's cancel step.
 */
package com.cyvenor.ssp.apkDownload;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.b.BaseDialog;
import com.rallerel.imgo.util.DialogCancelHelper;

class DismissDialogListener extends BaseDialog.DialogDismissListener {
    /**
     * Must be assigned before any click, because both handlers dereference it.
     */
    public ApkDownloadManager manager;

    protected DismissDialogListener() {
        super(null);
    }

    @Override
    public void onPositiveClick() {
        super.onPositiveClick();
        manager.dismissDialog(ApkDownloadManager.getLifecycleHelper(manager));
    }

    @Override
    public void onNegativeClick() {
        super.onNegativeClick();
        manager.dismissDialog(ApkDownloadManager.getLifecycleHelper(manager));
        DialogCancelHelper.onCancel(BaseApplication.getContext());
    }
}
