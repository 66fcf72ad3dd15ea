// Stand-in for the maker's UI widget library (com.garberex.appcompat): a filled button with a rounded, tintable background.

package com.garberex.appcompat.button;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class COUIButton extends AppCompatButton {
    public COUIButton(Context context) {
        super(context);
    }

    public COUIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int drawableColor = 0xFF2660F5;
    private int drawableRadius = -1;
    private boolean animEnable = true;

    public void setDrawableColor(int color) {
        drawableColor = color;
        applyBackground();
    }

    public int getDrawableColor() { return drawableColor; }

    public void setDrawableRadius(int radius) {
        drawableRadius = radius;
        applyBackground();
    }

    public int getDrawableRadius() { return drawableRadius; }

    public void setAnimEnable(boolean enable) { animEnable = enable; }

    public boolean isAnimEnable() { return animEnable; }

    public void setDisabledColor(int color) {
    }

    public void setStrokeColor(int color) {
    }

    public void setStrokeWidth(float width) {
    }

    private void applyBackground() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(drawableColor);
        d.setCornerRadius(drawableRadius >= 0 ? drawableRadius : getHeight() / 2f);
        setBackground(d);
    }
}
