/*
 * Runtime display settings exposed as paired setters and getters. getInstance returns whatever
 * NativeUserConfig.config currently holds, so callers share that object. Its deprecated maxLines
 * pair sits beside the alpha, padding, font scale, discard delay, clock speed and display ratio
 * settings.
 */
package com.heytap.heymedia.danmaku;

import android.graphics.RectF;

import com.heytap.heymedia.danmaku.inner.NativeUserConfig;

public interface UserConfig {

    static UserConfig getInstance() {
        return NativeUserConfig.config;
    }

    void setAlpha(float alpha);
    float getAlpha();

    void setContentPaddings(float left, float top, float right, float bottom);
    RectF getContentPaddings();

    void setFontScaleLevel(int level);
    int getFontScaleLevel();

    @Deprecated
    void setMaxLines(int maxLines);
    @Deprecated
    int getMaxLines();

    void setDelayedTimeBeforeDiscard(long timeMs);
    long getDelayedTimeBeforeDiscard();

    void setClockSpeedLevel(int level);
    int getClockSpeedLevel();

    void setDisplayRatio(float ratio);
    float getDisplayRatio();

}
