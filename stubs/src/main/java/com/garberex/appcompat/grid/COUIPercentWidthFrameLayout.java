// Stand-in for the maker's UI widget library (com.garberex.appcompat): a layout that can limit its width to a share of the layout grid.

package com.garberex.appcompat.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class COUIPercentWidthFrameLayout extends FrameLayout {
    public COUIPercentWidthFrameLayout(Context context) {
        super(context);
    }

    public COUIPercentWidthFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIPercentWidthFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean percentIndentEnabled = true;
    private int gridNumber;

    public void setPercentIndentEnabled(boolean enabled) {
        percentIndentEnabled = enabled;
        requestLayout();
    }

    public boolean isPercentIndentEnabled() { return percentIndentEnabled; }

    public void setGridNumber(int number) { gridNumber = number; }

    public int getGridNumber() { return gridNumber; }
}
