/*
 * Mutable holder for text style and layout, read by TextEngine: text colour, size and font style,
 * stroke, border and padding. Each value is a public field with a getter and a setter that returns
 * this, so calls can be chained. Each shorter constructor passes zeros for the values it omits and
 * ends in the full constructor; those without border arguments still set the semicircle style, but
 * with a border width of 0.
 */
package com.heytap.heymedia.text;

import androidx.annotation.Keep;

/**
 * 定义文字样式，以及文字布局属性。
 */
@Keep
public class TextProperties {

    /// 文字属性 ///
    /**
     * 文字颜色
     */
    public int textColor;

    /**
     * 文字像素大小
     */
    public float textSize;

    /**
     * 文字字型; 见{@link Type#FontStyleInt}
     */
    public int fontStyle;

    /**
     * 文字描边宽度
     */
    public float strokeWidth;

    /**
     * 文字描边颜色
     */
    public int strokeColor;

    /// 文字布局属性 ///

    /**
     * 文字边框样式; 见{@link Type#BorderStyleInt}
     */
    public int borderStyle;

    /**
     * 文字边框宽度
     */
    public float borderWidth;

    /**
     * 文字边框颜色
     */
    public int borderColor;

    /**
     * 文字边框填充颜色
     */
    public int borderBgColor;

    /**
     * 文字边框水平方向的内缩距离
     */
    public float cornerInsetH;

    /**
     * 文字边框垂直方向的内缩距离
     */
    public float cornerInsetV;

    /**
     * 文字边框的圆角水平半径
     */
    public float borderRx;

    /**
     * 文字边框的圆角垂直半径
     */
    public float borderRy;

    /**
     * 内间距
     */
    public float paddingLeft;

    /**
     * 内间距
     */
    public float paddingTop;

    /**
     * 内间距
     */
    public float paddingRight;

    /**
     * 内间距
     */
    public float paddingBottom;

    /**
     * Goes through the padding constructor with zero padding, so the result has no padding and no
     * border.
     */
    public TextProperties(int textColor, float textSize, int fontStyle, float strokeWidth,
            int strokeColor) {
        this(textColor, textSize, fontStyle, strokeWidth, strokeColor, 0, 0, 0, 0);
    }

    /**
     * Passes 0 for every border value. The style becomes semicircle, but TextEngine draws and
     * sizes a border only when borderWidth is above 0, so no border appears.
     */
    public TextProperties(int textColor, float textSize, int fontStyle, float strokeWidth,
            int strokeColor, float paddingLeft, float paddingTop, float paddingRight,
            float paddingBottom) {
        this(textColor, textSize, fontStyle, strokeWidth, strokeColor, 0, 0, 0, 0, 0, 0, 0,
                paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Fixes the border style to BORDER_STYLE_SEMICIRCLE; use the full constructor to choose
     * another style.
     */
    public TextProperties(int textColor, float textSize, int fontStyle, float strokeWidth,
            int strokeColor, float borderWidth, int borderColor, int borderBgColor,
            float cornerInsetH, float cornerInsetV, float borderRx, float borderRy, float paddingLeft,
            float paddingTop, float paddingRight, float paddingBottom) {
        this(textColor, textSize, fontStyle, strokeWidth, strokeColor, Type.BORDER_STYLE_SEMICIRCLE,
                borderWidth, borderColor, borderBgColor, cornerInsetH, cornerInsetV, borderRx,
                borderRy, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Like the constructor above, but with all four paddings at 0.
     */
    public TextProperties(int textColor, float textSize, int fontStyle, float strokeWidth,
            int strokeColor, float borderWidth, int borderColor, int borderBgColor,
            float cornerInsetH, float cornerInsetV, float borderRx, float borderRy) {
        this(textColor, textSize, fontStyle, strokeWidth, strokeColor, Type.BORDER_STYLE_SEMICIRCLE,
                borderWidth, borderColor, borderBgColor, cornerInsetH, cornerInsetV, borderRx,
                borderRy, 0, 0, 0, 0);
    }

    /**
     * Stores every value exactly as given, with no range checks; only borderStyle carries the
     * IntDef annotation.
     */
    public TextProperties(int textColor, float textSize, int fontStyle, float strokeWidth,
            int strokeColor, @Type.BorderStyleInt int borderStyle, float borderWidth, int borderColor,
            int borderBgColor, float cornerInsetH, float cornerInsetV, float borderRx, float borderRy,
            float paddingLeft, float paddingTop, float paddingRight, float paddingBottom) {

        this.textColor = textColor;
        this.textSize = textSize;
        this.fontStyle = fontStyle;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.borderStyle = borderStyle;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.borderBgColor = borderBgColor;
        this.cornerInsetH = cornerInsetH;
        this.cornerInsetV = cornerInsetV;
        this.borderRx = borderRx;
        this.borderRy = borderRy;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    /**
     * Called from TextEngine's static block before TextEngine's own nativeInit.
     */
    public static void init() {
        nativeInit();
    }

    private static native void nativeInit();

    public int getBorderColor() {
        return borderColor;
    }

    /**
     * TextEngine uses this both as the corner radius and as extra horizontal room: measureText
     * widens each side by borderWidth + borderRx, and drawTo moves the text right by the same
     * amount.
     */
    public float getBorderRx() {
        return borderRx;
    }

    /**
     * Used only as the vertical corner radius; unlike borderRx, it adds no room to the measured
     * rect.
     */
    public float getBorderRy() {
        return borderRy;
    }

    public int getBorderStyle() {
        return borderStyle;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    /**
     * Read only by drawTo, where it shrinks the border rect inside the measured bounds;
     * measureText adds no room for it.
     */
    public float getCornerInsetH() {
        return cornerInsetH;
    }

    /**
     * Shrinks the border rect vertically in drawTo only, on top of the border width.
     */
    public float getCornerInsetV() {
        return cornerInsetV;
    }

    public int getFontStyle() {
        return fontStyle;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Setters change this object in place. If the object changes between measureText and drawTo,
     * the drawn text can stop matching the measured rect.
     */
    public TextProperties setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public TextProperties setBorderRx(float borderRx) {
        this.borderRx = borderRx;
        return this;
    }

    public TextProperties setBorderRy(float borderRy) {
        this.borderRy = borderRy;
        return this;
    }

    public TextProperties setBorderStyle(int borderStyle) {
        this.borderStyle = borderStyle;
        return this;
    }

    public TextProperties setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public TextProperties setCornerInsetH(float cornerInsetH) {
        this.cornerInsetH = cornerInsetH;
        return this;
    }

    public TextProperties setCornerInsetV(float cornerInsetV) {
        this.cornerInsetV = cornerInsetV;
        return this;
    }

    /**
     * A value outside Type's four font styles falls back to the default typeface in TextEngine.
     */
    public TextProperties setFontStyle(int fontStyle) {
        this.fontStyle = fontStyle;
        return this;
    }

    public TextProperties setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
        return this;
    }

    public TextProperties setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    public TextProperties setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
        return this;
    }

    public TextProperties setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
        return this;
    }

    public TextProperties setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    /**
     * A positive width adds half the width to each side of the measured rect and draws an outline
     * under the fill; 0 or less draws the fill only.
     */
    public TextProperties setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public TextProperties setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TextProperties setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }
}
