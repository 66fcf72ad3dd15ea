/*
 * Decides whether the detail page's play area may collapse and publishes the answer through
 * viewModel.setFreeWatchFlag. onCollapsePlayAreaChanged recomputes the answer on every trigger:
 * the three LiveData observers registered in onCreate, and onStateChange. Any of these forces
 * false: loading, a visible comment panel, screen casting, a showing ad or a shown plugin view.
 * Otherwise the last player state decides. Toolbar collapse states and toolbar play clicks are
 * forwarded to a FilmPlayerView, and every callback returns false.
 */
package com.heytap.longvideo.detail.player.plugin

import pluginapi.CollapseListener
import pluginapi.PermissionResultHandler
import android.content.res.Configuration
import androidx.lifecycle.ViewModelProvider
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.detail.player.core.FilmDetailPlayerFragment
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.player.strategynew.isPlaying
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import playerlistener.CollapsingToolbarListener
import playerlistener.PlayerStateListener

class PlayAreaCollapsePlugin : AbsPlayerViewPlugin(), CollapsingToolbarListener, CollapseListener,
    PlayerStateListener, PermissionResultHandler {

    companion object {
        const val TAG8 = "PlayAreaCollapsePlugin"
    }

    private var viewModel: FilmDetailViewModel? = null
    private var playModel: FilmDetailPlayModel? = null

    /**
     * Holds the last value observed from detailInfoHolder.isCompleted.
     */
    private var isLoading = false
    /**
     * Starts at 7, which canCollapsePlayArea rejects, so collapsing stays unsupported until
     * onStateChange reports another state.
     */
    private var playerState: Int = 7

    override fun onCollapsingToolbarLayoutStateChange(state: Int): Boolean {
        YoliLog.info(TAG8, "onCollapsingToolbarLayoutStateChange  $state")
        // Players that are not a FilmPlayerView ignore toolbar display modes.
        if (playerView is FilmPlayerView) {
            (playerView as FilmPlayerView).setDisplayMode(state)
        }
        return false
    }

    override fun onClickToolBarPlayBtn(): Boolean {
        YoliLog.info(TAG8, "onClickToolBarPlayBtn ")
        if (playerView is FilmPlayerView) {
            val playerOwner = PlayControlPanel.getInstance()
            val playing = isPlaying(playerOwner)
            // While playing, the click goes to the control listener. Otherwise the holder's video
            // detail is set again to its own current value.
            if (playing) {
                (playerView as FilmPlayerView).controlListenerImpl.onPlayClick()
            } else {
                playModel?.videoDetailHolder?.let {
                    it.setVideoDetail(it.videoDetail?.value)
                }
            }
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration): Boolean {
        YoliLog.info(TAG8, "onConfigurationChanged ")
        return false
    }

    /**
     * changeTag only labels the log line; the result depends only on current state. Guards are
     * checked in order, and the first match sets the flag false and returns.
     */
    fun onCollapsePlayAreaChanged(changeTag: String) {
        // True while the comment panel is visible.
        val fullScreen = viewModel?.commentPanelVisible?.value == true
        YoliLog.debug(TAG8, "onSupportCollapsePlayAreaChanged changeTag:$changeTag")
        if (isLoading) {
            YoliLog.debug(TAG8, "onSupportCollapsePlayAreaChanged isPlayerLoading")
            viewModel?.setFreeWatchFlag(false)
            return
        } else if (fullScreen) {
            YoliLog.debug(TAG8, "onSupportCollapsePlayAreaChanged fullScreen")
            viewModel?.setFreeWatchFlag(false)
            return
        } else if (isScreenCasting) {
            YoliLog.debug(TAG8, "onSupportCollapsePlayAreaChanged screenCast")
            viewModel?.setFreeWatchFlag(false)
            return
        } else {
            val pluginManager = mPlayerPluginManager
            // Plugins are looked up by name with safe casts, so a missing or differently typed
            // plugin counts as no ad showing.
            val playAdPlugin = pluginManager.getPlugin("PlayAdPlugin") as? PlayerAdPlugin
            val playerMidAdPlugin = pluginManager.getPlugin("PlayerMidAdPlugin") as? PlayerMidAdPlugin

            val isAdPlaying = (playAdPlugin?.isAdShowing() == true || playerMidAdPlugin?.isAdShowing() == true)
            if (isAdPlaying) {
                YoliLog.debug(TAG8, "onSupportCollapsePlayAreaChanged isAdPlaying")
                viewModel?.setFreeWatchFlag(false)
                return
            }
            if (FilmDetailPlayerFragment.sIsShowPluginView) {
                YoliLog.debug(TAG8, "onSupportCollapsePlayAreaChanged sIsShowPluginView")
                viewModel?.setFreeWatchFlag(false)
                return
            }
            // Reached only when no guard applies.
            val support: Boolean = canCollapsePlayArea()
            YoliLog.debug(TAG8, "onSupportCollapsePlayAreaChanged support:$support")
            viewModel?.setFreeWatchFlag(support)
        }
    }

    override fun onCreate() {
        super.onCreate()
        viewModel = ViewModelProvider(mContext.viewModelStoreOwner)[FilmDetailViewModel::class.java]
        playModel = ViewModelProvider(mContext.viewModelStoreOwner)[FilmDetailPlayModel::class.java]

        // Each observer is tied to the view lifecycle and stops receiving updates once that
        // lifecycle ends.
        viewModel?.commentPanelVisible?.observe(mContext.viewLifecycleOwner, {
            this.onCollapsePlayAreaChanged("fullScreen")
        })

        // The value is stored into isLoading before the recheck, so the loading guard sees the new
        // value.
        playModel?.detailInfoHolder?.isCompleted?.observe(
            mContext.viewLifecycleOwner, { loading: Boolean ->
                isLoading = loading
                onCollapsePlayAreaChanged("loading")
            })

        playModel?.playHolder?.pluginState?.observe(mContext.viewLifecycleOwner, {
            this.onCollapsePlayAreaChanged("businessState")
        })
    }

    override fun onStateChange(playerState: Int): Boolean {
        YoliLog.info(TAG8, "onStateChange  $playerState")
        // Stored first so that canCollapsePlayArea judges the new state.
        this.playerState = playerState
        onCollapsePlayAreaChanged("onStateChange")
        return false
    }

    override fun onPlay(detailBean: VideoDetailBean?): Boolean {
        YoliLog.info(TAG8, "onPlay ")
        return false
    }

    /**
     * 播放页面是否支持缩放
     *
     * @return true 支持，否则不支持
     */
    private fun canCollapsePlayArea(): Boolean {
        // False for states 0, 2 and 7 and true for any other, e.g. state 3 allows collapsing if no
        // guard blocks it.
        return !(playerState == 0 || playerState == 7 || playerState == 2)
    }

    /**
     * Read from the cast service on every access, so it reflects the current isConnecting value.
     */
    private val isScreenCasting: Boolean
        /**
         * 是否是投屏模式
         */
        get() = ServiceRouter.getService(ICastService::class.java).isConnecting

    override fun getPluginName(): String = TAG8
}
