/*
 * Carries the statistics attached to an ad: source ids, ad slot and code, list position and video
 * metadata, which differs between short video (module 0) and long video (module 1). The copy
 * constructor clones most fields from another instance but always starts with the exposure flag
 * cleared. hasAdExposed and markAdExposed read and set that flag. genDefaultStatId builds adStatId
 * from module, adLocation, itemPosition and channelId through AdStatUtil, so those should be set
 * before it is called.
 */
package com.heytap.common.ad.bean

import com.heytap.common.ad.stat.AdStatUtil

import java.io.Serializable

open class YoliAdStatInfo @JvmOverloads constructor(
    var module: Int = 0
) : Serializable {
    var moduleID: String? = null
    var moduleTitle: String? = null
    var pageId: String? = null

    var fromId: String? = "" // 来源ID
    var parFromId: String? = "" // 父来源ID
    var statName: String? = "" // 统计名称
    var statValue: String? = "" // 统计值
    var adType: String = ""
    var adCode: String = "" // 广告代码（ID）
    var adLocation: String = "" // 广告位置ID
    var itemPosition = -1
    /**
     * Like itemPosition, stays -1 until a position is assigned.
     */
    var adIndex = -1 // 广告是列表第几个元素
    var videoId: String? = "" // 视频id
    var videoSource: String? = ""
    var videoSupply: String? = ""
    var videoName: String? = ""
    var videoClassId: String? = ""
    var videoType: String? = ""
    var videoPayType: String? = ""
    var videoPlayType: String? = ""
    var vipName: String? = ""
    var adStatId: String = ""
    var channelId: String = ""
    var needReportLogBusiness: Boolean = true
    /** 广告首次展现时间  */
    var firstShowTime: Long = Long.MAX_VALUE
    var parModuleID: String = ""
    var isDetailPage: Boolean = false

    private var hasExposeReported: Boolean = false // 是否已经上报过曝光
    var orientation: Int = 0

    /**
     * moduleID, moduleTitle, pageId, vipName, needReportLogBusiness, firstShowTime and parModuleID
     * are not copied and keep their defaults.
     */
    constructor(statInfo: YoliAdStatInfo) : this(statInfo.module) {

        fromId = statInfo.fromId
        parFromId = statInfo.parFromId
        statName = statInfo.statName
        statValue = statInfo.statValue

        adType = statInfo.adType
        adCode = statInfo.adCode
        adLocation = statInfo.adLocation
        itemPosition = statInfo.itemPosition

        adIndex = statInfo.adIndex
        isDetailPage = statInfo.isDetailPage

        videoId = statInfo.videoId
        videoSource = statInfo.videoSource
        videoSupply = statInfo.videoSupply
        videoName = statInfo.videoName
        videoClassId = statInfo.videoClassId
        videoType = statInfo.videoType
        videoPayType = statInfo.videoPayType
        videoPlayType = statInfo.videoPlayType
        hasExposeReported = false
        adStatId = statInfo.adStatId
        channelId = statInfo.channelId
        orientation = statInfo.orientation
    }

    constructor(mAdInfo: YoliContainerAdInfo<YoliUnifiedAdInfo>) : this()

    fun hasAdExposed(): Boolean {
        return hasExposeReported
    }

    fun markAdExposed(shown: Boolean) {
        hasExposeReported = shown
    }

    /**
     * A module other than 0 or 1 makes both isShortVideo and isLongVideo false.
     */
    fun isShortVideo(): Boolean {
        return module == 0
    }

    fun isLongVideo(): Boolean {
        return 1 == module
    }

    /**
     * The trailing if takes in all the text after it, so short video prints only videoId,
     * videoSource and videoSupply, and any other module prints videoName through vip.
     */
    override fun toString(): String {
        return "AdStatInfo: statId=$adStatId, " +
                "module=$module, " +
                "fromId=$fromId, " +
                "parFromId=$parFromId, " +
                "statValue=$statValue, " +
                "adType=$adType, " +
                "adCode=$adCode, " +
                "adLocation=$adLocation, " +
                "itemPosition=$itemPosition, " +
                "detail=$isDetailPage, " +
                "hasExposed=$hasExposeReported, " +
                "needLog=$needReportLogBusiness, " +
                if (isShortVideo()) "videoId=$videoId, " +
                        "videoSource=$videoSource, " +
                        "videoSupply=$videoSupply, " else "videoName=$videoName, " +
                        "videoClassId=$videoClassId, " +
                        "videoType=$videoType, " +
                        "payType=$videoPayType, " +
                        "playType=$videoPlayType, " +
                        "vip=$vipName"
    }

    /**
     * The adId is passed in and not stored; only the resulting id is kept in adStatId, replacing
     * any earlier value.
     */
    fun genDefaultStatId(adId: String) {
        adStatId = AdStatUtil.genDefaultStatId(module, adLocation, adId, itemPosition, channelId)
    }
}
