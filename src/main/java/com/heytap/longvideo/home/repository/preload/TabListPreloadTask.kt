/*
 * Loads the tab list off the main thread and combines it with stored search entrances, GalbeLix
 * entries and global config into one TabInfoResult. execute moves the state through LOADING to
 * FINISH or ERROR, notifies the optional callback, then releases every waiter queued by
 * createReadySingle. The final state change and the draining of waiters happen under the same lock
 * that createReadySingle uses. Because of that, a waiter either sees the final state or is queued
 * before the drain.
 */
package com.heytap.longvideo.home.repository.preload

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Looper
import android.os.SystemClock
import app.valdanix.LaunchTracer
import app.common3.BuildFlags
import app.database.SearchEntranceDao
import app.log4.YoliLog
import com.heytap.longvideo.protocols.framework.IPreloadTask
import com.heytap.mid_kit.common.bean.GlobalConfig
import com.heytap.mid_kit.common.bean.TabInfoListEntity
import com.heytap.mid_kit.common.bean.TabInfoResult
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.GalbeLixInfo
import com.heytap.yoli.component.sp.SpManager
import com.heytap.yoli.component.utils.TraceUtil
import io.reactivex.Single
import io.reactivex.SingleEmitter
import services.ServiceLocator
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

class TabListPreloadTask(callback: PreloadListener2<TabInfoResult>?) :
    IPreloadTask<TabInfoResult?> {

    companion object {
        const val TAG = "HomeMainPreloadTask"
    }

    /**
     * Holds a State ordinal so it can be set atomically; getState maps it back through values().
     */
    private val state = AtomicInteger(IPreloadTask.State.INIT.ordinal)

    var callback: PreloadListener2<TabInfoResult>? = callback

    /**
     * Set to null at the start of each execute and filled only on success, so it stays null after
     * an error.
     */
    private var cachedResult: TabInfoResult? = null

    /**
     * Accessed inside synchronized blocks on itself, so state checks, additions and draining
     * cannot interleave.
     */
    private val pendingEmitters = Collections.synchronizedList(mutableListOf<SingleEmitter<Boolean>>())

    private val searchEntranceDao: SearchEntranceDao = ServiceLocator.getInstance().newFileStore()

    private val galbeLixDao = ServiceLocator.getInstance().newDownloadTracker()

    private val globalConfigPrefs: SharedPreferences = SpManager.getPreferences("yoli_GlobalConfig")

    @SuppressLint("CheckResult")
    override fun execute() {
        // This guard throws only in debug builds.
        if (Looper.myLooper() == Looper.getMainLooper() && BuildFlags.isDebug) {
            throw IllegalStateException("do not call preloadHome on main thread, because provider.preloadHome may be cost much time")
        }
        // Set before any work so that createReadySingle queues callers instead of answering false.
        state.set(IPreloadTask.State.LOADING.ordinal)
        callback?.onStart()
        clearCachedResult()
        // boot trace: remember when the tab list preload started
        val startTime = SystemClock.elapsedRealtime()
        // Stored in the shared map so the success handler can compute a duration.
        LaunchTracer.startTimes["TabInfoResult.preload"] = startTime
        if (LaunchTracer.isTraceEnabled()) {
            TraceUtil.beginSection("TabInfoResult.preload")
        } else {
            YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix() + "TabInfoResult.preload start: " + startTime)
        }
        // The subscription is discarded, which is why CheckResult is suppressed, so this task
        // keeps no handle to cancel the load.
        ServiceLocator.getInstance()
            .newHttpClient().loadTabs()
            .subscribe({
                // Built before the callback and waiters run, so both can read it through getData.
                cachedResult = buildResult(it as MutableList<TabInfo>)
                // boot trace: report end time or duration of the preload
                val endTime = SystemClock.elapsedRealtime()
                val recordedStart = LaunchTracer.startTimes.remove("TabInfoResult.preload")
                // Example: a start of 1000 ms and an end of 1450 ms logs a duration of 450. If the
                // start entry is gone, the duration is 0 and only the end time is logged.
                val duration = if (recordedStart == null) 0L else endTime - recordedStart
                val suffix = ".end"
                if (LaunchTracer.isTraceEnabled()) {
                    TraceUtil.endSection()
                } else if (duration == 0L) {
                    YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix() + "TabInfoResult.preload" + suffix + " end: " + endTime)
                } else {
                    YoliLog.info("DEBUG_BOOT", LaunchTracer.logPrefix() + "TabInfoResult.preload" + suffix + " duration: " + duration)
                }
                // The callback runs before the state becomes FINISH. A createReadySingle
                // subscribed to inside onSuccess therefore sees LOADING, is queued, and is
                // released with true just below.
                callback?.onSuccess(cachedResult)
                synchronized(pendingEmitters) {
                    state.set(IPreloadTask.State.FINISH.ordinal)
                    pendingEmitters.forEach {
                        it.onSuccess(true)
                    }
                    pendingEmitters.clear()
                }

            }, {
                // Mirrors success: the callback runs first, then the state becomes ERROR and every
                // waiter is resolved with false.
                callback?.onError(it)
                synchronized(pendingEmitters) {
                    state.set(IPreloadTask.State.ERROR.ordinal)
                    pendingEmitters.forEach {
                        it.onSuccess(false)
                    }
                    pendingEmitters.clear()
                }
            })
    }

    /**
     * Apart from the tab list, every part comes from local stores, and the result is always
     * flagged as coming from the cache.
     */
    private fun buildResult(tabEntityList: MutableList<TabInfo>): TabInfoResult {
        val tabInfoListEntity = TabInfoListEntity()
        tabInfoListEntity.tabInfoList = tabEntityList
        val tabInfoResult = TabInfoResult(ResultInfo(), tabInfoListEntity)
        val leftSearch = searchEntranceDao.getByKey("left_search_entrance")
        val rightSearch = searchEntranceDao.getByKey("right_search_entrance")
        // The right entrance fills searchEntranceInfo and the left entrance fills
        // searchEntranceItem.
        tabInfoResult.searchEntranceInfo = rightSearch
        tabInfoResult.searchEntranceItem = leftSearch

        val entityGalbeLixList = galbeLixDao.getAll()
        val galbeLixList: MutableList<GalbeLixInfo> = ArrayList()
        val longGalbeLixList: MutableList<GalbeLixInfo> = ArrayList()
        // A null list leaves both lists empty. Example: types 1, 0 and 2 put one entry in the long
        // list and two in the normal list.
        entityGalbeLixList?.forEach { galbeLixInfo ->
            if (galbeLixInfo.type == 1) {
                longGalbeLixList.add(galbeLixInfo)
            } else {
                galbeLixList.add(galbeLixInfo)
            }
        }
        tabInfoResult.galbeLixInfo = galbeLixList
        tabInfoResult.longGalbeLixInfo = longGalbeLixList

        tabInfoResult.globalConfig = GlobalConfig.createFromStore(globalConfigPrefs)

        tabInfoResult.setIsFromCache(true)

        return tabInfoResult
    }

    override fun getState(): IPreloadTask.State {
        return IPreloadTask.State.values()[state.get()]
    }

    override fun getData(): TabInfoResult? {
        return cachedResult
    }

    /**
     * Resolves with true after FINISH and with false after ERROR or before any execute. During
     * LOADING, the emitter waits until execute finishes. Each subscription runs this check anew.
     */
    fun createReadySingle(): Single<Boolean> {
        return Single.create { emitter ->
            synchronized(pendingEmitters) {
                if (state.get() == IPreloadTask.State.FINISH.ordinal) {
                    emitter.onSuccess(true)
                } else if (state.get() == IPreloadTask.State.ERROR.ordinal) {
                    emitter.onSuccess(false)
                } else if (state.get() == IPreloadTask.State.INIT.ordinal) {
                    emitter.onSuccess(false)
                } else if (state.get() == IPreloadTask.State.LOADING.ordinal) {
                    pendingEmitters.add(emitter)
                }
            }
        }
    }

    private fun clearCachedResult() {
        cachedResult = null
    }
}
