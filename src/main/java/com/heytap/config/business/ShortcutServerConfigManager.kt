/*
 * Keeps a list of blacklisted entries, read as a comma-separated string under blacklist in the
 * desktopComponents group. initDefaultValue creates the list, and each load clears and refills
 * that same list in place. A refresh reloads only when the changed list names desktopComponents.
 */
package com.heytap.config.business

import logging.AppLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

object ShortcutServerConfigManager : GroupConfigManager() {

    private const val desktopComponentsKey = "desktopComponents"
    private const val blacklistKey = "blacklist"

    private val TAG = ShortcutServerConfigManager::class.java.simpleName

    private var blacklist: MutableList<String>? = null

    /**
     * 解析黑名单
     * @param configs 配置数据对象
     */
    private fun parseBlacklist(configs: JsonObject?) {
        // Clearing first means an empty or absent string leaves an empty list rather than the
        // previous entries.
        blacklist?.clear()
        val blackListStr = getStrValueByKey(blacklistKey, configs, "")
        if (blackListStr.isNotEmpty()) {
            // Parts are kept exactly as split, without trimming, so "a, b" yields "a" and " b",
            // and "a,,b" adds an empty entry.
            val blackListArray = blackListStr.split(",")
            blackListArray.forEach {
                blacklist?.add(it)
            }
        }
    }

    override fun initDefaultValue() {
        blacklist = ArrayList()
    }

    override fun onDataLoad() {
        AppLog.debug("ShortcutServerConfigManager", "onDataLoad")
        parseBlacklist(getJSONGroupByKey(desktopComponentsKey))
    }

    override fun onDataRefresh(changedEngines: MutableList<String>?) {
        AppLog.debug(TAG, "onDataRefresh")
        super.onDataRefresh(changedEngines)
        if (changedEngines != null && changedEngines.contains(desktopComponentsKey)) {
            onDataLoad()
        }
    }

    fun getTag(): String {
        return TAG
    }

    fun getBlacklist(): MutableList<String> {
        // Returns the same list that later loads clear and refill; before initDefaultValue it
        // returns a new empty list.
        return blacklist ?: ArrayList()
    }
}
