/*
 * Renders one line of text into an ARGB_8888 bitmap with Android Canvas, and measures the rect
 * that rendering needs. A caller runs measureText to fill a RectF, then passes the same rect to
 * drawTo, which sizes the bitmap from its width and height and places the baseline from its top.
 * Both steps add the same extras: half the stroke width, padding, a margin of 0.6 ×
 * displayDensity, and for a semicircle border the border width plus borderRx. initialize must
 * store a TextConfig before either call, since both read sConfig.displayDensity without a null
 * check. Loading the class runs TextProperties.init and the native hook.
 */
package com.heytap.heymedia.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class TextEngine {

    public static final int ERROR_INTERNAL = -1;
    public static final int ERROR_OK = 0;

    public static volatile TextConfig sConfig;

    static {
        TextProperties.init();
        nativeInit();
    }

    private static native void nativeInit();

    /**
     * Bold and italic styles use the default family; normal or unrecognised values keep the
     * Paint's default typeface. Colour and paint style are left for each caller to set.
     */
    private static TextPaint createTextPaint(@NonNull TextProperties properties) {
        TextPaint textPaint = new TextPaint();
        Typeface face;
        switch (properties.fontStyle) {
            case Type.FONT_STYLE_BOLD:
                face = Typeface.create((String) null, Typeface.BOLD);
                break;
            case Type.FONT_STYLE_ITALIC:
                face = Typeface.create((String) null, Typeface.ITALIC);
                break;
            case Type.FONT_STYLE_BOLD_ITALIC:
                face = Typeface.create((String) null, Typeface.BOLD_ITALIC);
                break;
            case Type.FONT_STYLE_NORMAL:
            default:
                face = null;
                break;
        }
        if (face != null) {
            textPaint.setTypeface(face);
        }
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(properties.textSize);
        return textPaint;
    }

    /**
     * 将文字绘制成位图
     *
     * @param inOutBounds 文字占用范围
     * @param text        文字
     * @param properties  文字属性以及布局属性
     * @return 文字位图
     */
    public static Bitmap drawTo(@NonNull RectF inOutBounds, @NonNull String text,
            @NonNull TextProperties properties) {
        if (inOutBounds.width() <= 0 || inOutBounds.height() <= 0) {
            throw new IllegalArgumentException("Invalid text bounds " + inOutBounds.toString());
        }
        // Rounds up so a fractional rect, such as 40.2 × 18.5, gives a 41 × 19 bitmap and does not
        // clip the last column or row.
        int width = (int) Math.ceil(inOutBounds.width());
        int height = (int) Math.ceil(inOutBounds.height());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        TextPaint textPaint = createTextPaint(properties);

        if (properties.borderWidth > 0) {
            switch (properties.borderStyle) {
                case Type.BORDER_STYLE_SEMICIRCLE:
                    RectF bgRect = new RectF(inOutBounds);
                    // Moves the rect so its top is 0 in bitmap space. It is then shrunk by
                    // borderWidth + corner inset on each side, so the centred stroke stays inside
                    // the bitmap; for example, width 2 and inset 1 shrink each side by 3.
                    bgRect.offset(0, -bgRect.top);
                    bgRect.inset(properties.borderWidth + properties.getCornerInsetH(),
                            properties.borderWidth + properties.getCornerInsetV());
                    Paint bgPaint = new Paint();
                    bgPaint.setAntiAlias(true);
                    bgPaint.setStyle(Style.FILL);
                    bgPaint.setColor(properties.borderBgColor);
                    canvas.drawRoundRect(bgRect, properties.getBorderRx(), properties.getBorderRy(),
                            bgPaint);

                    // The outline is drawn after the fill so it covers the fill's edge.
                    bgPaint.setStyle(Style.STROKE);
                    bgPaint.setColor(properties.borderColor);
                    bgPaint.setStrokeWidth(properties.borderWidth);
                    canvas.drawRoundRect(bgRect, properties.getBorderRx(), properties.getBorderRy(),
                            bgPaint);
                    break;
                case Type.BORDER_STYLE_ROUND:
                    // FIXME 需要先实现圆角矩形
                    throw new UnsupportedOperationException(
                            "Not supported border style: " + properties.borderStyle);
                case Type.BORDER_STYLE_NONE:
                default:
                    break;
            }
        }

        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Subtracting textBounds.left makes the leftmost ink start at paddingLeft plus the same
        // margins measureText added. For example, padding 4, left 1, density 3 and stroke 2 give 4
        // − 1 + 1.8 + 1 = 5.8.
        float offsetX = properties.paddingLeft - textBounds.left
                + sConfig.displayDensity * 0.6f
                + (properties.strokeWidth > 0 ? properties.strokeWidth / 2f : 0);
        if (properties.borderWidth > 0
                && properties.borderStyle == Type.BORDER_STYLE_SEMICIRCLE) {
            offsetX += properties.borderWidth + properties.getBorderRx();
        }
        // measureText leaves top as the distance above the baseline, which is negative for most
        // text, so its negation is the baseline y. For example, a top of −30 draws the baseline at
        // y = 30.
        float offsetY = -inOutBounds.top;

        // The outline is drawn first and the fill over it, so the fill covers the inner half of
        // the stroke.
        if (properties.strokeWidth > 0) {
            textPaint.setStyle(Style.STROKE);
            textPaint.setStrokeWidth(properties.strokeWidth);
            textPaint.setColor(properties.strokeColor);
            canvas.drawText(text, offsetX, offsetY, textPaint);
        }

        textPaint.setStyle(Style.FILL);
        textPaint.setColor(properties.textColor);
        canvas.drawText(text, offsetX, offsetY, textPaint);
        return bitmap;
    }

    /**
     * Fills inOutBounds with the size the bitmap needs and returns ERROR_OK. If getTextBounds
     * throws, it returns ERROR_INTERNAL and leaves the rect unchanged.
     */
    public static int measureText(@NonNull RectF inOutBounds, @NonNull String text,
            @NonNull TextProperties properties) {
        TextPaint textPaint = createTextPaint(properties);
        if (properties.strokeWidth > 0) {
            textPaint.setStyle(Style.STROKE);
            textPaint.setStrokeWidth(properties.strokeWidth);
        }
        android.graphics.Rect textBounds = new android.graphics.Rect();
        try {
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
        } catch (Exception e) {
            return ERROR_INTERNAL;
        }
        inOutBounds.left = textBounds.left;
        inOutBounds.top = textBounds.top;
        inOutBounds.right = textBounds.right;
        inOutBounds.bottom = textBounds.bottom;
        if (properties.strokeWidth > 0) {
            // A negative inset grows the rect; this adds half the stroke on each side, because
            // strokes are centred on the glyph outline.
            inOutBounds.inset(-properties.strokeWidth / 2f, -properties.strokeWidth / 2f);
        }
        // 对测量后的文字按屏幕密度扩大指定的pixel
        float corrSize = -(sConfig.displayDensity * 0.6f);
        inOutBounds.inset(corrSize, corrSize);
        inOutBounds.left -= properties.paddingLeft;
        inOutBounds.top -= properties.paddingTop;
        inOutBounds.right += properties.paddingRight;
        inOutBounds.bottom += properties.paddingBottom;

        switch (properties.borderStyle) {
            case Type.BORDER_STYLE_SEMICIRCLE:
                if (properties.borderWidth > 0) {
                    // Horizontally adds borderWidth + borderRx on each side; vertically adds only
                    // borderWidth. Corner insets are applied later, inside drawTo.
                    inOutBounds
                            .inset(-(properties.borderWidth + properties.getBorderRx()),
                                    -(properties.borderWidth));
                }
                break;

            case Type.BORDER_STYLE_ROUND:
                throw new UnsupportedOperationException(
                        "Not supported border style: " + properties.borderStyle);
            case Type.BORDER_STYLE_NONE:
            default:
                break;
        }
        // Moves left to 0 and keeps width and top, so drawTo gets the size plus a baseline offset.
        inOutBounds.offset(-inOutBounds.left, 0);
        return ERROR_OK;
    }

    /**
     * Copies overlay onto outBitmap at (dx, dy) without scaling, because the destination rect has
     * the source's size.
     */
    public static void drawTo(@NonNull Bitmap outBitmap, @NonNull Bitmap overlay, int dx, int dy) {
        Canvas canvas = new Canvas(outBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rectSrc = new Rect(0, 0, overlay.getWidth(), overlay.getHeight());
        RectF rectDst = new RectF(dx, dy, dx + rectSrc.width(), dy + rectSrc.height());
        canvas.drawBitmap(overlay, rectSrc, rectDst, paint);
    }

    /**
     * Replaces the config that every later measureText and drawTo call reads.
     */
    public static void initialize(@NonNull TextConfig config) {
        TextEngine.sConfig = config;
    }
}
