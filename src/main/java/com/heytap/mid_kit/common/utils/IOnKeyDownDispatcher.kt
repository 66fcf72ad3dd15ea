package com.heytap.mid_kit.common.utils

import android.view.KeyEvent

interface IOnKeyDownDispatcher {
    /**
     * Delivers the event to all registered listeners.
     */
    fun notifyKeyEvent(event: KeyEvent)

    /**
     * 注册 OnKeyDown 事件，用于调度
     *
     * @param tag      注册方标记，也用于取消
     * @param listener 接收回调的具体实例
     */
    fun register(tag: String, listener: IOnKeyDownListener)

    /**
     * 根据 tag，取消键盘操作回调
     */
    fun unregister(tag: String)
}
