/*
 * Page lifecycle contract: notifications for show, hide and destroy, plus a reset.
 */
package com.heytap.yoli.tellaTo.utils

/**
 * 生命周期
 */
interface TellaToLifecycle {

    /**
     * 切换显示
     */
    fun onPageShow()

    /**
     * 切换隐藏
     */
    fun onPageHide()

    /**
     * 页面销毁
     */
    fun onPageDestroy()

    fun reset()

}
