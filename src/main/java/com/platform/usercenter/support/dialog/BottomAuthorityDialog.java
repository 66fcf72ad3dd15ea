/*
 * Bottom-sheet permission prompt whose title, content and button labels come from fragment
 * arguments set by newInstance. The buttons record a choice in mClickConfirm and dismiss the
 * sheet. That choice is reported once, as a fragment result under REQUEST_KEY on the parent
 * FragmentManager, when the fragment is destroyed, unless the activity is changing configuration.
 * Listeners read BUNDLE_KEY as a confirmed flag and BUNDLE_KEY_TYPE as 1, -1 or 0.
 */
package com.platform.usercenter.support.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garberex.appcompat.button.COUIButton;
import com.garberex.appcompat.panel.COUIBottomSheetDialog;
import com.garberex.appcompat.textviewcompatutil.COUITextViewCompatUtil;
import com.support.appcompat.R;

import org.jetbrains.annotations.NotNull;

/**
 * 底部权限弹框的具体实现 {@link #newInstance(String, String, String, String)} 方法可指定自己的tittle，
 * 展示方法 {@link #show(FragmentManager, String)}
 *
 */
public class BottomAuthorityDialog extends DialogFragment {

    public final static String TAG = "BottomAuthorityDialog";

    public final static String REQUEST_KEY = "authority_request_key";
    public final static String BUNDLE_KEY = "authority_bundle_key";
    public final static String BUNDLE_KEY_TYPE = "authority_bundle_key_type";

    private final static String AUTHORITY_TITLE = "authority_title";
    private final static String AUTHORITY_CONTENT = "authority_content";
    private final static String AUTHORITY_BUTTON = "authority_button";
    private final static String AUTHORITY_CANCEL_BUTTON = "authority_cancel_button";

    /**
     * 确认或者取消，null 表示未点击
     */
    private Boolean mClickConfirm = null;
    private COUIBottomSheetDialog mBottomSheetDialog;

    /**
     * Only records the choice and dismisses; the result is sent later from onDestroy, so a second
     * tap before destruction replaces the first choice.
     */
    private void clickResult(boolean result) {
        mClickConfirm = result;
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.dismiss();
        }
    }

    @SuppressLint("InflateParams")
    @NotNull
    private View createDialogView() {
        // Inflated without a parent because the bottom sheet becomes its container through
        // setContentView.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_authority_dialog, null);
        TextView title = dialogView.findViewById(R.id.tv_authority_title);
        TextView content = dialogView.findViewById(R.id.tv_authority_content);
        TextView cancel = dialogView.findViewById(R.id.tv_authority_cancel);
        COUIButton confirm = dialogView.findViewById(R.id.tv_authority_confirm);
        COUITextViewCompatUtil.setPressRippleDrawable(cancel);
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            // An empty or missing string keeps the layout's own text, so newInstance with an empty
            // title keeps the default title.
            if (!TextUtils.isEmpty(bundle.getString(AUTHORITY_TITLE))) {
                title.setText(bundle.getString(AUTHORITY_TITLE));
            }
            if (!TextUtils.isEmpty(bundle.getString(AUTHORITY_CONTENT))) {
                content.setText(bundle.getString(AUTHORITY_CONTENT));
            }
            if (!TextUtils.isEmpty(bundle.getString(AUTHORITY_BUTTON))) {
                confirm.setText(bundle.getString(AUTHORITY_BUTTON));
            }

            // The cancel button is made visible only when a cancel label is given; otherwise it
            // keeps the visibility set in the layout.
            if (!TextUtils.isEmpty(bundle.getString(AUTHORITY_CANCEL_BUTTON))) {
                cancel.setVisibility(View.VISIBLE);
                cancel.setText(bundle.getString(AUTHORITY_CANCEL_BUTTON));
            }
        }

        confirm.setOnClickListener(v -> clickResult(true));
        cancel.setOnClickListener(v -> clickResult(false));
        return dialogView;
    }

    public static BottomAuthorityDialog newInstance(String content) {
        // Title, confirm and cancel labels are empty, so only the content replaces layout defaults
        // and the cancel button is not made visible.
        return newInstance("", content, "");
    }

    public static BottomAuthorityDialog newInstance(String title, String content,String confirmButton) {
        return newInstance(title, content, confirmButton, "");
    }

    public static BottomAuthorityDialog newInstance(String title, String content, String confirmButton,String cancelButton) {
        BottomAuthorityDialog tipsDialog = new BottomAuthorityDialog();
        Bundle bundle = new Bundle();
        bundle.putString(AUTHORITY_TITLE, title);
        bundle.putString(AUTHORITY_CONTENT, content);
        bundle.putString(AUTHORITY_BUTTON, confirmButton);
        bundle.putString(AUTHORITY_CANCEL_BUTTON, cancelButton);
        tipsDialog.setArguments(bundle);
        return tipsDialog;
    }

    /**
     * 回传点击结果：类型 1 确认，-1 取消，0 未点击
     */
    private void setResult(@Nullable Boolean isConfirm) {
        Bundle result = new Bundle();
        // Example: confirm gives BUNDLE_KEY true and type 1, and cancel gives false and -1; a
        // swipe, outside tap or back leaves mClickConfirm null, which gives false and 0.
        result.putBoolean(BUNDLE_KEY, isConfirm != null && isConfirm);
        result.putInt(BUNDLE_KEY_TYPE, isConfirm == null ? 0 : (isConfirm ? 1 : -1));
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mBottomSheetDialog = new COUIBottomSheetDialog(requireActivity(), R.style.DialogStyle);
        // Outside touch, dragging and back all close the sheet, and each of them leaves
        // mClickConfirm null.
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.getBehavior().setDraggable(true);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.setContentView(createDialogView());
        return mBottomSheetDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The result is sent in onDestroy, so every way of closing reports exactly once, including
        // swipes and taps outside. A configuration change recreates the dialog, so it reports nothing.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return;
        }
        setResult(mClickConfirm);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // commitAllowingStateLoss lets show run even after the host has saved its state, in which
        // case the added dialog can be missing once that state is restored.
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


}
