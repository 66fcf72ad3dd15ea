package com.platform.usercenter.support.widget.frame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose children (the grey blocks of a skeleton screen) shimmer: a tilted highlight
 * band sweeps across them from left to right as set by a {@link Shimmer}. Only the children's
 * pixels are painted over.
 */
public class ShimmerFrameLayout extends FrameLayout {

    private final Paint shimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private Shimmer shimmer;
    private ValueAnimator animator;
    private float progress;
    private boolean started;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setShimmer(new Shimmer.AlphaHighlightBuilder().build());
    }

    /** Uses the given shimmer; a running sweep restarts with it. */
    public ShimmerFrameLayout setShimmer(Shimmer shimmer) {
        if (shimmer == null) {
            return this;
        }
        boolean wasStarted = started;
        stopShimmer();
        this.shimmer = shimmer;
        shimmerPaint.setShader(null);
        // Colour mode paints the band's colours over the children's pixels; alpha mode keeps their
        // colours and only fades them outside the band.
        shimmerPaint.setXfermode(new PorterDuffXfermode(
                shimmer.isColorHighlight() ? PorterDuff.Mode.SRC_ATOP : PorterDuff.Mode.DST_IN));
        buildAnimator();
        if (wasStarted || (shimmer.isAutoStart() && isAttachedToWindow())) {
            startShimmer();
        }
        invalidate();
        return this;
    }

    public Shimmer getShimmer() {
        return shimmer;
    }

    public void startShimmer() {
        if (animator != null && !started) {
            started = true;
            animator.start();
        }
    }

    public void stopShimmer() {
        if (animator != null && started) {
            animator.cancel();
        }
        started = false;
    }

    public boolean isShimmerStarted() {
        return started;
    }

    private void buildAnimator() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        long duration = shimmer.getDuration();
        long repeatDelay = shimmer.getRepeatDelay();
        // The repeat delay is part of each cycle: the band stays out of sight while it runs.
        float end = 1f + (duration > 0 ? (float) repeatDelay / duration : 0f);
        animator = ValueAnimator.ofFloat(0f, end);
        animator.setDuration(duration + repeatDelay);
        animator.setStartDelay(shimmer.getStartDelay());
        animator.setRepeatCount(shimmer.getRepeatCount() < 0 ? ValueAnimator.INFINITE : shimmer.getRepeatCount());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                started = false;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shimmer != null && shimmer.isAutoStart()) {
            startShimmer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShimmer();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shimmerPaint.setShader(null);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (shimmer == null || width <= 0 || height <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        if (started || !shimmer.isAutoStart()) {
            drawBand(canvas, width, height);
        }
        canvas.restoreToCount(layer);
    }

    private void drawBand(Canvas canvas, int width, int height) {
        float bandWidth = width * Math.max(shimmer.widthRatio, 0.01f);
        if (shimmerPaint.getShader() == null) {
            shimmerPaint.setShader(new LinearGradient(0, 0, bandWidth, 0, shimmer.bandColors(),
                    new float[]{0f, 0.45f, 0.55f, 1f}, Shader.TileMode.CLAMP));
        }
        // The band runs from just off the left edge to just off the right edge, and stays off
        // the right edge during the repeat delay.
        float offset = -bandWidth + (width + bandWidth) * Math.min(progress, 1f);
        shaderMatrix.reset();
        shaderMatrix.setRotate(shimmer.getTilt(), width / 2f, height / 2f);
        shaderMatrix.preTranslate(offset, 0);
        shimmerPaint.getShader().setLocalMatrix(shaderMatrix);
        canvas.drawRect(0, 0, width, height, shimmerPaint);
    }
}
