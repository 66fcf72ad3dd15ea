/*
 * Shows a download-guide bubble dialog tied to a FragmentActivity's lifecycle. The caller invokes
 * showGuide with the detail bean and window flag. onCreate then inflates the layout, and initViews
 * wires the close button, a light or dark Lottie animation and the back key. Each close path in
 * this class goes through saveCloseType, which reports a reason, and then dismissGuide(true),
 * which writes false to the first-show preference so isFirstShowGuide returns false afterwards.
 * The bubble width is fitted to 260dp in multi-window mode and 328dp otherwise, both on create and
 * on every start.
 */
package com.heytap.longvideo.detail.widget.dialog

import android.animation.Animator
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.film.report.FilmDetailReportManager
import app.log4.YoliLog
import com.airbnb.lottie.LottieAnimationView
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.framework.utils.DimenUtils
import com.heytap.longvideo.framework.utils.PreferenceHelper
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.utils.isDarkMode
import com.heytap.yoli.component.utils.isInMultiWindow

/**
 * 影片下载引导气泡Dialog
 */
class FilmDownloadGuideAlertDialog(context: FragmentActivity) : Dialog(context, R.style.CoreDownloadGuideAlertPopupDialog), DefaultLifecycleObserver {

    /**
     * The constructor context, kept typed as FragmentActivity for the lifecycle, density,
     * dark-mode and multi-window checks.
     */
    val activity: FragmentActivity = context
    private var dialogView: View? = null
    private var contentView: View? = null
    private var animationView: LottieAnimationView? = null

    /**
     * Holds the last reason passed to saveCloseType; it keeps "changePage" until the first such
     * call.
     */
    private var closeType = "changePage"
    private var videoDetailBean: VideoDetailBean? = null
    /**
     * 1 when showGuide was called with isFilmWindow true, else 0; sent with both the show report
     * and the close reports.
     */
    private var windowStatus = 0

    init {
        // Registering here lets the activity's onPause and onDestroy close and report a visible
        // guide; the observer is removed only in onDestroy.
        activity.lifecycle.addObserver(this)
    }

    /**
     * The first-show flag lives in PreferenceHelper, so it is shared by every instance and
     * persists between launches.
     */
    companion object GuidePrefs {
        private const val TAG = "ChooseEpisodeGuideDialog"
        private const val PREF_KEY_FIRST_SHOW = "is_first_show_choose_episode_guide"

        fun setFirstShowGuide(isFirst: Boolean) {
            PreferenceHelper.getInstance().putBoolean(PREF_KEY_FIRST_SHOW, isFirst)
        }


        /**
         * 首次展示引导气泡标记，true-引导气泡首次展示,false-非首次展示
         */
        fun isFirstShowGuide(): Boolean {
            // Defaults to true, so a missing key counts as a first show.
            val isFirstShowGuide = PreferenceHelper.getInstance().getBoolean(PREF_KEY_FIRST_SHOW, true)
            return isFirstShowGuide
        }

    }

    private fun fitDialogWidth() {
        YoliLog.debug(TAG, "fitDialogWidth isInMultiWindowMode:${activity.isInMultiWindow()}")
        // Returns early before onCreate has set dialogView, and skips reassigning layoutParams
        // when the width already matches, which avoids an extra layout pass.
        val dialogView = dialogView ?: return
        val lp = dialogView.layoutParams
        val width = getDialogWidthPx()
        if (lp.width == width) {
            YoliLog.debug(TAG, "fitDialogWidth is same width")
            return
        }

        lp.width = width
        dialogView.layoutParams = lp
    }

    private fun getDialogWidthPx(): Int {
        YoliLog.debug(TAG, "getDialogWidthPx isInMultiWindowMode:${activity.isInMultiWindow()}")
        // dpToPx uses the activity's density; for example, at density 3 the results are 780px in
        // multi-window and 984px otherwise.
        if (activity.isInMultiWindow()) {
            return DimenUtils.dpToPx(activity, 260f)
        }
        return DimenUtils.dpToPx(activity, 328f)
    }

    @Suppress("DEPRECATION")
    private fun initViews(view: View) {

        view.findViewById<TextView>(R.id.tv_download_guide_close).setOnClickListener {
            onCloseClicked(it)
        }

        animationView = view.findViewById(R.id.animation_view)
        // If the layout has no animation view, there is no timed close; only the close button, the
        // back key and lifecycle events end the guide.
        if (animationView != null) {
            animationView?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    YoliLog.debug(TAG, "onAnimationStart")
                }

                // Fires once after all repeats have played, so the timed close is reported with
                // reason "time".
                override fun onAnimationEnd(animation: Animator) {
                    YoliLog.debug(TAG, "onAnimationEnd")
                    saveCloseType("time")
                    dismissGuide(true)
                }

                override fun onAnimationCancel(animation: Animator) {
                    YoliLog.debug(TAG, "onAnimationCancel")
                }

                override fun onAnimationRepeat(animation: Animator) {
                    YoliLog.debug(TAG, "onAnimationRepeat")
                }

            })

            if (activity.isDarkMode()) { //深色模式
                animationView?.setAnimation(R.raw.guide_download)
            } else {
                animationView?.setAnimation(R.raw.guide_download_light)
            }

            // Two repeats means the animation plays three times in all before onAnimationEnd
            // closes the guide.
            animationView?.repeatCount = 2
            animationView?.playAnimation()
        }
        setOnCancelListener {
            onCancelled(it)
        }

        setOnDismissListener {
            onDismissed(it)
        }

        setOnKeyListener { dialogInterface, keyCode, event ->
            onGuideKey(dialogInterface, keyCode, event)
        }
        // Runs here because dialogView has just been set in onCreate.
        fitDialogWidth()
    }

    private fun onCancelled(dialog: DialogInterface) {
        YoliLog.debug(TAG, "OnCancel")
    }

    private fun onDismissed(dialog: DialogInterface) {
        YoliLog.debug(TAG, "OnDismiss ")
    }

    @Suppress("SameReturnValue")
    private fun onGuideKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        // Reports "other" and closes; returning false still lets the dialog's default back
        // handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            YoliLog.debug(TAG, "KEYCODE_BACK ")
            // 原因 other
            saveCloseType("other")
            dismissGuide(true)
        }
        return false
    }

    private fun onCloseClicked(v: View) {
        saveCloseType("close")
        dismissGuide(true)
    }

    /**
     * Reports only when a bean is present, so showGuide or setVideoDetailBean must have supplied
     * one for any report to be sent.
     */
    private fun saveCloseType(reason: String) {
        YoliLog.debug(TAG, "onSaveDismissGuideView closeType:$reason filmWindowStatus:$windowStatus")
        closeType = reason
        val bean = videoDetailBean
        if (bean != null) {
            FilmDetailReportManager.reportCloseWindow(bean, reason, windowStatus)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)
        YoliLog.debug(TAG, "onCreateView")
        contentView = LayoutInflater.from(activity).inflate(R.layout.layout_download_guide_view, null, false)
        setContentView(contentView!!)
        // The inner container whose width fitDialogWidth adjusts, rather than the root passed to
        // setContentView.
        dialogView = contentView!!.findViewById<View>(R.id.cl_download_guide_view)
        initViews(contentView!!)
    }

    override fun onStart() {
        super<Dialog>.onStart()
        YoliLog.debug(TAG, "onStart")
        // Refits on each start, so a switch into or out of multi-window between shows takes
        // effect.
        fitDialogWidth()
    }

    override fun onStop() {
        super<Dialog>.onStop()
        YoliLog.debug(TAG, "onStop")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        YoliLog.debug(TAG, "onResumeEvent")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        YoliLog.debug(TAG, "onPauseEvent")
        // The isShowing guard keeps a hidden dialog from reporting a close when the activity
        // pauses.
        if (isShowing) {
            saveCloseType("other")
            dismissGuide(true)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        YoliLog.debug(TAG, "onDestroyEvent")
        if (isShowing) {
            saveCloseType("other")
            dismissGuide(true)
        }
        // Removed after the final close so the destroyed activity's lifecycle no longer refers to
        // this dialog.
        activity.lifecycle.removeObserver(this)
    }

    /**
     * Must be called by the host; the dialog does not watch configuration changes on its own.
     */
    fun dismissOnConfigChange() {
        YoliLog.debug(TAG, "onConfigurationChanged ")
        if (isShowing) {
            saveCloseType("other")
            dismissGuide(true)
        }
    }

    /**
     * With true, the guide counts as seen from then on; every call inside this class passes true.
     */
    fun dismissGuide(isFirst: Boolean) {
        if (isFirst) {
            setFirstShowGuide(false)
        }
        dismiss()
    }

    fun showGuide(videoDetailBean: VideoDetailBean?, isFilmWindow: Boolean) {
        // Bean and status are set before show() so that close reports made while the guide is
        // showing carry them; the show report receives the bean even when it is null.
        this.videoDetailBean = videoDetailBean
        this.windowStatus = if (isFilmWindow) 1 else 0
        show()
        FilmDetailReportManager.reportWindowStatus(videoDetailBean, windowStatus)
    }

    /**
     * Replaces the bean used by later close reports without showing the dialog again.
     */
    fun setVideoDetailBean(videoDetailBean: VideoDetailBean?) {
        this.videoDetailBean = videoDetailBean
    }
}
