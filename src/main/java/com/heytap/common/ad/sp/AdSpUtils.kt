/*
 * Reads and writes an ad test-environment flag and pre-ad video timestamps in the "envconfig"
 * store through SpManager, using the AdSpConstants.ENV keys. It also opens the setting_config
 * preferences.
 */
package com.heytap.common.ad.sp

import android.content.SharedPreferences

import com.heytap.yoli.component.sp.SpManager

object AdSpUtils {

    fun isMobAdTestEnv(): Boolean {
        // Returns false until setMobTestEnv has stored a value.
        return SpManager.getBoolean(
            "envconfig",
            AdSpConstants.ENV.KEY_MOB_AD_ENV,
            false)
    }

    fun setMobTestEnv(on: Boolean) {
        SpManager.putBoolean("envconfig",
            AdSpConstants.ENV.KEY_MOB_AD_ENV,
            on)
    }

    fun getStartPreAdTime(): Long {
        // Returns 0 when no start time has been stored.
        return SpManager.getLong(
            "envconfig",
            AdSpConstants.ENV.KEY_START_PRE_AD_VIDEO_TIME,
            0L)
    }

    fun setStartPreAdTime(startTime: Long) {
        SpManager.putLong(
            "envconfig",
            AdSpConstants.ENV.KEY_START_PRE_AD_VIDEO_TIME,
            startTime)
    }

    fun getShowPreAdTime(): Long {
        // Returns 0 when nothing is stored under this key.
        return SpManager.getLong(
            "envconfig",
            AdSpConstants.ENV.KEY_SHOW_PRE_AD_VIDEO_TIME,
            0L)
    }

    fun getSettingConfig(): SharedPreferences {
        return SpManager.getPreferences(AdSpConstants.SETTTING.FN, 2)
    }
}
