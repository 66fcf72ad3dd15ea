/*
 * Holds the field names written into video log reports; SmallVideoLogReport passes them to
 * ReportBuilder, and VideoLogStatUtils uses SOURCE.
 */
package com.heytap.mid_kit.common.video_log.common

/**
 * Two doc-id keys differ only in case: DOC_ID is "docId" and DOCID is "docid". The reports in
 * SmallVideoLogReport use DOCID, so a change must pick the key the receiving side expects.
 */
object VideoLogConstants {
    /**
     * 转发过来的上一个界面的 docId 字段名称，视频播放上报字段
     */
    const val FROM_DOC_ID = "fromDocid"

    /**
     * 上报事件 id 字段名称，视频播放上报字段
     */
    const val EVENT = "event"

    /**
     * 视频播放总时长字段名称，视频播放上报字段
     */
    const val DURATION = "duration"

    /**
     * 上报来源位置关键字字段名称，视频播放上报字段
     */
    const val FROM_ID = "fromId"

    /**
     * 已经播放的时长字段名称，视频播放上报字段
     */
    const val TIME_ELAPSED = "timeElapsed"

    /**
     * 视频的 docId 字段名称，视频播放上报字段
     */
    const val DOC_ID = "docId"

    const val LOG = "log"

    const val PERCENT = "percent"


    const val ABT = "abt"

    /**
     * VideoLogStatUtils writes the source of a failed video log under this key.
     */
    const val SOURCE = "source"


    const val LIST_POSITION = "list"

    const val DETAIL_POSITION = "detail"

    const val REC_TYPE = "recType"

    /**
     * 短视频二次投放渠道参数
     */
    const val SECOND_SOURCE = "secondSource"

    /**
     * 文章 docId
     */
    const val DOCID = "docid"

    /**
     * 文章播放时长
     */
    const val MAX_DURATION = "max_duration"

    /**
     * 日志上报时间
     */
    const val DATE = "date"

    const val ROOT_GID = "rootGid"

    const val POSITION = "position"
    const val OUT_REQ_ID = "outReqId"
    const val TRANSPARENT = "transparent"
    /**
     * SmallVideoLogReport fills this with the event string itself in the start and stop play
     * reports.
     */
    const val SUB_TYPE = "subType"
    const val ACCUSE_TYPE = "accuseType"
    const val ISSUED_REASON = "issuedReason"
}
