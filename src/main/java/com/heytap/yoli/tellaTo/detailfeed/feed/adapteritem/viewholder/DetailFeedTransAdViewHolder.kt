/*
 * Shows a transparent SDK ad as one item of a vertical detail feed, using a CaImmerseAdView found
 * inside the item. On each bind, onBindView builds a stat map and attaches it to the ad, and packs
 * the entity's ids and fields into a CaVideoTransAdInfo before binding it to the view. It then
 * sets the stat reporter, installs the play-state listener and syncs picture-in-picture state. It
 * starts playback right away only for entities marked fromItemReplace. The host's play, pause,
 * resume, replay and stop calls pass straight to the ad view. The ad's mute state follows
 * PlayerManager for the current panel's mute scene, and global mute overrides it.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.adapteritem.viewholder

import com.heytap.yoli.tellaTo.R
import android.view.ViewGroup
import android.widget.Toast

import app.AppContextHolder
import app.detail.action.CommentClickListener
import app.common3.BuildFlags
import app.log4.YoliLog
import app.detail.intercept.playerViewListener
import app.service.ServiceRouter

import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.api.AdPlayController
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
import com.heytap.yoli.commoninterface.shortvideo.utils.caAdViewRender
import com.heytap.yoli.commoninterface.shortvideo.utils.pageId
import com.heytap.yoli.component.extendskt.showDebugInfo
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedPlayableItem

import player.api.PlayerContainer

import adapteritem.InflatedView
import adapteritem.ScrollListener

class DetailFeedTransAdViewHolder(
    rootView: InflatedView,
    adapter: AbsMultiItemTypeAdapter<UnifiedAdTransparentEntity, DetailFeedTransAdViewHolder>
) :
    AbsDetailFeedPlayableItem.AbsDetailFeedPlayableViewHolder<UnifiedAdTransparentEntity>(
        rootView,
        adapter
    ), CommentClickListener, ScrollListener {
    companion object {
        private val logTag = DetailFeedTransAdViewHolder::class.simpleName
    }

    /**
     * Lazy, so the lookup runs on first use, once itemView has been inflated.
     */
    private val transAdView: CaImmerseAdView by lazy {
        itemView.findViewById(R.id.ca_immerse_ad_view)
    }

    private var playbackSessionListener: VerticalFeedsPlayerView.DetailPlayerViewListener? = null

    private val tellaToReporterController by lazy {
        ServiceRouter.getService(TellaToReporterController::class.java)
    }

    /**
     * May be null, and every use below goes through a safe call, so a missing controller skips
     * those actions.
     */
    private val adPlayController: AdPlayController? by lazy {
        transAdView.getAdPlayController()
    }

    /**
     * The host listener is refreshed on every bind. The ad listener is set only when the
     * controller reports canPlay, and otherwise any listener set earlier stays on the view.
     */
    private fun initPlayListener() {
        playbackSessionListener = this.itemContext.playerViewListener
        if (adPlayController?.canPlay() ?: false) {
            transAdView.videoPlayStateListener = (object : ICaVideoPlayStateListener() {
                // Applies the current mute state as soon as the ad video is set up, so the ad
                // starts in step with the feed.
                override fun onVideoSetUp() {
                    adPlayController?.mute(adMuteFlag)
                }

                override fun onVideoPlay() {
                    playbackSessionListener?.onStartPlay()
                }

                // Passes mute toggles made inside the ad to PlayerManager under the current
                // panel's scene, so later feed videos use the same setting.
                override fun onVideoMute(muteFlag: Boolean) {
                    PlayerStrategyUtils.getMuteScene(PlayControlPanel.currentPanelType).let {
                        PlayerManager.getInstance().setMute(it, muteFlag)
                    }
                }

                // When autoplay to the next item is allowed, stops the ad and reports the session
                // complete so the host can move on. Otherwise the ad is left as it is.
                override fun onVideoEnd() {
                    if (canAutoPlayNext) {
                        transAdView.stop()
                        playbackSessionListener?.onPlaybackSessionComplete()
                    }
                }
            })
        }
    }

    /**
     * Only items marked fromItemReplace start playing at bind time. Any other item waits for the
     * host to call play.
     */
    private fun tryPlayAdView(item: UnifiedAdTransparentEntity) {
        YoliLog.d(logTag, "$bindingAdapterPosition tryPlayAdView->${item.fromItemReplace}")
        if (item.fromItemReplace) {
            play()
        }
    }

    override fun invalidPipModeView(isInPictureInPictureMode: Boolean) {
        super.invalidPipModeView(isInPictureInPictureMode)
        YoliLog.d(logTag, "invalidPipModeView, isInPictureInPictureMode:$isInPictureInPictureMode")
    }

    /**
     * Checks picture-in-picture mode again on attach, because the mode can change while the item
     * is off screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        invalidPipModeView(
            ServiceRouter.getService(IPipManagerService::class.java)
                .isInPipMode()
        )
    }

    override fun play() {
        if (BuildFlags.IS_DEBUG) {
            YoliLog.d(
                logTag ?: "",
                "$bindingAdapterPosition play ${hashCode()}, articleId2:${videoInfo.articleId}," +
                        "${videoInfo.uniqueAd?.adUid}"
            )
        }
        transAdView.play()
    }

    override fun onBindView(videoInfo: UnifiedAdTransparentEntity, position: Int) {
        val ad = videoInfo.uniqueAd
        // Without uniqueAd nothing is bound, so a reused holder keeps the previous ad's view and
        // listeners.
        if (ad == null) {
            YoliLog.d(logTag, "$position no uniqueAd return $videoInfo")
            return
        }
        // The stat map is built from the article id, the ad, the position, the page id and fixed
        // labels. The request ids added below become empty strings when they are null.
        val adJson = AdStatUtil.buildStatTransparentMap(
            videoInfo.articleId,
            ad,
            "immersivePage",
            position,
            "2001",
            position.toString(),
            itemContext.pageId,
            0
        ).apply {
            put("parevtid", videoInfo.adReqId ?: "")
            put("requestId", videoInfo.reportInfo.requestId ?: "")
            put("adMode", videoInfo.adModeValue)
        }
        // The map is set on the ad before bindView, so the view's reports for this ad carry these
        // fields.
        ad.setTransparent(adJson)
        // Slot, ecpm and module id come from sdkAd. The ad id, renderer and request ids are set
        // after construction.
        val adSource = CaVideoTransAdInfo(
            videoInfo.adClickPosId,
            videoInfo.sdkAd.pos,
            videoInfo.sdkAd.ecpm,
            videoInfo.sdkAd.adModuleId,
            videoInfo.redPacketInfo,
            videoInfo.uniqueAd
        ).apply {
            this.adId = videoInfo.sdkAd.id
            this.adRender = itemContext.caAdViewRender
            this.adReqId = videoInfo.adReqId
            this.requestID = videoInfo.reportInfo.requestId
        }
        transAdView.bindView(
            adSource,
            YoliAdStatInfo(),
            null
        )
        transAdView.statReportListener = (
            tellaToReporterController.createStatReportListener(
                this.itemContext
            )
        )
        // Listener and picture-in-picture state are set up again on every bind, because holders
        // are reused across items.
        initPlayListener()
        invalidPipModeView(
            ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()
        )
        if (BuildFlags.IS_DEBUG) {
            if (itemView is ViewGroup) {
                (itemView as ViewGroup).showDebugInfo(
                    String.format("adType=sdk,\nposition=$position,\nadUid=${ad.adUid}")
                )
            }
        }
        // Called last, so any playback starts only after the binding, reporter and listener are
        // all in place.
        tryPlayAdView(videoInfo)
    }

    /**
     * Looked up inside the ad view on every access rather than cached.
     */
    override val playerView: PlayerContainer
        get() = transAdView.findViewById(R.id.container)

    /**
     * Shows a toast only. Both flags are ignored and the player is left untouched.
     */
    override fun onCommentClick(isResumePlayer: Boolean, isResetPlayer: Boolean) {
        ToastEx.makeText(
            AppContextHolder.getInstance().getContext(),
            R.string.ellatia_comment_for_reward_text_vertical,
            Toast.LENGTH_SHORT
        )
            .show()
    }

    override fun pause(isReleasePlayer: Boolean) {
        transAdView.pause()
    }

    /**
     * Both replay and resume just call play on the ad view.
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

    // Forced to mute when both global flags are set, otherwise the current panel's mute state
    private val adMuteFlag
        get() = PlayerStrategyUtils.getMuteScene(PlayControlPanel.currentPanelType).let {
            PlayerManager.getInstance().isMute(it)
        }.let {
            // Example: the panel scene is unmuted, but global mute is enabled and on, so the
            // result is true. If global mute is enabled but off, the panel's value is used.
            if (PlayerManager.getInstance().isGlobalMuteEnabled() && PlayerManager.getInstance().isGlobalMute()) {
                return@let true
            }
            return@let it
        }
}
