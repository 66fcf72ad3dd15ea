/*
 * Places children left to right in rows, wrapping when the next child plus its margins would
 * exceed the available width, with at most mMaxLineCount rows. onMeasure splits the visible
 * children into rows and stores each row's children, height and leftover width in parallel lists.
 * onLayout reads those lists to position each child, optionally spreading the leftover width along
 * the row and centring children vertically. It also records the row count and the number of
 * children in the first one and two rows for the getters.
 */
package com.heytap.yoli.plugin.searchvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Parallel per-row lists, where index i describes row i. onMeasure rebuilds them and onLayout
     * only reads them, so a layout pass must follow a measure pass.
     */
    private List<Integer> lineSpaces = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();
    private List<List<View>> lineViews = new ArrayList<>();
    private List<View> children = new ArrayList<>();
    /**
     * Read only in onLayout. Row spreading is off by default, and vertical centring within a row
     * is on by default.
     */
    private boolean isAverageInRow = false;
    private boolean isAverageInColumn = true;
    private int mLineCount = 0;
    private int mTwoLineViewCount = 0;
    private int mOneLineViewCount = 0;
    private OnTagClickListener mOnTagClickListener;
    /**
     * The row limit. When the row at index mMaxLineCount - 1 overflows, onMeasure opens no more
     * rows and gives the last child that row's final slot.
     */
    private int mMaxLineCount = 3;

    public FlowLayout(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int tops = 0;
        // The getters read these counts, so they are only current after a layout pass. setChildren
        // zeroes them until the next pass.
        mLineCount = lineViews.size();
        mOneLineViewCount = 0;
        mTwoLineViewCount = 0;
        //遍历每行
        for (int i = 0; i < mLineCount; i++) {
            int lineSpace = lineSpaces.get(i);
            int lineHeight = lineHeights.get(i);
            //得到每行里View的集合
            List<View> views = lineViews.get(i);
            int viewSize = views.size();
            // Reset at the start of every layout, so it counts the views of the first two rows.
            if (i == 0 || i == 1) {
                mTwoLineViewCount += viewSize;
            }
            if (i == 0) {
                mOneLineViewCount += viewSize;
            }
            float alignSpace = 0;
            // The leftover width is split into viewSize + 1 equal gaps: one before each child and
            // one after the last. Example: lineSpace 50 with two children gives about 16.7 px per
            // gap. A row with one child gets no spreading.
            if (isAverageInRow && viewSize > 1) {
                alignSpace = lineSpace * 1.0f / (viewSize + 1);
            }
            //初始化
            int left = 0;
            //循环每行的View
            for (int j = 0; j < viewSize; j++) {
                View view = views.get(j);
                ViewGroup.MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
                //布局
                int lc = (int) (left + lp.leftMargin + alignSpace);
                float alignHeightOffset = 0;
                if (isAverageInColumn) {
                    // The offset uses integer division. Rows with a single child stay top-aligned
                    // even when centring is on.
                    if (viewSize > 1) {
                        alignHeightOffset = (lineHeight - view.getMeasuredHeight() - lp.topMargin - lp.bottomMargin) / 2;
                    }
                }
                int tc = (int) (tops + lp.topMargin + alignHeightOffset);
                view.layout(lc, tc, lc + view.getMeasuredWidth(), tc + view.getMeasuredHeight());
                // left advances by the child's full footprint plus one gap, so the next child
                // starts one alignSpace after this child's right margin.
                left = (int) (left + view.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + alignSpace);

            }
            tops += lineHeight;
        }
    }

    /**
     * Both setters request a layout only when the value actually changes.
     */
    public void setAverageInColumn(boolean isAverageInColumn) {
        if (this.isAverageInColumn != isAverageInColumn) {
            this.isAverageInColumn = isAverageInColumn;
            requestLayout();
        }
    }

    public void setAverageInRow(boolean isAverageInRow) {
        if (this.isAverageInRow != isAverageInRow) {
            this.isAverageInRow = isAverageInRow;
            requestLayout();
        }
    }

    /**
     * @param widthMeasureSpec  宽度模式
     * @param heightMeasureSpec 高度模式
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lineSpaces.clear();
        lineHeights.clear();
        lineViews.clear();
        MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = 0;
        int width = 0;
        //每行的行距和高度
        int lineHeight = 0;
        int lineSpace = 0;
        //每一行View的集合
        List<View> views = new ArrayList<>();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // width is the running width of the current row, margins included. Example with
            // widthSize 300 and child footprints 100, 150, 80: the first two fit (250, leftover
            // 50). The third gives 330, so the row wraps and a new row opens with leftover 220.
            int lineWidth = width + childWidth;
            if (lineWidth <= widthSize) {
                // childWidth/childHeight now carry the current line's width and height
                lineSpace = widthSize - lineWidth;
                childHeight = Math.max(lineHeight, childHeight);
                views.add(child);
                childWidth = lineWidth;
            } else {
                //换行
                if (lineViews.size() == mMaxLineCount - 1) {
                    // The overflowing last child replaces the row's final child and the row is
                    // committed. lineSpace still holds the leftover computed before the swap.
                    if (i == childCount - 1) {
                        views.remove(views.size() - 1);
                        views.add(child);
                        height += lineHeight;
                        lineViews.add(views);
                        lineHeights.add(lineHeight);
                        lineSpaces.add(lineSpace);
                        continue;
                    }
                    // last line reached: jump to the last child so it replaces the line's tail
                    i = childCount - 2;
                    continue;
                }
                // Only the very first child can arrive with an empty row. If it is wider than
                // widthSize it starts row 0 alone, and the lineSpace below becomes negative.
                if (views.size() != 0) {
                    height += lineHeight;
                    lineHeights.add(lineHeight);
                    lineSpaces.add(lineSpace);
                    lineViews.add(views);
                }
                lineSpace = widthSize - childWidth;
                //一行的child
                views = new ArrayList<>();
                views.add(child);
            }
            if (i == childCount - 1) {
                // The row cap is enforced at the wrap above, so a lone last child that opened a
                // new row keeps that row.
                height += childHeight;
                lineViews.add(views);
                lineHeights.add(childHeight);
                lineSpaces.add(lineSpace);
            }
            // Carries the row's running height and width into the next iteration. After a wrap
            // these are the new row's first child's footprint.
            lineHeight = childHeight;
            width = childWidth;
        }
        //宽度直接使用父控件测量的值
        //高度：EXACTLY时使用父控件测量的值，否则设置为我们计算的值
        setMeasuredDimension(widthSize, heightMode == MeasureSpec.EXACTLY ? heightSize : height);
    }

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams, so both factories
     * return that type.
     */
    @Override
    public android.view.ViewGroup.LayoutParams generateLayoutParams(
            AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Replaces all children with the given list, in order. A null list leaves the current children
     * unchanged. Only TextView entries get the click hook, and position is the entry's index in
     * this list.
     */
    public void setChildren(List<View> children) {
        if (children == null) {
            return;
        }
        this.children = children;
        mLineCount = 0;
        mTwoLineViewCount = 0;
        mOneLineViewCount = 0;
        removeAllViews();
        for (int i = 0; i < children.size(); i++) {
            addView(children.get(i));
            if (children.get(i) instanceof TextView) {
                final int position = i;
                children.get(i).setOnClickListener(v -> {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(children.get(position), position);
                    }
                });
            }
        }
    }

    public int getLineCount() {
        return mLineCount;
    }

    public int getOneLineViewCount() {
        return mOneLineViewCount;
    }

    public int getTwoLineViewCount() {
        return mTwoLineViewCount;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    /**
     * The new limit takes effect on the next measure. With a value of 1, the first overflow
     * already triggers the last-row handling.
     */
    public void setMaxLineCount(int mMaxLineCount) {
        this.mMaxLineCount = mMaxLineCount;
        requestLayout();
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
