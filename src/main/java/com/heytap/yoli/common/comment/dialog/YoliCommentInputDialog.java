/*
 * Shows a comment input dialog, anchored to the bottom of the screen, that either posts a new
 * comment or replies to a chosen user. The caller sets a SubmitListener and, optionally, a reply
 * target before calling show. show refreshes the hint from that target and may clear old text.
 * Typing updates the hasText flag and the send button, and input is capped at MAX_LENGTH
 * characters. Sending, by button or by the IME send key, passes network, input and login checks
 * before the text goes to the listener, the field is cleared and the dialog is dismissed.
 */
package com.heytap.yoli.common.comment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.extendskt.ContextExtKt2;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ResourceUtils;

import app.AppContextHolder;
import app.service.ServiceRouter;

/**
 * 评论输入弹窗
 *
 */
public class YoliCommentInputDialog extends AppCompatDialog {

    private static final int MAX_LENGTH = 200;

    private AppCompatEditText editText;
    private TextView submitView;

    /**
     * True only while the trimmed input is non-empty; the IME send path and isInputInvalid both
     * read it.
     */
    private boolean hasText;
    private SubmitListener submitListener;
    private Toast toast;
    private long lastShowTime;          //弹窗展示时间
    private String replyUserId;         //回复用户的ID
    private String replyUserName;       //回复用户名
    private boolean clearInputOnShow;   //展示时是否清空输入
    private SourcePageInfo sourcePageInfo;

    public YoliCommentInputDialog(Context context, SourcePageInfo sourcePageInfo) {
        super(context, R.style.comment_input_dialog);
        this.sourcePageInfo = sourcePageInfo;
    }

    /**
     * 构建 hint
     */
    private String buildHint() {
        // Both the id and the name must be non-empty for the reply hint; for name "A" the hint is
        // the reply prefix followed by "A : ", otherwise the plain send hint is used.
        if (!TextUtils.isEmpty(replyUserId) && !TextUtils.isEmpty(replyUserName)) {
            return getContext().getString(R.string.yoli_common_comment_reply) + replyUserName + " : ";
        } else {
            return getContext().getString(R.string.yoli_common_comment_send1);
        }
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            if (view instanceof TextView) {
                // Runs only when the focused view is a TextView, which includes the EditText, and
                // uses the application context's input method service.
                InputMethodManager imm = (InputMethodManager) AppContextHolder.getInstance().getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void initView() {
        editText = findViewById(R.id.edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Pasting 230 characters cuts the text to the first 200, moves the cursor to
                // position 200 and shows the limit toast with 200. setText re-enters this callback
                // with 200 characters, which passes the check.
                if (length > MAX_LENGTH) {
                    String subString = s.subSequence(0, MAX_LENGTH).toString();
                    editText.setText(subString);
                    editText.setSelection(subString.length());
                    ToastUtils.showToast(getContext().getApplicationContext(), String.format(ResourceUtils.INSTANCE.getString(R.string.common_sdk_ugc_comment_over_words_limit), MAX_LENGTH), false);
                }
                // Whitespace-only text such as "   " trims to length 0, so sending stays disabled.
                setSendEnabled(s.toString().trim().length() > 0);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (hasText) {
                        submit();
                    }
                }
                // Returning false lets default editor handling continue, even after a submit.
                return false;
            }
        });
        editText.requestFocus();

        submitView = findViewById(R.id.submit);

    }

    private void applyWindowStyle() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full width and content height, pinned to the bottom, with the keyboard requested visible
        // when the window takes focus.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setWindowAnimations(R.style.pop_up_dialog_anim);
        window.setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_VISIBLE);
    }

    // 输入是否无效
    private boolean isInputInvalid() {
        String content = editText.getText().toString();
        // Invalid when hasText is false or when the text is blank after trimming.
        return !this.hasText || content == null || content.trim().isEmpty();
    }

    private void focusInput() {
        editText.setFocusable(true);
        editText.requestFocus();
    }

    @Override
    public void show() {
        // super.show runs onCreate on first display, so editText exists before the hint is
        // refreshed and focus is requested.
        super.show();
        updateHintOnShow();
        focusInput();
        lastShowTime = System.currentTimeMillis();
    }

    private void submit() {
        // The checks run in order: network, then input, then login. Failing any of them returns
        // early with the text kept and the dialog still open.
        if (!APIExtendKt.isNetworkConnected()) {
            ToastUtils.showToast(getContext(), R.string.yoli_common_video_sdk_network_unvalid, false);
            return;
        }
        if (isInputInvalid()) {
            ToastUtils.showToast(getContext(), R.string.yoli_common_comment_input_err, false);
            return;
        }

        boolean isLogin = ServiceRouter.getService(IUniformLoginService.class).handleLoginResult(
                ContextExtKt2.findActivity(getContext()), sourcePageInfo);
        // When login handling reports false, the typed text stays so the user can retry.
        if (!isLogin) return;

        // Without a listener, nothing further happens: the text is kept and the dialog stays open.
        // The raw, untrimmed text is what gets passed on.
        if (submitListener != null) {
            submitListener.onSubmit(replyUserId, replyUserName, getInputText());
            editText.setText("");
            dismiss();
        }
    }

    public String getInputText() {
        if (editText != null) {
            return editText.getText().toString();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inputdialog_layout);
        applyWindowStyle();

        initView();
        bindClickListeners();
    }

    /**
     * 是否可以发送
     */
    private void setSendEnabled(boolean enabled) {
        submitView.setEnabled(enabled);
        // The hasText flag changes only on a real transition.
        if (hasText != enabled) {
            hasText = enabled;
            submitView.setEnabled(enabled);
        }
    }

    private void updateHintOnShow() {
        refreshHint();
    }

    private void refreshHint() {
        String hint = buildHint();
        editText.setHint(hint);
        // The clear decided by setReplyTarget takes effect here, at show time.
        if (clearInputOnShow) {
            editText.setText("");
        }
    }

    private void bindClickListeners() {
        submitView.setOnClickListener(v -> onSendClick(v));
    }

    private void onSendClick(View view) {
        submit();
    }

    //发评论
    public interface SubmitListener {
        void onSubmit(String replyUserId, String replyUserName, String comment);
    }

    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * The input is cleared at the next show when the target changes. With a previous id of "7", a
     * new "7" keeps the text, while "8" or an empty id clears it. Going from empty to empty keeps
     * the text.
     */
    public void setReplyTarget(String replyUserId, String replyUserName) {
        clearInputOnShow = false;
        if (TextUtils.isEmpty(replyUserId)) {
            if (!TextUtils.isEmpty(this.replyUserId)) {
                clearInputOnShow = true;
            }
        } else {
            if (!replyUserId.equals(this.replyUserId)) {
                clearInputOnShow = true;
            }
        }

        this.replyUserId = replyUserId;
        this.replyUserName = replyUserName;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the focused view still has a window
        // token.
        hideKeyboard();
        super.dismiss();

    }


}
