/*
 * Sends statistics for ads and operator notices on the long-video home page, using the statistics
 * builders passed in by the caller. The two ad methods walk the contents of a drawer or a page
 * element, build image ad info for each ad found, and send one recommend exposure per ad. The
 * private mappings turn a drawer's data type into the view, stat and template codes that the
 * report expects. The operator methods add page info and search-box extras to a content builder,
 * then report a click or a toast exposure.
 */
package com.heytap.longvideo.home.utils

import longvideo.util.LongVideoAdsUtils
import com.heytap.common.ad.bean.SpecCode
import com.heytap.video.pb.list.PbVideoPageList.VideoDrawer
import com.heytap.video.pb.list.PbVideoPageList.VideoDrawerItem
import com.heytap.video.unified.biz.constants.VideoDrawerDataType
import com.heytap.video.unified.biz.constants.VideoDrawerItemType
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity.PageEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity.PageEntity.PageOperatorInfo
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.setPageInfo
import app.util2.DrawerConverter

object AdStatisticsReporter {

/**
 * Sends one exposure for each item in the drawer that carries a mix ad. drawerIndex becomes the
 * module position, and each ad's position is its index in the drawer's contents.
 */
@JvmStatic
fun reportDrawerAdExposure(adStatistics: ListStatBuilder, drawer: VideoDrawer?, drawerIndex: Int) {
    if (drawer == null) {
        return
    }
    val items = drawer.contentsList
    // The drawer's data type feeds three mappings: the view type name, the stat type and the
    // template code.
    val drawerType = drawer.dataType
    items.forEach { drawerItem ->
        if (drawerItem == null) {
            return
        }
        // Only items whose type list includes the mix-ad type are reported; the other items are
        // passed over.
        if (hasMixAd(drawerItem)) {
            val ad = LongVideoAdsUtils.createImageAdInfo(DrawerConverter.convertMixAd(drawerItem.mixAd))
            adStatistics.copyAs(ListStatBuilder::class.java).run {
                // An ad whose trimmed style code text equals the large-video spec code is sent as
                // "video". Any other ad takes its type from the drawer's data type: "loopBanner"
                // gives "banner", and a type not in the list gives "-1". indexOf gives the
                // position of the first item equal to this one.
                fillAdParams(
                    ad.adId,
                    drawerType.toViewTypeName(),
                    items.indexOf(drawerItem),
                    ad.adSource,
                    ad.brandName,
                    ad.copyWriter,
                    if (drawerItem.mixAd.styleCode.trim { it <= ' ' } == SpecCode.VIDEO_LARGE.code.toString()) "video" else drawerType.toStatType(),
                    ad.targetUrl,
                    ad.dpUrl,
                    ad.appInfo?.pkgName,
                    ad.instantAppLinkUrl
                ).setModuleInfo(
                    drawerType.toTemplateCode(),
                    drawerIndex,
                    drawer.code,
                    drawer.title,
                    drawer.contentTemplateCode
                )
            }.reportRecommendExposure()
        }
    }
}

/**
 * Sends the same exposure as reportElementAdExposure's drawer counterpart, but for a page element.
 * The position name, ad type and module type come from the element's own statistics fields instead
 * of the data-type mappings.
 */
@JvmStatic
fun reportElementAdExposure(adStatistics: ListStatBuilder, item: PageElementEntity?, drawerIndex: Int) {
    if (item == null) {
        return
    }
    val items = item.contents
    if (items == null) {
        return
    }
    items.forEach { contentInfo ->
        if (null == contentInfo) {
            // A null content is skipped; later contents are still reported.
            return@forEach
        }
        // A content is reported only when it is marked as an ad and actually holds an ad.
        if (contentInfo.isAdType() && contentInfo.ad != null) {
            val ad = LongVideoAdsUtils.createImageAdInfo(contentInfo.ad)
            adStatistics.copyAs(ListStatBuilder::class.java).run {
                // Here the style code is compared as a number. " 7 " trims and parses to 7, while
                // text that can't be parsed gives -1, so the ad falls back to item.adType.
                fillAdParams(
                    ad.adId,
                    item.adLocation4Statistics,
                    items.indexOf(contentInfo),
                    ad.adSource,
                    ad.brandName,
                    ad.copyWriter,
                    if (contentInfo.ad.styleCode.trim { it <= ' ' }.toIntOrDefault() == SpecCode.VIDEO_LARGE.code) "video" else item.adType,
                    ad.targetUrl,
                    ad.dpUrl,
                    ad.appInfo?.pkgName,
                    ad.instantAppLinkUrl
                ).setModuleInfo(item.moduleType4Statistics, drawerIndex, item.code, item.title, item.contentTemplateCode)
            }.reportRecommendExposure()
        }
    }
}

/**
 * Parses the string as an Int and turns any parse failure into -1. For example, "12" gives 12 and
 * "abc" gives -1.
 */
private fun String.toIntOrDefault(): Int {
    return runCatching { toInt() }.getOrDefault(-1)
}

/**
 * True when the item's type list contains the mix-ad type code at any position.
 */
private fun hasMixAd(item: VideoDrawerItem): Boolean {
    return item.typeList.contains(VideoDrawerItemType.MIX_AD.type)
}

/**
 * "2*N", "littleListAd" and both waterfall types map to "bigPicture", and "loopBanner" maps to
 * "banner". Any other data type gives "-1".
 */
private fun String.toStatType(): String {
    return when (this) {
        "two_column_waterfall_flow" -> "bigPicture"
        "loopBanner" -> "banner"
        "2*N" -> "bigPicture"
        "one_column_waterfall_flow" -> "bigPicture"
        "littleListAd" -> "bigPicture"
        else -> "-1"
    }
}

/**
 * Branches are tested in order, so the first constant whose code matches wins. "recommendAd" is
 * matched as a literal, and an unmatched type gives "-1".
 */
private fun String.toViewTypeName(): String {
    return when (this) {
        VideoDrawerDataType.LOOP_BANNER.code -> "longvideo_banner"
        VideoDrawerDataType.TWO_N.code -> "long2N"
        VideoDrawerDataType.LITTLE_LIST_AD.code -> "longvideo_horizontalFeed"
        VideoDrawerDataType.ONE_COLUMN_WATERFALL_FLOW.code -> "singleFlow"
        VideoDrawerDataType.PREVIEW_WINDOW_WATERFALL_SHORT_VIDEO.code -> "shortvideo_singleFlow"
        VideoDrawerDataType.LIST_AD.code -> "horizontalFeed"
        VideoDrawerDataType.TWO_COLUMN_WATERFALL_FLOW.code -> "doubleFlow"
        "recommendAd" -> "detailPage"
        VideoDrawerDataType.APP_ADVERTISE.code -> "longvideoListPageAppDistributionCard" // 应用分发类卡片
        else -> "-1" // undefined
    }
}

/**
 * Several data types share one template. For example, "cardAd" and "rollCardAd" both map to
 * "ad_card_list", and "listAd" and "littleListAd" both map to "ad_list". Anything not listed maps
 * to "-1".
 */
private fun String.toTemplateCode(): String {
    return when (this) {
        "one_column_waterfall_flow" -> "preview_window_waterfall"
        "two_column_waterfall_flow" -> "masonry_layout_waterfall"
        "media" -> "detail_top"
        "episode" -> "positive-shortvideo"
        "trailer" -> "related-shortvideo"
        "slide_drawer_user_define",
        "slide_drawer_card" -> "horizontal_series_list"

        "preview_window_waterfall_shortvideo" -> "preview_window_waterfall_shortvideo"
        "3*N" -> "high-list"

        "2*N" -> "wide-list"
        // banner
        "loopBanner" -> "rotation-pic"
        "lantern_list" -> "lantern-list"
        "lantern" -> "icon-list"
        "page_subject" -> "topic_banner"
        "short_video_card" -> "high-list"
        "slide_tab_list" -> "horizontal_tag_list"
        "slide_rank_list" -> "rank_list"
        "cardAd",
        "rollCardAd" -> "ad_card_list"

        "listAd" -> "ad_list"
        "littleListAd" -> "ad_list"
        "recommendAd" -> "ad_detail_list"
        "subscribe" -> "appointment_area"
        "live" -> "live"
        "window" -> "preview_window"
        "chasing" -> "you_watching"
        "lvAdTaskV2" -> "ad_vip_list"
        "vip_list" -> "vip_list"
        "vip_status" -> "vip_status"
        "playOperation" -> "activity_banner"
        "page_albumDetail" -> "single-banner"
        "vip_notice" -> "vip_notice"
        else -> "-1" // undefined
    }
}

/**
 * Reports a click on the search-box operator notice. fromHistory picks the positionType:
 * "historynotice" when true, "noticeclose" otherwise (the default).
 */
@JvmStatic
fun reportOperatorNotice(statisticsContent: ContentStatBuilder, entity: PageEntity?, info: PageOperatorInfo, fromHistory:Boolean = false) {
    // When no page entity is given, both the page id and the strategy id fall back to "-1".
    statisticsContent.setPageInfo(entity?.pageId ?: "-1", null, null, entity?.strategyId ?: "-1").apply {
        addExtras(
            mapOf(
                "deepUrl" to info.dpLink,
                "sid" to info.iconId.toString(),
                "moduleType" to "search_box",
                "positionType" to if (fromHistory) "historynotice" else "noticeclose"
            )
        )
    }
    statisticsContent.reportNormalContentClick(false)
}

/**
 * Uses the same page info and extras as reportOperatorNotice, but with positionType fixed to
 * "historynotice". It is reported as a common toast exposure, not a click.
 */
@JvmStatic
fun reportOperatorExposure(statisticsContent: ContentStatBuilder, entity: PageEntity?, info: PageOperatorInfo) {
    statisticsContent.setPageInfo(entity?.pageId ?: "-1", null, null, entity?.strategyId ?: "-1").apply {
        addExtras(
            mapOf(
                "deepUrl" to info.dpLink,
                "sid" to info.iconId.toString(),
                "moduleType" to "search_box",
                "positionType" to "historynotice"
            )
        )
    }
    statisticsContent.reportCommonToastExpose()
}
}
