/*
 * Singleton that turns short-drama user actions into statistics events sent through one shared
 * uploader. Each track method builds a fresh event, attaches its values under the shared key
 * constants and sends it at once, so nothing is kept between calls. The series id sid is written
 * twice, under both groupId and bookId. Category and episode exposure share the event name
 * client_show and differ only by their extra keys. Play and over events pick one of two event
 * names from isDraw.
 */
package com.heytap.yoli.tellaTo.statistics

/**
 * 短剧统计数据上报
 * 可参考HttpUploader
 */
object TellaToEventTracker {
    /**
     * Also used by EventBuilder for its local log and upload-result messages.
     */
    const val LOG_TAG = "ByteDanceReporter"

    /**
     * One uploader instance serves every event built here.
     */
    private val uploader: EventUploader = HttpUploader()

    /**
     * 参数
     */
    private const val IS_PAID = "isPaid"
    /**
     * Key names as sent in the uploaded parameter map; each appears once per event at most, since
     * a repeated addParam overwrites the earlier value.
     */
    private const val CATEGORY_NAME = "categoryName"
    private const val GROUP_ID = "groupId"
    private const val BOOK_ID = "bookId"
    private const val CHAPTER_ID = "chapterId"
    private const val ORDER = "order"
    private const val DURATION = "duration"
    /**
     * The start and current progress keys appear only in the video-over events; durations are
     * passed as Long and percents as Int.
     */
    private const val START_PROGRESS_DURATION = "startProgressDuration"
    private const val START_PERCENT = "startPercent"
    private const val PROGRESS_DURATION = "progressDuration"
    private const val PERCENT = "percent"

    /**
     * Each call yields a new builder with its own map and id, so parameters from one event never
     * carry over to the next.
     */
    private fun newEvent(eventName: String): EventBuilder = EventBuilder(eventName, uploader)

    /**
     * Unlocked (isPaid true) is sent as 0 and locked as 1, so paidFlag(false) returns 1.
     */
    private fun paidFlag(isPaid: Boolean) = if (isPaid) 0 else 1

    /**
     * categoryName:剧集分类名称
     * groupId、bookId:短剧id
     * isPaid:已解锁-0 未解锁-1
     */
    fun trackCategoryShow(category: String, sid: String) =
        newEvent("client_show")
            .addParam(CATEGORY_NAME, category)
            .addParam(GROUP_ID, sid)
            .addParam(BOOK_ID, sid)
            .send()

    /**
     * 剧集曝光
     */
    fun trackEpisodeShow(category: String, sid: String, eid: String, order: Int, isPaid: Boolean) =
        newEvent("client_show")
            .addParam(CATEGORY_NAME, category)
            .addParam(GROUP_ID, sid)
            .addParam(BOOK_ID, sid)
            .addParam(CHAPTER_ID, eid)
            .addParam(ORDER, order)
            .addParam(IS_PAID, paidFlag(isPaid))
            .send()

    /**
     * 剧集播放
     */
    fun trackVideoPlay(isDraw: Boolean, category: String, sid: String, eid: String, order: Int, isPaid: Boolean) =
        newEvent(if (isDraw) "video_play" else "video_play_draw")
            .addParam(CATEGORY_NAME, category)
            .addParam(GROUP_ID, sid)
            .addParam(BOOK_ID, sid)
            .addParam(CHAPTER_ID, eid)
            .addParam(ORDER, order)
            .addParam(IS_PAID, paidFlag(isPaid))
            .send()

    /**
     * 剧集播放结束
     * groupId,bookId,isPaid,chapterId,order,duration,
     * startProgressDuration,startPercent,progressDuration,percent
     */
    fun trackVideoOver(
        isDraw: Boolean,
        category: String,
        sid: String,
        eid: String,
        order: Int,
        isPaid: Boolean,
        duration: Long,
        startProgressDuration: Long,
        progressDuration: Long,
        percent: Int,
        startPercent: Int,
    ) = newEvent(if (isDraw) "video_over" else "video_over_draw")
        .addParam(CATEGORY_NAME, category)
        .addParam(GROUP_ID, sid)
        .addParam(BOOK_ID, sid)
        .addParam(CHAPTER_ID, eid)
        .addParam(ORDER, order)
        .addParam(IS_PAID, paidFlag(isPaid))
        .addParam(DURATION, duration)
        .addParam(START_PROGRESS_DURATION, startProgressDuration)
        .addParam(START_PERCENT, startPercent)
        .addParam(PROGRESS_DURATION, progressDuration)
        .addParam(PERCENT, percent)
        .send()

    /**
     * 广告点击
     */
    fun trackAdClick(sid: String) = newEvent("ad_click")
        .addParam(GROUP_ID, sid)
        .addParam(BOOK_ID, sid)
        .send()

    /**
     * 广告展示
     */
    fun trackAdShow(sid: String) = newEvent("ad_show")
        .addParam(GROUP_ID, sid)
        .addParam(BOOK_ID, sid)
        .send()

    /**
     * 点击剧集
     */
    fun trackEpisodeClick(sid: String, epiId: String, order: Int, isPaid: Boolean) =
        newEvent("episode_click")
            .addParam(GROUP_ID, sid)
            .addParam(BOOK_ID, sid)
            .addParam(CHAPTER_ID, epiId)
            .addParam(ORDER, order)
            .addParam(IS_PAID, paidFlag(isPaid))
            .send()

}
