/*
 * Displays a transparent ad entry in the detail feed as a view holder around a CaImmerseAdView,
 * and routes the page's playback calls (play, pause, resume, replay, stop) to that view.
 * onBindView builds the ad's stat map, packs the entity into a CaVideoTransAdInfo, binds the view,
 * installs the playback listener and may start playback at once. Mute state is shared with
 * PlayerManager in both directions: the ad reads it at setup and writes the user's toggle back.
 * The page listener hears when the ad starts and when an auto-advance finishes it.
 */
package com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.heytap.common.ad.api.AdPlayController
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.ICaVideoPlayStateListener
import com.heytap.common.ad.cavideo.view.CaImmerseAdView
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.utils.toast.ToastEx
import com.heytap.player.PlayerManager
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToReporterController
import com.heytap.yoli.commoninterface.shortvideo.utils.getCaAdViewRender
import com.heytap.yoli.commoninterface.shortvideo.utils.getPageId
import com.heytap.yoli.component.extendskt.showDebugInfo
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedPlayableItem
import com.heytap.yoli.plugin.detailfeed.common.listener.ICommentClickListener
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.detailFeedPlayerViewListener
import app.log4.YoliLog
import app.common3.BuildFlags
import app.service.ServiceRouter
import app.AppContextHolder
import player.api.PlayerContainer
import adapteritem.InflatedView
import adapteritem.ScrollListener

class DetailFeedTransAdViewHolder(root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedAdTransparentEntity, DetailFeedTransAdViewHolder>) :
        AbsDetailFeedPlayableItem.AbsDetailFeedPlayableViewHolder<UnifiedAdTransparentEntity>(root, adapter),
        ICommentClickListener, ScrollListener {

    /**
     * Re-read from the item context on every bind in initPlayListener; it tells the page that the
     * ad started playing and that its session ended.
     */
    private var pagePlayerViewListener: VerticalFeedsPlayerView.DetailPlayerViewListener? = null

    /**
     * itemView is fixed for the holder's life, so the lookup runs once and is cached.
     */
    private val transAdView: CaImmerseAdView by lazy {
        itemView.findViewById<CaImmerseAdView>(R.id.immerse_ad_cav)
    }

    private val tellaToReporterController by lazy {
        ServiceRouter.getService(TellaToReporterController::class.java)
    }

    /**
     * May be null, so every use goes through a safe call.
     */
    private val adPlayController: AdPlayController? by lazy {
        transAdView.getAdPlayController()
    }

    // A forced global mute overrides the mute state stored for the current panel type
    private val adMuteFlag: Boolean
        get() {
            val isMuted = PlayerManager.getInstance().isMute(
                com.heytap.player.strategynew.PlayerStrategyUtils.toMuteScene(
                    PlayControlPanel.currentPanelType
                )
            )
            // For example, with global mute enabled and on, this returns true even when the
            // panel's scene is unmuted; in every other case the scene's stored value wins.
            return if (PlayerManager.getInstance().isGlobalMuteEnabled() && PlayerManager.getInstance().isGlobalMute()) true else isMuted
        }

    /**
     * If the controller is null or canPlay() is not true, no listener is set in this call.
     */
    private fun initPlayListener() {
        pagePlayerViewListener = itemContext.detailFeedPlayerViewListener
        if (adPlayController?.canPlay() == true) {
            transAdView.videoPlayStateListener = object : ICaVideoPlayStateListener() {
                override fun onVideoSetUp() {
                    // Applies the feed's current mute state when the ad video is set up, so the ad
                    // starts as loud or as quiet as the surrounding feed.
                    adPlayController?.mute(adMuteFlag)
                }

                override fun onVideoPlay() {
                    pagePlayerViewListener?.onStartPlay()
                }

                override fun onVideoMute(isMute: Boolean) {
                    // Writes the user's mute toggle back into the current panel's scene, so later
                    // feed videos keep the same state.
                    PlayerManager.getInstance().setMute(
                        com.heytap.player.strategynew.PlayerStrategyUtils.toMuteScene(
                            PlayControlPanel.currentPanelType
                        ),
                        isMute
                    )
                }

                override fun onVideoEnd() {
                    // Only when auto-advance is allowed: stop the ad first, then tell the page the
                    // session is complete; otherwise the ad just stays at its end.
                    if (canAutoPlayNext) {
                        transAdView.stop()
                        pagePlayerViewListener?.onPlaybackSessionComplete()
                    }
                }

            }
        }
    }

    private fun tryPlayAdView(videoInfo: UnifiedAdTransparentEntity) {
        YoliLog.debug(TAG, "$bindingAdapterPosition tryPlayAdView->${videoInfo.fromItemReplace}")
        // Starts at once only when fromItemReplace is set; otherwise playback waits for a later
        // play() call.
        if (videoInfo.fromItemReplace) {
            play()
        }
    }

    override fun invalidPipModeView(inPipMode: Boolean) {
        super.invalidPipModeView(inPipMode)
        YoliLog.debug(TAG, "invalidPipModeView, isInPictureInPictureMode:$inPipMode")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // PiP mode may have changed while the view was detached, so the layout is re-synced on
        // every attach.
        invalidPipModeView(ServiceRouter.getService(IPipManagerService::class.java).isInPipMode())
    }

    override fun play() {
        // simpleName is nullable, so an empty tag is used in that case.
        val tag = TAG ?: ""
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                tag,
                "$bindingAdapterPosition play ${this.hashCode()}, articleId:${videoInfo.articleId},${videoInfo.uniqueAd?.adUid}"
            )
        }
        transAdView.play()
    }

    override fun onBindView(videoInfo: UnifiedAdTransparentEntity, position: Int) {
        val uniqueAd = videoInfo.uniqueAd
        // Without uniqueAd the holder returns early: no stat map, binding or listener is set for
        // this item.
        if (uniqueAd == null) {
            YoliLog.debug(TAG, "$position no uniqueAd return $videoInfo")
            return
        }

        // The stat scene is "immersivePage" and the position is passed both as an Int and as a
        // String; the map then gets the request ids, with an empty-string fallback, and the ad
        // mode.
        val transparentMap = AdStatUtil.buildStatTransparentMap(
            videoInfo.articleId, uniqueAd, "immersivePage", position,
            "2001", position.toString(), itemContext.getPageId(), 0
        )
        transparentMap.put("parevtid", videoInfo.adReqId ?: "")
        transparentMap.put("requestId", videoInfo.reportInfo.requestId ?: "")
        transparentMap.put("adMode", videoInfo.adModeValue)
        // Set before bindView so that reports sent during binding already carry these fields.
        uniqueAd.setTransparent(transparentMap)

        val caVideoInfo = CaVideoTransAdInfo(
            videoInfo.adClickPosId,
            videoInfo.sdkAd.pos,
            videoInfo.sdkAd.ecpm,
            videoInfo.sdkAd.adModuleId,
            videoInfo.redPacketInfo,
            videoInfo.uniqueAd
        )
        caVideoInfo.adId = videoInfo.sdkAd.id
        caVideoInfo.adRender = itemContext.getCaAdViewRender()
        caVideoInfo.adReqId = videoInfo.adReqId
        caVideoInfo.requestID = videoInfo.reportInfo.requestId

        transAdView.bindView(caVideoInfo, YoliAdStatInfo(), null)
        transAdView.statReportListener = tellaToReporterController.createStatReportListener(itemContext)

        // Runs after bindView, so its canPlay check sees the controller after this binding.
        initPlayListener()
        invalidPipModeView(ServiceRouter.getService(IPipManagerService::class.java).isInPipMode())
        if (BuildFlags.isDebug) {
            // Debug overlay with the ad's position and uid
            val itemView = itemView
            if (itemView is ViewGroup) {
                itemView.showDebugInfo(String.format("adType=sdk,\nposition=$position,\nadUid=${uniqueAd.adUid}"))
            }
        }

        // Comes last so that view, listener and PiP layout are ready before any immediate
        // playback.
        tryPlayAdView(videoInfo)
    }

    /**
     * The cast throws if the container view is not a PlayerContainer.
     */
    override val playerView: PlayerContainer
        get() = transAdView.findViewById<View>(R.id.container) as PlayerContainer

    /**
     * Comments are not available on this ad, so every click only shows a short toast, whatever the
     * flags are.
     */
    override fun onCommentClick(isPrimary: Boolean, isReply: Boolean) {
        ToastEx.makeText(
            AppContextHolder.getInstance().getContext(),
            R.string.video_comment_unavailable,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onWindowTypeChange() {
        // Several supertypes declare this method, so the ICommentClickListener version is named
        // explicitly.
        super<ICommentClickListener>.onWindowTypeChange()
    }

    override fun pause(fromPip: Boolean) {
        // fromPip is ignored; the ad pauses the same way in every case.
        transAdView.pause()
    }

    /**
     * No seek or restart here; replay just calls play on the ad view, like resume does.
     */
    override fun replay() {
        transAdView.play()
    }

    override fun resume() {
        transAdView.play()
    }

    override fun stop() {
        transAdView.stop()
    }

    companion object {
        private val TAG = DetailFeedTransAdViewHolder::class.simpleName
    }
}
