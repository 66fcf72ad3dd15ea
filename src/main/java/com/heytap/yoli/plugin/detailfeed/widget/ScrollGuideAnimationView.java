/*
 * Shows a dimmed full-screen overlay with a looping scroll-guide Lottie animation and, in step
 * with it, nudges a target RecyclerView forward and back twice to demonstrate scrolling. A
 * main-looper Handler chains the steps as delayed messages. start posts step one, which plays the
 * loop, and each loop start or repeat queues step two 863 ms later. Steps two to four each queue
 * the next one. A tap on the overlay or on one view inside it drops the queued steps and notifies
 * the dismiss listener. The target must be set before start.
 */
package com.heytap.yoli.plugin.detailfeed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.heytap.common.utils.DimenExtendsKt;

public class ScrollGuideAnimationView extends FrameLayout implements View.OnClickListener {
    /**
     * Message codes for the Handler; each maps to the step method of the same ordinal.
     */
    private static final int STEP_ONE = 0x01;
    private static final int STEP_TWO = 0x02;
    private static final int STEP_THREE = 0x03;
    private static final int STEP_FOUR = 0x04;
    private static final int STEP_FIVE = 0x05;

    private LottieAnimationView mAnimationView;
    private RecyclerView mTargetView;
    private OnAnimationDismissListener mDismissListener;
    /**
     * Bound to the main looper so each step runs on the UI thread, where the Lottie view and the
     * RecyclerView are touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case STEP_ONE:
                    stepOne();
                    break;
                case STEP_TWO:
                    stepTwo();
                    break;
                case STEP_THREE:
                    stepThree();
                    break;
                case STEP_FOUR:
                    stepFour();
                    break;
                case STEP_FIVE:
                    stepFive();
                    break;
                default:
                    break;
            }
        }
    };

    public ScrollGuideAnimationView(@NonNull Context context) {
        super(context);
        init();
    }

    public ScrollGuideAnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setForceDarkAllowed(false);
        }
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.parseColor("#80000000"));
        inflate(getContext(), 2131560295, this);
        mAnimationView = findViewById(2131365188);
        setOnClickListener(this);
        findViewById(2131362268).setOnClickListener(this);
        mAnimationView.setAnimation("scroll_guide_anim.json");
        mAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        mAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Each new loop pass restarts the scroll sequence at step two after 863 ms.
                mHandler.sendEmptyMessageDelayed(STEP_TWO, 863);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mHandler.sendEmptyMessageDelayed(STEP_TWO, 863);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
    }

    private void stepOne() {
        mAnimationView.playAnimation();
    }

    private void stepTwo() {
        this.scrollTop();
        // Timeline from loop start: step two at 863 ms, three at 1923 ms, four at 2786 ms and five
        // at 3846 ms.
        mHandler.sendEmptyMessageDelayed(STEP_THREE, 1060);
    }

    private void stepThree() {
        this.scrollBottom();
        mHandler.sendEmptyMessageDelayed(STEP_FOUR, 863);
    }

    private void scrollBottom() {
        // The negative distance moves the list back by the amount scrollTop moved it, so each
        // forward-and-back pair leaves the list where it was.
        int y = DimenExtendsKt.getPx(49) * (-1);
        this.mTargetView.smoothScrollBy(0, y, new PathInterpolator(0.42f, 0f, 0.25f, 1f), 333);
    }

    private void scrollTop() {
        // Positive y advances the content by getPx(49) pixels over 530 ms, slower than the 333 ms
        // return in scrollBottom.
        int y = DimenExtendsKt.getPx(49);
        this.mTargetView.smoothScrollBy(0, y, new PathInterpolator(0.42f, 0f, 0.25f, 1f), 530);
    }

    private void stepFour() {
        scrollTop();
        mHandler.sendEmptyMessageDelayed(STEP_FIVE, 1060);
    }

    private void stepFive() {
        scrollBottom();
    }

    @Override
    public void onClick(View v) {
        // Clears every step code so no queued scroll fires after dismissal is requested.
        mHandler.removeMessages(STEP_ONE);
        mHandler.removeMessages(STEP_TWO);
        mHandler.removeMessages(STEP_THREE);
        mHandler.removeMessages(STEP_FOUR);
        mHandler.removeMessages(STEP_FIVE);
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    public void setDismissListener(OnAnimationDismissListener dismissListener) {
        mDismissListener = dismissListener;
    }

    public void setTargetView(RecyclerView recyclerView) {
        this.mTargetView = recyclerView;
    }

    public void start() {
        // Without a target the scroll steps would have no list to move, so the guide is dismissed
        // at once instead.
        if (mTargetView == null) {
            if (mDismissListener != null) {
                mDismissListener.onDismiss();
            }
            return;
        }
        mHandler.sendEmptyMessage(STEP_ONE);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the steps queued so far once the view leaves its window.
        mHandler.removeMessages(STEP_ONE);
        mHandler.removeMessages(STEP_TWO);
        mHandler.removeMessages(STEP_THREE);
        mHandler.removeMessages(STEP_FOUR);
        mHandler.removeMessages(STEP_FIVE);
    }

    /**
     * This nested type shadows the package-level interface of the same name, so setDismissListener
     * in this class takes this one.
     */
    public interface OnAnimationDismissListener {
        void onDismiss();
    }

}
