// Stand-in for the maker's UI widget library (com.garberex.appcompat): a ripple with a round or rectangular mask.
package com.garberex.appcompat.state;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

public class COUIMaskRippleDrawable extends RippleDrawable {
    public static final int RIPPLE_TYPE_ICON_RADIUS = 0;
    public static final int RIPPLE_TYPE_SMALL_RADIUS = 1;

    public COUIMaskRippleDrawable(Context context) {
        super(ColorStateList.valueOf(0x1A000000), null, null);
    }

    /** Mask radius in px for a ripple type: 0 an icon's round mask (20dp), else a small one (14dp). */
    public static int getMaskRippleRadiusByType(Context context, int type) {
        float d = context.getResources().getDisplayMetrics().density;
        return (int) ((type == RIPPLE_TYPE_ICON_RADIUS ? 20 : 14) * d);
    }

    public void setCircleRippleMask(int radius) {
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(GradientDrawable.OVAL);
        mask.setColor(0xFFFFFFFF);
        mask.setSize(radius * 2, radius * 2);
        setDrawableByLayerId(android.R.id.mask, mask);
        setRadius(radius);
    }

    public void setRectRippleMask(float cornerRadius) {
        GradientDrawable mask = new GradientDrawable();
        mask.setColor(0xFFFFFFFF);
        mask.setCornerRadius(cornerRadius);
        setDrawableByLayerId(android.R.id.mask, mask);
    }
}
