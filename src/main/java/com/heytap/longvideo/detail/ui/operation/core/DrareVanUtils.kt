/*
 * Finds the position of the first feed entry with the given styleType, returning -1 for a null
 * list or when no entry matches.
 */
package com.heytap.longvideo.detail.ui.operation.core

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import kotlin.jvm.JvmStatic

object DrareVanUtils {
    @JvmStatic
    fun indexOfStyleType(feedList: List<DrareVanContentEntity>?, styleType: Int): Int {
        if (feedList == null) {
            return -1
        }
        return feedList.find { it.styleType == styleType }?.run {
            feedList.indexOf(this)
        } ?: -1
    }
}
