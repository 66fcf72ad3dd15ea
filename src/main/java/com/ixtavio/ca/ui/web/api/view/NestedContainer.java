/*
 * Lets a header child and a content child share one vertical scroll. The container's own scrollY
 * hides or reveals the header before the content scrolls. Nested pre-scroll events from the
 * content move the container through scrollBy and the overridden scrollTo. dispatchTouchEvent
 * watches the gesture so that on release the header snaps open or shut through OverScroller and
 * computeScroll. Listeners hear scroll start and stop through performScrollChange; mTouching,
 * mScrolling and mNestedScrolled tie these paths together.
 */
package com.ixtavio.ca.ui.web.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.util.Utils;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网页中嵌套的子view的容器类。<br/>
 * 2个子view，子view0是头部view，子view1是内容view（如webview）。<br/>
 * 支持NestedScroll：内容view滑动时，先由本容器收起或展开头部，再交给内容view滑动；
 * 松手后根据速度或滑动方向自动展开或收起头部。
 */
public class NestedContainer extends LinearLayout {
    private static final String TAG = "NestedContainer";

    /**
     * Copy-on-write, so a listener may add or remove listeners from inside onScroll while
     * performScrollChange iterates.
     */
    private final CopyOnWriteArrayList<OnScrollListener> mScrollListener
            = new CopyOnWriteArrayList<>();

    private OverScroller mScroller;

    /**
     * Below the minimum, a release falls back to comparing positions; the maximum caps
     * computeCurrentVelocity.
     */
    private int mMiniFlingVelocity;
    private int mMaxFlingVelocity;
    //按下时的scrollY
    private int mScrollY;

    private int mNestedHeaderHeight;
    /**
     * Header height that stays visible when collapsed; it also shortens the content's measured
     * height. The setter requests no layout, so it applies from the next measure or scroll.
     */
    private int mNestedScrollOffsetHeight;
    /**
     * Set when onNestedPreScroll moved the container in this gesture; only then does release snap
     * the header. Cleared on ACTION_DOWN and after the snap.
     */
    private boolean mNestedScrolled;

    /**
     * Last state sent to listeners, used to drop repeated notices.
     */
    private boolean mScrolling;
    private boolean mTouching;
    private VelocityTracker mVelocityTracker;

    /**
     * Lets onMeasure send one forced initial notice.
     */
    private boolean mFirstOnMesure = true;

    public NestedContainer(Context context) {
        super(context);
        init(context);
    }

    public NestedContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mScroller = new OverScroller(context);

        ViewConfiguration vc = ViewConfiguration.get(context);
        mMiniFlingVelocity = vc.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    /**
     * Largest allowed scrollY: header height minus offset, passed through Utils.clamp with bounds
     * 0 and header height. For example, header 300 and offset 100 give 200, leaving 100 px of
     * header showing when collapsed.
     */
    private int getNestedScrollMaxHeight() {
        return Utils.clamp(mNestedHeaderHeight - mNestedScrollOffsetHeight, 0, mNestedHeaderHeight);
    }

    public void addOnScrollListener(OnScrollListener scrollListener) {
        if (scrollListener == null) {
            return;
        }
        mScrollListener.add(scrollListener);
    }

    public void collapse() {
        smoothScrollTo(getNestedScrollMaxHeight());
    }

    public void expand() {
        smoothScrollTo(0);
    }

    public boolean isCollapsed() {
        return getScrollY() >= getNestedScrollMaxHeight();
    }

    /**
     * Without force, an unchanged state is ignored, and a stop is ignored while a finger is down;
     * that stop comes later from computeScroll or smoothScrollTo. Listeners get the visible header
     * height: header 300 at scrollY 120 reports 180.
     */
    private void performScrollChange(boolean isScrolling, boolean force) {
        if (isScrolling == mScrolling && !force) {
            return;
        }
        if (mTouching && !isScrolling && !force) {
            // 手指未抬起时不通知滚动停止
            return;
        }
        mScrolling = isScrolling;
        int scrollY = mNestedHeaderHeight - getScrollY();
        LogTool.d(TAG, "performScrollChange: isScrolling = " + isScrolling
                + ", scrollY = " + scrollY + ", mIsTouching = " + mTouching);
        for (OnScrollListener runnable : mScrollListener) {
            runnable.onScroll(isScrolling, scrollY);
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    public void removeOnScrollListener(OnScrollListener scrollListener) {
        if (scrollListener == null) {
            return;
        }
        mScrollListener.remove(scrollListener);
    }

    public void setNestedScrollOffsetHeight(int nestedScrollOffsetHeight) {
        this.mNestedScrollOffsetHeight = nestedScrollOffsetHeight;
    }

    /**
     * When already at the bounded target no animation runs, so the stop is sent here; otherwise
     * invalidate() leads to computeScroll stepping the scroller.
     */
    private void smoothScrollTo(int scrollY) {
        int newScrollY = Utils.clamp(scrollY, 0, getNestedScrollMaxHeight());
        int currentScrollY = getScrollY();
        int dy = newScrollY - currentScrollY;
        if (dy == 0) {
            performScrollChange(false, false);
            return;
        }
        mScroller.startScroll(getScrollX(), currentScrollY, 0, dy);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            //继续下一帧的滚动
            invalidate();
        }
        // Also reached on draws with no animation; a stop goes out only if listeners were last
        // told "scrolling" and no finger is down.
        if (mScroller.isFinished()) {
            performScrollChange(false, false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Baseline for judging direction when the release is slow.
                mScrollY = getScrollY();
                mNestedScrolled = false;
                mTouching = true;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                // Pixels per second, capped at the max fling velocity; positive Y means the finger
                // moved down.
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                float velocityY = mVelocityTracker.getYVelocity();
                int scrollY = getScrollY();

                boolean upSlide;
                // A fast release takes the velocity sign, and downward finger motion expands. A
                // slow release expands if scrollY fell since ACTION_DOWN, e.g. from 150 to 90.
                if (Math.abs(velocityY) > mMiniFlingVelocity) {
                    upSlide = velocityY > 0;
                } else {
                    upSlide = scrollY < mScrollY;
                }
                LogTool.d(TAG, "dispatchTouchEvent: velocityY = " + velocityY
                        + ", mScrollY = " + mScrollY + ", scrollY = " + scrollY
                        + ", mNestedScrolled = " + mNestedScrolled);

                // Gestures that only scrolled the content leave the header where it is.
                if (mNestedScrolled) {
                    if (upSlide) {
                        expand();
                    } else {
                        collapse();
                    }
                    mNestedScrolled = false;
                }
                recycleVelocityTracker();
                break;
        }

        // The event is always passed on, so the content still receives the whole gesture.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        if (getChildCount() != 2) {
            throw new IllegalStateException("more or less than 2 child view in NestedContainer");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先执行，拿到子view的高度
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mNestedHeaderHeight = getChildAt(0).getMeasuredHeight();
        //重新测量内容view，高度减去偏移高度
        View contentItem = getChildAt(1);
        if (contentItem.getVisibility() != GONE) {
            int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
            int measureSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            // Content gets the parent height minus the offset, in the same mode: 1000 with offset
            // 100 gives 900.
            measureChild(contentItem, widthMeasureSpec, MeasureSpec.makeMeasureSpec(measureHeight - mNestedScrollOffsetHeight, measureSpecMode));
            // On the first measure with a visible header, a forced stop notice gives listeners the
            // initial header height.
            if (getChildAt(0).getVisibility() != GONE && mFirstOnMesure) {
                performScrollChange(false, true);
                mFirstOnMesure = false;
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dtDistance, int dyDistance, @NonNull int[] consumed) {
        // 向下滑动是负数， dyDistance < 0, dyConsumed < 0, 向上滑动是正数， dyDistance > 0, dyConsumed > 0
        boolean hiddenTop = dyDistance > 0 && getScrollY() < getNestedScrollMaxHeight();
        // Upward scroll collapses the header up to the max. Downward scroll reveals it only when
        // the target is at its top and the header is partly hidden.
        boolean showTop = dyDistance <= 0 && !target.canScrollVertically(-1) && getScrollY() > 0;
        if (hiddenTop || showTop) {
            mNestedScrolled = true;
            scrollBy(0, dyDistance);
            // All of dyDistance is marked consumed, so the content does not move in this event.
            consumed[1] = dyDistance;
        }
    }

    /**
     * 将滚动位置限制在 [0, getNestedScrollMaxHeight()] 内，并通知滚动开始。
     *
     * @param x x
     * @param y y
     */
    @Override
    public void scrollTo(int x, int y) {
        int newScrollY = Utils.clamp(y, 0, getNestedScrollMaxHeight());
        // Sends the start notice before moving; repeats during one move are dropped.
        performScrollChange(true, false);
        super.scrollTo(x, newScrollY);
    }

    public interface OnScrollListener {
        void onScroll(boolean isScrolling, int scrollY);
    }

}
