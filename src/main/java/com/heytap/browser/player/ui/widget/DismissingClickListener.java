/*
 * Wraps another dialog ClickListener so that either button first hides the dialog and then
 * forwards the click. The wrapped listener is then cleared, so later clicks only hide the dialog
 * until setListener supplies a new one.
 */
package com.heytap.browser.player.ui.widget;

public class DismissingClickListener implements DialogView.ClickListener {

    private final DialogView dialogView;
    private DialogView.ClickListener listener;

    public DismissingClickListener(DialogView dialogView, DialogView.ClickListener listener) {
        this.dialogView = dialogView;
        this.listener = listener;
    }

    @Override
    public void onNegativeClick() {
        hideDialog();
        // Reads the field once so the null check and the call use the same listener.
        DialogView.ClickListener listener = this.listener;
        if (listener != null) {
            listener.onNegativeClick();
        }
        // Cleared only after the callback returns.
        this.listener = null;
    }

    @Override
    public void onPositiveClick() {
        hideDialog();
        DialogView.ClickListener listener = this.listener;
        if (listener != null) {
            listener.onPositiveClick();
        }
        this.listener = null;
    }

    private void hideDialog() {
        dialogView.hide();
    }

    public void setListener(DialogView.ClickListener listener) {
        this.listener = listener;
    }
}
