// Stand-in for the maker's UI widget library (com.garberex.appcompat): puts a press ripple behind a view.
package com.garberex.appcompat.rippleutil;

import android.view.View;

public final class COUIRippleDrawableUtil {
    private COUIRippleDrawableUtil() {
    }

    public static void setPressRippleDrawable(View view, int radius) {
        if (view != null) {
            view.setBackground(new COUIPressRippleDrawable(view.getContext(), radius));
        }
    }

    public static void setPressRippleDrawable(View view) {
        setPressRippleDrawable(view, 0);
    }
}
