// Stand-in for the maker's UI widget library (com.garberex.appcompat): a layout that wraps its children onto new lines.
package com.garberex.appcompat.searchhistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class COUIFlowLayout extends ViewGroup {
    public interface IItem {
        String getContent();
    }

    private int horizontalSpacing;
    private int verticalSpacing;
    private int maxLines = Integer.MAX_VALUE;

    public COUIFlowLayout(Context context) {
        super(context);
    }

    public COUIFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHorizontalSpacing(int spacing) { horizontalSpacing = spacing; requestLayout(); }

    public void setVerticalSpacing(int spacing) { verticalSpacing = spacing; requestLayout(); }

    public void setMaxLines(int lines) { maxLines = lines; requestLayout(); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > width) {
                if (++lines > maxLines) {
                    break;
                }
                x = 0;
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int h = y + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > width) {
                lines++;
                x = 0;
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            if (lines > maxLines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
            x += w + horizontalSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
