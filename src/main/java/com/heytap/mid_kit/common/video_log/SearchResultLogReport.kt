/*
 * Buffers search result items shown on screen, grouped by source and page id and keyed by docId
 * within each group. onSearchItemShow adds an item. onSearchExpose sends each non-empty group with
 * its source to UnifiedShortVideoLogReport, then empties the cache.
 */
package com.heytap.mid_kit.common.video_log

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Item
import app.log4.YoliLog
import app.feed.entity.asVideoArticle
import app.feed.entity.getContentSource

object SearchResultLogReport {

    private val cachedMap = linkedMapOf<String /* source+":"+pageID */, Map<String /*docId*/, Item>>()

    private val SPLIT_CHAR = ":"

    private fun addItem(item: Item, source: String, pageID: String) {
        val key = source + SPLIT_CHAR + pageID
        val map = cachedMap.getOrPut(key) {
            mutableMapOf()
        } as MutableMap<String, Item>
        // An item without docId is skipped. A repeated docId in the same group replaces the
        // earlier item.
        map[item.docId ?: return] = item
    }

    /**
     * 在搜索结果页面完全曝光后再调用
     */
    fun onSearchExpose() {
        cachedMap.forEach { (key, map) ->
            if (map.isNotEmpty()) {
                val items = map.values.toList()
                if (items.isNotEmpty()) {
                    try {
                        // The source is the text before the first colon; for example, key video:p1
                        // gives video.
                        val splitKeyArr = key.split(SPLIT_CHAR)
                        UnifiedShortVideoLogReport.logExposeSearchResult(splitKeyArr[0], items)
                    } catch (e:Exception) {
                        YoliLog.error("RealTimeLogReport", "sure key use SPLIT_CHAR to get. .... $e")
                    }
                }
            }
        }
        // Cleared after all groups are sent, so each cached item goes out in only one expose.
        cachedMap.clear()
    }

    fun onSearchItemShow(info: DrareVanContentEntity, position: Int, pageID: String) {
        val item = info.asVideoArticle()?.realTimeData
        if (item != null) {
            // Position and the search flag are written onto the item object itself before it is
            // cached.
            item.position = position
            item.fromSearch = true
            val source = info.getContentSource() ?: ""
            addItem(item, source, pageID)
        }
    }
}
