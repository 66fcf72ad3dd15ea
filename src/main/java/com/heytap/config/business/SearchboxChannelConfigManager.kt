/*
 * Decides whether the search box channel shows on each tab type, using four integer flags from the
 * group keyed by TAG. The flags start hidden and are reparsed at construction, on data load and on
 * every refresh. A missing group leaves them unchanged.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper

object SearchboxChannelConfigManager : GroupConfigManager() {
    private const val TAG = "searchboxChannelHideOrShow"
    private const val HIDE_VALUE = 0x00
    private const val SHOW_VALUE = 0x01

    private var shortTabEnabled = HIDE_VALUE
    private var longTabEnabled = HIDE_VALUE
    private var freeShortTabEnabled = HIDE_VALUE
    private var freeLongTabEnabled = HIDE_VALUE

    init {
        parseConfig()
    }

    private fun parseConfig() {
        val frame = getJSONGroupByKey(TAG) ?: return
        // Only 1 means show; an absent key falls back to 0, and any other number also counts as
        // hidden.
        shortTabEnabled = getIntValueByKey("shortTab", frame, HIDE_VALUE)
        longTabEnabled = getIntValueByKey("longTab", frame, HIDE_VALUE)
        freeShortTabEnabled = getIntValueByKey("freeShortTab", frame, HIDE_VALUE)
        freeLongTabEnabled = getIntValueByKey("freeLongTab", frame, HIDE_VALUE)
    }

    override fun onDataRefresh(keys: MutableList<String>?) {
        super.onDataRefresh(keys)
        parseConfig()
    }

    /**
     * Example: LONG_CHANNEL_VIP uses the longTab flag. A type not matched by any branch returns
     * false, except FREE_CHANNEL_SV, which uses the freeShortTab flag.
     */
    fun isChannelVisible(type: String?): Boolean {
        return when (type) {
            TabTypeHelper.TabType.HOME_PAGE.type -> shortTabEnabled == SHOW_VALUE
            TabTypeHelper.TabType.LONG_VIDEO.type,
            TabTypeHelper.TabType.LONG_CHANNEL.type,
            TabTypeHelper.TabType.LONG_CHANNEL_MGTV.type,
            TabTypeHelper.TabType.LONG_CHANNEL_VIP.type
            -> longTabEnabled == SHOW_VALUE
            TabTypeHelper.TabType.FREE_CHANNEL_LV.type -> freeLongTabEnabled == SHOW_VALUE
            else -> type == TabTypeHelper.TabType.FREE_CHANNEL_SV.type && freeShortTabEnabled == SHOW_VALUE
        }
    }

    override fun initDefaultValue() {
    }

    override fun onDataLoad() {
        parseConfig()
    }
}
