/*
 * Keeps the interests download tasks in memory, one per package name, and mirrors them in
 * preferences so they survive restarts. Each entry holds the saved PrivaRiaAdState, weak
 * references to callers' observers, and the pool's own PkgDownloadObserver. That observer is
 * registered with MarketDownloadManager, passes download events on to the callers' observers and
 * records downStatus. On first use, init restores saved tasks in the background and merges them on
 * the main thread. After each change to the pool, dealwithListener recomputes the task count and
 * the all-paused and ready flags through reportState and sends them to every live
 * ModeChangeListener.
 */
package com.heytap.longvideo.interests

import android.text.TextUtils
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.oplus.base.utils.fromJson
import com.oplus.base.utils.toJson
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.DateUtils2
import app.ui.state.ModeChangeListener
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.task3.NamedTask
import app.privaria.PrivaRiaAdState
import java.lang.ref.WeakReference
import java.util.TreeMap

/**
 * 兴趣任务池
 */
object TasksPool {

    private const val TAG = "TasksPool"

    /**
     * Insertion-ordered map from package name to (state, caller observers, pool observer). A null
     * pool observer marks a task restored from storage that has no download listener yet.
     */
    private val tasksByPkg =
        linkedMapOf<String, Triple<PrivaRiaAdState, MutableList<WeakReference<IDownloadObserver>>?, IDownloadObserver?>>()

    // 工具类用户监听下载状态
    private val stateListeners = mutableListOf<WeakReference<ModeChangeListener>>()


    /**
     * Last all-paused result from reportState. PkgDownloadObserver.onUpdate reads it, so while the
     * pool was last seen all paused, every progress update notifies listeners again.
     */
    private var allPaused = false

    init {
        AppExecutors.runOnBackground(object : NamedTask(
            "tasks_pool"
        ) {
            override fun execute() {
                val map: Iterable<String>? = PrefsHelper.getInterestsAdKeys() // 获取所有的键
                val unstartedTasks = TreeMap<
                        String,
                        Triple<
                                PrivaRiaAdState,
                                MutableList<WeakReference<IDownloadObserver>>?,
                                IDownloadObserver?
                                >
                        >()

                map?.let {
                    for (pkgName in it) {
                        var interestsTasksEntity: PrivaRiaAdState? = null
                        runCatching {
                            // 获取任务实体对象
                            val json = PrefsHelper.getInterestsAd(pkgName)
                            interestsTasksEntity = json.fromJson(
                                PrivaRiaAdState::class.java
                            )
                            YoliLog.debug(
                                TAG,
                                "pkgName:$pkgName,json=$json"
                            )
                        }.onFailure {
                            YoliLog.error(
                                TAG,
                                "pkgName:$pkgName,"
                                        + " interestsTasksEntity fromJson error:" + it.message
                            )
                        }
                        // An entry that is missing or fails to parse is deleted from storage
                        // instead of restored.
                        val entity = interestsTasksEntity
                        if (null == entity) {
                            PrefsHelper.removeInterestsAd(pkgName)
                            continue
                        }
                        // 1. 判断是否过期
                        if (DateUtils2.isExpired(
                                System.currentTimeMillis(),
                                entity.downloadProgress
                            )
                        ) {
                            // 1.1. 移除本地存储
                            PrefsHelper.removeInterestsAd(pkgName)
                            // downloadProgress holds the time the task was added, since
                            // addDownloadTask sets it to currentTimeMillis. Tasks that
                            // DateUtils2.isExpired judges expired against now are deleted and not
                            // restored.
                            continue
                        }
                        // Restored tasks have no download observer yet, so their status starts as
                        // UNINITIALIZED until a PkgDownloadObserver reports.
                        entity.downStatus = DownStatus.UNINITIALIZED
                        unstartedTasks[pkgName] = Triple(
                            entity,
                            null,
                            null
                        )
                    }
                }
                // The TreeMap keeps one task per package, and sorting by add time restores the
                // oldest first. Example: A added at 200 and B at 100 are placed in tasksByPkg as
                // B, then A.
                val restoredTasks = unstartedTasks.toList().sortedBy { it.second.first.downloadProgress }
                // 2. 回到主线程通知状态监听
                AppExecutors.runOnMainThread {
                    // A task added through addDownloadTask before the restore finished keeps its
                    // live entry and is not overwritten.
                    restoredTasks.forEach { (restoredPkg, task) ->
                        if (!tasksByPkg.containsKey(restoredPkg)) {
                            tasksByPkg[restoredPkg] = task
                        }
                    }
                    // Listeners are notified even when nothing was restored, so they receive the
                    // first counts.
                    dealwithListener()
                }
            }
        })
    }


    /**
     * A new instance is made on each addTask call, and only the newest is stored in the entry.
     * Events reaching an older instance, or one whose task was removed, are dropped by isCurrent.
     */
    class PkgDownloadObserver(private val pkgName: String) : IDownloadObserver {

        override fun getPkgName(): String = pkgName

        /**
         * Checks identity against the observer stored for this package. It turns false once the
         * entry is replaced or removed.
         */
        private fun isCurrent(): Boolean = tasksByPkg[pkgName]?.third === this

        override fun onDownloadStart() {
            super.onDownloadStart()
            if (!isCurrent()) return
            tasksByPkg[pkgName]?.second?.forEach {
                it.get()?.onDownloadStart()
            }
        }

        override fun onUpdate(info: ApkDownInfo) {
            super.onUpdate(info)
            if (!isCurrent()) return
            tasksByPkg[pkgName]?.second?.forEach {
                it.get()?.onUpdate(info = info)
            }
            // The status is recorded after the event is passed on. A PAUSED update, or any update
            // while the pool was last all paused, makes listeners get a recomputed state.
            tasksByPkg[pkgName]?.first?.downStatus = info.status
            if (info.status == DownStatus.PAUSED || allPaused) {
                dealwithListener()
            }
        }

        override fun refreshState(info: ApkDownInfo?) {
            super.refreshState(info)
            if (!isCurrent()) return
            tasksByPkg[pkgName]?.second?.forEach {
                it.get()?.refreshState(info)
            }
            // A null info is still passed to the observers but leaves downStatus unchanged.
            info?.let {
                tasksByPkg[pkgName]?.first?.downStatus = info.status
            }
        }

    }

    /**
     * Replaces the whole entry: the caller observer list restarts with only this observer, and a
     * fresh PkgDownloadObserver is registered.
     */
    private fun addTask(
        pkgName: String,
        interestsTasksEntity: PrivaRiaAdState,
        adDownloadObserver: IDownloadObserver?
    ) {
        val observer = PkgDownloadObserver(pkgName)
        tasksByPkg[pkgName] = Triple(
            interestsTasksEntity,
            mutableListOf(WeakReference(adDownloadObserver)), observer
        )
        MarketDownloadManager.registerListener(observer)
    }

    // 通知状态监听
    private fun notifyStateListeners(cb: (listener: ModeChangeListener?) -> Unit) {
        // Cleared weak references are removed during the walk, so the list shrinks as listeners
        // are garbage-collected.
        val iterator = stateListeners.iterator()
        while (iterator.hasNext()) {
            val listener = iterator.next()
            if (null == listener.get()) {
                iterator.remove()
            } else {
                cb.invoke(listener.get())
            }
        }
    }

    // 添加下载任务
    fun addDownloadTask(
        adTask: YoliPrivaRiaImageAdInfo,
        adDownloadObserver: IDownloadObserver?
    ) {
        // A null or empty package name returns without notifying listeners.
        val pkgName = adTask.appInfo?.pkgName ?: return
        if (TextUtils.isEmpty(pkgName)) {
            return
        }
        // There are three cases. A new package gets a state stamped with the current time, saved
        // at once, plus a registered observer. A restored entry with no pool observer keeps its
        // stored state and add time. An active entry only gains the caller's observer, after dead
        // references and an earlier copy of the same observer are dropped, so it appears once.
        val todoTask = tasksByPkg[pkgName]
        // 是否已经在池中
        if (null == todoTask) {
            val entity = PrivaRiaAdState(adTask).apply {
                this.downloadProgress = System.currentTimeMillis()
            }
            addTask(pkgName, entity, adDownloadObserver)
            // 第一时间同步保存
            PrefsHelper.saveInterestsAd(pkgName, entity.toJson())
        } else if (null == todoTask.third) {
            addTask(pkgName, todoTask.first, adDownloadObserver)
        } else {
            tasksByPkg[pkgName]?.second?.let { observers ->
                observers.removeAll { it.get() == null || it.get() == adDownloadObserver }
                observers.add(WeakReference(adDownloadObserver))
            }
        }
        // Listeners are notified in all three cases, even when only an observer was attached.
        dealwithListener()
    }

    fun reportState(iInterestsTaskState: ModeChangeListener?) {
        if (null == iInterestsTaskState) {
            return
        }
        // allPaused starts true only for a non-empty pool and turns false on any task that is not
        // PAUSED. readyInQueue is true when any task's ready flag is set. Example: one PAUSED task
        // and one in another status give (2, false, readyInQueue), and an empty pool gives (0,
        // false, false).
        val size = tasksByPkg.size
        var readyInQueue = false
        var allPaused = size != 0
        val iterator = tasksByPkg.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.value.first.ready) {
                readyInQueue = true
            }
            if (item.value.first.downStatus != DownStatus.PAUSED) {
                allPaused = false
            }

        }
        // Stores the result for PkgDownloadObserver.onUpdate, and each call recomputes it.
        this.allPaused = allPaused
        iInterestsTaskState.onModeChanged(tasksByPkg.size, allPaused, readyInQueue)
    }



    /**
     * Returns a new list, but the PrivaRiaAdState objects in it are those held in the pool, so
     * changing them changes the pool.
     */
    fun getTasks(): List<PrivaRiaAdState> {
        val tasks = arrayListOf<PrivaRiaAdState>()
        val iterator = tasksByPkg.iterator()
        while (iterator.hasNext()) {
            tasks.add(iterator.next().value.first)
        }
        return tasks
    }

    /**
     * Returns the adInfo of each task in pool order.
     */
    fun getAdInfos(): MutableList<YoliPrivaRiaImageAdInfo> {
        val tasks = arrayListOf<YoliPrivaRiaImageAdInfo>()
        val iterator = tasksByPkg.iterator()
        while (iterator.hasNext()) {
            tasks.add(iterator.next().value.first.adInfo)
        }
        return tasks
    }


    /**
     * Builds the same list as getTasks.
     */
    fun getTaskSnapshot(): List<PrivaRiaAdState> {
        val tasks = arrayListOf<PrivaRiaAdState>()
        val iterator = tasksByPkg.iterator()
        while (iterator.hasNext()) {
            tasks.add(iterator.next().value.first)
        }
        return tasks
    }


    /**
     * Removes only the first reference to this observer, and returns quietly for an unknown
     * package.
     */
    fun removeObserver(pkgName: String?, adDownloadObserver: IDownloadObserver) {
        val observerList = tasksByPkg[pkgName]?.second ?: return
        val iterator = observerList.iterator()
        while (iterator.hasNext()) {
            if (adDownloadObserver == iterator.next().get()) {
                iterator.remove()
                return
            }
        }
    }

    /**
     * Drops the entry and its stored copy. With the entry gone, isCurrent makes that package's
     * PkgDownloadObserver ignore later events.
     */
    fun removeTask(adTask: YoliHeytapAdInfo) {
        adTask.appInfo?.pkgName?.let {
            tasksByPkg.remove(it)
            PrefsHelper.removeInterestsAd(it)
        }
        dealwithListener()
    }

    //  添加状态监听
    fun addStateListener(listener: ModeChangeListener) {
        // Held weakly, so a collected listener is dropped on the next notification and never needs
        // explicit removal.
        stateListeners.add(WeakReference(listener))
    }

    fun markPaused(pkgName: String?) {
        pkgName?.let {
            // Sets ready to true and saves the updated state so it survives restarts. Listeners
            // are notified even for a null or unknown package.
            tasksByPkg[pkgName]?.first?.ready = true
            tasksByPkg[pkgName]?.first?.toJson()?.let {
                PrefsHelper.saveInterestsAd(pkgName, it)
            }
        }
        dealwithListener()
    }

    private fun dealwithListener() {
        // Runs reportState once per live listener, so with no listeners the stored allPaused is
        // not updated.
        notifyStateListeners { this.reportState(it) }
    }


}
