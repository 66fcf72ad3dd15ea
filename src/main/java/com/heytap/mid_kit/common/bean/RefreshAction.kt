/*
 * Identifies which user action triggered a list load, scoped by tab type and channel id, with
 * actionType taken from the constants below.
 */
package com.heytap.mid_kit.common.bean

import java.io.Serializable

/**
 * 用于标识刷新动作 用于区分刷新标识还是加载更多标识
 */
data class RefreshAction @JvmOverloads constructor(
    val tabType: String = "",
    val channelId: String = "",
    val actionType: String
) : Serializable {
    companion object {
        const val PULL_HEAD = "pullHead" //下拉刷新
        const val PULL_FOOT = "pullFoot" //上拉加载更多
        const val CLICK_CHANNEL = "clickChannel" //点击其他频道触发的加载
        const val CLICK_BOTTOM_TAB = "clickBottomTab" //点击其他加载
        const val RETRY = "retry" //重试触发标识
        const val BACK = "back"  //返回
        const val LOAD_DATA = "loadData"  //加载数据

        fun isFootRefresh(actionType: String): Boolean {
            return actionType == PULL_FOOT
        }

        /**
         * Any action other than PULL_FOOT, including unknown strings, counts as a head refresh, so
         * this and isFootRefresh always return opposite results.
         */
        fun isHeadRefresh(actionType: String): Boolean {
            return actionType != PULL_FOOT
        }
    }
}
