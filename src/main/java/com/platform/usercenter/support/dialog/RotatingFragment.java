/*
 * Loading dialog fragment whose title string resource and cancelability are stored as arguments by
 * newInstance and read back when onCreateDialog builds the dialog.
 */
package com.platform.usercenter.support.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.support.appcompat.R;

/**
 * 旋转加载弹框
 *
 */
public class RotatingFragment extends DialogFragment {
    public final static String TAG = RotatingFragment.class.getSimpleName();
    private final static String TITLE = "title";
    private final static String IS_CANCEL = "isCancel";

    /**
     * title is a string resource id, not text; both values survive fragment recreation through the
     * arguments bundle.
     */
    public static RotatingFragment newInstance(int title, boolean isCancel) {
        Bundle bundle = new Bundle();
        RotatingFragment fragment = new RotatingFragment();
        bundle.putInt(TITLE, title);
        bundle.putBoolean(IS_CANCEL, isCancel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        boolean isCancel = requireArguments().getBoolean(IS_CANCEL, false);
        // Cancelability is set on both the fragment and the built dialog so they agree; a missing
        // argument means not cancelable.
        setCancelable(isCancel);
        // The cancel listener only dismisses, so cancelling closes the dialog without any other
        // callback.
        AppCompatDialog builder = new COUIAlertDialogBuilder(requireContext(), R.style.COUIAlertDialog_Rotating)
                .setOnCancelListener(DialogInterface::dismiss)
                .setCancelable(isCancel)
                .create();
        if (getArguments() != null) {
            builder.setTitle(requireArguments().getInt(TITLE));
        }
        return builder;
    }

}
