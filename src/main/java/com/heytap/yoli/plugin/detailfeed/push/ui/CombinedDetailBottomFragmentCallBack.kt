/*
 * Implemented by the bottom fragment's owner to supply the player view and the source page info,
 * and to receive the current video entity.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView

/**
 * 外部操作
 */
interface CombinedDetailBottomFragmentCallBack {
    fun getPlayView(): HeytapPlayerView

    fun getSourcePageInfo(): SourcePageInfo?

    fun setVideoInfo(videInfo: DrareVanContentEntity)
}
