/*
 * Stores color-picker animation settings on an ad so that code reading the ad's mutable info map
 * can find them. Both setters accept any UniqueAd but act only on a FeedAd: each writes a boxed
 * value under a shared static key into the native ad's mutable info, then logs it. Other ad types
 * are ignored without a log.
 */
package com.ixtavio.ca.video.ui.apiimpl;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.ad.UniqueAd;

public class AdColorPickerHelper2 {
    public static String enableAnimKey = "enableColorPickerAnim";
    public static String animDelayKey = "colorPickerAnimDelayTime";
    public static long defaultDelayTime = 3000;

    public static void setEnableAnim(UniqueAd uniqueAd, boolean enable) {
        if (!(uniqueAd instanceof FeedAd)) {
            return;
        }
        FeedAd feedAd = (FeedAd) uniqueAd;
        feedAd.getNativeAd().getMutableInfo().put(enableAnimKey, Boolean.valueOf(enable));
        LogTool.iArray("AdColorPickerHelperImpl", "enableAnim: ", "isEnable = ", Boolean.valueOf(enable), ", feedAd = ", feedAd);
    }

    public static void setAnimDelayTime(UniqueAd uniqueAd, long delayTime) {
        if (!(uniqueAd instanceof FeedAd)) {
            return;
        }
        FeedAd feedAd = (FeedAd) uniqueAd;
        feedAd.getNativeAd().getMutableInfo().put(animDelayKey, Long.valueOf(delayTime));
        LogTool.iArray("AdColorPickerHelperImpl", "animDelayTime: ", "delayTime = ", Long.valueOf(delayTime), ", feedAd = ", feedAd);
    }
}
