package com.ixtavio.ca.ui.common.view;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A background that fills the bounds with a round-cornered rectangle. The fill follows the view's
 * state through a ColorStateList; a tint, when set, replaces the fill colour.
 */
public class RoundDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mRadius;
    private int mAlpha = 255;
    @Nullable
    private ColorStateList mFillColor;
    @Nullable
    private ColorStateList mTint;

    public RoundDrawable() {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.TRANSPARENT);
    }

    public void setRadius(float radius) {
        mRadius = Math.max(0, radius);
        invalidateSelf();
    }

    public float getRadius() {
        return mRadius;
    }

    public void setFillColor(int color) {
        setFillColor(ColorStateList.valueOf(color));
    }

    public void setFillColor(@Nullable ColorStateList color) {
        mFillColor = color;
        // A new fill colour drops an earlier tint, so the colour set last is the one shown.
        mTint = null;
        updateColor(getState());
    }

    @Nullable
    public ColorStateList getFillColor() {
        return mFillColor;
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        mTint = tint;
        updateColor(getState());
    }

    private boolean updateColor(int[] state) {
        ColorStateList list = mTint != null ? mTint : mFillColor;
        int base = list != null ? list.getColorForState(state, list.getDefaultColor()) : Color.TRANSPARENT;
        int color = (base & 0x00FFFFFF) | ((Color.alpha(base) * mAlpha / 255) << 24);
        if (mPaint.getColor() != color) {
            mPaint.setColor(color);
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public boolean isStateful() {
        return (mFillColor != null && mFillColor.isStateful()) || (mTint != null && mTint.isStateful());
    }

    @Override
    protected boolean onStateChange(@NonNull int[] state) {
        return updateColor(state);
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);
        mRect.set(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mPaint.getColor() == Color.TRANSPARENT) {
            return;
        }
        // The radius is capped at half the shorter side, so a large radius gives a pill shape.
        float radius = Math.min(mRadius, Math.min(mRect.width(), mRect.height()) / 2f);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mAlpha = alpha;
        updateColor(getState());
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
