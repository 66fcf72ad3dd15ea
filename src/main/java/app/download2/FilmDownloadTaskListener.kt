/*
 * Adapter over FilmDownloadListener that leaves onTaskFailed as the only method an implementer
 * must write: progress and finish events are ignored, and each non-null state-change event is
 * turned into a failure report.
 */
package app.download2

import app.log4.YoliLog
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskInfo
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus

interface FilmDownloadTaskListener : FilmDownloadListener {
    // Marks the task as failed and reports it; without a task only the error is logged
    override fun onTaskStateChanged(status: FilmDownloadTaskInfo?, tag: String?, vid: String?) {
        if (status == null) {
            YoliLog.error("DownloadListener", "$tag,$vid")
            return
        }
        // FAILED is written into the passed object itself, so onTaskFailed and every other holder
        // of that object see it; the tag is then passed as the error text.
        status.status = FilmDownloadTaskStatus.FAILED
        onTaskFailed(status, tag)
    }

    override fun onTaskFinished(entity: FilmDownloadEntity, tag: String?, vid: String?, error1: String?, error2: String?) {
    }

    override fun onTaskProgress(filmDownloadTaskInfo: FilmDownloadTaskInfo) {
    }
}
