/*
 * An image span that draws its drawable vertically centred in the line box. It reports font
 * metrics built around the drawable's height, so a tall drawable enlarges the line evenly above
 * and below. getSize sets the line metrics and the span width; draw then moves the canvas to x and
 * the centring offset before drawing the drawable.
 */
package com.ixtavio.ca.core.play;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 垂直居中的ImageSpan
 */
public class VerticalCenterImageSpan extends ImageSpan {
    public VerticalCenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
            int top, int y, int bottom, Paint paint) {
        /**
         * top   即为当前文本内容的那一行的文本最顶端
         * bottom 即为当前文本内容的那一行的文本最底端
         * 因此只需要计算出 (bottom - top - b.bottom)/2 即为垂直方向居中需要添加的偏移量
         */
        Drawable b = getDrawable();
        // save and restore keep the translation from affecting anything drawn on the canvas after
        // this span.
        canvas.save();
        // Example: top 0, bottom 40 and a drawable whose bounds end at 20 give transY = (40 - 20)
        // / 2 + 0 = 10.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (drawable == null || fm == null) {
            // With no metrics to fill in, or no drawable, sizing is left to ImageSpan.
            return super.getSize(paint, text, start, end, fm);
        }
        Rect rect = drawable.getBounds();
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        int textHeight = metricsInt.bottom - metricsInt.top;
        int realDrawHeight = rect.bottom - rect.top;
        int deltaHeight = (realDrawHeight / 2) - (textHeight / 4);
        // Example: a drawable 40 high and text 24 high give top and ascent -(20 + 6) = -26, and
        // bottom and descent 20 - 6 = 14. The line spans 40, matching the drawable's height.
        fm.top = fm.ascent = -(realDrawHeight / 2 + textHeight / 4);
        fm.bottom = fm.descent = deltaHeight;
        // The width is the bounds' right edge, which equals the drawable's width when its bounds
        // start at 0.
        return rect.right;
    }
}
