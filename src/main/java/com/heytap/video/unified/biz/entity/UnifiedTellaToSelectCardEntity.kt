/*
 * Serializable feed item for a drama selection card, keyed by the drama id, with a mutable
 * isPlaying flag.
 */
package com.heytap.video.unified.biz.entity

import app.feed4.FeedItem
import com.heytap.video.pb.pojo.common.TellaToInfo
import java.io.Serializable

class UnifiedTellaToSelectCardEntity(var isPlaying: Boolean, val data: TellaToInfo) :
    Serializable, FeedItem {

    override fun getItemID(): String = data.id
    override fun getTitle(): String? = super.getTitle()
    /**
     * Every instance reports view type 0.
     */
    override fun getViewType(): Int = 0
}
