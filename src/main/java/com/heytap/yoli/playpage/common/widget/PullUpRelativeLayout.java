/*
 * Lets the single list or scroll view inside it be dragged upward past its end to trigger loading
 * more. As a nested scrolling parent it receives the list's leftover vertical scroll and moves the
 * list up by that amount times 0.65, capped at 1000 px. On release it either animates the list
 * back to 0 or, past an 80 dp trigger, animates it to the trigger, calls the load listener, holds
 * briefly and returns home. The state field drives the sequence from IDLE through PULLING and
 * LOADING, LOADED, HOLD or RESETTING, back to IDLE. Through the helper it also passes scroll it
 * does not use to its own nested parent.
 */
package com.heytap.yoli.playpage.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * ScrollView,ListView,RecyclerView向上拉自动加载更多的RelativeLayout
 */
public class PullUpRelativeLayout extends RelativeLayout {
    /**
     * The one RecyclerView, ListView or ScrollView child found in onFinishInflate; every
     * translation is applied to it.
     */
    private View scrollView;
    private OnLoadMoreListener2 loadMoreListener;
    /**
     * Posted 150 ms after the load animation ends. It moves LOADED to HOLD and starts the 300 ms
     * return to 0, whose end resets the state to IDLE.
     */
    private Runnable holdRunnable = new Runnable() {
        @Override
        public void run() {
            state = STATE_HOLD;
            animateToHome();
        }
    };
    private UpdateListener updateListener;
    private OnPullListener pullListener;
    private boolean pullEnabled = true;//是否可以上拉加载标志位
    /**
     * True until the first upward overscroll of a pull, so onStartPull fires once per pull;
     * resetState sets it back.
     */
    private boolean pullIdle = true;
    private ValueAnimator animator;
    /**
     * Pixel distance the list must be pulled past before a release starts a load; set from 80 dp
     * in onFinishInflate.
     */
    private int triggerDistance;
    /**
     * Makes this view a nested scrolling child as well, forwarding scroll it leaves unused up to
     * its own nested parent.
     */
    public NestedScrollingChildHelper nestedHelper;

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_LOADED = 3;
    private static final int STATE_HOLD = 4;
    private static final int STATE_RESETTING = 5;

    private int state = STATE_IDLE;//当前状态标志位

    private AnimEndCallback animEndCallback;

    private static final int ACTION_RESET = 0;
    private static final int ACTION_LOAD = 1;
    private static final int ACTION_HOME = 2;

    //回弹，回到正常状态动画时间
    private static final int ANIM_DURATION = 300;
    //加载更多完成，暂时保持状态动画时间
    private static final int HOLD_DELAY_MS = 150;
    //被拉起后回去的动画时间
    private static final int RESET_DURATION = 500;
    //最大拉伸长度
    private static final int MAX_OFFSET = 1000;

    private boolean loadMoreEnabled = true;//是否可以加载更多的标志位

    //上拉拖拽系数
    private static final float DRAG_FACTOR = 0.65f;

    /**
     * When false, the nested scroll callbacks only forward to the own parent and no pull starts. A
     * pull already under way still ends through onStopNestedScroll and its animations.
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        loadMoreEnabled= enableLoadMore;
    }

    /**
     * 上拉刷新动画执行完后，状态为恢复STATE_RESETTING（重置），STATE_HOLD（保持不能拉动状态）时
     * 回调一次，只执行一次那回调。
     */
    public interface AnimEndCallback {
        void onAnimationEnd();
    }

    /**
     * 回调接口
     */
    public interface OnLoadMoreListener2 {
        /**
         * 正在加载更多
         */
        void onLoadMore();
    }

    /**
     * onStartPull fires at the first upward overscroll of a pull, and onEndPull each time
     * resetState returns the state to IDLE.
     */
    public interface OnPullListener {
        void onStartPull();
        void onEndPull();
    }

    /**
     * 设置监听器
     *
     * @param loadMoreListener 监听器
     */
    public void setOnLoadMoreListener(OnLoadMoreListener2 loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnPullListener(OnPullListener listener) {
        this.pullListener = listener;
    }

    public PullUpRelativeLayout(Context context) {
        super(context);
        nestedHelper = new NestedScrollingChildHelper(this);
        nestedHelper.setNestedScrollingEnabled(true);
    }

    public PullUpRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        nestedHelper = new NestedScrollingChildHelper(this);
        nestedHelper.setNestedScrollingEnabled(true);
    }

    public PullUpRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        nestedHelper = new NestedScrollingChildHelper(this);
        nestedHelper.setNestedScrollingEnabled(true);
    }

    /**
     * Checked only at release and at load end. With it false a pull still moves the list, but it
     * springs back without loading.
     */
    public void setPullEnabled(boolean pullEnabled){
        this.pullEnabled = pullEnabled;
    }

    private boolean hasItems() {
        // Only a RecyclerView with a non-empty adapter counts as having items. A ListView or
        // ScrollView child returns false, so onNestedScroll never starts a pull for them.
        if (scrollView instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) scrollView).getAdapter();
            return adapter != null && adapter.getItemCount() != 0;
        }
        return false;
    }

    private boolean isInProgress() {
        // Every state except IDLE and PULLING, that is, while the release animations and hold run.
        // During these the list takes no scroll and onStopNestedScroll leaves the animation alone.
        return state == STATE_LOADING || state == STATE_LOADED
                || state == STATE_HOLD || state == STATE_RESETTING;
    }

    private boolean isBusy() {
        return state != STATE_IDLE;
    }

    private boolean isTranslated() {
        return scrollView.getTranslationY() != 0;
    }

    private boolean isPastTrigger() {
        // applyDrag keeps the translation at or below 0, so the absolute value is the pulled
        // distance; e.g. -250 px against a 240 px trigger passes.
        return Math.abs(scrollView.getTranslationY()) > triggerDistance;
    }

    private void onRelease() {
        if (isPastTrigger() && pullEnabled) {
            state = STATE_LOADING;
            animateToLoad();
        } else {
            state = STATE_RESETTING;
            animateToStart();
        }
    }

    private void animateToStart() {
        animateTranslation(scrollView.getTranslationY(), 0, RESET_DURATION, new AnimEndListener(this, ACTION_RESET));
    }

    private void animateToLoad() {
        animateTranslation(scrollView.getTranslationY(), -triggerDistance, ANIM_DURATION, new AnimEndListener(this, ACTION_LOAD));
    }

    private void animateToHome() {
        animateTranslation(scrollView.getTranslationY(), 0, ANIM_DURATION, new AnimEndListener(this, ACTION_HOME));
    }

    private void animateTranslation(float from, float to, int duration, @Nullable AnimEndListener listener) {
        // Each call builds a fresh animator and stores it in the field; the decelerate
        // interpolator slows the list as it nears the target.
        animator = ValueAnimator.ofFloat(from, to);
        updateListener = new UpdateListener(this);
        animator.addUpdateListener(updateListener);
        animator.setDuration(duration);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    /**
     * Holds the layout weakly so a running animator does not keep the view alive; each frame
     * writes the animated value into the child's translation.
     */
    public static class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public WeakReference<PullUpRelativeLayout> layoutRef;

        public UpdateListener(PullUpRelativeLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PullUpRelativeLayout layout = layoutRef.get();
            if (layout == null) {
                return;
            }
            float trans = ((Float) animation.getAnimatedValue());
            layout.scrollView.setTranslationY(trans);
        }
    }

    /**
     * Runs the next step of the release sequence, chosen by action, when an animation finishes; it
     * also reaches the layout through a weak reference.
     */
    public static class AnimEndListener extends AnimatorListenerAdapter {
        public int action;
        public WeakReference<PullUpRelativeLayout> layoutRef;

        public AnimEndListener(PullUpRelativeLayout layout, int action) {
            this.layoutRef = new WeakReference<>(layout);
            this.action = action;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            PullUpRelativeLayout layout = layoutRef.get();
            if (layout == null) {
                return;
            }
            switch (action) {
                // Both the spring-back and the return after loading end in IDLE and fire any
                // stored callback once before clearing it.
                case ACTION_HOME:
                case ACTION_RESET:
                    layout.resetState();// 重置状态
                    if (layout.animEndCallback != null) {// 上拉刷新动画执行完后，状态为恢复STATE_RESETTING（重置）
                        layout.animEndCallback.onAnimationEnd();
                        layout.animEndCallback = null;
                    }
                    break;
                case ACTION_LOAD:
                    // The listener is called only while pulling is still enabled, but the state
                    // moves to LOADED and the hold is scheduled either way.
                    if ((layout.loadMoreListener != null) && layout.pullEnabled) {
                        layout.loadMoreListener.onLoadMore();// 加载更多
                    }
                    layout.state = STATE_LOADED;// 加载成功暂停状态
                    Handler handler = layout.getHandler();
                    // With no handler, as when detached, the hold is queued on the view and runs
                    // once it is attached again.
                    if (handler != null) {
                        handler.postDelayed(layout.holdRunnable, HOLD_DELAY_MS);// 加载更多，使暂时保持状态动画时间
                    } else {
                        layout.postDelayed(layout.holdRunnable, HOLD_DELAY_MS);
                    }
                    break;
            }
        }
    }

    /**
     * Ends a pull by returning to IDLE, re-arming onStartPull through pullIdle and notifying the
     * pull listener.
     */
    private void resetState() {
        state = STATE_IDLE;
        pullIdle = true;
        if (this.pullListener != null) {
            pullListener.onEndPull();
        }
    }

    /**
     * 上拉结束，在回去动画执行完后回调
     * @param animEndCallback 动画结束后的回调
     */
    public void onPullEndAndUpdateUI(@Nullable AnimEndCallback animEndCallback) {
        callBackAfterAnimEnd(animEndCallback);
    }

    /**
     * 上拉刷新回去动画执行完后的回调
     * @param animEndCallback 状态为恢复STATE_RESETTING（重置），STATE_HOLD（保持不能拉动状态）时回调，只返回一次
     */
    public void callBackAfterAnimEnd(@Nullable AnimEndCallback animEndCallback) {
        // Busy includes PULLING, so a callback passed mid-drag waits for the animation to end or
        // for the drag to return to 0. A later call replaces an earlier stored callback.
        if (isBusy()) {
            this.animEndCallback = animEndCallback;
        } else {
            // When idle the callback runs at once.
            if (animEndCallback != null) {
                animEndCallback.onAnimationEnd();
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports the child's vertical scrollability, so ancestors see this layout as scrollable
        // exactly when the list is.
        if (scrollView != null) {
            return scrollView.canScrollVertically(direction);
        }
        return false;
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return true;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // Only nested scrolls with a vertical axis are accepted.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // Starts a nested scroll with its own parent so pre-scroll and leftover scroll can be
        // passed up.
        nestedHelper.startNestedScroll(axes);
    }



    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if(loadMoreEnabled){
            if (isInProgress()) {
                // 处于加载流程中时，消费全部纵向滚动距离
                consumed[1] += dy;
            } else {
                // Outside loading, the own nested parent gets first claim on the scroll; only what
                // it leaves is considered here.
                nestedHelper.dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], consumed, null);

                int lastConsumedY = dy - consumed[1];
                boolean hasMoreTranslate = scrollView.getTranslationY() < 0;
                // While the list is still pulled up, scrolling back down (negative dy) first
                // lowers it toward 0 and takes the whole dy, so the content does not scroll until
                // the translation is gone. For example, translation -100 and dy -20 give diff 13
                // and a translation of -87.
                if (hasMoreTranslate && (lastConsumedY < 0)) {
                    applyDrag(lastConsumedY);
                    consumed[1] = dy;
                }
            }
        }else{
            // With load-more off, all pre-scroll goes to the own parent and the list is never
            // moved.
            nestedHelper.dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], consumed,null);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if(loadMoreEnabled){
            // Positive unconsumed dy means the list is at its end while the gesture still pushes
            // upward; that becomes the pull.
            if (hasItems() && (dyUnconsumed > 0)) {
                state = STATE_PULLING;
                if (pullIdle) {
                    pullIdle = false;
                    if (pullListener != null) {
                        pullListener.onStartPull();
                    }
                }
                applyDrag(dyUnconsumed);
            } else {
                // Anything else, including overscroll at the top, is passed on to the own nested
                // parent.
                nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
            }
        }else{
            nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
        }
    }

    @Override
    public void onStopNestedScroll(View target) {
        nestedHelper.stopNestedScroll();
        // During loading or return animations, the end of the gesture changes nothing; the
        // animation chain finishes the cycle.
        if(isInProgress()){
            return;
        }
        // If the gesture never moved the list, the state is left untouched here.
        if (isTranslated()) {
            onRelease();
        }
    }

    private void applyDrag(int dy) {
        // The scroll is scaled by 0.65 and truncated to whole pixels before it is added. For
        // example, dy 30 gives diff -19.5, cast to -19, so a translation of -100 becomes -119.
        float diff = -dy * DRAG_FACTOR;
        float translation = scrollView.getTranslationY() + (int) diff;
        // Dragging back past 0 ends the pull at once, as a finished reset animation would: the
        // state goes to IDLE and a stored callback runs once.
        if (translation > 0) {
            translation = 0;
            resetState();
            if (animEndCallback != null) {
                animEndCallback.onAnimationEnd();
                animEndCallback = null;
            }
        } else if (translation < -MAX_OFFSET) {
            // The upward pull is capped at 1000 px.
            translation = -MAX_OFFSET;
        }
        scrollView.setTranslationY(translation);
    }

    @Override
    public void onFinishInflate() {
        // 80 dp in pixels; at density 3 this is 240 px.
        triggerDistance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                80, getResources().getDisplayMetrics());

        if (getChildCount() > 0) {
            for (int i=0; i<getChildCount(); i++) {
                View view = getChildAt(i);
                // Only direct children are scanned, and finding a second list-type child throws,
                // so the layout must hold exactly one.
                if (view instanceof RecyclerView || view instanceof ListView || view instanceof ScrollView) {
                    if (scrollView != null) {
                        throw new RuntimeException("");
                    }
                    scrollView = view;
                }
            }
        }
        // Inflating without any such child throws as well.
        if (scrollView == null) {
            throw new RuntimeException("");
        }
        super.onFinishInflate();
    }
}
