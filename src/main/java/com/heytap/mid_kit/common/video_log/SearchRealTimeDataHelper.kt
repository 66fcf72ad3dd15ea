/*
 * Process-wide mutable holder for search report fields, using -1 and empty strings as unset
 * values, and keeping the last docid per source.
 */
package com.heytap.mid_kit.common.video_log

/**
 * 用于保存上报所需的数据的中间类
 */
object SearchRealTimeDataHelper {

    var clickFrom = -1
    var wordFrom = -1
    var searchWord = ""
    var searchId = ""
    var searchTab = -1

    var videoMaps = HashMap<String, String>()

    fun savePlayVideoInfo(source: String, docid: String) {
        // A later call with the same source replaces the earlier docid.
        videoMaps[source] = docid
    }
}
