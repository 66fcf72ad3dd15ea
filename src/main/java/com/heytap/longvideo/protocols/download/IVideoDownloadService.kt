/*
 * Declares the film download service contract, registered under a service route path. It counts
 * and looks up download entities; adds, pauses, removes and deletes tasks; lists tasks by sid,
 * status or type; and registers listeners and observers. It also covers global controls such as
 * Wi-Fi-only mode and a maximum download count. Most queries return RxJava Single or Maybe, so the
 * caller chooses the scheduler and subscribes to get a result. insertTaskSync instead returns
 * directly and is marked for worker threads.
 */
package com.heytap.longvideo.protocols.download

import androidx.annotation.WorkerThread

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs
import com.heytap.longvideo.protocols.framework.IService
import com.heytap.yoli.component.app.service.Service

import app.download2.FilmDownloadListListener
import app.download2.FilmDownloadListener

import film.episode.DownloadAnalysisListener

import io.reactivex.Maybe
import io.reactivex.Single

import longvideo.home.download.FilmDownloadGroupEntity

@Service(path = "/film_download/service")
interface IVideoDownloadService : IService {
    /**
     * 获取下载总个数
     */
    fun getDownloadCount(): Single<Int>

    /**
     * 获取某个剧的某一集下载详细信息
     */
    fun findDownloadEntity(sid: String, episodeId: String): Maybe<FilmDownloadEntity>

    /**
     * Same parameters and return type as findDownloadEntity; because the result is a Maybe, it can
     * complete with no value instead of emitting an entity.
     */
    fun getDownloadEntity(sid: String, episodeId: String): Maybe<FilmDownloadEntity>

    /**
     * 开启/暂停 下载
     */
    fun setWifiOnly(wifiOnly: Boolean)

    /**
     * 基于taskId移除某个下载任务
     */
    fun removeTaskById(taskId: String)

    /**
     * 基于创建的实体移除下载任务
     */
    fun removeTask(entity: FilmDownloadEntity)

    /**
     * 暂停某个下载任务
     */
    fun pauseTask(entity: FilmDownloadEntity, @PauseType pauseType: Int)

    /**
     * 暂停所用下载任务(下载中状态的）
     */
    fun pauseAllTasks(@PauseType pauseType: Int)

    /**
     * 移除多个下载任务
     */
    fun removeTasks(entities: List<FilmDownloadEntity>)

    /**
     * 直接删除下载任务
     */
    fun deleteTask(episodeId: String)

    /**
     * 返回是否有未完成的下载任务
     */
    fun hasUnfinishedTask(): Single<Boolean>

    /**
     * Starts the Mango TV download SDK (after the Mango TV player SDK); true once it is up.
     */
    fun initMgDownloadSDK(): Single<Boolean>

    /**
     * 插入某个下载任务（根据type控制当前是否立即下载）
     */
    @WorkerThread
    fun insertTaskSync(vid: String, aid: String, downloadType: Int): Boolean

    /**
     * 批量添加任务
     */
    fun addTasks(tasks: List<FilmDownloadArgs>, callback: FilmDownloadListListener)

    /**
     * 添加任务
     */
    fun addTaskWithCallback(args: FilmDownloadArgs, callback: FilmDownloadListListener)

    /**
     * 插入或更新
     */
    fun addTask(entity: FilmDownloadEntity)

    /**
     * 判断当前下载队列中是否有此剧的某集
     */
    fun isTaskExist(episodeId: String): Boolean

    /**
     * The signature ties the listener to no lifecycle, so each instance added here is matched by a
     * removeListener call with that same instance.
     */
    fun addListener(listener: FilmDownloadListener)

    fun removeListener(listener: FilmDownloadListener)

    /**
     * Lists the tasks for one sid, the same key that findDownloadEntity pairs with an episode id.
     */
    fun getTasksByAlbum(sid: String): Single<List<FilmDownloadEntity>>

    /**
     * Narrows the tasks of one sid to a single FilmDownloadTaskStatus value.
     */
    fun getTasksByStatus(sid: String, status: FilmDownloadTaskStatus): Single<List<FilmDownloadEntity>>

    //设置最大下载数量
    fun setMaxDownloadCount(count: Int)

    //获取最大下载数量
    fun getMaxDownloadCount(): Long

    /**
     * 二合一获取全部任务列表
     */
    fun getCombinationTaskList(sid: String? = null): Single<List<FilmDownloadEntity>>

    /**
     * Filters by FilmDownloadTaskType rather than by sid, so the result is not limited to one
     * album.
     */
    fun getTasksByType(type: FilmDownloadTaskType): Single<List<FilmDownloadEntity>>

    /**
     * 批量获取某剧是否下载
     */
    fun getTaskHistory(): Single<List<FilmDownloadGroupEntity>>

    /**
     * 注册个推消息
     */
    fun registerObserver(observer: DownloadAnalysisListener)

    /**
     * A read-only property that exposes a DownloadAnalysisListener beside registerObserver.
     */
    val observer: DownloadAnalysisListener

    /**
     * isRedDot defaults to false, so a call that passes only sid clears the flag; the Single
     * reports a Boolean outcome.
     */
    fun updateRedDotStatusByTaskId(sid: String, isRedDot: Boolean = false): Single<Boolean>

    /**
     * Stores the watched position (seconds) of a downloaded episode, so offline play resumes there.
     */
    fun updateHistoryProgress(sid: String, vid: String, second: Int)

    //是否正在下载
    fun isDownloading(): Boolean

    /**
     * 清除全部任务
     */
    fun clearAll()

    /**
     * cancelAll, resumeAll and release take no arguments and return nothing, so callers get no
     * completion signal.
     */
    fun cancelAll()

    fun resumeAll()

    fun release()
}
