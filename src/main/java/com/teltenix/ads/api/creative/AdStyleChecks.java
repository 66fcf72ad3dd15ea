/*
 * Classifies ads by the style string of their current static resource, matching it against fixed
 * sets of style values; a null ad, null resource or empty style always yields false.
 */
package com.teltenix.ads.api.creative;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.teltenix.model.VASTChannelAd;

import java.util.List;

/**
 * 广告样式快速判断方法
 */
public class AdStyleChecks {
    /**
     * True only for style "17" or "12"; for example style "12" passes, while "7" or an empty style
     * fails.
     */
    public static boolean isStyle17Or12(VASTChannelAd currentAd) {
        return currentAd != null && currentAd.getCurrentStaticResource() != null
                && !TextUtils.isEmpty(currentAd.getCurrentStaticResource().getStyle())
                && ("17".equals(currentAd.getCurrentStaticResource().getStyle())
                || "12".equals(currentAd.getCurrentStaticResource().getStyle()));
    }

    /**
     * Uses the same guard chain as the method above, and is true only for "7", "9", "6" or "20".
     */
    public static boolean isStyle7Or9Or6Or20(VASTChannelAd currentAd) {
        return currentAd != null && currentAd.getCurrentStaticResource() != null
                && !TextUtils.isEmpty(currentAd.getCurrentStaticResource().getStyle())
                && ("7".equals(currentAd.getCurrentStaticResource().getStyle())
                || "9".equals(currentAd.getCurrentStaticResource().getStyle())
                || "6".equals(currentAd.getCurrentStaticResource().getStyle())
                || "20".equals(currentAd.getCurrentStaticResource().getStyle()));
    }

    /**
     * Looks only at the first list element, so a list whose later ads have style "6" but whose
     * first does not returns false; an empty list also returns false.
     */
    public static boolean isFirstStyle6(@NonNull List<VASTChannelAd> channelAds) {
        return channelAds != null && channelAds.size() > 0
                && channelAds.get(0) != null
                && channelAds.get(0).getCurrentStaticResource() != null
                && !TextUtils.isEmpty(channelAds.get(0).getCurrentStaticResource().getStyle())
                && "6".equals(channelAds.get(0).getCurrentStaticResource().getStyle());
    }
}
