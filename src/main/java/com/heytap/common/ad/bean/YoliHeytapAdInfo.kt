/*
 * Holds the data of one ad, formats it for logging, and converts it into the AdEntity and Advert
 * objects used elsewhere. toString picks a detailed dump in debug builds and a short one
 * otherwise, and subclasses extend toFullString rather than toString. convertToAdEntity reads this
 * ad together with a YoliAdStatInfo describing where it was shown. It calls
 * convertToDownloadAdvert to build the nested Advert, which gets its exposure and click URLs
 * through AdStatUtil. Every field is a mutable var with a default, so callers fill the object in
 * place before converting it.
 */
package com.heytap.common.ad.bean

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.video.pb.pojo.common.AppInfoBean

/**
 * Abstract base for the ad beans, with adId inherited from YoliUnifiedAdInfo; the isApp,
 * isInstantApp and isLink checks depend on typeCode holding an AdType value.
 */
abstract class YoliHeytapAdInfo : YoliUnifiedAdInfo() {
    var posId: String = ""
    var adSource: String? = null

    @get:AdBizType
    var bizType: Int = 0

    @AdTypeCode
    var typeCode: Int = 0
    @AdSpecCode
    var specCode: Int = 0
    var brandName: String? = null
    var brandLogo: String? = null
    var copyWriter: String? = null
    var appInfo: AppInfoBean? = null
    /**
     * Defaults to an empty string rather than null, so convertToAdEntity passes it through with no
     * fallback.
     */
    var traceId: String = ""
    var transparent: String? = null
    var targetUrl: String? = null
    var dpUrl: String? = null
    var clickUrls: List<String>? = null
    var exposeUrls: List<String>? = null
    var trackInfos: List<TrackInfo>? = null
    var visibleTrack: Int = 0
    var tkCon: String? = null
    var tkRef: String? = null
    var channel: String? = null
    var channelId //主渠道value
            : String? = null
    var updateTime: Long = 0
    var validTime: Long = 0

    /**
     * 标签屏蔽数据
     */
    var blockingTags: MutableList<BlockingTag>? = null

    // 用于接口过来的广告是非广告数据
    var isNotAd: Int = 0

    /**
     * 直达链接广告
     */
    var instantAppLinkUrl: String? = null
    /**
     * Wechat applet id
     */
    var wechatAppletId: String? = null
    /**
     * Wechat applet path
     */
    var wechatAppletPath: String? = null
    /**
     * 下载按钮从出现到点击时的耗时，单位毫秒
     */
    var btnShowTime: Long = 0


    /**
     * 广告的标题：广告文案
     */
    open fun getTitle(): String? = copyWriter

    /**
     * Keeps only identifying fields (ids, codes, brand and AppInfo) and is what toString returns
     * in non-debug builds.
     */
    open fun toShortString(): String {
        val strBuilder = StringBuilder()
        strBuilder.append("AdInfo: ")
                .append("adId=").append(adId)
                .append(", typeCode=").append(typeCode)
                .append(", specCode=").append(specCode)
                .append(", brandName=").append(brandName)
                .append(", ")
                .append("AppInfo=[").append(appInfo).append("]")
        return strBuilder.toString()
    }

    /**
     * Builds the debug dump in a fixed field order; list fields are written as bracketed,
     * comma-terminated entries, so a click list ["a", "", "b"] prints as [a,b,] and a null or
     * empty list prints as [].
     */
    open fun toFullString(): String {
        val strBuilder = StringBuilder()
        strBuilder.append("AdInfo: ")
                .append("adId=").append(adId)
                .append(", ").append("posId=").append(posId)
                .append(", ").append("adSource=").append(adSource)
                .append(", ").append("notAd=").append(isNotAd)
                .append(", ").append("bizType=").append(bizType)
                .append(", typeCode=").append(typeCode)
                .append(", specCode=").append(specCode)
                .append(", brandName=").append(brandName)
                .append(", brandLogo=").append(brandLogo)
                .append(", copyWriter=").append(copyWriter)
                .append(", ")
                .append("AppInfo=[").append(appInfo).append("]")
                .append(", ").append("traceId=").append(traceId)
                .append(", transparent=").append(transparent)
                .append(", ").append("targetUrl=").append(targetUrl)
                .append(", ").append("dpUrl=").append(dpUrl)

        val clickUrlBuilder = StringBuilder()
        var size: Int
        var i: Int
        if (null != clickUrls) {
            // The local copy shadows the property, so the filtered list with empty strings removed
            // drives both the size and the indexing below, while the property itself is left
            // unchanged.
            val clickUrls = clickUrls!!.filter { item -> item.isNotEmpty() }
            size = clickUrls.size
            i = 0
            while (i < size) {
                clickUrlBuilder.append(clickUrls[i++]).append(",")
            }
        }
        strBuilder.append(", ")
                .append("clickUrls=[").append(clickUrlBuilder).append("]")

        val exposeUrlBuilder = StringBuilder()
        if (null != exposeUrls) {
            val exposeUrls = exposeUrls!!.filter { item -> item.isNotEmpty() }
            size = exposeUrls.size
            i = 0
            while (i < size) {
                exposeUrlBuilder.append(exposeUrls[i++]).append(",")
            }
        }
        strBuilder.append(", ")
                .append("exposeUrls=[").append(exposeUrlBuilder).append("]")

        val adTrackBuilder = StringBuilder()
        // Unlike the URL lists, track entries are not filtered; each is appended through its own
        // toString.
        if (null != trackInfos) {
            trackInfos?.forEach { trackInfo ->
                adTrackBuilder.append(trackInfo).append(",")
            }
        }
        strBuilder.append(", ")
                .append("trackInfos=[").append(adTrackBuilder).append("]")
                .append(", ")
                .append("VisibleTrack=").append(visibleTrack)
                .append(", tkCon=").append(tkCon)
                .append(", tkRef=").append(tkRef)
                .append(", channel=").append(channel)
                .append(", channelId=").append(channelId)
                .append(", updateTime=").append(updateTime)
                .append(", validTime=").append(validTime)
        return strBuilder.toString()
    }

    /**
     * Subclass overrides of toFullString or toShortString are picked up here, so the debug-build
     * choice applies across the hierarchy.
     */
    override fun toString(): String {
        return if (BuildFlags.isDebug) toFullString() else toShortString()
    }

    /**
     * Each of these checks compares typeCode with one AdType constant and looks at nothing else,
     * such as URLs or appInfo.
     */
    fun isApp(): Boolean = AdType.APP.type == typeCode

    fun isInstantApp(): Boolean = AdType.INSTANT_APP.type == typeCode

    fun isLink(): Boolean = AdType.LINK.type == typeCode

    companion object {

        const val TAG = "YoliHeytapAdInfo"

        /**
         * Returns owner info only for short-video placements and null for any other statInfo;
         * convertToAdEntity does not call this and sets ownerVideoInfo to null.
         */
        fun convertToAdOwnerInfo(statInfo: YoliAdStatInfo): AdOwnerVideoInfo? {
            return if (statInfo.isShortVideo()) {
                AdOwnerVideoInfo(statInfo.videoId, statInfo.videoSource, statInfo.videoSupply)
            } else null
        }

        /**
         * Flattens the ad and its display context into an AdEntity; missing strings mostly become
         * "" while copyWriter, tkCon, tkRef, channel and token stay nullable. The appToken
         * argument goes only into the Advert's posId, while the entity's appToken comes from
         * appInfo.token.
         */
        fun convertToAdEntity(
            adInfo: YoliHeytapAdInfo,
            statInfo: YoliAdStatInfo,
            position: Int,
            isGlobalConcern: Boolean,
            appToken: String?
        ): AdEntity {
            YoliLog.debug(TAG, "ad:${adInfo.brandName} posId:${adInfo.posId}")
            // The return inside this inline let returns from convertToAdEntity itself, so the
            // entity built here is the function's result.
            let {
                val rpOrderId: String
                val rpBatchNo: String
                // Red-packet ids are filled only when the ad is a YoliRedPacketImageAdInfo with a
                // non-null redPacketInfo; every other ad gets empty strings for both.
                val redPacketInfo = (adInfo as? YoliRedPacketImageAdInfo)?.redPacketInfo
                if (redPacketInfo != null) {
                    rpOrderId = redPacketInfo.orderId.toString()
                    rpBatchNo = redPacketInfo.rpBatchNo.toString()
                } else {
                    rpOrderId = ""
                    rpBatchNo = ""
                }
                val targetUrl = adInfo.targetUrl ?: ""
                // The instant-app link takes precedence: with instantAppLinkUrl null and dpUrl
                // set, deepLink equals dpUrl, and with both null it is "". dpUrl is still passed
                // on separately below.
                val deepLink = adInfo.instantAppLinkUrl ?: adInfo.dpUrl ?: ""
                val dpUrl = adInfo.dpUrl ?: ""
                val adType = AdEntity.toAdType(adInfo.typeCode)
                val pkgName = adInfo.appInfo?.pkgName ?: ""
                val copyWriter = adInfo.copyWriter
                val fromId = statInfo.fromId
                val adId = adInfo.adId
                val id = statInfo.itemPosition
                val posId = adInfo.posId
                val statValue = statInfo.statValue
                // Built before the entity so the same statInfo, position and appToken feed both
                // objects.
                val advert = convertToDownloadAdvert(adInfo, statInfo, position, appToken)
                val detailPage = statInfo.isDetailPage
                val adStyle = statInfo.adType
                val adSource = adInfo.adSource ?: ""
                val brandName = adInfo.brandName ?: ""
                val traceId = adInfo.traceId
                val tkCon = adInfo.tkCon
                val tkRef = adInfo.tkRef
                val channel = adInfo.channel
                val pageName = ""
                val title = adInfo.appInfo?.appName ?: ""
                // Falls back to 0 when there is no appInfo.
                val size = adInfo.appInfo?.size ?: 0L
                // uid repeats adId and is not taken from adUid.
                val uid = adInfo.adId
                val token = adInfo.appInfo?.token
                val adIndex = statInfo.adIndex
                val moduleId = statInfo.moduleID
                val moduleName = statInfo.moduleTitle
                val pageId = statInfo.pageId
                val wechatAppletId = adInfo.wechatAppletId
                val wechatAppletPath = adInfo.wechatAppletPath
                return AdEntity(
                    targetUrl,
                    deepLink,
                    dpUrl,
                    adType = adType,
                    pkgName = pkgName,
                    copyWriter = copyWriter,
                    fromId = fromId,
                    adId = adId,
                    id = id,
                    posId = posId,
                    impression = statValue,
                    adPos = position,
                    advert = advert,
                    detailPage = detailPage,
                    isGlobalConcern = isGlobalConcern,
                    ownerVideoInfo = null,
                    adStyle = adStyle,
                    adSource = adSource,
                    adSourceTitle = "",
                    adBrandName = brandName,
                    trackInfo = traceId,
                    tkCon = tkCon,
                    tkRef = tkRef,
                    channel = channel,
                    pageTitle = pageName,
                    title = title,
                    size = size,
                    uid = uid,
                    appToken = token,
                    adIndex = adIndex,
                    moduleId = moduleId,
                    moduleName = moduleName,
                    pageId = pageId,
                    wechatAppletId = wechatAppletId,
                    wechatAppletPath = wechatAppletPath,
                    rpOrderId = rpOrderId,
                    rpBatchNo = rpBatchNo
                )
            }
        }

        /**
         * Fills a fresh Advert field by field; only the first URL of each exposure and click list
         * from AdStatUtil is kept, and count is always 1.
         */
        private fun convertToDownloadAdvert(
            adInfo: YoliHeytapAdInfo,
            statInfo: YoliAdStatInfo, position: Int, appToken: String?
        ): Advert {
            val advert = Advert()
            advert.adId = adInfo.adId
            advert.posId = appToken
            advert.adPos = statInfo.adIndex
            // A negative adIndex falls back to the item position: adIndex -1 with itemPosition 5
            // gives adPos 5, while adIndex 0 is kept.
            if (advert.adPos < 0) {
                advert.adPos = statInfo.itemPosition
            }
            advert.trackInfos = adInfo.trackInfos
            advert.transparent = adInfo.transparent
            advert.source = adInfo.adSource
            advert.url = adInfo.targetUrl
            val expoUrl = AdStatUtil.getExposeUrls(adInfo, statInfo)
            // A null or empty list leaves the Advert's URL field unset.
            if (null != expoUrl && expoUrl.isNotEmpty()) {
                advert.adMultiThirdpartyExposeUrl = expoUrl[0]
            }
            val clickUrl = AdStatUtil.getClickUrls(adInfo, statInfo)
            if (clickUrl != null && clickUrl.isNotEmpty()) {
                advert.adMultiThirdpartyclickUrl = clickUrl[0]
            }
            // The caller's position is stored in dayNums, while adPos comes from statInfo as
            // above.
            advert.dayNums = position
            advert.count = 1
            advert.fromId = statInfo.fromId
            advert.parFromId = statInfo.parFromId
            advert.statValue = statInfo.statValue
            advert.statName = statInfo.statName
            advert.adCode = statInfo.adCode
            advert.isDetailPage = statInfo.isDetailPage
            return advert
        }
    }
}
