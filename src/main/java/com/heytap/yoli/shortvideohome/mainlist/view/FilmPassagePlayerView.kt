/*
 * Drives a film player view that lays the error dialog, the completion page, the cover and the
 * play button over the video, according to the playback stage. Player callbacks such as onPlaying,
 * onComplete, onStop and showError funnel into showStageViews, and it toggles those overlays. The
 * flags noNetShown and defaultErrorShown record which error dialog is up. The finished flag, set
 * by markFinished and cleared by onPlay, decides how onStop ends. Volume keys, the volume icon and
 * updateMuteForSource keep PlayerManager2 bus enablement and mute reporting in step, and the
 * listener cast from mPlayerViewListener receives replay, pause, position and error events.
 */
package com.heytap.yoli.shortvideohome.mainlist.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.provider.Settings
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import com.heytap.browser.player.ui.SimplePlayerView
import com.heytap.browser.player.ui.widget.DialogView
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.player.PlayerManager2
import com.heytap.player.widget.ErrorView
import com.heytap.player.widget.HeytapPlaybackControlView
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.component.utils.volume.SystemVolumeManager
import com.heytap.yoli.shortvideohome.R
import app.norrelia.PlayerTrackReporter
import app.player3.LayoutParamsFactory
import logging.AppLog
import app.common3.BuildFlags
import operation.BusSourceMapper
import player.listener.PlayerListener2 as IFilmPassagePlayerListener

class FilmPassagePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimplePlayerView(
    context, attrs, defStyleAttr, R.style.FilmPassagePlayerTheme
) {
    companion object {
        const val TAG = "FilmPassagePlayerView"
    }

    /**
     * Set when the no-network dialog is shown and cleared together with defaultErrorShown whenever
     * the error view is hidden; isErrorActive reads both.
     */
    private var noNetShown = false
    private var defaultErrorShown = false
    /**
     * Set by markFinished and reset in onPlay; onStop uses it to choose the completion stage over
     * the stopped stage.
     */
    private var finished = false
    /**
     * -1 means nothing has been reported yet, so the first volume-key press always reports;
     * afterwards 1 means muted and 0 means audible.
     */
    private var lastMuteState = -1

    /**
     * 当前系统音量
     */
    private fun getCurrentVolume(): Int {
        // Read while the key event is still being dispatched, so updateMuteStateByVolume adds ±1
        // to predict the volume after the press.
        return SystemVolumeManager.currMusicVolume
    }

    /**
     *拿到剧场播放器Listener
     */
    private fun getFilmPassagePlayerListener() =
        mPlayerViewListener as IFilmPassagePlayerListener

    /**
     * 拿到视频实体对象
     */
    private fun getVideoInfo(): UnifiedLongVideoEntity? {
        // A safe cast, so other playable types yield null and the callers skip binding and the
        // source mute logic.
        return getPlayable() as? UnifiedLongVideoEntity
    }

    /**
     * 拿到剧场播放器ControlView
     */
    private fun getFilmControlView(): HeytapPlaybackControlView? {
        // Returns null when the control view is of another type, and adjustViews then does
        // nothing.
        return (if (controlView is HeytapPlaybackControlView) {
            controlView
        } else {
            null
        }) as? HeytapPlaybackControlView
    }

    /**
     * 错误提示页，在showError中使用
     */
    private val errorView: ErrorView by lazy {
        // Lazy, so the first access creates the view hidden and attaches it to customContainer;
        // even isErrorActive's isShown check triggers this.
        ErrorView(context).apply {
            visibility = GONE
            isClickable = true
            setBackgroundColor(this@FilmPassagePlayerView.resources.getColor(R.color.heytap_playable_common_bg))
            customContainer.addView(
                this,
                LayoutParamsFactory.createLayoutParams()
            )
        }
    }

    /**
     * 剧场播放器播完停留页面
     */
    private val completeView: FilmPassageCompleteView by lazy {
        // Created and attached on first use; its replay click puts the view back into the playing
        // stage before asking the listener to replay.
        FilmPassageCompleteView(context).apply {
            visibility = GONE
            isClickable = true
            replayOnClickListener = OnClickListener {
                AppLog.debug(TAG, "replay id=${getPlayable()?.id ?: "unknown"}")
                showStageViews(2)
                getFilmPassagePlayerListener().replay()
            }
            customContainer.addView(
                this,
                LayoutParamsFactory.createLayoutParams()
            )
        }
    }

    /**
     * view修正
     */
    fun adjustViews() {
        // Padding is refreshed only in landscape; portrait leaves the control view untouched.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getFilmControlView() != null) {
                getFilmControlView()?.updatePadding()
            }
        }
    }

    /**
     * 无网络或移动网络时的提示Dialog处理
     */
    private fun handleNoNet() {
        // Snapshot taken when the dialog opens; the click handler compares it with the connection
        // state at click time.
        val connected = NetworkObserver.NetworkCacheUtils.isNetworkConnected()
        // A connected network that still failed gets the retry label; no connection gets the
        // settings label.
        val second =
            if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                operation.R.string.playable_error_connect_retry
            } else {
                operation.R.string.playable_error_connect_setting
            }
        val first =
            if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                operation.R.string.playable_error_mobile_content
            } else {
                operation.R.string.playable_error_no_network_content
            }
        errorView.showDialog(
            resources.getString(first),
            resources.getString(second),
            null, object :
                DialogView.ClickListener {
                override fun onNegativeClick() {
                    // At click time: if connected now, replay; if it was offline both when shown
                    // and now, open Wi-Fi settings; if it was online when shown but is offline
                    // now, only a toast appears.
                    if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                        AppLog.debug(TAG, "continuePlay id=${getPlayable()?.id ?: "unknown"}")
                        showStageViews(2)
                        getFilmPassagePlayerListener().replay()
                    } else {
                        if (!connected) {
                            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                            getContext().startActivity(intent)
                        } else {
                            ToastEx.makeText(
                                getContext(),
                                operation.R.string.playable_error_no_network_content
                            )
                                .show()
                        }
                    }
                }

                override fun onPositiveClick() {
                }
            })
        // Set after showDialog so isErrorActive(0) reports true while the error view is visible.
        noNetShown = true
    }

    /**
     * 默认的错误自定义dialog处理
     */
    private fun handleDefaultError() {
        // Only a message is given, with no button texts and no click listener.
        errorView.showDialog(
            resources.getString(operation.R.string.player_internal_error_tips),
            null,
            null,
            null
        )
        defaultErrorShown = true
    }

    /**
     * 剧场完成页展示
     */
    private fun showCompleteView(show: Boolean) {
        if (show) {
            // Binding happens only for a UnifiedLongVideoEntity; any other playable leaves the
            // completion page as it was.
            getVideoInfo()?.let {
                completeView.bindVideo(it)
            }
        } else {
            completeView.hide()
        }
    }

    /**
     * 错误展示
     * @param show 是否显示错误
     * @param type 错误类型（0：无网络，1：默认错误）
     */
    private fun showErrorView(show: Boolean, type: Int?) {
        if (show) {
            // Any type other than 0 or 1, including null, shows nothing and leaves both flags
            // unchanged.
            when (type) {
                0 -> {
                    handleNoNet()
                }
                1 -> {
                    handleDefaultError()
                }
            }
        } else {
            errorView.hide()
            noNetShown = false
            defaultErrorShown = false
        }
    }

    /**
     * True only while the error view is visible and the flag for that type is set; any other type
     * returns false.
     */
    fun isErrorActive(type: Int): Boolean {
        if (errorView.isShown) {
            when (type) {
                0 -> {
                    return noNetShown
                }

                1 -> {
                    return defaultErrorShown
                }
            }
        }
        return false
    }

    private fun updateMuteStateByVolume(isPlus: Boolean) {
        val scale = if (isPlus) {
            1
        } else {
            -1
        }
        // Example: volume 1 and volume-down gives 0, so the bus is enabled with true and a mute of
        // true is reported.
        val volume = getCurrentVolume() + scale
        PlayerManager2.getInstance().setBusEnabled(
            mBusinessId, volume <= 0
        )
        updateVolumeIcon()
        val muteState = if (volume <= 0) 1 else 0
        // Reports only when the predicted muted or audible state differs from the last one
        // reported.
        if (lastMuteState != muteState) {
            lastMuteState = muteState
            PlayerTrackReporter.reportMuteAction(
                volume <= 0, true
            )
        }
    }

    /**
     * 展示不同阶段的view
     */
    fun showStageViews(stage: Int, type: Int? = null) {
        AppLog.debug(TAG, "current stage = $stage, type = $type")

        // Stage values other than 2, 4, 5, 6 and 7 only log.
        when (stage) {
            // 播放中
            2 -> {
                showLoading(false)
                showCompleteView(false)
                showErrorView(false, null)
                showCover(false)
                showPlayButton(false)
            }
            // 停止
            4 -> {
                showCompleteView(false)
                showErrorView(false, null)
                hideController()
            }
            // 播放完成
            5 -> {
                showCompleteView(true)
                showLoading(false)
                showErrorView(false, null)
            }
            // 出错
            6 -> {
                showCompleteView(false)
                showLoading(false)
                showErrorView(true, type)
                hideController()
                showCover(false)
                showPlayButton(false)
            }
            // 空闲
            7 -> {
                showLoading(false)
                showCompleteView(false)
                showErrorView(false, null)
                showCover(true)
                showPlayButton(true)
                hideController()
            }
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Only key-down events update the mute state; every event still reaches super.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && (event.action) == KeyEvent.ACTION_DOWN) {
            updateMuteStateByVolume(false)
        } else if (event != null && event.keyCode == KeyEvent.KEYCODE_VOLUME_UP && (event.action) == KeyEvent.ACTION_DOWN) {
            updateMuteStateByVolume(true)
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onVolumeIconClick(view: View?) {
        // Without a player nothing is reported and super is not called.
        val player = mPlayer ?: return
        // The player's volume is read before super.onVolumeIconClick runs, so both calls see the
        // state before the click.
        PlayerTrackReporter.reportMuteAction(
            player.volume > 0,
            false
        )
        PlayerManager2.getInstance().setBusEnabled(
            mBusinessId, mPlayer.volume > 0
        )
        super.onVolumeIconClick(view)
    }

    override fun onPlayButtonClick(view: View?) {
        super.onPlayButtonClick(view)
        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "onPlayBtnClick id=${getPlayable()?.id ?: "unknown"}")
        }
    }

    override fun onComplete() {
        super.onComplete()
        // The completion overlay is shown after the base class has handled completion.
        showStageViews(5)
    }

    override fun onPause() {
        super.onPause()
        getFilmPassagePlayerListener().onPause()
    }

    override fun onPlay() {
        super.onPlay()
        // Clears any earlier markFinished so that a later stop counts as a plain stop.
        finished = false
    }

    override fun onPlayerStateChange(playerState: Int) {
        super.onPlayerStateChange(playerState)
        // On state 1, the source-based mute rule is applied again.
        if (1 == playerState) {
            updateMuteForSource()
        }
    }

    override fun onPlaying() {
        super.onPlaying()
        updateVolumeIcon()
        showStageViews(2)
    }

    override fun onPositionUpdate(position: Long) {
        super.onPositionUpdate(position)
        getFilmPassagePlayerListener().onPositionUpdate(position)
    }

    override fun onStop() {
        // When finished, the completion stage is shown and onComplete runs, which shows stage 5
        // again; the overlays change before super.onStop.
        if (finished) {
            showStageViews(5)
            onComplete()
        } else {
            showStageViews(4)
        }
        super.onStop()
    }

    override fun showError(what: Int, message: String?, extra: Any?) {
        super.showError(what, message, extra)
        if (BuildFlags.isDebug) {
            AppLog.debug(TAG, "onError id=${getPlayable()?.id ?: "unknown"}")
            AppLog.debug(TAG, "Play Error! what = $what, message = $message, extra = $extra.")
        }
        var track: Int? = null
        // A message equal to this value skips the error overlay and leaves track null in the
        // listener event.
        if (message != "110102") {
            // 0 and 1 match the types showErrorView handles: no network or default error.
            track = if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected())
                0
            else
                1
            showStageViews(6, track)
        }
        // The listener is notified for every error, including the ones whose overlay was skipped.
        getFilmPassagePlayerListener().onPlayerEvent(
            what, message, track, extra
        )
    }

    fun isCompleteShown(): Boolean {
        // Accessing completeView creates and attaches it if it did not exist yet.
        return completeView.isShowing()
    }

    fun markFinished() {
        finished = true
    }

    /**
     * 判断该视频是否为禁音源，如果是禁音，强制设置mute行为
     */
    fun updateMuteForSource() {
        getVideoInfo()?.let {
            val busChannel = BusSourceMapper.toBusChannel(it.getFilmSource())
            // True when the manager is enabled and the ringer is audible; otherwise the switch
            // state of the source's bus channel decides, and the result is applied to that same
            // channel.
            val mutePrior = if (PlayerManager2.getInstance()
                    .isEnabled() && PlayerManager2.getInstance().isRingerAudible()
            )
                        true
                else PlayerManager2.getInstance().isSwitchOn(
                        busChannel
                    )
            PlayerManager2.getInstance().setBusEnabled(busChannel, mutePrior)
        }
    }

}
