/*
 * Pairs a channel-list result with a unified video-page result, so both travel as one Serializable
 * BaseBean. Both fields default to null.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import base.BaseBean

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList

import java.io.Serializable

data class ChannelPageListV2Info(
    var channelV2TotalInfo: ChannelV2TotalInfo? = null,
    var unifiedVideoListResult: BaseResult<PbVideoPageList.VideoPageListV3>? = null
) : BaseBean(), Serializable {
    /**
     * Prints both fields in data-class style through their own toString, so a missing field shows
     * as null.
     */
    override fun toString(): String {
        return "ChannelPageListV2Info(channelV2TotalInfo=$channelV2TotalInfo, unifiedVideoListResult=$unifiedVideoListResult)"
    }
}
