/*
 * Lets the user drag the whole layout rightward to dismiss it, but only in left-to-right layouts.
 * onInterceptTouchEvent records the down point and claims drags that are mostly horizontal and to
 * the right. onTouchEvent then scrolls the content to a negative scroll X, and on release starts a
 * Scroller animation either back to zero or out to nearly the full width. computeScroll steps that
 * animation each frame and calls the swipe listener when a dismissing animation ends. dispatchDraw
 * paints an edge shadow and a dimming mask over the strip the content has uncovered, and the top
 * window inset is forwarded to a status bar height listener.
 */
package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.WindowInsets;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class SwipeBackLayout extends LinearLayout {


    /**
     * Release speed in pixels per second, as produced by computeCurrentVelocity(1000), that a
     * rightward fling must exceed to dismiss.
     */
    private static final float MIN_FLING_VELOCITY = 100f;

    /**
     * Longest settle animation in milliseconds, used for a travel equal to the full width.
     */
    private static final int FULL_DURATION = 400;
    private int mTouchSlop;
    private int mDownX;
    private int mDownY;
    /**
     * Raw X of the previous event; onTouchEvent subtracts the current X from it to get each move's
     * scroll increment.
     */
    private int mTempX;
    private VelocityTracker mVelocityTracker = null;
    private Scroller mScroller;

    private Drawable mShadowDrawable;

    private Drawable mMaskDrawable;

    /**
     * Width captured by onLayout; both the half-width release threshold and scrollToRight depend
     * on it.
     */
    private int mViewWidth;

    /**
     * True only for left-to-right layout direction; otherwise both touch callbacks fall straight
     * through to LinearLayout.
     */
    private boolean mCanPullRight;

    /**
     * Set on release when the dismiss path is chosen; computeScroll reads it to decide whether a
     * finished animation calls onBackFinish.
     */
    private boolean mIsFinish;
    /**
     * Becomes true once a move passes the slop test and stays true until UP or CANCEL, so later
     * small moves keep scrolling.
     */
    private boolean mIsSliding;

    private ISwipeBackListener mListener;

    private IStatusBarHeightListener mHeightListener;

    public interface ISwipeBackListener{

        void onBackFinish();
    }



    public interface IStatusBarHeightListener{

        void onStatusBarHeightChanged(int statusBarHeight);
    }

    public SwipeBackLayout(Context context) {
        this(context, null);

    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        mScroller = new Scroller(context, new PathInterpolator(0.24f, 0f, 0.25f, 1f));

        mShadowDrawable = getResources().getDrawable(R.drawable.oaps_ca_ui_common_bg_frameview);

        mMaskDrawable = new ColorDrawable(Color.parseColor("#56000000"));

        mCanPullRight = getResources().getConfiguration().getLayoutDirection() == LAYOUT_DIRECTION_LTR;


    }

    /**
     * Scales duration with distance: width 1000 and x -300 give 400*300/1000 = 120 ms. A zero
     * width, before layout, gives the full 400 ms, and every result is capped at 400.
     */
    private int computeDuration(int x) {

        int width = getWidth();

        int absX = Math.abs(x);

        int duration;

        if (width > 0) {

            duration = FULL_DURATION * absX / width;

        } else {

            duration = FULL_DURATION;
        }

        return (duration > FULL_DURATION ? FULL_DURATION : duration);
    }

    private void performChangeStatusBarHeight(int statusBarHeight){
        if(mHeightListener != null){
            mHeightListener.onStatusBarHeightChanged(statusBarHeight);
        }
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        // Null insets report a height of 0, and the listener is told before the insets reach the
        // children.
        performChangeStatusBarHeight( insets != null ? insets.getSystemWindowInsetTop() : 0);
        return super.dispatchApplyWindowInsets(insets);
    }

    private void scrollOrigin() {

        int oldScrollX = getScrollX();

        // Animates from the current negative offset back to 0; startScroll only sets the target,
        // and postInvalidate triggers the draw that calls computeScroll.
        mScroller.startScroll(getScrollX(), 0, -oldScrollX, 0, computeDuration(oldScrollX));

        postInvalidate();
    }

    private void scrollToRight() {

        // With width 1000 and scroll -300, this is 700 and dx is -699, so the animation ends at
        // -999, one pixel short of the full width; dispatchDraw checks for exactly that offset.
        int oldScrollX = mViewWidth + getScrollX();

        mScroller.startScroll(getScrollX(), 0, -oldScrollX + 1, 0, computeDuration(oldScrollX));

        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset also returns true on the final frame, when it marks the scroller
        // finished, so onBackFinish fires once per completed dismiss animation.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
            if (mScroller.isFinished() && mIsFinish && mListener != null) {
                mListener.onBackFinish();
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // The shadow is a strip as wide as the drawable's intrinsic width, with its right edge at
        // getLeft().
        int left = getLeft() - mShadowDrawable.getIntrinsicWidth();
        int right = left + mShadowDrawable.getIntrinsicWidth();

        int top = getTop();
        int bottom = getBottom();

        mShadowDrawable.setBounds(left, top, right, bottom);
        mShadowDrawable.draw(canvas);

        int scrollX = getScrollX();
        // Alpha falls as the content moves: scroll -250 on a width of 1000 gives 0.75*255 = 191,
        // and scroll 0 gives 255.
        int alpha = (int) ((scrollX + getWidth()) / (float) getWidth() * 255);

        // At the resting offset left by scrollToRight, one pixel short of the width, the mask
        // collapses to zero width.
        if (getWidth() - Math.abs(scrollX) == 1) {

            scrollX = 0;
        }


        mMaskDrawable.setAlpha(alpha);
        final int maskLeft = scrollX;
        final int maskRight = 0;
        // The mask spans from scrollX to 0, the strip left of the content that a negative scroll
        // uncovers.
        mMaskDrawable.setBounds(maskLeft, top, maskRight, bottom);
        mMaskDrawable.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        if (changed) {
            mViewWidth = getWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if(!mCanPullRight){

            return super.onInterceptTouchEvent(event);
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:

                int deltaX = (int) event.getRawX() - mDownX;

                int deltaY = (int) event.getRawY() - mDownY;

                // Claims the gesture only for a rightward move beyond the touch slop that stays
                // within the slop vertically, using raw screen coordinates. Once this returns
                // true, the rest of the gesture goes to onTouchEvent.
                if (deltaX > mTouchSlop && Math.abs(deltaY) < mTouchSlop) {

                    return true;
                }

                break;

            case MotionEvent.ACTION_DOWN:

                // mTempX starts at the down point, so the first move increment is measured from
                // it.
                mDownX = mTempX = (int) event.getRawX();

                mDownY = (int) event.getRawY();

                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(!mCanPullRight){

            return super.onTouchEvent(event);
        }

        // 获取速度跟踪器
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:

                int moveX = (int) event.getRawX();

                // Negative when the finger moves right, and scrolling by a negative amount moves
                // the content right.
                int incr = mTempX - moveX;

                // Updated on every move, sliding or not, so the first scroll after the slop is
                // crossed does not jump by the distance already travelled inside the slop.
                mTempX = moveX;

                int deltaX = moveX - mDownX;

                int deltaY = (int) event.getRawY() - mDownY;

                if (deltaX > mTouchSlop && Math.abs(deltaY) < mTouchSlop) {

                    mIsSliding = true;
                }

                // Steps that would make scroll X positive are rejected, which keeps the content
                // from being dragged left of its resting place.
                if (mIsSliding && getScrollX() + incr <= 0) {

                    scrollBy(incr, 0);
                }

                break;

            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL:

                boolean wasSliding = mIsSliding;

                mIsSliding = false;

                final VelocityTracker velocityTracker = mVelocityTracker;

                // Units of 1000 give pixels per second. The tracker is recycled right after, and a
                // new one is obtained on the next event.
                velocityTracker.computeCurrentVelocity(1000);

                float xVelocity = velocityTracker.getXVelocity(0);

                velocityTracker.recycle();

                mVelocityTracker = null;

                // Returns to origin unless it was dragged past half width or, while sliding, flung
                // right faster than MIN_FLING_VELOCITY.
                if (getScrollX() > -mViewWidth / 2 && !(wasSliding && xVelocity > MIN_FLING_VELOCITY)) {

                    scrollOrigin();

                    mIsFinish = false;

                } else {

                    mIsFinish = true;

                    scrollToRight();
                }
                break;
        }

        // Always consumes the event, so the rest of the gesture keeps arriving here.
        return true;
    }

    public void setStatusBarHeightListener(IStatusBarHeightListener heightListener){

        mHeightListener = heightListener;
    }

    public void setSwipeListener(ISwipeBackListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A gesture cut off by the detach never reaches UP or CANCEL, so its tracker goes back here.
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

}
