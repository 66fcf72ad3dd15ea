package com.heytap.longvideo.framework.entity

import androidx.annotation.Keep

/**
 * The album a purchase or pay page is opened for, sent to it as JSON ("title", "sid"). The sid
 * is the album's (parent) sid, not an episode's.
 */
@Keep
data class VideoDataBean(
    val title: String?,
    val sid: String?
)
