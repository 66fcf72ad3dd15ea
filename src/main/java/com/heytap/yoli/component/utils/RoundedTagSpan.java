/*
 * Draws a short label inside a line of text as a filled rounded rectangle with centered text. The
 * constructor converts fixed dp sizes to pixels, measures the tag width from the text, then
 * creates the paints; setters adjust sizes afterwards. getSize reports the horizontal space the
 * span takes, and draw places the rectangle and the text vertically around the line's baseline.
 */
package com.heytap.yoli.component.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public class RoundedTagSpan extends ReplacementSpan {
    public static final float DEFAULT_PADDING = 5f;
    private Paint backgroundPaint;
    private Paint textPaint;
    private Context context;
    private int backgroundColorRes;
    private int textColorRes;
    private String text;
    /**
     * height and width are in pixels. width is recomputed only by the constructor and
     * setTextPadding, which use the height and textSize current at that moment, so setHeight or
     * setTextSize alone leave it unchanged.
     */
    private float height; // 高度
    private float width; // 宽度
    private float margin;
    private float textSize;
    private float radius;
    private float horizontalPadding;
    private boolean boldText = true;

    public RoundedTagSpan(Context context, int backgroundColorRes, String text) {
        // init must come first: measureWidth reads height, textSize and context, and initPaints
        // needs the color resources init stores.
        init(context, backgroundColorRes, text);
        float padding = measureWidth(text, DEFAULT_PADDING);
        width = padding;
        initPaints();
    }

    private float measureWidth(String text, float textPadding) {
        float mWidth = height;
        // Text of one character, or empty text, gets a square tag as wide as it is tall. Longer
        // text gets its bounds plus padding on both sides. Example at density 3: 5 dp padding is
        // 15 px, so text bounds 60 px wide give 60 + 2 * 15 = 90 px.
        if (text.length() > 1) {
            Rect rect = new Rect();
            Paint p = new Paint();
            p.setTextSize(textSize);
            p.getTextBounds(text, 0, text.length(), rect);

            float paddingHorizontal = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, textPadding, context.getResources().getDisplayMetrics());

            mWidth = rect.width() + 2 * paddingHorizontal;
        }
        return mWidth;
    }


    private void init(Context context, int backgroundColorRes, String text) {
        // Only the application context is kept, not the context passed in.
        this.context = context.getApplicationContext();
        this.backgroundColorRes = backgroundColorRes;
        this.text = text;
        height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, this.context.getResources().getDisplayMetrics());
        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, this.context.getResources().getDisplayMetrics());
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, this.context.getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, this.context.getResources().getDisplayMetrics());
        textColorRes = android.R.color.white;
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getResources().getColor(backgroundColorRes));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(context.getResources().getColor(textColorRes));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(boldText);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float outerHeight = height;
        // 由于Specer所在行并非占据所有高度 故需要进行居中
        float textHeight = fm.descent - fm.ascent;
        // Centers the tag on the text line; fm.ascent is negative. With ascent -40, descent 10 and
        // a 54 px tag, top2 = y + (50 - 54) / 2 - 40 - 2 = y - 44.
        float top2 = y + (textHeight - outerHeight) / 2 + fm.ascent - 2;
        RectF rectF = new RectF(x + horizontalPadding, top2, x + width + horizontalPadding, top2 + outerHeight);

        canvas.drawRoundRect(rectF, radius, radius, backgroundPaint);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // 同样地 文字需要居中
        float textOuterHeight = fontMetrics.bottom - fontMetrics.top;
        float textOuterTop = top2 + (height - textOuterHeight) / 2;
        // fontMetrics.top is negative, so subtracting it moves the baseline down from the box top,
        // placing the text's full height centered in the tag.
        float textBaseline = textOuterTop - fontMetrics.top;
        // Draws the stored label, not the span's text range. The text is centered horizontally
        // because textPaint aligns to CENTER at the given x.
        canvas.drawText(this.text, x + width / 2 + horizontalPadding, textBaseline, textPaint);
    }

    public void setBold(boolean isBold) {
        boldText = isBold;
        if (textPaint != null) {
            textPaint.setFakeBoldText(isBold);
        }
    }

    public void setTextSize(float textSize) {
        if (textPaint == null) {
            return;
        }
        // A size of zero or below falls back to 12 dp; the tag width is not remeasured.
        float size = textSize <= 0 ? 12 : textSize;
        this.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, size, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(this.textSize);
    }

    public void setHeight(float height) {
        this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                context.getResources().getDisplayMetrics());
    }

    public void setHorizontalPadding(float horizontalPadding) {
        this.horizontalPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, context.getResources().getDisplayMetrics());
    }

    public void setTextPadding(float textPadding) {
        width = measureWidth(text, textPadding);
    }

    /**
     * The advance is the tag width plus the trailing margin and the leading horizontal padding. fm
     * is left untouched, so the tag does not change the line height.
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 整个span的大小
        return (int) (width + margin + horizontalPadding);
    }

    public void setMarginEnd(int margin) {
        this.margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin,
                context.getResources().getDisplayMetrics());
    }
}
