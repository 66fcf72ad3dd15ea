/*
 * Provides the shared actions for play-page list items: following or unfollowing a publisher,
 * opening the share dialog, and opening the publisher profile. Following goes through a
 * FollowViewModel that is created lazily from the item context's ViewModelStoreOwner; its result
 * is observed on the item's lifecycle owner. Opening the profile runs a chain of guards, reports a
 * click statistic, marks the player's stop mode, routes to the profile page and then reports a
 * publisher-click event. Subclasses rely on itemContext supplying the context, host, lifecycle
 * owner, fragment manager and ViewModelStoreOwner these calls need.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.widget.Toast
import app.AppContextHolder
import app.feed.entity.categoryName
import adapteritem.InflatedView
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.json.JsonUnified
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.business.SpecialDeviceConfigManager
import com.heytap.mid_kit.common.network.viewmodel.FollowViewModel
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.video.unified.biz.entity.switchRelationType
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.videoshare.TransmitDialogs
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import feeds.stat.FeedsStatisticsHelper
import track.JsonUtils
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.Lazy
import kotlin.lazy

/**
 * 播放页面列表共用 ViewHolder
 */
abstract class ShortVideoPlayViewHolder constructor(
    itemView: InflatedView, adapter: AbsMultiItemTypeAdapter<out DrareVanContentEntity, ShortVideoPlayHolderBuilder.ViewHolder>,
) :
    AbsHomeStaggeredViewHolder(itemView, adapter) {

    /**
     * The view model is resolved only on the first follow call, so itemContext.viewModelStoreOwner
     * must be usable by then, not at construction.
     */
    private val followViewModelLazy: Lazy<FollowViewModel> =
        lazy { HeytapViewModelProviders.of(itemContext.viewModelStoreOwner).get(FollowViewModel::class.java) }

    private val followViewModel: FollowViewModel by followViewModelLazy

    /**
     * 关注/取消关注
     */
    fun followPublisher(
        videoInfo: DrareVanContentEntity,
        sourcePageInfo: SourcePageInfo,
    ) {
        // Other entity types are ignored silently, with no toast or callback.
        if (videoInfo !is UnifiedVideoArticleEntity) return
        // The observer is bound to the item's lifecycle owner, so the result is handled only while
        // that lifecycle is active.
        followViewModel.followOrCancelBy(videoInfo, 41, sourcePageInfo)
            .observe(itemContext.lifecycleOwner) { followActiveResult ->
                val msg = followActiveResult.message
                // Any message from the result is toasted, whether or not the request succeeded.
                if (msg != null) {
                    ToastEx.makeText(
                        AppContextHolder.getInstance().getAppContext(), msg, Toast.LENGTH_SHORT
                    ).show()
                }
                // The local relation state changes only on success, using the current relationType
                // and subscription flag, so a failed request leaves the UI state as it was.
                if (followActiveResult.success) {
                    videoInfo.switchRelationType(
                        videoInfo.relationType,
                        videoInfo.publisherInfo.hasSubscribed
                    )
                }
            }
    }

    /**
     * 以 horizontalFeed 场景调用视频分享组件
     */
    fun openHorizontalFeed(info: DrareVanContentEntity, sourcePageInfo: SourcePageInfo?) {
        // Without source page info the share dialog is never opened.
        if (null == sourcePageInfo) {
            return
        }

        TransmitDialogs.showTransmitDialog(
            itemContext.context, itemContext.host, itemContext.lifecycleOwner,
            itemContext.fragmentManager, info, 1, false, sourcePageInfo, false, "horizontalFeed", true
        )

    }


    /**
     * 跳转publisher profile
     */
    fun openPublisherProfile(
        videoInfo: UnifiedVideoArticleEntity,
        sourcePageInfo: SourcePageInfo?,
        pos: Int,
        isClickImageHead: Boolean,
    ) {
        // A position of -1 means the holder has no adapter position, so there is nothing to report
        // or open.
        if (ClickUtils.isClickTooFast() || pos == -1 || null == sourcePageInfo) {
            return
        }
        // Special devices skip profile navigation entirely.
        if (SpecialDeviceConfigManager.isSpecialDeviceEnabled()) {
            return
        }

        // When offline, the user sees a toast and nothing is reported or opened.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(
                AppContextHolder.getInstance().getAppContext(), R.string.network_not_available_toast_prompt, Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Tells the statistics which part of the header was tapped, the avatar or the nickname.
        val headType = if (isClickImageHead) {
            "head_portrait"
        } else {
            "nickname"
        }

        val articleShow = videoInfo.videoArticle

        val outSids = articleShow.outSids

        // An empty or null outSids list is reported as "-1"; otherwise the list is sent as JSON.
        val statBuilder = FeedsStatisticsHelper.fillCommonStatistics(
            null,
            "list_video_card",
            null,
            null,
            null,
            pos,
            headType,
            "media",
            if (outSids.isNullOrEmpty()) "-1" else JsonUnified.toJson(articleShow.outSids),
            videoInfo.strategyId,
            null,
            videoInfo.publisherInfo.id,
            videoInfo.publisherInfo.name,
        )
        val clickEvent = LinkedHashMap<String, String?>()
        val trackMap = LinkedHashMap<String, String>()
        // When trackParam is empty, trackMap stays empty, so classID and clipFrom below both fall
        // back to "-1". The videoTag cleanup strips brackets and quotes, e.g. ["a","b"] becomes
        // a,b.
        if (videoInfo.trackParam?.isNotEmpty() == true)
            JsonUtils.parseJsonToMap(videoInfo.trackParam, trackMap)
        // 解析 videoTag 字段
        val videoTag = trackMap["videoTag"]?.replace("[", "")?.replace("]", "")?.replace("\"", "")
        // 添加所有事件信息
        clickEvent["following"] = if (videoInfo.hasRelation()) "1" else "0"
        clickEvent["contentProvider"] = videoInfo.source
        clickEvent["classID"] = if (videoTag.isNullOrEmpty()) "-1" else videoTag // 如果 videoTag 为空，则使用 "-1"
        clickEvent["docID"] = videoInfo.articleId
        clickEvent["title"] = videoInfo.title
        clickEvent["issuedReason"] = videoInfo.issuedReason
        val clipFrom = trackMap["clipFrom"]
        clickEvent["clipFrom"] =
            if (clipFrom.isNullOrEmpty()) "-1" else clipFrom

        // 合并扩展信息并上报点击事件
        statBuilder.putExtras(clickEvent).report()

        // The stop mode is set before routing, so the tracker knows playback stopped because the
        // profile was opened.
        val playerTracker = PlayerTrackerHelper.getPlayerTracker(videoInfo)
        if (playerTracker != null) {
            playerTracker.setStopMode(StopMode.ENTER_PROFILE)
        }

        // The profile page receives both the video and the source page info as serializable
        // extras.
        ARouter.getInstance().build("/yoliUserProfile/publisher_home")
            .withSerializable("videoInfo", videoInfo)
            .withSerializable("source_pageinfo", sourcePageInfo).navigation()

        val eventMap = HashMap<String, String?>()
        eventMap["category" ] = videoInfo.categoryName
        eventMap["docID"] = videoInfo.articleId
        eventMap["mediaID"] = videoInfo.publisherInfo.id
        eventMap["mediaName"] = videoInfo.publisherInfo.name
        eventMap["following"] = if (videoInfo.hasRelation()) "1" else "0"
        // With no tracker or play state, the null result's toString() gives the text "null".
        eventMap["playTime"] = PlayerTrackerHelper.getPlayerTracker(videoInfo)?.playState?.prepareTime.toString()
        eventMap["contentProvider"] = videoInfo.publisherInfo.mediaSource
        eventMap["categoryCode"] = "10001"
        NewMainModelStatUtils.reportPublisherClick(itemContext.context, sourcePageInfo, eventMap)

    }
}
