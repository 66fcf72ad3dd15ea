/*
 * Builds a full-screen overlay that shows a looping like-guide Lottie animation with a tip text,
 * both hidden until start fades them in. The constructor inflates the layout and starts the loop
 * at zero alpha. start fades the background and children in over 333 ms and schedules dismissal
 * after three seconds. A tap or the timer stops the loop and tells the listener.
 */
package com.heytap.yoli.plugin.detailfeed.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import com.airbnb.lottie.LottieAnimationView;

public class LikeGuideAnimationView extends LinearLayoutCompat implements View.OnClickListener {
    private final AppCompatTextView mTextView;
    private final LottieAnimationView mAnimationView;
    /**
     * Optional; when null, dismissal only stops the animation.
     */
    private OnAnimationDismissListener mDismissListener;

    public LikeGuideAnimationView(Context context) {
        super(context);
        initBackground();
        inflate(context, R.layout.layout_scroll_guide_like_animation, this);

        mAnimationView = findViewById(R.id.lottie_like_animation);
        mAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        mAnimationView.setAnimation("like_guide_anim.json");

        mTextView = findViewById(R.id.tv_tips);
        // Both children start invisible while the loop already runs, so start can fade them in
        // without a jump.
        mAnimationView.setAlpha(0f);
        mTextView.setAlpha(0f);
        setOnClickListener(this);
        mAnimationView.playAnimation();
    }

    private void doOnClick() {
        // Cancels the loop only if it is running; the listener is notified either way.
        if (mAnimationView != null && mAnimationView.isAnimating()) {
            mAnimationView.cancelAnimation();
        }
        if (mDismissListener != null) {
            mDismissListener.onDismiss();
        }
    }

    private void initBackground() {
        // Transparent at first; start animates it toward half-opaque black.
        setBackgroundColor(0);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void start() {
        ValueAnimator backgroundAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(333);
        backgroundAnimator.setInterpolator(new PathInterpolator(0.4f, 0f, 0.2f, 1f));
        backgroundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private final int startColor = Color.TRANSPARENT;
            private final int endColor = Color.parseColor("#80000000");
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Alpha is interpolated from 0x00 to 0x80, so an eased fraction of 0.5 gives alpha
                // 0x40, about a quarter-opaque black.
                int color = (int) ArgbEvaluator.getInstance().evaluate((Float) animation.getAnimatedValue(), startColor, endColor);
                setBackgroundColor(color);
            }
        });
        backgroundAnimator.start();

        // Runs alongside the background fade with the same 333 ms duration and curve, so both
        // finish together.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(333);
        animator.setInterpolator(new PathInterpolator(0.4f, 0f, 0.2f, 1f));
        animator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            mTextView.setAlpha(value);
            mAnimationView.setAlpha(value);
        });
        animator.start();

        // getHandler is null until the view is attached to a window, so the three-second
        // auto-dismiss is only scheduled when start runs after attachment.
        if (getHandler() != null) {
            getHandler().postDelayed(this::doOnClick, 3000);
        }
    }

    @Override
    public void onClick(View v) {
        doOnClick();
    }

    public void setDismissListener(OnAnimationDismissListener dismissListener) {
        this.mDismissListener = dismissListener;
    }
}
