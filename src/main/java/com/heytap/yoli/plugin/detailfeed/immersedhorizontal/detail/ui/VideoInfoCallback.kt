/*
 * Get and set pass straight through to the receiver activity's videoInfo property and keep no copy
 * of their own.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

internal class VideoInfoCallback(val receiver: PlaybackDetailActivityN) {
    fun get(): DrareVanContentEntity? {
        return receiver.videoInfo
    }
    fun set(value: DrareVanContentEntity?) {
        receiver.videoInfo = value
    }
}
