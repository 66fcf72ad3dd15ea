/*
 * Player title bar click callbacks; empty defaults let implementers override only the clicks they
 * handle.
 */
package com.heytap.mid_kit.common.listener

/**
 * 播放页头部点击回调
 */
interface IPlayerTitleBarListener {
    fun onBackClick() {}
    fun onCastScreenClick() {}
    fun onCastOffClick() {}
    fun onSettingClick() {}
    fun onSmallWindowClick() {}
    fun onDownloadClick(location: String) {}
}
