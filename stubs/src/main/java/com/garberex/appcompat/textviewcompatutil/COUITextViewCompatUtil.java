// Stand-in for the maker's UI widget library (com.garberex.appcompat): puts a press ripple behind a text view.
package com.garberex.appcompat.textviewcompatutil;

import android.widget.TextView;
import com.garberex.appcompat.rippleutil.COUIPressRippleDrawable;

public final class COUITextViewCompatUtil {
    private COUITextViewCompatUtil() {
    }

    public static void setPressRippleDrawable(TextView view) {
        if (view != null) {
            view.setBackground(new COUIPressRippleDrawable(view.getContext(), 0));
        }
    }
}
