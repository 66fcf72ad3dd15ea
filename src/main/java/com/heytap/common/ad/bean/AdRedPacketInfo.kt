/*
 * Links a download-state view, ad entity and channel with the red-packet grant order, status and
 * use flag.
 */
package com.heytap.common.ad.bean

import com.heytap.common.ad.market.interf.IDownloadStateView
import com.heytap.common.ad.pbbean.PbGrantRedPacketOrder

/**
 * The first three fields are fixed at construction, while order, status and isUse are mutable and
 * filled in later.
 */
data class AdRedPacketInfo(
    val view: IDownloadStateView? = null,
    val adEntity: AdEntity? = null,
    val channelId: String? = null,
    var grantRedPacketOrder: PbGrantRedPacketOrder.GrantRedPacketOrder? = null,
    var status: AdRedPacketStatus? = null,
    var isUse : Boolean = false
) {
    constructor(view: IDownloadStateView?, adEntity: AdEntity?, channelId: String?) : this(
        view,
        adEntity,
        channelId,
        null,
        null,
        false
    )
}
