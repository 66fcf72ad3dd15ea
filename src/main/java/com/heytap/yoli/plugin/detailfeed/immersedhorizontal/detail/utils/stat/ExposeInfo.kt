/*
 * Carries one feed item into ExposeManager: entity, deduplication id, list position and channel.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.stat

import com.heytap.video.unified.biz.entity.DrareVanContentEntity

class ExposeInfo {
    var videoInfo: DrareVanContentEntity? = null
    var id: String = ""
    var position: Int = 0
    var channel: String? = ""
    var lastDocId: String? = null
}
