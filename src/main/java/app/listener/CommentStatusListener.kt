package app.listener

import constants3.EventKeys

/**
 * 评论数更新监听接口
 *
 */
interface CommentStatusListener {
    /**
     * 更新评论数
     * @param cnt 评论数量
     */
    fun updateCommentStatus(timedEvent: EventKeys.TimedEvent, cnt: Int)
}
