// Stand-in for the maker's UI widget library (com.garberex.appcompat): a button with an icon.

package com.garberex.appcompat.button;

import android.content.Context;
import android.util.AttributeSet;
import com.garberex.appcompat.button.COUIButton;

public class COUIIconButton extends COUIButton {
    public COUIIconButton(Context context) {
        super(context);
    }

    public COUIIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
