/*
 * Adds a batch-removal callback, meant for a worker thread, to the per-entity download listener;
 * the dispatcher sends removal lists only to listeners implementing this.
 */
package com.heytap.longvideo.framework.download.core.dispatch

import androidx.annotation.WorkerThread
import app.download2.FilmDownloadListener
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity

interface BatchEventListener : FilmDownloadListener {
    @WorkerThread
    fun onRemoveTaskList(deleteEntityList: List<FilmDownloadEntity>)

}
