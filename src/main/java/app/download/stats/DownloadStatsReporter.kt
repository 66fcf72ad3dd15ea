/*
 * Builds and sends statistics events for the download screens through the ModelStat builder. Each
 * method creates a fresh builder from the given context, sets its own event id, the shared event
 * group "10011" and one of three page ids, then adds its fields and reports in a single chain. The
 * object keeps no state besides the page id constants, so the methods can be called in any order
 * and from any caller holding a Context.
 */
package app.download.stats

import android.content.Context
import com.heytap.longvideo.database.download.entity.FilmDownloadEntity
import com.heytap.longvideo.database.download.entity.FilmDownloadTaskStatus
import com.heytap.longvideo.detail.offline.utils.DownloadStatusUtils
import com.heytap.longvideo.detail.offline.utils.PauseStatusUtils
import com.heytap.longvideo.detail.offline.utils.PercentUtils
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import download.item.FilmDownloadItem

object DownloadStatsReporter {
    /**
     * Page ids passed to setPageId. Each report method always uses the same one of the three, so
     * events are grouped by the screen constant chosen here rather than by the event id.
     */
    const val SERIES_MODULE_ID = "100016"
    const val DOWNLOAD_MODULE_ID = "100017"
    const val DELETE_MODULE_ID = "100018"

    /**
     * Sends the click label and the number of items marked for deletion under DELETE_MODULE_ID.
     * The count goes out as an int, not as text.
     */
    fun reportDeleteClick(context: Context, click: String, deleteCount: Int) {
        ModelStat.create(context)
            .setEventId("20190016")
            .setEventGroup("10011")
            .setPageId(DELETE_MODULE_ID)
            .put("click", click)
            .putInt("deleteCount", deleteCount)
            .report()
    }

    /**
     * Takes the content fields from item.entity. Capacity and legibility come from the nullable
     * task info. When that info is null, Kotlin's nullable toString sends the literal text "null"
     * rather than leaving the key out. A null failReason is passed through as given.
     */
    fun reportDownloadFinish(
        context: Context,
        item: FilmDownloadItem,
        result: String,
        position: Int,
        netWork: String,
        failReason: String?
    ) {
        // Positions are sent one-based, so a list index of 0 is reported as 1. The same +1 is
        // applied in every method that sets a position.
        ModelStat
            .create(context)
            .setEventId("20190019")
            .setEventGroup("10011")
            .setPageId(DELETE_MODULE_ID)
            .put("docID", item.entity.vid)
            .put("title", item.entity.title)
            .put("classID", item.entity.classID)
            .put("sid", item.entity.sid)
            .put("sidName", item.entity.sidTitle)
            .put("contentProvider", item.entity.source)
            .put("payType", item.entity.payType)
            .setPosition(position + 1)
            .put("capacity", item.entity.filmDownloadTaskInfo?.totalSize.toString())
            .put("legibility", item.entity.filmDownloadTaskInfo?.resolution.toString())
            .put("result", result)
            .put("failReason", failReason)
            .put("network", netWork)
            .report()
    }

    /**
     * The play progress text comes from PercentUtils.format2, which is given the watched seconds
     * and the duration widened to Long. Capacity and legibility follow the same null-to-"null"
     * rule as reportDownloadFinish.
     */
    fun reportPlayProgress(bean: FilmDownloadEntity, context: Context, position: Int) {
        ModelStat
            .create(context)
            .setEventId("20190015")
            .setEventGroup("10011")
            .setPageId(DELETE_MODULE_ID)
            .put("docID", bean.vid)
            .put("title", bean.title)
            .put("classID", bean.classID)
            .put("sid", bean.sid)
            .put("sidName", bean.sidTitle)
            .put("contentProvider", bean.source)
            .put("payType", bean.payType)
            .setPosition(position + 1)
            .put("playProgress", PercentUtils.format2(bean.second, bean.duration.toLong()))
            .put("capacity", bean.filmDownloadTaskInfo?.totalSize.toString())
            .put("legibility", bean.filmDownloadTaskInfo?.resolution.toString())
            .report()
    }

    /**
     * Reports how many items of one series were deleted. The sid and sidName may be null and are
     * forwarded unchanged.
     */
    fun reportDeletedSeries(
        context: Context,
        count: Int,
        sid: String?,
        sidName: String?,
        source: String
    ) {
        ModelStat.create(context)
            .setEventId("20190014")
            .setEventGroup("10011")
            .setPageId(DELETE_MODULE_ID)
            .putInt("count", count)
            .put("sid", sid)
            .put("sidName", sidName)
            .put("contentProvider", source)
            .report()
    }

    /**
     * Carries the same fields as reportDeleteClick but is filed under DOWNLOAD_MODULE_ID with its
     * own event id.
     */
    fun reportDownloadClick(
        context: Context,
        click: String,
        deleteCount: Int
    ) {
        ModelStat.create(context)
            .setEventId("20190012")
            .setEventGroup("10011")
            .setPageId(DOWNLOAD_MODULE_ID)
            .put("click", click)
            .putInt("deleteCount", deleteCount)
            .report()
    }

    /**
     * The caller passes every field already flattened, so nothing here reads an entity. Capacity
     * and legibility are sent as a long and an int, not as strings.
     */
    fun reportDownloadStatus(
        context: Context,
        status: FilmDownloadTaskStatus,
        progress: String,
        errorCode: String?,
        errorMsg: String?,
        docID: String,
        title: String,
        classID: String,
        sid: String,
        sidName: String,
        contentProvider: String?,
        payType: String,
        position: Int,
        capacity: Long,
        legibility: Int,
        identity: String
    ) {
        val model = ModelStat.create(context)
            .setEventId("20190008")
            .setEventGroup("10011")
            .setPageId(DOWNLOAD_MODULE_ID)

        // Maps the task state to a click code: DOWNLOADING gives "1", WAITING "2", PAUSE "3" and
        // FAILED "4", and any other state falls back to "1". For example, a paused task yields
        // click "3" plus a "pause" key.
        val click: String = when (status) {
            FilmDownloadTaskStatus.DOWNLOADING -> {
                // The progress key is added only for the downloading state. Every other state
                // omits it.
                model.put("progress", progress)
                "1"
            }
            FilmDownloadTaskStatus.WAITING -> "2"
            FilmDownloadTaskStatus.PAUSE -> {
                // The numeric pause type is derived from errorCode by PauseStatusUtils and is
                // added only when the task is paused.
                model.putInt("pause", PauseStatusUtils.getPauseTypeCode(errorCode))
                "3"
            }
            FilmDownloadTaskStatus.FAILED -> "4"
            else -> "1"
        }

        // The shared fields are appended after the state branch, so any keys the branch already
        // put on the model stay in the report. Here errorCode and errorMsg are sent for every
        // state.
        model
            .put("click", click)
            .put("docID", docID)
            .put("title", title)
            .put("classID", classID)
            .put("sid", sid)
            .put("errorCode", errorCode)
            .put("errorMsg", errorMsg)
            .put("sidName", sidName)
            .put("contentProvider", contentProvider)
            .put("payType", payType)
            .setPosition(position + 1)
            .putLong("capacity", capacity)
            .putInt("legibility", legibility)
            .put("identity", identity)
            .report()
    }

    /**
     * Carries the same inputs as reportDownloadStatus plus result and failReason, and goes under
     * its own event id. Here sidName may be null.
     */
    fun reportDownloadOutcome(
        context: Context,
        status: FilmDownloadTaskStatus,
        progress: String,
        errorCode: String?,
        errorMsg: String?,
        docID: String,
        title: String,
        classID: String,
        sid: String,
        sidName: String?,
        contentProvider: String?,
        payType: String,
        position: Int,
        capacity: Long,
        legibility: Int,
        identity: String,
        result: String,
        failReason: String?
    ) {
        val model = ModelStat.create(context)
            .setEventId("20190011")
            .setEventGroup("10011")
            .setPageId(DOWNLOAD_MODULE_ID)

        // Progress is added only for DOWNLOADING, and errorCode and errorMsg only for FAILED.
        // Unlike reportDownloadStatus, the two error keys are absent for all other states.
        val click = when (status) {
            FilmDownloadTaskStatus.DOWNLOADING -> {
                model.put("progress", progress)
            }
            FilmDownloadTaskStatus.WAITING -> {
                1
            }
            FilmDownloadTaskStatus.PAUSE -> {
                2
            }
            FilmDownloadTaskStatus.FAILED -> {
                model.put("errorCode", errorCode)
                model.put("errorMsg", errorMsg)
            }
            else -> 4
        }

        model
            .put("click", click.toString())
            .put("docID", docID)
            .put("title", title)
            .put("classID", classID)
            .put("sid", sid)
            .put("sidName", sidName)
            .put("contentProvider", contentProvider)
            .put("payType", payType)
            .setPosition(position + 1)
            .putLong("capacity", capacity)
            .putInt("legibility", legibility)
            .put("identity", identity)
            .put("result", result)
            .put("failReason", failReason)
            .report()
    }

    /**
     * The download state text comes from DownloadStatusUtils.getStatusText. Capacity is read
     * through getFilmTaskInfo() without a null check, and legibility is taken from bean.resolution
     * itself rather than from the task info.
     */
    fun reportDownloadDetail(
        bean: FilmDownloadEntity,
        context: Context,
        position: Int
    ) {
        ModelStat
            .create(context)
            .setEventId("20190007")
            .setEventGroup("10011")
            .setPageId(DOWNLOAD_MODULE_ID)
            .put("docID", bean.vid)
            .put("title", bean.title)
            .put("classID", bean.classID)
            .put("sid", bean.sid)
            .put("sidName", bean.sidTitle)
            .put("contentProvider", bean.source)
            .put("payType", bean.payType)
            .setPosition(position + 1)
            .put("downloadState", DownloadStatusUtils.getStatusText(bean))
            .put("capacity", bean.getFilmTaskInfo().totalSize.toString())
            .put("legibility", bean.resolution.toString())
            .put("errorMsg", bean.errorMsg)
            .put("errorCode", bean.errorCode)
            .report()
    }

    /**
     * Reports the total number of downloads as a single int field.
     */
    fun reportDownloadCount(context: Context, count: Int) {
        ModelStat
            .create(context)
            .setEventId("20190006")
            .setEventGroup("10011")
            .setPageId(DOWNLOAD_MODULE_ID)
            .putInt("downloadCount", count)
            .report()
    }

    /**
     * Reports the item count of one series. Here sid and sidName are non-null, unlike in
     * reportDeletedSeries.
     */
    fun reportSeriesCount(
        context: Context, count: Int,
        sid: String, sidName: String
    ) {
        ModelStat
            .create(context)
            .setEventId("20190013")
            .setEventGroup("10011")
            .setPageId(SERIES_MODULE_ID)
            .put("sid", sid)
            .put("sidName", sidName)
            .putInt("count", count)
            .report()
    }

    /**
     * Sends a click label and a delete count under SERIES_MODULE_ID.
     */
    fun reportSeriesClick(
        context: Context,
        click: String,
        deleteCount: Int
    ) {
        ModelStat
            .create(context)
            .setEventId("20190005")
            .setEventGroup("10011")
            .setPageId(SERIES_MODULE_ID)
            .put("click", click)
            .putInt("deleteCount", deleteCount)
            .report()
    }

    /**
     * Sends the mission count as an int under the key exactly as spelled. The source, spageID and
     * downloadState values may each be null and are forwarded as given.
     */
    fun reportMissionCount(
        context: Context,
        missionCount: Int,
        source: String?,
        spageID: String?,
        downloadState: String?
    ) {
        ModelStat
            .create(context)
            .setEventId("20190004")
            .setEventGroup("10011")
            .setPageId(SERIES_MODULE_ID)
            .put("source", source)
            .putInt("misssionCount", missionCount)
            .put("downloadState", downloadState)
            .put("spageID", spageID)
            .report()
    }
}
