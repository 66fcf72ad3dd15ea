/*
 * Builds ad exposure statistics for feed, banner, download, task-centre and card ads, and sends
 * them. Each public function takes a nullable entity or list and uses the caller's StatReporter2,
 * or a newly prepared ListStatBuilder when none is given, viewed through asType as a
 * ListStatBuilder. It fills ad fields with fillAdParams and ends with reportRecommendExposure.
 * List variants report item by item, with the index as position. The app-download, mine and
 * task-centre variants instead send two joined reports through one builder: one for every item,
 * then one for the items whose package is not installed, tagged TYPE_ALL and TYPE_FILTERED.
 */
@file:JvmName("AdStatisticsHelperKt")

package com.heytap.yoli.commoninterface.shortvideo.utils

import app.AppContextHolder
import app.common3.isAdOrTransparent
import app.feed.entity.castTo
import app.feed.entity.deeplink2
import app.feed.entity.getInstantAppLink2
import app.feed.entity.source3
import app.feed.entity.targetUrl2
import app.search2.getSdkAdId
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.bean.AdListBean
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.bean.YoliUnifiedAdInfo
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity
import com.heytap.yoli.commoninterface.award.viewmodel.bean.FullFieldTaskData
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.StatReporter2
import com.ixtavio.feed.api.ad.UniqueAd

/**
 * Tag for the report that covers every item; reportCaAdReceive sends it as sspId.
 */
const val TYPE_ALL = "0"

/**
 * Tag for the report limited to items whose package is not installed on the device.
 */
const val TYPE_FILTERED = "1"

/**
 * Feed 中插入的广告曝光上报
 */
fun reportFeedAdReceive(
    entity: DrareVanContentEntity? = null, reporter: StatReporter2? = null,
    scene: String? = "-1", position: Int? = -1
) {
    // A null entity reports nothing.
    entity?.run {
        when {
            // The style check comes first, so a sowing banner with an ad or transparent style
            // takes this branch, not the banner branch below.
            entity.styleType.isAdOrTransparent() -> (reporter ?: ListStatBuilder().prepare())
                .asType(ListStatBuilder::class.java).run {
                    // A transparent entity gets the fixed source "heytapAd" and, in two scenes, an
                    // adMode param. A mix entity takes its source, subtitle and package from its
                    // own fields.
                    when (entity) {
                        is UnifiedAdTransparentEntity -> fillAdParams(
                            contentId = entity.articleId,
                            scene = scene,
                            position = position,
                            source = "heytapAd",
                            title = entity.uniqueAd?.title,
                            adType = AdStatUtil.toAdType(entity.styleType),
                            url = entity.targetUrl2,
                            deepLink = entity.deeplink2,
                            pkgName = entity.castTo(UnifiedAdTransparentEntity::class.java)?.uniqueAd?.packageName,
                            instantLink = entity.getInstantAppLink2()
                        ).addAdModeParam(entity, scene)

                        is UnifiedMixAdEntity -> fillAdParams(
                            contentId = entity.articleId,
                            scene = scene,
                            position = position,
                            source = entity.source3,
                            title = entity.title,
                            sspTitleInfo = entity.mixAd.subTitle,
                            adType = AdStatUtil.toAdType(entity.styleType),
                            url = entity.targetUrl2,
                            deepLink = entity.deeplink2,
                            pkgName = entity.mixAd.pkg,
                            instantLink = entity.getInstantAppLink2()
                        )
                        else -> {
                        }
                    }
                    // Called once after the type branch, whichever branch ran.
                    reportRecommendExposure()
                }
            // Reached only for non-ad styles; the caller's scene is replaced by "recomBanner" and
            // position is not passed on.
            entity is UnifiedSowingBannerEntity -> reportSowingBannerAdReceive(
                entity = entity,
                reporter = reporter,
                scene = "recomBanner"
            )
            else -> {
            }
        }
    }
}

/**
 * Feed 中插入的广告上报，列表信息
 */
fun reportFeedAdListReceive(
    list: List<DrareVanContentEntity>? = null, reporter: StatReporter2? = null, scene: String? = "-1"
) {
    // The index becomes the position, so the third item reports position 2; all items share the
    // same reporter when one is given.
    list?.forEachIndexed { index, item ->
        reportFeedAdReceive(item, reporter, scene, index)
    }
}

/**
 * Parameters are passed on shifted: the adType argument (TYPE_ALL or TYPE_FILTERED) becomes sspId,
 * the source argument ("icon" or "dailyTask") becomes adType, and source is always "CaAd".
 */
private fun reportCaAdReceive(
    contentId: String?, title: String?,
    adType: String, scene: String?,
    commonParam: ListStatBuilder,
    source: String = "icon"
) {
    commonParam.asType(ListStatBuilder::class.java).fillAdParams(
        contentId = contentId, scene = scene, source = "CaAd",
        title = title, adType = source, sspId = adType
    ).reportRecommendExposure()
}

/**
 * 应用下载广告上报
 */
fun reportAppDownloadAdReceive(
    list: List<AdListBean>? = null, reporter: StatReporter2? = null, scene: String? = null
) {
    list?.run {
        // Only ads whose adId passes hasText are counted in either report.
        filter { it.adId.hasText() }.run {
            val context = AppContextHolder.getInstance().getContext()
            // Install state is checked by pkgName; with ads A, B, C and B installed, the first
            // report carries "A,B,C" and the second "A,C".
            val filterList = filter { !AppUtils.isApkInstalled(context, it.app.pkgName) }
            val contentdsIds = joinToString(",") { it.adId }
            val titles = joinToString(",") { it.app.appName.toString() }
            val filterContentIds = filterList.joinToString(",") { it.adId }
            val filterTitles = filterList.joinToString(",") { it.app.appName.toString() }
            (reporter ?: ListStatBuilder().prepare()).asType(ListStatBuilder::class.java).run {
                // The full report is sent first, then the filtered one, both on this builder; an
                // empty list still sends both, with empty strings.
                reportCaAdReceive(contentdsIds, titles, TYPE_ALL, scene, this)
                reportCaAdReceive(filterContentIds, filterTitles, TYPE_FILTERED, scene, this)
            }
        }
    }
}

/**
 * 我的页面混合广告上报
 */
fun reportMineMixAdReceive(
    list: List<UnifiedMixAdEntity>? = null, reporter: StatReporter2? = null, scene: String? = null
) {
    // Unlike the download variant, items are not screened for a non-empty id before joining.
    list?.run {
        val context = AppContextHolder.getInstance().getContext()
        // Install state is read from mixAd.pkg.
        val filterList = filter { !AppUtils.isApkInstalled(context, it.mixAd.pkg) }
        val contentdsIds = joinToString(",") { it.id }
        val titles = joinToString(",") { it.title }
        val filterContentIds = filterList.joinToString(",") { it.id }
        val filterTitles = filterList.joinToString(",") { it.title }
        (reporter ?: ListStatBuilder().prepare()).asType(ListStatBuilder::class.java).run {
            reportCaAdReceive(contentdsIds, titles, TYPE_ALL, scene, this)
            reportCaAdReceive(filterContentIds, filterTitles, TYPE_FILTERED, scene, this)
        }
    }
}

/**
 * Banner 类型广告上报
 */
fun reportSowingBannerAdReceive(
    entity: UnifiedSowingBannerEntity? = null, reporter: StatReporter2? = null, scene: String? = null
) {
    // A null entity or null sowingItems reports nothing.
    entity?.run {
        sowingItems?.forEachIndexed { index, item ->
            if ("sdkAd" == item.picType) {
                // Without a reporter, each reported item gets its own new builder; with one, every
                // item reuses it.
                val builder = (reporter ?: ListStatBuilder().prepare()).asType(ListStatBuilder::class.java)
                builder.asType(ListStatBuilder::class.java).fillAdParams(
                    contentId = item.getSdkAdId(), scene = scene,
                    source = "CaAd",
                    position = index,
                    title = item.sowingName,
                    adType = "banner",
                    pkgName = item.appInfo?.pkgName
                )
                    .reportRecommendExposure()
            }
        }
    }
}

/**
 * 任务中心广告上报
 */
fun reportTaskCenterAdReceive(
    list: List<FullFieldTaskData>? = null, reporter: StatReporter2? = null, scene: String? = null
) {
    // Keeps tasks with text in ext and a non-empty appName; if none remain, nothing is reported,
    // unlike reportAppDownloadAdReceive.
    list?.filter { it.ext.hasText() && it.appName.isNotEmpty() }?.run {
        if (size == 0) {
            return
        }
        val context = AppContextHolder.getInstance().getContext()
        val filterList = filter { !AppUtils.isApkInstalled(context, it.pkgName) }
        // Numeric appIds are joined as text, e.g. 12 and 34 give "12,34".
        val adIds = joinToString(",") { it.appId.toString() }
        val titles = joinToString(",") { it.appName }
        val filterAdIds = filterList.joinToString(",") { it.appId.toString() }
        val filterTitles = filterList.joinToString(",") { it.appName }
        (reporter ?: ListStatBuilder().prepare()).asType(ListStatBuilder::class.java).run {
            // "dailyTask" takes the source slot and so ends up as adType.
            reportCaAdReceive(adIds, titles, TYPE_ALL, scene, this, "dailyTask")
            reportCaAdReceive(filterAdIds, filterTitles, TYPE_FILTERED, scene, this, "dailyTask")
        }
    }
}

/**
 * Reports each UniqueAd separately, using its index as position.
 */
fun reportUniqueAdListReceive(
    reporter: StatReporter2? = null, list: List<UniqueAd>? = null, scene: String? = null, source: String? = null,
    adType: String? = null
) {
    list?.forEachIndexed { index, uniqueAd ->
        reportUniqueAdReceive(reporter, uniqueAd, index, scene, source, adType)
    }
}

fun reportUniqueAdReceive(
    reporter: StatReporter2? = null, entity: UniqueAd? = null, position: Int = -1, scene: String? = null,
    source: String? = null, adType: String? = null
) {
    // The request id is set before the ad fields, and reportRecommendExposure runs on the value
    // that the run block returns. Source falls back to "heytapAd" when null.
    entity?.run {
        (reporter ?: ListStatBuilder().prepare()).asType(ListStatBuilder::class.java).setRequestId(entity.requestId).run {
            asType(ListStatBuilder::class.java).fillAdParams(
                contentId = entity.posId,
                scene = scene,
                position = position,
                source = source ?: "heytapAd",
                title = entity.title,
                adType = adType,
                url = entity.action.targetUrl,
                deepLink = entity.action.deeplinkUrl,
                pkgName = entity.packageName,
                instantLink = entity.action.instantAppUrl
            )
        }.reportRecommendExposure()
    }
}

/**
 * 单个卡片广告上报
 */
fun reportYoliHeytapAdReceive(
    entity: YoliUnifiedAdInfo? = null, reporter: StatReporter2? = null, position: Int = -1
) {
    // Only YoliHeytapAdInfo instances are reported; null and other ad info types are skipped.
    // Scene is fixed to "drawCard" and adType to "card".
    if (entity is YoliHeytapAdInfo) {
        (reporter ?: ListStatBuilder().prepare()).asType(ListStatBuilder::class.java).setRequestId(entity.requestId).run {
            asType(ListStatBuilder::class.java).fillAdParams(
                contentId = entity.posId,
                scene = "drawCard",
                position = position,
                source = entity.adSource,
                title = entity.copyWriter,
                sspTitleInfo = entity.brandName,
                adType = "card",
                url = entity.targetUrl,
                deepLink = entity.dpUrl,
                pkgName = entity.appInfo?.pkgName,
                instantLink = entity.instantAppLinkUrl
            )
        }.reportRecommendExposure()
    }
}

/**
 * 卡片广告列表上报
 */
fun reportYoliHeytapAdListReceive(
    list: List<YoliUnifiedAdInfo>? = null, reporter: StatReporter2? = null
) {
    // Positions count every list item, including skipped non-Heytap ones.
    list?.forEachIndexed { index, unifiedAdInfo ->
        reportYoliHeytapAdReceive(unifiedAdInfo, reporter, index)
    }
}


/**
 * Adds the entity's adModeValue only for the two horizontal feed scenes; for any other scene the
 * builder is left unchanged.
 */
private fun ListStatBuilder.addAdModeParam(
    entity: UnifiedAdTransparentEntity, scene: String?
) {
    if (scene == "shortvideo_horizontalFeed"
        || scene == "shortvideo_horizontalFeed_detailPage"
    ) {
        putParam("adMode", entity.adModeValue)
    }
}
