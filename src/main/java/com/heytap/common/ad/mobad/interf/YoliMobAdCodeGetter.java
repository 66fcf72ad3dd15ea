/*
 * Supplies the app id, app name and ad code ids for splash ads and, by scene, rewarded-video ads.
 */
package com.heytap.common.ad.mobad.interf;

public interface YoliMobAdCodeGetter {
    String getAppId();

    String getSplashAdCodeId();

    /**
     * 根据调用场景提供激励视频的codeId
     */
    String getRewardAdCodeId(String YoliMobRewardScene);

    String getAppName();
}
