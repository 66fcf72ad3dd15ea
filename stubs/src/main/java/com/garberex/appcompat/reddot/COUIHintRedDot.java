// Stand-in for the maker's UI widget library (com.garberex.appcompat): a red dot or number badge.

package com.garberex.appcompat.reddot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class COUIHintRedDot extends View {
    public COUIHintRedDot(Context context) {
        super(context);
    }

    public COUIHintRedDot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIHintRedDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final int NO_POINT_MODE = 0;
    public static final int SMALL_POINT_MODE = 1;
    public static final int POINT_WITH_NUM_MODE = 2;
    public static final int POINT_ONLY_MODE = 3;

    private int pointMode;
    private int pointNumber;
    private String pointText;

    public void setPointMode(int mode) {
        pointMode = mode;
        requestLayout();
        invalidate();
    }

    public int getPointMode() { return pointMode; }

    public void setPointNumber(int number) {
        pointNumber = number;
        invalidate();
    }

    public int getPointNumber() { return pointNumber; }

    public void setPointText(String text) {
        pointText = text;
        invalidate();
    }

    public String getPointText() { return pointText; }

    public void executeScaleAnim(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public void setBgColor(int color) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        int size = pointMode == NO_POINT_MODE ? 0 : (int) ((pointMode == POINT_WITH_NUM_MODE ? 18 : 6) * d);
        setMeasuredDimension(size, size);
    }
}
