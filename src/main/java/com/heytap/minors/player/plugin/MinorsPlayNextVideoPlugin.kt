/*
 * Decides what follows the end of an episode in the minors player: either the next episode is
 * posted to the detail view model, or a replay overlay with filter and restart actions is shown.
 * onPlay and onPrepare store the current VideoDetailBean. onProgress jumps to the end once when
 * the data controller reports a skippable tail, and onStateChange reacts to prepare, completion
 * and post-ad reset. A skipAutoNext flag blocks both the tail jump and the advance on completion;
 * it is set from the Obrilor manager for the "bus_fs" player or from a matching error message, and
 * onPlay clears it. setContext must run before any callback, because it creates the lateinit data
 * controller and fetches the shared view models.
 */
package com.heytap.minors.player.plugin

import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import playerlistener.PlayerLifecycleListener
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.heytap.common.utils.getDp
import com.heytap.longvideo.detail.player.core.FilmDetailPlayerFragment
import com.heytap.longvideo.detail.player.plugin.PlayerAdPlugin
import com.heytap.longvideo.detail.player.plugin.PlayerBackAdPlugin
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.viewmodel.bean.SelectEpisodeItemBean
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.longvideo.framework.utils.HoverModeHelper
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.isInMultiWindow
import app.longvideo.detail.LongVideoDataController
import app.log4.YoliLog
import app.media3.PlayerError
import app.player2.StateQueryable
import player.api.MediaPlayer2
import playerlistener.CollapsingToolbarListener
import playerevents.DownloadActionListener
import playerlistener.PlayerStateListener
import playerlistener.PluginErrorListener
import plugin.PluginContext

class MinorsPlayNextVideoPlugin : AbsPlayerViewPlugin(), PlayerStateListener, CollapsingToolbarListener, DownloadActionListener, PluginErrorListener, StateQueryable, PlayerEventCallback, PlayerPluginFeatures, PlayerLifecycleListener {

    companion object {
        const val TAG = "MinorsPlayNextVideoPlugin"
    }

    //当前的VideoDetailBean
    private var videoDetail: VideoDetailBean? = null
    private var playModel: FilmDetailPlayModel? = null //本页面的播放器的model
    private var viewModel: FilmDetailViewModel? = null //本页数据相关的model
    /**
     * Assigned in setContext; any callback that reaches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataController: LongVideoDataController
    private var replayView: View? = null
    private var autoNext = false
    /**
     * Limits the tail skip to one seek per pass through the tail; onProgress resets it on any tick
     * where no skip applies.
     */
    private val seekGuard = SeekOnceGuard()
    private var isPreparing = false //视频是否在preparing
    private var lastStartTime = 0L   //最后一次视频开始播放的时间
    private var skipAutoNext: Boolean = false   //是否跳过自动播放下一集的标志位
    private var playStarted = false //播放开始标志，在resetAfterAd中重置

    /**
     * A null detail is ignored. Otherwise the preparing and skip flags are cleared so the new item
     * starts with auto-next enabled, the detail is handed to the data controller, and any replay
     * overlay left from the previous episode is removed.
     */
    override fun onPlay(detail: VideoDetailBean?): Boolean {
        if (detail == null) {
            return false
        }
        YoliLog.info(TAG, "onPlay:$detail")
        isPreparing = false
        skipAutoNext = false
        videoDetail = detail
        dataController.setVideoDetail(detail)
        dataController.setOfflineViewType(viewModel?.isMovieDetailPage() ?: false)
        hideReplayView()
        return false
    }

    override fun onPrepare(detail: VideoDetailBean?): Boolean {
        YoliLog.debug(TAG, "onPrepare load")
        isPreparing = true
        // A null detail here makes onProgress return early until onPlay supplies one.
        videoDetail = detail
        return false
    }

    /**
     * Example: if checkSkipTail is true on ticks at positions 5400 and 5401, only the first tick
     * calls seekTo(duration). The guard stays set until a tick where the check fails or skipping
     * is disabled.
     */
    override fun onProgress(position: Long): Boolean {
        videoDetail ?: return false
        // The duration is refreshed on every tick so that checkSkipTail compares against the
        // current value.
        dataController.setDuration(player.duration)

        if (!skipAutoNext) {
            //需要跳过片尾时，直接跳到结尾
            if(dataController.checkSkipTail(position, viewModel, viewModel?.positiveData?.second)) {
                seekGuard.seekToEndOnce(player)
                //到达片尾时只跳转一次
                return false
            }
        }

        seekGuard.reset()
        return false
    }

    /**
     * Does nothing while the ad plugin reports an active ad. Otherwise it runs once per start
     * recorded by state 0, refreshing the duration and clearing the start time and autoNext. The
     * hard cast throws if the lookup returns null or another type.
     */
    private fun resetAfterAd() {
        val playAd = getPlugin("PlayAdPlugin") as PlayerAdPlugin
        if (playAd.isAdActive()) return
        if (playStarted) {
            playStarted = false
            dataController.setDuration(player.duration)
            lastStartTime = 0
            autoNext = false
        }
    }

    /**
     * onCompleted separates a finished episode from a user request, and the skip flag blocks only
     * the former. When there is no next episode, or it is neither cached nor reachable over the
     * network, the replay overlay appears instead.
     */
    private fun playNextVideo(onCompleted: Boolean) {
        //跳过自动下一集时，播放完成后不自动播放下一集
        if (skipAutoNext && onCompleted) {
            return
        }

        val nextEpisode = dataController.findNextEpisode(viewModel, viewModel?.positiveData?.second)
        if (nextEpisode != null && (NetworkUtils.isNetworkAvailable() || nextEpisode.isCached)) {
            YoliLog.info(TAG, "playNextVideo $nextEpisode")
            startNextEpisode(nextEpisode, onCompleted)
        } else {
            showReplayView()
        }
    }

    /**
     * The selection copies the next episode plus the current episode's metadata, series detail and
     * report content. It is tagged with a trigger and scene, "autoNext"/2 for completion and
     * "click"/0 for a request, and then posted. Nothing is posted when positiveData is null.
     */
    private fun startNextEpisode(nextEpisode: EpisodeBean.EpisodesBean, onCompleted: Boolean) {
        val positiveData = viewModel?.positiveData ?: return
        val curEpisode = positiveData.first
        val selected = SelectEpisodeItemBean(
            nextEpisode, 0, curEpisode.metadataBean, curEpisode.seriesDetail, curEpisode.reportContent
        )
        if (onCompleted) {
            playModel?.detailInfoHolder?.setTrigger("autoNext")
            selected.selectSence = 2
        } else {
            playModel?.detailInfoHolder?.setTrigger("click")
            selected.selectSence = 0
        }

        viewModel?.postSelectEpisodeItem(selected)
    }

    @SuppressLint("InflateParams")
    fun showReplayView() {
        YoliLog.info(TAG, "showReplayView")
        FilmDetailPlayerFragment.sIsShowPluginView = true
        if (replayView == null) {
            replayView = LayoutInflater.from((context.activity)).inflate(R.layout.view_minor_video_player_replay, null)
        }
        playModel?.videoDetailHolder?.hoverEnabled?.observe(context.viewLifecycleOwner, replayObserver)
        setReplayTitle()
        if (replayView?.parent == null) {
            overlayView?.addView(replayView)
        }
        replayView?.setOnClickListener {
            // 空点击事件：消费点击，避免传递到下层视图
        }
        playModel?.videoDetailHolder?.setSoundEnabled(false)
        replayView?.findViewById<View>(R.id.tvFilter)?.setOnClickListener { openFilter() }
        replayView?.findViewById<View>(R.id.tvRestart)?.setOnClickListener { restartPlayback() }
    }

    /**
     * In multi-window with the overlay flag true, the default layout is pushed 35dp from the top
     * and left. isPlaying here always returns true, so that term never blocks the shift. The cast
     * requires defaultCL to sit in a FrameLayout.
     */
    private val replayObserver =
        Observer<Boolean> { isUnderOverlay ->
            if (isInMultiWindow(HoverModeHelper.fromActivity(context.activity)) && isPlaying() && isUnderOverlay) {
                val defaultLayout = replayView?.findViewById<ViewGroup>(R.id.defaultCL)
                if (defaultLayout != null) {
                    val params = defaultLayout.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = getDp(35)
                    params.leftMargin = getDp(35)
                    defaultLayout.layoutParams = params
                }
            }
        }

    /**
     * A null title from the metadata leaves the text view empty.
     */
    private fun setReplayTitle() {
        val replayView = replayView ?: return
        val videoTitle: TextView? = replayView.findViewById(R.id.videoTitle)
        videoTitle?.isVisible = true
        videoTitle?.text = videoDetail?.metadata?.title
    }

    private fun openFilter() {
        JumpHelper.open("/minors/filter", context.activity)
    }

    /**
     * The source-changed and tip flags are reset before MinorsPlayPluginImpl restarts playback.
     * After that, the ad is reported as played and the overlay is removed.
     */
    private fun restartPlayback() {
        viewModel?.setSourceChanged(false)
        dataController.setTipShown(false)
        (getPlugin("MinorsPlayPluginImpl") as MinorsPlayPluginImpl).restartPlayback()
        (getPlugin("PlayAdPlugin") as PlayerAdPlugin).reportAdPlayed()
        hideReplayView()
    }

    /**
     * Also runs when no overlay exists: only the view removal is skipped. Dropping the reference
     * makes the next showReplayView inflate a fresh view.
     */
    private fun hideReplayView() {
        YoliLog.info(TAG, "hideReplayView")
        val replayView = this.replayView
        if (replayView != null) {
            overlayView?.removeView(replayView)
        }
        playModel?.videoDetailHolder?.hoverEnabled?.removeObserver(replayObserver)
        FilmDetailPlayerFragment.sIsShowPluginView = false
        this.replayView = null
    }

    override fun setContext(context: PluginContext) {
        // super runs first so that getContext returns the new context. Both view models come from
        // the shared viewModelStoreOwner, so this plugin sees the same instances as the rest of
        // the detail page.
        super.setContext(context)
        playModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
        viewModel = ViewModelProvider(getContext().viewModelStoreOwner).get(FilmDetailViewModel::class.java)
        dataController = LongVideoDataController()
    }

    /**
     * Only states 0, 1, 2 and 5 are handled, and every path returns false.
     */
    override fun onStateChange(state: Int): Boolean {
        when (state) {
            0 -> {
                lastStartTime = System.currentTimeMillis()
                playStarted = true
            }

            1 -> {
                YoliLog.info(TAG, "-----------PREPARED-----------")
                dataController.setDuration(player.duration)
                val playerId2 = player.getPlayerId2()
                // Only for the "bus_fs" player is auto-next tied to whether the Obrilor manager
                // reports it is playing.
                if (playerId2 == "bus_fs") {
                    // Players other than "bus_fs" keep whatever skip value was set earlier.
                    skipAutoNext = ObrilorPlayerManager.getInstance().isPreviewOrHighlight()
                }
            }

            2 -> {
                resetAfterAd()
            }

            5 -> {
                YoliLog.info(TAG, "-----------COMPLETED-----------")
                // A completion reported while an ad plays is ignored.
                if (isAdPlaying()) return false
                val playerBackAdPlugin = getPlugin("PlayerBackAdPlugin") as? PlayerBackAdPlugin
                val isWillShowBackAd = playerBackAdPlugin?.canShowAdOrPatch() ?: false
                YoliLog.info(TAG, "isWillShowBackAd:$isWillShowBackAd")
                // When the back-ad plugin will show an ad or patch, no advance happens here.
                if (!isWillShowBackAd) {
                    autoNext = true
                    playNextVideo(true)
                }
            }

            else -> {
            }
        }
        return false
    }

    override fun onShowError(e: PlayerError?): Boolean {
        YoliLog.info(TAG, "onShowError ${e?.message}")
        // An error whose message contains this code disables auto-next until the next onPlay.
        if (e?.message?.contains("110102") == true) {
            skipAutoNext = true
        }
        return false
    }

    override fun getPluginName(): String {
        return TAG
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        return false
    }

    override fun isPlaying(): Boolean {
        return true
    }

    /**
     * Throws if the MinorsPlayPluginImpl lookup does not return that type.
     */
    override fun onReplay(): Boolean {
        (getPlugin("MinorsPlayPluginImpl") as MinorsPlayPluginImpl).resetStartPosition()
        return false
    }

    /**
     * Passing false lets the request through even when skipAutoNext is set. Returning true marks
     * the request as handled.
     */
    override fun onNextVideoRequested(): Boolean {
        autoNext = false
        playNextVideo(false)
        return true
    }

    fun isReplayVisible(): Boolean {
        // Returns false when no view exists, because null never equals true.
        return replayView?.isVisible == true
    }

    override fun onResetVideoData(): Boolean {
        YoliLog.info(TAG, "resetVideoData")
        hideReplayView()
        return false
    }

    /**
     * A one-shot latch: seekToEndOnce seeks to the duration only until reset is called.
     */
    class SeekOnceGuard {
        private var seeked = false

        fun seekToEndOnce(player: MediaPlayer2) {
            if (!seeked) {
                seeked = true
                player.seekTo(player.duration)
            }
        }

        fun reset() {
            seeked = false
        }
    }
}
