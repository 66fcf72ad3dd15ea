/*
 * Supplies the app name, app id and ad slot ids for any package other than PACKAGE_NAME_COLOR
 * outside debug test mode; YoliMobAdCodeManager uses it as the fallback delegate.
 */
package com.heytap.common.ad.mobad.impl

import app.common3.BuildFlags
import com.heytap.common.ad.mobad.constants.MobAdScenes
import com.heytap.common.ad.mobad.constants.MobAdScenes.Companion.SCENES_SHORT_DRAMA
import com.heytap.common.ad.mobad.constants.MobAdScenes.Companion.SCENES_TASK_CENTER
import com.heytap.common.ad.mobad.constants.MobAdScenes.Companion.SCENES_TASK_FOR_VIP
import com.heytap.common.ad.mobad.interf.YoliMobAdCodeGetter

internal class HeytapCodeGetter : YoliMobAdCodeGetter {

    override fun getAppId(): String {
        return APP_ID
    }

    override fun getAppName(): String {
        return APP_NAME
    }

    override fun getSplashAdCodeId(): String {
        return SPLASH_AD_CODE_ID
    }

    /**
     * Returns the scene's reward slot id; the three known scene keys each have their own id, and
     * any other string, including a mistyped key, returns an empty string.
     */
    override fun getRewardAdCodeId(@MobAdScenes scenes: String): String {
        return when(scenes){
            SCENES_TASK_CENTER->REWARD_VIDEO_AD_CODE_ID
            SCENES_SHORT_DRAMA->REWARD_VIDEO_AD_CODE_ID_DRAMA
            SCENES_TASK_FOR_VIP->REWARD_VIDEO_AD_CODE_ID_TASK_FOR_VIP
            else->""
        }
    }

    companion object {
        private const val APP_NAME = "视频APP新_正式_android_Mob"
        /**
         * Shares BuildFlags.appId with ColorCodeGetter; only the app name and slot ids below
         * differ between the two.
         */
        private val APP_ID = BuildFlags.appId

        /** 开屏广告位id */
        private const val SPLASH_AD_CODE_ID = "373716"

        /** 激励视频id */
        private const val REWARD_VIDEO_AD_CODE_ID = "373728"
        private const val REWARD_VIDEO_AD_CODE_ID_DRAMA = "1333232"
        private const val REWARD_VIDEO_AD_CODE_ID_TASK_FOR_VIP = "1527583"
    }
}
