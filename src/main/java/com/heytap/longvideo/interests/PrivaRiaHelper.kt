/*
 * Acts as the UI-side entry point to the interests task feature. It finds, creates, moves and
 * hides the task float view among the direct children of an activity's content container, shows
 * the gift panel in a bottom sheet, and passes task decisions on to TasksPool. The float-view
 * calls go through findTaskFloatView, so each one does nothing when no such view is attached,
 * except showFloatView, which builds one. Filtering and activity checks read TasksPool's current
 * tasks, matched by package name, and keep no state here.
 */
package com.heytap.longvideo.interests

import android.text.TextUtils
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.AppContextHolder
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.longvideo.interests.view.InterestsTaskFloatView
import com.heytap.yoli.component.stat.StatReporter2
import app.ui.state.ModeChangeListener
import app.ui.state.VisibilityListener
import app.log4.YoliLog
import app.stat.StatisticsPageTracker

object PrivaRiaHelper {
    private const val TAG = "PrivaRiaHelper"
    private val statReporter = StatReporter2()

    // 显示任务悬浮窗
    fun showFloatView(
        activity: FragmentActivity,
        x: Int,
        y: Int,
        pageId: String? = null
    ) {
        (findTaskFloatView(activity)?.let {
            // Reuses the attached float view when there is one, so repeated calls restart that
            // single view instead of creating another. Otherwise a new InterestsTaskFloatView is
            // built, and either way start gets the position and page id.
            it
        }?:InterestsTaskFloatView(activity))
            .start(x, y, pageId)
    }

    /**
     * Passes the flag unchanged to setDisableShow on the attached float view, and does nothing
     * when none is attached.
     */
    fun setFloatViewVisible(activity: FragmentActivity, show: Boolean) {
        findTaskFloatView(activity)?.setDisableShow(show)
    }

    // 更改现有显示的视图
    fun updateFloatView(activity: FragmentActivity, adInfo: YoliPrivaRiaImageAdInfo?) {
        findTaskFloatView(activity)?.showGiftAd(adInfo)
    }

    fun setFloatViewText(activity: FragmentActivity, pageId: String?) {
        findTaskFloatView(activity)?.setPageId(pageId)
    }

    /**
     * Both pause helpers end in TasksPool.markPaused, which sets the task's ready flag, saves the
     * state and notifies listeners. A null package name only triggers the notification.
     */
    fun pauseTaskByAd(taskAd: YoliPrivaRiaImageAdInfo) {
        TasksPool.markPaused(taskAd.appInfo?.pkgName)
    }

    fun pauseTaskByPkg(pkgName: String?) {
        TasksPool.markPaused(pkgName)
    }

    // 隐藏悬浮窗
    fun hideFloatView(activity: FragmentActivity) {
        findTaskFloatView(activity)?.stop()
    }

    /**
     * Unlike findTaskFloatView, this raises every matching direct child of the content container,
     * not just the first.
     */
    fun bringFloatViewToFront(activity: FragmentActivity){
        val rootView = activity.window.decorView
        val container = rootView.findViewById<FrameLayout>(android.R.id.content)
        val count = container.childCount
        for (i in 0..count) {
            val view = container.getChildAt(i)
            if (view is InterestsTaskFloatView) {
                view.bringToFront()
            }
        }
    }

    /**
     * Sets isTaskIgnored and changes nothing when appInfo is null. An empty package or a taskId of
     * 0 or less marks the ad ignored. An installed app is ignored unless its package is already
     * pooled, so a pooled task stays wanted after its app is installed. An app that is not
     * installed is never ignored. Example: an installed package missing from the pool gives true,
     * and the same package already pooled gives false.
     */
    fun filterTask(adTask: YoliPrivaRiaImageAdInfo) {
        adTask.appInfo?.let {
            if (TextUtils.isEmpty(it.pkgName) || adTask.taskId <= 0) {
                YoliLog.info(TAG, "filterTask: pkg is null, ignore this task")
                adTask.isTaskIgnored = true
                return
            }
            val installed = AppUtils.isApkInstalled(
                AppContextHolder.instance.getContext(),
                it.pkgName
            )
            if (installed) {
                YoliLog.info(
                    TAG,
                    "filterTask: ${it.pkgName} is installed, ignore this task"
                )
                adTask.isTaskIgnored = !getTaskPkgNames().contains(it.pkgName)
            }else{
                adTask.isTaskIgnored =false
            }
        }
    }

    /**
     * Collects package names in pool order and skips tasks lacking an ad, app info or package
     * name, so the list can be shorter than the pool.
     */
    fun getTaskPkgNames(): List<String> {
        val pkgNames = arrayListOf<String>()
        TasksPool.getTasks().forEach { task ->
            task.adInfo?.appInfo?.pkgName?.let {
                pkgNames.add(it)
            }
        }
        return pkgNames
    }

    /**
     * Returns the ready flag of the first pooled task whose package equals the ad's, or false when
     * no task matches.
     */
    fun isTaskActive(adTask: YoliPrivaRiaImageAdInfo): Boolean {
        TasksPool.getTaskSnapshot().forEach {
            if(adTask.appInfo?.pkgName == it.adInfo?.appInfo?.pkgName){
                return it.ready
            }
        }
        return false
    }

    // 展示领取兴趣礼包的弹窗
    fun showPanel(
        fragmentActivity: FragmentActivity,
        adInfo: YoliPrivaRiaImageAdInfo?,
        showCallback: VisibilityListener?
    ) {
        // The bottom sheet is created here and stored on the panel before it is shown. The dismiss
        // listener is set before show, so onHide reaches showCallback on every dismissal.
        val interestsForVipPanel = InterestsForVipPanel.newInstance(adInfo)
        interestsForVipPanel.mCOUIBottomSheetDialogFragment = COUIBottomSheetDialogFragment()
        val mcouiBottomSheetDialogFragment = interestsForVipPanel.mCOUIBottomSheetDialogFragment
        mcouiBottomSheetDialogFragment?.setMainPanelFragment(interestsForVipPanel)
        mcouiBottomSheetDialogFragment?.setOnDismissListener {
            onPanelDismissed(showCallback)
        }
        mcouiBottomSheetDialogFragment?.show(
            fragmentActivity.supportFragmentManager,
            null
        )
        if (null != mcouiBottomSheetDialogFragment && null != showCallback) {
            // onShow fires right after show() is called, and only when a callback was given.
            showCallback.onShow()
        }
        // showType is 1 when no ad was passed and 2 otherwise, and pageID is the last page
        // recorded by the tracker.
        statReporter.put("pageID", StatisticsPageTracker.getLastPageId())
            .put("showType", if (null == adInfo) "1" else "2").report("10008", "23050803")
    }

    /**
     * Reporting first gives the new listener the current task count, paused state and ready state
     * at once. Adding it afterwards registers it, held weakly, for later changes.
     */
    fun addTaskStateListener(iInterestsTaskState: ModeChangeListener) {
        TasksPool.reportState(iInterestsTaskState)
        TasksPool.addStateListener(iInterestsTaskState)
    }



    private fun onPanelDismissed(showCallback: VisibilityListener?) {
        showCallback?.onHide()
    }

    /**
     * Scans only the direct children of the content container and returns the first float view
     * found, or null. Float views nested deeper are not found.
     */
    private fun findTaskFloatView(activity: FragmentActivity): InterestsTaskFloatView? {
        // 获取根视图
        val rootView = activity.window.decorView
        val container = rootView.findViewById<FrameLayout>(android.R.id.content)
        val count = container.childCount
        var findView: InterestsTaskFloatView? = null
        for (i in 0..count){
            val view = container.getChildAt(i)
            if (view is InterestsTaskFloatView) {
                findView = container.getChildAt(i) as InterestsTaskFloatView
                break
            }
        }
        return findView
    }

}
