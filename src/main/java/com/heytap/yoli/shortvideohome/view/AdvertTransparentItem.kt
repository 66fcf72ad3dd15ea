/*
 * Binds a feed list item that shows a pass-through ad inside a CaAdFeedsListView and makes it take
 * part in the list's autoplay. Binding fills the ad's stat map and render info. When the ad's
 * controller can play, it also hooks video state callbacks and a listener on the shared
 * PlayControlPanel player, so the ad and the main player pause each other. The list calls
 * shouldAutoStart, shouldAutoStop, startPlay and stopPlay. The isShowComplete flag keeps startPlay
 * from restarting an ad that finished. Player listeners are released on rebind, on recycle and
 * when the host lifecycle is destroyed.
 */
package com.heytap.yoli.shortvideohome.view

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log2.ObjectFormatter
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.common.ad.api.AdPlayController
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.ICaVideoPlayStateListener
import com.heytap.common.ad.cavideo.view.CaAdFeedsListView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.config.business.AbTestConfigManager
import com.heytap.config.business.AdStyleConfigManager
import com.heytap.mid_kit.common.bean.AutoPlaySetting
import com.heytap.player.PlayerManager2
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.shortvideo.utils.getCaAdViewRender
import com.heytap.yoli.commoninterface.shortvideo.utils.getHeaderHeight
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.datalist.videolist.adapter.AbstractVideoListAdapter
import com.heytap.yoli.datalist.videolist.adapter.VideoListPlayingItemFocusManager
import com.heytap.yoli.datalist.videolist.item.AbsPlayableItem
import com.heytap.yoli.datalist.videolist.item.AbsVideoViewItem
import com.heytap.yoli.datalist.videolist.ui.AbsPlayableLinearListFragment
import com.ixtavio.feed.api.ad.UniqueAd
import adapteritem.InflatedView
import player.api.PlayerListener2

/**
 * 透传广告 item
 *
 * @param adType 广告类型
 * @param adLocation 广告场景
 */
class AdvertTransparentItem(
    private var adType: Int, private val adLocation: String
) : AbsPlayableItem<UnifiedAdTransparentEntity, AdvertTransparentItem.ViewHolder>() {

    companion object {
        const val TAG = "AdvertTransparentItem"
    }

    /**
     * Held on the item rather than on the holder. It becomes true only when an ad video ends while
     * auto-advance is off. It is reset on bind, on play and when another video auto-starts, and
     * while it is true startPlay returns at once.
     */
    private var isShowComplete: Boolean = false

    /**
     * 广告是否静音
     */
    private fun getAdMuteFlag(): Boolean {
        // Starts from whether the switch is on for the panel's current player key, then forces
        // true when the manager is enabled and the ringer reports audible. The same flag is
        // applied on setup, on play, on bind and in startPlay.
        var isMuted = PlayerManager2.getInstance().isSwitchOn(PlayerStrategyUtils.getPlayerKey(PlayControlPanel.getInstance()))
        if (PlayerManager2.getInstance().isEnabled() && PlayerManager2.getInstance().isRingerAudible()) {
            isMuted = true
        }
        return isMuted
    }

    /**
     * 是否允许自动播放下一个短视频
     */
    private fun getCanAutoPlayNext(): Boolean {
        // List pages read the auto_next_play setting and other pages read the type setting.
        // startPlay uses the result to decide whether the ad view counts down to the next item.
        return if (isInListPage()) {
            AutoPlaySetting.getInstance().canPlay("auto_next_play")
        } else {
            AutoPlaySetting.getInstance().canPlay("type")
        }
    }

    /**
     * 是否在列表页
     * @return true:是，false：否
     */
    private fun isInListPage(): Boolean {
        val fragment = itemContext.fragment
        // Fragments that are not an AbsPlayableLinearListFragment count as list pages.
        return if (fragment is AbsPlayableLinearListFragment<*>) {
            fragment.isListPage()
        } else {
            true
        }
    }

    /**
     * Unregisters this holder's player listener from the shared player and clears the ad view's
     * interaction listener. It is called before a new listener is attached on bind, so a rebound
     * holder does not keep the earlier listener registered next to the new one.
     */
    private fun releaseViewListeners(holder: ViewHolder) {
        holder.playerListener?.let { PlayControlPanel.getInstance().getPlayer().removePlayerListener(it) }

        val view = holder.root.getView()
        if (view is CaAdFeedsListView) {
            view.outInteractionListener = null
        }
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        val itemView = YoliAdManager.get()
            .createAdView(parent.context, CaAdFeedsListView::class.java, adType)
        // If the ad manager returns no view, a blank View is wrapped instead, and onBindViewHolder
        // then does nothing for that holder.
        return InflatedView(itemView ?: View(
            parent.context
        )).also {
            YoliLog.debug(TAG, "inflate view itemView:$itemView  viewAbstract :$it")
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = getInfo(position) ?: return
        val view = holder.root.getView()
        if (view is CaAdFeedsListView) {
            // Rebinding clears the finished state, so a reused holder can play again.
            isShowComplete = false
            // A transparent ad without a uniqueAd aborts binding with an exception.
            val uniqueAd = info.uniqueAd ?: throw IllegalStateException()
            // When fromId is empty, the source id falls back to the source page id, and to the
            // literal "2008" when that is missing too. The position is passed both as a number and
            // as text.
            uniqueAd.setTransparent(AdStatUtil.buildStatTransparentMap(
                info.articleId,
                uniqueAd,
                adLocation,
                position,
                "2001",
                position.toString(),
                if (info.fromId.isEmpty()) getSourcePageInfo(itemContext)?.pageID
                    ?: "2008" else info.fromId,
                0
            ).apply {
                // Null ids are stored as empty strings, so these keys are always present.
                put("parevtid", info.adReqId ?: "")
                put("requestId", info.reportInfo.requestId ?: "")
                put("adMode", info.adModeValue)
            })

            val caVideoTransAdInfo = CaVideoTransAdInfo(
                info.sdkAd.adPosId,
                info.sdkAd.pos,
                info.sdkAd.ecpm,
                info.sdkAd.adModuleId,
                info.redPacketInfo,
                info.uniqueAd
            )
            caVideoTransAdInfo.adId = info.sdkAd.id
            caVideoTransAdInfo.adRender = getCaAdViewRender(itemContext)
            caVideoTransAdInfo.adReqId = info.adReqId
            caVideoTransAdInfo.requestID = info.reportInfo.requestId

            view.enhanceShowTime = AdStyleConfigManager.getEnhancedShowTime()
            view.enableAnim = AdStyleConfigManager.isEnhancedAdStyle()
            view.bindView(caVideoTransAdInfo, YoliAdStatInfo(), null)
            val controller = view.getAdPlayController()
            // Video-mode ads are playable only when the controller can play; all other ads count
            // as playable.
            if (info.uniqueAd?.isVideoMode == true) {
                info.isPlayable = controller.canPlay()
            } else {
                info.isPlayable = true
            }
            // Only a controller that can play gets callbacks and a player listener. Otherwise both
            // are cleared, so callbacks from an earlier binding cannot act on this view.
            if (controller.canPlay()) {
                view.videoPlayStateListener = (object : ICaVideoPlayStateListener() {
                    override fun onVideoSetUp() {
                        controller.mute(getAdMuteFlag())
                    }

                    override fun onVideoPlay() {
                        isShowComplete = false
                        // 停止上一个播放的视频
                        stopOtherPlaying(holder.absoluteAdapterPosition)

                        // Pauses the main player so only the ad plays and reapplies mute. It then
                        // notifies picture-in-picture if that mode is active and moves the focus
                        // manager's playing position to this item.
                        PlayControlPanel.getInstance().pause(false)
                        controller.mute(getAdMuteFlag())
                        val pipMgrService = ServiceRouter.getService(
                            IPipManagerService::class.java
                        )
                        if (pipMgrService.isInPipMode()) {
                            pipMgrService.onPipStart()
                        }
                        getPlayingItemFocusManager().onSeekTo(holder.absoluteAdapterPosition)
                    }

                    override fun onVideoEnd() {
                        // The horizontal feed detail page checks the type setting and other
                        // locations check auto_next_play. With auto-advance on, the ad stops and
                        // the entity is posted on the list-page event so the list moves on.
                        // Otherwise isShowComplete stops startPlay from replaying it.
                        val canAutoPlayNext =
                            if (adLocation == "shortvideo_horizontalFeed_detailPage") {
                                AutoPlaySetting.getInstance().canPlay("type")
                            } else {
                                AutoPlaySetting.getInstance()
                                    .canPlay("auto_next_play")
                            }
                        YoliLog.debug(TAG, "onVideoEnd: canAutoPlayNext=$canAutoPlayNext")
                        if (canAutoPlayNext) {
                            stopPlay(holder, StopMode.FINISH)
                            LiveDataBus.get().with(
                                "event_list_page_auto_play_next",
                                UnifiedAdTransparentEntity::class.java
                            ).postValue(info)
                        } else {
                            isShowComplete = true
                        }
                    }

                    override fun onVideoMute(isMute: Boolean) {
                        // Mirrors the ad's mute toggle into the player manager for the current
                        // player key.
                        PlayerManager2.getInstance()
                            .setBusEnabled(PlayerStrategyUtils.getPlayerKey(PlayControlPanel.getInstance()), isMute)
                    }

                })
                view.mute(getAdMuteFlag())

                // Drops any listener from a previous binding before a new one is registered on the
                // shared player.
                releaseViewListeners(holder)
                val playerListener = object : PlayerListener2 {
                    fun onOtherVideoStart(
                        videoId: String?,
                        isStartAutoPlay: Boolean,
                        isManual: Boolean
                    ) {
                        // Only an automatic, non-manual start of another video pauses the ad; a
                        // manual start leaves it running.
                        if (isStartAutoPlay && !isManual) {
                            // 其他视频开始播放时暂停广告视频
                            isShowComplete = false
                            controller.pause()
                            YoliLog.debug(
                                TAG,
                                "other video start play stop ad video ${ObjectFormatter.describe(holder.playerListener)}  viewHolder is ${
                                    ObjectFormatter.describe(
                                        holder
                                    )
                                }  title is ${info.uniqueAd?.title} "
                            )
                        }
                    }

                    // Every play event from the shared player is routed to onOtherVideoStart.
                    override fun onPlay(id: String?, isStartAutoPlay: Boolean, isManual: Boolean) {
                        onOtherVideoStart(id, isStartAutoPlay, isManual)
                    }
                }
                PlayControlPanel.getInstance().getPlayer().addPlayerListener(playerListener)
                holder.playerListener = playerListener
            } else {
                view.videoPlayStateListener = null
                releaseViewListeners(holder)
            }
        }

    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // A recycled holder is left with no listener on the shared player and with its ad stopped.
        releaseViewListeners(holder)
        stopPlay(holder, StopMode.LEAVE)
    }

    override fun shouldAutoStart(holder: ViewHolder, autoPlay: Boolean): Boolean {
        val view = holder.root.getView()
        // Returns false when the view has no visible rect. Playback starts only if the visible top
        // is at or below the header and the visible height reaches the style-rate share of the
        // view. Example: a height of 600 and a rate of 0.5 give a trigger of 300, so a rect with
        // top 200, header 150 and visible height 320 starts playback.
        val currentVisibleRect = getViewVisibleRect(view) ?: return false
        val headerHeight = getHeaderHeight(itemContext)
        val triggerHeight = view.height * AbTestConfigManager.getStyleRate(true)
        return currentVisibleRect.top - headerHeight >= 0 &&
                currentVisibleRect.height() >= triggerHeight
    }

    override fun shouldAutoStop(holder: ViewHolder): Boolean {
        val view = holder.root.getView()
        val currentVisibleRect = getViewVisibleRect(view) ?: return false
        val headerHeight = getHeaderHeight(itemContext)
        val triggerHeight = view.height * AbTestConfigManager.getBaseRate()
        // With a header present, an item whose top reaches into the header stops once at most the
        // base-rate share of it is visible below the header. Otherwise it stops when it sits below
        // the header with a visible height at or under that share. Example: height 600 and rate
        // 0.3 give a trigger of 180, so top 100, bottom 250 and header 120 give 130 <= 180 and it
        // stops.
        return if (headerHeight > 0 && currentVisibleRect.top <= headerHeight && (currentVisibleRect.bottom - headerHeight) <= triggerHeight) {
            true
        } else {
            currentVisibleRect.top > headerHeight && currentVisibleRect.height() <= triggerHeight
        }
    }

    override fun startPlay(holder: ViewHolder, playMode: PlayMode) {
        YoliLog.debug(TAG, "startPlay: playMode=$playMode, isShowComplete=$isShowComplete")
        // A video that ended without auto-advance is not restarted until isShowComplete is reset.
        if (isShowComplete) return
        val view = holder.root.getView()
        if (view is CaAdFeedsListView) {
            view.needCountTime = getCanAutoPlayNext()//是否需要倒计时自动切换到下一个
        }
        if (view is AdPlayController) {
            view.mute(getAdMuteFlag())
            view.play()
        }
    }

    /**
     * 停止其他播放的视频
     */
    fun stopOtherPlaying(position: Int) {
        val playingPosition = getPlayingItemFocusManager().playingPosition
        // There is nothing to stop when the focused item is this position.
        if (playingPosition == position) return
        // The playing item's type decides how it is stopped. Another transparent ad is stopped
        // through its holder with OTHERS mode if it is still bound, a regular video item is reset
        // to idle, and other types are left alone.
        val adapterItem = adapter.adapterItemFactory.getAdapterItem(adapter.getItemViewType(playingPosition))
        if (adapterItem is AdvertTransparentItem) {
            val viewHolder = adapter.findViewHolderByPosition(playingPosition) as ViewHolder?
            if(viewHolder != null){
                adapterItem.stopPlay(viewHolder, StopMode.OTHERS)
            }
        } else if (adapterItem is AbsVideoViewItem) {
            adapterItem.resetPlayerViewToIdleState(playingPosition)
        }
    }

    override fun stopPlay(holder: ViewHolder, stopMode: StopMode) {
        YoliLog.debug(TAG, "stopPlay   stopMode=   $stopMode")
        val view = holder.root.getView()
        if (view is AdPlayController) {
            view.stop()
        }
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java
    }

    class ViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedAdTransparentEntity, ViewHolder>) :
        AbsMultiItemTypeAdapter.ViewHolder(root, adapter), DefaultLifecycleObserver {

        init {
            // Each holder observes the host lifecycle, so it can pause its ad on pause and remove
            // its player listener on destroy.
            adapter.itemContext.lifecycleOwner.lifecycle.addObserver(this)
        }

        var playerListener: PlayerListener2? = null

        val isShakeAdvertise: Boolean
            get() {
                val itemView = itemView as? CaAdFeedsListView
                // False when the item view is not a CaAdFeedsListView.
                return itemView?.isShakeAd() ?: false
            }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            playerListener?.let { PlayControlPanel.getInstance().getPlayer().removePlayerListener(it) }
        }

        override fun onPause(owner: LifecycleOwner) {
            super<DefaultLifecycleObserver>.onPause(owner)

            val view = root.getView()
            if (view is AdPlayController) {
                view.pause()
            }
        }
    }

    fun getPlayingItemFocusManager(): VideoListPlayingItemFocusManager {
        // Requires the adapter to be an AbstractVideoListAdapter; with any other adapter this cast
        // throws.
        return (adapter as AbstractVideoListAdapter<*>).playingItemFocusManager
    }
}
