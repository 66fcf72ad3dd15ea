/*
 * Holds the data for one advertisement in an immutable data class. Its primary constructor gives
 * every field a default except the AdType, so callers name only the fields they have. Two
 * secondary constructors translate other parameter names into the primary ones, for example
 * adStyle to adType and uid to ids. Any primary field they do not pass, such as orientation, which
 * defaults to 2, keeps its default. requestId is declared in the class body, so it is mutable, is
 * set after construction, and is left out of the generated equals, hashCode, toString, copy and
 * component functions. A companion function turns an integer code into an AdType.
 */
package com.heytap.common.ad.bean

/**
 * 广告bean
 */
data class AdEntity(
        val targetUrl: String = "",
        val instantAppLink: String = "",
        /**
         * 深度链接
         */
        val deepLinkUrl: String = "",

        /**
         * 广告的类型
         */
        val type: AdType,

        /**
         * 应用包名
         * @params pkgName
         */
        val pkgName: String? = "",
        /**
         * 应用名称
         */
        val title: String? = "",
        val fromId: String? = "",
        /**
         * 文档id
         */
        val docId: String? = "",
        /**
         * 模块位置
         * @params modulePos
         */
        val modulePos: Int? = 0,
        /**
         * 位置id
         */
        val posId: String? = "",
        /**
         * 统计字段，可能为空
         */
        val statVaule: String? = "",
        val dayNums: Int = 0,
        val advert: Advert? = null,

        /**
         * 是否是详情页 默认为false
         */
        val detailPage: Boolean = false,


        /**
         * 是否用户点击跳转
         * 默认为true
         */
        val buttonClicked: Boolean = true,


        /**
         * 页面位置相关信息
         */
        val pagePositionInfo: PagePositionInfo? = null,

        /** 广告类型 */
        val adType: String = "",
        /** 实际广告来源 */
        val source: String = "",
        /** 媒体编号 */
        val mediaNo: String? = "",
        /** 广告商 */
        val advertiser: String = "",
        /** 请求跟踪ID */
        val traceId: String? = "",
        /** 透传字段 */
        val tkCon: String? = "",
        /** 跟踪参数 */
        val tkRef: String? = "",
        /** 广告渠道编号 */
        val channel: String? = "",
        /** 下载位置 */
        val downPos: String? = "",


        /**
         * 应用的中文名称
         */
        val appName: String? = "",
        /**
         * 应用大小
         */
        val size: Long = 0,

        /**

         * 订单id
         */
        val ids: String = "",

        /**
         * 具体的ad业务id
         * @params orderId
         */
        val orderId: String = "",

        /**
         * 广告的rp参数
         */
        val rpBatchNo: String = "",


        /**生成的token*/
        val token: String? = null,
        /**
         * 卡片内位置
         */
        val position: Int = 0,
        /**
         * 模块id
         */
        val moduleID: String? = null,


        val moduleTitle: String? = null,
        /**
         * 页面id
         */
        val pageId: String? = null,
        /**微信小程序ID*/
        val wechatAppletId: String? = "",
        /**微信小程序path*/
        val wechatAppletPath: String? = "",

        val orientation: Int = 2) {

    //广告请求ID
    var requestId: String? = null

    /**
     * 由投放广告和它的统计信息构建（YoliHeytapAdInfo.convertToAdEntity）：广告一侧的字段名对应到实体的字段。
     * 文案、列表项序号、全局关注、归属视频、来源标题、页面标题和广告序号实体里没有对应字段，不保存。
     */
    constructor(
        targetUrl: String,
        instantAppLink: String,
        deepLinkUrl: String,
        adType: AdType,
        pkgName: String?,
        copyWriter: String?,
        fromId: String?,
        adId: String,
        id: Int,
        posId: String?,
        impression: String?,
        adPos: Int,
        advert: Advert?,
        detailPage: Boolean,
        isGlobalConcern: Boolean,
        ownerVideoInfo: AdOwnerVideoInfo?,
        adStyle: String,
        adSource: String,
        adSourceTitle: String,
        adBrandName: String,
        trackInfo: String?,
        tkCon: String?,
        tkRef: String?,
        channel: String?,
        pageTitle: String,
        title: String?,
        size: Long,
        uid: String,
        appToken: String?,
        adIndex: Int,
        moduleId: String?,
        moduleName: String?,
        pageId: String?,
        wechatAppletId: String?,
        wechatAppletPath: String?,
        rpOrderId: String,
        rpBatchNo: String
    ) : this(
        targetUrl = targetUrl,
        instantAppLink = instantAppLink,
        deepLinkUrl = deepLinkUrl,
        type = adType,
        pkgName = pkgName,
        title = title,
        fromId = fromId,
        docId = adId,
        posId = posId,
        statVaule = impression,
        advert = advert,
        detailPage = detailPage,
        adType = adStyle,
        source = adSource,
        advertiser = adBrandName,
        traceId = trackInfo,
        tkCon = tkCon,
        tkRef = tkRef,
        channel = channel,
        size = size,
        ids = uid,
        orderId = rpOrderId,
        rpBatchNo = rpBatchNo,
        token = appToken,
        position = adPos,
        moduleID = moduleId,
        moduleTitle = moduleName,
        pageId = pageId,
        wechatAppletId = wechatAppletId,
        wechatAppletPath = wechatAppletPath
    )

    /**
     * 由切片广告构建（AdStatUtil）：前面的参数与主构造相同，下载 token、位置、小程序信息按名传入；
     * 播放id实体里没有对应字段，不保存。
     */
    constructor(
        targetUrl: String,
        instantAppLink: String,
        deepLinkUrl: String,
        type: AdType,
        pkgName: String?,
        title: String?,
        fromId: String?,
        docId: String?,
        modulePos: Int?,
        posId: String?,
        statVaule: String?,
        dayNums: Int,
        advert: Advert?,
        detailPage: Boolean,
        buttonClicked: Boolean,
        pagePositionInfo: PagePositionInfo?,
        adType: String,
        source: String,
        mediaNo: String?,
        advertiser: String,
        traceId: String?,
        tkCon: String?,
        tkRef: String?,
        channel: String?,
        downPos: String?,
        appName: String?,
        size: Long,
        ids: String,
        tokenId: String?,
        position: Int,
        playId: String?,
        wechatAppletId: String?,
        wechatAppletIdPath: String?
    ) : this(
        targetUrl, instantAppLink, deepLinkUrl, type, pkgName, title, fromId, docId, modulePos,
        posId, statVaule, dayNums, advert, detailPage, buttonClicked, pagePositionInfo, adType,
        source, mediaNo, advertiser, traceId, tkCon, tkRef, channel, downPos, appName, size, ids,
        token = tokenId,
        position = position,
        wechatAppletId = wechatAppletId,
        wechatAppletPath = wechatAppletIdPath
    )

    /**
     * Holds the integer-to-AdType conversion, which can be called as AdEntity.toAdType without an
     * instance.
     */
    companion object {

        // Returns the constant among APP, INSTANT_APP and WX_APPLET whose type property equals
        // typeValue, and returns LINK for every other value. Unknown codes therefore never throw
        // and always fall back to LINK. For example, passing AdType.INSTANT_APP.type yields
        // INSTANT_APP, while a code that matches none of the three yields LINK.
        fun toAdType(typeValue: Int): AdType {
            // Branches are tested from top to bottom and the first equal type wins, so if two of
            // these constants carried the same code, the earlier one would be returned. LINK has
            // no branch of its own and is reached only through else.
            return when (typeValue) {
                AdType.APP.type -> AdType.APP
                AdType.INSTANT_APP.type -> AdType.INSTANT_APP
                // Any AdType constant without its own branch here, including one added later, maps
                // to LINK through the else branch.
                AdType.WX_APPLET.type -> AdType.WX_APPLET
                else -> AdType.LINK
            }
        }
    }


}
