/*
 * Builds router path strings as nested constants, so every topic path extends TOPIC_PATH, which
 * extends UNIFIED_PATH; changing the root prefix moves every path below it.
 */
package com.heytap.unified.comment.base.common.router

class UnifiedActivityPath {
    companion object{
        const val UNIFIED_PATH = "unifiedPath://start"
    }
    class TopicPath {
        companion object {
            const val TOPIC_PATH = "$UNIFIED_PATH/topic_path"

            val TOPIC_ENTRY_LIST = "$TOPIC_PATH/topic_entry_list"

            /**
             * 话题详情页
             */
            val TOPIC_DETAIL = "$TOPIC_PATH/topic_detail"

            val TOPIC_FOLLOW = "$TOPIC_PATH/topic_follow"
        }
    }
}
