/*
 * Shows a one-time tooltip bubble that guides the user to add a widget, and reports its show and
 * close events with the current video detail and window state. showGuideView first checks config
 * and float support. onShow then starts a DelayTimer budget and posts a show runnable plus a
 * delayed hide runnable on the main handler. The guide counts as shown only once the runnable
 * really displays it; saveDismissGuide then records the close and clears the first-show flag so
 * the guide is not offered again. hideGuideView pauses the budget without recording, so a later
 * show resumes with the time left, while onGuideAction records the close (unless "other") and
 * drops the tooltip.
 */
package com.heytap.longvideo.detail.player.core.view

import android.os.Handler
import android.os.Looper
import android.view.View
import app.film.report.FilmDetailReportManager
import app.log4.YoliLog
import com.garberex.appcompat.tooltips.COUIToolTips
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.utils.ReflectUtils
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.widget.VideoWidgetManager

class FilmWidgetGuideViewController : GuideViewCallback {

    companion object {
        private const val TAG = "FilmWidgetGuideViewController"
    }

    private var videoDetailBean: VideoDetailBean? = null
    /**
     * Passed to every show and close report: 1 while full screen, 0 otherwise.
     */
    private var filmWindowStatus = 0
    private var tips: COUIToolTips? = null
    private val handler: Handler = Handler(Looper.getMainLooper())
    private var guideConfig = WidgetGuideConfig()
    private var showRunnable: Runnable? = null
    /**
     * Keeps the remaining display budget across hide and show cycles, because hideGuideView pauses
     * it and onShow restarts it without resetting it.
     */
    private var delayTimer = DelayTimer()
    private var lastCloseType = "changePage"

    override fun setFullScreen(fullScreen: Boolean) {
        YoliLog.debug(TAG, "setFullScreen fullScreen:$fullScreen")
        filmWindowStatus = if (fullScreen) {
            1
        } else {
            0
        }
    }


    override fun updateVideoDetail(bean: VideoDetailBean?) {
        val guideShowed = guideConfig.isGuideShowed()
        YoliLog.debug(TAG, "setVideoDetailBean isGuideShowed:$guideShowed")
        // A guide that is still visible is recorded as closed by a page change before the bean is
        // swapped, so the close report carries the old video's details.
        if (guideShowed) {
            saveDismissGuide("changePage")
        }
        this.videoDetailBean = bean
    }

    override fun showGuideView(baseView: View) {
        YoliLog.debug(TAG, "onShowGuideView")
        if (!guideConfig.isWidgetGuideEnabled) {
            YoliLog.debug(TAG, "onShowGuideView !enableWidgetGuideView")
            return
        }
        if (!guideConfig.isFirstShow) {
            YoliLog.debug(TAG, "onShowGuideView !isFirstShowWidgetGuide")
            return
        }
        if (!VideoWidgetManager.isFloatSupported()) {
            YoliLog.debug(TAG, "onShowGuideView not support add widget")
            return
        }
        // The tooltip survives hideGuideView, so a re-show reuses it; it is only recreated after
        // releaseTips has set it to null.
        if (tips == null) {
            tips = COUIToolTips(baseView.context)
        }
        tips?.let {
            if (!it.isShowing) {
                // Clears any show or hide still queued from an earlier onShow before new ones are
                // posted.
                removeCallbacks()
                onShow(it, baseView)
            } else {
                YoliLog.debug(TAG, "isShowing")
            }
        }
    }

    override fun hideGuideView(baseView: View) {
        // 暂停计时并强制收起气泡，不记录关闭
        YoliLog.debug(TAG, "onRefreshGuideViewLocation")
        // Pausing before removing the hide runnable stores the time left; for example, hiding 1200
        // ms into the 3000 ms budget leaves 1800 ms for the next show. If the budget has already
        // run out, pause itself records a "time" close.
        delayTimer.pause()
        removeCallbacks()
        tips?.let {
            forceDismiss(it)
        }
    }

    private fun forceDismiss(tips: COUIToolTips) {
        YoliLog.debug(TAG, "forceDismiss")
        // 通过反射关闭弹窗
        ReflectUtils.invokeDeclaredMethod(tips, "dismissPopupWindow")
        // 通过反射重置 mIsDismissing 状态
        ReflectUtils.setDeclaredBoolean(tips, "mIsDismissing", false)
    }

    /**
     * A close of type "other" dismisses the bubble without recording a close, so the guide can
     * still be shown later; after releaseTips the next showGuideView builds a new tooltip.
     */
    override fun onGuideAction(closeType: String) {
        YoliLog.debug(TAG, "onHideGuideView closeType:$closeType")
        if (closeType != "other") {
            saveDismissGuide(closeType)
        }
        delayTimer.pause()
        tips?.let {
            forceDismiss(it)
        }
        releaseTips()
    }

    private fun onShow(tips: COUIToolTips, baseView: View) {
        YoliLog.debug(TAG, "onShow")

        // Uses whatever remains of the budget, so after an earlier pause the hide below fires
        // sooner than 3000 ms.
        delayTimer.start { saveDismissGuide("time") }
        tips.setDismissOnTouchOutside(false)
        tips.setContent(baseView.context.getString(R.string.film_string_hide_add_widget_bubble_guide))
        tips.setOnCloseIconClickListener(object : COUIToolTips.OnCloseIconClickListener {
            override fun onCloseIconClick() {
                saveDismissGuide("close")
            }
        })
        tips.setOnDismissListener(object : COUIToolTips.OnDismissListener {
            override fun onDismiss() {
                YoliLog.debug(TAG, "onDismiss")
                releaseTips()
            }
        })
        showRunnable = Runnable {
            this.tips?.let {
                // The runnable reads this.tips when it runs, so a release before then skips the
                // show; a detached or hidden anchor also skips it without marking the guide shown.
                if (baseView.windowToken == null) {
                    YoliLog.debug(TAG, "ShowRunnable baseView  windowToken is null")
                } else if (baseView.visibility != View.VISIBLE) {
                    YoliLog.debug(TAG, "ShowRunnable baseView not visible")
                } else {
                    if (!it.isShowing) {
                        // Marking the guide shown here, only when it is really displayed, is what
                        // lets saveDismissGuide record a close later.
                        guideConfig.setGuideShowed(true)
                        videoDetailBean?.let {
                            FilmDetailReportManager.reportTopDocShow(
                                it,
                                filmWindowStatus
                            )
                        }
                        it.showWithDirection(baseView, 4)
                    }
                }
            }
        }
        handler.post(showRunnable!!)
        // The hide is scheduled apart from the show, using the same remaining budget, and ends in
        // onGuideAction("time").
        handler.postDelayed(hideRunnable, delayTimer.getDelayMs())
    }

    private fun saveDismissGuide(closeType: String) {
        YoliLog.debug(TAG, "onSaveDismissGuideView closeType:$closeType filmWindowStatus:$filmWindowStatus")
        // Returns early unless the bubble was actually displayed, so timer expiry or a page change
        // before display neither reports nor uses up the first show; clearing both flags
        // afterwards makes a second close for the same display a no-op.
        if (!guideConfig.isGuideShowed()) {
            YoliLog.debug(TAG, "onSaveDismissGuideView !isWidgetGuideShowed ")
            return
        }
        lastCloseType = closeType
        guideConfig.setFirstShow(false)
        guideConfig.setGuideShowed(false)
        videoDetailBean?.let {
            FilmDetailReportManager.reportTopDocClose(
                it,
                closeType,
                filmWindowStatus
            )
        }
    }

    private fun releaseTips(){
        removeCallbacks()
        tips = null
    }

    private fun removeCallbacks() {
        handler.removeCallbacks(hideRunnable)
        showRunnable?.let { handler.removeCallbacks(it) }
        showRunnable = null
    }

    /**
     * 负责处理消失逻辑
     */
    private val hideRunnable: Runnable = Runnable {
        onGuideAction("time")
    }

    /**
     * Tracks how much of a 3000 ms display budget is left; remainingMs is never refilled, and a
     * startTime of 0 means the timer is not running.
     */
    class DelayTimer {
        private var remainingMs = 3000L
        private var startTime = 0L
        private var callback: (() -> Unit)? = null

        fun start(callback: () -> Unit) {
            YoliLog.debug(TAG, "onStart delayMs:$remainingMs")
            this.callback = callback
            startTime = System.currentTimeMillis()
        }

        fun pause() {
            if (startTime == 0L) {
                YoliLog.debug(TAG, "onPause not start 剩余时长:$remainingMs")
                return
            }
            val now = System.currentTimeMillis()
            val delayTime = now - startTime
            // Example: started at 1000 and paused at 2500 with 3000 left gives 1500. If paused at
            // 4500 instead, the elapsed 3500 exceeds the budget, so the callback runs and the
            // budget becomes 0.
            if (delayTime < remainingMs) {
                remainingMs -= delayTime
            } else {
                callback?.invoke()
                remainingMs = 0L
            }
            startTime = 0L
            YoliLog.debug(TAG, "onPause 剩余时长:$remainingMs")
        }

        fun getDelayMs(): Long {
            return remainingMs
        }
    }


}
