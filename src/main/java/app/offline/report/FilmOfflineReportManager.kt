/*
 * Sends statistics for the offline-download screens. It covers fixed-id events built through
 * ModelStat and sent to the SHORT_VEDIO business, and exposure reports for three download list
 * adapters. Each init method gives its adapter the same default settings and installs a listener
 * and filter pair. When the adapter hands exposed items to a listener, the listener rewrites
 * module fields on the SourcePageInfoEntity it holds and passes each item to StatReporter2. The
 * entity is mutated in place for every item, so after a batch its module fields describe whichever
 * item was reported last.
 */
package app.offline.report

import app.AppContextHolder
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.offline.constant.DownloadViewType
import com.heytap.longvideo.detail.offline.ui.adapter.FilmDownloadedAdapter
import com.heytap.longvideo.detail.offline.ui.adapter.FilmDownloadingAdapter
import com.heytap.longvideo.detail.offline.ui.adapter.FilmMineDownloadAdapter
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.statistic_api.stat.Track
import download.item.DownloadGroupItem
import download.item.DownloadingItem
import download.item.FilmDownloadItem
import app.log4.YoliLog
import app.statreport.StatReporter2

object FilmOfflineReportManager {

    /**
     * Log tag shared by the init methods and by the nested listener classes, which read it from
     * the enclosing object.
     */
    private const val tag = "FilmOfflineReportManager"
    private const val visibleRatio = 0.3f

    /** One of the events above by its id, for the download business service's reportEvent. */
    fun reportOfflineEvent(eventId: String, params: HashMap<String, String>?) {
        // Unlike the numbered variants below, this sets no page id and takes the event id from the
        // caller; params may be null and is handed to putAll as given.
        ModelStat.createModule(AppContextHolder.getInstance().appContext, "10011", "-1")
            .setEventId(eventId)
            .putAll(params)
            .sendToBusiness(Track.BusinessID.SHORT_VEDIO)
    }

    /**
     * Posts event 20190001 with a page id. The next two methods differ only in the event id, and
     * reportOfflineEvent3 requires a non-null map.
     */
    @JvmStatic
    fun reportOfflineEvent1(pageId: String?, params: Map<String, String>?) {
        ModelStat.createModule(AppContextHolder.getInstance().appContext, "10011", "-1")
            .setPageId(pageId).setEventId("20190001")
            .putAll(params)
            .sendToBusiness(Track.BusinessID.SHORT_VEDIO)
    }

    @JvmStatic
    fun reportOfflineEvent2(pageId: String?, params: Map<String, String>?) {
        ModelStat.createModule(AppContextHolder.getInstance().appContext, "10011", "-1")
            .setPageId(pageId).setEventId("20190002")
            .putAll(params)
            .sendToBusiness(Track.BusinessID.SHORT_VEDIO)
    }

    @JvmStatic
    fun reportOfflineEvent3(pageId: String?, reportMap: Map<String, String>) {
        ModelStat.createModule(AppContextHolder.getInstance().appContext, "10011", "-1")
            .setPageId(pageId).setEventId("20190003")
            .putAll(reportMap)
            .sendToBusiness(Track.BusinessID.SHORT_VEDIO)
    }

    /**
     * Applies the same out-percent and exposure-time values as the other two init methods, then
     * pairs a listener bound to sourcePageInfoEntity with a filter that accepts every item.
     */
    fun initDownloadedExpose(
        adapter: FilmDownloadedAdapter,
        sourcePageInfoEntity: SourcePageInfoEntity
    ) {
        YoliLog.info(tag, "downloaded initExpose")
        adapter.setDefaultOutPercent(0.01f)
        adapter.setDefaultExposureTime(1000L)
        adapter.setExposureFunc(
            DownloadedExposureListener(sourcePageInfoEntity),
            DownloadedExposurePredicate()
        )
    }

    /**
     * Same setup for the downloading list. Its listener is the only one that also writes the
     * entity's position field.
     */
    fun initDownloadingExpose(
        adapter: FilmDownloadingAdapter,
        sourcePageInfoEntity: SourcePageInfoEntity
    ) {
        YoliLog.info(tag, "downloading initExpose")
        adapter.setDefaultOutPercent(0.01f)
        adapter.setDefaultExposureTime(1000L)
        adapter.setExposureFunc(
            DownloadingExposureListener(sourcePageInfoEntity),
            DownloadingExposurePredicate()
        )
    }

    /**
     * Setup for the grouped list. Its filter passes only downloaded and downloading types, and its
     * listener also ignores any other type, so other rows produce no report from it.
     */
    fun initMindDownloadExpose(
        adapter: FilmMineDownloadAdapter,
        sourcePageInfoEntity: SourcePageInfoEntity
    ) {
        YoliLog.info(tag, "mindDownload initExpose")
        adapter.setDefaultOutPercent(0.01f)
        adapter.setDefaultExposureTime(1000L)
        adapter.setExposureFunc(
            MindDownloadExposureListener(sourcePageInfoEntity),
            MindDownloadExposurePredicate()
        )
    }

    /**
     * Event ids 20190022 and 20190025 to 20190028 follow the same pattern; the last three accept
     * only a HashMap rather than any Map.
     */
    fun reportOfflineEvent25(pageId: String?, params: Map<String, String>?) {
        ModelStat.createModule(AppContextHolder.getInstance().appContext, "10011", "-1")
            .setPageId(pageId).setEventId("20190025")
            .putAll(params)
            .sendToBusiness(Track.BusinessID.SHORT_VEDIO)
    }

    fun reportOfflineEvent22(pageId: String?, params: Map<String, String>?) {
        ModelStat.createModule(AppContextHolder.getInstance().appContext, "10011", "-1")
            .setPageId(pageId).setEventId("20190022")
            .putAll(params)
            .sendToBusiness(Track.BusinessID.SHORT_VEDIO)
    }

    fun reportOfflineEvent27(pageId: String?, params: HashMap<String, String>?) {
        ModelStat.createModule(AppContextHolder.getInstance().appContext, "10011", "-1")
            .setPageId(pageId).setEventId("20190027")
            .putAll(params)
            .sendToBusiness(Track.BusinessID.SHORT_VEDIO)
    }

    fun reportOfflineEvent26(pageId: String?, params: HashMap<String, String>?) {
        ModelStat.createModule(AppContextHolder.getInstance().appContext, "10011", "-1")
            .setPageId(pageId).setEventId("20190026")
            .putAll(params)
            .sendToBusiness(Track.BusinessID.SHORT_VEDIO)
    }

    fun reportOfflineEvent28(pageId: String?, params: HashMap<String, String>?) {
        ModelStat.createModule(AppContextHolder.getInstance().appContext, "10011", "-1")
            .setPageId(pageId).setEventId("20190028")
            .putAll(params)
            .sendToBusiness(Track.BusinessID.SHORT_VEDIO)
    }

    /**
     * Reports each exposed downloaded film as a content item. The module fields are rewritten on
     * every iteration, so after the loop the entity reflects the last item of the batch.
     */
    class DownloadedExposureListener(private val sourcePageInfoEntity: SourcePageInfoEntity) :
        AbsExposedAdapter.ExposureListener<FilmDownloadItem> {
        override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<FilmDownloadItem>>) {
            for (item in items) {
                val downloadItem = item.item
                val position = item.adapterPosition
                YoliLog.info(
                    tag,
                    "downloaded exposureItems = $position type:${downloadItem.viewType} title:${downloadItem.title}"
                )
                val entity = downloadItem.entity
                // This writes "downloaded" as the module type for downloaded items, the same
                // value the group listener uses for its downloaded branch.
                sourcePageInfoEntity.moduleType = ("downloaded")
                sourcePageInfoEntity.moduleTitle =
                    (AppContextHolder.getInstance().appContext.resources
                        .getString(R.string.offline_download_Succeeded))
                sourcePageInfoEntity.modulePos = ("-1")
                // The raw adapter position is reported unchanged, and duration is only converted
                // with toLong. The content id prefers eid and falls back to vid when eid is null
                // or empty: eid "" with vid "v1" reports "v1". The start time is the exposure
                // item's startTimeMillis, even when it is 0.
                StatReporter2.reportItemExpose(
                    sourcePageInfoEntity,
                    entity.sid,
                    entity.sidTitle,
                    entity.classID,
                    "10",
                    "content_list",
                    position,
                    "longVideo",
                    null,
                    if (entity.eid.isNullOrEmpty()) entity.vid else entity.eid,
                    entity.title,
                    entity.duration.toLong(),
                    null,
                    entity.source,
                    null,
                    null,
                    null,
                    item.startTimeMillis.toString(),
                    null,
                    "-1"
                )
            }
        }
    }

    /**
     * Reports each exposed downloading item. It uses the same content-id fallback as the
     * downloaded listener but computes position, duration and start time differently.
     */
    class DownloadingExposureListener(private val sourcePageInfoEntity: SourcePageInfoEntity) :
        AbsExposedAdapter.ExposureListener<DownloadingItem> {
        override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<DownloadingItem>>) {
            for (item in items) {
                val downloadingItem = item.item
                val position = item.adapterPosition
                YoliLog.info(
                    tag,
                    "downloading exposureItems = $position type:${downloadingItem.viewType} title:${downloadingItem.title}"
                )
                val entity = downloadingItem.entity
                sourcePageInfoEntity.moduleType = ("downloading")
                sourcePageInfoEntity.moduleTitle =
                    (AppContextHolder.getInstance().appContext.resources
                        .getString(R.string.download_status_downloading))
                // The entity keeps the raw adapter position as a string, while the report below
                // receives that position minus two.
                sourcePageInfoEntity.position = (position.toString())
                sourcePageInfoEntity.modulePos = ("-1")
                // Traced example: adapter position 5 stores entity position "5" and reports 3;
                // duration 90 is sent as 90000; a startTimeMillis of 0 is replaced by the current
                // clock, so the start value sent is never "0".
                StatReporter2.reportItemExpose(
                    sourcePageInfoEntity,
                    entity.sid,
                    entity.sidTitle,
                    entity.classID,
                    "10",
                    "content_list",
                    position - 2,
                    "longVideo",
                    null,
                    if (entity.eid.isNullOrEmpty()) entity.vid else entity.eid,
                    entity.title,
                    entity.duration * 1000L,
                    null,
                    entity.source,
                    null,
                    null,
                    null,
                    if (item.startTimeMillis == 0L) System.currentTimeMillis().toString() else item.startTimeMillis.toString(),
                    null,
                    "-1"
                )
            }
        }
    }

    /**
     * Handles group rows of two kinds. Downloading groups go out as a group exposure titled with
     * mainTitle; downloaded groups go out as an item exposure with only sid and mainTitle filled
     * and duration 0. Rows of any other type are skipped without a report.
     */
    class MindDownloadExposureListener(private val sourcePageInfoEntity: SourcePageInfoEntity) :
        AbsExposedAdapter.ExposureListener<DownloadGroupItem> {
        override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<DownloadGroupItem>>) {
            for (item in items) {
                val downloadItem = item.item
                val position = item.adapterPosition
                YoliLog.info(
                    tag,
                    "mindDownload exposureItems = $position type:${downloadItem.viewType} title:${downloadItem.title}"
                )
                // For downloading groups the module title is the group's own mainTitle, and
                // reportGroupExpose receives sid and mainTitle as the group identity.
                if (downloadItem.type == DownloadViewType.downloadingType) {
                    sourcePageInfoEntity.moduleTitle = (downloadItem.mainTitle)
                    sourcePageInfoEntity.moduleType = ("downloading")
                    sourcePageInfoEntity.modulePos = ("-1")
                    StatReporter2.reportGroupExpose(
                        sourcePageInfoEntity,
                        null,
                        position,
                        "longVideo",
                        null,
                        null,
                        downloadItem.sid,
                        downloadItem.mainTitle,
                        null,
                        item.startTimeMillis.toString()
                    )
                } else if (downloadItem.type == DownloadViewType.downloadedType) {
                    // Downloaded groups take the module title from the resource string instead of
                    // mainTitle, which is still sent as the item title below.
                    sourcePageInfoEntity.moduleTitle =
                        (AppContextHolder.getInstance().appContext.resources
                            .getString(R.string.offline_download_Succeeded))
                    sourcePageInfoEntity.moduleType = ("downloaded")
                    sourcePageInfoEntity.modulePos = ("-1")
                    StatReporter2.reportItemExpose(
                        sourcePageInfoEntity,
                        downloadItem.sid,
                        downloadItem.mainTitle,
                        null,
                        "10",
                        "content_list",
                        position,
                        "longVideo",
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        null,
                        item.startTimeMillis.toString(),
                        null,
                        "-1"
                    )
                }
            }
        }
    }

    /**
     * Accepts every item without inspecting it; the downloading filter below does the same.
     */
    class DownloadedExposurePredicate : AbsExposedAdapter.ExposureFilter<FilmDownloadItem> {
        override fun predicate(item: AbsExposedAdapter.ExposureItem<FilmDownloadItem>): Boolean {
            return true
        }
    }

    class DownloadingExposurePredicate : AbsExposedAdapter.ExposureFilter<DownloadingItem> {
        override fun predicate(item: AbsExposedAdapter.ExposureItem<DownloadingItem>): Boolean {
            return true
        }
    }

    /**
     * Returns true only for downloadedType or downloadingType, the same two cases the group
     * listener's branches handle.
     */
    class MindDownloadExposurePredicate : AbsExposedAdapter.ExposureFilter<DownloadGroupItem> {
        override fun predicate(item: AbsExposedAdapter.ExposureItem<DownloadGroupItem>): Boolean {
            val predicate =
                item.item.type == DownloadViewType.downloadedType ||
                        item.item.type == DownloadViewType.downloadingType
            return predicate
        }
    }
}
