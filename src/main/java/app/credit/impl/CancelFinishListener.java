/*
 * Closes the sign-in activity whenever the dialog it is attached to is cancelled, for example by
 * the back key.
 */
package app.credit.impl;

import android.content.DialogInterface;

import com.platform.usercenter.credits.ui.CreditSignMainActivity;

public class CancelFinishListener implements DialogInterface.OnCancelListener {

    public final CreditSignMainActivity activity;

    public CancelFinishListener(CreditSignMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
