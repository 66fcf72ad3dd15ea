/*
 * Offers a switch to a lower resolution when playback starts or stalls in full screen. attach must
 * run first; it fetches the view models and ties the countdown to the view lifecycle. Play states
 * 0 and 1, or buffering outside a start phase, start the countdown. When it finishes, showTipsView
 * checks full screen, offline page, ads, other tips and whether a lower definition exists before
 * showing. A tap saves and applies that definition and reports it. Pause, picture-in-picture,
 * errors, states 2, 4 and 5, and destroy all stop the countdown and hide the view.
 */
package com.heytap.longvideo.detail.player.core.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.plugin.PopTipsPlugin
import com.heytap.longvideo.detail.utils.ResolutionUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.widget.ResolutionTipsTimeCount
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import app.log4.YoliLog
import app.media3.PlayerError
import plugin.PluginContext
import app.service.ServiceRouter

/**
 * Shows a tip in full screen that offers switching to a lower resolution.
 *
 * The tips view is created lazily as a child of the player plugin container
 * and positioned through [PopTipsPlugin].
 */
class ResolutionTipsViewController(
    private val popTipsPlugin: PopTipsPlugin
) : PlayerPluginListener {

    companion object {
        private const val TAG = "ResolutionTipsViewController"
    }

    private var host: PluginContext? = null
    private var playModel: FilmDetailPlayModel? = null
    private var detailViewModel: FilmDetailViewModel? = null

    /**
     * Added as a lifecycle observer in attach; when it finishes it calls showTipsView through
     * finishListener.
     */
    private val timeCount = ResolutionTipsTimeCount()
    var tipsView: View? = null
    /**
     * Set on the first show and not cleared in this class, so later countdown finishes stop at the
     * first check in showTipsView.
     */
    private var tipsShowing = false
    /**
     * True after play state 0 or 1, which makes onBufferingChange ignore buffering; cleared by
     * pause, picture-in-picture, error, destroy and states 2, 4 and 5.
     */
    private var startStatePlay = false
    private var fullScreen = false

    /**
     * Resolved through ServiceRouter on first use, which is the pay check in onStateChange.
     */
    private val vipServiceLazy by lazy {
        ServiceRouter.of(IFilmVipService::class.java) as IFilmVipService
    }
    private val vipService: IFilmVipService get() = vipServiceLazy

    private val finishListener = object : ResolutionTipsTimeCount.FinishListener {
        override fun onFinish() {
            showTipsView()
        }
    }

    /**
     * Only hides the view and leaves the countdown running, unlike dismissTipsView.
     */
    fun hideTipsView() {
        tipsView?.visibility = View.GONE
    }

    override fun attach(context: PluginContext) {
        host = context
        // Without attach, playModel stays null, getLowResolution returns null and the tip never
        // shows.
        playModel = ViewModelProvider(context.viewModelStoreOwner)
            .get(FilmDetailPlayModel::class.java)
        detailViewModel = ViewModelProvider(context.viewModelStoreOwner)
            .get(FilmDetailViewModel::class.java)
        context.viewLifecycleOwner.lifecycle.addObserver(timeCount)
    }

    override fun onFullScreenChange(isFullScreen: Boolean) {
        YoliLog.info(TAG, "onFullScreenChange isFullScreen: $isFullScreen")
        fullScreen = isFullScreen
        // Leaving full screen hides a visible tip, and the layout is refreshed in either
        // direction.
        if (isTipsVisible && !isFullScreen) hideTipsView()
        popTipsPlugin.updateTipsLayout(tipsView)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        // Hides only when the plugin reports a tip showing and this view is visible.
        if (popTipsPlugin.isTipsShowing() && isTipsVisible) hideTipsView()
        popTipsPlugin.updateTipsLayout(tipsView)
    }

    /**
     * The controls' lock moves the slot the tip sits in, as a visibility change does.
     */
    override fun onControlsLockChanged(isLockMode: Boolean) {
        popTipsPlugin.updateTipsLayout(tipsView)
    }

    override fun onPipModeChanged(isInPipMode: Boolean) {
        YoliLog.info(TAG, "onPipModeChanged isInPipMode: $isInPipMode")
        // Only entering picture-in-picture dismisses; leaving it changes nothing until the next
        // state or buffering event.
        if (isInPipMode) {
            startStatePlay = false
            dismissTipsView()
        }
    }

    override fun onPause() {
        startStatePlay = false
        dismissTipsView()
    }

    override fun onStateChange(state: Int) {
        YoliLog.info(TAG, "onStateChange: $state")
        when (state) {
            0, 1 -> {
                startStatePlay = true
                // For source tag "bus_mg" with no payment in progress and a pay status other than
                // 1, the countdown is skipped, but startStatePlay is still set.
                if (PlayerStrategyUtils.getSourceTag(PlayControlPanel.getInstance()) == "bus_mg"
                    && !vipService.isPaying && getPayStatus() != 1
                ) {
                    YoliLog.info(TAG, "onStateChange: $state mg start play ad ,no need show hint")
                    return
                }
                startTimeCount()
            }
            2 -> {
                startStatePlay = false
                dismissTipsView()
            }
            4, 5 -> {
                startStatePlay = false
                dismissTipsView()
            }
        }
    }

    override fun onBufferingChange(isBuffering: Boolean) {
        YoliLog.info(TAG, "onBufferingChange isBuffering: $isBuffering ，isStartStatePlay：$startStatePlay")
        // During a start phase buffering is ignored; otherwise buffering starts the countdown and
        // its end dismisses the tip.
        if (startStatePlay) return
        if (isBuffering) startTimeCount() else {
            dismissTipsView()
        }
    }

    override fun onShowError(error: PlayerError?) {
        YoliLog.info(TAG, "onShowError code : ${error?.code} ,msg: ${error?.message}")
        // An error whose message contains "110102" changes nothing; a null error or any other
        // message dismisses the tip.
        val isIgnoredError = error != null && error.message != null &&
            error.message.contains("110102")
        if (isIgnoredError) return
        startStatePlay = false
        dismissTipsView()
    }

    override fun onDestroy() {
        startStatePlay = false
        dismissTipsView()
    }

    // ── internals ──────────────────────────────────────────────────

    private fun startTimeCount() {
        // The same offline and ad checks run again in showTipsView, because they can change while
        // the countdown runs.
        if (isOfflineViewType) {
            YoliLog.info(TAG, "startTimeCount isOfflineViewType")
            return
        }
        if (popTipsPlugin.isPlayAdShowing()) {
            YoliLog.info(TAG, "startTimeCount isAdPlaying")
            return
        }
        timeCount.start(finishListener)
    }

    private fun showTipsView() {
        if (tipsShowing) {
            YoliLog.info(TAG, "showResolutionTipsView ResolutionTipsView has showed")
            return
        }
        // Checks run in order and each logs its reason, so the first failing one is the one
        // logged.
        if (!fullScreen) {
            YoliLog.info(TAG, "showResolutionTipsView not in FullScreen")
            return
        }
        if (isOfflineViewType) {
            YoliLog.info(TAG, "showResolutionTipsView isOfflineViewType")
            return
        }
        if (popTipsPlugin.isPlayAdShowing()) {
            YoliLog.info(TAG, "showResolutionTipsView isAdPlaying")
            return
        }
        if (popTipsPlugin.isTipsShowing()) {
            YoliLog.info(TAG, "showResolutionTipsView leftBottomIsShowOtherView")
            return
        }

        // The current definition is read from detailInfoHolder.retryCount; it is also reported as
        // the old value when the tip is tapped.
        val curResolution = playModel?.detailInfoHolder?.retryCount?.value
        val lowResolution = getLowResolution()
        YoliLog.info(
            TAG,
            "showResolutionTipsView curResolution: " +
                "$curResolution lowResolution: $lowResolution"
        )
        if (lowResolution == null) {
            YoliLog.info(TAG, "showResolutionTipsView lowResolution is null")
            return
        }

        // Lazily inflate into the plugin container, then only flip visibility.
        if (tipsView == null) {
            // Inflated with the host activity and added to the plugin container once; after that
            // only visibility changes.
            tipsView = LayoutInflater.from(host?.activity)
                .inflate(R.layout.view_resolution_tips, null)
            host?.pluginContainer?.addView(tipsView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        tipsView?.let { view ->
            view.visibility = View.VISIBLE
            tipsShowing = true

            // A tap persists the lower definition, applies it through the view model, dismisses
            // the tip, then reports the switch from the current value to the lower one.
            view.findViewById<TextView>(R.id.tv_tips)?.setOnClickListener {
                ResolutionUtils.saveResolution(lowResolution)
                detailViewModel?.changeResolution(lowResolution)
                dismissTipsView()
                popTipsPlugin.getStatisticsPlay()?.withResolutionSwitch(
                    curResolution?.toString(), lowResolution.toString(), "1", "1",
                )?.reportResolutionTipsClick()
            }
            // A show event is reported each time the view is made visible here.
            popTipsPlugin.getStatisticsPlay()?.reportResolutionTipsShow()
        }
        popTipsPlugin.updateTipsLayout(tipsView)
    }

    private fun dismissTipsView() {
        // The countdown stops before hiding so that a pending finish cannot show the tip again.
        timeCount.stop()
        tipsView?.visibility = View.GONE
    }

    /**
     * Returns the highest definition below the current one: with [1080, 720, 480] and a current
     * value of 720, sorting gives 1080, 720, 480, and 480 is the first that is lower; when the
     * current value is the lowest or not known, it returns null.
     */
    private fun getLowResolution(): Int? {
        val curResolution = playModel?.detailInfoHolder?.retryCount?.value ?: return null
        val definitions = playModel?.detailInfoHolder?.definitions ?: return null
        if (definitions.isEmpty()) return null
        val sorted = definitions.sortedByDescending { it.definition }
        for (item in sorted) {
            if (curResolution > item.definition) {
                return item.definition
            }
        }
        return null
    }

    private fun getPayStatus(): Int {
        // Any missing link in the chain, including an empty videos list, yields 0.
        return playModel?.videoDetailHolder?.videoDetail?.value?.videos?.firstOrNull()?.metadata?.payStatus
            ?: 0
    }

    private val isOfflineViewType: Boolean
        get() = detailViewModel?.isMovieDetailPage == true

    private val isTipsVisible: Boolean
        get() = tipsView?.visibility == View.VISIBLE
}
