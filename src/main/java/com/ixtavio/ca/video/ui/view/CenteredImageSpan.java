/*
 * Draws an ImageSpan's drawable centred vertically in its line. getSize reshapes the line's font
 * metrics around the drawable's height and gives the drawable's right bound as the span width.
 * draw then shifts the canvas so the bounds sit midway between the line's top and bottom.
 */
package com.ixtavio.ca.video.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 可垂直居中显示的ImageSpan
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // The offset centres the drawable in the line box. With top 0, bottom 60 and bounds bottom
        // 40, the offset is (60 - 0 - 40) / 2 + 0 = 10.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {

        Drawable drawable = getDrawable();
        if (drawable != null && fm != null) {
            Rect rect = drawable.getBounds();
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            int h = metrics.bottom - metrics.top;
            int drawableHeight = rect.bottom - rect.top;
            // These are the drawable's half-height minus and plus a quarter of the font height.
            // For a drawable 40 high and a font 20 high, top is 15 and bottom 25. That gives
            // ascent -25 and descent 15, which together span the drawable's 40.
            int top = drawableHeight / 2 - h / 4;
            int bottom = drawableHeight / 2 + h / 4;

            fm.ascent = -bottom;
            fm.top = fm.ascent;
            fm.bottom = top;
            fm.descent = fm.bottom;

            return rect.right;
        } else {
            return super.getSize(paint, text, start, end, fm);
        }
    }
}
