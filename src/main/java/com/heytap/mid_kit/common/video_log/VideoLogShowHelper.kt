package com.heytap.mid_kit.common.video_log

import android.os.SystemClock
import android.text.format.DateFormat
import androidx.recyclerview.widget.RecyclerView
import app.log4.YoliLog
import com.heytap.mid_kit.common.video_log.LogReportKey.*
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter
import com.heytap.mid_kit.common.video_log.net.VideoLogNet
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LogArg
import io.reactivex.functions.Consumer
import org.json.JSONArray
import org.json.JSONObject
import player.api.Playable

/**
 * Exposure ("show") log of list items: [itemShow] starts timing an item when its view comes on
 * screen, [itemShowEnd] stops it when the view leaves and reports how long it was shown.
 * [itemAllShowEnd] ends every item on screen (the page is paused or left); after a pause,
 * [showVisibleItem] starts those items again when the page comes back. Reports go out per
 * from id through [VideoLogNet].
 */
class VideoLogShowHelper private constructor() {

    private class ShowRecord(val parameter: VideoShowParameter, var startTime: Long)

    /** Items on screen now, by their info. */
    private val showing = LinkedHashMap<Any, ShowRecord>()

    /** Items ended by a pause, started again by [showVisibleItem]. */
    private val paused = LinkedHashMap<Any, ShowRecord>()

    /** Longest time each item has been shown in one go, by its info. */
    private val maxDurations = HashMap<Any, Long>()

    @Synchronized
    fun itemShow(parameter: VideoShowParameter?) {
        parameter ?: return
        if (showing.containsKey(parameter.info)) return
        paused.remove(parameter.info)
        showing[parameter.info] = ShowRecord(parameter, SystemClock.elapsedRealtime())
    }

    /** Ends the item [info] (the info its show was started with) and reports it. */
    @Synchronized
    fun itemShowEnd(info: Any?) {
        info ?: return
        val record = showing.remove(info) ?: return
        report(listOf(record))
    }

    /**
     * Ends and reports every item on screen. Unless [clear], they are kept so that
     * [showVisibleItem] can start them again when the page is shown again.
     */
    @Synchronized
    fun itemAllShowEnd(clear: Boolean) {
        val records = showing.values.toList()
        showing.clear()
        paused.clear()
        if (!clear) {
            records.forEach { paused[it.parameter.info] = it }
        }
        report(records)
    }

    /**
     * Starts again the items ended by the last pause, when the list is on screen. The from id and
     * gid identify the page; the items keep those they were first shown with.
     */
    @Synchronized
    fun showVisibleItem(recyclerView: RecyclerView?, fromId: Any?, fromGid: Long) {
        if (recyclerView == null || !recyclerView.isShown) return
        val now = SystemClock.elapsedRealtime()
        paused.values.forEach {
            it.startTime = now
            showing[it.parameter.info] = it
        }
        YoliLog.debug(TAG, "showVisibleItem, fromId: %s, fromGid: %s, count: %s", fromId, fromGid, paused.size)
        paused.clear()
    }

    fun showVisibleItem(recyclerView: RecyclerView?, fromId: Any?) = showVisibleItem(recyclerView, fromId, INVALID_GID)

    fun showVisibleItemWithPriority(recyclerView: RecyclerView?, channel: Channel?) =
        showVisibleItem(recyclerView, channel?.fromId, INVALID_GID)

    private fun report(records: List<ShowRecord>) {
        if (records.isEmpty()) return
        val now = SystemClock.elapsedRealtime()
        val date = DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString()
        // One report per page (from id), holding all its items.
        records.groupBy { it.parameter.fromId }.forEach { (fromId, group) ->
            val params = JSONArray()
            var first: DrareVanContentEntity? = null
            group.forEach { record ->
                val entity = record.parameter.info as? DrareVanContentEntity ?: return@forEach
                if (first == null) first = entity
                val duration = now - record.startTime
                val max = maxOf(duration, maxDurations[entity] ?: 0L)
                maxDurations[entity] = max
                params.put(JSONObject().apply {
                    put(DATE.key, date)
                    put(DOC_ID.key, entity.articleId)
                    put(TRANSPARENT.key, entity.reportInfo.transparent ?: "")
                    put(FROM_DOC_ID.key, record.parameter.fromVid
                        ?: record.parameter.fromGid.takeIf { it != INVALID_GID }?.toString() ?: "")
                    put("outReqId", entity.reportInfo.requestId ?: "")
                    put("duration", duration)
                    put("max_duration", max)
                })
            }
            val entity = first ?: return@forEach
            val logArg = LogArg()
            logArg.setFromId(fromId)
            logArg.setSubType(LogSubType.EXPOSE_END.subType)
            logArg.setRecType(entity.recType)
            logArg.setOutReqId(entity.reportInfo.requestId)
            logArg.setLog(JSONObject().put("params", params).toString())
            VideoLogNet.logVideo(logArg, Consumer { YoliLog.error(TAG, it.toString()) })
        }
    }

    companion object {
        private const val TAG = "VideoLogShowHelper"
        private const val INVALID_GID = -1L

        private val instance = VideoLogShowHelper()

        @JvmStatic
        fun getInstance(): VideoLogShowHelper = instance

        /**
         * The from id of a show: the one given from outside, else the page type it comes from,
         * else the playable it was reached from.
         */
        @JvmStatic
        fun generateFromId(comeFromType: Any?, outFromId: String?, fromInfo: Playable?): String? =
            outFromId?.takeIf { it.isNotEmpty() }
                ?: comeFromType?.toString()?.takeIf { it.isNotEmpty() }
                ?: fromInfo?.id?.takeIf { it.isNotEmpty() }

        /** The item's own category when it has one, else the channel's from id. */
        @JvmStatic
        fun getPriorityCategory(channel: Channel?, info: Any?): String? {
            val category = (info as? DrareVanContentEntity)?.reportInfo?.category
            return if (!category.isNullOrEmpty() && category != "-1") category else channel?.fromId
        }
    }
}
