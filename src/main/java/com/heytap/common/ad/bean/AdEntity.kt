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
     * Holds the conversion used when the ad type arrives as an integer rather than an AdType.
     */
    companion object {

        /**
         * Maps a raw integer ad type to its AdType by comparing against each constant's type
         * value. Any value that matches none of APP, INSTANT_APP or WX_APPLET, including unknown
         * or newly added codes, falls back to LINK, so this never throws and always returns a
         * non-null type.
         */
        fun toAdType(typeValue: Int): AdType {
            return when (typeValue) {
                AdType.APP.type -> AdType.APP
                AdType.INSTANT_APP.type -> AdType.INSTANT_APP
                // The when branches are tested in order, so if two constants ever shared the same
                // type value, the earlier one listed here would win.
                AdType.WX_APPLET.type -> AdType.WX_APPLET
                else -> AdType.LINK
            }
        }
    }


}
