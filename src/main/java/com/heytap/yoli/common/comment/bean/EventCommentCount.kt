package com.heytap.yoli.common.comment.bean

import java.io.Serializable
import kotlin.math.max

/**
 * 评论数发生变化事件携带的数据
 * @param content 评论内容
 * @param changeCount 评论数变化量
 * @param oldCount 原评论数
 * @param videoID 视频Id
 *
 */
class EventCommentCount(var videoID: String, private var oldCount: Int, var changeCount: Int, var content: String? = "") : Serializable {

    /**
     * 最新评论数
     */
    fun getCount(): Int {
        // Clamped at zero, so a change that outruns the old count reports 0: oldCount 2 with
        // changeCount -5 gives 0, not -3.
        return max(0, oldCount + changeCount)
    }
}
