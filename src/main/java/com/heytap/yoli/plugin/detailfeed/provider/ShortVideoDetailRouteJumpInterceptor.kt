/*
 * Rewrites route URIs before navigation. interceptUri first checks for detailList/detail or
 * mix_video links on devices that are not special-shaped, and for those it records push
 * insert-card data as a side effect. It then returns a rewritten short_video link when one of the
 * two detail configs is on, and otherwise returns the input unchanged. interceptPath passes paths
 * through as they are. Every match is a string prefix test that covers scheme, host and path
 * together.
 */
package com.heytap.yoli.plugin.detailfeed.provider

import android.net.Uri
import app.common3.BuildFlags
import app.log4.YoliLog
import app.route4.UriInterceptor
import com.heytap.mid_kit.common.utils.PushInsertHelper
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.plugin.detailfeed.push.config.FeedDetailTypeConfig
import com.heytap.yoli.plugin.detailfeed.push.constant.MixVideoSupportPushParams

/**
 * 处理视频详情点击跳转的逻辑
 */
class ShortVideoDetailRouteJumpInterceptor : UriInterceptor {

    override fun interceptUri(uri: Uri): Uri {

        // Only a side effect. The uri is not changed, and the result of this step is not used.
        if (shouldIntercept(uri)) {
            replaceUriForInsertCard(uri)
        }

        // A short_video link never matches the detailList or mix_video prefixes, so for any uri at
        // most one of these two branches acts.
        if (needInterceptForShortVideoScheme(uri)) {
            return transformShortVideoToMixVideo(uri)
        }

        return uri
    }

    override fun interceptPath(path: String): String {
        return path
    }

    /**
     * id、source、pushID 参数齐全时，通过 PushInsertHelper 记录插卡数据
     */
    private fun replaceUriForInsertCard(uri: Uri) {
        // detailList links carry the video id under "id", and mix_video links carry it under
        // "docid".
        val key = if (isDetailListDetailPath(uri)) {
            "id"
        } else {
            "docid"
        }
        val videoId: String? = uri.getQueryParameter(key)
        val source: String? = uri.getQueryParameter("source")
        // pushID only decides whether data is recorded. It is not passed on.
        val pushID: String? = uri.getQueryParameter("pushID")

        // If any one of the three parameters is missing, nothing is recorded.
        if (videoId != null && source != null && pushID != null) {
            PushInsertHelper.setPushInsertData(
                uri,
                videoId,
                source
            )
        }
    }

    /**
     * 短视频链接在多类型聚合详情或沉浸式竖版详情配置下需要转换
     */
    private fun needInterceptForShortVideoScheme(uri: Uri): Boolean {
        val typeConfig = FeedDetailTypeConfig
        return !isSpecialShapedDevice() && isShortVideoPath(uri) && (
                typeConfig.isMultiTypeCombinedDetail() || typeConfig.isImmersiveVerticalDetail()
                )
    }

    /**
     * 按配置将短视频链接转换为多类型聚合详情（仅Push）或混合视频详情链接
     */
    private fun transformShortVideoToMixVideo(uri: Uri): Uri {
        if (uri.path == "/yoli/short_video") {
            val openFrom = uri.getQueryParameter("openFrom")
            val isPush = "notification_push" == openFrom
            val redirectUrl = when {
                // A link that is not a push skips this branch and goes on to the immersive check.
                // If that config is also off, the link is returned unchanged.
                FeedDetailTypeConfig.isMultiTypeCombinedDetail() &&
                        isPush -> {
                    Uri.parse(
                        uri.scheme +
                                "://" + uri.host +
                                "/push/multi_type_combined_detail" + "?" +
                                uri.encodedQuery
                    )
                }

                FeedDetailTypeConfig.isImmersiveVerticalDetail() -> {
                    // In this branch the helper rebuilds the query, while the push branch copies
                    // encodedQuery verbatim.
                    val queryParamsOnly =
                        MixVideoSupportPushParams.transformParamsFromShortVideoToMixVideo(uri)
                    Uri.parse(
                        uri.scheme +
                                "://" + uri.host +
                                "/detail_feed_video_yoli/mix_video" + "?" + queryParamsOnly
                    )
                }

                else -> {
                    // Returns from the whole function from inside the when.
                    return uri
                }
            }
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    "TellaToConverter",
                    "transformShortVideoToMixVideo originPath: ${uri.path} mappingPath: ${redirectUrl.path} isPush: $isPush"
                )
            }
            return redirectUrl
        }
        return uri
    }

    private fun shouldIntercept(uri: Uri): Boolean {
        return !isSpecialShapedDevice() && (isDetailListDetailPath(uri) || isFeedDetailPath(uri))
    }

    /**
     * 针对详情列表详情页的跳转拦截
     */
    private fun isDetailListDetailPath(uri: Uri): Boolean {
        // This is an exact string prefix test, so a different scheme or host spelling does not
        // match.
        return uri.toString().startsWith("yoli://yoli.com/detailList/detail")
    }

    /**
     * 针对混合视频详情页的跳转拦截
     */
    private fun isFeedDetailPath(uri: Uri): Boolean {
        return uri.toString().startsWith("yoli://yoli.com/detail_feed_video_yoli/mix_video")
    }

    private fun isShortVideoPath(uri: Uri): Boolean {
        return uri.toString().startsWith("yoli://yoli.com/yoli/short_video")
    }
}
