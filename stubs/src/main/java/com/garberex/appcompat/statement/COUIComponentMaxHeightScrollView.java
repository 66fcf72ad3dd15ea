// Stand-in for the maker's UI widget library (com.garberex.appcompat): a scroll view that stops growing at a maximum height.

package com.garberex.appcompat.statement;

import android.content.Context;
import android.util.AttributeSet;
import androidx.core.widget.NestedScrollView;

public class COUIComponentMaxHeightScrollView extends NestedScrollView {
    public COUIComponentMaxHeightScrollView(Context context) {
        super(context);
    }

    public COUIComponentMaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIComponentMaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int maxHeight = Integer.MAX_VALUE;

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight <= 0 ? Integer.MAX_VALUE : maxHeight;
        requestLayout();
    }

    public int getMaxHeight() { return maxHeight; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight != Integer.MAX_VALUE) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
