/*
 * Set as the verify dialog's positive-button listener after the dialog is shown, so a click does
 * not close the dialog by itself. It hands the password field to the verifier with a
 * ConfirmCallbackImpl, which reads this object's public fields to close the dialog after a
 * successful check.
 */
package app.youth;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garberex.appcompat.edittext.COUIEditText;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.yoli.component.extendskt.APIExtendKt;

public class ConfirmClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final PreventDrownChecker.PwdVerifier verifier;
    public final COUIEditText passwordInput;
    public final Activity activity;

    public ConfirmClickListener(AlertDialog dialog, PreventDrownChecker.PwdVerifier verifier, COUIEditText passwordInput, Activity activity) {
        this.dialog = dialog;
        this.verifier = verifier;
        this.passwordInput = passwordInput;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //需要点击后弹窗不难消失 因为校验结果需要返回之后才可以消失，这里不可以再dismiss弹窗
        Context context = dialog.getContext().getApplicationContext();
        // Without a network only a toast is shown and the verifier is never called; a null
        // verifier makes the click do nothing.
        if (!APIExtendKt.isNetworkConnected()) {
            ToastUtils.showToast(context, 2131889594,false);
        } else if (verifier != null) {
            verifier.onVerify(passwordInput, new ConfirmCallbackImpl(this));
        }
    }
}
