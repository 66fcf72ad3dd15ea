// Stand-in for the maker's UI widget library (com.garberex.appcompat): a row of boxes for a verification code.

package com.garberex.appcompat.edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** One field for the code's six digits: each change is an input, the sixth digit completes the code. */
public class COUICodeInputView extends LinearLayout {
    private static final int CODE_LENGTH = 6;

    public COUICodeInputView(Context context) {
        this(context, null);
    }

    public COUICodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUICodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setFilters(new InputFilter[] {new InputFilter.LengthFilter(CODE_LENGTH)});
        field.setEms(CODE_LENGTH);
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) {
                phoneCode = s.toString();
                if (onInputListener != null) {
                    onInputListener.onInput();
                    if (phoneCode.length() == CODE_LENGTH) {
                        onInputListener.onSuccess(phoneCode);
                    }
                }
            }
        });
        addView(field);
    }

    public interface OnInputListener {
        void onSuccess(String code);

        void onInput();
    }

    private final EditText field;
    private OnInputListener onInputListener;
    private String phoneCode = "";

    public void setOnInputListener(OnInputListener listener) { onInputListener = listener; }

    public String getPhoneCode() { return phoneCode; }
}
