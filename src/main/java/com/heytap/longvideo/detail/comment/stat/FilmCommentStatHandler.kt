/*
 * Turns comment and reply statistics events into calls on a FilmCommentEventReporter. onEvent
 * creates an instance of the event class to get its parameter map. For most event types it then
 * cuts that map down to the StatKeys.allowedKeys fields, and for reply events it rewrites the
 * comment and reply fields. The result goes to the tracker together with a few values read
 * directly from the raw map. The base handler's own reporter is a no-op, and an optional LiveData
 * of BaseParam is observed from construction on.
 */
package com.heytap.longvideo.detail.comment.stat

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.event.track.CommentBarClickTrack
import app.event.track.CommentContentClickTrack
import app.event.track.CommentContentStats
import app.event.track.CommentLabelEvent
import app.event.track.CommentListReport
import app.event.track.CommentReportFailedTrack
import app.event.track.CommentReportSuccessTrack
import app.event.track.CommentSendFailedEvent
import app.event.track.CommentSendReport
import app.event.track.CommentThumbUpCancelEvent
import app.event.track.DefaultCommentEvent
import app.event.track.DeleteCommentEvent
import app.event.track.DeleteCommentFailedEvent
import app.event.track.DeleteCommentSuccessEvent
import app.event.track.EmojiButtonClickEvent
import app.event.track.FastButtonClickEvent
import app.event.track.GetCommentListFailedEvent
import app.event.track.ReplyContentClickStats
import app.event.track.ReplyContentStats
import app.event.track.ReportClickStats
import app.event.track.SendCommentSuccessTrack
import app.event.track.ThumbUpCommentTrack
import app.event4.BaseEventHandler
import app.event4.EventData
import app.event4.BaseEvent as StatEvent
import app.log4.YoliLog
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.stat.DeleteReplyFailedEvent
import com.heytap.unified.comment.base.common.stat.DeleteReplySuccessEvent
import com.heytap.unified.comment.base.common.stat.ReplyFailedEvent
import com.heytap.unified.comment.base.common.stat.ReplySuccessEvent

/**
 * 评论系统统计处理器.
 */
class FilmCommentStatHandler(
    activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner,
    data: MutableLiveData<BaseParam>?,
    statType: Int,
) : BaseEventHandler() {
    companion object {
        private const val TAG = "FilmCommentStatHandler"
        /**
         * statType is passed straight to FilmCommentEventReporter; these two values are the ones
         * defined for it here, and nothing checks that a caller passes one of them.
         */
        const val STAT_TYPE_COMMENT = 0
        const val STAT_TYPE_REPLY = 1
    }

    /**
     * Starts as a default BaseParam and is replaced with each value the LiveData delivers; it
     * stays the default when no LiveData is given.
     */
    private var baseParam: BaseParam = BaseParam()
    private val tracker: FilmCommentEventReporter = FilmCommentEventReporter(statType, activity)

    /**
     * Any report the base handler routes to this reporter is dropped; in this class the tracker is
     * reached only from onEvent.
     */
    override fun getReporter(): NoOpStatListener = NoOpStatListener()

    init {
        // The owner is registered with the base handler before the observer is added.
        // LiveData.observe ties the subscription to the same owner, so the observer is removed
        // when that owner is destroyed.
        setLifecycleOwner(lifecycleOwner)
        data?.observe(lifecycleOwner) { baseParam = it }
    }

    override fun <T : StatEvent> onEvent(eventType: Class<T>, data: EventData) {
        YoliLog.info(TAG, "onStatEvent: eventType:$eventType")
        // If building failed this map is empty, so every lookup below falls back to an empty
        // string and every filtered map is empty.
        val baseCommentStatData = buildEventData(eventType, data)
        YoliLog.debug(
            TAG,
            "onStatEvent: baseCommentStatData = ${baseCommentStatData.map { "${it.key}:${it.value}" }}"
        )
        // 按事件类型分发到对应的上报方法
        when {
            // Each condition tests distinct classes, so the branch order does not matter; an event
            // type with no branch is only logged.
            eventType == CommentListReport::class.java || eventType == GetCommentListFailedEvent::class.java -> {
                // true for a loaded list and false for the failure event; for example, a failure
                // with loadType missing reports (false, "", costTime).
                val value = eventType == CommentListReport::class.java
                tracker.reportLoadResult(
                    value,
                    baseCommentStatData[StatKeys.LOAD_TYPE] ?: "",
                    baseCommentStatData[StatKeys.COST_TIME] ?: ""
                )
            }
            // This branch and the next three pass no event data; only the event type selects the
            // tracker call.
            eventType == CommentBarClickTrack::class.java -> {
                tracker.reportDetailEnter()
            }
            eventType == FastButtonClickEvent::class.java -> {
                tracker.reportInputClose()
            }
            eventType == EmojiButtonClickEvent::class.java -> {
                tracker.reportInputOpen()
            }
            eventType == CommentSendReport::class.java -> {
                tracker.reportInputSubmit()
            }
            // Covers success for both a top-level comment and a reply. The filtered fields,
            // swapped for replies, go with costTime, commType and hasEmoji, which lie outside the
            // whitelist and so are read from the raw map.
            eventType == SendCommentSuccessTrack::class.java || eventType == ReplySuccessEvent::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                fillReplyFields(curEventData, baseCommentStatData)
                tracker.reportPublishCost(
                    curEventData,
                    baseCommentStatData[StatKeys.COST_TIME] ?: "",
                    baseCommentStatData[StatKeys.COMM_TYPE] ?: "",
                    baseCommentStatData[StatKeys.HAS_EMOJI] ?: ""
                )
            }
            eventType == CommentSendFailedEvent::class.java || eventType == ReplyFailedEvent::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                fillReplyFields(curEventData, baseCommentStatData)
                // errorMsg and errorCode are literal keys read from the raw map; either one falls
                // back to "" when absent.
                tracker.reportPublishError(
                    curEventData,
                    baseCommentStatData["errorMsg"] ?: "",
                    baseCommentStatData["errorCode"] ?: "",
                    baseCommentStatData[StatKeys.COMM_TYPE] ?: "",
                    baseCommentStatData[StatKeys.HAS_EMOJI] ?: ""
                )
            }
            // Unlike most branches, no reply swap is applied here, so commentId and replyId keep
            // their raw meaning.
            eventType == ReplyContentStats::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                tracker.reportCommentFilter(curEventData)
            }
            // thumbupCount lies outside the whitelist, so it is taken from the raw map, and a
            // missing count is sent as "".
            eventType == ThumbUpCommentTrack::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                fillReplyFields(curEventData, baseCommentStatData)
                tracker.reportThumbUpResult(curEventData, baseCommentStatData[StatKeys.THUMBUP_COUNT] ?: "")
            }
            eventType == CommentThumbUpCancelEvent::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                fillReplyFields(curEventData, baseCommentStatData)
                tracker.reportThumbUp(curEventData, baseCommentStatData[StatKeys.THUMBUP_COUNT] ?: "")
            }
            eventType == ReportClickStats::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                fillReplyFields(curEventData, baseCommentStatData)
                tracker.reportCommentReply(curEventData)
            }
            eventType == CommentReportFailedTrack::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                fillReplyFields(curEventData, baseCommentStatData)
                tracker.reportLoadError(
                    curEventData,
                    baseCommentStatData["errorMsg"] ?: "",
                    baseCommentStatData["errorCode"] ?: ""
                )
            }
            eventType == CommentReportSuccessTrack::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                fillReplyFields(curEventData, baseCommentStatData)
                // reportReasonList is another raw-map value outside the whitelist, passed as one
                // string.
                tracker.reportReasonSubmit(curEventData, baseCommentStatData["reportReasonList"] ?: "")
            }
            eventType == DeleteCommentEvent::class.java || eventType == DefaultCommentEvent::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                fillReplyFields(curEventData, baseCommentStatData)
                tracker.reportCommentShare(curEventData)
            }
            eventType == DeleteCommentSuccessEvent::class.java || eventType == DeleteReplySuccessEvent::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                fillReplyFields(curEventData, baseCommentStatData)
                tracker.reportCommentPublish(curEventData)
            }
            eventType == DeleteCommentFailedEvent::class.java || eventType == DeleteReplyFailedEvent::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                fillReplyFields(curEventData, baseCommentStatData)
                tracker.reportCommentLikeClick(curEventData)
            }
            // Filtered fields without a reply swap, plus labelName from the raw map.
            eventType == CommentLabelEvent::class.java -> {
                val curEventData = filterAllowedKeys(baseCommentStatData)
                tracker.reportLabelClick(curEventData, baseCommentStatData[StatKeys.LABEL_NAME] ?: "")
            }
            eventType == CommentContentStats::class.java -> {
                // Only the raw commentId is sent, with no filtering or reply swap; a missing id
                // gives "".
                tracker.reportCommentReport(baseCommentStatData[StatKeys.CommentKeys.COMMENT_ID] ?: "")
            }
            eventType == CommentContentClickTrack::class.java || eventType == ReplyContentClickStats::class.java -> {
                // Filtered fields without a reply swap, for both comment and reply content clicks.
                val curEventData = filterAllowedKeys(baseCommentStatData)
                tracker.reportCommentDelete(curEventData)
            }
        }
    }

    /**
     * 实例化事件类型，由其 eventDataProvider 生成统计数据；失败时返回空表。
     */
    private fun <T : StatEvent> buildEventData(clazz: Class<T>, data: EventData): HashMap<String, String> {
        return try {
            // newInstance needs a public no-argument constructor. The cast checks only that the
            // result is a HashMap, not its key and value types. A missing constructor, a throwing
            // provider or a result that is not a HashMap all end in the catch.
            clazz.newInstance().getEventDataProvider().toParams(data) as HashMap<String, String>
        } catch (e: Exception) {
            YoliLog.error(TAG, e.message ?: "")
            HashMap()
        }
    }

    /**
     * 只保留白名单（[StatKeys.allowedKeys]）内的字段，保持原有顺序。
     */
    private fun filterAllowedKeys(raw: Map<String, String>): MutableMap<String, String> {
        // linkedMapOf keeps entries in the order raw iterates them; for example {isReply=true,
        // costTime=120, commentId=7} becomes {isReply=true, commentId=7}.
        val result = linkedMapOf<String, String>()
        for ((k, v) in raw) {
            if (k in StatKeys.allowedKeys) {
                result[k] = v
            }
        }
        return result
    }

    /**
     * Reads from rawMap rather than curEventData so the swap sees the original ids. With
     * commentId=A, replyId=B and replyContent=hi it yields commentId=B, replyId=A and
     * commentContent=hi. Only the exact lowercase string "true" in isReply triggers it, and the
     * map is changed in place.
     */
    private fun fillReplyFields(curEventData: MutableMap<String, String>, rawMap: HashMap<String, String>) {
        if ("true" == curEventData[StatKeys.CommentKeys.IS_REPLY]) {
            // 回复事件：评论内容取回复内容，评论 id 与回复 id 互换（缺失时写空串）
            curEventData[StatKeys.CommentKeys.COMMENT_CONTENT] = rawMap[StatKeys.CommentKeys.REPLY_CONTENT] ?: ""
            curEventData[StatKeys.CommentKeys.COMMENT_ID] = rawMap[StatKeys.CommentKeys.REPLY_ID] ?: ""
            curEventData[StatKeys.CommentKeys.REPLY_ID] = rawMap[StatKeys.CommentKeys.COMMENT_ID] ?: ""
        }
    }

    private fun fillCommentContent(curEventData: MutableMap<String, String>) {
        if ("true" == curEventData[StatKeys.CommentKeys.IS_REPLY]) {
            curEventData[StatKeys.CommentKeys.COMMENT_CONTENT] = curEventData[StatKeys.CommentKeys.REPLY_CONTENT] ?: ""
        }
    }

}
