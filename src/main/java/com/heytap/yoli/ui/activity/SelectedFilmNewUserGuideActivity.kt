/*
 * Shows the film-home new-user guide as a full-screen activity that closes through one of two exit
 * animations. Creation marks the guide as opened in prefs and reads a target point from the
 * intent, and every resume reports exposure and restarts a five-second timer. Back, the close
 * icon, an empty-area tap or the timer report a close reason and shrink the guide toward the
 * target point. Tapping the guide image instead reports a click, opens the film home and fades the
 * guide out. Each exit clears the background, stops the timer and finishes the activity when its
 * animation ends.
 */
package com.heytap.yoli.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.yoli.commoninterface.selected.film.provide.ISelectedFilmService
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.DialogCommonLevelShowManager
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.selectedfilm.databinding.ActivitySelectedFilmNewUserGuideBinding
import com.heytap.yoli.utils.SelectedFilmReportManager
import logging.AppLog
import app.pref.PrefsHelper
import app.service.ServiceRouter

/**
 * 电影首页新手引导页
 *
 */
@Route(path = "/selectedfilm/new_user_guide")
class SelectedFilmNewUserGuideActivity : ComponentActivity() {

    companion object {
        private const val TAG = "SelectedFilmNewUserGuideActivity"

        /** 缩小关闭动画时长 */
        private const val moveOutDurationMs = 500L

        /** 淡出关闭动画时长 */
        private const val fadeOutDurationMs = 350L

        /** 自动消失倒计时 */
        private const val autoDismissMs = 5000L
    }

    /**
     * Null until onCreate inflates the layout, and every later access goes through safe calls.
     */
    private var binding: ActivitySelectedFilmNewUserGuideBinding? = null

    /**
     * This is the target point for both exits: the pivot of the shrink, and the extras passed on
     * to the film home. Both stay 0 when the intent omits them, so the shrink then collapses
     * toward the guide view's top-left corner.
     */
    private var endX: Float = 0f
    private var endY: Float = 0f
    private var countDownTimer: CountDownTimer? = null
    /**
     * Each field becomes non-null once its exit animation is created, and the back callback checks
     * both to ignore presses during an exit.
     */
    private var moveOutAnimation: Animation? = null
    private var fadeOutAnimation: Animation? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 注册返回键监听
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectedFilmNewUserGuideBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The guide is marked as opened at creation, however it is later dismissed.
        PrefsHelper.setSelectedFilmNewUserGuideFirstOpened(true)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        readEndPosition()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消关闭动画（缩小关闭动画、淡出动画）
        moveOutAnimation?.cancel()
        fadeOutAnimation?.cancel()
        // 释放定时器资源
        cancelCountDown()
        AppLog.info(TAG, "onDestroy: DialogCommonLevelManager.resetShowingDialogLevel")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Tells the film service that the panel is hidden once this window is gone.
        ServiceRouter.getService(ISelectedFilmService::class.java).setFilmPanelVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // 页面可见时上报弹窗曝光并启动 5s 倒计时
        reportGuideExposure()
        // onResume runs again after returning from the background, so the timer restarts with a
        // full 5000 ms. startCountDown cancels any older timer first.
        startCountDown()
    }

    override fun finish() {
        super.finish()
        // Notifies the dialog-level manager on every finish, whichever exit path called it.
        DialogCommonLevelShowManager.onDismiss()
    }

    /**
     * 返回键触发：上报关闭 + 播放缩小关闭动画
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        // The callback is enabled from construction, so back presses come here instead of the
        // default finish. Once either exit animation exists they are dropped, so repeated presses
        // add no extra close report or second animation.
        override fun handleOnBackPressed() {
            // 返回键 -> 关闭弹窗
            if (moveOutAnimation != null || fadeOutAnimation != null) return
            reportGuideClose("back")
            startMoveOut()
        }
    }

    /**
     * 新手引导弹框曝光数据上报
     */
    private fun reportGuideExposure() {
        SelectedFilmReportManager.reportNewUserDialogExposure("cinema_guidance_popup")
    }

    /**
     * 新手引导弹框关闭数据上报
     */
    private fun reportGuideClose(closeAction: String) {
        SelectedFilmReportManager.reportDialogClose(
            closeAction,
            "cinema_guidance_popup"
        )
    }

    /**
     * 新手引导弹框点击数据上报
     */
    private fun reportGuideClick() {
        SelectedFilmReportManager.reportDialogClick(
            "cinema_guidance_popup"
        )
    }

    /**
     * 从 Intent 读取动画终点坐标（由调用方传入）
     *
     * 缩小关闭动画的 pivotX/pivotY 直接使用此坐标
     */
    private fun readEndPosition() {
        // Both coordinates fall back to 0 when the caller does not supply the extra.
        endX = intent.getFloatExtra("endX", 0f)
        endY = intent.getFloatExtra("endY", 0f)
    }

    /**
     * 绑定点击事件和触摸缩放反馈
     */
    private fun bindClickListeners() {
        binding?.guideImage?.setOnClickListener { onGuideImageClick(it) }
        binding?.ivClose?.setOnClickListener { onCloseClick(it) }
        // Taps not consumed by the image or the close button reach the content root and count as
        // an empty-area close.
        findViewById<View>(android.R.id.content).setOnClickListener { onEmptyClick(it) }

        // 关闭按钮绑定触摸缩放反馈
        StViewScaleUtils.attachSharedScaleTouchListener(binding?.ivClose, binding?.ivClose)
    }

    /**
     * 引导图片点击：上报点击+关闭 -> 淡出关闭动画
     */
    private fun onGuideImageClick(view: View) {
        // The throttle check runs before any reporting, so a too-fast click neither reports nor
        // starts an animation.
        if (ClickThrottle.isClickTooFast()) return
        reportGuideClick()
        reportGuideClose("click")
        startFadeOut()
    }

    /**
     * 关闭按钮点击：上报关闭 -> 缩小关闭动画
     */
    private fun onCloseClick(view: View) {
        if (ClickThrottle.isClickTooFast()) return
        reportGuideClose("cross")
        startMoveOut()
    }

    /**
     * 空白区域点击：上报关闭 -> 缩小关闭动画
     */
    private fun onEmptyClick(view: View) {
        if (ClickThrottle.isClickTooFast()) return
        reportGuideClose("empty")
        startMoveOut()
    }

    /**
     * 引导图片点击 -> 淡出+缩小关闭动画
     *
     * 动画开始时跳转电影首页，结束时关闭本页
     */
    private fun startFadeOut() {
        val view = binding?.newUserGuideLl
        fadeOutAnimation = if (view != null) FadeOutAndScaleAnimation(view) else null
        (fadeOutAnimation as FadeOutAndScaleAnimation).duration = fadeOutDurationMs
        view?.startAnimation(fadeOutAnimation)
        // The film home is opened in onAnimationStart, so it appears while this guide fades over
        // 350 ms, and finish only runs when the fade ends.
        fadeOutAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                clearBackground()
                // Stopping the timer here keeps the countdown from reporting a second close and
                // starting the shrink during the fade.
                cancelCountDown()
                // 动画开始时跳转电影首页
                ARouter.getInstance().build("/selectedfilm/main_activity")
                    .withFloat("endX", endX)
                    .withFloat("endY", endY)
                    .navigation(this@SelectedFilmNewUserGuideActivity)
            }

            override fun onAnimationEnd(animation: Animation) {
                finish()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * 缩小关闭动画
     *
     * pivot 为传入的终点坐标，弹窗朝该位置缩小消失
     */
    private fun startMoveOut() {
        val view = binding?.newUserGuideLl
        // The pivot is the intent's end point, and ScalePivotAnimation scales from 1 toward 0 over
        // 500 ms around it.
        moveOutAnimation = if (view != null) ScalePivotAnimation(view, endX, endY) else null
        moveOutAnimation?.duration = moveOutDurationMs
        view?.startAnimation(moveOutAnimation)
        moveOutAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                clearBackground()
                // Stopping the timer here prevents a countdown close from restarting the shrink
                // partway through.
                cancelCountDown()
            }

            override fun onAnimationEnd(animation: Animation) {
                finish()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * 清除引导布局背景色
     */
    private fun clearBackground() {
        binding?.newUserGuideLl?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    /**
     * 5 秒后自动缩小关闭
     */
    private fun startCountDown() {
        // Any earlier timer is cancelled first, so repeated resumes never leave two timers
        // running.
        cancelCountDown()
        // The interval equals the total length, so onTick does nothing and only onFinish matters:
        // after 5000 ms it reports "countdown" and starts the shrink exit.
        countDownTimer = object : CountDownTimer(autoDismissMs, autoDismissMs) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                reportGuideClose("countdown")
                startMoveOut()
            }
        }.start()
    }

    /**
     * 取消自动关闭倒计时
     */
    private fun cancelCountDown() {
        // This only cancels the timer; the field keeps the stopped instance until startCountDown
        // replaces it.
        countDownTimer?.cancel()
    }
}
