/*
 * Reads a jump type, two links and a feedback page URL from the "SearchConfig" group. The getters
 * swap an empty stored string for a built-in default. Parsing happens at construction, on data
 * load and on any refresh with a non-null key list, whether or not it names this group. A missing
 * group leaves the fields as they were.
 */
package com.heytap.config.business

import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager

object SearchConfigManager : GroupConfigManager() {
    private const val TAG = "SearchConfigManager"
    private const val SEARCH_CONFIG_KEY = "SearchConfig"
    private const val FEEDBACK_PAGE_URL_KEY = "feedbackPageUrl"
    private const val JUMP_TYPE_KEY = "jumpType"
    private const val LINK_0_KEY = "link0"
    private const val LINK_1_KEY = "link1"
    private const val DEFAULT_FEEDBACK_URL =
        "https://video.cdn.example/userfiles/cms/video_search_feedback/index.html?"
    private const val DEFAULT_LINK_0 = "appbrowser://search/resultPage?browser_partner=videosearch"
    private const val DEFAULT_SEARCH_URL = "https://m.baidu.com/s?"
    private var jumpType: Int = 0
    private var link0: String = ""
    private var link1: String = ""
    private var feedbackPageUrl: String = ""

    init {
        parseConfig()
    }


    private fun parseConfig() {
        val configJson: JsonObject = getGroupByKey(SEARCH_CONFIG_KEY, JsonObject::class.java) ?: return
        YoliLog.debug(TAG, "Parse configs=$configJson")
        jumpType = getIntValueByKey(JUMP_TYPE_KEY, configJson, 0)
        // The fallback "" marks a link as unset, and the getters below turn it into a default.
        link0 = getStrValueByKey(LINK_0_KEY, configJson, "")
        link1 = getStrValueByKey(LINK_1_KEY, configJson, "")
        feedbackPageUrl = getStrValueByKey(FEEDBACK_PAGE_URL_KEY, configJson, "")

    }

    fun getFeedbackPageUrl(): String {
        return if (feedbackPageUrl.isNullOrEmpty()) {
            DEFAULT_FEEDBACK_URL
        } else feedbackPageUrl
    }

    fun getJumpType(): Int {
        return jumpType
    }

    fun getLink0(): String {
        return if (link0.isNullOrEmpty()) {
            DEFAULT_LINK_0
        } else link0
    }

    fun getLink1(): String {
        // Example: link1 parsed as "" makes this return DEFAULT_SEARCH_URL, while a configured
        // link is returned unchanged.
        return if (link1.isNullOrEmpty()) {
            DEFAULT_SEARCH_URL
        } else link1
    }

    override fun onDataLoad() {
        parseConfig()
    }

    override fun onDataRefresh(keys: MutableList<String>?) {
        // Any non-null key list triggers a reparse, not only one containing "SearchConfig"; a null
        // list does nothing.
        if (keys != null) {
            parseConfig()
        }
    }

    override fun initDefaultValue() {
    }


}
