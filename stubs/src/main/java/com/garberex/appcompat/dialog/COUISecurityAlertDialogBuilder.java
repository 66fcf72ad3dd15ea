// Stand-in for the maker's UI widget library (com.garberex.appcompat): a security alert dialog: a message with an optional remember-choice check box.
package com.garberex.appcompat.dialog;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;

public class COUISecurityAlertDialogBuilder extends COUIAlertDialogBuilder {
    public interface OnSelectedListener {
        void onSelected(int whichButton, boolean isCheck);
    }

    public interface OnLinkTextClickListener {
        void onLinkTextClick();
    }

    private AlertDialog dialog;
    private boolean hasCheckBox;
    private boolean checkBoxChecked;
    private String checkBoxText;
    private OnSelectedListener onSelectedListener;
    private OnLinkTextClickListener onLinkTextClickListener;
    private CharSequence positiveString;
    private CharSequence negativeString;

    public COUISecurityAlertDialogBuilder(Context context) {
        super(context);
    }

    public COUISecurityAlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    public COUISecurityAlertDialogBuilder setHasCheckBox(boolean has) {
        hasCheckBox = has;
        return this;
    }

    public COUISecurityAlertDialogBuilder setChecked(boolean checked) {
        checkBoxChecked = checked;
        return this;
    }

    public COUISecurityAlertDialogBuilder setCheckBoxString(String text) {
        checkBoxText = text;
        return this;
    }

    public COUISecurityAlertDialogBuilder setCheckBoxString(int resId) {
        return setCheckBoxString(getContext().getString(resId));
    }

    /** Label of the positive button; the button is added by create(). */
    public COUISecurityAlertDialogBuilder setPositiveString(CharSequence text) {
        positiveString = text;
        return this;
    }

    /** Label of the negative button when create() adds it for the selected listener. */
    public COUISecurityAlertDialogBuilder setNegativeString(CharSequence text) {
        negativeString = text;
        return this;
    }

    public COUISecurityAlertDialogBuilder setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
        return this;
    }

    public COUISecurityAlertDialogBuilder setOnLinkTextClickListener(OnLinkTextClickListener listener) {
        onLinkTextClickListener = listener;
        return this;
    }

    public COUISecurityAlertDialogBuilder setStatementLinkString(int statementId, int linkId) {
        return this;
    }

    public COUISecurityAlertDialogBuilder setStatementLinkString(String statement, String link) {
        return this;
    }

    public COUISecurityAlertDialogBuilder setShowStatementText(boolean show) {
        return this;
    }

    @Override
    public AlertDialog create() {
        DialogInterface.OnClickListener click = (d, which) -> {
            if (onSelectedListener != null) {
                onSelectedListener.onSelected(which, checkBoxChecked);
            }
        };
        // Without a selected listener the caller's own buttons (set on the builder) stay.
        if (onSelectedListener != null) {
            if (positiveString != null) setPositiveButton(positiveString, click); else setPositiveButton(android.R.string.ok, click);
            if (negativeString != null) setNegativeButton(negativeString, click); else setNegativeButton(android.R.string.cancel, click);
        } else if (positiveString != null) {
            // The caller sets its own negative button and takes over the positive button's clicks.
            setPositiveButton(positiveString, null);
        }
        dialog = super.create();
        return dialog;
    }

    @Override
    public AlertDialog show() {
        AlertDialog d = create();
        d.show();
        return d;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public AlertDialog getDialog() { return dialog; }
}
