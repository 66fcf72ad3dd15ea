/*
 * Turns fields of a FilmDownloadEntity into the JSON strings the download layer takes: a source id
 * pair, media info and task info. The media and task builders fill in defaults, then hand off to
 * private builders that log their inputs and write fixed keys.
 */
package film.download2

import app.log4.YoliLog
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import org.json.JSONObject

class DownloadParamBuilder {

    fun buildSourceIdJson(filmDownloadEntity: FilmDownloadEntity): String {
        val json = JSONObject()
        json.put("sourceAlbumId", filmDownloadEntity.sourceAlbumId)
        json.put("sourceVideoId", filmDownloadEntity.sourceVideoId)
        return json.toString()
    }

    fun buildMediaInfoJson(filmDownloadEntity: FilmDownloadEntity): String {
        val sourceSite = filmDownloadEntity.sourceSite
        // A null or empty sourceSite falls back to "1". For example, a null sourceSite is written
        // as site 1.
        val site = if (sourceSite.isNullOrEmpty())
            "1"
        else
            sourceSite
        return buildSohuMediaInfoJson(filmDownloadEntity.sourceVideoId, site, "online")
    }

    private fun buildSohuMediaInfoJson(vid: String, site: String, type: String): String {
        YoliLog.debug(TAG, "buildSohuMediaInfoJson vid:$vid site:$site type:$type")
        val json = JSONObject()
        json.put("vid", vid)
        // The site is stored as a number; a non-numeric string makes parseInt throw
        // NumberFormatException.
        json.put("site", Integer.parseInt(site))
        json.put("type", type)
        return json.toString()
    }

    fun buildTaskInfoJson(filmDownloadEntity: FilmDownloadEntity, taskId: String): String {
        val resolution = filmDownloadEntity.resolution
        // Only resolution comes from the entity. The path is empty, priority is 1 and limitSpeed
        // is 3333333, all fixed, and taskId is written under CONTENTID.
        return buildSohuTaskInfoJson(
            "",
            resolution,
            1,
            3333333,
            taskId,
        )
    }

    private fun buildSohuTaskInfoJson(
        path: String,
        resolution: Int,
        priority: Int,
        limitSpeed: Int,
        contentId: String,
    ): String {
        YoliLog.debug(
            TAG,
            "buildSohuTaskInfoJson resolution:$resolution priority:$priority limitSpeed:$limitSpeed " +
                "contentId:$contentId path:$path ",
        )
        val json = JSONObject()
        json.put("PATH", path)
        json.put("DEFINITION", resolution)
        json.put("PRIORITY", priority)
        json.put("LIMIT_SPEED", limitSpeed)
        json.put("CONTENTID", contentId)
        return json.toString()
    }

    private companion object {
        private const val TAG = "DownloadParamBuilder"
    }
}
