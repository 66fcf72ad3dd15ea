// Stand-in for the maker's UI widget library (com.garberex.appcompat): a rounded, filled background for a recommendation card.
package com.garberex.appcompat.preference;

import android.graphics.drawable.GradientDrawable;

public class COUIRecommendedDrawable extends GradientDrawable {
    public COUIRecommendedDrawable(float radius, int color) {
        setCornerRadius(radius);
        setColor(color);
    }
}
