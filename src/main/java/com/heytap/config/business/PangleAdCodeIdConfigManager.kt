/*
 * Holds per-page enable flags for Pangle ads, parsed from one JSON config object stored under
 * pangleAdCodeIdSwitch. The flags are recomputed on the initial load and on a refresh only when
 * the refreshed keys include that object's key; a null key list is ignored. Each page flag is true
 * only when its own entry equals 1 and the global pangleAdEnable entry also equals 1, so switching
 * the global entry off disables every page.
 */
package com.heytap.config.business

import app.log4.YoliLog
import com.heytap.config.GroupConfigManager

object PangleAdCodeIdConfigManager : GroupConfigManager() {

    private const val pangleAdCodeIdSwitchKey = "pangleAdCodeIdSwitch"
    private const val pangleAdEnableKey = "pangleAdEnable"
    private const val shortChannelPageListKey = "shortChannelPageList"
    private const val shortDetailListKey = "shortDetailList"
    private const val longChasingKey = "longChasing"
    private const val longEpisodeKey = "longEpisode"
    private const val authorPageKey = "authorPage"
    private const val detailFeedKey = "detailFeed"
    private const val mineTopKey = "mineTop"
    private const val logTag = "PangleAdCodeIdConfigManager"

    /**
     * These flags are public and mutable, but parseConfig overwrites every one on each run, so a
     * write from outside lasts only until the next load or matching refresh.
     */
    var globalPangleAdEnable = false
    var shortChannelPageListEnable = false
    var shortDetailListEnable = false
    var longChasingEnable = false
    var longEpisodeEnable = false
    var authorPageEnable = false
    var detailFeedEnable = false
    var mineTopEnable = false

    override fun initDefaultValue() {

    }

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(keys: List<String>?) {
        if (keys == null) return
        if (keys.contains(pangleAdCodeIdSwitchKey)) {
            parseConfig()
        }
    }

    private fun parseConfig() {
        val pangleAdCodeIdSwitchConfig = getJSONGroupByKey(pangleAdCodeIdSwitchKey)
        // This is computed first because each page flag below is ANDed with it. Comparing with ==
        // 1 makes any other value count as disabled.
        globalPangleAdEnable = getValueByKey(pangleAdEnableKey, pangleAdCodeIdSwitchConfig) == 1
        shortChannelPageListEnable = getValueByKey(shortChannelPageListKey, pangleAdCodeIdSwitchConfig) == 1 && globalPangleAdEnable
        shortDetailListEnable = getValueByKey(shortDetailListKey, pangleAdCodeIdSwitchConfig) == 1  && globalPangleAdEnable
        longChasingEnable = getValueByKey(longChasingKey, pangleAdCodeIdSwitchConfig) == 1  && globalPangleAdEnable
        longEpisodeEnable = getValueByKey(longEpisodeKey, pangleAdCodeIdSwitchConfig) == 1  && globalPangleAdEnable
        authorPageEnable = getValueByKey(authorPageKey, pangleAdCodeIdSwitchConfig) == 1  && globalPangleAdEnable
        detailFeedEnable = getValueByKey(detailFeedKey, pangleAdCodeIdSwitchConfig) == 1  && globalPangleAdEnable
        mineTopEnable = getValueByKey(mineTopKey, pangleAdCodeIdSwitchConfig) == 1 && globalPangleAdEnable
        YoliLog.info(logTag, "parseConfig: globalPangleAdEnable=$globalPangleAdEnable,shortChannelPageListEnable=$shortChannelPageListEnable" +
                ",shortDetailListEnable=$shortDetailListEnable,longChasingEnable=$longChasingEnable" +
                ",longEpisodeEnable=$longEpisodeEnable,authorPageEnable=$authorPageEnable" +
                ",detailFeedEnable=$detailFeedEnable,mineTopEnable=$mineTopEnable")
    }
}
