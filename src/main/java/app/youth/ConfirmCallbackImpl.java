/*
 * Handles the password check result for the dialog held by ConfirmClickListener. On success it
 * shows the closed tip and, if that dialog is still showing, clears focus, hides the keyboard and
 * dismisses it. On failure nothing happens, so the dialog stays open for another try.
 */
package app.youth;

import android.app.Dialog;

import app.toast2.ToastHelper;
import com.heytap.yoli.R;
import com.heytap.yoli.component.utils.InputMethodUtils;

public class ConfirmCallbackImpl implements PreventDrownChecker.VerifyCallback{
    public final ConfirmClickListener owner;
    public ConfirmCallbackImpl(ConfirmClickListener owner) {
        this.owner = owner;
    }
    @Override
    public void onResult(boolean success) {
        if (success) {
            ToastHelper.showResToast(owner.activity, R.string.ym_teeny_closed_tip, 0);
            Dialog dialog = owner.dialog;
            if(dialog != null && dialog.isShowing()){
                owner.passwordInput.clearFocus();
                InputMethodUtils.hideKeyboard(owner.activity, owner.passwordInput.getWindowToken());
                owner.dialog.dismiss();
            }
        }
    }
}
