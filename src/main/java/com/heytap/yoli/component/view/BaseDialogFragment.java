package com.heytap.yoli.component.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the player's side and bottom dialogs: they size their window to {@link #dialogHeight}
 * and let the host hear when they close.
 */
public class BaseDialogFragment extends DialogFragment {

    /** Height of the dialog window in pixels (wrap content until a subclass or host sets it). */
    protected int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    @Nullable
    private DialogInterface.OnDismissListener onDismissListener;

    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        updateDialog(dialogHeight);
    }

    /** Resizes the window of a shown dialog to {@code height} pixels, and later ones too. */
    public void updateDialog(int height) {
        dialogHeight = height;
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.height = height;
        window.setAttributes(attributes);
    }
}
