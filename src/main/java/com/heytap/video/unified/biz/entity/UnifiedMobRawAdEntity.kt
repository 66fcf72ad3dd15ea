/*
 * Wraps a raw mobile ad bid, derives adId from it through bidldToUniqueCode, and returns the
 * constructor's style type as its view type.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.common.ad.mobad.raw.bidldToUniqueCode

class UnifiedMobRawAdEntity(
    val bid: String,
    fromId: String,
    styleType: Int,
) : DrareVanContentEntity(fromId, styleType) {

    val adId: String = bidldToUniqueCode(bid)

    override var articleId: String = "unknown"

    override fun getViewType(): Int {
        return styleType
    }

    var scene: String? = null
    var requestId: Long? = null
}
