// Stand-in for the maker's UI widget library (com.garberex.appcompat): a card that draws a soft shadow.

package com.garberex.appcompat.cardView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class COUIShadowCardView extends FrameLayout {
    public COUIShadowCardView(Context context) {
        super(context);
    }

    public COUIShadowCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIShadowCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int shadowColor;
    private ColorStateList colorStateList;

    public void setShadowColor(int color) { shadowColor = color; }

    public int getShadowColor() { return shadowColor; }

    public void setColorStateList(ColorStateList list) {
        colorStateList = list;
        if (list != null) {
            setBackgroundColor(list.getDefaultColor());
        }
    }

    public ColorStateList getColorStateList() { return colorStateList; }
}
