/*
 * Full-screen message dialog with zero, one or two buttons. The constructor inflates the layout
 * and binds every view, so setMessage writes text at once. Button texts and the listener are only
 * stored, and they reach the views when showIfActive calls showWithButtons. onCreate then makes
 * the window full screen and lets it draw behind the status bar and display cutout. The setters
 * return this, so calls can be chained before showing.
 */
package com.rallerel.imgo.b;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.rallerel.imgo.R;

import java.util.Objects;

public class BaseDialog extends Dialog {
    public TextView messageView;
    public LinearLayout buttonContainer;
    public LinearLayout twoButtonLayout;
    public TextView singleButton;
    public TextView titleView;
    public TextView positiveButton;
    public TextView negativeButton;
    private View closeView;
    @Nullable
    private CharSequence positiveText;
    @Nullable
    private CharSequence negativeText;
    @Nullable
    private ButtonListener buttonListener;

    public BaseDialog(Context context) {
        super(context, R.style.full_screen_activity_style);
        initViews();
    }

    public BaseDialog setMessage(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
            // The view is made visible whenever text is set, even empty text.
            messageView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @Deprecated
    public BaseDialog setMessageRes(@StringRes int messageResId) {
        return setMessage(resolveString(messageResId));
    }

    public BaseDialog setPositiveButtonText(String text) {
        this.positiveText = text;
        return this;
    }

    public BaseDialog setPositiveButtonRes(@StringRes int positiveTextResId) {
        return setPositiveButtonText(resolveString(positiveTextResId));
    }

    public BaseDialog setNegativeButtonText(String text) {
        this.negativeText = text;
        return this;
    }

    public BaseDialog setNegativeButtonRes(@StringRes int negativeTextResId) {
        return setNegativeButtonText(resolveString(negativeTextResId));
    }

    public BaseDialog setButtonListener(ButtonListener buttonListener) {
        this.buttonListener = buttonListener;
        return this;
    }

    /**
     * Returns false without showing when the context is an Activity that is finishing; contexts
     * that are not an Activity skip the check and go straight to applying the buttons and showing.
     */
    public boolean showIfActive() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            if (activity.isFinishing()) {
                return false;
            }
        }
        return showWithButtons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreenFlags();
        setupImmersiveWindow();
    }

    private void setFullScreenFlags() {
        Window window = getWindow();
        // Throws NullPointerException when the dialog has no window, whereas setupImmersiveWindow
        // returns quietly in that case.
        Objects.requireNonNull(window);
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
    }

    private void setupImmersiveWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        int sdk = Build.VERSION.SDK_INT;
        View decor = getWindow().getDecorView();
        // The current flags are read first and the layout-fullscreen flag is OR-ed in, so flags
        // already on the decor view are kept.
        int uiVisibility = decor.getSystemUiVisibility();

        // 基础沉浸模式
        uiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        // Android 9+ 增加刘海屏支持
        if (sdk >= Build.VERSION_CODES.P) {
            // layoutInDisplayCutoutMode exists from API 28, hence the version check; SHORT_EDGES
            // lets the window extend into the cutout area.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(layoutParams);
        }

        decor.setSystemUiVisibility(uiVisibility);
        // A transparent status bar, together with the layout flag, lets the dialog content show
        // through behind it.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Chooses the mode from the stored texts: both non-empty gives the two-button row, and
     * negative alone gives the single button wired to onNegativeClick. Positive alone, or neither,
     * leaves both layouts as the XML sets them; for example positive "OK" with negative null takes
     * neither branch.
     */
    private boolean showWithButtons() {
        // 双按钮模式
        if (!TextUtils.isEmpty(positiveText) && !TextUtils.isEmpty(negativeText)) {
            twoButtonLayout.setVisibility(View.VISIBLE);
            buttonContainer.setVisibility(View.GONE);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonListener != null) {
                        buttonListener.onPositiveClick();
                    }
                }
            });
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonListener != null) {
                        buttonListener.onNegativeClick();
                    }
                }
            });
        }
        // 单按钮模式
        else if (!TextUtils.isEmpty(negativeText)) {
            twoButtonLayout.setVisibility(View.GONE);
            buttonContainer.setVisibility(View.VISIBLE);
            singleButton.setText(negativeText);
            singleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonListener != null) {
                        buttonListener.onNegativeClick();
                    }
                }
            });
        }
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @NonNull
    private String resolveString(@StringRes int resId) {
        return getContext().getString(resId);
    }

    public interface ButtonListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /**
     * Dismisses only a non-null dialog that is showing, so a repeat call or a call on a dismissed
     * dialog does nothing.
     */
    public static void dismissSafely(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes its dialog on either button and then drops the reference, so a second click passes
     * null to dismissSafely and does nothing.
     */
    public static class DialogDismissListener implements ButtonListener {
        private BaseDialog dialog;

        public DialogDismissListener(BaseDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onPositiveClick() {
            dismissSafely(dialog);
            dialog = null;
        }

        @Override
        public void onNegativeClick() {
            dismissSafely(dialog);
            dialog = null;
        }
    }

    public void initViews() {
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog);
        positiveButton = (TextView) findViewById(R.id.dialog_button_positiveButton);
        negativeButton = (TextView) findViewById(R.id.dialog_button_negativeButton);
        titleView = (TextView) findViewById(R.id.common_dialog_title);
        messageView = (TextView) findViewById(R.id.dialog_content_tv);
        buttonContainer = (LinearLayout) findViewById(R.id.common_dialog_button_layout);
        twoButtonLayout = (LinearLayout) findViewById(R.id.common_dialog_two_button_layout);
        singleButton = (TextView) findViewById(R.id.single_button);
        closeView = findViewById(R.id.dialog_close);
       // The close view dismisses directly and never calls the ButtonListener.
       closeView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dismiss();
           }
       });
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
    }
}
