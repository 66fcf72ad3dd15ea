// Stand-in for the maker's UI widget library (com.garberex.appcompat): a frame layout with rounded corners.

package com.garberex.appcompat.poplist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {
    public RoundFrameLayout(Context context) {
        super(context);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float radius;

    public void setRadius(float radius) { this.radius = radius; invalidate(); }

    public float getRadius() { return radius; }
}
