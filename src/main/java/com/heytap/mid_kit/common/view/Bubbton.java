/*
 * Draws a button's background as a solid color clipped to a shape that follows the view's
 * horizontal translation. onDraw works out the visible span from translationX and the slide edge.
 * calculateBackgroundPath then adds a rectangle with one semicircular side, and
 * calculateCircleEdgePath adds a circle past the opposite edge, both into the shared mEmitterPath.
 * The path clips the background color, and the button content is drawn over it afterwards.
 */
package com.heytap.mid_kit.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.GravityCompat;

import com.heytap.yoli.R;

public class Bubbton extends AppCompatButton {
    public static final String TAG = "Bubbton";
    /**
     * Corner radii as x/y pairs in addRoundRect order: top-left, top-right, bottom-right,
     * bottom-left.
     */
    public final float[] mRdii = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};
    public final Path mEmitterPath = new Path();
    private int mBackgroundColor;
    private int mStickyRadius;
    /**
     * Any value but END rounds the right side, puts the circle on the left and moves the left edge
     * instead of the right.
     */
    private int mSlideEdge = GravityCompat.END;

    public Bubbton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Bubbton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Even-odd fill leaves the circle's overlap with the rectangle unfilled, so the circle
        // bites a curve out of that edge.
        this.mEmitterPath.setFillType(Path.FillType.EVEN_ODD);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideShapeView);

        try {
            this.mBackgroundColor = typedArray.getColor(0, 0);
            this.mStickyRadius = typedArray.getDimensionPixelSize(1, 0);
        } finally {
            typedArray.recycle();
        }

    }

    public void calculateBackgroundPath(int left, int top, int right, int bottom, Path path) {
        int width = right - left;
        // Half the height when top is 0, and also the corner radius, so the rounded side is a
        // semicircle; a height of 101 gives 50.
        int offset = bottom / 2 - top / 2;
        if (this.mSlideEdge != GravityCompat.END) {
            this.mRdii[0] = 0.0F;
            this.mRdii[1] = 0.0F;
            this.mRdii[2] = (float) offset;
            this.mRdii[3] = (float) offset;
            this.mRdii[4] = (float) offset;
            this.mRdii[5] = (float) offset;
            this.mRdii[6] = 0.0F;
            this.mRdii[7] = 0.0F;
            // A span narrower than the radius is widened outward: width 30 with offset 50 moves
            // left by 20.
            if (width < offset) {
                left += -(offset - width);
            }
        } else {
            this.mRdii[0] = (float) offset;
            this.mRdii[1] = (float) offset;
            this.mRdii[2] = 0.0F;
            this.mRdii[3] = 0.0F;
            this.mRdii[4] = 0.0F;
            this.mRdii[5] = 0.0F;
            this.mRdii[6] = (float) offset;
            this.mRdii[7] = (float) offset;
            if (width < offset) {
                right += offset - width;
            }
        }

        path.addRoundRect((float) left, (float) top, (float) right, (float) bottom, this.mRdii, Path.Direction.CCW);
    }

    /**
     * With offset from x() and top 0, the circle passes through the corners of the moving edge
     * whenever mStickyRadius is at least half the height.
     */
    public void calculateCircleEdgePath(int left, int top, int right, int bottom, int offset, Path path) {
        float radius = (float) this.mStickyRadius;
        float centerX;
        float centerY;
        if (this.mSlideEdge != GravityCompat.END) {
            centerX = left - offset;
            centerY = bottom / 2 - top / 2;
        } else {
            centerX = right + offset;
            centerY = bottom / 2 - top / 2;
        }

        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
    }

    // Horizontal distance from a circle's center to its edge at the given vertical offset.
    public static int x(float max, float offsetY) {
        // Example: 50 and 30 give 40. If offsetY exceeds max, the root is NaN and the int cast
        // yields 0.
        return (int) Math.sqrt(max * max - offsetY * offsetY);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width != 0 && height != 0) {
            int top = 0;
            int left = 0;
            int right = width;
            int bottom = height;
            // Radius 50 and height 60 give offset 40 and horizonOffset (50 - 40) * 1.5 = 15.
            int offset = x((float) this.mStickyRadius, (float) (bottom / 2 - top));
            int horizonOffset = (int) ((this.mStickyRadius - offset) * 1.5);
            int translationX = (int) Math.abs(this.getTranslationX());
            // With less than horizonOffset pixels left visible, nothing is drawn, not even the
            // text.
            if (width - translationX < horizonOffset) {
                return;
            }

            if (this.mSlideEdge == GravityCompat.END) {
                right = width - translationX;
                left = 0;
            } else {
                right = width;
                left = translationX;
            }

            this.mEmitterPath.reset();
            this.calculateBackgroundPath(left, top, right, bottom, this.mEmitterPath);
            this.calculateCircleEdgePath(left, top, right, bottom, offset, this.mEmitterPath);
            this.mEmitterPath.close();
            // save/restore limits the clip, so super.onDraw draws the content unclipped.
            canvas.save();
            canvas.clipPath(this.mEmitterPath);
            canvas.drawColor(this.mBackgroundColor);
            canvas.restore();
            super.onDraw(canvas);
        }

    }

    public void setSlide(int slideEdge) {
        if (this.mSlideEdge != slideEdge) {
            this.mSlideEdge = slideEdge;
            this.invalidate();
        }

    }

    @Override
    public void setTranslationX(float translationX) {
        super.setTranslationX(translationX);
        // The shape depends on translationX, so a redraw is requested unless one is already
        // pending.
        if (!this.isDirty()) {
            this.invalidate();
        }

    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }
}
