/*
 * Holds one danmaku's data in public mutable fields. Loading the class runs a native registration
 * hook, so the native library must already be loaded.
 */
package com.heytap.heymedia.danmaku;

import android.graphics.PointF;

import androidx.annotation.Keep;

@Keep
public class Danmaku {

    static {
        nativeInit();
    }

    public long id = 0;
    public int level = 0;
    /**
     * A value of -1 means no timestamp was given. The two-argument constructor overwrites it.
     */
    public long timestampMs = -1; // 时间戳
    public int duration = -1; // 弹幕时长
    public String text; // 弹幕文本
    public FontStyle textStyle = FontStyle.NORMAL;
    public int color = 0;
    public String styleName;
    public PointF startPosition; // 弹幕起始位置
    public PointF endPosition; // 弹幕终点位置
    public Object extra;

    public Danmaku() {
    }

    public Danmaku(long timestampMs, String text) {
        this.timestampMs = timestampMs;
        this.text = text;
    }

    private static native void nativeInit();

    public void applyStyle(Style style) {

    }

}
