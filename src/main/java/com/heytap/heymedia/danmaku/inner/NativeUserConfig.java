/*
 * Single process-wide user configuration backed by native state. The private constructor fetches a
 * config handle once, when the static instance is created as the class loads. Each getter and
 * setter then forwards to a native call with that handle, so changes are read back from native
 * rather than kept in Java. Alpha, font scale level, clock speed level, display ratio, content
 * paddings and the discard delay all pass through unchanged, with no checks in Java.
 */
package com.heytap.heymedia.danmaku.inner;

import android.graphics.RectF;

import androidx.annotation.Keep;

import com.heytap.heymedia.danmaku.UserConfig;

@Keep
public class NativeUserConfig implements UserConfig {

    /**
     * Fetched once and never changed; shared by every call on the single instance.
     */
    private final long nConfig;

    private native long nGetUserConfig();
    private native float nGetAlpha(long nConfig);
    private native int nGetFontScaleLevel(long nConfig);
    private native int nGetClockSpeedLevel(long nConfig);
    private native void nSetAlpha(long nConfig, float alpha);
    private native void nSetFontScaleLevel(long nConfig, int level);
    private native void nSetClockSpeedLevel(long nConfig, int level);
    private native void nSetDisplayRatio(long nConfig, float ratio);
    private native float nGetDisplayRatio(long nConfig);
    private native void nSetContentPaddings(float paddingLeft, float paddingTop, float paddingRight, float paddingBottom);
    private native void nGetContentPaddings(long nConfig, float[] paddings);
    private native void nSetDelayedTimeBeforeDiscard(long nConfig, long v);
    private native long nGetDelayedTimeBeforeDiscard(long nConfig);

    /**
     * The only instance, since the constructor is private; it is created when the class first
     * loads, and that is when nGetUserConfig runs.
     */
    public final static NativeUserConfig config = new NativeUserConfig();

    private NativeUserConfig(){
        nConfig = nGetUserConfig();
    }

    public float getAlpha(){
        return nGetAlpha(nConfig);
    }

    public int getFontScaleLevel(){
        return nGetFontScaleLevel(nConfig);
    }

    public int getClockSpeedLevel(){
        return nGetClockSpeedLevel(nConfig);
    }

    public void setAlpha(float alpha){
        nSetAlpha(nConfig, alpha);
    }

    public void setFontScaleLevel(int level){
        nSetFontScaleLevel(nConfig, level);
    }

    public void setClockSpeedLevel(int level){
        nSetClockSpeedLevel(nConfig, level);
    }

    @Override
    public void setDisplayRatio(float ratio) {
        nSetDisplayRatio(nConfig, ratio);
    }

    @Override
    public float getDisplayRatio() {
        return nGetDisplayRatio(nConfig);
    }

    @Override
    public void setContentPaddings(float paddingLeft, float paddingTop, float paddingRight, float paddingBottom){
        nSetContentPaddings(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public RectF getContentPaddings(){
        // Native fills four floats that are read as left, top, right and bottom, the order
        // setContentPaddings takes and the order RectF's constructor expects.
        float[] paddings = new float[4];
        nGetContentPaddings(nConfig, paddings);
        return new RectF(paddings[0], paddings[1], paddings[2], paddings[3]);
    }

    @Override
    public void setDelayedTimeBeforeDiscard(long v){
        nSetDelayedTimeBeforeDiscard(nConfig, v);
    }

    @Override
    public long getDelayedTimeBeforeDiscard(){
        return nGetDelayedTimeBeforeDiscard(nConfig);
    }

    @Override
    public int getMaxLines() {
        return -1;
    }

    @Override
    public void setMaxLines(int maxLines) {

    }
}
