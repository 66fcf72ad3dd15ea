/*
 * Stores a play entry in the user play-record collection, keyed by the title joined with the video
 * id.
 */
package com.heytap.longvideo.framework.utils

import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType

object PlayRecordUtils {

    /**
     * 保存播放记录
     */
    @JvmStatic
    fun saveUserPlayRecord(title: String, videoId: String?) {
        // Titles that are empty or whitespace-only are not recorded.
        if (title.trim().isEmpty()) {
            return
        }
        // 拼接标题与 videoId，videoId 可能为 null
        val mergeTitle = if (videoId != null) {
            "$title $videoId"
        } else {
            title
        }
        // For example, title "Movie" and id "42" are stored as "Movie 42", while a null id stores
        // just "Movie".
        CollectionHelper.insertRecord(DataType.USER_PLAY_RECORD, mergeTitle)
    }
}
