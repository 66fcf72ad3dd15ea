// Stand-in for the maker's UI widget library (com.garberex.appcompat): an arrow icon that turns when its group expands.

package com.garberex.appcompat.rotateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class COUIRotateView extends ImageView {
    public COUIRotateView(Context context) {
        super(context);
    }

    public COUIRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIRotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean expanded;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        setRotation(expanded ? 180f : 0f);
    }

    public boolean isExpanded() { return expanded; }

    public void startRotateAnimation() { setExpanded(!expanded); }
}
