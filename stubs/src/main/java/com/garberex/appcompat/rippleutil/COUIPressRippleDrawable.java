// Stand-in for the maker's UI widget library (com.garberex.appcompat): a ripple shown while a view is pressed.
package com.garberex.appcompat.rippleutil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

public class COUIPressRippleDrawable extends RippleDrawable {
    public COUIPressRippleDrawable(Context context, int radius) {
        super(ColorStateList.valueOf(0x1A000000), null, mask(radius));
        setRadius(radius);
    }

    private static GradientDrawable mask(int radius) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(0xFFFFFFFF);
        d.setCornerRadius(radius);
        return d;
    }
}
