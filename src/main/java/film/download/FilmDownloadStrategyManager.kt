/*
 * Owns one download strategy for each of the SH, FS and MG channels, created in init, and routes
 * entity operations to the strategy that matches the entity's channel. Every strategy reports to a
 * single internal listener, which forwards each callback to all listeners registered on the
 * manager, in queue order. Bulk calls such as stopAll and syncRunningTasks go to every strategy.
 * Strategies are wired to the internal listener at construction, so a callback that arrives before
 * any outside listener is added reaches no one.
 */
package film.download

import com.heytap.longvideo.database.download.entity.FilmDownloadChannel
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.framework.download.strategy.impl.FilmFSDownloadStrategy
import com.heytap.longvideo.framework.download.strategy.impl.FilmMGDownloadStrategy
import com.heytap.longvideo.framework.download.strategy.impl.FilmSohuDownloadStrategy
import app.download2.FilmDownloadListener
import app.log4.YoliLog
import io.reactivex.Single
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * FilmDownloadStrategyManager
 *
 * @desc: 统一管理
 */
class FilmDownloadStrategyManager {

    companion object {
        const val TAG = "FilmDownloadStrategyManager"
    }

    /**
     * Filled only in init and not changed afterwards, so lookups find just the three channels.
     */
    private val strategies: ConcurrentHashMap<FilmDownloadChannel, FilmDownloadStrategy> =
        ConcurrentHashMap()

    /**
     * A queue rather than a set: adding the same listener twice makes it receive every callback
     * twice, and unRegisterListener removes one occurrence. Iteration is weakly consistent, so a
     * listener can register or unregister during a dispatch without causing an exception.
     */
    private val listeners: ConcurrentLinkedQueue<FilmDownloadListener> = ConcurrentLinkedQueue()

    // Forwards every strategy callback to all registered listeners
    private val internalListener = object : FilmDownloadListener {
        override fun onTaskStateChanged(
            info: FilmDownloadTaskInfo?,
            code: String?,
            message: String?
        ) {
            YoliLog.info(TAG, "onError :$info listenerSize:${listeners.size}")
            for (listener in listeners) {
                listener.onTaskStateChanged(info, code, message)
            }
        }

        override fun onTaskFinished(
            entity: FilmDownloadEntity,
            contentId: String?,
            code: String?,
            errorMsg1: String?,
            errorMsg2: String?
        ) {
            YoliLog.info(
                TAG,
                "createTaskResult :$entity contentId:$contentId error:$code listenerSize:${listeners.size}"
            )
            for (listener in listeners) {
                listener.onTaskFinished(entity, contentId, code, errorMsg1, errorMsg2)
            }
        }

        override fun onEntityCreated(entity: FilmDownloadEntity) {
            for (listener in listeners) {
                listener.onEntityCreated(entity)
            }
        }

        override fun onTaskProgress(filmDownloadTaskInfo: FilmDownloadTaskInfo) {
            YoliLog.info(TAG, "onProgressUpdate :$filmDownloadTaskInfo listenerSize:${listeners.size}")
            for (listener in listeners) {
                listener.onTaskProgress(filmDownloadTaskInfo)
            }
        }

        override fun onEntityRemoved(entity: FilmDownloadEntity) {
            for (listener in listeners) {
                listener.onEntityRemoved(entity)
            }
        }

        override fun onTaskFailed(filmDownloadTaskInfo: FilmDownloadTaskInfo, status: String?) {
            YoliLog.info(TAG, "onStatusChanged :$filmDownloadTaskInfo listenerSize:${listeners.size}")
            for (listener in listeners) {
                listener.onTaskFailed(filmDownloadTaskInfo, status)
            }
        }
    }

    init {
        strategies[FilmDownloadChannel.SH] = FilmSohuDownloadStrategy()
        strategies[FilmDownloadChannel.FS] = FilmFSDownloadStrategy()
        strategies[FilmDownloadChannel.MG] = FilmMGDownloadStrategy()
        // Registration runs after all three strategies are in the map, and each strategy gets the
        // same internalListener instance.
        for (mutableEntry in strategies) {
            YoliLog.info(TAG, "$mutableEntry")
            mutableEntry.value.registerListener(internalListener)
        }

    }

    /**
     * Returns null for a channel without a strategy. Callers below then do nothing, and
     * isTaskRunning reports false.
     */
    fun getStrategy(channel: FilmDownloadChannel): FilmDownloadStrategy? {
        return strategies[channel]
    }

    fun registerListener(listener: FilmDownloadListener) {
        YoliLog.info(TAG, "registerListener :$listener")
        listeners.add(listener)
    }

    /**
     * The manager hands its event dispatch over here once it starts, so every strategy event
     * reaches it through the shared listener queue.
     */
    fun initStrategyManager(listener: FilmDownloadListener) {
        registerListener(listener)
    }

    fun unRegisterListener(listener: FilmDownloadListener) {
        YoliLog.info(TAG, "unRegisterListener :$listener")
        listeners.remove(listener)
    }

    fun initMgDownloadSDK(): Single<Boolean> {
        YoliLog.info(TAG, "initMgDownloadSDK ")
        // Delegates to the MG strategy; the fallback Single.just(true) applies only when MG has no
        // entry.
        return strategies[FilmDownloadChannel.MG]?.initMgDownloadSdk() ?: Single.just(true)
    }

    fun startDownload(entity: FilmDownloadEntity) {
        getStrategy(entity.filmDownloadChannel)?.startTask(entity)
    }

    fun pauseTask(entity: FilmDownloadEntity) {
        YoliLog.info(TAG, "pause entity:$entity")
        getStrategy(entity.filmDownloadChannel)?.pauseTask(entity)
    }

    fun deleteTask(entity: FilmDownloadEntity) {
        getStrategy(entity.filmDownloadChannel)?.cancelTask(entity)
    }

    fun stopAll() {
        YoliLog.info(TAG, "stopAll ")
        for (mutableEntry in strategies) {
            mutableEntry.value.stopAll()
        }
    }

    fun syncRunningTasks(downloadingEntities: List<FilmDownloadEntity>) {
        YoliLog.info(TAG, "syncRunningTasks ")
        for (mutableEntry in strategies) {
            // Every strategy receives the full list, including entities of all channels; the list
            // is not filtered by channel here.
            mutableEntry.value.syncRunningTasks(downloadingEntities)
        }
    }

    fun isTaskRunning(entity: FilmDownloadEntity): Boolean {
        // Looks up the strategy by the entity's channel and queries it by taskId, so a task id is
        // checked only within its own channel's strategy.
        return getStrategy(entity.filmDownloadChannel)?.isTaskRunning(entity.taskId) ?: false
    }

}
