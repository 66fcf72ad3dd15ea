/*
 * Shows a message dialog from DialogParams through a COUI alert builder in the requested day or
 * night theme, and keeps at most one such dialog. show dismisses the previous dialog before
 * building the next, and onModeChanged closes the dialog when the theme no longer matches.
 */
package com.ixtavio.ca.ui.ca.apiimpl.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ixtavio.ca.core.innerapi.provider.AbsMsgDialog;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ui.ca.api.util.CaUiUtilities;
import com.ixtavio.ca.ui.common.util.ViewUtilities;
import com.ixtavio.cmn.an.logan.LogTool;

public class AlertMsgDialog extends AbsMsgDialog {

    public final Context context;
    public AlertMsgDialog(Context context) {
        this.context = context;
    }

    private AlertDialog dialog;
    private boolean nightMode;

    @Override
    public void onModeChanged(boolean nightMode) {
        // The mismatched dialog is only dismissed. nightMode is not updated and no new dialog is
        // shown; the next show call does both.
        if (this.nightMode != nightMode) {
            ViewUtilities.dismissDialog(this.dialog);
        }
    }

    @Override
    public void show(@NonNull AbsMsgDialog.DialogParams params) {
        nightMode = params.isNightMode;
        // Any earlier dialog is dismissed first, so repeated show calls never stack dialogs.
        ViewUtilities.dismissDialog(dialog);
        // If building or showing fails, the error is logged and the field keeps the previous,
        // already dismissed dialog.
        try {
            this.dialog = CaUiUtilities.createCOUIAlertDialogBuilder(this.context, nightMode)
                    .setTitle(params.title)
                    .setMessage(params.message)
                    .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                    .setNegativeButton(params.negativeButtonText, params.negativeButtonListener)
                    .setNeutralButton(params.neutralButtonText, params.neutralButtonListener)
                    .show();
        } catch (Throwable e) {
            LogTool.w("MsgDialog", "show: " + FeedUtilities.getExceptionMessage(e));
        }
        // This runs after the dialog is shown, stopping the system from darkening a dialog that is
        // already themed for the chosen mode. For a null dialog it does nothing.
        CaUiUtilities.disableForceDark(this.dialog);
    }

}
