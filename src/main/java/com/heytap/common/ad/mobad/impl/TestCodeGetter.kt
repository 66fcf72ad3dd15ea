/*
 * Supplies fixed test slot ids, chosen by YoliMobAdCodeManager only when a debug build also has
 * the ad test environment switched on.
 */
package com.heytap.common.ad.mobad.impl

import com.heytap.common.ad.mobad.constants.MobAdScenes
import com.heytap.common.ad.mobad.interf.YoliMobAdCodeGetter
import com.heytap.common.ad.widget.YoliMobTemplateAdConfig

internal class TestCodeGetter : YoliMobAdCodeGetter {
    override fun getAppId(): String {
        // A raw test app id from YoliMobTemplateAdConfig wins; null falls back to APP_ID_TEST.
        return YoliMobTemplateAdConfig.getRawTestEnvAppId() ?: APP_ID_TEST
    }

    override fun getAppName(): String {
        return APP_NAME_TEST
    }

    override fun getSplashAdCodeId(): String {
        return SPLASH_AD_CODE_ID_TEST
    }

    /**
     * Ignores the scene, even null, so every scene shares one test reward slot.
     */
    override fun getRewardAdCodeId(@MobAdScenes scenes:String?): String {
        return REWARD_VIDEO_AD_CODE_ID_TEST
    }

    companion object {
        private const val APP_NAME_TEST = "视频APP新_测试_Mob"

        /** MobSDK */
        private const val APP_ID_TEST = "YOUR_MOB_APP_ID"

        /** 开屏广告位id */
        private const val SPLASH_AD_CODE_ID_TEST = "23213"

        /** 激励视频id */
        private const val REWARD_VIDEO_AD_CODE_ID_TEST = "23234"
    }
}
