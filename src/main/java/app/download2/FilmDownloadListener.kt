/*
 * Per-task download callbacks for entity creation and removal, progress, state changes, completion
 * with two error strings, and failure; creation and removal have empty default bodies, so
 * implementers may leave them out.
 */
package app.download2

import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo

interface FilmDownloadListener {
    fun onEntityCreated(entity: FilmDownloadEntity) {
    }
    fun onTaskProgress(filmDownloadTaskInfo: FilmDownloadTaskInfo)
    fun onTaskStateChanged(status: FilmDownloadTaskInfo?, tag: String?, vid: String?)
    fun onTaskFinished(entity: FilmDownloadEntity, tag: String?, vid: String?, error1: String?, error2: String?)
    fun onTaskFailed(args: FilmDownloadTaskInfo, error: String?)
    fun onEntityRemoved(entity: FilmDownloadEntity) {
    }
}
