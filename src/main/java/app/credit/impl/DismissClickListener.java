/*
 * Dismisses the dialog when any of its buttons is clicked; the activity passed in is not kept.
 */
package app.credit.impl;

import android.content.DialogInterface;

import com.platform.usercenter.credits.ui.CreditSignMainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(CreditSignMainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
