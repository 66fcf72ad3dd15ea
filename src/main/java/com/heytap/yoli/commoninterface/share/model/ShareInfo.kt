/*
 * Mutable, serializable holder for share data: nullable ids, text and image links, and a video
 * count defaulting to zero.
 */
package com.heytap.yoli.commoninterface.share.model

import java.io.Serializable

class ShareInfo(
    var id: String? = null,
    var title: String? = null,
    var topicDesc: String? = null,
    var shareUrl: String? = null,
    var sharePic: String? = null,
    var videoListLen: Int = 0
) : Serializable {
}
