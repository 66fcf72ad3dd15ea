package com.heytap.common.ad.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliVideoAdInfo
import com.heytap.common.ad.cavideo.ICaVideoPlayStateListener
import com.heytap.common.ad.playerview.YoliVideoChannelAdPlayerView
import com.heytap.common.ad.utils.isFocusPlayablePlaying
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.component.utils.VisibilityUtils
import player.api.Playable

/**
 * The video ad card of the long-video channel list (style 100, as the big image card). The ad's
 * video plays on the ad player in a channel ad player view, with the first picture as its cover
 * and the bean's mute state; when it ends the complete view shows, and when a countdown is asked
 * for (single-row ads) the card reports the countdown's end as the big image card does.
 */
@SuppressLint("ViewConstructor")
class YoliLongVideoAdView(context: Context, style: Int) : YoliHeytapAdView<YoliVideoAdInfo>(context, style) {

    companion object {
        /** The business the ad video plays under; its mute key in the channel switch as well. */
        const val BUSINESS_ID = "VideoAds"
    }

    // Set in onCreateView, which runs from the base constructor: lateinit, so no initializer
    // resets them afterwards.
    private lateinit var containerView: FrameLayout
    private lateinit var playerView: YoliVideoChannelAdPlayerView

    private var adPlayable: Playable? = null
    private var needCountDown = false
    private var completeShown = false

    /** The ad video as the player sees it: the ad's id and video url. */
    private class AdVideoPlayable(private val info: YoliVideoAdInfo) : Playable {
        override fun getId(): String = info.adId
        override fun getPlayUrl(): String = info.videoUrl
        override fun getPlayerId(): String = BUSINESS_ID
        override fun getType(): String = BUSINESS_ID
    }

    override fun onCreateView(context: Context, style: Int) {
        containerView = FrameLayout(context)
        playerView = YoliVideoChannelAdPlayerView(context)
        containerView.addView(playerView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(containerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        playerView.setPlayerListener(object : YoliVideoChannelAdPlayerView.IAdPlayerListener {
            override fun onPlay() {
                hideComplete()
            }

            override fun onStop() {}
            override fun onPause() {}

            override fun onComplete() {
                adInfo?.lastPlayPosition = 0L
                showComplete()
            }

            override fun onPositionUpdate(position: Long) {
                adInfo?.lastPlayPosition = position
            }

            override fun onRenderStart() {}
            override fun onError(what: Int, extra: String?, obj: Any?) {}
            override fun onPrepare(playable: Playable?, message: String?) {}
            override fun detachPlayer() {}
        })
    }

    override fun getAdClickViews(): ArrayList<View>? = arrayListOf(containerView)

    override fun getAdCloseViews(): ArrayList<View>? = null

    override fun getFeedbackView(): View? = null

    override fun getDownloadView(): BrowserInstallProgressCustom? = null

    override fun getAppInfoView(): AppInfoTextView? = null

    override fun getSingleAppInfoView(): SingleLineAppInfoView? = null

    override fun getContainerView(): ViewGroup? = containerView

    override fun onBindView(adInfo: YoliVideoAdInfo, statInfo: YoliAdStatInfo, immerseColorCfg: YoliAdImmerseColorCfg?) {
        this.adInfo = adInfo
        val playable = AdVideoPlayable(adInfo)
        adPlayable = playable
        playerView.setPlayable(playable)
        adInfo.picUrls?.firstOrNull()?.let { playerView.setVideoCover(it.matUrl) }
        playerView.setMuteViewIcon(adInfo.isMuteState)
        hideComplete()
    }

    override fun onUnBindView() {
        stop()
        adInfo = null
        adPlayable = null
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        playerView.setLifecycleOwner(owner)
    }

    fun setVideoPlayStateListener(listener: ICaVideoPlayStateListener?) {
        playerView.setVideoPlayStateListener(listener)
    }

    fun setNeedCountDown(needCountDown: Boolean) {
        this.needCountDown = needCountDown
    }

    fun setBeanMute(mute: Boolean) {
        adInfo?.isMuteState = mute
        playerView.setMuteViewIcon(mute)
    }

    fun getPlayable(): Playable? = adPlayable

    fun type(): String = BUSINESS_ID

    /** A card can play once it is bound to an ad that has a video. */
    fun isValid(): Boolean = !adInfo?.videoUrl.isNullOrEmpty()

    fun isShowCompleteView(): Boolean = completeShown

    fun isPlaying(): Boolean = isFocusPlayablePlaying(PlayControlPanel.getAdPanel().playerManager, adPlayable)

    fun getVisibleAreaPercent(): Int = VisibilityUtils.computeVisibleAreaPercent(playerView)

    fun shouldAutoStart(): Boolean = VisibilityUtils.isMostlyVisible(playerView)

    fun shouldAutoStop(): Boolean = VisibilityUtils.isMostlyHidden(playerView)

    /** Plays the ad video from where it stopped, muted as the bean says. */
    fun play() {
        val info = adInfo ?: return
        val playable = adPlayable ?: return
        if (!isValid()) return
        hideComplete()
        val panel = PlayControlPanel.getAdPanel()
        panel.play(BUSINESS_ID, playable, info.lastPlayPosition, playerView)
        panel.playerManager.setVolumeFor(BUSINESS_ID, if (info.isMuteState) 0f else 1f)
    }

    fun stop() {
        val playable = adPlayable ?: return
        PlayControlPanel.getAdPanel().stop(playable)
    }

    fun cancelCountDown() {
        playerView.getCompleteView()?.cancelCountDown()
    }

    fun onRecycle() {
        cancelCountDown()
        stop()
        hideComplete()
    }

    private fun showComplete() {
        completeShown = true
        playerView.showCompleteView(needCountDown)
        if (needCountDown) {
            playerView.getCompleteView()?.setCountDownFinishListener(object : YoliLongVideoAdCompleteView.CountDownFinishListener {
                override fun onCountDownFinish() {
                    handleCountDownFinish()
                }
            })
        }
    }

    private fun hideComplete() {
        completeShown = false
        playerView.hideCenterPlaceView()
    }
}
