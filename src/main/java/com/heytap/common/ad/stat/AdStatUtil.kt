/*
 * Collects the ad statistics vocabulary and helpers for the feed and player code. A companion
 * object holds string and int constants for ad types, locations, click areas, jump types and ad
 * codes. It also holds converters that build YoliAdStatInfo, YoliVideoAdInfo, AdEntity and string
 * maps from AldaNorInfo, UniqueAd or plain parameters. Routing rests on the module type and ad
 * location: isLongVideo, isUseTrackReport and isShortReport decide whether monitoring URLs come
 * from trackInfos or the ad's own lists, and which event group and event id a report uses. Every
 * stat method builds one ModelStat chain, adds optional page-position, owner-video and extra-map
 * fields, and calls report last. The only mutable shared state is CURRENT_AD_CODE.
 */
package com.heytap.common.ad.stat

import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils

import com.heytap.common.ad.bean.AdEntity
import com.heytap.common.ad.bean.AdOwnerVideoInfo
import com.heytap.common.ad.bean.AdType
import com.heytap.common.ad.bean.AdVideoStatistic
import com.heytap.common.ad.bean.PagePositionInfo
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.bean.YoliVideoAdInfo
import com.heytap.common.ad.constants.YoliAdConstants
import com.heytap.common.ad.scene.patch.bean.AldaNorStatInfo
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.ixtavio.feed.api.ad.UniqueAd

import java.util.HashMap

import kotlin.jvm.JvmStatic

import app.AppContextHolder

/**
 * desc   :广告统计使用
 */
class AdStatUtil {

    /**
     * 广告位置统计补充
     */
    enum class LoadAdType(val type: String) {
        /**
         * Each constant pairs a load trigger with the string kept in type. For example,
         * LOAD_NEX_PAGE carries loadNextPage. Nothing in this class reads the value.
         */
        UNKNOWN("unknown"),

        // 开屏预拉取
        SPLASH_PRELOAD("splashPreload"),

        // 预拉取
        PRELOAD("preload"),

        // 加载下一页的广告
        LOAD_NEX_PAGE("loadNextPage")
    }

    companion object {

        /**
         * Int codes for the three monitoring kinds: exposure, click and download.
         */
        const val AD_TRACT_EXPOSE = 1 //曝光监测
        const val AD_TRACT_CLICK = 2 //点击监测
        const val AD_TRACT_DOWNLOAD = 3 //下载监测

        /**
         * Only module types 1, 3 and 4 count as long video. Every other value returns false,
         * including 0, which isUseTrackReport and isShortReport treat as a separate case.
         */
        fun isLongVideo(moduleType: Int): Boolean {
            return moduleType == 1 ||
                moduleType == 3 ||
                moduleType == 4
        }

        /**
         * Click source values are strings because they go straight into stat fields. "1" means the
         * download button and "2" means anywhere else.
         */
        const val AD_CLICK_ACTSOURCE_OTHER = "2" //其余
        const val AD_CLICK_ACTSOURCE_BUTTON = "1" //下载按钮

        /**
         *  点击区域
         */
        const val AD_CLICK_POS_IMG = "1" //图片(小图样式)
        /**
         * The click position codes skip the value 5; no constant in this class uses it.
         */
        const val AD_CLICK_POS_BTN = "2" //按钮
        const val AD_CLICK_POS_TEXT = "3" //文字(小图样式)
        const val AD_CLICK_POS_OPEN = "4" //直接打开直链接
        const val AD_CLICK_POS_TITLE = "6" //title 推广应用排行

        /**
         * Click result codes are also sparse strings: 1, 3, 5 and 6, with no constants for 2 or 4.
         */
        const val AD_CLICK_RET_SUC = "1" //成功
        const val AD_CLICK_RET_OPEN_APP = "3" //直接打开
        const val AD_CLICK_RET_JUMP_MARKET = "5" //跳到应用市场
        const val AD_CLICK_RET_DOWNLOAD_DIRECT = "6" //直接下载

        const val AD_VIDEO_REPLAY = "replay" //视频重播

        /**
         * 广告类型
         */
        const val AD_TYPE_API = "api" //默认是api
        /**
         * The SDK type sits beside AD_TYPE_API. The entries after it are further strings of this
         * type family, for an app description, device permission and privacy policy.
         */
        const val AD_TYPE_SDK = "sdk"
        const val AD_TYPE_APP_DESC = "appDescUrl"
        const val AD_TYPE_DEVICE_PERMISSION = "devicePermission"
        const val AD_TYPE_PRIVACY_POLICY = "privacyPolicy"

        //广告样式类型
        const val AD_TYPE_BANNER = "banner"
        const val AD_TYPE_TEXT = "text "
        const val AD_TYPE_CARD = "card"
        const val AD_TYPE_IMAGE = "image"
        const val AD_TYPE_TASK_FOR_VIP = "cybebex"

        /**
         * Ads with the slide-topics style are reported under this value. toAdType gives it for
         * ADVERT_SLIDE_TOPICS, and caVideoImageMode2AdType gives it for image mode 5.
         */
        const val AD_TYPE_SLIDE_TOPIC = "icon"  //滑动查看话题的跳转协议
        /**
         * This is the fallback type for toAdType when a style is unknown. It is also the default
         * adType parameter of statAdvertClick and statAldaNorCloseClicked.
         */
        const val AD_TYPE_BIG_IMAGE = "bigPicture"
        const val AD_TYPE_SMALL_BURST = "smallBurst"
        const val AD_TYPE_SMALL_IMAGE = "smallPicture"

        /**
         * The ...ByAdEntity methods replace an entity's adType with this value whenever orderId is
         * non-empty. caVideoImageMode2AdType returns it for any UniqueAd whose isRedPacket is
         * true.
         */
        const val AD_TYPE_RED_ENVELOPE = "redEnvelope"

        /**
         * toAdType returns this for both the AD_VIDEO_BIG_IMAGE and AD_TT_VIDEO styles.
         * caVideoImageMode2AdType returns it for image modes 4, 8 and 17.
         */
        const val AD_TYPE_VIDEO = "video"

        const val AD_TYPE_PRE_ROLL = "Pre-roll " //前贴视频广告
        /**
         * statAldaNorRequestFailed sends this post-roll type for every request failure, whatever
         * the real ad location.
         */
        const val AD_TYPE_POST_ROLL = "Post-roll" //后贴视频广告
        const val AD_TYPE_BUOY_AD = "buoy-ad"//浮标广告

        /**
         * 推广应用广告里面的handle跳转协议类型
         */
        const val AD_JUMP_TYPE_DEEP_LINK = "deepLink"
        /**
         * Jump types are plain strings that name how a tap is handled, such as an H5 page or a
         * video detail page.
         */
        const val AD_JUMP_TYPE_H5 = "h5"
        const val AD_JUMP_VIDEO_DETAIL = "videoDetail"

        //打开应用
        const val AD_JUMP_TYPE_OPEN_APP = "packageDeepLink"

        //直接安装
        const val AD_JUMP_TYPE_PACKAGE = "package"

        //下载，开始下载
        const val AD_JUMP_TYPE_PACKAGE_DRAW = "packageDraw"

        //暂停下载
        const val AD_JUMP_TYPE_PACKAGE_PAUSE = "packagePause"

        //继续下载
        const val AD_JUMP_TYPE_PACKAGE_CONTINUE = "packageContinue"

        //展开下载列表
        const val AD_JUMP_TYPE_PACKAGE_UP = "packageUp"

        //下载，应用汇
        const val AD_JUMP_TYPE_PACKAGE_ALL = "packageAll"

        //权益-快应用立即领取
        const val AD_JUMP_TYPE_INSTANT = "instantLink"

        // 下载动作打底
        const val AD_JUMP_TYPE_PANGLE_DOWNLOAD = "PangleDownload"

        /**
         * 最终点击按钮，统计
         */
        const val AD_CLICK_SOURCE_BUTTON_OPEN = "2"    //最终文案按钮是打开的时候
        /**
         * Here "2" marks the open-button case and "1" everything else. That is the reverse of the
         * AD_CLICK_ACTSOURCE pair, where "1" is the button, so the two sets cannot be swapped for
         * each other.
         */
        const val AD_CLICK_SOURCE_OTHER = "1" //其余文案情况


        /**
         * 广告位置
         */
        //单流下载广告在播放页内的所有入口
        const val AD_LOCATION_LONGVIDEO_BANNER = "longvideo_banner"
        /**
         * The location "banner" has the same string value as AD_TYPE_BANNER. Only the field it is
         * put into tells the two apart.
         */
        const val AD_LOCATION_BANNER = "banner"
        /**
         * relatedVideo appears only in isShortReport's list. Its clicks use the short-video event
         * group even for long-video modules, while its monitoring URLs still come from clickUrls
         * and exposeUrls.
         */
        const val AD_LOCATION_RELATED_VIDEO = "relatedVideo"

        //增长 长视频相关入口广告，秃广告，权益广告
        const val AD_LOCATION_SEARCH_PREPARE_RANK = "searchPrepareHotAd"  //预搜港榜---点击热搜，搜索完成后，确定是广告，再贴广告
        /**
         * Under module 0, isUseTrackReport returns true for this location, so its click and expose
         * URLs come from trackInfos.
         */
        const val AD_LOCATION_MINE_APP_CARD = "mine_AppCard"   //我的，应用卡片
        /**
         * Track reporting applies to this location only for long-video modules 1, 3 and 4.
         */
        const val AD_LOCATION_DETAIL_TOP_AD = "longvideo_detailPageTopCard" //详情页吸顶推广广告卡片
        /**
         * adVipCard is in neither routing list. It always uses the ad's own URL lists, and for
         * modules other than 0 it uses the long-video click group.
         */
        const val AD_LOCATION_AD_VIPCARD= "adVipCard"

        //应用分发中心-短视频tab
        const val AD_LOCATION_SHORTVIDO_ADDOWNLOAD = "shortvideo_adDownload"

        //长视频赞转评后
        const val AD_LOCATION_LONG_COMMENT = "long_comment"
        /**
         * authorPage is not listed in isUseTrackReport or isShortReport either, so it follows the
         * same defaults as adVipCard.
         */
        const val AD_LOCATION_AUTHOR_PAGE = "authorPage"



        // 长视频详情页（第二屏）双流下载广告第二、third 个广告位置
        const val AD_LOCATION_LONGVIDEO_HORIZONTALFEED = "longvideo_horizontalFeed"
        /**
         * This location is in both the long-video track list and the isShortReport list. Its URLs
         * come from trackInfos and its clicks use the short-video event group.
         */
        const val AD_LOCATION_AD_LONG_DETAIL_DOUBLE_FLOW = "longvideo_detailPageTwoFlow" //长视频播放页在视频列表下增加信息流广告卡片位

        //长视频双流页面广告位置
        const val AD_LOCATION_AD_LONG_SINGLE_FLOW= "singleFlow"//单流
        /**
         * doubleFlow and singleFlow are both in the long-video track list and the isShortReport
         * list.
         */
        const val AD_LOCATION_AD_LONG_DOUBLE_FLOW = "doubleFlow"//双流
        /**
         * long2N routes the same way as doubleFlow in both decisions.
         */
        const val AD_LOCATION_AD_LONG_2N = "long2N"

        const val AD_LOCATION_AD_LONG_SHORT_VIDEO_SINGLE_FLOW= "shortvideo_singleFlow " //短视频单流

        // 详情页下方推荐视频列表流广告
        const val AD_LOCATION_HORIZONTAL_FEED_DETAIL_PAGE = "shortvideo_horizontalFeed_detailPage"

        // 长视频 tab头部banner 吸顶广告（轮播）
        const val AD_LOCATION_DETAIL_BUOY_ROLL = "longvideo_detailGarroTia"

        //长视频频道页 app推广 书籍推广 广告
        const val AD_LOCATION_LONG_APP_ADVERTISE = "longvideoListPageAppDistributionCard"

        // 横屏个性化推荐广告位
        const val AD_LOCATION_FULLSCREEN = "horizontalLandscapeFeed"

        /**
         * detailPageRollCard uses track reporting for long-video modules but is not in
         * isShortReport. Its clicks there go to the long-video event group.
         */
        const val AD_LOCATION_DETAIL_PAGE_ROLL_CARD = "detailPageRollCard"

        // 短视频横版（首页信息流广告）singleFlow doubleFlow
        const val AD_LOCATION_HORIZONTAL_FEED = "horizontalFeed"


        /**
         * 操作为非广的都由业务方自己注册埋点
         */
        // 短视频tab竖版视频信息流广告
        const val AD_LOCATION_VERTICAL_FEED = "verticalFeed"
        // 云控运营位广告push位
        const val AD_LOCATION_APPLICATION_RAIL = "application_rail"
        // 直播广告
        const val AD_LOCATION_LIVE_CARD = "liveCard"



        //启动页
        const val AD_LOCATION_LAUNCH_SCREEN = "launchScreen"

        //口播位
        const val AD_LOCATION_PRE_ROLL = "pre-roll"//前贴
        /**
         * Pre-roll, pause and mid-roll are in the long-video track list, but post-roll is not.
         * Post-roll ads therefore read clickUrls and exposeUrls directly.
         */
        const val AD_LOCATION_POST_ROLL = "post-roll"//后贴
        const val AD_LOCATION_PAUSE = "pause"//暂停
        /**
         * Mid-roll keeps the string value shown as it stands. It is matched in isUseTrackReport's
         * long-video list.
         */
        const val AD_LOCATION_MID_ROLL = "braviVio"//中插

        //沉浸式卡片广告
        const val AD_LOCATION_DRAW_CARD = "drawCard" //沉浸式广告卡广告

        /**
         * detailPage switches on track reporting only for long-video modules.
         */
        const val AD_LOCATION_DETAIL_PAGE = "detailPage"

        /**
         * detailPageCard is in both the module-0 and the long-video track lists. It uses
         * trackInfos under either module family.
         */
        const val AD_LOCATION_DETAIL_PAGE_CARD = "detailPageCard" //详情页卡片式广告

        /**
         * The big-card variant is in the module-0 track list only. With a long-video module it
         * falls back to the ad's own URL lists.
         */
        const val AD_LOCATION_DETAIL_PAGE_BIG_CARD = "detailPageBigCard"

        //个性化推荐图片广告卡|沉浸式图片广告
        const val AD_LOCATION_DRAW_PIC = "drawPicture"
        //沉浸式页面，采用 sdk 集成方式播放的图片或视频广告位
        const val AD_LOCATION_IMMERSIVE_PAGE = "immersivePage"

        // 首页模块内广告
        const val AD_CODE_CHANNEL_LIST = "1"//长视频频道列表(技能坊等频道里的广告)
        /**
         * Each ad code is a short numeric string. The short-video codes here count up from 1 to 4.
         */
        const val AD_CODE_DETAIL = "2"//短视频详情页
        const val AD_CODE_PATCH = "3"//技能坊等频道里，视频广告(patch广告)
        const val AD_CODE_LONG_CHANNEL_BANNER = "4"

        /**
         * The next code in this group after 4 is 9.
         */
        const val AD_CODE_LONG_CHANNEL_2N = "9"

        /**
         * Values repeat across the code groups. "3" also equals AD_CODE_PATCH; the long-video
         * codes reuse 1, 2 and 5; "0" and "4" recur below. A code is only meaningful together with
         * the module or page that sent it.
         */
        const val AD_CODE_LONG_CHANNEL_LIST = "3"//长视频广告
        const val AD_CODE_LONG_PRE_PATCH = "1"
        const val AD_CODE_LONG_PAUSE = "2"
        const val AD_CODE_HORIZONTAL = "5"//横版广告

        /**
         * AD_CODE_LONG_DETAIL_CARD has the same value as AD_CODE_HORIZONTAL.
         */
        const val AD_CODE_LONG_DETAIL_CARD = "5"
        const val AD_CODE_LONG_DETAIL_LIST = "6"

        /**
         * The two bottom-placement codes for the short-video detail page differ by their dominant
         * style: bottom patch versus big image.
         */
        const val AD_CODE_SHORT_DETAIL_CARD = "7"/*短视频详情页底贴广告(底贴的多)*/
        const val AD_CODE_SHORT_DETAIL_CARD_BIG_IMAGE = "8"/*短视频详情页底贴广告(大图的多)*/

        /**
         * This code has the same value as AD_CODE_NULL.
         */
        const val AD_CODE_BAOZAN_VIDEO_LIST = "0"//短视频

        /**
         * This code means no sub-flow behaviour.
         */
        const val AD_CODE_NULL = "0"//无子流行为

        /**
         * This code shares "4" with AD_CODE_LONG_CHANNEL_BANNER.
         */
        const val AD_CODE_BAOZAN_VIDEO_DETAIL = "4"//短视频详情页

        // 当前广告 code
        var CURRENT_AD_CODE = "2"

        /**
         * Deeplink outcome codes are ints, 8 for success and 9 for failure. They sit after the 1
         * to 3 monitoring codes.
         */
        const val DPL_SUCCESS = 8//deeplink成功

        const val DPL_FAILED = 9//deeplink失败

        /**
         * 得到广告点击统计
         */
        @JvmStatic
        fun covertToAdStatInfo(
            fromId: String?,
            adType: String?, adCode: String?, adLocation: String?, itemPosition: Int,
            isDetailPage: Boolean, needReportLogBusiness: Boolean, module: Int, channelId: String? = ""
        ): YoliAdStatInfo {
            // Only module is given to the constructor; every other field is assigned afterwards.
            val adStatInfo = YoliAdStatInfo(module)
            // Each nullable string is turned into an empty string. The result never holds null for
            // fromId, adType, adCode, adLocation or channelId.
            adStatInfo.fromId = fromId ?: ""
            adStatInfo.adType = adType ?: ""
            adStatInfo.adCode = adCode ?: ""
            adStatInfo.adLocation = adLocation ?: ""
            adStatInfo.itemPosition = itemPosition
            adStatInfo.isDetailPage = isDetailPage
            adStatInfo.needReportLogBusiness = needReportLogBusiness
            // channelId defaults to empty when left out, and an explicit null also ends up empty.
            adStatInfo.channelId = channelId ?: ""
            return adStatInfo
        }

        /**
         * 得到广告点击统计,同上但是新增moduleid moduletitle adindex  pageid
         */
        @JvmStatic
        fun covertUniversalToAdStatInfo(
            fromId: String?, adType: String?, adCode: String?, adLocation: String?, adIndex: Int,
            module: Int, moduleId: String?, moduleTitle: String?, itemPosition: Int?, pageId: String?
        ): YoliAdStatInfo {
            // This variant also sets moduleID, moduleTitle, adIndex and pageId. It does not assign
            // isDetailPage or needReportLogBusiness, so those keep whatever YoliAdStatInfo starts
            // with.
            val adStatInfo = YoliAdStatInfo(module)
            adStatInfo.fromId = fromId ?: ""
            adStatInfo.adType = adType ?: ""
            adStatInfo.adCode = adCode ?: ""
            adStatInfo.adLocation = adLocation ?: ""
            // A null itemPosition becomes -1, not 0.
            adStatInfo.itemPosition = itemPosition ?: -1
            // moduleId, moduleTitle and pageId are stored as given, including null.
            adStatInfo.moduleID = moduleId
            adStatInfo.moduleTitle = moduleTitle
            adStatInfo.adIndex = adIndex
            adStatInfo.pageId = pageId
            // channelId is taken from fromId rather than from its own parameter, so both fields
            // hold the same value. A null fromId gives an empty string for both.
            adStatInfo.channelId = fromId ?: ""
            return adStatInfo
        }

        /**
         * 生成默认统计 id：模块_广告位置_广告id_位置[_后缀]
         */
        @JvmStatic
        fun genDefaultStatId(moduleType: Int, adLocation: String, adId: String, position: Int, suffix: String? = null): String {
            // Parts are joined with underscores in this order: module type, location, ad id,
            // position. For example, moduleType 0, adLocation drawCard, adId 123 and position 2
            // give 0_drawCard_123_2.
            val statId = "${moduleType}_${adLocation}_${adId}_$position"
            // TextUtils.isEmpty treats null and "" the same way, so both leave out the suffix and
            // its underscore. Suffix x on the example above gives 0_drawCard_123_2_x.
            return if (!TextUtils.isEmpty(suffix)) statId + "_" + suffix else statId
        }

        /**
         * 点击监测链接，使用 trackInfo 上报时从监测信息中取
         */
        @JvmStatic
        fun getClickUrls(adInfo: YoliHeytapAdInfo, statInfo: YoliAdStatInfo): List<String>? {
            // For track-reporting locations, the first trackInfo whose isClick is true supplies
            // the URLs. forEach is inline, so the return inside it leaves getClickUrls at once.
            if (isUseTrackReport(statInfo.adLocation, statInfo.module)) {
                adInfo.trackInfos?.forEach { trackInfo ->
                    if (trackInfo.isClick()) {
                        return trackInfo.urls
                    }
                }
                // A null trackInfos, or no click entry, gives null. There is no fallback to
                // clickUrls in this case.
                return null
            }
            // Locations without track reporting read the ad's own clickUrls, which may be null.
            return adInfo.clickUrls
        }

        /**
         * 曝光监测链接，使用 trackInfo 上报时从监测信息中取
         */
        @JvmStatic
        fun getExposeUrls(adInfo: YoliHeytapAdInfo, statInfo: YoliAdStatInfo): List<String>? {
            // Same decision as getClickUrls: track locations take the first trackInfo whose
            // isExpose is true.
            if (isUseTrackReport(statInfo.adLocation, statInfo.module)) {
                adInfo.trackInfos?.forEach { trackInfo ->
                    if (trackInfo.isExpose()) {
                        return trackInfo.urls
                    }
                }
                // With no expose entry the result is null, even when exposeUrls is filled.
                return null
            }
            return adInfo.exposeUrls
        }

        /**
         * Play-end URLs do not depend on the location. They come only from trackInfos, the first
         * match wins, and the result is null when nothing matches.
         */
        @JvmStatic
        fun getPlayEndUrls(adInfo: YoliHeytapAdInfo): List<String>? {
            adInfo.trackInfos?.forEach { trackInfo ->
                if (trackInfo.isVideoPlayEnd()) {
                    return trackInfo.urls
                }
            }
            return null
        }

        /**
         * Same lookup as getPlayEndUrls, but matching isVideoPlayStart.
         */
        @JvmStatic
        fun getPlayStartUrls(adInfo: YoliHeytapAdInfo): List<String>? {
            adInfo.trackInfos?.forEach { trackInfo ->
                if (trackInfo.isVideoPlayStart()) {
                    return trackInfo.urls
                }
            }
            return null
        }

        /**
         * 该广告位置是否使用 trackInfo 监测上报
         */
        @JvmStatic
        fun isUseTrackReport(adLocation: String, module: Int): Boolean {
            // The decision depends on the module type first. Module 0 has its own location list,
            // long-video modules 1, 3 and 4 have another, and any other module qualifies only with
            // the search-rank location. Example: module 3 with pause returns true, while module 0
            // with pause returns false.
            if (module == 0) {
                when (adLocation) {
                    AD_LOCATION_MINE_APP_CARD,
                    AD_LOCATION_SHORTVIDO_ADDOWNLOAD,
                    AD_LOCATION_DRAW_PIC,
                    AD_LOCATION_DRAW_CARD,
                    AD_LOCATION_DETAIL_PAGE_BIG_CARD,
                    AD_LOCATION_VERTICAL_FEED,
                    AD_LOCATION_DETAIL_PAGE_CARD,
                    AD_LOCATION_LONG_COMMENT,
                    AD_LOCATION_FULLSCREEN -> return true
                }
            } else if (isLongVideo(module)) {
                // A location in both lists, such as AD_LOCATION_DETAIL_PAGE_CARD, qualifies under
                // either module family.
                when (adLocation) {
                    AD_LOCATION_PRE_ROLL,
                    AD_LOCATION_DETAIL_PAGE_ROLL_CARD,
                    AD_LOCATION_DETAIL_TOP_AD,
                    AD_LOCATION_AD_LONG_2N,
                    AD_LOCATION_AD_LONG_DETAIL_DOUBLE_FLOW,
                    AD_LOCATION_DETAIL_PAGE,
                    AD_LOCATION_LONGVIDEO_HORIZONTALFEED,
                    AD_LOCATION_LONG_APP_ADVERTISE,
                    AD_LOCATION_LONGVIDEO_BANNER,
                    AD_LOCATION_PAUSE,
                    AD_LOCATION_AD_LONG_DOUBLE_FLOW,
                    AD_LOCATION_DETAIL_PAGE_CARD,
                    AD_LOCATION_DETAIL_BUOY_ROLL,
                    AD_LOCATION_AD_LONG_SINGLE_FLOW,
                    AD_LOCATION_MID_ROLL,
                    AD_LOCATION_AD_LONG_SHORT_VIDEO_SINGLE_FLOW -> return true
                }
            } else if (adLocation == AD_LOCATION_SEARCH_PREPARE_RANK) {
                // The search-rank location is reached only when the module is neither 0 nor long
                // video. With module 0 or 1 it goes through the when blocks without a match and
                // returns false.
                return true
            }
            // Any location that matches no branch is reported through the ad's own URL lists.
            return false
        }

        @JvmStatic
        fun needReportLogBusiness(statInfo: YoliAdStatInfo): Boolean {
            // Business logging needs the stat info's flag and also a location that is not on track
            // reporting. A pre-roll stat with module 1 and the flag set still returns false.
            return statInfo.needReportLogBusiness && !isUseTrackReport(statInfo.adLocation, statInfo.module)
        }

        /**
         * 点击统计是否走短视频的事件组
         */
        fun isShortReport(moduleType: Int, adLocation: String?): Boolean {
            // Module 0 always uses the short-video event group, whatever the location.
            if (moduleType == 0) {
                return true
            }
            // Other modules use it only for the listed locations, and a null adLocation matches
            // nothing and gives false. Example: module 1 with relatedVideo gives true, and module
            // 1 with pause gives false.
            return when (adLocation) {
                AD_LOCATION_SHORTVIDO_ADDOWNLOAD,
                AD_LOCATION_AD_LONG_2N,
                AD_LOCATION_AD_LONG_DETAIL_DOUBLE_FLOW,
                AD_LOCATION_LONGVIDEO_HORIZONTALFEED,
                AD_LOCATION_LONG_APP_ADVERTISE,
                AD_LOCATION_LONGVIDEO_BANNER,
                AD_LOCATION_RELATED_VIDEO,
                AD_LOCATION_AD_LONG_DOUBLE_FLOW,
                AD_LOCATION_AD_LONG_SINGLE_FLOW,
                AD_LOCATION_AD_LONG_SHORT_VIDEO_SINGLE_FLOW,
                AD_LOCATION_SEARCH_PREPARE_RANK -> true
                else -> false
            }
        }

        /**
         * Copies AldaNorInfo into a new YoliVideoAdInfo field by field. Null posId and traceId
         * become empty strings; the other fields pass through unchanged.
         */
        fun convertToYoliVideoAdInfo(adInfo: AldaNorInfo): YoliVideoAdInfo {
            val yoliVideoAdInfo = YoliVideoAdInfo()
            yoliVideoAdInfo.adId = adInfo.id
            yoliVideoAdInfo.posId = adInfo.posId ?: ""
            yoliVideoAdInfo.traceId = adInfo.traceId ?: ""
            yoliVideoAdInfo.isNotAd = adInfo.isNotAd
            yoliVideoAdInfo.bizType = adInfo.bizType
            yoliVideoAdInfo.typeCode = adInfo.typeCode
            yoliVideoAdInfo.specCode = adInfo.specCode
            yoliVideoAdInfo.adSource = adInfo.adSource
            yoliVideoAdInfo.transparent = adInfo.transparent
            yoliVideoAdInfo.brandName = adInfo.brandName
            yoliVideoAdInfo.brandLogo = "" // todo  补充到YoliVideoAdInfo
            yoliVideoAdInfo.copyWriter = adInfo.copyWriter
            yoliVideoAdInfo.targetUrl = adInfo.targetUrl
            yoliVideoAdInfo.dpUrl = adInfo.dplUrl
            // instantAppLinkUrl and dpUrl both take dplUrl, because AldaNorInfo has no separate
            // instant-app link.
            yoliVideoAdInfo.instantAppLinkUrl = adInfo.dplUrl
            yoliVideoAdInfo.tkCon = adInfo.tkCon
            yoliVideoAdInfo.tkRef = adInfo.tkRef
            yoliVideoAdInfo.channel = adInfo.channel
            yoliVideoAdInfo.updateTime = adInfo.updateTime
            // validTime is converted with toLong because the target field is a Long.
            yoliVideoAdInfo.validTime = adInfo.validTime.toLong()
            yoliVideoAdInfo.appInfo = adInfo.appInfo
            // tracking and exposeUrls are copied into new mutable lists, so changing the result's
            // lists leaves adInfo's lists unchanged. clickUrls uses a safe call and stays null
            // when the source is null.
            yoliVideoAdInfo.trackInfos = adInfo.tracking.toMutableList()
            yoliVideoAdInfo.exposeUrls = adInfo.exposeUrls.toMutableList()
            yoliVideoAdInfo.clickUrls = adInfo.clickUrls?.toMutableList()
            yoliVideoAdInfo.visibleTrack = adInfo.visibleTrack
            // blockingTags is always cleared for ads built this way.
            yoliVideoAdInfo.blockingTags = null
            return yoliVideoAdInfo
        }

        /**
         * 转化创建AdEntity
         */
        @JvmStatic
        fun convertToAdEntity(
            info: AldaNorInfo,
            position: Int,
            isDetailPage: Boolean,
            moduleID: String?,
            adType: String,
            posId: String,
            index: Int,
            isPlaySar: Boolean,
            adCode: String,
            configureId: String? = "",
            playId: String?
        ): AdEntity {
            // A null targetUrl becomes an empty string before it goes into the entity.
            val targetUrl = info.targetUrl ?: ""
            // Both instantAppLinkUrl and deepLinkUrl come from dplUrl, with null turned into an
            // empty string.
            val instantAppLinkUrl = info.dplUrl ?: ""
            val deepLinkUrl = info.dplUrl ?: ""
            // AdEntity.toAdType maps the numeric typeCode to the entity's AdType.
            val adEntityType = AdEntity.toAdType(info.typeCode)
            val pkgName = info.pkg

            val brandName = info.brandName
            val fromId = info.fromId

            val advertise = info.id
            // The business-logging advert is built from the same position, index, posId, moduleID
            // and adCode that the entity gets.
            val advert = LogBusinessAdReport.convertToAdvert(info, position, index, posId, moduleID, adCode)
            val source = info.adSource
            // advertiser repeats brandName, but null becomes an empty string, while brandName
            // itself stays nullable.
            val advertiser = info.brandName ?: ""
            val channel = info.channel
            val appName = info.appInfo?.appName
            // A missing appInfo gives a null appName and a size of 0.
            val size = info.appInfo?.size ?: 0L
            val wechatAppletId = info.wechatAppletId
            val wechatAppletIdPath = info.wechatAppletPath

            // The positional arguments must follow the AdEntity constructor order, so adding or
            // moving a parameter there shifts every value after it. The nulls and the empty string
            // fill slots with fixed values. The named arguments at the end set token, position,
            // playId and the applet fields.
            return AdEntity(
                targetUrl,
                instantAppLinkUrl,
                deepLinkUrl,
                adEntityType,
                pkgName,
                brandName,
                fromId,
                advertise,
                null,
                posId,
                moduleID,
                index,
                advert,
                isPlaySar,
                isDetailPage,
                null,
                adType,
                source,
                "",
                advertiser,
                info.traceId,
                info.tkCon,
                info.tkRef,
                channel,
                configureId,
                appName,
                size,
                info.ids,
                tokenId = info.appInfo?.token,
                position = position,
                playId = playId,
                wechatAppletId = wechatAppletId,
                wechatAppletIdPath = wechatAppletIdPath
            )
        }

        /**
         * 转化创建AdEntity（贴片广告曝光/点击）：adClkId 是点击计数，与 convertToAdvert 的 requestId 同位；
         * adClickPosId 为上报的点击位置
         */
        @JvmStatic
        fun convertToAdEntity(
            info: AldaNorInfo,
            position: Int,
            buttonClicked: Boolean,
            adType: String,
            adClickType: String,
            adClickPosId: String,
            adClkId: Int,
            isDetailPage: Boolean,
            adCode: String,
            pageId: String?
        ): AdEntity {
            // Delegates with moduleID null, isPlaySar false, configureId empty and playId null.
            // adClickPosId goes in as posId and adClkId as index. copy then sets detailPage again,
            // plus buttonClicked and pageId, which the delegate has no parameters for.
            return convertToAdEntity(
                info, position, isDetailPage, null, adType, adClickPosId, adClkId, false, adCode, "", null
            ).copy(detailPage = isDetailPage, buttonClicked = buttonClicked, pageId = pageId)
        }

        fun convertToYoliAdStatInfo(
            entity: AdVideoStatistic,
            adInfo: AldaNorInfo,
            aldaNorStatInfo: AldaNorStatInfo
        ): YoliAdStatInfo {
            // The module comes from entity.adSourceModule, and adCode from entity with null turned
            // into an empty string. Page ids, stat name, type, location and position come from
            // aldaNorStatInfo; fromId and the owner video come from adInfo.
            val yoliAdStatInfo = YoliAdStatInfo(entity.adSourceModule)
            yoliAdStatInfo.fromId = adInfo.fromId
            yoliAdStatInfo.pageId = aldaNorStatInfo.pageId
            yoliAdStatInfo.parFromId = aldaNorStatInfo.sPageId
            yoliAdStatInfo.statName = aldaNorStatInfo.statName
            yoliAdStatInfo.adType = aldaNorStatInfo.adType ?: ""
            yoliAdStatInfo.adCode = entity.adCode ?: ""
            yoliAdStatInfo.adLocation = aldaNorStatInfo.adLocation ?: ""
            // The same position fills both itemPosition and adIndex.
            yoliAdStatInfo.itemPosition = aldaNorStatInfo.position
            yoliAdStatInfo.adIndex = aldaNorStatInfo.position
            // A null adOwner leaves videoId, videoSource and videoSupply null.
            yoliAdStatInfo.videoId = adInfo.adOwner?.vidDocID
            yoliAdStatInfo.videoSource = adInfo.adOwner?.vidSource
            yoliAdStatInfo.videoSupply = adInfo.adOwner?.vidDevID
            return yoliAdStatInfo
        }

        /**
         * 当领取失败时，需要给上报插入一个失败事件
         */
        fun statAldaNorRequestFailed(advertisementFail: String?, channelId: String?, adLocation: String? = "", adRequestType: String? = "") {
            // Takes no context and uses the application context from AppContextHolder, with page
            // -1, module 1002 and location -1. Null adLocation and adRequestType are sent as empty
            // strings.
            ModelStat.createPage(AppContextHolder.getInstance().getContext(), "-1", -1, "1002", -1)
                .setEventGroup("10008")
                .put("AdvertisementFail", advertisementFail)
                .put("adType", AD_TYPE_POST_ROLL)
                .put("adLocation", adLocation ?: "")
                .put("adRequestType", adRequestType ?: "")
                .setEventId("20180091")
                .report()
        }

        //openAppH5打开展示时需要上报的统计
        fun statAdH5OpenLoadSuccess(id: String?, url: String?, title: String?, context: Context) {
            // Uses the caller's context and page 8001. The event group and event id are the same
            // as the request-failure event; only the adId, adUrl and adTitle fields differ.
            ModelStat.createPage(context, "8001", -1, "1002", -1)
                .setEventGroup("10008")
                .put("adId", id)
                .put("adUrl", url)
                .put("adTitle", title)
                .setEventId("20180091")
                .report()
        }

        /** 统计Landing页面上报广告点击 */
        fun statAdvertClick(
            moduleType: Int, pageId: String?, adTitle: String?, advertiser: String?,
            id: String?, position: Int? = -1, clickType: String? = "", h5Url: String? = "",
            isDetailPage: Boolean = false, pagePositionInfo: PagePositionInfo? = null,
            adType: String? = AD_TYPE_BIG_IMAGE,
            source: String?, configureAdLocation: String?,
            adLinkDeepLink: String?, adLinkPackage: String?, adLinkInstantApp: String?,
            ownerVideoInfo: AdOwnerVideoInfo?, extentExposeExtraParams: Map<String, String>? = null,
            location: Int = -1,
            moduleId: String? = null,
            moduleTitle: String? = null,
            configId: String? = null,
            requestId: String? = null,
            playId: String? = null
        ) {
            // The event group and id are chosen by isShortReport. Module 0 with any location gives
            // 10008/20180006, and module 1 with pause gives 1006/2706005.
            val eGroup: String
            val eventId: String

            if (isShortReport(moduleType, configureAdLocation)) {
                eGroup = "10008"
                eventId = "20180006"
            } else {
                eGroup = "1006"
                eventId = "2706005"
            }

            // An explicit pageId wins even on a detail page; 6001 is used only when pageId is null
            // and isDetailPage is true, otherwise an empty string. The second argument is 3 on
            // detail pages, otherwise position or -1. A null moduleId becomes 1002, and a null
            // location in the stat falls back to horizontalFeed.
            val modelStat = ModelStat.createPage(
                AppContextHolder.getInstance().getContext(), pageId ?: if (isDetailPage) "6001" else "",
                if (isDetailPage) 3 else position ?: -1, moduleId ?: "1002", location
            )
                .setEventGroup(eGroup)
                .put("category", "AD")
                .put("adId", id)
                .put("adSource", source)
                .put("adTitle", adTitle)
                .put("advertiser", advertiser)
                .put("adLocation", configureAdLocation ?: AD_LOCATION_HORIZONTAL_FEED)
                .put("adType", adType)
                .put("adLinkH5", h5Url)
                .put("adLinkDeepLink", adLinkDeepLink)
                .put("adLinkPackage", adLinkPackage)
                .put("adLinkInstantLink", adLinkInstantApp)
                .put("adClickType", clickType)
                .putLong("timestamp", System.currentTimeMillis())
                .put("moduleID", moduleId)
                .put("moduleTitle", moduleTitle)
                .put("pageConfigureID", configId)
                .put("requestId", requestId)
                .put("playType", playId)
                .setEventId(eventId)
            // Refresh time, list position and issued reason are added only when pagePositionInfo
            // is present.
            pagePositionInfo?.let {
                modelStat.put("refreshTime", pagePositionInfo.refreshTime)
                    .putInt("listPosition", pagePositionInfo.listPosition)
                    .put("issuedReason", pagePositionInfo.issuedReason)
            }
            // Owner-video ids are added only when ownerVideoInfo is not null.
            ownerVideoInfo?.let {
                modelStat.put("vidDocID", it.vidDocID)
                modelStat.put("vidSource", it.vidSource)
                modelStat.put("vidDevID", it.vidDevID)
            }
            // Extra params are put after all fixed fields and the optional groups. A null map adds
            // nothing.
            extentExposeExtraParams?.apply {
                for ((key, value) in this) {
                    modelStat.put(key, value)
                }
            }
            modelStat.report()
        }


        fun statAdvertClickByAdEntity(
            moduleType: Int,
            adEntity: AdEntity,
            adClickType: String,
            configureAdLocation: String?,
            ownerVideoInfo: AdOwnerVideoInfo?,
            extentExposeExtraParams: Map<String, String>? = null
        ) {

            // A non-empty orderId replaces the entity's adType with the red-envelope type. Null or
            // empty keeps the entity's own type.
            var adTypeTmpCode = adEntity.adType
            if (!TextUtils.isEmpty(adEntity.orderId)) {
                //是红包广告还起的别名
                adTypeTmpCode = AD_TYPE_RED_ENVELOPE
            }
            // The entity's fromId stands in when it has no pageId.
            val pageId = adEntity.pageId ?: adEntity.fromId
            // modulePos is passed as the position argument and entity.position as location.
            // requestId passes through, and playType is sent as null.
            statAdvertClick(
                moduleType,
                pageId,
                adEntity.title,
                adEntity.advertiser,
                adEntity.docId,
                adEntity.modulePos,
                adClickType,
                adEntity.targetUrl,
                adEntity.detailPage,  // 详情页第二屏 都报这个状态
                adEntity.pagePositionInfo,
                adTypeTmpCode,
                adEntity.source,
                configureAdLocation,
                adEntity.deepLinkUrl,
                adEntity.pkgName,
                adEntity.instantAppLink,
                ownerVideoInfo,
                extentExposeExtraParams,
                adEntity.position    ,
                adEntity.moduleID,
                adEntity.moduleTitle,
                pageId,
                adEntity.requestId,
                null
            )
        }

        fun statAdvertCommon(
            pageId: String?, id: String?, adTitle: String?, advertiser: String?, h5Url: String?,
            isDetailPage: Boolean,
            source: String?, configureAdLocation: String?,
            adType: String?,
            adLinkDeepLink: String?, adLinkPackage: String?, adLinkInstantApp: String?,
            ownerVideoInfo: AdOwnerVideoInfo?,
            eventId: String?,
            extentExposeExtraParams: Map<String, String>?
        ) {
            // This method always uses event group 10008 and the caller's eventId, whatever the
            // module. Unlike the click and show paths, it has no module parameter.
            val eGroup: String = "10008"
            // A detail page forces page id 6001 even when pageId is set, unlike statAdvertClick.
            // Otherwise pageId or an empty string is used, together with -1, module 1002 and
            // location -1.
            val modelStat = ModelStat
                .createPage(
                    AppContextHolder.getInstance().getContext(), if (isDetailPage) "6001" else pageId
                        ?: "",
                    if (isDetailPage) 3 else -1, "1002", -1
                )
                .setEventGroup(eGroup)
                .put("adId", id)
                .put("adSource", source)
                .put("adTitle", adTitle)
                .put("advertiser", advertiser)
                .put(
                    "adLocation",
                    configureAdLocation ?: AD_LOCATION_HORIZONTAL_FEED
                )
                .put("adType", adType)
                .put("adLinkH5", h5Url)
                .put("adLinkDeepLink", adLinkDeepLink)
                .put("adLinkPackage", adLinkPackage)
                .put("adLinkInstantLink", adLinkInstantApp)
                .setEventId(eventId)

            // Extra params are added before the owner-video fields here, which is the reverse of
            // statAdvertClick's order.
            extentExposeExtraParams?.apply {
                for ((key, value) in this) {
                    modelStat.put(key, value)
                }
            }
            ownerVideoInfo?.run {
                modelStat.put("vidDocID", this.vidDocID)
                modelStat.put("vidSource", this.vidSource)
                modelStat.put("vidDevID", this.vidDevID)
            }
            modelStat.report()
        }

        fun statAdvertExposeByAdEntity(
            moduleType: Int,
            adEntity: AdEntity,
            configureAdLocation: String?,
            ownerVideoInfo: AdOwnerVideoInfo?,
            extentExposeExtraParams: Map<String, String>? = null
        ) {
            // Same red-envelope rule as the click path: a non-empty orderId replaces adType.
            var adTypeTmpCode = adEntity.adType
            if (!TextUtils.isEmpty(adEntity.orderId)) {
                //是红包广告还起的别名
                adTypeTmpCode = AD_TYPE_RED_ENVELOPE
            }
            // Same page rule as the click path: pageId, otherwise fromId.
            val pageId = adEntity.pageId ?: adEntity.fromId
            // entity.position fills position and modulePos fills modulePos. createPage therefore
            // receives modulePos and entity.position in the same slots as on the click path.
            statAdvertShow(
                moduleType,
                pageId,
                adEntity.position,
                adEntity.docId,
                adEntity.targetUrl,
                adEntity.title,
                adEntity.advertiser,
                adEntity.detailPage,
                adEntity.pagePositionInfo,
                adTypeTmpCode,
                adEntity.source,
                configureAdLocation,
                adEntity.targetUrl,
                adEntity.deepLinkUrl,
                adEntity.pkgName,
                adEntity.instantAppLink,
                ownerVideoInfo,
                extentExposeExtraParams,
                adEntity.requestId,
                adEntity.modulePos,
                adEntity.moduleID
            )
        }

        /** 统计上报广告曝光 */
        fun statAdvertShow(
            moduleType: Int = 0,
            pageId: String?, position: Int, id: String?,
            url: String?, title: String?, advertiser: String?,
            isDetailPage: Boolean,
            pagePositionInfo: PagePositionInfo?,
            adType: String?,
            source: String?, configureAdLocation: String?,
            adLinkH5: String?, adLinkDeepLink: String?, adLinkPackage: String?, adLinkInstantApp: String?,
            ownerVideoInfo: AdOwnerVideoInfo?,
            extentExposeExtraParams: Map<String, String>? = null,
            requestId: String? = null,
            modulePos: Int? = -1,
            moduleId: String? = null
        ) {
            val eGroup: String
            val eventId: String
            // Unlike clicks, the group here depends only on isLongVideo. Modules 1, 3 and 4 give
            // 1006/2706001; every other module, whatever its location, gives 10008/20180007.
            if (isLongVideo(moduleType)) {
                eGroup = "1006"
                eventId = "2706001"
            } else {
                eGroup = "10008"
                eventId = "20180007"
            }
            // Detail pages force 6001 and 3. A null or empty moduleId falls back to 1002, whereas
            // statAdvertClick falls back only on null. configureAdLocation is put as given, with
            // no horizontalFeed fallback.
            val modelStat = ModelStat
                .createPage(
                    AppContextHolder.getInstance().getContext(),
                    if (isDetailPage) "6001" else pageId ?: "",
                    if (isDetailPage) 3 else modulePos ?: -1,
                    if (moduleId.isNullOrEmpty()) "1002" else moduleId,
                    position
                )
                .setEventGroup(eGroup)
                .put("adId", id)
                .put("adSource", source)
                .put("adTitle", title)
                .put("advertiser", advertiser)
                .put("adType", adType)
                .put(
                    "adLocation",
                    configureAdLocation
                )
                .put("adLinkH5", adLinkH5)
                .put("adLinkDeepLink", adLinkDeepLink)
                .put("adLinkPackage", adLinkPackage)
                .put("adLinkInstantLink", adLinkInstantApp)
                .putLong("timestamp", System.currentTimeMillis())
                .put("requestId", requestId)
                .setEventId(eventId)

            // Page-position fields are added only when pagePositionInfo is present.
            pagePositionInfo?.let {
                modelStat.put("refreshTime", pagePositionInfo.refreshTime)
                    .putInt("listPosition", pagePositionInfo.listPosition)
                    .put("issuedReason", pagePositionInfo.issuedReason)
            }

            // Owner-video ids are added only when ownerVideoInfo is not null.
            ownerVideoInfo?.run {
                modelStat.put("vidDocID", this.vidDocID)
                modelStat.put("vidSource", this.vidSource)
                modelStat.put("vidDevID", this.vidDevID)
            }

            // The extra map is added last and may be null.
            extentExposeExtraParams?.apply {
                for ((key, value) in this) {
                    modelStat.put(key, value)
                }
            }
            modelStat.report()
        }

        /** 统计贴片广告关闭点击 */
        fun statAldaNorCloseClicked(
            moduleType: Int,
            pageId: String?, id: String?, adTitle: String?, advertiser: String?, h5Url: String?,
            isDetailPage: Boolean,
            source: String?, configureAdLocation: String?,
            adType: String? = AD_TYPE_BIG_IMAGE,
            adLinkDeepLink: String?, adLinkPackage: String?, adLinkInstantApp: String?,
            ownerVideoInfo: AdOwnerVideoInfo?,
            skipTime: Long,
            extentExposeExtraParams: Map<String, String>? = null
        ) {
            val eGroup: String
            val eventId: String
            // Long-video modules report 1006/2706006 and all others 10008/20180088. skipTime is
            // sent as the long field adSkipTime.
            if (isLongVideo(moduleType)) {
                eGroup = "1006"
                eventId = "2706006"
            } else {
                eGroup = "10008"
                eventId = "20180088"
            }
            // Detail pages force 6001 and 3. Otherwise the page is pageId or an empty string with
            // -1, and module 1002 and location -1 are fixed. A null location falls back to
            // horizontalFeed.
            val modelStat = ModelStat
                .createPage(
                    AppContextHolder.getInstance().getContext(), if (isDetailPage) "6001" else pageId ?: "",
                    if (isDetailPage) 3 else -1, "1002", -1
                )
                .setEventGroup(eGroup)
                .put("adId", id)
                .put("adSource", source)
                .put("adTitle", adTitle)
                .put("advertiser", advertiser)
                .put("adLocation", configureAdLocation ?: AD_LOCATION_HORIZONTAL_FEED)
                .put("adType", adType)
                .put("adLinkH5", h5Url)
                .put("adLinkDeepLink", adLinkDeepLink)
                .put("adLinkPackage", adLinkPackage)
                .put("adLinkInstantLink", adLinkInstantApp)
                .putLong("adSkipTime", skipTime)
                .setEventId(eventId)

            ownerVideoInfo?.run {
                modelStat.put("vidDocID", this.vidDocID)
                modelStat.put("vidSource", this.vidSource)
                modelStat.put("vidDevID", this.vidDevID)
            }

            extentExposeExtraParams?.apply {
                for ((key, value) in this) {
                    modelStat.put(key, value)
                }
            }
            modelStat.report()
        }

        fun statAldaNorFullScreenClick(context: Context, ad: AldaNorInfo, moduleType: Int) {
            val eGroup: String
            // Long-video modules use group 1006 and all others 10008. The event id is the same for
            // both.
            if (isLongVideo(moduleType)) {
                eGroup = "1006"
            } else {
                eGroup = "10008"
            }

            // Only portrait reports 0. Landscape, and any other orientation value such as
            // undefined, reports 1.
            var fullScreenAdDisplayState = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                0//竖屏
            } else {
                1//横屏全屏
            }
            // Uses ModelStat.create with the caller's context rather than createPage, so no page,
            // position or module values are passed.
            ModelStat.create(context)
                .setEventGroup(eGroup)
                .put("advertisementId", ad.id)
                .put("advertisementUrl", ad.targetUrl)
                .put("advertisementTitle", ad.copyWriter)
                .putInt("clickstatus", fullScreenAdDisplayState)
                .setEventId("20090109")
                .report()
        }


        /**
         * Splash events use page -1, position -1, an empty module id and location -1. adSdkType is
         * sent as a string, while code stays an int and is -1 when not given.
         */
        fun statSplashAdFail(failReason: String, code: Int = -1, adSource: String, adSdkType: Int) {
            ModelStat
                .createPage(
                    AppContextHolder.getInstance().getContext(), "-1",
                    -1, "", -1
                )
                .setEventGroup("10008")
                .put("failReason", failReason)
                .put("adSource", adSource)
                .put("adSdkType", adSdkType.toString())
                .putInt("code", code) //返回错误异常
                .setEventId("20210112")
                .report()
        }

        /**
         * returnTime is sent as a long together with the ad source. The page values are the same
         * as in statSplashAdFail.
         */
        fun statSplashAdRequestTime(returnTime: Long, adSource: String) {
            ModelStat
                .createPage(
                    AppContextHolder.getInstance().getContext(), "-1",
                    -1, "", -1
                )
                .setEventGroup("10008")
                .putLong("returnTime", returnTime)
                .put("adSource", adSource)
                .setEventId("20210114")
                .report()
        }

        /**
         * adSource is always the TT source's desc, so this event is used only for that SDK's wait
         * time.
         */
        fun statSplashMobAdWaitTime(waitTime: Long) {
            ModelStat
                .createPage(
                    AppContextHolder.getInstance().getContext(), "-1",
                    -1, "", -1
                )
                .setEventGroup("10008")
                .putLong("waitTime", waitTime)
                .put("adSource", YoliAdConstants.StatAdSource.TT.desc)
                .setEventId("20210115")
                .report()
        }

        @JvmStatic
        fun toAdType(styleType: Int): String {
            // Both video style types map to video. Any unknown style falls back to big image, so
            // the result is never empty.
            return when (styleType) {
                StyleServerType.AD_BIG_IMAGE.type -> AD_TYPE_BIG_IMAGE
                StyleServerType.AD_SMALL_IMAGE.type -> AD_TYPE_SMALL_IMAGE
                StyleServerType.AD_VIDEO_BIG_IMAGE.type -> AD_TYPE_VIDEO
                StyleServerType.AD_TOPIC_IMAGE.type -> AD_TYPE_SMALL_BURST
                StyleServerType.AD_TT_VIDEO.type -> AD_TYPE_VIDEO
                StyleServerType.ADVERT_SLIDE_TOPICS.type -> AD_TYPE_SLIDE_TOPIC
                else -> AD_TYPE_BIG_IMAGE
            }
        }

        /**
         * 提前插入的点击转换站什
         */
        @JvmStatic
        fun convertToAdEntity(
            appInfo: AppInfoBean,
            fromId: String?,
            pageId: String?,
            adLocation: String?,
            adType: String,
            source: String,
            channel: String,
            posId: String,
            targetUrl: String,
            instantAppLink: String,
            deepLinkUrl: String
        ): AdEntity {
            // The AdEntity constructor is filled positionally with AdType.APP and the given
            // package name. The index slot gets 1, both boolean slots get false, and fixed 0, null
            // and empty-string values fill the slots with no parameter here. appId is converted to
            // a string.
            return AdEntity(
                targetUrl, instantAppLink, deepLinkUrl, AdType.APP, appInfo.pkgName,
                fromId, pageId, adLocation, 0,
                posId, "", 1, null, false, false, null,
                adType, source, "", "", "", "", "", channel, "",
                appInfo.appName, appInfo.size, appInfo.appId.toString()
            )
        }

        /**
         * 根据图片样式给出广告类型
         */
        private fun caVideoImageMode2AdType(ad: UniqueAd): String {
            var adType = ""
            // Red-packet ads return the red-envelope type before the image mode is looked at.
            if (ad.isRedPacket()) {
                return AD_TYPE_RED_ENVELOPE
            }
            // Modes 4, 8 and 17 give video, 1 gives small image, 5 slide topic, 3 small burst, and
            // 2 and 16 big image. Any other mode returns the empty string held in adType.
            return when (ad.imageMode) {
                4, 8, 17 -> {
                    AD_TYPE_VIDEO//视频统计此类型
                }
                1 -> {
                    AD_TYPE_SMALL_IMAGE
                }
                5 -> {
                    AD_TYPE_SLIDE_TOPIC
                }
                3 -> {
                    AD_TYPE_SMALL_BURST
                }
                2, 16 -> {
                    AD_TYPE_BIG_IMAGE
                }
                else -> {
                    adType
                }
            }
        }

        /**
         * 得到广告点击统计
         */
        fun buildStatTransparentMap(
            adId: String,
            uniqueAd: UniqueAd,
            adLocation: String,
            position: Int,
            moduleId: String,
            modulePos: String,
            pageId: String,
            module: Int
        ): HashMap<String, String> {
            //新增应用分发中心统计数据
            val statTransparentMap = HashMap<String, String>()
            // The map always holds the same 16 keys, all as strings. Note the mixed casing of
            // pageID and moduleID.
            statTransparentMap["adId"] = adId
            statTransparentMap["adUid"] = uniqueAd.getAdUid()
            statTransparentMap["adSource"] = YoliAdConstants.StatAdSource.YOLI.desc
            statTransparentMap["adTitle"] = uniqueAd.getTitle()
            // Of the UniqueAd fields, only the package name is guarded with an empty-string
            // fallback.
            statTransparentMap["adLinkPackage"] = uniqueAd.getPackageName() ?: ""
            // The timestamp is taken when the map is built, as milliseconds written in decimal.
            statTransparentMap["timestamp"] = System.currentTimeMillis().toString()
            statTransparentMap["advertiser"] = uniqueAd.getSubTitle()
            // Unknown image modes yield an empty adType here, because caVideoImageMode2AdType
            // returns "".
            statTransparentMap["adType"] = caVideoImageMode2AdType(uniqueAd)
            statTransparentMap["adLinkH5"] = uniqueAd.getAction().getTargetUrl()
            statTransparentMap["adLinkDeepLink"] = uniqueAd.getAction().getDeeplinkUrl()
            statTransparentMap["pageID"] = pageId
            statTransparentMap["modulePos"] = modulePos
            statTransparentMap["moduleID"] = moduleId
            // Ints are written as decimal strings; for example, position 3 becomes "3" and module
            // 0 becomes "0".
            statTransparentMap["position"] = position.toString()
            statTransparentMap["adLocation"] = adLocation
            statTransparentMap["module"] = module.toString()
            return statTransparentMap
        }

        /**
         * 得到广告点击统计
         */
        fun buildBottomAdStatTransparentMap(
            adId: String,
            uniqueAd: UniqueAd,
            adLocation: String,
            position: Int,
            moduleId: String,
            modulePos: String,
            pageId: String,
            module: Int
        ): HashMap<String, String> {
            //新增应用分发中心统计数据
            val statTransparentMap = HashMap<String, String>()
            // This map has the same 16 keys as buildStatTransparentMap. The only difference is
            // adType, which comes from convertBottomAdType.
            statTransparentMap["adId"] = adId
            statTransparentMap["adUid"] = uniqueAd.getAdUid()
            statTransparentMap["adSource"] = YoliAdConstants.StatAdSource.YOLI.desc
            statTransparentMap["adTitle"] = uniqueAd.getTitle()
            statTransparentMap["adLinkPackage"] = uniqueAd.getPackageName() ?: ""
            statTransparentMap["timestamp"] = System.currentTimeMillis().toString()
            statTransparentMap["advertiser"] = uniqueAd.getSubTitle()
            // Bottom ads use the coarser image-or-video mapping instead of the style-specific
            // names.
            statTransparentMap["adType"] = convertBottomAdType(uniqueAd)
            statTransparentMap["adLinkH5"] = uniqueAd.getAction().getTargetUrl()
            statTransparentMap["adLinkDeepLink"] = uniqueAd.getAction().getDeeplinkUrl()
            statTransparentMap["pageID"] = pageId
            statTransparentMap["modulePos"] = modulePos
            statTransparentMap["moduleID"] = moduleId
            statTransparentMap["position"] = position.toString()
            statTransparentMap["adLocation"] = adLocation
            statTransparentMap["module"] = module.toString()
            return statTransparentMap
        }

        fun convertBottomAdType(uniqueAd: UniqueAd): String {
            // Modes 1, 2, 3 and 16 give image, and 4, 15 and 17 give video. Any other mode, 8
            // included, gives the string -1. Red packets are not treated specially, unlike in
            // caVideoImageMode2AdType.
            return when (uniqueAd.getImageMode()) {
                1, 2, 3 -> {
                    "image"
                }

                15, 17, 4 -> {
                    "video"
                }

                16 -> {
                    "image"
                }
                else -> { "-1" }
            }
        }
    }

}
