@file:JvmName("ExposureReporter")

package com.heytap.yoli.longvideo.datalist.utils

import android.text.TextUtils
import com.heytap.longvideo.framework.utils.StatUtils2
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.DeviceIdProvider
import com.heytap.yoli.component.utils.UrlParamParser
import app.statreport.FilmEventReportUtil
import operation.VideoSourceType
import feeds.stat.FeedsStatisticsHelper
import java.net.URLDecoder

// 内容曝光与卡片曝光上报辅助。

/**
 * 上报内容曝光（含点击类曝光场景）。
 */
fun reportContentExposure(
    content: SignContentEntity?,
    pageInfo: SourcePageInfoEntity?,
    reportPageId: String?,
) {
    // params stays null when content is null, so every later put is skipped and the report goes
    // out with null params but still carries pageInfo and the bubble.
    var params: MutableMap<String, String?>? = null
    if (content != null) {
        params = StatUtils2.buildDetailStatParams(
            reportPageId,
            content.contentType,
            content.title,
            content.featureType,
            content.contentCommonData
        )
        params?.put("linkType", VideoSourceType.getSourceName(content.linkType))
        params?.put("linkValue", content.linkValue)
        params?.put("position", content.contentPosition.toString())
        params?.put("refreshTime", content.refreshCount.toString())

        if (!TextUtils.isEmpty(content.loopMode)) {
            params?.put("showType", content.loopMode);
        }
        params?.put("templateID", content.getReportContext().getTemplateCode())
        params?.put("moduleOpen", pageInfo?.moduleOpen)
    }

    // statBubble is always non-null; module types other than the two handled below send it empty.
    var statBubble: HashMap<String, String> = HashMap()
    when (pageInfo?.moduleType) {
        "rotation-pic" -> {
            statBubble = HashMap()
            // The deep link carries a url query parameter that is itself percent-encoded, so it is
            // decoded once and parsed again to reach actId and enterMod.
            val queryParamsMap = UrlParamParser.parseQueryParams(content?.deepLink)
            val target = queryParamsMap["url"]
            // Without a url parameter the bubble stays empty rather than holding partial activity
            // fields.
            if (target != null) {
                val queryParamsMapChild = UrlParamParser.parseQueryParams(URLDecoder.decode(target))
                // Missing child parameters are sent as empty strings so the keys are always
                // present.
                statBubble["activityId"] = (queryParamsMapChild["actId"] ?: "")
                statBubble["entermod"] = (queryParamsMapChild["enterMod"] ?: "")
                statBubble["click_time"] = System.currentTimeMillis().toString()
                statBubble["medium"] = "video"
                statBubble["duid"] = DeviceIdProvider.deviceId()
            }
        }

        "you_watching",
        "history" -> {
            statBubble = HashMap()
            // A null content yields the string "null" here, since toString is called on a nullable
            // value.
            statBubble["listVideoType"] = content?.chaseSourceType.toString()
            statBubble["isUpdate"] = content?.isUpdate.toString()
        }

        else -> {}
    }
    // 添加标题、主题、控件等类型上报参数
    content?.let {
        // Content-level fields are added after the bubble is built; they go into params, not
        // statBubble.
        params?.let { map -> UnifiedCommonHelper.addContentReportParams(map, it) }
        params?.put("subTag", it.recommendInfo)
        // The "&tag" suffix is appended even when moduleType is null, giving "null&tag".
        params?.put("moduleType", it.moduleType + "&tag")
        if (hasText(it.pursuitType)) {
            params?.put("issuedReason", it.pursuitType)
        }
    }
    FilmEventReportUtil.reportContentClickWithExtra(pageInfo, params, statBubble)
}

/**
 * 上报排行类卡片曝光。
 */
fun reportRankingExposure(
    content: SignContentEntity,
    pageInfo: SourcePageInfoEntity?,
    reportPageId: String?,
) {
    // Unlike reportContentExposure, content is required, so params is built unconditionally,
    // though it may still be null.
    val params = StatUtils2.buildDetailStatParams(
        reportPageId,
        content.contentType,
        content.title,
        content.featureType,
        content.contentCommonData
    )
    params?.put("linkType", VideoSourceType.getSourceName(content.linkType))
    params?.put("linkValue", content.linkValue)
    params?.put("position", content.contentPosition.toString())
    params?.put("refreshTime", content.refreshCount.toString())
    if (!TextUtils.isEmpty(content.loopMode)) {
        params?.put("showType", content.loopMode)
    }
    params?.put("templateID", content.reportContext.templateCode)
    params?.put("moduleOpen", pageInfo?.moduleOpen)
    var statBubble = HashMap<String, String>()
    when (pageInfo?.moduleType) {
        "rotation-pic" -> {
            statBubble = HashMap()
            val queryParamsMap = UrlParamParser.parseQueryParams(content.deepLink)
            val target = queryParamsMap["url"]
            if (target != null) {
                val queryParamsMapChild = UrlParamParser.parseQueryParams(URLDecoder.decode(target))
                statBubble["activityId"] = (queryParamsMapChild["actId"] ?: "")
                statBubble["entermod"] = (queryParamsMapChild["enterMod"] ?: "")
                statBubble["click_time"] = System.currentTimeMillis().toString()
                statBubble["medium"] = "video"
                statBubble["duid"] = DeviceIdProvider.deviceId()
            }
        }

        "you_watching",
        "history" -> {
            statBubble = HashMap()
            statBubble["listVideoType"] = content.chaseSourceType.toString()
            statBubble["isUpdate"] = content.isUpdate.toString()
        }

        else -> {}

    }
    // Ranking reports put category and subTag in the bubble, whereas content exposure puts subTag
    // in params.
    statBubble["category"] = "ranking";
    statBubble["subTag"] = content.recommendInfo;
    // 对排行榜item标题、主题等一些数据上报的补充
    UnifiedCommonHelper.addContentReportParams(params, content)
    FilmEventReportUtil.reportContentClickWithExtra(pageInfo, params, statBubble)
}

/**
 * 上报短视频流卡片曝光。
 */
fun reportContentListExposure(
    videoInfo: UnifiedVideoArticleEntity,
    position: Int,
    moduleId: String,
    moduleType: String,
    modulePos: String,
    moduleTitle: String,
    templateId: String,
) {
    FeedsStatisticsHelper.reportExposure(
        videoInfo,
        position,
        "content_list",
        moduleId,
        moduleType,
        modulePos,
        moduleTitle,
        templateId
    )
}
