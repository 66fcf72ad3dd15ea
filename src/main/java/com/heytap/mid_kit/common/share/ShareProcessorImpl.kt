/*
 * Turns a share request carried in a Bundle into a concrete share action for a remote playback
 * item. shareClick pulls a RemotePlaybackInfo and an integer share type out of the bundle. share
 * converts the playback info into a UnifiedVideoArticleEntity, then a when on the type sends it to
 * the system text share, one of the SharePlatformUtils targets, or a clipboard copy. A missing
 * bundle, playback info or activity ends the call with a warning log, and exceptions raised while
 * reading the bundle or sharing are logged rather than thrown. init only records the context.
 */
package com.heytap.mid_kit.common.share

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import app.feed.entity.targetUrl2
import app.log4.YoliLog
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.browser.iflow_list.remote.RemotePlaybackInfo
import com.heytap.browser.iflow_list.v2b.processor.IShareProcessor
import com.heytap.video.pb.pojo.shortvideo.VideoArticleBean
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.utils.SystemBarUtils

/**
 * Registered with ARouter under this path so callers can look up this IShareProcessor
 * implementation by route instead of referring to the class directly.
 */
@Route(path = "/IShareProcessor/share")
class ShareProcessorImpl : IShareProcessor {

    private var mContext: Context?=null

    override fun shareClick(activity: Activity?, bundle: Bundle?, fromId: String) {
        if (bundle == null) {
            YoliLog.warn(TAG, "shareClick: bundle is null, return")
            return
        }
        // An exception thrown in this block, including one from the platform share calls, is
        // caught and logged by onFailure and never reaches the caller.
        runCatching {
            val playbackInfo =
                bundle.getParcelable<RemotePlaybackInfo>("playbackInfo")
            if (playbackInfo == null) {
                YoliLog.warn(TAG, "shareClick: playbackInfo is null, return")
                // runCatching is inline, so this return exits shareClick itself, skipping both the
                // share and the failure handler.
                return
            }
            // getInt returns 0 when the key is absent, so a bundle without shareType falls through
            // to the system text share in share.
            val shareType = bundle.getInt("shareType")
            YoliLog.info(TAG, "shareClick: start, shareType = $shareType")
            share(activity, shareType, playbackInfo, fromId)
        }.onFailure {
            YoliLog.error(TAG, "shareClick error: ${it.localizedMessage}")
        }
    }

    /**
     * Copies the playback fields onto a new UnifiedVideoArticleEntity tagged as small video or
     * video. A null publisher name, image URL or doc id becomes an empty string, and images always
     * holds exactly one entry, which may be empty.
     */
    private fun remotePlaybackInfoToDrareVanContentEntity(
        playbackInfo: RemotePlaybackInfo,
        fromId: String
    ): DrareVanContentEntity {
        // 判断短视频还是视频
        val type =
            if (playbackInfo.isSmallVideo) StyleServerType.SMALL_VIDEO.type else StyleServerType.VIDEO.type
        val videoArticleBean = VideoArticleBean()
        val videoArticleEntity = UnifiedVideoArticleEntity(videoArticleBean, fromId, type)
        videoArticleEntity.videoArticle.sourceName = playbackInfo.publishName ?: ""
        videoArticleEntity.videoArticle.url = playbackInfo.url
        videoArticleEntity.videoArticle.title = playbackInfo.title
        videoArticleEntity.videoArticle.images = mutableListOf<String>().apply {
            add(playbackInfo.imageUrl ?: "")
        }
        videoArticleEntity.publisherInfo.name = playbackInfo.publishName ?: ""
        videoArticleEntity.videoArticle.source = playbackInfo.source
        videoArticleEntity.articleId = playbackInfo.docId ?: ""
        videoArticleEntity.videoArticle.video.image = playbackInfo.imageUrl
        return videoArticleEntity
    }

    private fun share(
        activity: Activity?,
        shareType: Int,
        playbackInfo: RemotePlaybackInfo,
        fromId: String
    ) {
        // Checked before the entity is built, so a null activity skips the conversion entirely.
        if (activity == null) {
            YoliLog.warn(TAG, "share: activity is null ,return")
            return
        }
        val videoArticleEntity = remotePlaybackInfoToDrareVanContentEntity(playbackInfo, fromId)
        when (shareType) {
            0 -> SystemBarUtils.shareText(
                activity,
                videoArticleEntity.title,
                videoArticleEntity.targetUrl2
            )
            1 -> SharePlatformUtils.ShareQQ(
                activity,
                videoArticleEntity,
                fromId,
                fromId
            )
            2 -> SharePlatformUtils.ShareQQZone(
                activity,
                videoArticleEntity,
                fromId,
                fromId
            )
            3 -> SharePlatformUtils.ShareWeChatFriend(
                videoArticleEntity,
                fromId,
                activity
            )
            4 -> SharePlatformUtils.ShareWechatFriendCircle(
                videoArticleEntity,
                fromId,
                activity
            )
            5 -> SharePlatformUtils.ShareWeibo(
                videoArticleEntity,
                activity,
                fromId
            )
            6 -> {
                // An empty target URL falls back to DEFAULT_COPY_LINK_URL, so the clipboard never
                // receives an empty link.
                var targetUrl = videoArticleEntity.targetUrl2
                if (TextUtils.isEmpty(targetUrl)) {
                    targetUrl = DEFAULT_COPY_LINK_URL
                }
                SystemBarUtils.copyToClipboard(
                    activity,
                    targetUrl,
                    R.string.commoninterface_content_link_copied
                )
            }
            else -> YoliLog.warn(TAG, "share: shareType is not match, shareType = $shareType")
        }
    }

    /**
     * Only stores the context. The share path takes its context from the activity argument
     * instead.
     */
    override fun init(context: Context?) {
        mContext = context
    }

    companion object {
        private const val TAG = "ShareProcessorImpl"
        const val DEFAULT_COPY_LINK_URL = "https://www.sharehost.example/"
    }
}
