/*
 * Records where each gesture starts. On every move it asks the parent not to intercept while the
 * finger has travelled further horizontally than vertically, which keeps horizontal swipes in this
 * list. setInterceptEvent can also make a horizontal LinearLayoutManager report that it can always
 * scroll horizontally, for parents that check canScrollHorizontally before taking a drag. Every
 * constructor limits overscroll effects to content that actually scrolls.
 */
package com.heytap.longvideo.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * function: 处理ViewPaper2嵌套RecyclerView左右滑动冲突问题
 */
public class NestedHorizontalRecyclerView extends RecyclerView {
    private float startX;
    private float startY;
    /**
     * Starts false. While true, canScrollHorizontally is forced to true for horizontal linear
     * layouts.
     */
    private boolean mInterceptEvent;

    public NestedHorizontalRecyclerView(@NotNull Context context) {
        super(context);
        setOverScrollMode(RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    public NestedHorizontalRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    public NestedHorizontalRecyclerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(RecyclerView.OVER_SCROLL_IF_CONTENT_SCROLLS);
    }

    public void setInterceptEvent(boolean interceptEvent) {
        mInterceptEvent = interceptEvent;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // A GridLayoutManager also passes this instanceof check. The direction is ignored here, so
        // both directions report scrollable even at either end of the list.
        if (mInterceptEvent && getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
            if (linearLayoutManager.getOrientation() == RecyclerView.HORIZONTAL) {
                return true;
            }
        }

        return super.canScrollHorizontally(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 获取手指手按下时的坐标
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                float deltaX = Math.abs(moveX - startX);
                float deltaY = Math.abs(moveY - startY);
                // Worked out again on every move, so the decision can flip during a gesture. For
                // example, from (100,100), a move to (130,110) gives 30 > 10 and the parent is
                // blocked. A move to (105,140) gives 5 < 40 and the parent may intercept.
                getParent().requestDisallowInterceptTouchEvent(deltaX > deltaY);
                break;
        }
        // Touch handling always goes on to RecyclerView, so normal scrolling is not affected.
        return super.dispatchTouchEvent(ev);
    }
}
