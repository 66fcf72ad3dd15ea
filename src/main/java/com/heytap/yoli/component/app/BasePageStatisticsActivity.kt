/*
 * Keeps one page-tracking record for this activity and drives analytics reports from the activity
 * lifecycle. onCreate and onNewIntent build a StatisticsPageTracker.TrackPage that is chained to
 * the last tracked page. onStart calls reportRefreshOne, and onPause and onStop report the time
 * spent since onResume through the RefreshStat in statistics. click and removeClick write module
 * fields onto that record, and the record is saved to and restored from the instance-state Bundle
 * as JSON. A one-shot draw listener marks first-draw time for launch timing.
 */
package com.heytap.yoli.component.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import app.common3.BuildFlags
import app.log4.YoliLog
import app.stat.StatisticsPageTracker
import com.google.gson.reflect.TypeToken
import com.heytap.common.json.JsonUnified
import com.heytap.yoli.component.app.swip.SwipeBackActivity
import com.heytap.yoli.component.stat.DebugTrackManager
import com.heytap.yoli.component.stat.RefreshStat
import bradaren.LaunchTracker

/**
 * 页面统计基类
 */
open class BasePageStatisticsActivity : SwipeBackActivity(), PageTypeProvider {

    /**
     * 页面首帧绘制回调分发器。
     *
     * 第一帧绘制完成后将回调投递到主线程消息队列再执行。
     */
    private class PageFirstDrawListener(
        private val observer: ViewTreeObserver,
        private val view: View,
        private val activity: BasePageStatisticsActivity
    ) : ViewTreeObserver.OnDrawListener {
        /**
         * Only the first onDraw posts a dispatch; draws that happen before the listener is removed
         * are ignored.
         */
        private var pending = true

        private companion object {
            private fun dispatchFirstDraw(
                observer: ViewTreeObserver,
                listener: PageFirstDrawListener,
                activity: BasePageStatisticsActivity
            ) {
                // Runs from a posted message because ViewTreeObserver does not allow removing an
                // OnDrawListener from inside onDraw.
                observer.removeOnDrawListener(listener)
                activity.onPageFirstDraw()
            }
        }

        override fun onDraw() {
            // A dead observer can no longer be used, so nothing is dispatched through it.
            if (!observer.isAlive || !pending) return
            pending = false
            view.post { dispatchFirstDraw(observer, this, activity) }
        }
    }

    /**
     * True if either boolean extra is set; a null intent gives false.
     */
    private fun isFromDPOrPush(intent: Intent?): Boolean {
        if (intent == null) return false
        return intent.getBooleanExtra("app_open_from_deep_link", false)
                || intent.getBooleanExtra("from_app_push", false)
    }

    /**
     * 观察首帧绘制。
     */
    private fun observePageFirstDraw(view: View) {
        val vto = view.viewTreeObserver
        // If the observer is already dead, no listener is added, so onPageFirstDraw is never
        // called for this view.
        if (!vto.isAlive) return
        vto.addOnDrawListener(PageFirstDrawListener(vto, view, this))
    }

    /**
     * Example with the 400 ms threshold: resumed at 10000 and paused at 10350 gives 350, so
     * nothing is reported; paused at 10500 gives 500, which is reported. In both cases
     * startShowTime is set to 0, so a further call does nothing until a new start time is set.
     */
    private fun reportPageStay() {
        if (autoReport && startShowTime > 0) {
            val stayTime = System.currentTimeMillis() - startShowTime
            if (stayTime > COMPATIBLE_TIME) {
                stayPageExtras()?.let { statistics.addExtras(it) }
                statistics.asType(RefreshStat::class.java).setTimeLength(stayTime)
                    .reportRefreshTwo()
            }
            startShowTime = 0L
        }
    }

    /**
     * After exitTrack, the last tracked page is reused instead of a new record being built. In
     * both branches, statistics is then pointed at the current record.
     */
    private fun trackPage(method: String) {
        beforeTrackPage()
        if (isOut) {
            trackPage = StatisticsPageTracker.getLastTrackPage()
            StatisticsPageTracker.onActivityResumed(this)
            DebugTrackManager.printIfDebugEnabled(method)
        } else {
            val pageID = trackPageID()
            trackPage(pageId = pageID)
        }
        statistics.updatePage(trackPage)
    }

    fun trackPage(pageId: String? = null, pageValue: String? = null, pageStrategyId: String? = null, pageConfigureId: String? = null) {
        // Skips the rebuild when the requested id differs from trackPageID() but already matches
        // the record. For example, with trackPageID "A" and record id "B", a call with "B" returns
        // early. A call with the activity's own id always rebuilds.
        if (pageId != trackPageID() && trackPage?.pageId == pageId) {
            if (BuildFlags.isDebug) {
                YoliLog.info(TAG, "is same pageID")
            }
            return
        }
        // The parent is the globally last tracked page, so the chain follows the order in which
        // pages were tracked.
        trackPage = StatisticsPageTracker.TrackPage(
            StatisticsPageTracker.getLastTrackPage(),
            pageId,
            pageValue, pageStrategyId, pageConfigureId
        )
        // 只保留两级上级页面
        trackPage?.parent?.parent?.parent = null
        StatisticsPageTracker.onActivityResumed(this)
        DebugTrackManager.printIfDebugEnabled("trackPage")
    }

    private var trackPage: StatisticsPageTracker.TrackPage? = null

    open fun getTrackPage(): StatisticsPageTracker.TrackPage? {
        return trackPage?.copy()
    }

    private var startShowTime = 0L

    /**
     * Set only by exitTrack. When true, lifecycle reporting is skipped and trackPage(method)
     * reuses the last page.
     */
    private var isOut = false

    private var isStopped = false

    private var autoReport = true

    /**
     * Only affects tracking done after this call, so it must run before onCreate if onCreate is to
     * reuse the last page.
     */
    fun exitTrack() {
        isOut = true
        autoReport = false
    }

    //0、获取页面ID
    open fun trackPageID(): String {
        // "-1" is the placeholder that the fields in this class use when a value is unset.
        return "-1"
    }

    //0.1、获取页面类型（默认传-1）
    override fun trackPageType(): String? {
        return "-1"
    }

    //埋点相关
    private val statistics: RefreshStat = RefreshStat()

    open fun trackPageExtras(): Map<String, String>? {
        return null
    }

    open fun stayPageExtras(): Map<String, String>? {
        return null
    }

    /**
     * 冷启动耗时采集扩展点：返回本页首帧绘制记录所用的对象。
     * 默认返回 Activity 自身。
     */
    open fun getLaunchTimeRecordPage(): Any = this

    open fun beforeTrackPage() {

    }

    //1、页面创建方法
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracking runs before super.onCreate, so the record already exists when a subclass's code
        // after its super call runs.
        LaunchTracker.markViewStart(this)
        if (isFromDPOrPush(intent)) {
            updateModuleTypeIfNull(StatisticsPageTracker.getLastTrackPage(), "deep_to_detail")
        }
        trackPage("onCreate")
        super.onCreate(savedInstanceState)
        isStopped = false
        //记录首次绘画结束时间
        val rootView = window.decorView.rootView
        // Added through post rather than directly on the root view.
        rootView.post {
            observePageFirstDraw(rootView)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        if (isFromDPOrPush(intent)) {
            updateModuleTypeIfNull(trackPage, "deep_to_detail")
        }
        // Any non-null string under KEY_NOT_ENTER_PAGE keeps the current record instead of
        // building a new one.
        if (intent?.getStringExtra(KEY_NOT_ENTER_PAGE) == null) {
            trackPage("onNewIntent")
        }
        super.onNewIntent(intent)
    }

    open fun onPageFirstDraw() {
        recordPageFirstDrawTime()
    }

    override fun onStart() {
        super.onStart()
        if (autoReport && !isOut) {
            trackPageExtras()?.let { statistics.addExtras(it) }
            statistics.reportRefreshOne()
            AppStateObserver.notifyPageVisible(this, null)
        }
    }

    //5、页面进入前台
    override fun onResume() {
        super.onResume()
        // Clears click fields only when returning after onStop, so a click recorded before leaving
        // does not carry into the next visit.
        if (isStopped) {
            removeClick()
            isStopped = false
        }
        StatisticsPageTracker.onActivityResumed(this)
        DebugTrackManager.printIfDebugEnabled("onResume")
        // Start point of the stay time measured by reportPageStay.
        startShowTime = System.currentTimeMillis()
        // Launch reporting is deferred to a posted message and happens only for pages
        // LaunchTracker accepts.
        window.decorView.rootView.post {
            if (LaunchTracker.isTrackablePage()) {
                LaunchTracker.reportPage(this)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (autoReport && !isOut) {
            reportPageStay()
        }
        startShowTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        if (autoReport && !isOut) {
            reportPageStay()
        }
        isStopped = true
    }

    override fun onDestroy() {
        YoliLog.info(TAG, "onDestroy: $this")
        StatisticsPageTracker.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Replaces the record built in onCreate with the saved JSON, which Gson reads back through
        // PageTypeToken.
        savedInstanceState.getString(KEY_TRACK_PAGE)?.let {
            trackPage = JsonUnified.fromJson(it, PageTypeToken().type)
            if (BuildFlags.isDebug) {
                YoliLog.info(TAG, "onRestoreInstanceState data: $it")
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved when there is no record.
        trackPage?.let {
            val data = JsonUnified.toJson(it)
            outState.putString(KEY_TRACK_PAGE, data)
            if (BuildFlags.isDebug) {
                YoliLog.info(TAG, "onSaveInstanceState data: $data")
            }
        }
        super.onSaveInstanceState(outState)
    }

    private fun recordPageFirstDrawTime() {
        LaunchTracker.markViewEnd(getLaunchTimeRecordPage())
    }

    private fun updateModuleTypeIfNull(trackPage: StatisticsPageTracker.TrackPage?, moduleType: String) {
        // Overwrites only when moduleType is null or "-1". A null record also passes this check,
        // but updateModuleType then does nothing.
        if (trackPage == null || trackPage.moduleType == null || "-1" == trackPage.moduleType) {
            updateModuleType(trackPage, moduleType)
        }
    }

    private fun updateModuleType(trackPage: StatisticsPageTracker.TrackPage?, moduleType: String) {
        trackPage?.moduleType = moduleType
    }

    /**
     * Mutates the record in place and pushes it to statistics. Without a record, only the push
     * happens, with null.
     */
    fun updatePageID(pageId: String?) {
        trackPage?.pageId = pageId
        statistics.updatePage(trackPage)
    }


    /**
     * The defaults are "-1", but an explicit null argument is stored as null, unlike in click.
     */
    fun setPageParams(pageConfigureId: String? = "-1", pageValue: String? = "-1", pageStrategyId: String? = "-1") {
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG, "setPageConfigureID pageID = ${trackPage?.pageId}, pageConfigureID = $pageConfigureId, pageValue = $pageValue, pageStrategyID = $pageStrategyId"
            )
        }
        trackPage?.pageConfigureId = pageConfigureId
        trackPage?.pageValue = pageValue
        trackPage?.pageStrategyId = pageStrategyId
        statistics.updatePage(trackPage)
    }

    /**
     * 点击行为统计
     */
    fun click(
        moduleType: String? = "-1",
        modulePos: String? = "-1",
        moduleId: String? = "-1",
        moduleTitle: String? = "-1",
        packStrategyId: String? = "-1",
        position: Int? = null,
        templateId: String? = "-1",
        packStrategyPart: String? = "-1",
        issuedReason: String? = "-1",
        algTransparent: String? = "-1",
        packStrategyTail: String? = "-1",
        playlistCode: String? = "-1"
    ) {
        // Null arguments become "-1" and position is stored as text. statistics is not updated
        // here.
        trackPage?.moduleType = moduleType ?: "-1"
        trackPage?.modulePos = modulePos ?: "-1"
        trackPage?.moduleId = moduleId ?: "-1"
        trackPage?.moduleTitle = moduleTitle ?: "-1"
        trackPage?.packStrategyId = packStrategyId ?: "-1"
        trackPage?.templateId = templateId ?: "-1"
        trackPage?.position = position?.toString() ?: "-1"
        trackPage?.packStrategyPart = packStrategyPart ?: "-1"
        trackPage?.packStrategyTail = packStrategyTail ?: "-1"
        trackPage?.issuedReason = issuedReason ?: "-1"
        trackPage?.algTransparent = algTransparent ?: "-1"
        trackPage?.playlistCode = playlistCode ?: "-1"
    }

    fun removeClick() {
        trackPage?.moduleType = "-1"
        trackPage?.modulePos = "-1"
        trackPage?.moduleId = "-1"
        trackPage?.moduleTitle = "-1"
        trackPage?.packStrategyId = "-1"
        trackPage?.templateId = "-1"
        trackPage?.position = "-1"
        trackPage?.packStrategyPart = "-1"
        trackPage?.packStrategyTail = "-1"
        trackPage?.issuedReason = "-1"
        trackPage?.algTransparent = "-1"
        trackPage?.playlistCode = "-1"
    }

    companion object {
        const val TAG = "BasePageStatisticsActivity"
        const val KEY_TRACK_PAGE = "key_trackPage"
        const val KEY_NOT_ENTER_PAGE = "notEnterPage"
        /**
         * In milliseconds; stays of 400 ms or less are not reported.
         */
        const val COMPATIBLE_TIME = 400L
    }


    /**
     * Subclassing TypeToken keeps the generic TrackPage type available to JsonUnified.fromJson at
     * runtime.
     */
    private class PageTypeToken : TypeToken<StatisticsPageTracker.TrackPage>() {}
}
