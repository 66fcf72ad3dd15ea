/*
 * Shows a one-time download tooltip on an anchor view, which closes on a pausable three-second
 * countdown, a close-icon tap or a page change. showGuideView checks the config flag, the
 * first-show flag and the episode data, then posts a show runnable and a timeout runnable on the
 * main handler. Showing sets the shown mark, and saveDismissGuide acts only while that mark is
 * set. hideGuideView pauses and keeps the tooltip, while onGuideAction records the close and drops
 * it.
 */
package com.heytap.longvideo.detail.player.core.view

import com.heytap.longvideo.detail.R

import android.os.Handler
import android.os.Looper
import android.view.View
import app.film.report.FilmDetailReportManager
import app.log4.YoliLog
import app.service.ServiceRouter
import com.garberex.appcompat.tooltips.COUIToolTips
import com.heytap.longvideo.detail.utils.ReflectUtils
import com.heytap.longvideo.protocols.download.IDownloadBusinessService
import com.heytap.longvideo.protocols.download.bean.DownloadEpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean

class FilmDownloadGuideViewController : GuideViewListener {

    private val downloadBusinessService: IDownloadBusinessService =
        ServiceRouter.getService(IDownloadBusinessService::class.java)
    
    // 可暂停的自动关闭计时，记录剩余时长
    class DismissDelayTimer {
        // Starts at 3000 ms and only shrinks, so a later start counts down just the remainder.
        private var remainingMs = 3000L
        private var startTimeMillis = 0L
        private var timeoutCallback: (() -> Unit)? = null
        
        // Only records the start time and callback; the controller posts its own delayed runnable
        // using getRemainingMs.
        fun start(callback: () -> Unit) {
            YoliLog.debug(TAG, "onStart delayMs:$remainingMs")
            timeoutCallback = callback
            startTimeMillis = System.currentTimeMillis()
        }
        
        fun pause() {
            // A zero start time means not running, so a second pause keeps the remainder
            // unchanged.
            if (startTimeMillis == 0L) {
                YoliLog.debug(TAG, "onPause not start 剩余时长:$remainingMs")
                return
            }
            val elapsedMs = System.currentTimeMillis() - startTimeMillis
            // Example: with 3000 remaining, a pause after 1200 ms leaves 1800; a pause after 3500
            // ms runs the callback and leaves 0.
            if (elapsedMs < remainingMs) {
                remainingMs -= elapsedMs
            } else {
                timeoutCallback?.invoke()
                remainingMs = 0
            }
            startTimeMillis = 0
            YoliLog.debug(TAG, "onPause 剩余时长:$remainingMs")
        }
        
        fun getRemainingMs() = remainingMs
    }

    private var tooltips: COUIToolTips? = null
    private var videoDetailBean: VideoDetailBean? = null
    /**
     * 1 in full screen, 0 otherwise; sent as the status in reports.
     */
    private var filmWindowStatus = 0
    private val handler = Handler(Looper.getMainLooper())
    private var guideConfig = FilmDownloadGuideConfig()
    private var delayTimer = DismissDelayTimer()
    private var showTipsRunnable: Runnable? = null
    private var lastCloseType: String = "changePage"

    /**
     * Dropping the tooltip makes the next showGuideView build a new one.
     */
    private fun clearTooltips() {
        cancelPendingCallbacks()
        tooltips = null
    }

    private fun cancelPendingCallbacks() {
        handler.removeCallbacks(timeoutRunnable)
        showTipsRunnable?.let { handler.removeCallbacks(it) }
        showTipsRunnable = null
    }

    /**
     * The countdown starts before the show is posted, and the timeout uses the remaining time, so
     * a resumed guide closes after only the time left.
     */
    private fun showTips(tips: COUIToolTips, baseView: View) {
        YoliLog.debug(TAG, "onShow")
        delayTimer.start { saveDismissGuide("time") }
        // Outside touches are ignored, which leaves closing to the icon, the timeout and the calls
        // below.
        tips.setDismissOnTouchOutside(false)
        tips.setContent(baseView.context.getString(R.string.film_download_guide_tips))
        tips.setOnCloseIconClickListener(this::onCloseIconClick)
        tips.setOnDismissListener(this::onTooltipDismiss)
        // Showing is posted rather than done at once so the anchor can attach and lay out first.
        showTipsRunnable = Runnable { showTooltipIfReady(baseView) }.also { runnable ->
            handler.post(runnable)
        }
        handler.postDelayed(timeoutRunnable, delayTimer.getRemainingMs())
    }

    private fun onCloseIconClick() {
        saveDismissGuide("close")
    }

    private fun onTooltipDismiss() {
        YoliLog.debug(TAG, "onDismiss")
        clearTooltips()
    }

    /**
     * Each check returns quietly, so a detached, hidden or unmeasured anchor leaves the tip
     * unshown until showGuideView is called again.
     */
    private fun showTooltipIfReady(baseView: View) {
        val tips = tooltips ?: return
        if (baseView.windowToken == null) {
            YoliLog.debug(TAG, "ShowRunnable baseView  windowToken is null")
            return
        }
        if (baseView.visibility != View.VISIBLE) {
            YoliLog.debug(TAG, "ShowRunnable baseView not visible")
            return
        }
        if (baseView.width <= 0 || baseView.height <= 0) {
            YoliLog.debug(TAG, "ShowRunnable baseView not measured")
            return
        }
        if (!tips.isShowing) {
            // The mark is set before showing, and it is what lets saveDismissGuide act later.
            guideConfig.setDownloadGuideShowed(true)
            videoDetailBean?.let { bean ->
                FilmDetailReportManager.reportWindowClose(
                    videoDetailBean = bean,
                    status = filmWindowStatus,
                )
            }
            tips.showWithDirection(baseView, 4)
        }
    }

    private val timeoutRunnable = Runnable { dismissOnTimeout() }

    private fun dismissOnTimeout() {
        onGuideAction(ACTION_TIME)
    }

    override fun setFullScreen(isFullScreen: Boolean) {
        YoliLog.debug(TAG, "setFullScreen fullScreen:$isFullScreen")
        filmWindowStatus = if (isFullScreen) {
            1
        } else {
            0
        }
    }

    /**
     * If a guide is still marked shown, it is recorded as closed by page change against the
     * previous bean before the new bean replaces it.
     */
    override fun updateVideoDetail(detailBean: VideoDetailBean?) {
        val isGuideShowed = guideConfig.isDownloadGuideShowed()
        YoliLog.debug(TAG, "setVideoDetailBean isGuideShowed:$isGuideShowed")
        if (isGuideShowed) {
            saveDismissGuide(ACTION_CHANGE_PAGE)
        }
        videoDetailBean = detailBean
    }

    /**
     * Needs the config flag on, first-show still true and a loaded, non-empty episode list with
     * downloadAble equal to 1; otherwise it only logs.
     */
    override fun showGuideView(baseView: View) {
        YoliLog.debug(TAG, "onShowGuideView")
        val enableDownloadGuideView: Boolean = guideConfig.isDownloadGuideViewEnabled()
        if(!enableDownloadGuideView) {
            YoliLog.debug(TAG, "onShowGuideView !enableDownloadGuideView")
            return
        }
        val isFirstShowDownloadGuide = guideConfig.isFirstShowDownloadGuide()
        if(!isFirstShowDownloadGuide) {
            YoliLog.debug(TAG, "onShowGuideView !isFirstShowDownloadGuide")
            return
        }
        val value: DownloadEpisodeBean? = downloadBusinessService.getDownloadEpisodeData().value
        YoliLog.debug(TAG, "onShowGuideView  value:${value?.videoList?.size}")
        if (value != null) {
            val videoListIsEmpty = value.videoList?.isEmpty() ?: true
            if(!videoListIsEmpty && value.metaData.downloadAble == 1) {
                // An existing tooltip is reused; one that is showing is left alone, and otherwise
                // pending posts are cleared before showing again.
                tooltips ?: run { tooltips = COUIToolTips(baseView.context) }
                tooltips?.let { currentTooltips ->
                    if (!currentTooltips.isShowing) {
                        cancelPendingCallbacks()
                        showTips(currentTooltips, baseView)
                    } else {
                        YoliLog.debug(TAG, "isShowing")
                    }
                }
                return
            }
        }
        YoliLog.debug(TAG, "onShowGuideView  videoList is empty not support download or unable download")

    }

    /**
     * Pauses rather than ends: the tooltip and the shown mark stay, so a later showGuideView
     * resumes with the remaining time.
     */
    override fun hideGuideView(baseView: View) {
        YoliLog.debug(TAG, "onRefreshGuideViewLocation")
        cancelPendingCallbacks()
        delayTimer.pause()
        tooltips?.let { forceDismiss(it) }
    }

    override fun onGuideAction(closeType: String) {
        YoliLog.debug(TAG, "onHideGuideView closeType:$closeType")
        // ACTION_OTHER closes without recording, so the first-show flag stays true and the guide
        // can appear again.
        if(closeType != ACTION_OTHER) saveDismissGuide(closeType)
        // The pause can run the timer callback, but that call returns early once the close above
        // has cleared the shown mark.
        delayTimer.pause()
        tooltips?.let { forceDismiss(it) }
        clearTooltips()
    }

    // 通过反射直接关闭弹窗并重置 mIsDismissing 标记
    private fun forceDismiss(tooltips: COUIToolTips) {
        YoliLog.debug(TAG, "forceDismiss")
        ReflectUtils.invokeDeclaredMethod(tooltips, "dismissPopupWindow")
        ReflectUtils.setDeclaredBoolean(tooltips, "mIsDismissing", false)
    }

    /**
     * Acts only while the shown mark is set, so repeated closes report once, and it turns off
     * future first shows.
     */
    private fun saveDismissGuide(closeType: String) {
        YoliLog.debug(TAG, "onSaveDismissGuideView closeType:$closeType filmWindowStatus:$filmWindowStatus")
        val isDownloadGuideShowed = guideConfig.isDownloadGuideShowed()
        if (!isDownloadGuideShowed) {
            YoliLog.debug(TAG, "onSaveDismissGuideView !isDownloadGuideShowed ")
            return
        }
        lastCloseType = closeType
        guideConfig.setFirstShowDownloadGuide(false)
        guideConfig.setDownloadGuideShowed(false)
        videoDetailBean?.let { bean ->
            FilmDetailReportManager.reportCloseDetail(
                videoDetailBean = bean,
                closeType = closeType,
                status = filmWindowStatus,
            )
        }
    }

    companion object {
        private const val ACTION_OTHER = "other"
        private const val ACTION_TIME = "time"
        private const val ACTION_CHANGE_PAGE = "changePage"
        private const val TAG = "FilmDownloadGuideViewController"
    }

}
