/*
 * A full-screen, title-less confirmation dialog whose views are inflated in the constructor.
 * Callers chain setters for the message, the button texts and the listener, then call tryShow. At
 * show time, the stored button texts decide between a two-button row (cancel and confirm) and a
 * single confirm button. The buttons only notify the listener and do not close the dialog
 * themselves, so DialogDismisser is provided to dismiss it on either choice. Detaching from the
 * window triggers dismissSafely, which sends onRelease so the listener can drop its reference.
 */
package com.teltenix.ViewGroup.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public final class ConfirmDialog extends Dialog {
    private View closeView;
    public TextView titleText;
    public TextView messageText;
    public TextView singleButton;
    public TextView leftButton;
    public TextView rightButton;
    public LinearLayout singleButtonLayout;
    public LinearLayout twoButtonLayout;
    @Nullable
    private DialogCallback listener;
    @Nullable
    private CharSequence leftText;
    @Nullable
    private CharSequence buttonText;

    /**
     * The content view is built here, so setMessage can fill its views before the dialog is shown.
     */
    public ConfirmDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        initViews();
    }

    /**
     * Both texts non-empty gives two buttons, with left calling onCancel and right calling
     * onConfirm. Only buttonText non-empty gives the single button calling onConfirm; for example,
     * an empty left text with "OK" shows one "OK" button. With no button text, neither layout is
     * touched. The dialog is shown in every case and true is returned.
     */
    private boolean showWithButtons() {
        if (!TextUtils.isEmpty(leftText) && !TextUtils.isEmpty(buttonText)) {
            twoButtonLayout.setVisibility(View.VISIBLE);
            singleButtonLayout.setVisibility(View.GONE);
            leftButton.setText(leftText);
            leftButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            rightButton.setText(buttonText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
        } else if (!TextUtils.isEmpty(buttonText)) {
            twoButtonLayout.setVisibility(View.GONE);
            singleButtonLayout.setVisibility(View.VISIBLE);
            singleButton.setText(buttonText);
            singleButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm();
                    }
                }
            });
        }
        show();
        return true;
    }

    /**
     * The button texts are only stored here and take effect at the next tryShow.
     */
    public ConfirmDialog setLeftText(String text) {
        this.leftText = text;
        return this;
    }

    public ConfirmDialog setLeftTextRes(@StringRes int text) {
        return setLeftText(resolveString(text));
    }

    public ConfirmDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public ConfirmDialog setButtonTextRes(@StringRes int buttonText) {
        return setButtonText(resolveString(buttonText));
    }

    public interface DialogCallback {
        void onConfirm();

        void onCancel();

        void onRelease();
    }

    /**
     * Detaching routes through dismissSafely, so the listener receives onRelease whenever the
     * window goes away.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dismissSafely();
    }

    public void initViews() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.opt_mgmi_dialog_container);
        leftButton = (TextView) findViewById(R.id.leftbutton);
        rightButton = (TextView) findViewById(R.id.rightbutton);
        titleText = (TextView) findViewById(R.id.title_text);
        messageText = (TextView) findViewById(R.id.content_text);
        singleButtonLayout = (LinearLayout) findViewById(R.id.single_button_layout);
        twoButtonLayout = (LinearLayout) findViewById(R.id.two_button_layout);
        singleButton = (TextView) findViewById(R.id.confirm_button);
        closeView = findViewById(R.id.close_view);
        // The close view dismisses directly without calling onConfirm or onCancel on the listener.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);
    }

    public ConfirmDialog setListener(@Nullable DialogCallback listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The listener is released before dismissing, and any exception from either step is swallowed.
     */
    public void dismissSafely() {
        try {
            if (listener != null) {
                listener.onRelease();
            }
            if (isShowing()) {
                dismiss();
            }
        } catch (Throwable e) {
        }
    }

    public ConfirmDialog setOutsideTouchCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    @Deprecated
    public ConfirmDialog setMessageRes(@StringRes int message) {
        return setMessage(resolveString(message));
    }

    @NonNull
    private String resolveString(@StringRes int stringRes) {
        return getContext().getString(stringRes);
    }

    /**
     * Does nothing if the message view was not found; otherwise the message view is made visible,
     * whatever its layout default.
     */
    public ConfirmDialog setMessage(CharSequence message) {
        if (messageText != null) {
            messageText.setText(message);
            messageText.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Returns false without showing when the context is an Activity that is finishing; otherwise
     * it always returns true.
     */
    public boolean tryShow() {
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return false;
        }
        return showWithButtons();
    }

    /**
     * A listener that dismisses its dialog on either button and then drops the reference, so later
     * callbacks do nothing. It must be passed to setListener on the same dialog.
     */
    public static class DialogDismisser implements DialogCallback {

        private ConfirmDialog dialog;

        public DialogDismisser(ConfirmDialog d) {
            this.dialog = d;
        }

        @Override
        public void onConfirm() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        @Override
        public void onCancel() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        @Override
        public void onRelease() {
            dialog = null;
        }
    }
}
