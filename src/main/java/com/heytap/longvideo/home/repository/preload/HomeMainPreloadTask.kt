/*
 * Coordinates home-tab preloading through one repo that is shared by a database task and a network
 * task, and passes their results to registered listeners. execute starts the database load.
 * requestPreloadFromNet starts the network load, in full or channel-only mode depending on the
 * launch source and the selected bottom tab. Both child tasks report back through this object's
 * PreloadListener methods, which post to the main thread before calling each listener. getData
 * prefers the network result while that task is loading, and refreshCachedResult stores the choice
 * in cachedResult, which also decides whether new listeners are accepted.
 */
package com.heytap.longvideo.home.repository.preload

import android.annotation.SuppressLint
import android.os.Looper
import app.valdanix.LaunchTracer
import app.film.repository.FilmPreloadRepository
import app.launch.LaunchParamsUtil
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.task3.NamedTask
import com.heytap.longvideo.home.repository.unified.HomeMainPreloadRepo
import com.heytap.longvideo.protocols.framework.IPreloadTask
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.unified.biz.result.UnifiedFilmMainPreloadResult
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 封装推荐Tab预加载数据
 */
class HomeMainPreloadTask: IPreloadTask<UnifiedFilmMainPreloadResult?>, PreloadListener {

    // 仅供内部调用，是数据的状态
    private var state: IPreloadTask.State? = null
    // 存下数据结构，方便应用内访问
    private var cachedResult: UnifiedFilmMainPreloadResult? = null

    // 全量数据获取仓库
    private val repo = HomeMainPreloadRepo()
    // 网络预加载
    private val netTask = HomeMainPreloadNetTask(repo, this, ::resetAllHomePreloadData)
    // 数据库预加载
    private val daoTask = HomeMainPreloadDaoTask(repo, this, netTask::isLoading)
    // 外部监听器
    private val listeners: MutableList<PreloadListener> = CopyOnWriteArrayList()
    // 是否预加载全部(频道+推荐页)，否则只请求频道数据
    private val needPreloadChannelAndPageList by lazy(LazyThreadSafetyMode.NONE) {
        // 仅主页有效，且默认Tab为长视频才预加载
        checkMainLaunch() && checkLongVideoTabSelected()
    }
    companion object {
        const val TAG = "HomeMainPreloadTask"
    }

    /**
     * This is set only when the full mode is chosen and is never set back to false in this class.
     */
    private var fromNet = false

    @SuppressLint("CheckResult")
    override fun execute() {
        // The home listener hears of the start before the database load begins, under the same
        // session id that the net task later reports on success.
        ServiceRouter.getService(IHomeService::class.java).getHomeListener().onPreloadStart(FilmPreloadRepository.sessionId)
        daoTask.preloadChannelListFromDao()
    }

    private fun checkMainLaunch(): Boolean {
        LaunchTracer.trace("isMainLaunch ${LaunchParamsUtil.isFromHome()}")
        return LaunchParamsUtil.isFromHome()
    }

    // 底Tab是长视频Tab
    private fun checkLongVideoTabSelected(): Boolean {
        // With tab memory enabled, the most recent bottom tab must equal the long-video type. With
        // it disabled, the server's default tab type must equal it.
        val enableTabMemory = PrefsHelper.isTabMemoryEnable()
        val longVideoType = TabTypeHelper.TabType.LONG_VIDEO.type
        // 首先判断使能，再判断最近一次打开底Tab
        return enableTabMemory && PrefsHelper.getMainTabRecentSelected(null) == longVideoType
                // 使能关闭，直接判断配置中的默认Tab是长视频Tab
                || !enableTabMemory && PrefsHelper.getServerTabDefaultType(longVideoType) == longVideoType
    }

    // 打开添加监听器，不重复添加
    fun addHomeMainPreloadListener(listener: PreloadListener) {
        // 已经有网络数据了，不再监听
        if(cachedResult?.isFromNet == true){
            // Once network data is cached, later listeners are not registered and get no
            // callbacks, so they must read getCachedResult instead.
            YoliLog.info(TAG, "addHomeMainPreloadListenerIfNeeded: Already have network data, No need to listen")
            return
        }
        if(!listeners.contains(listener)){
            listeners.add(listener)
        }
    }

    // 返回仅缓存的数据
    fun getCachedResult(): UnifiedFilmMainPreloadResult? {
        return cachedResult
    }

    override fun getState(): IPreloadTask.State? {
        return state
    }

    override fun getData(): UnifiedFilmMainPreloadResult? {
        // Network data wins when both tasks are loading. When neither is loading the result is
        // null.
        return if(netTask.isLoading()) {
            netTask.result
        } else if(daoTask.isLoading()) {
            daoTask.result
        } else {
            null
        }
    }

    fun shouldPreloadChannelAndPageList() = needPreloadChannelAndPageList

    override fun onCompleted(entity: UnifiedFilmMainPreloadResult, isFromNet: Boolean) {
        // The child tasks call back from worker threads, and every listener callback is re-posted
        // to the main thread.
        AppExecutors.runOnMainThread {
            notifyListenersOfEntity(entity, isFromNet)
        }
    }

    override fun onFailed(entity: UnifiedFilmMainPreloadResult, isFromNet: Boolean) {
        AppExecutors.runOnMainThread {
            // The net task also uses this path to push interim successful channel data, so
            // listeners treat onFailed as an update.
            notifyListenersOfEntityUpdate(entity, isFromNet)
        }
    }

    // 启动Task
    fun requestPreloadFromNet(){
        val task: NamedTask = object : NamedTask("preloadChannelAndPageListFromNet") {
            override fun execute() {
                // The lazy value is computed only once, on the first call and without locking, so
                // later preference changes do not switch the mode.
                if (shouldPreloadChannelAndPageList()) {
                    // 网络数据任务拉取频道+全量推荐页
                    fromNet = true
                    netTask.preloadChannelAndPageListFromNet()
                } else {
                    // 网络数据任务只拉取频道
                    netTask.preloadChannelListFromNet()
                }
            }
        }
        // 在主线程时放到网络线程池中执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the task is posted to the network IO executor. On any other
            // thread it runs synchronously on the caller.
            AppExecutors.runOnNetworkIO(task)
        } else {
            // 不是主线程，直接执行
            task.run()
        }
    }

    // 关闭删除监听器
    fun removeHomeMainPreloadListener(listener: PreloadListener) {
        if(listeners.contains(listener)){
            listeners.remove(listener)
        }
    }

    private fun notifyListenersOfEntity(entity: UnifiedFilmMainPreloadResult, isFromNet: Boolean) {
        // CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed during this
        // loop do not disturb it.
        listeners.forEach {
            it.onCompleted(entity, isFromNet)
        }
    }

    private fun notifyListenersOfEntityUpdate(entity: UnifiedFilmMainPreloadResult, isFromNet: Boolean) {
        listeners.forEach {
            it.onFailed(entity, isFromNet)
        }
    }

    // 重置网络或数据库预加载数据
    public fun resetAllHomePreloadData(isFromNet: Boolean) {
        // true resets the network task and false resets the database task. The net task passes
        // false in channel-only mode.
        if(isFromNet){
            netTask.resetAndDispose()
        } else {
            daoTask.resetAndDispose()
        }
    }

    /**
     * 取消预加载数据的加载
     * @param isFromNet: 是否是网络数据
     */
    public fun invalidatePreloadData(isFromNet: Boolean) {
        if(isFromNet){
            // This makes the same network-or-database choice as resetAllHomePreloadData but calls
            // disposeLoad instead of resetAndDispose.
            netTask.disposeLoad()
        } else {
            daoTask.disposeLoad()
        }
    }

    // 是否从网络获取
    fun isFromNet(): Boolean {
        return fromNet
    }

    // 刷新全量的缓存数据
    fun refreshCachedResult(): UnifiedFilmMainPreloadResult? {
        // If neither task is loading, this overwrites the cache with null.
        cachedResult = getData()
        return cachedResult
    }
}
