/*
 * Maps between the app's DanMu bean and the player library's Danmaku by copying the same eleven
 * fields in each direction, so converting one way and back keeps every copied value.
 */
package com.heytap.yoli.danmu.utils

import com.heytap.heymedia.danmaku.Danmaku
import com.heytap.yoli.danmu.bean.DanMu

object DanMuConverter {
    fun toDanmaku(dm: DanMu): Danmaku = Danmaku().apply {
        id = dm.id
        text = dm.text
        level = dm.level
        timestampMs = dm.timestampMs
        duration = dm.duration
        startPosition = dm.startPosition
        endPosition = dm.endPosition
        textStyle = dm.textStyle
        color = dm.color
        styleName = dm.styleName
        extra = dm.extra
    }

    /**
     * The arguments are passed by position, so their order must match the order of the DanMu
     * constructor's parameters.
     */
    fun toDanMu(danmaku: Danmaku): DanMu = DanMu(
        danmaku.id,
        danmaku.text,
        danmaku.level,
        danmaku.timestampMs,
        danmaku.duration,
        danmaku.startPosition,
        danmaku.endPosition,
        danmaku.textStyle,
        danmaku.color,
        danmaku.styleName,
        danmaku.extra
    )
}
