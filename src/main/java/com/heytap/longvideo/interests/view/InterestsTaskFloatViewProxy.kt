/*
 * Decides when the float view is on screen, and reports its exposure and clicks. Task updates from
 * PrivaRiaHelper arrive in onModeChanged, which sets the view's UI state. The view is shown while
 * tasks exist, unless the gift panel is open (tracked by onShow and onHide) or display is
 * disabled. Showing attaches the view to the activity's content frame on first use. An exposure
 * report is posted 500 ms after the view turns visible; it is deferred to onResume while the
 * activity is paused and cancelled by any hide. release drops the click and lifecycle
 * registrations and the view.
 */
package com.heytap.longvideo.interests.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log4.YoliLog
import app.ui.state.ModeChangeListener
import app.ui.state.VisibilityListener
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.longvideo.interests.PrivaRiaHelper
import com.heytap.yoli.component.stat.ListStatBuilder

class InterestsTaskFloatViewProxy constructor(view: InterestsTaskFloatView) : DefaultLifecycleObserver,
    View.OnClickListener, ModeChangeListener, VisibilityListener {

    companion object {
        const val TAG = "task-float"
        private const val EXPOSE_DELAY_MS = 500L
    }

    /**
     * Nullable so release can drop the reference; every method checks it and returns early
     * afterwards.
     */
    private var floatView: InterestsTaskFloatView? = view

    // 标志位记录面板状态
    private var panelShowing = false
    private var disableShow = false

    // 后台状态标志
    private var inBackground = false

    // 延迟曝光Runnable，避免重复post
    private val exposeTask: Runnable = Runnable {
        reportExpose()
    }

    // 延迟曝光标志位
    private var pendingExpose = false

    private var hostActivity: FragmentActivity? = floatView?.context as FragmentActivity
    private var pageId: String? = null
    private val statReporter = ListStatBuilder()

    /**
     * Used after the panel closes or display is re-enabled, since tasks may have changed in the
     * meantime.
     */
    private fun tryShow() {
        // Only shows while showing is allowed and PrivaRiaHelper still reports task packages.
        if (!panelShowing && !disableShow && PrivaRiaHelper.getTaskPkgNames().isNotEmpty()) {
            showFloatView()
        }
    }

    private fun hideFloatView() {
        floatView?.let { view ->
            if (view.parent == null) {
                val rootView = hostActivity!!.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                rootView.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            }
            YoliLog.debug(TAG, "hideFloatView: remove expose task")
            // Hiding cancels both a queued exposure and a deferred one, so only showings that
            // remain visible are counted.
            view.removeCallbacks(exposeTask)
            pendingExpose = false
            view.setTaskFloatViewShow(false)
        }
    }

    private fun postExpose() {
        floatView?.let { view ->
            if (pageId != null) {
                YoliLog.debug(TAG, "post expose task, pageId=$pageId")

                // Removing first keeps a single pending report and restarts the 500 ms wait, so
                // two posts within that window report once.
                view.removeCallbacks(exposeTask)
                view.postDelayed(exposeTask, EXPOSE_DELAY_MS)
            }
        }
    }

    private fun reportClick() {
        pageId?.let { id ->
            YoliLog.debug(TAG, "reportClick: pageId=$id")
            // A click is reported through reportPageExit and an exposure through reportPageEntry,
            // both on the same builder.
            statReporter.setPageId(id).reportPageExit()
        }
    }

    private fun reportExpose() {
        pageId?.let { id ->
            YoliLog.debug(TAG, "reportExpose: pageId=$id")
            statReporter.setPageId(id).reportPageEntry()
        }
    }

    // 检查view是否已经添加
    private fun showFloatView() {
        floatView?.let { view ->
            if (view.parent == null) {
                val rootView = hostActivity!!.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                rootView.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                // Freshly attached, so bounds wait for measurement and then the shared default
                // position is applied.
                view.refreshBounds()
            } else if (view.measuredWidth == 0 || view.measuredHeight == 0) {
                view.refreshBounds()
            }

            YoliLog.debug(TAG, "showFloatView: vis=${view.visibility}, isBack=$inBackground")
            // Exposure counts only on a change to visible; showing a view that is already visible
            // reports nothing.
            if (view.visibility != View.VISIBLE) {
                // 只有前台状态才立即曝光
                if (inBackground) {
                    // Held until onResume posts it.
                    pendingExpose = true
                } else {
                    postExpose()
                }
            }
            view.setTaskFloatViewShow(true)
        }
    }

    override fun onModeChanged(taskSize: Int, isAllPaused: Boolean, isReceive: Boolean) {
        val view = floatView ?: return
        YoliLog.debug(TAG, "taskStateChange: taskSize=$taskSize, isAllPaused=$isAllPaused, isReceive=$isReceive, panelShow=$panelShowing, disableShow=$disableShow, pageId=$pageId")
        // A received state wins over all-paused. The UI state is updated even when the view stays
        // hidden.
        when {
            isReceive -> {
                view.setUIState(InterestsTaskFloatView.STATE_RECEIVED)
            }

            isAllPaused -> {
                view.setUIState(InterestsTaskFloatView.STATE_PAUSED)
            }

            else -> {
                view.setUIState(InterestsTaskFloatView.STATE_DEFAULT)
            }
        }
        // Any positive task count shows the view, subject to the panel and disable flags; zero or
        // below hides it.
        if (taskSize > 0) {
            if (!panelShowing && !disableShow) {
                showFloatView()
            }
        } else {
            hideFloatView()
        }
    }

    fun setDisableShow(disable: Boolean) {
        disableShow = disable
        if (disable) {
            hideFloatView()
        } else {
            tryShow()
        }
    }

    fun showGiftAd(ad: YoliPrivaRiaImageAdInfo?) {
        hostActivity?.let { activity ->
            PrivaRiaHelper.showPanel(activity, ad, this)
        }
    }

    fun setPageId(pageId: String?) {
        val oldPageId = this.pageId
        this.pageId = pageId
        // A page change while visible counts as a new exposure. Setting the same id, or any id
        // while hidden, does not.
        if (pageId != oldPageId && floatView?.visibility == View.VISIBLE) {
            postExpose()
        }
    }

    fun startTaskFloatView(pageId: String? = null) {
        this.pageId = pageId
        YoliLog.debug(TAG, "startTaskFloatView: pageId=$pageId")
        // Task updates start arriving here. Panel show and hide callbacks come from the listener
        // passed in showGiftAd.
        PrivaRiaHelper.addTaskStateListener(this)
        floatView?.setOnClickListener(this)
        hostActivity?.lifecycle?.addObserver(this)
    }

    override fun onClick(v: View) {
        // Opens the panel with no ad, and the panel's onShow then hides this view.
        showGiftAd(null)
        reportClick()
    }

    override fun onHide() {
        YoliLog.debug(TAG, "panel: onHide, pageId=$pageId")
        panelShowing = false
        tryShow()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        YoliLog.debug(TAG, "onPause, disableShow=$disableShow, pageId=$pageId")
        inBackground = true
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        YoliLog.debug(TAG, "onResume, disableShow=$disableShow, pendingExpose=$pendingExpose, pageId=$pageId")
        inBackground = false

        // 进入前台恢复状态
        floatView?.let { view ->
            if (view.visibility == View.VISIBLE) {
                // Reapplies the shared position, which another instance may have changed while
                // this activity was paused.
                view.applyDefaultPosition()
                if (pendingExpose) {
                    postExpose()
                    // 重置待曝光状态
                    pendingExpose = false
                }
            }
        }
    }

    override fun onShow() {
        YoliLog.debug(TAG, "panel: onShow, pageId=$pageId")
        panelShowing = true

        // The button stays hidden while the panel is up; onHide brings it back through tryShow.
        hideFloatView()
    }

    // 提供释放资源方法
    fun release() {
        floatView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            view.setOnClickListener(null)
        }
        // After this, lifecycle callbacks stop, and the null view makes the remaining callbacks
        // return without effect.
        hostActivity?.lifecycle?.removeObserver(this)
        floatView = null
        hostActivity = null
        pageId = null
    }
}
