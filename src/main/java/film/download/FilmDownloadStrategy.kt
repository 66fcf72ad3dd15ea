/*
 * Declares the contract for a per-channel download backend: task control by entity, state queries
 * by task id, listener registration for progress and result callbacks, bulk stop and sync,
 * release, and an SDK init that returns a Single.
 */
package film.download

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import app.download2.FilmDownloadListener
import io.reactivex.Single

/**
 * FilmDownloadStrategy
 */
interface FilmDownloadStrategy {

    fun deleteAllDownloadTask()

    fun startTask(entity: FilmDownloadEntity)

    fun pauseTask(entity: FilmDownloadEntity)

    fun cancelTask(entity: FilmDownloadEntity)

    fun stopAll()

    fun isTaskRunning(taskId: String): Boolean

    fun getTaskInfo(taskId: String): FilmDownloadTaskInfo?

    fun registerListener(listener: FilmDownloadListener)

    fun unregisterListener(listener: FilmDownloadListener)

    fun syncRunningTasks(downloadingEntities: List<FilmDownloadEntity>)

    fun release()

    fun initMgDownloadSdk(): Single<Boolean>

}
