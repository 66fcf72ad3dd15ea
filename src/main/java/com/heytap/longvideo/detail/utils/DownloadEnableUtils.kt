package com.heytap.longvideo.detail.utils

import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

/** The play sources ("bus" types) whose videos can be downloaded for offline viewing. */
private val DOWNLOADABLE_BUS_TYPES = setOf("bus_mg", "bus_fs", "bus_sh")

/**
 * Whether the detail page's download entry is enabled: a video is loaded and its source lets
 * its videos be downloaded. Whether a single episode may be downloaded (VIP, rights) is decided
 * in the download dialog.
 */
fun enableDownload(busType: String?, videoDetailBean: VideoDetailBean?): Boolean =
    videoDetailBean != null && busType in DOWNLOADABLE_BUS_TYPES
