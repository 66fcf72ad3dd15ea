package com.heytap.longvideo.home.ui

import app.event.BannerSwitchEvent

interface OnChannelListener {

    fun onInnerScrollStart(originTouchUp: Boolean, needZoomIn: Boolean) {}

    /**
     * 频道页内容滚动
     * @param offset 累计滚动偏移量
     */
    fun onChannelScroll(index: Int, offset: Int, isScroll: Boolean)

    fun onBannerSwitchEvent(bannerArea: BannerSwitchEvent)

    /** The channel's top banner immersion changed, or the channel shows its error view. */
    fun onTopImmerseChanged(isTopBannerImmerse: Boolean, isErrorState: Boolean)
}
