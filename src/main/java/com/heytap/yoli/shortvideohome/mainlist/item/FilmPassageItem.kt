/*
 * Binds a feed card that pairs a short video with the long-video title it comes from, and routes
 * each tap on the card to a detail page. onBindViewHolder stores the item on the holder, fills the
 * text and cover views, attaches touch scaling and wires four click targets. Each target calls
 * jumpToDetail with its own jump type and click area. jumpToDetail checks the network, then either
 * opens the immersive detail feed or opens a deep link with a statistics report. Both paths end by
 * marking the player's stop mode as a click.
 */
package com.heytap.yoli.shortvideohome.mainlist.item

import adapteritem.InflatedView
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.video.convert.VideoEntityMapper
import com.heytap.browser.player.ui.PlayerView
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.business.VideoImmerseConfigManager
import com.heytap.mid_kit.common.stat_impl.reportFilmCardClick
import com.heytap.mid_kit.common.utils.FilmDeeplinkHelper
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper
import com.heytap.yoli.shortvideohome.R
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabFilmPassageItemBinding
import com.heytap.yoli.shortvideohome.mainlist.view.FilmPassagePlayerView
import feeds.stat.FeedsStatisticsHelper

/**
 * Card item whose holder type is fixed to the nested ViewHolder, so every bind callback receives
 * that type.
 */
class FilmPassageItem : AbsFilmPassageItem<FilmPassageItem.ViewHolder>() {

    companion object {
        private const val TAG50 = "FilmPassageItem"
    }


    /**
     * Holder that keeps the bound entity and exposes the card's player placeholder to the base
     * class.
     */
    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedLongVideoEntity, ViewHolder>
    ) : AbsFilmPassageItem.ViewHolder(root,adapter) {
        /**
         * Set on each successful bind; after opening the detail feed it is compared with the
         * current playback to decide whether progress is saved.
         */
        override var videoInfo: UnifiedLongVideoEntity? = null
        override val playerView: FilmPassagePlayerView
            get() = filmBinding.playerPlaceholder

        /**
         * Casts the base binding to this card's layout binding, which matches the binding that
         * inflate wraps.
         */
        val filmBinding: YoliMaintabFilmPassageItemBinding
            get() = binding as YoliMaintabFilmPassageItemBinding

    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java

    /**
     * The attachToRoot flag is false, so the parent list attaches the view itself and the inflated
     * root is not added to the parent twice.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        return InflatedView(
            YoliMaintabFilmPassageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Copies display fields from the long-video entity straight into the views, with no fallback
     * for missing values, and then reapplies touch scaling.
     */
    private fun bindViews(binding: YoliMaintabFilmPassageItemBinding, item: UnifiedLongVideoEntity) {
        val longVideoEntity = item.longVideo
        val shortVideoTitle = longVideoEntity.videoTitle
        val filmIcon = longVideoEntity.horizontalIcon
        val filmTitle = longVideoEntity.title
        val recommendInfo = longVideoEntity.recommendInfo
        val btnText = longVideoEntity.btnText

        binding.videoTitle.text = shortVideoTitle
        binding.filmCover.setImageUrl(filmIcon)
        binding.filmTitle.text = filmTitle
        binding.subTitle.text = recommendInfo
        binding.watchButton.text = btnText

        applyViewScale(binding)
    }

    /**
     * The base bind runs first. If no item exists at the position, the holder keeps its previous
     * videoInfo, views and listeners.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getInfo(position)
        if (item == null) {
            return
        }
        holder.videoInfo = item

        val filmBinding = holder.filmBinding
        bindViews(filmBinding, item)
        bindClickListeners(holder, filmBinding, item, position)
    }

    /**
     * 绑定视图点击事件：
     * 1. 点击播放器占位区域（上半部分）：按视频跳转类型跳转，clickArea 为 0
     * 2. 点击视频标题：按视频跳转类型跳转，clickArea 为 0
     * 3. 点击剧集内容区域（filmInfoContainer）：按剧卡跳转类型跳转，clickArea 为 1
     * 4. 点击看点按钮：按剧卡跳转类型跳转，clickArea 为 2
     */
    private fun bindClickListeners(
        holder: ViewHolder,
        binding: YoliMaintabFilmPassageItemBinding,
        item: UnifiedLongVideoEntity,
        position: Int
    ) {
        // The video jump type is derived here, but the immersive path never reads it; it is passed
        // on only for logging and the deep-link path.
        val longVideoEntity = item.longVideo
        // 视频跳转类型：sourceVideoType 为 0 时取 1，否则取 2
        val videoDetailJumpType = if (longVideoEntity.videos.sourceVideoType == 0) {
            1
        } else {
            2
        }
        val filmCardJumpType = longVideoEntity.jumpType

        // 1. 点击播放器占位区域（上半部分）：跳转视频详情
        binding.playerPlaceholder.clickWithTrigger {
            jumpToDetail(holder, item, videoDetailJumpType, 0, position)
        }
        // 2. 点击视频标题：跳转视频详情
        binding.videoTitle.clickWithTrigger {
            jumpToDetail(holder, item, videoDetailJumpType, 0, position)
        }
        // 3. 点击剧集内容区域（filmInfoContainer）：跳转剧详情
        binding.filmInfoContainer.clickWithTrigger {
            jumpToDetail(holder, item, filmCardJumpType, 1, position)
        }
        // 4. 点击看点按钮：跳转剧详情
        binding.watchButton.clickWithTrigger {
            jumpToDetail(holder, item, filmCardJumpType, 2, position)
        }
    }

    /**
     * 统一的跳转方法：沉浸开关开启且非按钮点击时打开详情流，否则通过 FilmDeeplinkHelper 构建深链并跳转
     * 跳转前检查网络连接，未连接则提示用户
     * deepLink 逻辑：优先使用下发的 deepLink，若 deepLink 为空或 Videos.source 不是 youkumobile 则重新生成
     */
    private fun jumpToDetail(
        holder: ViewHolder,
        item: UnifiedLongVideoEntity,
        jumpType: Int,
        clickArea: Int,
        position: Int
    ) {
        // 网络检查：未连接时弹出提示
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.yoli_main_tab_network_toast, Toast.LENGTH_SHORT).show()
            return
        }
        // The debug log prints the fields that decide which navigation path is taken.
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG50, "jumpToDetail: title= ${item.longVideo.title}, source= ${item.longVideo.videos.source}, deepLink= ${item.longVideo.deepLink}")
        }
        // The immersive path reports the card click up front, before it knows whether it will open
        // a deep link or the detail feed.
        if (VideoImmerseConfigManager.isLongVideoImmerseEnabled() && clickArea !=2) {
            reportFilmCardClick(
                item,
                false,
                false,
                null,
                position,
                itemContext.getSourcePageInfo(),
            )
            // A deep link is used as-is only when it has text and the video source equals the
            // fixed source string. Otherwise the detail feed opens and no deep link is generated.
            val shouldUseDeepLink =
                item.longVideo.deepLink.hasText() && item.longVideo.videos.source == "youkumobile"
            if (shouldUseDeepLink) {
                JumpHelper.openDeeplink(item.longVideo.deepLink,itemContext.context)
            } else {
                // The detail feed is opened under a fixed channel id, source and type, rather than
                // the feed the card came from.
                val channel = Channel().apply {
                    channelId = "youli_highlights"
                    source = "youli"
                    type = "video"
                }
                // A null source page info ends the method here. The click has already been
                // reported, and the stop mode is never set.
                val sourcePageInfo = itemContext.getSourcePageInfo() ?: return
                // The context is cast to Activity with no check, so this path needs the item
                // context to be an Activity.
                FeedClickHelper.openDetailFeed(
                    itemContext.context as Activity,
                    channel,
                    item,
                    null,
                    null,
                    0,
                    0,
                    0,
                    OperatingMode.DEFAULT,
                    ListBusinessMode.DEFAULT,
                    false,
                    false,
                    ComeFromType.COME_FROM_TYPE_LIST,
                    sourcePageInfo,
                    "1"
                )
                // Progress is saved only when the globally current playback matches this card's
                // stored video. This lets the detail feed resume from the same point.
                if (PlayerStrategyUtils.isCurrentVideo(PlayControlPanel.current(), holder.videoInfo)) {
                    holder.savePlayProgress()
                }
            }
        } else {
            // 优先使用下发的 deepLink；若为空或 Videos.source 不是 youkumobile 则重新生成
            val deeplink = if (!item.longVideo.deepLink.hasText() || item.longVideo.videos.source != "youkumobile") {
                FilmDeeplinkHelper.getFilmDeeplink(item, jumpType, clickArea)
            } else {
                item.longVideo.deepLink
            }
            JumpHelper.openDeeplink(deeplink,itemContext.context)
            YoliLog.info(TAG50, "FilmPassageCard jump path is %s, jumpType is %s, clickArea is %s", deeplink, jumpType, clickArea)
            // Statistics fields such as strategy id, transparent data and publisher are read from
            // a short-video entity mapped from a clone of the item.
            val shortVideo = VideoEntityMapper.applyLongVideo(item.clone())
            FeedsStatisticsHelper.fillCommonStatistics(
                null,
                "short_carry_long",
                null,
                null,
                null,
                position,
                "watch_positive",
                "shortVideo",
                shortVideo.strategyId,
                null,
                shortVideo.reportInfo.transparent,
                shortVideo.publisherInfo?.id,
                shortVideo.publisherInfo?.name
            )
                .mergeExtras(
                    mutableMapOf<String, String?>(
                        "buttonText" to shortVideo.longVideo?.btnText,
                        "requestId" to shortVideo.reportInfo?.requestId.let {
                            // A null or empty request id is reported as "-1", so the key always
                            // carries a value.
                            if (it.isNullOrEmpty()) "-1" else it
                        }
                    )
                )
                .report()
        }
        // Reached after either branch, unless an early return occurred. It tells the player
        // tracker that playback stopped because of a click.
        PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.CLICK)

    }

    /**
     * Applies touch scale feedback to the clickable views of the card.
     */
    private fun applyViewScale(currentBinding: YoliMaintabFilmPassageItemBinding) {

        StViewScaleUtils.attachScaleTouchListenerToView(
            currentBinding.rootContainer,
            currentBinding.videoTitle
        )
        StViewScaleUtils.attachScaleTouchListenerToView(
            currentBinding.rootContainer,
            currentBinding.filmInfoContainer
        )
        StViewScaleUtils.attachScaleTouchListenerToView(
            currentBinding.rootContainer,            currentBinding.playerPlaceholder
        )
        StViewScaleUtils.attachScaleTouchListeners(
            currentBinding.watchButton,

        )
    }

}
