/*
 * Routes clicks on feed entries to their screens: banners run the chosen sowing item's action,
 * small-video styles open the detail feed, video articles open the feed video player, sowing items
 * route by picType, and ads go to the common ad click handler. Public entry points funnel into
 * private helpers, which rebuild the SourcePageInfo before calling services looked up through
 * ServiceRouter. The object keeps no fields of its own.
 */
package com.heytap.yoli.datalist.videolist.utils

import com.heytap.yoli.datalist.R

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import app.norrelia.AdEntityConverter
import app.common3.isSmallVideo
import app.navigation.H5Navigator
import app.service.ServiceRouter
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.network.operator.SowingItemOperator
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.getRealPlayUrl
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.IVideoDetailFeedService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ActivityUtils

object FeedClickHelper {

    /**
     * Hands one item of a banner entity to SowingItemOperator.go2Action, together with a map
     * describing where the click came from.
     */
    private fun openSowingBanner(
        activity: Activity,
        pageInfo: SourcePageInfo?,
        sowingItem: UnifiedSowingBannerEntity,
        sowingIndex: Int
    ) {
        // getOrNull turns a bad index into a silent no-op: with three items, an index of 3 or -1
        // yields null, and the method returns before building any extras.
        val sowingItem = sowingItem.getSowingItems().getOrNull(sowingIndex) ?: return
        // When pageInfo is null, tab_id falls back to an empty string and source_pageinfo is left
        // out entirely, so the map holds either two or three entries.
        val extraMap = HashMap<String, Any>().apply {
            put("tab_id", pageInfo?.sPageDetail ?: "")
            put("source", "ListBanner")
            pageInfo?.let { put("source_pageinfo", it) }
        }
        SowingItemOperator.go2Action(activity, sowingItem, extraMap)
    }

    /**
     * Shared path into the detail feed for onFeedItemClick and openDetailFeed. It rewrites the
     * page info and fills in a missing channel, and passes every other argument through unchanged.
     */
    private fun jumpToDetailFeed(
        activity: Activity,
        channel: Channel?,
        videoInfo: DrareVanContentEntity,
        detailList: ArrayList<out DrareVanContentEntity>?,
        detailFeedExtras: HashMap<String, String>?,
        playingPosition: Int,
        playTime: Long,
        canPullMore: Int,
        operatingMode: OperatingMode,
        businessMode: ListBusinessMode,
        isAutoPlay: Boolean,
        isMuted: Boolean,
        type: ComeFromType,
        sourcePageInfo: SourcePageInfo,
        detailFeedScene: String,
        bundle: HashMap<String, String>?
    ) {
        val newPageInfo = SourcePageInfo.from(sourcePageInfo, "2004", "2004", false)
        // A null channel becomes a new Channel whose channelId and type are both "video", so the
        // service never receives a null channel.
        val channelNotNull = channel ?: Channel().apply {
            channelId = "video"
            this.type = "video"
        }
        ServiceRouter.getService(IVideoDetailFeedService::class.java)
            .jumpToDetailFeedActivity(
                activity,
                channelNotNull,
                videoInfo,
                detailList,
                detailFeedExtras,
                playingPosition,
                playTime,
                canPullMore,
                operatingMode,
                businessMode,
                isAutoPlay,
                isMuted,
                type,
                newPageInfo,
                detailFeedScene,
                bundle
            )
    }

    /**
     * Opens a video article in the feed video player after two guards that run in order. An
     * article with no playable URL therefore shows the data error toast even when the device is
     * offline.
     */
    fun openVideoArticle(
        context: Context,
        pageInfo: SourcePageInfo,
        videoInfo: UnifiedVideoArticleEntity,
        type: ComeFromType,
        playingPosition: Int,
        isAutoPlay: Boolean,
        canPullMore: Int,
        lastVolume: Boolean,
        playTime: Long,
        linePosInTab: Int,
        tabPos: Int
    ) {
        // TextUtils.isEmpty treats a null URL and an empty URL the same way.
        if (TextUtils.isEmpty(videoInfo.getRealPlayUrl(1))) {
            ToastEx.makeText(
                context,
                R.string.detail_video_data_error
            ).show()
            return
        }
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(
                context,
                R.string.detail_network_error
            ).show()
            return
        }
        val newPageInfo = SourcePageInfo.from(pageInfo, "6001", "6001", false)
        // Toasts need only a Context, but showFeedVideo needs an Activity. With any other context
        // the guards still run and may toast, yet nothing opens.
        val activity = context as? Activity
        if (activity != null) {
            ServiceRouter.getService(IAppService::class.java).showFeedVideo(
                activity,
                videoInfo,
                type,
                playingPosition,
                isAutoPlay,
                canPullMore,
                lastVolume,
                playTime,
                newPageInfo,
                linePosInTab,
                tabPos
            )
        }
    }

    /**
     * Dispatches one feed entry by its kind. Banners are tested before the pageInfo guard, so they
     * open even when pageInfo is null. Every other kind is dropped when pageInfo is null. A
     * context that is not an Activity makes the banner and small-video branches do nothing.
     */
    fun onFeedItemClick(
        context: Context,
        pageInfo: SourcePageInfo?,
        feedItem: DrareVanContentEntity,
        type: ComeFromType,
        playingPosition: Int,
        isAutoPlay: Boolean,
        canPullMore: Int,
        lastVolume: Boolean,
        playTime: Long,
        sowingLinePosInTab: Int,
        linePosInTab: Int,
        tabPos: Int
    ) {
        val isSowingItem = feedItem is UnifiedSowingBannerEntity
        if (isSowingItem) {
            val activity = context as? Activity
            if (activity != null) {
                openSowingBanner(
                    activity,
                    pageInfo,
                    feedItem as UnifiedSowingBannerEntity,
                    sowingLinePosInTab
                )
            }
            return
        }

        val guardForPageInfo = pageInfo ?: return

        // The style check comes before the type check, so a video article with a small-video style
        // goes to the detail feed rather than to openVideoArticle. An entry that matches neither
        // branch is ignored.
        if (isSmallVideo(feedItem.styleType)) {
            val activity = context as? Activity
            if (activity != null) {
                // Most caller arguments are replaced here: playTime is 0, auto-play and mute are
                // off, the come-from type is forced to the list type and the scene is "0". Only
                // playingPosition and canPullMore are passed through.
                jumpToDetailFeed(
                    activity,
                    null,
                    feedItem,
                    null,
                    null,
                    playingPosition,
                    0L,
                    canPullMore,
                    OperatingMode.DEFAULT,
                    ListBusinessMode.DEFAULT,
                    false,
                    false,
                    ComeFromType.COME_FROM_TYPE_LIST,
                    guardForPageInfo,
                    "0",
                    null
                )
            }
        } else if (feedItem is UnifiedVideoArticleEntity) {
            openVideoArticle(
                context,
                pageInfo,
                feedItem,
                type,
                playingPosition,
                isAutoPlay,
                canPullMore,
                lastVolume,
                playTime,
                linePosInTab,
                tabPos
            )
        }
    }

    /**
     * A banner always takes the banner branch of onFeedItemClick, so only context, pageInfo,
     * videoInfo and sowingLinePosInTab affect what happens. The other arguments are never read on
     * that path.
     */
    fun onSowingBannerClick(
        context: Context,
        pageInfo: SourcePageInfo?,
        videoInfo: UnifiedSowingBannerEntity,
        type: ComeFromType,
        sowingLinePosInTab: Int,
        linePosInTab: Int,
        tabPos: Int
    ) {
        onFeedItemClick(
            context, pageInfo, videoInfo, type, 0,
            false, 0, false, 0L, sowingLinePosInTab, linePosInTab, tabPos
        )
    }

    fun onSowingItemClick(context: Activity, item: SowingItem) {
        // Returns before any routing whenever ActivityUtils.isClickTooFast() reports true.
        if (ActivityUtils.isClickTooFast()) return
        // picType is matched exactly. Any other value, null included, falls through to
        // startActivityByUrl with picValue.
        when {
            item.picType == "deeplink" -> {
                JumpHelper.jump(item.picValue, context)
            }

            item.picType == "url" -> {
                H5Navigator.openDetail(
                    context,
                    item.picValue,
                    null,
                    "search_start_banner",
                    true,
                    false
                )
            }

            else -> {
                ServiceRouter.getService(IAppService::class.java)
                    .startActivityByUrl(context, item.picValue, true, false)
            }
        }
    }

    fun onAdItemClick(
        context: Context?,
        adItem: DrareVanContentEntity?,
        position: Int,
        scene: String?,
        processSpData: String?
    ) {
        // The ad click is forwarded only when context, adItem and scene are all non-null.
        // Otherwise nothing happens and the click counter is left untouched.
        if (adItem != null && context != null) {
            scene?.let {
                // The click counter is incremented inside the argument list, so it advances once
                // per forwarded click. A null processSpData is sent as an empty string.
                val adEntity = AdEntityConverter.toAdEntityWithSourcePageInfo(
                    adItem,
                    position,
                    false,
                    processSpData ?: "",
                    "",
                    AdStatCountObject.getAdClickCounter().increment(),
                    null
                )
                AdHelper.onCommonAreaClicked(
                    0,
                    context,
                    adEntity,
                    null,
                    scene, null, null
                )
            }
        }
    }

    /**
     * Public form of jumpToDetailFeed for callers that supply every detail-feed setting
     * themselves. The extra bundle is always null.
     */
    fun openDetailFeed(
        from: Activity,
        channel: Channel?,
        videoInfo: DrareVanContentEntity,
        detailList: ArrayList<out DrareVanContentEntity>?,
        detailFeedExtras: HashMap<String, String>?,
        playingPosition: Int,
        playTime: Long,
        canPullMore: Int,
        operatingMode: OperatingMode,
        businessMode: ListBusinessMode,
        isAutoPlay: Boolean,
        isMuted: Boolean,
        type: ComeFromType,
        pageInfo: SourcePageInfo,
        detailFeedScene: String
    ) {
        jumpToDetailFeed(
            from,
            channel,
            videoInfo,
            detailList,
            detailFeedExtras,
            playingPosition,
            playTime,
            canPullMore,
            operatingMode,
            businessMode,
            isAutoPlay,
            isMuted,
            type,
            pageInfo,
            detailFeedScene,
            null
        )

    }
}
