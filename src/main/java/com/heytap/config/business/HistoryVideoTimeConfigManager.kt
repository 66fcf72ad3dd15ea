/*
 * Keeps two time values, one for long videos and one for surrounding videos, read from the
 * historyVideoTime group when the object is created, on data load and on every refresh. Both start
 * at 0. A missing group leaves the current values untouched, so values set through the setters
 * survive until a parse finds the group.
 */
package com.heytap.config.business

import com.heytap.config.GroupConfigManager

object HistoryVideoTimeConfigManager : GroupConfigManager() {
    private const val historyVideoTimeKey = "historyVideoTime"
    private const val longVideoKey = "longvideo"
    private const val surroundingVideoKey = "surroundingvideo"

    private var longVideoTime: Long = 0L
    private var surroundingVideoTime: Long = 0L

    init {
        parseConfig()
    }

    private fun parseConfig() {
        val config = getJSONGroupByKey(historyVideoTimeKey) ?: return
        longVideoTime = getLongValueByKey(longVideoKey, config, 0L)
        surroundingVideoTime = getLongValueByKey(surroundingVideoKey, config, 0L)
    }

    /**
     * The base refresh handling runs first, then the group is reread regardless of which engines
     * changed.
     */
    override fun onDataRefresh(changedEngines: List<String>?) {
        super.onDataRefresh(changedEngines)
        parseConfig()
    }

    fun getLongVideoTime(): Long {
        return longVideoTime
    }

    fun getSurroundingVideoTime(): Long {
        return surroundingVideoTime
    }

    fun setLongVideoTime(videoTime: Long) {
        longVideoTime = videoTime
    }

    fun setSurroundingVideoTime(videoTime: Long) {
        surroundingVideoTime = videoTime
    }

    override fun initDefaultValue() {
        //不需要默认值
    }

    override fun onDataLoad() {
        parseConfig()
    }
}
