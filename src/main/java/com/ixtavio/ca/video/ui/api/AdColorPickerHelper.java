/*
 * Public entry points that forward an ad's color-picker animation settings, a start delay and an
 * on/off switch, unchanged to AdColorPickerHelper2.
 */
package com.ixtavio.ca.video.ui.api;

import com.ixtavio.ca.video.ui.apiimpl.AdColorPickerHelper2;
import com.ixtavio.feed.api.ad.UniqueAd;

/**
 * @Desc 颜色吸取器
 */
public class AdColorPickerHelper {
    public static void animDelayTime(UniqueAd uniqueAd, long delayTime) {
        AdColorPickerHelper2.setAnimDelayTime(uniqueAd, delayTime);
    }

    public static void enableAnim(UniqueAd uniqueAd, boolean shouldAnim) {
        AdColorPickerHelper2.setEnableAnim(uniqueAd, shouldAnim);
    }
}
