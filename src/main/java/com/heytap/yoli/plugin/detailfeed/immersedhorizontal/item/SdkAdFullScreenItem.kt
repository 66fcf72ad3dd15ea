/*
 * Shows SDK-served ads as full-screen items in the horizontal feed. `inflate` creates a
 * `CaAdFeedsListView`. `onBindViewHolder` adds stat fields to the ad and builds a
 * `CaVideoTransAdInfo` whose render callbacks finish the activity, post a delete event or move to
 * the next item. For ads that can play, it also adds a `PlayerListener2` to the shared player pool
 * that pauses the ad when other playback auto-starts, and keeps it on the `ViewHolder` so
 * rebinding, recycling and lifecycle destruction can remove it. `startPlay` and `stopPlay` drive
 * the view through `AdPlayController`, muted per `getAdMuteFlag`.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.item

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.common.ad.api.AdPlayController
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.CaAdActionInteractionListener
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.cavideo.ICaVideoPlayStateListener
import com.heytap.common.ad.cavideo.view.AbsCaAdView
import com.heytap.common.ad.cavideo.view.CaAdFeedsListView
import com.heytap.common.ad.cavideo.view.CaImmerseAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.config.business.AdStyleConfigManager
import com.heytap.player.PlayerManager2
import com.heytap.player.strategynew.getBusinessId
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.getCaAdTag
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.ixtavio.feed.api.ad.UniqueAd
import app.log2.ObjectFormatter
import app.log4.YoliLog
import app.common3.BuildFlags
import app.service.ServiceRouter
import adapteritem.InflatedView
import player.api.PlayerListener2

class SdkAdFullScreenItem :
    BaseFullscreenItem<UnifiedAdTransparentEntity, SdkAdFullScreenItem.ViewHolder>() {

    companion object {

        /**
         * Passed as the location argument of `buildStatTransparentMap` for every bound ad.
         */
        private const val adLocation = "horizontalLandscapeFeed"

        const val TAG = "SdkAdFullScreenItem"
    }

    class ViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedAdTransparentEntity, ViewHolder>
    ) : AbsMultiItemTypeAdapter.ViewHolder(root, adapter), DefaultLifecycleObserver {

        /**
         * Listener this holder last added to the shared player pool; null until a playable ad is
         * bound. `onDestroy`, rebinds and recycling remove it from the pool.
         */
        var playerListener: PlayerListener2? = null
        init {
            // Observing the item context's lifecycle lets `onPause` pause the ad and `onDestroy`
            // drop the pool listener even when the holder is never recycled.
            adapter.itemContext.lifecycleOwner.lifecycle.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            playerListener?.let {
                PlayControlPanel.getInstance().getPlayerPool().removePlayerListener(it)
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // Does nothing when the root view is not an `AdPlayController`.
            getController()?.pause()
        }

        private fun getController(): AdPlayController? {
            val rootView = root.getView() as? AdPlayController
            return rootView
        }

        //是否摇一摇状态
        fun isShakeAdvertise(): Boolean {
            // Returns false when `itemView` is not a `CaAdFeedsListView`.
            return (itemView as? CaAdFeedsListView)?.isShakeAd() ?: false
        }

    }

    /**
     * Starts from the continuous-mute switch for the current business id and forces true when
     * autoplay is enabled and the ringer is audible. Example: switch off, autoplay on, ringer
     * audible gives true; switch off, autoplay off gives false.
     */
    fun getAdMuteFlag(): Boolean {
        val isContinuousMuted = PlayerManager2.getInstance().isSwitchOn(getBusinessId(PlayControlPanel.getInstance()))
        var isMuted = isContinuousMuted
        val isAutoPlay = PlayerManager2.getInstance().isEnabled()
        val isAudioFocused = PlayerManager2.getInstance().isRingerAudible()
        if (isAutoPlay && isAudioFocused) {
            isMuted = true
        }
        return isMuted
    }

    private fun getCaAdViewRender(listener: CaAdActionInteractionListener): CaAdViewRender {
        return CaAdViewRender(listener, itemContext.getCaAdTag(), 1000)
    }

    /**
     * Also detaches the outer interaction listener when the root is a `CaImmerseAdView`.
     */
    private fun removePlayerListener(holder: ViewHolder) {
        holder.playerListener?.let {
            PlayControlPanel.getInstance().getPlayerPool().removePlayerListener(it)
        }
        (holder.root.getView() as? CaImmerseAdView)?.outInteractionListener = null
    }

    private fun smoothToNext(holder: ViewHolder) {
        // Stops the ad with FINISH before scrolling on, so its playback ends as the item leaves.
        stopPlay(holder, StopMode.FINISH)
        smoothToNext()
    }

    override fun inflate(parent: ViewGroup): InflatedView {
        // Falls back to building the view directly when `YoliAdManager.get()` or `createAdView`
        // yields null.
        val caFeedsListView = (YoliAdManager.get()?.createAdView(
            parent.context,
            CaAdFeedsListView::class.java, 12
        ) as CaAdFeedsListView?) ?: CaAdFeedsListView(parent.context, 12)
        caFeedsListView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return InflatedView(caFeedsListView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val caFeedsListView = holder.root.getView()

        // Positions with no entity leave the view as it was.
        val info = getInfo(position) ?: return
        if (caFeedsListView is CaAdFeedsListView) {
            //上报透传字段映射
            val uniqueAd = info.uniqueAd ?: throw IllegalStateException()
            val articleId = info.articleId
            // The position as text, e.g. position 3 gives "3".
            val featureId = position.toString()

            // An empty `fromId` is replaced by the source page id, or "2008" when there is none.
            val fromId = info.fromId.ifEmpty {
                itemContext.getSourcePageInfo()?.pageID ?: "2008"
            }

            // Null request ids become empty strings; the finished map is then set on `uniqueAd`.
            val transInfo = AdStatUtil.buildStatTransparentMap(articleId, uniqueAd, adLocation, position, "2001", featureId, fromId, 0)
            transInfo["parevtid"] = info.adReqId ?: ""
            transInfo["requestId"] = info.reportInfo.requestId ?: ""
            transInfo["adMode"] = info.getAdModeValue()
            uniqueAd.setTransparent(transInfo)

            val caAdInfo = CaVideoTransAdInfo(
                info.sdkAd.adPosId,
                info.sdkAd.pos,
                info.sdkAd.ecpm,
                info.sdkAd.adModuleId,
                info.redPacketInfo,
                info.uniqueAd
            )

            caAdInfo.adId = info.sdkAd.id
            // The callbacks capture this bind's holder and info.
            caAdInfo.adRender = getCaAdViewRender(object : CaAdActionInteractionListener() {
                override fun onBackClick(view: View?, uniqueAd: UniqueAd?) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "onBackClick")
                    }
                    finishActivity()
                }

                override fun onAdClose(view: View, uniqueAd: UniqueAd, adPos: Int, realAdPosId: String?, trans: Map<String, String>?) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "onAdClose")
                    }
                    // Stops playback, then posts a `DeleteInfo` on "delete_ad_item" keyed by SDK
                    // ad id, the entity's raw `fromId` (not the fallback above), pos id and ad
                    // uid.
                    stopPlay(holder, StopMode.OTHERS)
                    LiveDataBus.get()
                        .with("delete_ad_item", DeleteInfo::class.java)
                        .postValue(
                            DeleteInfo(
                                info.sdkAd.id,
                                info.fromId,
                                uniqueAd.posId,
                                uniqueAd.adUid
                            )
                        )
                }

                override fun onCountDownEnd(view: View?, uniqueAd: UniqueAd?) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "onCountDownEnd")
                    }
                    // A finished countdown advances the feed by itself.
                    smoothToNext(holder)
                }

            })

            caAdInfo.adReqId = info.adReqId
            caAdInfo.requestID = info.reportInfo.requestId

            if (caFeedsListView is CaAdFeedsListView) {
                // Style settings are set before `bindView` on each bind.
                caFeedsListView.enhanceShowTime = AdStyleConfigManager.getEnhancedShowTime()
                caFeedsListView.enableAnim = AdStyleConfigManager.isEnhancedAdStyle()
                caFeedsListView.bindView(caAdInfo, YoliAdStatInfo(), null)
            }
            (caFeedsListView as? AbsCaAdView<*>)?.apply {
                val adPlayController = this.getAdPlayController()
                // Video-mode ads are playable only if the controller can play; all other ads count
                // as playable.
                if (info.uniqueAd?.isVideoMode == true) {
                    info.isPlayable = adPlayController.canPlay()
                } else {
                    info.isPlayable = true
                }
                // Only playable controllers get the state listener and pool listener; otherwise
                // both are cleared below.
                if (adPlayController.canPlay()) {
                    videoPlayStateListener = object : ICaVideoPlayStateListener() {
                        override fun onVideoPlay() {
                            // When the ad starts, feed playback is paused without release, mute is
                            // reapplied, and PiP is notified if active.
                            PlayControlPanel.getInstance().pause(false)
                            adPlayController.mute(getAdMuteFlag())
                            val caller = ServiceRouter.of(IPipManagerService::class.java)
                            if (caller.isInPipMode()) {
                                caller.onPipStart()
                            }
                        }

                        override fun onVideoEnd() {
                        }

                        override fun onVideoSetUp() {
                            // Mute is reapplied at setup as well as at play.
                            adPlayController.mute(getAdMuteFlag())
                        }

                        override fun onVideoMute(mute: Boolean) {
                            // A mute toggle on the ad is written back to the business switch that
                            // `getAdMuteFlag` reads on the next play.
                            PlayerManager2.getInstance().setBusEnabled(getBusinessId(PlayControlPanel.getInstance()), mute)
                        }

                    }
                    mute(getAdMuteFlag())
                    // Drops any listener from an earlier bind of this holder before adding a new
                    // one.
                    removePlayerListener(holder)
                    val playerListener = object : PlayerListener2 {
                        override fun onPlay(playable: String?, isAutoPlay: Boolean, isPlaying: Boolean) {
                            // The ad pauses only for auto-play events reporting `isPlaying` false;
                            // manual plays and `isPlaying` true are ignored.
                            if (!isAutoPlay) {
                                return
                            }
                            if (isPlaying) {
                                return
                            }
                            adPlayController.pause()
                            if (BuildFlags.isDebug) {
                                YoliLog.debug(
                                    TAG,
                                    "other video start play stop ad video ${ObjectFormatter.describe(holder.playerListener)}  viewHolder is ${ObjectFormatter.describe(holder)}  title is ${info.uniqueAd?.title} "
                                )
                            }
                        }
                    }
                    PlayControlPanel.getInstance().getPlayerPool().addPlayerListener(playerListener)
                    // Kept so `removePlayerListener` and `onDestroy` can remove it from the pool.
                    holder.playerListener = playerListener
                } else {
                    // A non-playable ad gets no state callbacks and no pool listener.
                    videoPlayStateListener = null
                    removePlayerListener(holder)
                }
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        YoliLog.debug(TAG,"onViewRecycled: ")
        // On recycle, the listener is dropped first, then the ad is stopped with LEAVE.
        removePlayerListener(holder)
        stopPlay(holder,StopMode.LEAVE)
    }


    override fun startPlay(holder: ViewHolder, playMode: PlayMode) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG,"startPlay: playMode=$playMode")
        }
        (holder.root.getView() as? AdPlayController)?.apply {
            // Mute is recomputed on every start, so switch changes made since binding apply.
            mute(getAdMuteFlag())
            play()
        }
    }

    override fun stopPlay(holder: ViewHolder, stopMode: StopMode) {
        // Every stop mode stops the ad the same way; the mode only appears in the debug log.
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG,"stopPlay: stopMode=$stopMode")
        }
        (holder.root.getView() as? AdPlayController)?.stop()
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> {
        return ViewHolder::class.java

    }

}
