/*
 * Tracks the search engine name and two rank item counts, all read from the "search_engine" group;
 * the engine name sits under a key of the same name. The group is reread at construction, on data
 * load and on every refresh. addSourceToParams puts the resolved engine name into request
 * parameters under "source".
 */
package com.heytap.config.business

import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

object SearchEngineConfigManager : GroupConfigManager() {
    private const val SEARCH_CONFIG_KEY = "SearchConfig"
    private const val SEARCH_ENGINE_KEY = "search_engine"
    private const val SEARCH_ENGINE_GROUP_KEY = "search_engine"
    const val SOURCE_KEY = "source"
    private const val DEFAULT_SEARCH_ENGINE = "youli"
    private var searchEngine: String? = null
    private const val RANK_NUM_TEXT_KEY = "search_rank_item_num_text"
    private const val RANK_NUM_PIC_KEY = "search_rank_item_num_pic"
    private const val DEFAULT_RANK_NUM_TEXT = 15
    private const val DEFAULT_RANK_NUM_PIC = 10
    private var rankNumText = DEFAULT_RANK_NUM_TEXT
    private var rankNumPic = DEFAULT_RANK_NUM_PIC

    /**
     * Runs after the field initializers above, so they cannot overwrite the parsed values.
     */
    init {
        var configJson = getJSONGroupByKey(SEARCH_ENGINE_KEY)
        parseSearchEngineConfig(configJson)
    }

    private fun parseSearchEngineConfig(configJson: JsonObject?) {
        if (configJson != null) {
            // A null result from getValueByKey stays null here; getSearchEngine later turns null
            // or empty into "youli".
            searchEngine = getValueByKey(SEARCH_ENGINE_KEY, configJson)?.toString()
            rankNumText = getIntValueByKey(RANK_NUM_TEXT_KEY, configJson, DEFAULT_RANK_NUM_TEXT)
            rankNumPic = getIntValueByKey(RANK_NUM_PIC_KEY, configJson, DEFAULT_RANK_NUM_PIC)
            YoliLog.info(SEARCH_CONFIG_KEY, "mRankNumText:$rankNumText mRankNumPic:$rankNumPic")
        } else {
            // Without a group, only the engine falls back to "youli"; both rank counts keep their
            // current values.
            searchEngine = DEFAULT_SEARCH_ENGINE
        }
    }

    fun getSearchEngine(): String {
        return if (searchEngine.isNullOrEmpty()) {
            DEFAULT_SEARCH_ENGINE
        } else searchEngine!!
    }

    override fun onDataRefresh(keys: MutableList<String>?) {
        super.onDataRefresh(keys)
        parseSearchEngineConfig(getJSONGroupByKey(SEARCH_ENGINE_KEY))
    }

    override fun onDataLoad() {
        parseSearchEngineConfig(getJSONGroupByKey(SEARCH_ENGINE_KEY))
    }

    override fun initDefaultValue() {
    }

    @JvmStatic
    fun addSourceToParams(params: MutableMap<String?, String?>?) {
        params?.put(SOURCE_KEY, getSearchEngine())
    }

    fun getRankNumPic(): Int {
        return rankNumPic
    }

    fun getRankNumText(): Int {
        return rankNumText
    }


}
