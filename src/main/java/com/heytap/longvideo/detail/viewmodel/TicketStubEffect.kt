/*
 * Models ticket-stub outcomes as a closed set of effect types: a toast, showing a controller, a
 * data change carrying a TicketStubDetailEntity, and the WatchEffect subgroup for the results of
 * watching with a ticket. Because the interfaces are sealed, a when over TicketStubEffect or
 * WatchEffect can cover every case without an else branch.
 */
package com.heytap.longvideo.detail.viewmodel

import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity

sealed interface TicketStubEffect {
    /**
     * 提示toast
     */
    data class ToastEffect(val key: String?) : TicketStubEffect

    /**
     * 展示控件
     */
    data class ShowControllerEffect(val key: String? = "") : TicketStubEffect

    /**
     * 更新数据
     */
    data class DataChangeEffect(val entity: TicketStubDetailEntity) : TicketStubEffect

    /**
     * 点击观影券观看
     */
    sealed interface WatchEffect : TicketStubEffect

    /**
     * 第一次观看需要绑定
     */
    data class WatchFirstEffect(val key: String) : WatchEffect

    /**
     * 绑定成功后可以直接观看的走这里
     */
    data class WatchBindSuccessEffect(val key: String, val entity: TicketStubDetailEntity) :
        WatchEffect

    /**
     * 登录效果表
     */
    data class WatchLoginEffect(val key: String) : WatchEffect

    /**
     * 可以直接跳转播放
     */
    data class WatchingEffect(val key: String) : WatchEffect

    /**
     * 已经领券过不能再领
     */
    data class WatchHasGotEffect(val tips: String?) : WatchEffect
}
