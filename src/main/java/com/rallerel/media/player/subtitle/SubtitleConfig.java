/*
 * Holds four mutable subtitle style values: text color, background color, text size ratio and
 * bottom padding ratio. Each setter returns this same instance, so calls can be chained. The
 * fields are also public, so callers can read or write them without the accessors.
 */
package com.rallerel.media.player.subtitle;

public class SubtitleConfig {
    public int textColor;
    /*
    * 字幕颜色
    * */
    public int getTextColor() {
        return textColor;
    }

    public int backgroundColor;
    /*
    * 字幕背景颜色
    * */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float textSizeRatio;
    /*
    * 字幕字体比率
    * */
    public float getTextSizeRatio() {
        return textSizeRatio;
    }

    public float paddingBottomRatio;

    /*
    * 字幕padding bottom率
    * */
    public  float getPaddingBottomRatio() {
      return paddingBottomRatio;
    }

    /**
     * Starts every field at -1 or -1.0f, the same values that reset assigns, so a reset object
     * matches a new one.
     */
    public SubtitleConfig() {
        this.textColor = -1;
        this.backgroundColor = -1;
        this.textSizeRatio = -1.0f;
        this.paddingBottomRatio = -1.0f;
    }

    public void reset() {
        this.textColor = -1;
        this.backgroundColor = -1;
        this.textSizeRatio = -1.0f;
        this.paddingBottomRatio = -1.0f;
    }

    public SubtitleConfig setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SubtitleConfig setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public SubtitleConfig setTextSizeRatio(float ratio) {
        this.textSizeRatio = ratio;
        return this;
    }

    public SubtitleConfig setPaddingBottomRatio(float ratio) {
        this.paddingBottomRatio = ratio;
        return this;
    }

    /**
     * Puts all four fields on one line; after construction it shows textColor=-1 and
     * textSizeRatio=-1.0.
     */
    @Override
    public String toString() {
        return "SubtitleConfig{" +
                "textColor=" + textColor +
                ",backgroundColor=" + backgroundColor +
                ", textSizeRatio=" + textSizeRatio +
                ", paddingBottomRatio=" + paddingBottomRatio +
                '}';
    }
}
