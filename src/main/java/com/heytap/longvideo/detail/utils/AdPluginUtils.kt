/*
 * Extension helpers on PluginManager report whether the pre-roll, mid-roll or floating ad is
 * showing, and two functions classify integer ad state codes. Each plugin is looked up by a string
 * key and cast with as?, so a missing plugin or one of another type reads as not showing.
 */
@file:JvmName("AdPluginUtils")

package com.heytap.longvideo.detail.utils

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.longvideo.detail.player.plugin.PlayerAdPlugin
import com.heytap.longvideo.detail.player.plugin.PlayerGarroTiaPlugin
import com.heytap.longvideo.detail.player.plugin.PlayerMidAdPlugin
import pluginhost.PluginManager

const val AD_PLUGIN_TAG = "AdPluginExtends"

/**
 * 是否有前贴或中插广告正在播放
 */
fun PluginManager.isAnyAdShowing(): Boolean {
    // The pre-roll check runs first; the mid-roll lookup happens only when no pre-roll ad is
    // showing.
    return isPreAdShowing() || isMidAdShowing()
}

/**
 * 是否有中插广告正在播放
 */
fun PluginManager.isMidAdShowing(): Boolean {
    val midAdPlugin = getPlugin("PlayerMidAdPlugin") as? PlayerMidAdPlugin
    return midAdPlugin?.isAdShowing() ?: false
}

/**
 * 是否有前贴广告正在播放
 */
fun PluginManager.isPreAdShowing(): Boolean {
    val adPlugin = getPlugin("PlayAdPlugin") as? PlayerAdPlugin
    return adPlugin?.isAdShowing() ?: false
}

/**
 * 是否有浮窗广告正在播放
 */
fun PluginManager.isGarroTiaShowing(): Boolean {
    val garroTiaPlugin = getPlugin("PlayerGarroTiaPlugin") as? PlayerGarroTiaPlugin
    return garroTiaPlugin?.isGarroTiaShowing() ?: false
}

/**
 * 广告播放状态是否正常结束
 */
fun isAdStateFinished(adState: Int): Boolean {
    return adState == 200 || adState == 102
}

/**
 * 广告播放状态是否再播放过程中
 */
fun isAdStateActive(adState: Int): Boolean {
    if (BuildFlags.isDebug) {
        YoliLog.debug(AD_PLUGIN_TAG, "ad state $adState")
    }
    // Codes 200 and 102 count as finished instead, so no code is both active and finished.
    return adState == 0 || adState == 100
            || adState == 201 || adState == 203
            || adState == 101
}
