/*
 * Minors page title bar click callbacks, each empty by default.
 */
package com.heytap.mid_kit.common.listener

/**
 * 未成年页头部点击回调
 */
interface IMinorsTitleBarListener {
    fun  onFindMovies() {}
    fun onReportMovies() {}
    fun onJumpToSysSetting() {}

}
