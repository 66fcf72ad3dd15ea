package com.heytap.common.image.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Invisible background whose outline is a rectangle with rounded corners of the given radius, so
 * that a view clipping to its outline shows rounded corners.
 */
public class RoundRectDrawable extends Drawable {
    private float radius;

    public RoundRectDrawable(float radius) {
        this.radius = Math.max(0f, radius);
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        float r = Math.max(0f, radius);
        if (r == this.radius) {
            return;
        }
        this.radius = r;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // nothing to paint: only the outline matters
    }

    @Override
    public void getOutline(@NonNull Outline outline) {
        Rect bounds = getBounds();
        outline.setRoundRect(bounds, radius);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
