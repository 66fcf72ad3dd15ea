// Stand-in for the maker's UI widget library (com.garberex.appcompat): a card-styled multi-line input.

package com.garberex.appcompat.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class COUICardMultiInputView extends LinearLayout {
    public COUICardMultiInputView(Context context) {
        super(context);
    }

    public COUICardMultiInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUICardMultiInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final COUIEditText editText = new COUIEditText(getContext());

    {
        addView(editText);
    }

    public COUIEditText getEditText() { return editText; }
}
