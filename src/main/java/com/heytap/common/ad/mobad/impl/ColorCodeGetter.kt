/*
 * Supplies the app name, app id and ad slot ids used when the installed package matches
 * PACKAGE_NAME_COLOR; YoliMobAdCodeManager creates it in that case and forwards every call to it.
 */
package com.heytap.common.ad.mobad.impl

import app.common3.BuildFlags
import com.heytap.common.ad.mobad.constants.MobAdScenes
import com.heytap.common.ad.mobad.constants.MobAdScenes.Companion.SCENES_SHORT_DRAMA
import com.heytap.common.ad.mobad.constants.MobAdScenes.Companion.SCENES_TASK_CENTER
import com.heytap.common.ad.mobad.constants.MobAdScenes.Companion.SCENES_TASK_FOR_VIP
import com.heytap.common.ad.mobad.interf.YoliMobAdCodeGetter

internal class ColorCodeGetter : YoliMobAdCodeGetter {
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
     * Maps a scene key to its reward video slot id, e.g. SCENES_SHORT_DRAMA yields
     * REWARD_VIDEO_AD_CODE_ID_DRAMA; any unlisted string yields an empty id, since the annotation
     * does not restrict callers.
     */
    override fun getRewardAdCodeId(@MobAdScenes scenes:String): String {
        return when(scenes){
            SCENES_TASK_CENTER->REWARD_VIDEO_AD_CODE_ID
            SCENES_SHORT_DRAMA->REWARD_VIDEO_AD_CODE_ID_DRAMA
            SCENES_TASK_FOR_VIP->REWARD_VIDEO_AD_CODE_ID_TASK_FOR_VIP
            else->""
        }
    }

    companion object {
        private const val APP_NAME = "视频APP老_正式_android_Mob"
        /**
         * Read from BuildFlags.appId once when the companion initialises, so it matches
         * HeytapCodeGetter's app id.
         */
        private val APP_ID = BuildFlags.appId

        /** 开屏广告位id */
        private const val SPLASH_AD_CODE_ID = "373714"

        /** 激励视频id */
        private const val REWARD_VIDEO_AD_CODE_ID = "373733"
        private const val REWARD_VIDEO_AD_CODE_ID_DRAMA = "1333229"
        private const val REWARD_VIDEO_AD_CODE_ID_TASK_FOR_VIP = "1527582"
    }

}
