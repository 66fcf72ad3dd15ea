// Stand-in for the maker's UI widget library (com.garberex.appcompat): a row of boxes for a verification code.

package com.garberex.appcompat.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class COUICodeInputView extends LinearLayout {
    public COUICodeInputView(Context context) {
        super(context);
    }

    public COUICodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUICodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnInputListener {
        void onSuccess(String code);

        void onInput();
    }

    private OnInputListener onInputListener;
    private String phoneCode = "";

    public void setOnInputListener(OnInputListener listener) { onInputListener = listener; }

    public String getPhoneCode() { return phoneCode; }

    public void setPhoneCode(String code) {
        phoneCode = code == null ? "" : code;
        if (onInputListener != null) {
            onInputListener.onInput();
        }
    }
}
