package com.heytap.yoli.component.app.swip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity that can be closed by dragging its content from the left edge to the right.
 * The gesture is on unless the class is annotated {@code @SwipeBack(false)} or
 * {@link #setSwipeBackEnable(boolean)} turns it off. A drag past a third of the width (or a fast
 * fling to the right) ends in {@link #onContentViewSwipedBack()}, which finishes the activity;
 * a shorter drag springs back.
 */
public class SwipeBackActivity extends AppCompatActivity {
    private static final float EDGE_SIZE_DP = 24f;
    private static final float FINISH_RATIO = 1f / 3f;
    private static final float FLING_VELOCITY_DP = 1000f;
    private static final long SETTLE_DURATION_MS = 200L;

    private boolean swipeBackEnable = true;
    private boolean tracking;
    private boolean dragging;
    private float downX;
    private float downY;
    private int touchSlop;
    private float edgeSize;
    private float flingVelocity;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SwipeBack swipeBack = getClass().getAnnotation(SwipeBack.class);
        swipeBackEnable = swipeBack == null || swipeBack.value();
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        edgeSize = EDGE_SIZE_DP * density;
        flingVelocity = FLING_VELOCITY_DP * density;
    }

    /** Whether the swipe must start at the left edge (true) or may start anywhere (false). */
    public boolean edgeSwipe() {
        return true;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        if (!enable) {
            cancelDrag();
        }
    }

    /**
     * Called when the content has been swiped out; finishes the activity without another exit
     * animation.
     */
    public void onContentViewSwipedBack() {
        finish();
        overridePendingTransition(0, 0);
    }

    private View content() {
        return getWindow() == null ? null : getWindow().getDecorView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!swipeBackEnable || settleAnimator != null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = !edgeSwipe() || ev.getX() <= edgeSize;
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                if (tracking) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    break;
                }
                velocityTracker.addMovement(ev);
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (!dragging) {
                    if (dx > touchSlop && dx > Math.abs(dy)) {
                        dragging = true;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    } else if (Math.abs(dy) > touchSlop) {
                        stopTracking();
                        break;
                    }
                }
                if (dragging) {
                    View content = content();
                    if (content != null) {
                        content.setTranslationX(Math.max(0f, dx));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    View content = content();
                    boolean out = content != null
                            && ev.getActionMasked() == MotionEvent.ACTION_UP
                            && (content.getTranslationX() > content.getWidth() * FINISH_RATIO
                            || velocity > flingVelocity);
                    stopTracking();
                    settle(out);
                    return true;
                }
                stopTracking();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void stopTracking() {
        tracking = false;
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void cancelDrag() {
        stopTracking();
        View content = content();
        if (content != null && settleAnimator == null) {
            content.setTranslationX(0f);
        }
    }

    /** Slides the content out (and closes the page) or back to its place. */
    private void settle(final boolean out) {
        final View content = content();
        if (content == null) {
            return;
        }
        float end = out ? content.getWidth() : 0f;
        settleAnimator = ValueAnimator.ofFloat(content.getTranslationX(), end);
        settleAnimator.setDuration(SETTLE_DURATION_MS);
        settleAnimator.addUpdateListener(a -> content.setTranslationX((Float) a.getAnimatedValue()));
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                if (out) {
                    onContentViewSwipedBack();
                }
            }
        });
        settleAnimator.start();
    }

    @Override
    protected void onDestroy() {
        if (settleAnimator != null) {
            settleAnimator.removeAllListeners();
            settleAnimator.cancel();
            settleAnimator = null;
        }
        stopTracking();
        super.onDestroy();
    }
}
