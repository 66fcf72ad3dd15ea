/*
 * Command telling a refresh layout to start or finish a head or foot pull.
 */
package com.heytap.mid_kit.common.bean

import java.io.Serializable

/**
 * 用于标识refreshLayout 的事件处理
 */
data class RefreshLayoutAction(
    val action: String,
    val animationOnly: Boolean
) : Serializable {
    companion object {
        const val FINISH_PULL_HEAD = "finish_pull_head" //下拉刷新完成
        const val FINISH_PULL_FOOT = "finish_pull_foot" //上拉加载完成
        /**
         * Same strings as RefreshAction.PULL_HEAD and PULL_FOOT, so values from either class
         * compare equal.
         */
        const val PULL_HEAD = "pullHead" //开始下拉刷新
        const val PULL_FOOT = "pullFoot" //开始上啦加载
    }
}
