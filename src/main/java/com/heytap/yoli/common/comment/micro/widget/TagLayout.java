package com.heytap.yoli.common.comment.micro.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Flow layout that wraps children into rows, with optional gaps and a row limit.
 */
public class TagLayout extends ViewGroup {
    private int limitCount = -1;
    private int horizontalDivider = 0;
    private int verticalDivider = 0;
    private static final String widthTagKey = "CALC_WIDTH_TAG";
    private static final String heightTagKey = "CALC_HEIGHT_TAG";

    public TagLayout(Context context) {
        super(context);
    }

    // Places children in wrapping rows, stores each child's rect and line index as tags,
    // and returns the resulting content width and height.
    public Map<String, Integer> calculateTagLayout(int width) {
        boolean singleLine = true;
        int currentLine = 0;
        int realWidth = getPaddingLeft();
        int realHeight = getPaddingTop();
        int maxRealHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View view = getChildAt(index);
            int realNeedWidth = view.getMeasuredWidth();
            int realNeedHeight = view.getMeasuredHeight();
            int leftMargin = 0;
            int rightMargin = 0;
            int topMargin = 0;
            int bottomMargin = 0;
            if (view.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                leftMargin = lp.leftMargin;
                rightMargin = lp.rightMargin;
                topMargin = lp.topMargin;
                bottomMargin = lp.bottomMargin;
            }
            int vWidth = (leftMargin + realNeedWidth + rightMargin);
            int vHeight = (topMargin + realNeedHeight + bottomMargin);
            // Wraps when this child, plus the gap before it, would pass the limit; the first child
            // never gets a gap and never wraps, so an oversize first child stays on line 0.
            if (index != 0 && realWidth + vWidth + (index == 0 ? 0 : horizontalDivider) > width) {
                currentLine++;
                // With limitCount 2, the loop stops at the child that would open line 2; its and
                // later children's rect tags are cleared. The default -1 never matches, so rows are
                // unlimited.
                if (currentLine == limitCount) {
                    for (int rest = index; rest < getChildCount(); rest++) {
                        getChildAt(rest).setTag(R.id.tag_measure_rect, null);
                    }
                    break;
                }
                // A new line starts at the left padding, like the first row.
                realWidth = getPaddingLeft();
                realHeight = realHeight + maxRealHeight + verticalDivider;
                // The height of the row just closed is added first; the child opening the next row
                // seeds its running max.
                maxRealHeight = vHeight;
                singleLine = false;
            } else {
                maxRealHeight = Math.max(maxRealHeight, vHeight);
                realWidth += (index == 0 ? 0 : horizontalDivider);
            }
            realWidth += vWidth;
            // Rect covers the child without margins; e.g. realWidth 120 after adding vWidth 50
            // with margins 5/5 gives left 75, right 115.
            view.setTag(R.id.tag_measure_rect, new Rect(realWidth - vWidth + leftMargin, realHeight + topMargin, realWidth - rightMargin, realHeight + vHeight - bottomMargin));
            view.setTag(R.id.tag_current_line, currentLine);
        }
        Map<String, Integer> map = new HashMap<String, Integer>();
        if (singleLine) {
            map.put(widthTagKey, realWidth);
        } else {
            // Once wrapping happens, the reported width is the full available width, not the
            // widest row.
            map.put(widthTagKey, width);
        }
        // Adds the last row's height, which the loop never folds in.
        map.put(heightTagKey, realHeight + maxRealHeight + getPaddingBottom());
        return map;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children skipped by the line limit have no rect and are laid out empty.
            Rect rect = (Rect) getChildAt(i).getTag(R.id.tag_measure_rect);
            if (rect != null) {
                child.layout(rect.left, rect.top, rect.right, rect.bottom);
            } else {
                child.layout(0,0,0,0);
            }
        }
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int measureWidth = 0;
        int measureHeight = 0;

        int widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);

        // Right padding is taken off here, so the wrap test sees the width that content can use.
        Map<String, Integer> realMap = calculateTagLayout(widthMeasureSize - getPaddingRight());
        //根据widthMeasureMode 和 heightMeasureMode 动态计算 measureWidth 和 measureHeight
        if (widthMeasureMode == MeasureSpec.EXACTLY) {
            measureWidth = widthMeasureSize;
        } else if (widthMeasureMode == MeasureSpec.AT_MOST || widthMeasureMode == MeasureSpec.UNSPECIFIED) {
            measureWidth = realMap.get(widthTagKey);
        }
        if (heightMeasureMode == MeasureSpec.EXACTLY) {
            measureHeight = heightMeasureSize;
        } else if (heightMeasureMode == MeasureSpec.AT_MOST || heightMeasureMode == MeasureSpec.UNSPECIFIED) {
            measureHeight = realMap.get(heightTagKey);
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalDivider(int horizontalDivider){
        this.horizontalDivider = horizontalDivider;
    }

    public void setLimitCount(int limitCount){
        this.limitCount = limitCount;
    }

    public void setVerticalDivider(int verticalDivider){
        this.verticalDivider = verticalDivider;
    }
}
