/*
 * Keys into the counts map that MyMessageViewMode.dealWithDotInfo reads notification and message
 * totals from.
 */
package com.heytap.mid_kit.common.message

class MessageConstants {
    companion object {
        /**
         * 消息中心通知数
         */
        const val KEY_COUNT_NOTIFICATION = "NOTIFICATION"

        /**
         * 评论、点赞数
         */
        const val KEY_COUNT_MSG = "COMMENT,UP"
    }
}
