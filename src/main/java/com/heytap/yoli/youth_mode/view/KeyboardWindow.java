/*
 * Collects a four-character code through a keyboard shown in a popup at the bottom of the activity
 * window, then reports it through a callback. show clears the buffer and the dots, then opens the
 * popup. Each onKey call appends or deletes a character and updates the PassWordView dot count. On
 * the fourth character it schedules submitInputDelayed, which dismisses the popup after the delay
 * and passes the buffer to the callback. show and onKey use the activity and passWordView, which
 * only the two-argument constructor taking a PassWordView sets.
 */
package com.heytap.yoli.youth_mode.view;

import com.heytap.yoli.R;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import java.util.List;
import java.util.Objects;

import callback2.MessageCallback;

/**
 * Customize popupWindow
 */
@TargetApi(3)
public class KeyboardWindow extends View implements KeyboardView.OnKeyboardActionListener {

    private static final int passwordLength = 4;

    /**
     * Holds the typed characters. It never grows beyond passwordLength, because onKey appends only
     * while the buffer is shorter.
     */
    private StringBuilder inputBuffer = new StringBuilder();
    private Activity activity = null;

    public void setInputCompletedCallBack(MessageCallback callback) {
        this.completedCallback = callback;
    }

    private MessageCallback completedCallback = null;

    private PopupWindow popupWindow = null;
    private KeyboardView keyboardView;
    private ImageButton deleteButton;
    private Keyboard keyboard;
    /**
     * The delay is in milliseconds, so the fourth filled dot can be drawn before the popup closes.
     */
    private long submitDelay = 100;

    private PassWordView passWordView = null;

    public KeyboardWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KeyboardWindow(Context context, PassWordView passWordView) {
        super(context);
        this.activity = (Activity) context;
        this.passWordView = passWordView;
        initView(context);
    }

    /**
     * Searches linearly for the first key whose first code matches. It returns null when the
     * keyboard is not set or no key matches.
     */
    private Keyboard.Key findKey(int code) {
        if (keyboard != null) {
            List<Keyboard.Key> keys = keyboard.getKeys();
            final int n = keys.size();
            for (int i = 0; i < n; i++) {
                Keyboard.Key key = keys.get(i);
                if (key.codes[0] == code) {
                    return key;
                }
            }
        }
        return null;
    }

    public void submitInputDelayed() {
        // The Handler posts to the calling thread's looper, which is the main thread when onKey
        // calls this. The buffer is read when the runnable runs, not when it is posted.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissPopup();
                // This throws a NullPointerException with this message if no callback was set
                // before the fourth character.
                Objects.requireNonNull(completedCallback, "must call setInputCompletedCallBack");
                completedCallback.onMessage(inputBuffer.toString());
            }
        }, submitDelay);
    }

    public void dismissPopup() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @SuppressLint("InflateParams")
    @TargetApi(4)
    public void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View popupView;
        popupView = layoutInflater.inflate(R.layout.youth_mode_common_popupwindow_layout, null);

        keyboardView = popupView.findViewById(R.id.keyboard_view);
        keyboard = new Keyboard(context, R.xml.youth_mode_test_verification_code_keyboard);

        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);

        keyboardView.setOnKeyboardActionListener(this);


        //init PopupWindow
        popupWindow = new PopupWindow(popupView, -1, -2, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.CustomPopWindowStyle);

        //back button on the phone
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //1.false only can press back button , can't click other views
        //2.true outside the popupwindow can pop up
        popupWindow.setFocusable(false);

        //outside can click ,you must add popupWindow.setBackgroundDrawable
        popupWindow.setOutsideTouchable(false);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The popup is already closed when this runs, so the isShowing check in
                // dismissPopup stops a second dismiss.
                dismissPopup();
            }
        });
    }

    public boolean isPopupShowing() {
        // Returns false before initView has created the popup.
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }


    public void show() {
        // Clearing the buffer on every show means reopening always starts from zero characters and
        // empty dots.
        inputBuffer.delete(0, inputBuffer.length());
        passWordView.setLength(0);
        // The popup is skipped when it is already showing or the activity is finishing.
        if (!popupWindow.isShowing() && !activity.isFinishing()) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {


        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            // A delete on an empty buffer does nothing.
            if (inputBuffer.length() > 0) {
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
                passWordView.setLength(inputBuffer.length());
            }
        } else {
            String keyString = "";
            // Codes 0 to 127 are taken as ASCII characters, so code 49 becomes "1". Larger codes
            // use the matching key's label. Negative codes other than delete produce an empty
            // string, which is ignored.
            if (primaryCode >= 0 && primaryCode <= 127) {
                keyString = Character.toString((char) primaryCode);
            } else if (primaryCode > 127) {
                Keyboard.Key key = findKey(primaryCode);
                if (key != null) {
                    keyString = key.label.toString();
                }
            }

            // Keys pressed after the fourth character are ignored while the delayed submit is
            // pending.
            if (keyString.length() > 0 && inputBuffer.length() < passwordLength) {
                inputBuffer.append(keyString);
                new Handler();
                passWordView.setLength(inputBuffer.length());
                if (inputBuffer.length() >= passwordLength) {
                    submitInputDelayed();
                }
            }
        }
    }


    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }
}
