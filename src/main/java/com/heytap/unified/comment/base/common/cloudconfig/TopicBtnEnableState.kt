/*
 * Holds the key and string values of the topic button switch; the default equals the open value.
 */
package com.heytap.unified.comment.base.common.cloudconfig

class TopicBtnEnableState {
    companion object {
        const val KEY = "topic_btn_enable_state"

        // 未开启
        const val HIDE_STATE = "0"

        const val DEFAULT_VALUE = "1"

        // 开启
        const val OPEN_STATE = "1"
    }
}
