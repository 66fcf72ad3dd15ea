/*
 * Serializable slide topic item bean holding optional channel card info, with a nested ad data
 * class and two string constants behind named getters.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import com.heytap.common.ad.bean.TrackInfo
import java.io.Serializable

class SlideTopicItemExt : Serializable {
    companion object {
        /**
         * JvmName makes Java see these as getSmallVideo and getBaozan instead of getters named
         * after the constants.
         */
        @get:JvmName("getSmallVideo")
        val SMALL_VIDEO = "smallVideo"
        @get:JvmName("getBaozan")
        val BAOZAN = "baozan"
    }
    /**
     * Stays null until assigned, so readers must null-check it.
     */
    var channel : SmallVideoCardInfo? = null

    data class AdvertExt(
        var adId: String? = null,
        var adPos: String? = null,
        var adContent: String? = null,
        var tracks: List<TrackInfo>? = null
    ) : Serializable

    class SmallVideoCardInfo : Serializable {
        var id = 0

        /**
         * 来自的渠道ID
         */
        var fromId: String? = ""

        /**
         * 来自的渠道
         */
        var channel: String? = ""
        var name: String? = ""
        /**
         * 类型：系统分配的channelID
         */
        var type: String? = ""

        /**
         * 渠道ID
         */
        var source: String? = ""
    }
}
