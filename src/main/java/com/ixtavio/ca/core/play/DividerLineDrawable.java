/*
 * Draws a short vertical line centred in its bounds, as a text or layout separator. The intrinsic
 * size, stroke width and line length are converted from dp to pixels once, when the class loads.
 * Only the colour can change after construction.
 */
package com.ixtavio.ca.core.play;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.cmn.an.logan.LogTool;

/**
 * 分割线
 */
public class DividerLineDrawable extends Drawable {

    private static final String TAG = "DividerLineDrawable";

    /**
     * The intrinsic box (2dp by 10dp) is taller than the 8dp line, so draw leaves a gap above and
     * below it.
     */
    private static final int intrinsicWidth = FeedUtilities.dp2px(2.0f);
    private static final int intrinsicHeight = FeedUtilities.dp2px(10.0f);
    private static final float strokeWidth = FeedUtilities.convertDpToPixelFloat(0.66f);
    private static final int lineLength = FeedUtilities.dp2px(8.0f);

    private final Paint paint;

    public DividerLineDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // For drawLine the stroke width is the line's thickness, here 0.66dp.
        paint.setStrokeWidth(strokeWidth);
    }

    public void setColor(int color) {
        LogTool.d(TAG, "setColor: " + Integer.toHexString(color));
        paint.setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        float x = b.left + b.width() / 2.0f;
        // The line is centred horizontally and vertically. At a density of 3, a 30px-high bounds
        // with top 0 and a 24px line gives startY = 3 and endY = 27. Bounds shorter than
        // lineLength make startY fall above the top, so the line spills past both edges.
        float startY = b.top + (b.height() - lineLength) / 2.0f;
        float endY = startY + lineLength;
        canvas.drawLine(x, startY, x, endY, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public void setAlpha(int alpha) {
        // 啥也不做
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // 啥也不做
    }

    @Override
    public int getOpacity() {
        // Only a thin strip of the bounds is painted and the rest stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
