/*
 * Draws a rounded blue badge with bold white text centered in it. The badge is placed above the
 * canvas origin, at negative y, rather than inside getBounds. Its width is fixed when it is built:
 * the measured text width plus horizontalPadding on each side.
 */
package com.heytap.yoli.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.yoli.R;

public class TextBadgeDrawable extends Drawable {

    private static final String TAG = TextBadgeDrawable.class.getSimpleName();

    private Context context;
    private final Paint paint;
    /**
     * Reused on every draw to avoid allocating a new rectangle each time.
     */
    public RectF rect = new RectF();
    private final String text;
    private int badgeHeight;

    // x偏移量
    public int textOffsetX = 0;
    // 水平方向填充的像素
    public int horizontalPadding = 16;
    // 文本宽度
    public int textWidth = 0;
    // 绘制的badge实际宽度，加上填充padding的宽度
    public int badgeWidth = 0;
    public int textHeight = 5;
    //底部距离
    public int bottomOffset = 0;
    // 背景颜色
    public int backgroundColor;

    public TextBadgeDrawable(Context context, String text, int badgeHeight, int offsetY, int textSize) {
        this.bottomOffset = offsetY;
        this.context = context;
        this.text = text;
        this.badgeHeight = badgeHeight;
        paint = new Paint();
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        textWidth = (int) paint.measureText(text);
        // badgeWidth is computed only here. With text 30 px wide it is 30 + 2 * 16 = 62, and
        // changing horizontalPadding later does not update it.
        badgeWidth = textWidth + horizontalPadding * 2;
        // 通过FontMetrics文本高度
        textHeight = (int) (Math.ceil(paint.getFontMetrics().descent - paint.getFontMetrics().ascent)) + 2;
        backgroundColor = ContextCompat.getColor(context, R.color.color_global_blue_color);
    }

    /**
     * The badge spans from y = -badgeHeight - bottomOffset down to -bottomOffset. For height 20
     * and offset 4, that is -24 to -4, so it sits fully above the origin, raised by bottomOffset.
     */
    @Override
    public void draw(Canvas canvas) {
        // 设置画笔颜色
        paint.setColor(backgroundColor);
        // 设置背景区域
        rect.set(textOffsetX, -badgeHeight - bottomOffset, textOffsetX + badgeWidth, -bottomOffset);
        // 圆角绘制
        canvas.drawRoundRect(rect, DimenExtendsKt.getPx(4), DimenExtendsKt.getPx(4), paint);
        // 计算y轴中心偏移量
        int yPos = (int) (rect.top + (rect.bottom - rect.top - paint.getFontMetrics().bottom + paint.getFontMetrics().top) / 2 - paint.getFontMetrics().top);
        // 基线向上偏移2像素
        yPos -= 2;
        // 设置文字颜色
        paint.setColor(Color.WHITE);
        // The paint is center-aligned, so x is the middle of the badge; yPos is the baseline
        // computed above.
        canvas.drawText(text, rect.centerX(), yPos, paint);
    }

    public int getBadgeWidth() {
        return badgeWidth;
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // The background and the text share one Paint, so a filter affects both of them.
        paint.setColorFilter(colorFilter);
    }

}
