package com.heytap.unified.comment.inner.android_impl.utils

import app.event4.EventBus
import app.event4.EventData
import app.event.track.CommentLabelEvent

/**
 * 评论标签曝光事件去重上报工具类。
 *
 * 同一条评论的同一标签只上报一次曝光，不做持久化。
 */
object CommentLabelReporter {

    // 已上报的评论 标签 key 集合
    private val commentKeys: HashSet<String> = hashSetOf()


    /**
     * 尝试上报一次曝光。如果此评论的此标签尚未曝光，则上报并标记。
     *
     * @param privateBusKey 私有 EventBus key
     * @param commentId 评论 id
     * @param tag 标签名称
     */
    fun report(privateBusKey: String, commentId: String, tag: String) {
        val commentKey = commentId + tag
        if (!commentKeys.contains(commentKey)) {
            commentKeys.add(commentKey)
            EventBus.postKeyed(privateBusKey, CommentLabelEvent::class.java, EventData.obtain().apply {
                put("commentId", commentId)
                put("labelName", tag)
            })
        }
    }

    /** 清空已上报集合。 */
    fun clearCache() {
        commentKeys.clear()
    }
}
