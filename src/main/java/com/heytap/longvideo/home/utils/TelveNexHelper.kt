/*
 * Toggles the TelveNex state of a long-video entity through ITelveNexService and then reports the
 * button click. toggleTelveNex reads entity.isTelveNex. When it is false, telveNex is called with
 * the chosen images and an optional detail intent. When it is true, cancelTelveNex is called
 * instead. reportClick then builds report parameters using labels from getButtonLabel.
 * ParamsProvider supplies the context, anchor view and lifecycle owner at call time.
 */
package com.heytap.longvideo.home.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.home.R
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService
import com.heytap.longvideo.protocols.detail.IDetailService
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import app.log4.YoliLog
import app.service.ServiceRouter
import app.statreport.FilmEventReportUtil

/**
 * 追剧或预约播放按钮工具
 */
object TelveNexHelper {

    /**
     * Queried when the toggle runs; a null getContext stops the catch branch before any service
     * call or report.
     */
    interface ParamsProvider {
        fun getLifecycleOwner(): LifecycleOwner
        fun getContext(): Context?
        fun getAnchorView(): View?
    }

    fun toggleTelveNex(
        entity: UnifiedLongVideoCommonEntity?,
        isCatchByDetailPage: Boolean,
        paramsProvider: ParamsProvider
    ) {
        // A null entity or content, or a missing service, returns before the click report, which
        // runs only after the telveNex or cancelTelveNex call.
        if (entity == null) return
        val content = entity.content ?: return
        val linkValue = content.linkValue
        val title = content.title
        val episodeTitle = content.episodeTitle
        val albumDetail = content.albumDetail
        var verticalImage = ""
        var horizontalImage = ""
        if (albumDetail != null) {
            verticalImage = albumDetail.verticalImage
            horizontalImage = albumDetail.horizontalImage
        }
        // The vertical image falls back to the horizontal one, so an empty vertical and "h.jpg"
        // horizontal gives "h.jpg".
        if (TextUtils.isEmpty(verticalImage)) {
            verticalImage = if (!TextUtils.isEmpty(horizontalImage)) {
                horizontalImage
            } else {
                ""
            }
        }
        // Prefers content.imgUrl, then the resolved vertical image, else stays empty; it is used
        // only for the detail intent.
        var imgUrl = ""
        if (!TextUtils.isEmpty(content.imgUrl)) {
            imgUrl = content.imgUrl
        } else if (!TextUtils.isEmpty(verticalImage)) {
            imgUrl = verticalImage
        }
        YoliLog.debug("FilmChannelFragment", "clickTelveNexBtn: linkValue$linkValue")
        val catch = !entity.isTelveNex
        // Resolved by path through ARouter; a missing or differently typed service makes the
        // method return silently.
        val telveNexService =
            ARouter.getInstance().build("/telvenex/service/catch_video")
                .navigation() as? ITelveNexService
                ?: return
        val featureType = content.featureType
        // featureType 1 maps to videoType 1, and any other value maps to 2.
        val videoType = if (featureType == 1) {
            1
        } else {
            2
        }
        if (catch) {
            val context = paramsProvider.getContext() ?: return
            // A detail intent is built only when isCatchByDetailPage is true; otherwise null is
            // passed on.
            val intent = if (isCatchByDetailPage) {
                ServiceRouter.getService(IDetailService::class.java)
                    .createDetailIntent(context, linkValue, title, imgUrl)
            } else {
                null
            }

            telveNexService.telveNex(
                context,
                paramsProvider.getAnchorView(),
                videoType,
                linkValue,
                title,
                episodeTitle,
                verticalImage,
                intent,
                paramsProvider.getLifecycleOwner()
            )

        } else {
            telveNexService.cancelTelveNex(
                videoType,
                linkValue,
                paramsProvider.getLifecycleOwner()
            )
        }

        // 上报
        reportClick(entity)
    }

    /**
     * Starts from UnifiedCommonHelper params and sets buttonName, buttonText and sidName to the
     * same label. positionType follows featureType, and DPlink is added only when titleDeepLink is
     * non-empty. The map is sent with the app context.
     */
    private fun reportClick(entity: UnifiedLongVideoCommonEntity) {
        val content = entity.content ?: return
        val map = UnifiedCommonHelper.buildReportParams(entity, null)
        map["buttonName"] = getButtonLabel(entity)
        map["buttonText"] = getButtonLabel(entity)
        val positionType = if (content.featureType == 1) {
            "icon_pursuit"
        } else {
            "icon_appointment"
        }
        map["positionType"] = positionType
        map["sidName"] = getButtonLabel(entity)

        if (!TextUtils.isEmpty(entity.titleDeepLink)) {
            map["DPlink"] = entity.titleDeepLink
        }

        val reportContext = entity.reportContext
        FilmEventReportUtil.reportNonContentClickWithState(
            AppContextHolder.getInstance().getAppContext(),
            reportContext.sourcePageInfoEntity,
            map,
            true
        )
    }

    /**
     * Picks one of four strings from isTelveNex and whether featureType is 1, and returns an empty
     * string when content is null. toggleTelveNex itself never changes isTelveNex, so the label
     * reflects the state read before the toggle.
     */
    private fun getButtonLabel(unifiedEntity: UnifiedLongVideoCommonEntity): String {
        val content = unifiedEntity.content ?: return ""
        val featureType = content.featureType
        return if (unifiedEntity.isTelveNex) {
            AppContextHolder.getInstance().getAppContext().getString(
                if (featureType == 1) {
                    com.heytap.yoli.longvideo.datalist.R.string.film_catch_label_empty_platform
                } else {
                    R.string.film_catch_label
                }
            )
        } else {
            AppContextHolder.getInstance().getAppContext()
                .getString(
                    if (featureType == 1) {
                        com.heytap.yoli.longvideo.datalist.R.string.film_catched_label_empty_platform

                    } else {
                        R.string.film_catched_label

                    }
                )
        }
    }
}
