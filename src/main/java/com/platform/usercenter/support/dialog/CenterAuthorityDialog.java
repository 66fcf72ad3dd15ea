/*
 * Centered alert used for permission prompts, with title and message from arguments and a positive
 * button bound to a listener held in a static field. newInstance must be used so that the
 * arguments and that listener are both set before the dialog is created. The back key reports
 * CENTER_AUTHORITY_DIALOG_BACK to the parent FragmentManager instead of clicking. The positive
 * button is restyled after the dialog is shown, and onDestroy clears the static listener only
 * while it still belongs to this instance.
 */
package com.platform.usercenter.support.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder;
import com.garberex.appcompat.version.COUIVersionUtil;
import com.platform.usercenter.support.util.ScreenAdapterUtil;
import com.support.appcompat.R;

/**
 * 处理中间权限弹框
 */
public class CenterAuthorityDialog extends DialogFragment {
    public final static String TAG = "CenterAuthorityDialog";
    //中间返回
    public final static String CENTER_AUTHORITY_DIALOG_BACK = "center_authority_dialog_back";

    private final static String AUTHORITY_TITLE = "authority_title";
    private final static String AUTHORITY_CONTENT = "authority_content";
    private final static String AUTHORITY_BUTTON = "authority_button";
    /**
     * The listener is static, so it is shared by all instances and replaced by each newInstance
     * call; it is kept across a configuration change and cleared when the dialog is destroyed for
     * good. After process recreation it may be null.
     */
    private static DialogInterface.OnClickListener mOnClickListener;
    /** The listener this instance was made with, so a later dialog's listener is not cleared. */
    private final DialogInterface.OnClickListener mOwnListener = mOnClickListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // isGridLeast8 only chooses the centered dialog style; both branches otherwise set the
        // same title, message and button.
        final boolean isNewUi = ScreenAdapterUtil.isGridLeast8(requireContext());
        AlertDialog dialog = isNewUi ? new COUIAlertDialogBuilder(requireContext(), R.style.COUIAlertDialog_Center)
                .setTitle(bundle.getString(AUTHORITY_TITLE))
                .setMessage(bundle.getString(AUTHORITY_CONTENT))
                .setPositiveButton(2131888252, mOnClickListener)
                .create()
                : new COUIAlertDialogBuilder(requireContext())
                .setTitle(bundle.getString(AUTHORITY_TITLE))
                .setMessage(bundle.getString(AUTHORITY_CONTENT))
                .setPositiveButton(2131888252, mOnClickListener)
                .create();

        //处理中间弹窗后退事件
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            // Only the key-up of back is handled; returning true consumes it, so the dialog's own
            // back handling does not also run and the parent receives an empty result instead.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP
                    && keyCode == KeyEvent.KEYCODE_BACK) {
                getParentFragmentManager().setFragmentResult(CENTER_AUTHORITY_DIALOG_BACK, Bundle.EMPTY);
                dialog.dismiss();
                return true;
            }
            return false;
        });

        // Shown before the lookup below because AlertDialog creates its button views when it is
        // shown.
        dialog.show();

        Button positiveBut = (Button) dialog.findViewById(android.R.id.button1);
        if (positiveBut != null) {
            positiveBut.setTextColor(0XFF39BF56);
            // Below OS version 12 the bold is faked on the paint; from 12 on a medium sans-serif
            // typeface is used.
            if (COUIVersionUtil.getOSVersionCode() < 12) {
                TextPaint tp = positiveBut.getPaint();
                tp.setFakeBoldText(true);
            } else {
                positiveBut.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            }

        }
        return dialog;
    }

    public static CenterAuthorityDialog newInstance(String content, DialogInterface.OnClickListener onClickListener) {
        return newInstance("", content, "", onClickListener);
    }

    public static CenterAuthorityDialog newInstance(String title, String content, String confirm, DialogInterface.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        CenterAuthorityDialog tipsDialog = new CenterAuthorityDialog();
        Bundle bundle = new Bundle();
        bundle.putString(AUTHORITY_TITLE, title);
        bundle.putString(AUTHORITY_CONTENT, content);
        bundle.putString(AUTHORITY_BUTTON, confirm);
        tipsDialog.setArguments(bundle);
        return tipsDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Example: dialogs A and then B are created; when A is destroyed, the static field holds
        // B's listener, so A leaves it alone. Only the dialog whose listener is still current
        // clears it, and never during a configuration change.
        if (mOnClickListener == mOwnListener
                && (getActivity() == null || !getActivity().isChangingConfigurations())) {
            mOnClickListener = null;
        }
    }

}
