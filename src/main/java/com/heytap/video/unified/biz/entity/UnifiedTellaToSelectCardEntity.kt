package com.heytap.video.unified.biz.entity

import app.feed4.FeedItem
import com.heytap.video.pb.pojo.common.TellaToInfo
import java.io.Serializable

class UnifiedTellaToSelectCardEntity(var isPlaying: Boolean, val data: TellaToInfo) :
    Serializable, FeedItem {

    /**
     * Identity comes from the drama id, so two cards for the same drama share an itemID.
     */
    override val itemID: String
        get() = data.id
    override val title: String?
        get() = super.title
    /**
     * Every card reports view type 0 regardless of isPlaying.
     */
    override val viewType: Int
        get() = 0
}
