package com.heytap.unified.comment.base.common.livedatabus

import app.event4.EventData

/**
 * 对外事件分发中心
 */
interface IUnifiedLiveDataEventCenter {

    /**
     * 初始化，使用公共通道
     */
    fun initialize()

    /**
     * 初始化，使用私有通道
     */
    fun initialize(observeTag: String)

    /**
     * 投递事件
     */
    fun dispatchLiveDataEvent(observeTag: String, eventData: EventData)

    /**
     * 添加自由事件监听
     */
    fun addLiveDataEventListener(liveDataEventListener: UnifiedLiveDataEventListener)

    /**
     * 初始化监听描述
     */
    fun initObserveEventList(observeEventList: MutableList<String>)

    /**
     * 回收
     */
    fun release()
}
