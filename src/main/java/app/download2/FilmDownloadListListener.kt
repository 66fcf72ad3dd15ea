/*
 * Callback interface delivering a list of FilmDownloadArgs together with a nullable source string.
 */
package app.download2

import com.heytap.longvideo.protocols.download.bean.FilmDownloadArgs

/**
 * List-level download callback
 */
interface FilmDownloadListListener {
    fun onTaskListResult(tasks: List<FilmDownloadArgs>, source: String?)
}
