/*
 * A ViewPager that keeps horizontal drags for itself, or for scrollable views inside its pages. It
 * lets its parent take a drag only when it is on the first page and cannot move further in the
 * drag direction. A flag can switch off both paging and touch handling.
 */
package com.heytap.yoli.playpage.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class PriorityViewPager extends ViewPager {
    private float lastX;
    private boolean scrollEnabled = true;

    public PriorityViewPager(@NonNull Context context) {
        super(context);
    }

    public PriorityViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (!(v instanceof ViewGroup)) {
            return checkV && v.canScrollHorizontally(-dx);
        }
        ViewGroup group = (ViewGroup) v;
        int scrollX = v.getScrollX();
        int scrollY = v.getScrollY();
        // Children are checked from the highest index down, so views drawn on top are tested
        // first.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && x + scrollX >= child.getLeft() && x + scrollX < child.getRight()
                    && y + scrollY >= child.getTop() && y + scrollY < child.getBottom()
                    && canScroll(child, true, dx, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                return true;
            }
        }
        return checkV && v.canScrollHorizontally(-dx);
    }

    public void setEnableScroll(boolean enableScroll) {
        this.scrollEnabled = enableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, neither intercept nor touch handling runs, so the parent's own dispatch
        // decides.
        if (!scrollEnabled) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float currx = ev.getX();
                // A finger moving right (currx greater than lastX) asks whether the pager can go
                // to the previous page (-1). Any other move, including no change, asks about the
                // next page (1).
                boolean canScroll = canScrollHorizontally(currx - lastX > 0 ? -1 : 1);
                boolean isFirst = getCurrentItem() == 0;
                // On page 0, a rightward drag cannot scroll, so the parent may intercept. On any
                // later page the pager always keeps the gesture.
                if (!canScroll && isFirst) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastX = currx;
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
