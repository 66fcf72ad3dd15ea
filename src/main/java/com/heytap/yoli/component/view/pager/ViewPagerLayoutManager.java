/*
 * Lays out a RecyclerView as pages and reports page events to a PageListener. A child-attach
 * listener sends onInitComplete and a first onPageSelected; each idle scroll state reports the
 * snapped page and whether it is the same page as before. Each detached child is reported as
 * released, with the direction of the last scroll step. Attaching to the window connects the snap
 * helper chosen at construction and stores the RecyclerView that snapToFinalPosition uses.
 * scrollDelta links the scroll overrides to the detach callback.
 */
package com.heytap.yoli.component.view.pager;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.log4.YoliLog;
import app.scroll.PageListener;

/**
 * 实现页面滑动的管理器
 */

public class ViewPagerLayoutManager extends LinearLayoutManager {

    private static final String TAG = "ViewPagerLayoutManager";
    private Handler handler = new Handler();
    private PagerSnapHelper snapHelper;
    private PageListener onViewPagerListener;
    /**
     * 是否已回调初始化完成
     */
    private boolean initComplete = false;
    /**
     * Position reported at the previous idle state. It stays -1 until the first one, so the first
     * idle report is never a spring-back.
     */
    private int lastPosition = -1;
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {

        @Override
        public void onChildViewAttachedToWindow(@NonNull View view) {

            final int position = getPosition(view);
            // Only the first child attached after construction, or after setInitComplete(false),
            // triggers this. The selection is posted to the view, so it reaches the listener after
            // onInitComplete, with isSpringBack false.
            if (null != onViewPagerListener && !initComplete) {
                onViewPagerListener.onInitComplete(view);
                view.post(() -> notifyPageSelected(position));
                initComplete = true;
            }

        }

        private void notifyPageSelected(int position) {
            if (null != onViewPagerListener) {
                // The second argument is true only for the last adapter position.
                onViewPagerListener.onPageSelected(position, position == getItemCount() - 1, false);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
            // scrollDelta holds the last scroll step: zero or positive reports true, negative
            // reports false. Example: a last step of -30 releases with false.
            if (scrollDelta >= 0) {
                if (null != onViewPagerListener) {
                    onViewPagerListener.onPageRelease(true, getPosition(view));
                }
            } else {
                if (null != onViewPagerListener) {
                    onViewPagerListener.onPageRelease(false, getPosition(view));
                }
            }
            // Reset, so a detach with no scroll since the previous one reports true.
            scrollDelta = 0;
        }
    };
    private int scrollDelta;
    private RecyclerView recyclerView;
    private RefreshLayout refreshLayout;

    public ViewPagerLayoutManager(Context context, int orientation, RefreshLayout refreshLayout, boolean useFlingSnapHelper) {
        super(context, orientation, false);
        initSnapHelper(useFlingSnapHelper);
        this.refreshLayout = refreshLayout;
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout, RefreshLayout refreshLayout, boolean useFlingSnapHelper) {
        super(context, orientation, reverseLayout);
        initSnapHelper(useFlingSnapHelper);
        this.refreshLayout = refreshLayout;
    }

    /**
     * FlingPagerSnapHelper snaps only on flings faster than 800; PagerSnapHelper snaps on every
     * fling.
     */
    private void initSnapHelper(boolean useFlingSnapHelper) {
        if (useFlingSnapHelper) {
            snapHelper = new FlingPagerSnapHelper();
        } else {
            snapHelper = new PagerSnapHelper();
        }
    }

    /**
     * Smoothly scrolls the remaining distance to the page the snap helper would choose. Does
     * nothing before attachment or when that page is already aligned.
     */
    public void snapToFinalPosition() {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        //获取最终要居中的view
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView == null) {
            return;
        }
        int[] distanceArray = snapHelper.calculateDistanceToFinalSnap(layoutManager, centerView);
        // Example: a page 40 px off its snap point gives a 40 px component and a 40 px smooth
        // scroll; (0, 0) skips scrolling.
        if (distanceArray[0] != 0 || distanceArray[1] != 0) {
            recyclerView.smoothScrollBy(distanceArray[0], distanceArray[1]);
        }
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        // Removing first keeps a single registration when the manager is attached again.
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        view.addOnChildAttachStateChangeListener(attachStateListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        YoliLog.info(TAG, "onScrollStateChanged state " + state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                // When the snap helper finds no page, nothing is reported.
                View viewIdle = snapHelper.findSnapView(this);
                if (null != viewIdle) {
                    YoliLog.info(TAG, "onScrollStateChanged viewIdle!=null");
                    int position = getPosition(viewIdle);
                    // Example: settling at position 3 twice in a row reports isSpringBack true the
                    // second time; settling at 3 and then at 4 reports false.
                    boolean isSpringBack = this.lastPosition == position && this.lastPosition != -1;
                    this.lastPosition = position;
                    YoliLog.info(TAG, "onScrollStateChanged getChildCount() = " + getChildCount() + " "
                            + position + "; isSpringBack = " + isSpringBack);
                    if (null != onViewPagerListener) {
                        onViewPagerListener.onPageSelected(position, position == getItemCount() - 1, isSpringBack);
                    }
                }
            }
            break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the requested step before scrolling, so a later child detach knows its
        // direction.
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    /**
     * 额外预留100像素的布局空间
     */
    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Index 1 is the extra space at the end of the layout; index 0 is left as passed in.
        extraLayoutSpace[1] = 100;
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically();
    }

    /**
     * Passing false makes the next child attach send onInitComplete and a first selection again.
     */
    public void setInitComplete(boolean initComplete) {
        this.initComplete = initComplete;
    }

    @Override
    public boolean onRequestChildFocus(@NonNull RecyclerView parent, @NonNull RecyclerView.State state,
                                       @NonNull View child, @Nullable View focused) {
        // Returning true marks the focus request as handled, so the list does not scroll to a
        // child that holds a focused view.
        if (focused != null) {
            return true;
        }
        return super.onRequestChildFocus(parent, state, child, focused);
    }


    /**
     * Until a listener is set, page events are dropped.
     */
    public void setOnViewPagerListener(PageListener listener) {
        this.onViewPagerListener = listener;
    }

}
