// Stand-in for the maker's UI widget library (com.garberex.appcompat): an image view with rounded corners.

package com.garberex.appcompat.imageview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class COUIRoundImageView extends AppCompatImageView {
    public COUIRoundImageView(Context context) {
        super(context);
    }

    public COUIRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int radius;
    private int type;

    public void setRadius(int radius) { this.radius = radius; invalidate(); }

    public int getRadius() { return radius; }

    public void setType(int type) { this.type = type; }

    public void setHasBorder(boolean hasBorder) {
    }

    public void setBorderRectRadius(int radius) { this.radius = radius; }
}
