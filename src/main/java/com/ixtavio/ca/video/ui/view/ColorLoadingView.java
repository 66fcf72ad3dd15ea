/*
 * Spinner of 12 dots on a fixed 24 dp square, each dot turned 30 degrees from the last. An
 * endlessly restarting 960 ms animator (80 ms per dot) recomputes each dot's alpha, so a bright
 * spot travels round the ring with a fading tail. The animator is created and started on attach or
 * when the view becomes visible, cancelled when hidden, and released on detach.
 */
package com.ixtavio.ca.video.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.ixtavio.ca.ui.common.util.Utils;

/**
 * 12个圆点的加载动画
 */

public class ColorLoadingView extends View {
    private Paint paint;
    /**
     * One alpha per dot in 0..1; all start at 0, so nothing shows until the first animation frame.
     */
    private float[] alphas = new float[12];
    private ValueAnimator animator;
    private float centerOffset;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private int dotRadius = 0;
    private float angleStep = 30f;
    private float lowAlpha = 0.1f;
    private float highAlpha = 0.4f;
    private boolean animatorCreated = false;
    private boolean animatorStarted = false;
    private int loadingType;

    public ColorLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewWidth = Utils.convertDpToPixel(24);
        viewHeight = viewWidth;
        this.loadingType = 2;

        int smallRadius = Utils.convertDpToPixel(2.67f);
        int mediumRadius = Utils.convertDpToPixel(3.33f);
        int largeRadius = Utils.convertDpToPixel(2.67f);

        if (1 == loadingType) {
            lowAlpha = 0.1f;
            highAlpha = 0.4f;
            dotRadius = smallRadius >> 1;
        } else if (2 == loadingType) {
            lowAlpha = 0.215f;
            highAlpha = 1f;
            // The radius is half the pixel size of 3.33 dp, and the shift rounds odd values down.
            dotRadius = mediumRadius >> 1;
        } else {
            dotRadius = largeRadius >> 1;
        }

        centerOffset = viewWidth >> 1;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        paint.setColor(0xFF3E53F1);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the view always takes 24 dp by 24 dp.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!animatorCreated) {
            createAnimator();
            animatorCreated = true;
        }

        if (!animatorStarted) {
            startAnimator();
            animatorStarted = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing the animator and clearing both flags makes the next attach build a fresh
        // animator.
        releaseAnimator();
        animatorCreated = false;
        animatorStarted = false;
    }

    /**
     * 释放动画
     */
    private void releaseAnimator() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }


    /**
     * 取消动画
     */
    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 启动动画
     */
    private void startAnimator() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator.start();
        }
    }

    private void createAnimator() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(80 * 12);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                setPointsAlpha(value);
                invalidate();
            }
        });
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
    }

    /**
     * 每个点在自己的时间段内从lowAlpha升到highAlpha，之后逐渐回落
     */
    private void setPointsAlpha(float fraction) {
        // Each dot owns a slot of 1/12 of the cycle. In its slot, alpha rises linearly from
        // lowAlpha to highAlpha, and over the next four slots it falls back to lowAlpha; a dot
        // outside both keeps its last value.
        float a = highAlpha - lowAlpha;
        int flagCount = 7;
        for (int i = 0; i < alphas.length; i++) {
            // This branch covers dots whose fall began in the previous cycle. Dot 11 rises in the
            // last slot, so for a fraction below 4/12 it is highAlpha minus 3a times the fraction.
            if (i > (flagCount + fraction / (1f / 12f))) {
                alphas[i] = -(a / (2f / 6f)) * (fraction - (i - flagCount - 1) * (1f / 12f)) + a / 2f / 2f + lowAlpha;
            } else if (i * (1f / 12f) <= fraction && fraction < (1f + i) * (1f / 12f)) {
                alphas[i] = (a / (1f / 12f)) * (fraction - i * (1f / 12f)) + lowAlpha;
            } else if ((1f + i) * (1f / 12f) <= fraction && fraction <= (5f + i) * (1f / 12f)) {
                // For type 2 (a = 0.785) at fraction 0.25, dot 2 is at highAlpha and dot 0 is at 1
                // - 0.3925 = 0.6075, while dot 3 is just starting to rise from 0.215.
                alphas[i] = -(a / (2f / 6f)) * (fraction - i * (1f / 12f)) + a / 2f / 2f + highAlpha;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();

        for (int i = 0; i < alphas.length; i++) {
            // Rotation accumulates inside the saved state, so dot i is drawn (i+1) times 30
            // degrees round the centre, at the top edge; restore undoes the whole turn.
            canvas.rotate(angleStep, centerOffset, centerOffset);
            int alpha = (int) (255 * alphas[i]);
            paint.setAlpha(alpha);
            canvas.drawCircle(centerOffset, dotRadius, dotRadius, paint);
        }

        canvas.restore();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only the view's own visibility changes toggle the animator; changes on an ancestor
        // container are ignored.
        if (changedView instanceof ColorLoadingView) {
            if (visibility == View.VISIBLE) {
                if (!animatorCreated) {
                    createAnimator();
                    animatorCreated = true;
                }

                if (!animatorStarted) {
                    startAnimator();
                    animatorStarted = true;
                }
            } else {
                // Hiding only cancels, keeping the animator and its created flag, so showing again
                // restarts the same animator.
                cancelAnimator();
                animatorStarted = false;
            }
        }
    }
}
