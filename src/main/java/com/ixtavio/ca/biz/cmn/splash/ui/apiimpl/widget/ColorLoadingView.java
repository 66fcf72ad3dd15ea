/*
 * Draws a loading spinner: twelve dots on a circle in a fixed 24dp square. A looping 960 ms
 * ValueAnimator feeds its fraction to setPointsAlpha, which fills pointAlphas, and onDraw paints
 * each dot with its alpha after rotating the canvas 30 degrees. The animator is created and
 * started when the view is attached or made visible, cancelled when the view is hidden, and
 * released on detach. The two flags stop it being created or started twice.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.ui.common.util.Utils;

public class ColorLoadingView extends View {
    /**
     * Indexed by dot. The values stay 0, so the dots are invisible, until the first animation
     * update.
     */
    private float pointAlphas[] = new float[12];    // 12个点的透明度
    private int width = 0;  // 控件的宽度
    private int height = 0; // 控件的高度
    private int dotRadius = 0;  // 点的半径
    private float angleStep = 30.0f;   // 每一个小球之间的步长角
    private float minAlpha = 0.1f;  // 最小的透明度
    private float maxAlpha = 0.4f;  // 最大的透明度
    private boolean animatorCreated = false;    // 动画是否被创建
    private boolean animatorStarted = false;
    private float center;   // 中心点坐标
    private Paint paint;    // 圆点画笔
    private ValueAnimator animator;
    /**
     * dotStyle is only ever 2, so the constructor always takes the v2 branch: alpha runs from
     * 0.215 to 1.0 and the radius comes from 3.33dp.
     */
    private int dotStyle = 2;  // 点的样式

    public ColorLoadingView(@NonNull Context context) {
        this(context, null);
    }

    public ColorLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        width = Utils.convertDpToPixel(24);
        height = width;

        int pointRadiusWidth = Utils.convertDpToPixel(2.67f);

        //判断是否是v2样式
        final boolean isV2Dot = dotStyle == 2;
        if (isV2Dot) {
            this.minAlpha = 0.215f;
            this.maxAlpha = 1.0f;
            pointRadiusWidth = Utils.convertDpToPixel(3.33f);
        } else if (dotStyle == 1){
            this.minAlpha = 0.1f;
            this.maxAlpha = 0.4f;
        }


        // Radius is half the converted width; >>1 truncates odd pixel values. center is half the
        // 24dp size, used for both x and y.
        dotRadius = pointRadiusWidth >> 1;  // 点的半径
        this.center = this.width >> 1;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);   // 实心画笔
        this.paint.setColor(-12692495);
    }

    private void createAnimator() {
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        // 960 ms over twelve dots gives each dot an 80 ms slot, which matches step1 = 1/12.
        animator.setDuration(960L);
        animator.setInterpolator(new LinearInterpolator()); // 匀速插值器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedFraction();
                // 重新计算透明度
                setPointsAlpha(value);
                // 重绘当前视图界面
                invalidate();
            }
        });
        // 1 is ValueAnimator.RESTART, so every cycle runs again from 0 to 1.
        animator.setRepeatMode(1);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
    }

    private void releaseAnimator() {
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator = null;
        }
    }

    private void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    private void startAnimator() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator.start();
        }
    }

    /**
     * Each dot rises from minAlpha to maxAlpha during its own 1/12 slot, then fades back to
     * minAlpha over the next four slots (step2 = 4/12). The first branch carries that fade into
     * dots 8 to 11 at the start of the cycle, so the tail runs on across the wrap. A dot that
     * matches no branch keeps its previous alpha. Example with v2 values and rate 0: dot 8 =
     * 0.411, dot 11 = 1.0, and dot 0 = 0.215.
     */
    private void setPointsAlpha(float rate) {
        float step1 = 0.083333336f;  // 渐渐变深的比例
        float step2 = 0.33333334f;   // 渐渐变浅的比例
        float alphaDiff = maxAlpha - minAlpha;

        int selectIndex = (int) (11 - 4);  // 选中的颜色深的点
        for (int i = 0; i < 12; i++) {
            if (i > selectIndex + rate / step1) {   // 还未渐渐变深的点
                float rate2 = (rate - (i - selectIndex - 1) * step1);
                pointAlphas[i] = alphaDiff / 4f -alphaDiff / step2 * rate2 + minAlpha;
            } else if ((i * step1 <= rate && rate < (i + 1) * step1)) {  // 正在渐渐变深的点
                pointAlphas[i] = alphaDiff / step1 * (rate - i * step1) + minAlpha;
            } else if ((i + 1) * step1 <= rate && rate <= (i + 5) * step1) {  // 正在渐渐变浅的点
                // Check for rate = (i+1)/12: diff/4 - diff/4 + max = max. At (i+5)/12 the value is
                // max - diff = min.
                pointAlphas[i] = alphaDiff / 4f -alphaDiff / step2 * (rate - i * step1) + maxAlpha;
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach and becoming visible both use the same flags, so whichever comes first creates
        // and starts the animator once.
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
        // The animator is discarded on detach, and the flags are reset so that the next attach
        // builds a new one.
        releaseAnimator();
        animatorCreated = false;
        animatorStarted = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the measure specs and always takes 24dp square.
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        for (int i = 0; i < 12; i++) {
            // The rotation builds up: dot 0 is drawn at 30 degrees and dot 11 at 360, the top.
            // save and restore undo the total rotation.
            canvas.rotate(angleStep, center, center );   // 每次旋转30度
            int alpha = (int) (pointAlphas[i] * 255);
            paint.setAlpha(alpha);
            // Draws at x = center, y = dotRadius, the top edge of the view, so the rotation
            // carries each dot round the ring.
            canvas.drawCircle(center, dotRadius, dotRadius, paint); // 在旋转了30度的地方画点, 默认的起始角度是从0开始的
        }
        canvas.restore();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reacts only when this view itself changes visibility, not an ancestor. Hiding only
        // cancels the animator, so showing the view again restarts the same instance.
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
                cancelAnimator();
                animatorStarted = false;
            }
        }
    }

}
