/*
 * Decides what happens when a video reaches its end: skip the tail once, move on to the next
 * episode, or show a replay overlay over the player. State callbacks drive the flow. onPlay clears
 * blockAutoNext, and the prepared state or an error may set it again. onProgress seeks past the
 * tail through SeekOnceGuard, and completion with no ad pending (or onBackAdComplete) calls
 * tryPlayNext(true). tryPlayNext either posts a SelectEpisodeItemBean to FilmDetailViewModel or
 * falls back to showReplayView. The overlay is inflated lazily, re-laid out from the shared
 * fullScreen flag, and removed by hideReplayView on the next play, on a data reset or on replay.
 */
package com.heytap.longvideo.detail.player.plugin.playplugin

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.heytap.common.utils.ConvertUtils
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.core.FilmDetailPlayerFragment
import com.heytap.longvideo.detail.player.plugin.PlayerAdPlugin
import com.heytap.longvideo.detail.player.plugin.PlayerBackAdPlugin
import com.heytap.longvideo.detail.utils.PlayerOrientationUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.longvideo.framework.utils.HoverModeHelper
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.utils.isInMultiWindow
import app.longvideo.detail.LongVideoDataController
import app.log4.YoliLog
import app.pip2.PipModeListener
import app.webview2.PipSettings
import player.api.MediaPlayer2
import app.media3.PlayerError
import playerlistener.CollapsingToolbarListener
import playerlistener.PlayerLifecycleListener
import playerlistener.PlayerStateListener
import playerlistener.PluginErrorListener
import app.player2.StateQueryable
import plugin.PluginContext
import pluginevent.AdStatReporter
import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import app.service.ServiceRouter

/**
 * @description: 视频播放完成时候的后续处理逻辑
 */
class PlayNextVideoPlugin : AbsPlayerViewPlugin(), PlayerStateListener, CollapsingToolbarListener, PlayerLifecycleListener,
    PipModeListener, PluginErrorListener, PlayerEventCallback, PlayerPluginFeatures, AdStatReporter, StateQueryable {

    /**
     * Both view models come from the context's ViewModelStoreOwner in setContext, so they stay
     * null until then and every use goes through a safe call.
     */
    private var playModel: FilmDetailPlayModel? = null
    private var detailViewModel: FilmDetailViewModel? = null
    private var videoDetail: VideoDetailBean? = null
    private var loading = false // 加载状态
    /**
     * Created in setContext, so any callback that reaches it before setContext throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataController: LongVideoDataController
    /**
     * Reset in onPlay and set again at the prepared state or by onShowError. It stops
     * tryPlayNext(true) and the tail skip in onProgress, but a manual request (fromAutoNext false)
     * ignores it.
     */
    private var blockAutoNext = false // 为 true 时不自动播放下一集，也不跳过片尾
    /**
     * Set at state 0 and cleared by onStatePlaying at the first PLAYING callback while no ad is
     * active. This makes the per-playback reset run once per playback.
     */
    private var playing = false // 一次播放过程期间PLAYING状态首次回调记录
    private var replayView: View? = null // 重播页面
    private var fromBackAd = false
    private var stateTimeMillis = 0L
    private var fullScreen = false

    /**
     * Converted from dp to px once, when the plugin is constructed.
     */
    private val fullScreenTopMargin = ConvertUtils.dp2px(6f)
    private val normalLeftMargin = ConvertUtils.dp2px(12f)
    private val normalTopMargin = ConvertUtils.dp2px(13f)
    private val fullScreenLeftMargin = ConvertUtils.dp2px(35f)

    // 每次播放只允许执行一次seek
    private val seekGuard = SeekOnceGuard()

    /**
     * 多窗口模式且全屏时，调整重播页返回区域的边距
     */
    private val replayObserver = Observer<Boolean> { show ->
        if (!HoverModeHelper.getWindowType(getContext().activity).isInMultiWindow() || !isPlaying() || !show) {
            // The margins change only when the window is in multi-window mode, isPlaying() (the
            // fullScreen flag) is true and the observed value is true.
            return@Observer
        }
        replayView?.findViewById<ViewGroup?>(R.id.replay_back_text_background)?.run {
            val lp = this.layoutParams as FrameLayout.LayoutParams
            lp.topMargin = fullScreenLeftMargin
            lp.leftMargin = fullScreenLeftMargin
            this.layoutParams = lp
        }
    }

    /**
     * A latch: repeated progress ticks inside the tail seek only once. Example: ticks at 1500 s
     * and 1501 s both fall in the tail; the first seeks to the duration, the second does nothing.
     * A tick outside the tail resets the latch so a later entry can seek again.
     */
    class SeekOnceGuard {
        private var seekDone = false
        fun seekOnce(player: MediaPlayer2) {
            if (!seekDone) {
                seekDone = true
                player.seekTo(player.duration)
            }
        }
        fun reset() { seekDone = false }
    }

    /**
     * super.setContext must run first so that getContext() returns the new context. The plugin
     * registers itself as a PiP callback here and unregisters in onDestroy.
     */
    override fun setContext(context: PluginContext) {
        super.setContext(context)
        playModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
        detailViewModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailViewModel::class.java)
        val pipHelper = ServiceRouter.getService(IPipManagerService::class.java)
            .getPipHelper(getContext().activity)
        pipHelper?.addPipCallback(this)
        dataController = LongVideoDataController()
    }

    override fun onDestroy() {
        super.onDestroy()
        val pipHelper = ServiceRouter.getService(IPipManagerService::class.java)
            .getPipHelper(getContext().activity)
        pipHelper?.removePipCallback(this)
    }

    /**
     * Stores the flag and re-lays out the replay overlay if one is showing.
     */
    override fun onFullScreenChange(fullScreen: Boolean): Boolean {
        this.fullScreen = fullScreen
        updateTitleLayout()
        return false
    }

    /**
     * In PiP mode only the PiP view stays visible and the replay, back and title views are hidden;
     * leaving PiP reverses this. Does nothing when no overlay exists.
     */
    override fun onPipModeChanged(isInPipMode: Boolean) {
        replayView?.let {
            it.findViewById<View?>(R.id.replay)?.visibility = if (isInPipMode) View.GONE else View.VISIBLE
            it.findViewById<View?>(R.id.layout_back)?.visibility = if (isInPipMode) View.GONE else View.VISIBLE
            it.findViewById<View?>(R.id.tv_video_title)?.visibility = if (isInPipMode) View.GONE else View.VISIBLE
            it.findViewById<View?>(R.id.layout_pip_view)?.visibility = if (isInPipMode) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only states 0, 1, 2 and 5 are handled and all others are ignored; the result is always
     * false.
     */
    override fun onStateChange(playbackState: Int): Boolean {
        when (playbackState) {
            0 -> {
                stateTimeMillis = System.currentTimeMillis()
                playing = true
            }
            1 -> {
                YoliLog.info(TAG, "-----------PREPARED-----------")
                dataController.duration = player.duration
                // Only this player id consults ObrilorPlayerManager. For other players the value
                // of blockAutoNext set in onPlay stays as it is.
                if (player.getPlayerId2() == "bus_fs") {
                    blockAutoNext = ObrilorPlayerManager.getInstance().isPreviewOrHighlight()
                }
            }
            2 -> onStatePlaying()
            5 -> {
                YoliLog.info(TAG, "-----------COMPLETED-----------")
                // Completion during an ad is ignored. When the back-ad plugin will show an ad,
                // advancing waits for onBackAdComplete.
                if (!isAdPlaying) {
                    val backAdPlugin = getPlugin("PlayerBackAdPlugin") as? PlayerBackAdPlugin
                    // A missing back-ad plugin counts as no ad, so the next episode is tried at
                    // once.
                    val isWillShowBackAd = backAdPlugin?.canShowAdOrPatch() ?: false
                    YoliLog.info(TAG, "isWillShowBackAd:$isWillShowBackAd")
                    if (!isWillShowBackAd) {
                        fromBackAd = true
                        tryPlayNext(true)
                    }
                }
            }
        }
        return false
    }

    override fun onPrepare(video: VideoDetailBean?): Boolean {
        YoliLog.debug(TAG, "onPrepare load")
        // loading stays true until onPlay receives a non-null video.
        loading = true
        videoDetail = video
        return false
    }

    override fun onPlay(video: VideoDetailBean?): Boolean {
        // A null video is ignored entirely, which keeps the previous blockAutoNext value and any
        // overlay.
        if (video == null) { return false }
        YoliLog.info(TAG, "onPlay:$video")
        loading = false
        // Cleared for each new video so that a block from the previous preview or error does not
        // carry over.
        blockAutoNext = false
        videoDetail = video
        dataController.videoDetail = video
        dataController.offlineViewType = detailViewModel?.isMovieDetailPage ?: false
        hideReplayView()
        return false
    }

    /**
     * A user-requested next episode bypasses blockAutoNext. Unlike the other callbacks, this one
     * returns true.
     */
    override fun onNextVideoRequested(): Boolean {
        fromBackAd = false
        tryPlayNext(false)
        return true
    }

    /**
     * Called after a back ad finishes. It counts as an automatic advance, so blockAutoNext still
     * applies.
     */
    fun onBackAdComplete(video: VideoDetailBean?) {
        YoliLog.info(TAG, "onBackAdComplete.")
        fromBackAd = true
        tryPlayNext(true)
    }

    override fun onProgress(position: Long): Boolean {
        if (videoDetail == null) { return false }
        // The duration is refreshed on every tick so that checkSkipTail compares the position with
        // the current length.
        dataController.duration = player.duration
        if (!blockAutoNext && dataController.checkSkipTail(position, detailViewModel, detailViewModel?.positiveData?.second)) {
            // 尾曲只跳转一次
            seekGuard.seekOnce(player)
            return false
        }
        // Reached whenever the skip does not apply, which re-arms the single seek.
        seekGuard.reset()
        return false
    }

    override fun onShowError(error: PlayerError?): Boolean {
        YoliLog.info(TAG, "onShowError ${error?.errorMessage}")
        // An error whose message contains this code blocks auto-advance for the current video
        // until the next onPlay.
        if (error?.errorMessage?.contains("110102") == true) {
            blockAutoNext = true
        }
        return false
    }

    override fun onResetVideoData(): Boolean {
        YoliLog.info(TAG, "resetVideoData")
        hideReplayView()
        return false
    }

    override fun onReplay(): Boolean {
        // The cast is unchecked, so a plugin named PlayPluginImpl must be registered or this
        // throws.
        val playImpl = getPlugin("PlayPluginImpl") as PlayPluginImpl
        playImpl.resetStartPosition()
        return false
    }

    override fun getName(): String {
        return TAG
    }

    private fun onStatePlaying() {
        // 非广告播放时，重置本次播放记录的状态
        if (!(getPlugin("PlayAdPlugin") as PlayerAdPlugin).isAdActive() && playing) {
            playing = false
            dataController.duration = player.duration
            stateTimeMillis = 0
            fromBackAd = false
        }
    }

    private fun tryPlayNext(fromAutoNext: Boolean) {
        // The block check comes first, so an automatic completion under a block shows nothing, not
        // even the replay overlay.
        if (blockAutoNext && fromAutoNext) {
            return
        }
        val episodeList = detailViewModel?.positiveData?.second
        val nextVideoItem = dataController.findNextEpisode(detailViewModel, episodeList)

        // All four conditions must hold. Example: offline with a cached next episode, the episode
        // plays; with PiP enabled in PipSettings, the replay overlay shows even though a next
        // episode exists.
        if (nextVideoItem != null &&
            (NetworkUtils.isNetworkAvailable() || nextVideoItem.isCached()) &&
            !(detailViewModel?.isLimitFreeData ?: false) &&
            !PipSettings.getInstance().enabled
        ) {
            YoliLog.info(TAG, "playNextVideo $nextVideoItem")
            playEpisode(nextVideoItem, fromAutoNext)
        } else {
            // 无法播放下一集时显示 replay
            showReplayView()
        }
    }

    fun isFullScreen(): Boolean {
        return fullScreen
    }

    fun isReplayVisible(): Boolean {
        val v = replayView
        return v != null && v.visibility == View.VISIBLE
    }

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    /**
     * Called on full-screen changes and from showReplayView; a no-op without an overlay. The
     * back-text container must exist in the layout, because it is looked up without a null check.
     */
    private fun updateTitleLayout() {
        val v = replayView ?: return
        val layout = v.findViewById<View>(R.id.replay_back_text_background)
        val lp = layout.layoutParams as FrameLayout.LayoutParams
        if (fullScreen) {
            lp.topMargin = fullScreenTopMargin
            lp.leftMargin = fullScreenLeftMargin
            v.findViewById<TextView?>(R.id.tv_video_title)?.let {
                it.visibility = View.VISIBLE
                it.text = videoDetail?.getMetadata()?.getTitle()

            }
        } else {
            lp.topMargin = normalTopMargin
            lp.leftMargin = normalLeftMargin
            v.findViewById<View?>(R.id.tv_video_title)?.let {
                it.visibility = View.GONE
            }
        }
        layout.layoutParams = lp
    }

    fun playEpisode(lastVideoItem: EpisodeBean.EpisodesBean, fromAutoNext: Boolean) {
        // Nothing is posted when positiveData is null. The next episode starts at position 0. The
        // trigger and selectSence fields mark whether the advance was automatic (2) or a click
        // (0).
        detailViewModel?.positiveData?.let { data ->
            val playFrom: Long = 0
            val selectEpisodeItemBean = SelectEpisodeItemBean(
                lastVideoItem,
                playFrom,
                data.first.metadataBean,
                data.first.seriesDetail,
                data.first.reportContent
            )
            if (fromAutoNext) {
                playModel?.detailInfoHolder?.trigger = "autoNext"
                selectEpisodeItemBean.selectSence = 2
            } else {
                playModel?.detailInfoHolder?.trigger = "click"
                selectEpisodeItemBean.selectSence = 1 - 1
            }
            detailViewModel?.postSelectEpisodeItem(selectEpisodeItemBean)
        }
    }

    /**
     * Clears the source-changed and tip flags first, then restarts playback, reports the ad as
     * played and removes the overlay.
     */
    fun replayAndReset() {
        detailViewModel?.isSourceChanged = false
        dataController.tipShown = false
        (getPlugin("PlayPluginImpl") as PlayPluginImpl).replayVideo()
        (getPlugin("PlayAdPlugin") as PlayerAdPlugin).reportAdPlayed()
        hideReplayView()
    }

    /**
     * Can be called repeatedly: removing an absent view is skipped, and the hover observer and the
     * global plugin-view flag are cleared each time.
     */
    fun hideReplayView() {
        YoliLog.info(TAG, "hideReplayView")
        replayView?.let {
            overlayView?.removeView(it)
        }
        playModel?.videoDetailHolder?.hoverEnabled?.removeObserver(replayObserver)
        FilmDetailPlayerFragment.sIsShowPluginView = false
        replayView = null
    }

    /**
     * Inflated without a parent, which is why the lint warning is suppressed. The view is reused
     * across calls and added to overlayView only when it has no parent, so repeated calls do not
     * attach it twice. Listeners are set again on each call.
     */
    @SuppressLint("InflateParams")
    fun showReplayView() {
        YoliLog.info(TAG, "showReplayView")
        FilmDetailPlayerFragment.sIsShowPluginView = true
        if (replayView == null) {
            replayView = LayoutInflater.from(getContext().activity).inflate(R.layout.film_detail_replay_layout, null)
        }
        playModel?.videoDetailHolder?.hoverEnabled?.observe(getContext().viewLifecycleOwner, replayObserver)
        replayView?.findViewById<View?>(R.id.layout_back)?.setOnClickListener { onBackClick() }
        updateTitleLayout()
        if (replayView?.parent == null) {
            overlayView?.addView(replayView)
        }

        replayView?.setOnClickListener {
            onReplayViewClick()
        }
        // Showing the overlay also switches the shared sound flag off.
        playModel?.videoDetailHolder?.soundEnabled?.value = false
        replayView?.findViewById<View?>(R.id.replay)?.setOnClickListener { onReplayButtonClick() }

        // Runs last so that PiP visibility overrides the title visibility set by
        // updateTitleLayout.
        onPipModeChanged(isInPipMode())
    }

    /**
     * Passes the playback info and both view models to PlayerOrientationUtils; the activity must
     * be a FragmentActivity for the cast.
     */
    private fun onBackClick() {
        val tab = getContext().playbackInfo
        val viewModel = detailViewModel
        val playModel = playModel
        PlayerOrientationUtils.resolveByBackClick(
            tab,
            viewModel,
            playModel,
            getContext().activity as FragmentActivity
        )
    }

    /**
     * 点击重播页的事件.
     */
    private fun onReplayViewClick() = Unit

    private fun onReplayButtonClick() {
        this.replayAndReset()
    }

    /**
     * Queries the PiP service on each call rather than caching the result.
     */
    fun isInPipMode(): Boolean {
        val serviceImpl = ServiceRouter.getService(IPipManagerService::class.java)
        return serviceImpl.isInPipMode()
    }

    /**
     * Reports the fullScreen flag, which replayObserver reads as its condition.
     */
    override fun isPlaying(): Boolean {
        return fullScreen
    }

    companion object {
        const val TAG = "playNextVideoPlugin"
    }
}
