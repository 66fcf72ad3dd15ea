/*
 * Static helper that reads and writes per-ad flags on a UniqueAd: whether direct download is
 * allowed, whether the ad is shown together with content, and the ad's position. Each method
 * passes its arguments unchanged to the matching AdDataHelper2 method and returns that method's
 * result, so the values are stored and defaulted there.
 */
package com.ixtavio.ca.core.api;

import com.ixtavio.ca.core.apiimpl.AdDataHelper2;
import com.ixtavio.feed.api.ad.UniqueAd;

public class AdDataHelper {

    /**
     * 获取广告是否支持直接下载
     *
     * @param uniqueAd 广告数据集合中的1个广告
     * @return true 支持直接下载，false 不支持直接下载
     */
    public static boolean isDirectDownloadEnable(UniqueAd uniqueAd) {
        return AdDataHelper2.isDirectDownloadEnable2(uniqueAd);
    }

    /**
     * 获取广告是否与内容一起展示
     */
    public static boolean isDisplayWithContentAd(UniqueAd uniqueAd) {
        return AdDataHelper2.isDisplayWithContentAd(uniqueAd);
    }

    /**
     * 记录广告的位置
     */
    public static void setAdPosition(UniqueAd uniqueAd, int adPosition) {
        // The position is passed through with no range or sign check here.
        AdDataHelper2.setAdPosition(uniqueAd, adPosition);
    }

    /**
     * 设置广告是否支持直接下载
     *
     * @param uniqueAd 广告数据集合中的1个广告
     * @param enable   true 支持直接下载，false 不支持直接下载
     */
    public static void setDirectDownloadEnable(UniqueAd uniqueAd, boolean enable) {
        AdDataHelper2.setDirectDownloadEnable2(uniqueAd, enable);
    }

    /**
     * 设置广告是否与内容一起展示
     */
    public static void setDisplayWithContentAd(UniqueAd uniqueAd, boolean enable) {
        AdDataHelper2.setDisplayWithContentAd(uniqueAd, enable);
    }
}
