/*
 * A LinearLayout that rounds each of its four corners separately and can shrink slightly while
 * pressed. dispatchDraw renders the children into an offscreen layer, then erases each corner's
 * sliver outside the arc with a DST_OUT paint before the layer is composited. dispatchTouchEvent
 * starts a scale-down animation on press and a scale-back on release or cancel, without consuming
 * the event.
 */
package com.heytap.mid_kit.common.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.PathInterpolator;
import android.widget.LinearLayout;

import com.heytap.yoli.R;

public class RoundLayout extends LinearLayout {
    private Paint roundPaint;
    private Paint imagePaint;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    /**
     * Enables the press animation; the layout attributes can override it.
     */
    private boolean animate = true;
    private float mScale = 0.96f;
    private AnimatorSet downSet;


    public RoundLayout(Context context) {
        this(context, null);
    }

    public RoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout);

            // The shared radius is the default for each missing corner attribute, so one value
            // rounds all four corners and per-corner values override it.
            float radius = array.getDimension(3, 0);
            topLeftRadius = array.getDimension(4, radius);
            topRightRadius = array.getDimension(5, radius);
            bottomLeftRadius = array.getDimension(1, radius);
            bottomRightRadius = array.getDimension(2, radius);
            animate = array.getBoolean(0, animate);
            array.recycle();
        }

        roundPaint = new Paint();
        roundPaint.setColor(0xFFFFFFFF);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        // DST_OUT clears destination pixels wherever this paint draws, turning each corner path
        // into an eraser.
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        imagePaint = new Paint();
        imagePaint.setXfermode(null);
    }

    private void drawTopLeft(Canvas canvas) {
        // Only positive radii cut anything.
        if (topLeftRadius > 0) {
            Path path = new Path();
            // The path runs down the left edge to the corner, along the top, then back along the
            // quarter arc. It encloses the area between square and arc: for radius 10, about 100 -
            // 78.5 = 21.5 square pixels.
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawTopRight(Canvas canvas) {
        if (topRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // The arc starts at (width, radius) and sweeps back to (width - radius, 0), closing
            // the sliver the same way.
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomLeft(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            path.arcTo(new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height), 90, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    private void drawBottomRight(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            path.arcTo(new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height), 0, 90);
            path.close();
            canvas.drawPath(path, roundPaint);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The offscreen layer confines DST_OUT erasing to the children's pixels; drawn straight
        // onto the canvas, it would also clear whatever lies behind this view. Corners are erased
        // after the children so they cut the finished content.
        canvas.saveLayer(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), imagePaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        drawTopLeft(canvas);
        drawTopRight(canvas);
        drawBottomLeft(canvas);
        drawBottomRight(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (animate) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // downSet is only assigned on ACTION_DOWN, so this path expects an earlier
                    // down. end() jumps the press animation to its final values, so the release
                    // starts from mScale even after a quick tap.
                    downSet.end();

                    float sX = getScaleX();
                    float sY = getScaleY();
                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(this, "scaleX", sX, 1.0f);
                    ObjectAnimator anim2 = ObjectAnimator.ofFloat(this, "scaleY", sY, 1.0f);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(anim1, anim2);
                    set.setInterpolator(new PathInterpolator(0.4f, 0f, 0.2f, 1f));
                    set.setDuration(200).start();
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    ObjectAnimator anim1 = ObjectAnimator.ofFloat(this, "scaleX", 1, mScale);
                    ObjectAnimator anim2 = ObjectAnimator.ofFloat(this, "scaleY", 1, mScale);

                    downSet = new AnimatorSet();
                    downSet.playTogether(anim1, anim2);
                    downSet.setInterpolator(new PathInterpolator(0.4f, 0f, 0.2f, 1f));
                    downSet.setDuration(200).start();
                    break;
                }
                default:
                    break;
            }
        }
        // The animation never consumes events; normal dispatch follows.
        return super.dispatchTouchEvent(ev);
    }
}
