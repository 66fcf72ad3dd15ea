package com.heytap.longvideo.detail.video.progresstimebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The thin play-progress line along the bottom of the small player: a faint track and, over
 * it, the part played so far ({@code current / max}). The line is drawn at the bottom of the
 * view, {@link #setProgressBarHeight(int)} pixels high (the whole view when not set).
 */
public class ProgressTimeBar extends View {

    private static final int TRACK_COLOR = 0x33FFFFFF;
    private static final int PROGRESS_COLOR = Color.WHITE;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long maxDuration;
    private long currentDuration;
    private int barHeight = -1;

    public ProgressTimeBar(Context context) {
        this(context, null);
    }

    public ProgressTimeBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTimeBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setColor(PROGRESS_COLOR);
    }

    /** Length of the video in milliseconds; 0 or less draws no progress. */
    public void setMaxDuration(long maxDuration) {
        this.maxDuration = Math.max(0, maxDuration);
        invalidate();
    }

    /** Play position in milliseconds, kept within 0..max. */
    public void setCurrentDuration(long currentDuration) {
        this.currentDuration = Math.max(0, currentDuration);
        invalidate();
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public long getCurrentDuration() {
        return currentDuration;
    }

    /** Height of the drawn line in pixels. */
    public void setProgressBarHeight(int height) {
        barHeight = height;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        int line = barHeight <= 0 ? height : Math.min(barHeight, height);
        float top = height - line;
        canvas.drawRect(0, top, width, height, trackPaint);
        if (maxDuration > 0) {
            float fraction = Math.min(1f, currentDuration / (float) maxDuration);
            canvas.drawRect(0, top, width * fraction, height, progressPaint);
        }
    }
}
