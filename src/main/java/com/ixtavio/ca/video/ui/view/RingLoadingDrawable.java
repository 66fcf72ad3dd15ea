/*
 * Draws a ring loading indicator as a Drawable: a full circle track with an arc on top, both
 * painted by the nested RingPaints. In indeterminate mode a repeating animator advances the arc's
 * start angle each frame and invalidates, while the arc length swells and shrinks over each turn.
 * In determinate mode the arc sweep follows the level set through setLevel. Colour, stroke width,
 * alpha and colour filter setters forward to RingPaints and then invalidate.
 */
package com.ixtavio.ca.video.ui.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 圆环loading的Drawable，支持不定和确定的进度
 */
public final class RingLoadingDrawable extends Drawable implements Animatable {

    /**
     * Fixed at construction; it decides whether an animator exists and whether level changes are
     * used.
     */
    private final boolean indeterminate; // 是否为不定进度
    private final RingPaints paints = new RingPaints(); // 画笔
    private float indeterminateAngle; // 不定进度的起始角度
    private float progressAngle; // 确定进度的扫描角度
    private ValueAnimator animator; // 动画


    /**
     * Only the indeterminate variant gets an animator, so start and stop do nothing and isRunning
     * reports false otherwise.
     */
    public RingLoadingDrawable(boolean areTransaction) {
        this.indeterminate = areTransaction;
        if (indeterminate) {
            initAnimator();
        }
    }

    public void setCircleColor(int color) {
        paints.setTrackColor(color);
        invalidateSelf();
    }

    public void setArcColor(int color) {
        paints.setArcColor(color);
        invalidateSelf();
    }

    public void setStrokeWidth(float width) {
        paints.setStrokeWidth(width);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The centre comes from half the bounds' width and height, measured from the canvas origin
        // rather than the bounds' left and top.
        int centerX = getBounds().width() / 2;
        int centerY = getBounds().height() / 2;
        if (indeterminate) {
            paints.drawIndeterminate(canvas, centerX, centerY, indeterminateAngle);
        } else {
            paints.drawDeterminate(canvas, centerX, centerY, progressAngle);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        if (indeterminate) {
            // Indeterminate rings ignore the level and return the base Drawable result.
            return super.onLevelChange(level);
        }
        // Drawable levels run from 0 to 10000, so level 2500 gives 90 degrees and 10000 a full
        // ring.
        progressAngle = level * 360.0F / 10000.0F;
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int i) {
        // Both the arc and the track take the alpha; the track's own opacity is scaled by it.
        paints.setArcAlpha(i);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the stroked ring leaves transparent pixels inside and around
        // it.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // The color filter likewise applies to both the arc and the track.
        paints.setArcColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public void start() {
        // Cancelling first makes start restart the cycle; indeterminateAngle is not reset, so the
        // arc carries on from where it stopped.
        if (null != animator) {
            animator.cancel();
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (null != animator) {
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return null != animator && animator.isRunning();
    }


    private void initAnimator() {
        animator = ValueAnimator.ofFloat(0, 1);
        // The animated 0 to 1 value is never read; each update adds a fixed step, so speed follows
        // the frame rate, about one turn per second at 60 frames per second.
        animator.setDuration(480);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART); // 连接重复动画
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // 每帧旋转6度
                indeterminateAngle = (indeterminateAngle + 6) % 360;
                invalidateSelf();
            }
        });
    }

    /**
     * 画笔集合
     */
    public static final class RingPaints {
        private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 进度弧画笔
        private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG); // 轨道画笔
        private int trackColor = Color.LTGRAY; // 默认灰色轨道
        private int arcColor = Color.RED; // 默认红色进度条
        private float strokeWidth = 10f; // 画笔宽度

        public RingPaints() {
            arcPaint.setStyle(Paint.Style.STROKE);
            arcPaint.setColor(arcColor);
            arcPaint.setStrokeWidth(strokeWidth);
            // Rounded caps apply only to the arc, since the track is drawn as a closed circle.
            arcPaint.setStrokeCap(Paint.Cap.ROUND);

            trackPaint.setColor(trackColor);
            trackPaint.setStyle(Paint.Style.STROKE);
            trackPaint.setStrokeWidth(strokeWidth);
        }

        public final void setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            arcPaint.setStrokeWidth(this.strokeWidth);
            trackPaint.setStrokeWidth(this.strokeWidth);
        }

        public final void setTrackColor(int trackColor) {
            this.trackColor = trackColor;
            trackPaint.setColor(this.trackColor);
        }

        public final void setArcColor(int arcColor) {
            this.arcColor = arcColor;
            arcPaint.setColor(this.arcColor);
        }

        public final void drawDeterminate(Canvas canvas, int centerX, int centerY, float angle) {
            // Radius keeps one stroke width inside the half width: width 100 and stroke 10 give
            // radius 40, with the stroke's outer edge 45 from the centre.
            float radius = centerX - strokeWidth;
            RectF arcRectF = new RectF(centerX - radius, centerX - radius, centerX + radius, centerX + radius);
            canvas.drawCircle(centerX, centerX, radius, trackPaint); // 轨道
            // Saving around the rotation keeps it from affecting later drawing on the shared
            // canvas.
            canvas.save();
            canvas.rotate(-90, centerX, centerY); // 起始角度为12点位置
            canvas.drawArc(arcRectF, 0, angle, false, arcPaint); // 进度弧
            canvas.restore();
        }

        public final void setArcAlpha(int i) {
            arcPaint.setAlpha(i);
            // Track alpha is scaled by its colour's own alpha: LTGRAY is opaque, so i of 128 gives
            // 128. Paint.setColor also sets alpha, so a later setTrackColor or setArcColor
            // discards this value.
            trackPaint.setAlpha(Color.alpha(trackColor) * i / 255);
        }

        public final void setArcColorFilter(@Nullable ColorFilter colorFilter) {
            arcPaint.setColorFilter(colorFilter);
            trackPaint.setColorFilter(colorFilter);
        }

        public final void drawIndeterminate(Canvas canvas, int centerX, int centerY, float angle) {
            float radius = centerX - strokeWidth;
            RectF arcRect = new RectF(
                    centerX - radius, centerX - radius,
                    centerX + radius, centerX + radius
            );

            canvas.drawCircle(centerX, centerX, radius, trackPaint); // 轨道

            // 动态角度
            canvas.save();
            canvas.rotate(-90, centerX, centerY); // 起始角度为12点钟方向
            // Angle 0 or 360 gives a 60 degree sweep and angle 180 gives 120, so the arc grows and
            // shrinks once per turn, starting 30 degrees behind the current angle.
            float swipeAngle = 60f * (2 - Math.abs((180 - angle) / 180)); // 呼吸效果
            canvas.drawArc(arcRect, angle - 30f, swipeAngle, false, arcPaint); // 旋转效果
            canvas.restore();
        }
    }

}
