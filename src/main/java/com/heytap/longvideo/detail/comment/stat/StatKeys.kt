/*
 * Holds the string keys shared by event parameter maps and the comment stat handler, plus small
 * value sets for load result and action type.
 */
package com.heytap.longvideo.detail.comment.stat

/**
 * 评论统计字段 key + 取值域.
 */
object StatKeys {

    /** 加载结果类型 */
    object ResultType {
        const val SUCCESS = "success"
        const val FAIL = "fail"
    }

    /** 操作类型 */
    object ActionType2 {
        const val CLICK = "click"
        const val SWIPE = "swipe"
    }

    const val LOAD_RESULT = "loadResult"
    const val LOAD_TYPE = "loadType"
    const val LOAD_TIME = "loadTime"
    const val COMMENT_DURATION = "commentDuration"
    const val HAS_EMOJI = "hasEmoji"
    const val COMM_TYPE = "commType"

    /** 耗时统计字段 */
    const val COST_TIME = "costTime"

    const val THUMBUP_COUNT = "thumbupCount"
    const val LABEL_NAME = "labelName"
    const val CHANGE_TYPE = "changeType"

    /** 评论 Key */
    object CommentKeys {
        const val IS_REPLY = "isReply"
        const val COMMENT_ID = "commentId"
        const val COMMENT_CONTENT = "commentContent"
        const val REPLY_ID = "replyId"
        const val REPLY_CONTENT = "replyContent"
    }

    /**
     * 评论字段白名单：只有这些字段会从统计数据中取出上报。
     */
    val allowedKeys: List<String> = listOf(
        CommentKeys.IS_REPLY,
        CommentKeys.COMMENT_ID,
        CommentKeys.COMMENT_CONTENT,
        CommentKeys.REPLY_ID,
    )
}
