/*
 * Provides a Fragment base class that derives one visibility state from four signals:
 * resume/pause, hidden changes, the user-visible hint, and the parent's state. It reports page
 * statistics on each change of that state. A change to visible reports exposure through the host
 * BasePageStatisticsActivity and RefreshStat and starts a stay timer. A change to invisible
 * reports the stay duration. Parents drive their BasePageStatisticsFragment children, so a child
 * only becomes visible after its parent does. Separately, the first frame drawn after view
 * creation is marked through LaunchTracker, and enterTrack/exitTrack switch the reporting on or
 * off.
 */
package com.heytap.yoli.component.app

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.stat.RefreshStat
import bradaren.LaunchTracker

open class BasePageStatisticsFragment : Fragment(), AppContainer {
    private val TAG = "BasePageStatisticsFragment"
    /**
     * Shared by exposure and stay reporting; extras added for one report are applied to this same
     * instance.
     */
    private val statisticsPage = RefreshStat()
    private var statisticsContent: ContentStatBuilder? = null
    /**
     * Holds the time the page became visible; zero means no stay is pending.
     */
    private var startShowTime = 0L
    private val FILTER_TIME = 1000L
    /**
     * Guards every transition, so repeated visible or invisible signals run the callbacks only
     * once per change.
     */
    private var isFragmentVisible = false
    private var isExit = false
    /**
     * Selects onVisibleFirst on the first visibility and onVisibleExceptFirst on later ones; it is
     * never reset.
     */
    private var isFragmentVisibleFirst = true

    companion object {
        /**
         * When the argument is true, the next onVisible skips exposure and flips the argument to
         * false, so only one exposure is filtered.
         */
        const val KEY_NEED_FILTER_PAGE_EXPOSE = "need_filter_page_expose"
    }

    class FirstDrawListener(
        private val observer: ViewTreeObserver,
        private val view: View,
        private val fragment: BasePageStatisticsFragment
    ) : ViewTreeObserver.OnDrawListener {

        /**
         * Lets only the first onDraw post a removal, even if several frames draw before the posted
         * task runs.
         */
        var pending = true

        override fun onDraw() {
            if (!observer.isAlive) {
                return
            }
            if (pending) {
                pending = false

                // The removal is posted instead of done inline because ViewTreeObserver rejects
                // removing an OnDrawListener while onDraw is being dispatched.
                view.post {
                    removeAndReport(observer, this, fragment)
                }
            }
        }

        private fun removeAndReport(
            observer: ViewTreeObserver,
            listener: FirstDrawListener,
            fragment: BasePageStatisticsFragment
        ) {
            observer.removeOnDrawListener(listener)
            fragment.onPageFirstDraw()
        }
    }

    // ==========================外部使用的逻辑 start==========================

    /**
     * enter 页面回退到显示的时候先调用该方法，避免虽然退出了该页面但是页面可见性变更之后仍然在上报该页面的曝光日志
     */
    fun enterTrack() {
        this.isExit = false
    }

    /**
     * exit 退出该页面时先调用该方法，避免虽然退出了该页面但是页面可见性变更之后仍然在上报该页面的曝光日志
     */
    fun exitTrack() {
        this.isExit = true
    }

    // ==========================外部使用的逻辑 end==========================

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            fragmentInvisible()
        } else {
            fragmentVisible()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            fragmentVisible()
        } else {
            fragmentInvisible()
        }
    }

    private fun fragmentChildInvisible() {
        for (f in childFragmentManager.fragments) {
            if (f is BasePageStatisticsFragment) {
                f.fragmentInvisible()
            }
        }
    }

    private fun fragmentChildVisible() {
        for (f in childFragmentManager.fragments) {
            if (f is BasePageStatisticsFragment) {
                f.fragmentVisible()
            }
        }
    }

    private fun fragmentInvisible() {
        // Callbacks and child propagation run only when the state actually changes from visible to
        // invisible.
        if (isFragmentVisible) {
            isFragmentVisible = false
            onInvisible()
            // Children are notified after this fragment's own onInvisible.
            fragmentChildInvisible()
        }
    }

    private fun fragmentVisible() {
        val parentFragment = parentFragment
        // A child stays invisible while its parent is invisible; the parent's fragmentChildVisible
        // retries it once the parent turns visible.
        if (parentFragment is BasePageStatisticsFragment && !parentFragment.isFragmentVisible) {
            return
        }
        // All four conditions must hold. For example, a resumed fragment that is hidden does
        // nothing here until onHiddenChanged(false) runs.
        if (isResumed && !isHidden && userVisibleHint && !isFragmentVisible) {
            isFragmentVisible = true
            onVisible()
            // The builder is created after onVisible, so getStatisticsContent still returns null
            // during the first onVisible call.
            initStatisticsContent()
            if (isFragmentVisibleFirst) {
                isFragmentVisibleFirst = false
                onVisibleFirst()
            } else {
                onVisibleExceptFirst()
            }
            fragmentChildVisible()
        }
    }

    private fun getBasePageStatisticsActivity(): BasePageStatisticsActivity? {
        return activity as? BasePageStatisticsActivity
    }

    private fun initStatisticsContent() {
        if (statisticsContent == null) {
            statisticsContent = ContentStatBuilder()
            val basePageStatisticsActivity = getBasePageStatisticsActivity()
            if (basePageStatisticsActivity != null) {
                statisticsContent?.setTrackPage(basePageStatisticsActivity.getTrackPage())
            }
        }
    }

    fun tryGetTrackPageId(): String? {
        // After exitTrack, the host activity's page ID is used in place of this fragment's ID.
        return if (isExit) {
            (activity as? BasePageStatisticsActivity)?.trackPageID()
        } else {
            trackPageID()
        }
    }

    override fun onPause() {
        super.onPause()
        fragmentInvisible()
    }

    override fun onResume() {
        super.onResume()
        fragmentVisible()
    }

    /**
     * The view passed in is the fragment's root view; the listener is attached only if its
     * observer is still alive.
     */
    private fun observePageFirstDraw(decorView: View) {
        val observer = decorView.viewTreeObserver
        if (observer.isAlive) {
            observer.addOnDrawListener(
                FirstDrawListener(
                    observer, decorView, this
                )
            )
        }
    }

    open fun onPageFirstDraw() {
        recordPageFirstDrawTime()
    }

    private fun recordPageFirstDrawTime() {
        // The key defaults to the fragment itself; override getLaunchTimeRecordPage to mark under
        // another key.
        LaunchTracker.markViewEnd(getLaunchTimeRecordPage())
    }

    /**
     * [LaunchTracker] 记录首帧绘制时机所使用的 key 值
     */
    open fun getLaunchTimeRecordPage(): Any? {
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.post {
            observePageFirstDraw(view)
        }
    }

    private fun reportPageExposure() {
        trackPageExtras()?.also {
            statisticsPage.addExtras(it)
        }
        statisticsPage.reportRefreshOne()
    }

    private fun reportPageStay() {
        // Reports at most once per visible period, because the start time is cleared afterwards.
        // For example, visible at 10000 ms and invisible at 13500 ms gives a length of 3500.
        if (startShowTime > 0) {
            val stay = System.currentTimeMillis() - startShowTime
            val refreshStat = statisticsPage.getStat(RefreshStat::class.java)
            stayPageExtras()?.also { refreshStat.addExtras(it) }
            refreshStat.setTimeLength(stay)
                .reportRefreshTwo()
            startShowTime = 0L
        }
    }

    private fun visibleTrackPage() {
        getBasePageStatisticsActivity()?.trackPage(
            trackPageID(), trackPageConfigureID(), trackPageValue(), trackPageStrategyID()
        )
    }

    @CallSuper
    open fun onVisible() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onVisible time = ${System.currentTimeMillis()}, $this")
        }
        // The start time is set even when exposure is filtered below, so the stay is still
        // reported on the next invisibility.
        startShowTime = System.currentTimeMillis()
        val needFilterPageExpose =
            arguments?.getBoolean(KEY_NEED_FILTER_PAGE_EXPOSE)
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onPageVisible:needFilterPageExpose=$needFilterPageExpose")
        }

        //参数要求过滤时跳过本次曝光，并清除该标记
        if (needFilterPageExpose == true) {
            arguments?.putBoolean(
                KEY_NEED_FILTER_PAGE_EXPOSE, false
            )
        } else {
            // 如果该页面设置了退出则不上报曝光
            if (!isExit) {
                // The host activity records the page IDs before the exposure is sent.
                visibleTrackPage()
                getBasePageStatisticsActivity()?.removeClick()
                reportPageExposure()
                AppStateObserver.notifyPageVisible(requireActivity(), this)
            }
        }
    }

    /**
     * 页面首次从不可见变为可见时的回调。
     */
    open fun onVisibleFirst() {}

    /**
     * 非首次页面从不可见变为可见时的回调。
     */
    open fun onVisibleExceptFirst() {}

    /**
     * 页面从可见变为不可见时的回调。
     */
    open fun onInvisible() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "onInvisible time = ${System.currentTimeMillis()}, $this")
        }
        // After exitTrack, neither the stay nor the invisibility notification is reported.
        if (!isExit) {
            reportPageStay()
            AppStateObserver.notifyPageInvisible(requireActivity(), this)
        }
        // The start time is cleared even when reporting was skipped, so a later stay report cannot
        // use a stale start time.
        startShowTime = 0L
    }

    /**
     * 页面组件类型
     */
    override fun trackPageType(): String? = "-1"

    /**
     * 页面位置
     */
    open fun trackPageID(): String? = "-1"

    /**
     * 页面位置扩展
     */
    open fun trackPageConfigureID(): String? = "-1"

    /**
     * 资源包值，数据上报的值
     */
    open fun trackPageValue(): String? = "-1"

    /**
     * 组件对应的策略名称
     */
    open fun trackPageStrategyID(): String? = "-1"

    /**
     * 页面上报事件中拓展的参数
     */
    open fun trackPageExtras(): Map<String, String>? = null

    /**
     * 页面被看到的时长参数拓展
     */
    open fun stayPageExtras(): Map<String, String>? = null

    /**
     * 内容类日志统计
     * @return 页面首次可见后返回 [ContentStatBuilder] 实例，此前返回 null
     */
    fun getStatisticsContent(): ContentStatBuilder? {
        // Returns null until the fragment first becomes visible.
        return statisticsContent
    }
}
