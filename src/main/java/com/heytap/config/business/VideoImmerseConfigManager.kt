/*
 * Decides whether immersive playback is on for long video cards. The switch is read from
 * longVideoCard in the videoImmerseSwitch group on data load, and it resets to 0 when the group is
 * missing. A debug build running in the mixed-feed test environment turns it on regardless of the
 * config.
 */
package com.heytap.config.business

import app.common3.BuildFlags
import app.pref.PrefsHelper
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

/**
 * 视频沉浸式播放配置
 */
object VideoImmerseConfigManager : GroupConfigManager() {
    private const val defaultIntValue = 0
    private const val longVideoCardKey = "longVideoCard"
    private const val videoImmerseSwitchKey = "videoImmerseSwitch"

    private var longVideoCardSwitch = defaultIntValue

    /**
     * From config, only a switch value of exactly 1 enables it; 0 or 2 do not.
     */
    fun isLongVideoImmerseEnabled(): Boolean {
        return longVideoCardSwitch == 1
                || (PrefsHelper.isMixFeedTestEnv() && BuildFlags.isDebug)
    }

    private fun parseLongVideoCardConfig(config: JsonObject?) {
        longVideoCardSwitch = if (config != null) {
            getIntValueByKey(longVideoCardKey, config, defaultIntValue)
        } else {
            defaultIntValue
        }
    }

    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        parseLongVideoCardConfig(getJSONGroupByKey(videoImmerseSwitchKey))
    }
}
