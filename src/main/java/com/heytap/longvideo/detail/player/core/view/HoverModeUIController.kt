/*
 * Connects a fragment's video page to hover mode. registerHoverMode creates or reuses a
 * HoverModeModel, passes it to the controller view and registers a callback that reacts to
 * entering and leaving the mode. On each change the callback stores the HoverModeBean in the play
 * model's detail holder, lets the player resize to its container, and reports either the entry or
 * the time spent in the mode. Before entering, it may refuse while the host is full screen or hand
 * the ready callback to the host. Before exiting, it may mark one later entry to be let through at
 * once, and LiveData observers force an exit when controls hide or the retry state turns on.
 */
package com.heytap.longvideo.detail.player.core.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.common3.BuildFlags
import app.film.report.FilmDetailReportManager
import app.log4.YoliLog
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.mid_kit.common.hover.AbsVideoHoverModeCallback
import com.heytap.mid_kit.common.hover.HoverModeBean
import com.heytap.mid_kit.common.hover.HoverModeModel
import com.heytap.mid_kit.common.hover.HoverModeUtils
import player.api.MediaPlayer2
import player.contract.HoverModeHost

/**
 * 表示的是初始化悬停，以及悬停的基础控制
 *
 */
class HoverModeUIController(
    private val mPlayModel: FilmDetailPlayModel,
    private val mAttachedFragment: Fragment,
) {

    private var hoverModel: HoverModeModel? = null
    private var videoController: HoverModeHost? = null

    /**
     * Has no effect while hover mode is disabled, or before registerHoverMode has stored a host.
     */
    fun takeOverOrientation(
        takeOver: Boolean,
    ) {
        YoliLog.info("HoverModeModel", "isTakeOverOrientationWork takeOver:$takeOver")

        if (!HoverModeUtils.isHoverModeEnable()) {
            YoliLog.info("HoverModeModel", "isTakeOverOrientationWork !HoverModeUtils.isHoverModeEnable() skip")
            return
        }
        videoController?.getPlaybackInfo()?.setTakeOverOrientation(takeOver)
    }


    fun registerHoverMode(rootView: ViewGroup, guideline: View, hoverModeControllerView: FilmHoverVideoControllerView, player: MediaPlayer2, videoController: HoverModeHost?) {
        // With hover mode disabled nothing is stored, so takeOverOrientation and forceExitHover
        // stay no-ops.
        if (!HoverModeUtils.isHoverModeEnable()) {
            return
        }

        this.videoController = videoController

        // The model is kept across calls, but each call registers a new callback and new observers
        // on it.
        if (hoverModel == null) {
            hoverModel = HoverModeModel()
        }

        hoverModeControllerView.setHoverModel(hoverModel)

        hoverModel?.registerHoverModeForFragment(
            mAttachedFragment,
            rootView,
            object : AbsVideoHoverModeCallback(guideline) {
                override fun enterHoverMode(hoverModeBean: HoverModeBean) {
                    mPlayModel.videoDetailHolder.setHoverMode(hoverModeBean)

                    super.enterHoverMode(hoverModeBean)

                    player.onContainerSizeChange()
                    // The entry time is kept in this callback object and read on exit to report
                    // the time spent in hover mode.
                    lastEnterTime = System.currentTimeMillis()
                    reportHoverState(true)
                }

                override fun exitHoverMode(hoverModeBean: HoverModeBean) {
                    mPlayModel.videoDetailHolder.setHoverMode(hoverModeBean)

                    hoverModeControllerView.dismissBubble()
                    super.exitHoverMode(hoverModeBean)
                    player.onContainerSizeChange()
                    // Example: entering at 10,000 ms and exiting at 25,000 ms reports 15,000 ms.
                    reportHoverState(false, System.currentTimeMillis() - lastEnterTime)
                }

                override fun preEnterHoverMode(ready: HoverModeModel.IReadyCallback): Boolean {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug("HoverModeModel", "preEnterHoverMode")
                    }

                    // A pending flag from preExitHoverMode is used up once, and a ready callback
                    // already in full layout is also accepted; both cases skip notifying the host.
                    if (consumeExitPending() || ready.isInFullLayout()) {
                        return true
                    }

                    this@HoverModeUIController.videoController?.getPlaybackInfo()?.onPreEnterHover()

                    // Entry is refused while the host is full screen, after the playback info has
                    // been told about the attempt.
                    if (this@HoverModeUIController.videoController?.isFullScreen() == true) {
                        return false
                    }

                    // Otherwise the host keeps the ready callback and finishes the entry itself.
                    this@HoverModeUIController.videoController?.setReadyCallback(ready)

                    return true
                }

                // The series id uses the parent sid and falls back to sid; it stays null when
                // there is no detail or no metadata.
                private fun reportHoverState(entry: Boolean, playTime: Long = 0) {
                    val result = mPlayModel.videoDetailHolder?.videoDetail?.value
                    var srcId: String? = null
                    result?.let {
                        it.metadata?.let { metadata ->
                            srcId = metadata.parentSid ?: metadata.sid
                        }
                    }

                    FilmDetailReportManager.reportPlayTime(entry,
                        seriesId = srcId,
                        videoDetailBeanData = result,
                        time = playTime)
                }

                override fun preExitHoverMode(ready: HoverModeModel.IReadyCallback, status: Int): Boolean {
                    // Set only when orientation is locked, status is 1, and the ready callback
                    // reports both horizontal and hover mode; the next preEnterHoverMode clears
                    // it. The exit itself is always allowed.
                    exitPending = this@HoverModeUIController.videoController?.getPlaybackInfo()?.isOrientationLocked() == true
                        && status == 1
                        && ready.isHorizontal() && ready.isHoverMode()
                    return true
                }

                private var lastEnterTime = 0L

                private var exitPending = false

                private fun consumeExitPending(): Boolean {
                    if (exitPending) {
                        exitPending = false
                        return true
                    }
                    return false
                }

                override fun acceptNewHoverModeDisplayInfo(): Boolean {
                    return true
                }
            })


        // The observers are tied to the fragment's view lifecycle, so registration needs the
        // fragment's view to exist.
        mPlayModel.videoDetailHolder.controlsShown
            .observe(mAttachedFragment.viewLifecycleOwner) { show ->
                if (!show) {
                    hoverModel?.forceExitHoverModeIfNeed(1)
                }
            }

        // A true value forces an exit with the same argument used when controls hide.
        mPlayModel.videoDetailHolder.retryVisible
            .observe(mAttachedFragment.viewLifecycleOwner) { isFillFullScreen ->
                hoverModel?.let {
                    if (isFillFullScreen) {
                        it.forceExitHoverModeIfNeed(1)
                    }
                }
            }
    }

    fun forceExitHover() {
        // Called without an argument, unlike the observers above; does nothing until a model
        // exists.
        hoverModel?.forceExitHoverModeIfNeed()
    }
}
