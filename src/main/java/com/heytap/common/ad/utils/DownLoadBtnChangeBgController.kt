/*
 * Switches an ad download button between a highlighted style and a default style. The highlighted
 * style is kept only for the first time milliseconds after the ad's first show. The constructor
 * picks the starting style from elapsed time. onAttachedToWindow registers a scroll listener, and
 * each scroll checks whether the button is fully visible. If it is, the highlighted style is
 * applied once and run is posted to the main thread to restore the default. onDetachedFromWindow
 * unregisters the listener, cancels that pending run and clears all state.
 */
package com.heytap.common.ad.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.log4.YoliLog
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.struct.webservice.executor.AppExecutors
import kotlin.math.min

/**
 * 控制按钮按钮背景的顺序播放
 */
class DownLoadBtnChangeBgController(
    private var btnDownload: BrowserInstallProgressCustom?,
    var rootView: View?,
    val statInfo: YoliAdStatInfo,
    val time: Long,         // 两种状态持续的时间
    val showStyle: Int,     // 特殊样式
    private val defaultStyle: Int   // 默认样式
) : Runnable, ViewTreeObserver.OnScrollChangedListener {

    /**
     * Set only by the attach and detach callbacks; changeBtnBg does nothing while it is false.
     */
    private var isAttachedToWindow = false  // 是否attach到window

    /**
     * Result of the latest visibility check in onScrollChanged; true only when the button's whole
     * measured area is on screen.
     */
    private var btnShow = false         // 是否显示
    /**
     * Once true, later scrolls are ignored until detach resets it, so the highlighted style is
     * applied at most once per attachment.
     */
    private var changed = false         // 是否显示过

    private val rect = Rect()

    init {
        // 保存广告位置统计信息
        YoliAdStatReporter.instance.saveAdLocationStat(statInfo)
        checkView()
        YoliLog.debug("BgController", "init   btnShow $btnShow  changed $changed  isAttachedToWindow $isAttachedToWindow ")
    }

    private fun changeBtnBg() {
        // 是否满足被动态更换按钮的条件
        if (!btnShow || changed || !isAttachedToWindow) return
        val firstShowTime = statInfo.firstShowTime
        // 距首次展示的时长
        val currentTime = System.currentTimeMillis() - firstShowTime
        // Example: time 3000 with the ad first shown 1000 ms ago gives countTime -2000, so the
        // highlight is shown and restored after 2000 ms.
        val countTime = currentTime - time
        if (countTime > 0) { // 如果 超过了动画样式的时间 则显示 默认样式
            btnDownload?.setButtonStyle(defaultStyle)
            return
        }
        changed = true
        // 替换 按钮样式
        btnDownload?.setButtonStyle(showStyle)
        // Long.MAX_VALUE marks an ad never shown; the elapsed value is then hugely negative, so
        // the delay below falls back to the full time, and the real first-show moment is recorded
        // here.
        if (firstShowTime == Long.MAX_VALUE) {
            statInfo.firstShowTime = System.currentTimeMillis()
        }
        YoliLog.debug("BgController", "显示  ")
        // 剩余时间结束后恢复默认样式
        AppExecutors.runOnMainThread(this, min(-countTime, time))
    }

    private fun checkView() {
        val firstShowTime = statInfo.firstShowTime
        val currentTime = System.currentTimeMillis() - firstShowTime
        val countTime = currentTime - time
        // 判断是否需要启用 动画样式
        // time 如果等于0 则证明 不需要动画 直接显示默认样式
        if (countTime > 0 || time == 0L) {
            btnDownload?.setButtonStyle(defaultStyle)
        } else {
            btnDownload?.setButtonStyle(showStyle)
        }
    }

    /**
     * Counts the view as covered when it has no visible area or its visible rectangle is narrower
     * or shorter than its measured size, so even partial clipping counts.
     */
    private fun isCover(view: View?): Boolean {
        if (view == null) return false
        // 如果主view的区域被其他View覆盖，则取消播放动画
        return !view.getGlobalVisibleRect(rect) || rect.width() < view.measuredWidth || rect.height() < view.measuredHeight
    }

    fun onAttachedToWindow() {
        rootView?.viewTreeObserver?.addOnScrollChangedListener(this)
        isAttachedToWindow = true
        YoliLog.debug("BgController", "onAttachedToWindow   btnShow $btnShow  changed $changed  isAttachedToWindow true ")
        changeBtnBg()
    }

    fun onDetachedFromWindow() {
        rootView?.viewTreeObserver?.removeOnScrollChangedListener(this)
        AppExecutors.removeMainRunnable(this)
        // 放离开后，重置内部值
        changed = false
        btnShow = false
        isAttachedToWindow = false
        // With both references cleared, the instance does nothing further; a later attach finds
        // rootView null and registers no listener.
        btnDownload = null
        rootView = null
        YoliLog.debug("BgController", "onDetachedFromWindow   btnShow false  changed false  isAttachedToWindow false ")
    }

    override fun onScrollChanged() {
        if (changed) return
        btnShow = btnDownload?.let {
            // 如果主view的区域被其他View覆盖，则取消播放动画
            !isCover(btnDownload)
        } ?: false
        changeBtnBg()
    }

    /**
     * Posted by changeBtnBg to restore the default style when the highlight period ends; detach
     * cancels it.
     */
    override fun run() {
        btnDownload?.setButtonStyle(defaultStyle)
    }
}
