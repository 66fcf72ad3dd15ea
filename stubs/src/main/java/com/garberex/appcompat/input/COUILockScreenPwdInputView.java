// Stand-in for the maker's UI widget library (com.garberex.appcompat): a lock-screen password input.

package com.garberex.appcompat.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.garberex.appcompat.edittext.COUIEditText;

public class COUILockScreenPwdInputView extends LinearLayout {
    public COUILockScreenPwdInputView(Context context) {
        super(context);
    }

    public COUILockScreenPwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUILockScreenPwdInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final COUIEditText editText = new COUIEditText(getContext());

    {
        addView(editText);
    }

    public COUIEditText getInputEditText() { return editText; }
}
