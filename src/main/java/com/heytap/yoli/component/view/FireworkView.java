package com.heytap.yoli.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

import androidx.annotation.ColorInt;

public class FireworkView extends View {
    private static final int PARTICLE_COUNT = 2;
    private static final int ANGLE_STEP = 19;

    /**
     * Lets an ObjectAnimator drive setCurrentProgress by name-free property reference.
     */
    public static final Property<FireworkView, Float> PROGRESS = new Property<FireworkView, Float>(
            Float.class, "fireworkProgress") {

        @Override
        public Float get(FireworkView object) {
            return object.getCurrentProgress();
        }

        @Override
        public void set(FireworkView object, Float currentProgress) {
            object.setCurrentProgress(currentProgress);
        }
    };

    private int color = 0xFFFF5722;
    private int measuredWidth = 0;
    private int measuredHeight = 0;
    private Paint paint = new Paint();
    private float maxRadius;
    private int centerX, centerY;

    private float progress = 0f;
    private float innerRadius = 0f;
    private float outerRadius = 0f;
    private float primaryLength = 0f;
    private float secondaryLength = 0f;

    public FireworkView(Context context) {
        this(context, null);
    }

    public FireworkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireworkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(10f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAlpha(0);
        paint.setColor(color);
    }

    private void updateAlpha() {
        // Progress is clamped to at least 0.8 and fades the paint between 0.8 and 1, e.g. 0.9
        // gives 127 and 1 gives 0.
        double animatedValue = mapRange(clamp(progress, 0.8f, 1f), 0.8f, 1f, 255f, 0f);
        paint.setAlpha((int) animatedValue);
    }

    private void updateRadii() {
        // At progress 0 the line runs from 0.1 to 0.5 of maxRadius. At 1 both ends reach maxRadius
        // and the line shrinks to nothing.
        innerRadius = (0.1f + (0.9f * progress)) * maxRadius;
        outerRadius = (0.5f + (0.5f * progress)) * maxRadius;
    }

    public void setSize(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;
        // Stroke width follows the forced width, using integer division: 95 px gives 9.
        paint.setStrokeWidth(measuredWidth / 10);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < PARTICLE_COUNT; ++i) {
            int startX, startY, endX, endY;
            if (i == 0) {
                // Both lengths converge on 0.75 × maxRadius at progress 1, so this segment also
                // vanishes at the end.
                primaryLength = (0.1f + (0.9f * progress)) * (maxRadius * 3f / 4f);
                secondaryLength = (0.3f + (0.7f * progress)) * (maxRadius * 3f / 4f);

                // Screen y grows downward, so 270° points straight up. Particle 0 sits at 328° and
                // is shifted 10 px right, and particle 1 sits at 289°, both leaning up and to the
                // right.
                double angle = (270 + ((PARTICLE_COUNT - i) * (ANGLE_STEP + 10))) * Math.PI / 180;

                startX = (int) (centerX + 10 + primaryLength * Math.cos(angle));
                startY = (int) (centerY + primaryLength * Math.sin(angle));

                endX = (int) (centerX + 10 + secondaryLength * Math.cos(angle));
                endY = (int) (centerY + secondaryLength * Math.sin(angle));
            } else {
                double angle = (270 + ((PARTICLE_COUNT - i) * ANGLE_STEP)) * Math.PI / 180;
                startX = (int) (centerX + innerRadius * Math.cos(angle));
                startY = (int) (centerY + innerRadius * Math.sin(angle));

                endX = (int) (centerX + outerRadius * Math.cos(angle));
                endY = (int) (centerY + outerRadius * Math.sin(angle));
            }

            canvas.drawLine(startX, startY, endX, endY, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size from setSize replaces the measure spec only once both dimensions are non-zero.
        if (measuredWidth != 0 && measuredHeight != 0) {
            // adhere to the defined measurements - no other measure spec applies here
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w/2;
        centerY = h/2;
        // Integer arithmetic: a width of 100 gives maxRadius 66, not 66.67.
        maxRadius = w * 2/3;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    public void setCurrentProgress(float progress) {
        this.progress = progress;
        updateRadii();
        updateAlpha();
        // postInvalidate lets progress be set from a non-UI thread.
        postInvalidate();
    }

    /**
     * Fit a value of one range to another.
     *
     * @param value  the value to map to new range
     * @param start1 the start of the input range
     * @param stop1  the stop of the input range
     * @param start2 the start of the output range
     * @param stop2  the stop of the output range
     */
    public static double mapRange(double value, double start1, double stop1, double start2, double stop2) {
        return start2 + (stop2 - start2) * ((value - start1) / (stop1 - start1));
    }

    /**
     * Constrains a value to not exceed a maximum and minimum value.
     *
     * @param value the value to constrain
     * @param min   minimum limit
     * @param max   maximum limit
     */
    public static double clamp(double value, double min, double max) {
        return Math.min(Math.max(value, min), max);
    }

    public float getCurrentProgress() {
        return progress;
    }
}
