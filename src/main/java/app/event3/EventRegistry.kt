/*
 * Subscribes one handler to a fixed set of analytics event classes on the shared EventBus, scoped
 * by a key the caller supplies. The companion object holds six private lists of event classes,
 * grouped by feature area. register walks those lists in order and then adds two classes that
 * belong to no list. The lists are the only shared state, and they are only read here. Two classes
 * are singled out inside their loops and subscribed through observeForeverKeyed, while every other
 * class goes through observeKeyed.
 */
package app.event3

import app.event.track.BlacklistAddClickStatusTrack
import app.event.track.BlacklistAddClickTrack
import app.event.track.BlacklistAddFailedStats
import app.event.track.BlacklistAddStats
import app.event.track.BlacklistAddSuccessStats
import app.event.track.BlacklistCancelSuccessEvent
import app.event.track.BlacklistClickCancelStatusTrack
import app.event.track.BlacklistClickCancelTrack
import app.event.track.CancelBlacklistButtonStats
import app.event.track.CancelBlacklistFailedStats
import app.event.track.CommentBarClickTrack
import app.event.track.CommentBarExposeEvent
import app.event.track.CommentContentClickTrack
import app.event.track.CommentContentStats
import app.event.track.CommentDeleteCancelEvent
import app.event.track.CommentDeleteGifEvent
import app.event.track.CommentDialogueCloseEvent
import app.event.track.CommentDialogueExposeEvent
import app.event.track.CommentGifClickTrack
import app.event.track.CommentLabelEvent
import app.event.track.CommentListExposeEvent
import app.event.track.CommentListReport
import app.event.track.CommentListStayTrack
import app.event.track.CommentRecancelEvent
import app.event.track.CommentReportFailedTrack
import app.event.track.CommentReportSuccessTrack
import track.CommentReportStartTrack
import app.event.track.CommentReportTrack
import app.event.track.CommentSendFailedEvent
import app.event.track.CommentSendReport
import app.event.track.CommentThumbUpCancelEvent
import app.event.track.CommentTopicLocStats
import app.event.track.CommentUserAvatarClickEvent
import app.event.track.CommentUserNicknameClickEvent
import app.event.track.ConfigurableTrack
import app.event.track.ContentListExposureEvent
import app.event.track.CostTimeContentEvent
import app.event.track.CrossButtonClickEvent
import app.event.track.DeleteCommentEvent
import app.event.track.DeleteCommentFailedEvent
import app.event.track.DeleteCommentReconfirmTrack
import app.event.track.DeleteCommentSuccessEvent
import app.event.track.DeleteCommentTopicEvent
import app.event.track.DurationContentEvent
import app.event.track.EmojiButtonClickEvent
import app.event.track.FastButtonClickEvent
import app.event.track.GetCommentListEvent
import app.event.track.GetCommentListFailedEvent
import app.event.track.GifButtonClickEvent
import app.event.track.ListTopicClickEvent
import app.event.track.LongClickEvent
import app.event.track.ModuleExposureEvent
import app.event.track.PicButtonClickEvent
import app.event.track.ReplyClickStats
import app.event.track.ReplyContentClickStats
import app.event.track.ReplyContentStats
import app.event.track.ReportClickStats
import app.event.track.ReportReasonListEvent
import app.event.track.ReportReasonListFailedEvent
import app.event.track.ReportReasonListSuccessEvent
import app.event.track.ReportReasonStayStats
import app.event.track.SendCommentSuccessTrack
import app.event.track.TabTopic20211020Stats
import app.event.track.TabTopic20211021Stats
import app.event.track.TabTopicAltStats
import app.event.track.TabTopicStats
import app.event.track.ThumbUpCommentTrack
import app.event.track.TopicButtonClickStats
import app.event.track.TopicContentTrack
import app.event.track.TopicDetailEvent
import app.event.track.TopicErrorEvent
import app.event.track.TopicFollowContentEvent20211018
import app.event.track.TopicFollowContentEvent20211019
import app.event.track.TopicFollowEvent
import app.event.track.TopicFollowLocEvent20211013
import app.event.track.TopicFollowLocEvent20211026
import app.event.track.TopicFollowStayTrack
import app.event.track.TopicFollowTrack
import app.event.track.TopicListExposeStats
import app.event.track.TopicListReport
import app.event.track.TopicListStayTrack
import app.event.track.TopicListTabEvent
import app.event.track.TopicListTrack
import app.event.track.TopicSourceEvent
import app.event.track.TopicSourceStats
import app.event.track.TopicStayDurationStats
import app.event.track.TopicStayTrack
import app.event.track.TopicFollowTrack as _unusedTopicFollowTrack
import app.event.track.CommentPageParams
import app.event4.BaseEvent
import app.event4.BaseEventHandler
import app.event4.EventBus

/**
 * The class holds no instance state; everything lives in the companion object, so callers use
 * EventRegistry.register without creating an instance.
 */
class EventRegistry {

    /**
     * The lists below are built once, when the companion is first used, and nothing here adds to
     * or removes from them. To change which events a handler receives, edit these lists.
     */
    companion object {
        //评论
        private val commentEvents: ArrayList<Class<out BaseEvent>> =
            arrayListOf(
                GetCommentListEvent::class.java,
                GetCommentListFailedEvent::class.java,
                CommentListReport::class.java,
                CommentListExposeEvent::class.java,
                CommentListStayTrack::class.java,
                CommentBarClickTrack::class.java,
                ReplyClickStats::class.java,
                ReplyContentClickStats::class.java,
                CommentContentClickTrack::class.java,
                CommentBarExposeEvent::class.java,
                CommentUserAvatarClickEvent::class.java,
                CommentUserNicknameClickEvent::class.java,
                FastButtonClickEvent::class.java,
                EmojiButtonClickEvent::class.java,
                GifButtonClickEvent::class.java,
                PicButtonClickEvent::class.java,
                CommentSendReport::class.java,
                SendCommentSuccessTrack::class.java,
                CommentSendFailedEvent::class.java,
                DeleteCommentEvent::class.java,
                DeleteCommentSuccessEvent::class.java,
                DeleteCommentFailedEvent::class.java,
                CrossButtonClickEvent::class.java,
                LongClickEvent::class.java,
                CommentDeleteCancelEvent::class.java,
                DeleteCommentReconfirmTrack::class.java,
                CommentRecancelEvent::class.java,
                CommentDialogueCloseEvent::class.java,
                CommentDialogueExposeEvent::class.java,
                CommentGifClickTrack::class.java,
                CommentDeleteGifEvent::class.java,
                TopicButtonClickStats::class.java,
                DeleteCommentTopicEvent::class.java,
                ReplyContentStats::class.java,
                CommentLabelEvent::class.java,
                CommentContentStats::class.java,
            )

        //点赞
        private val thumbUpEvents: ArrayList<Class<out BaseEvent>> =
            arrayListOf(
                ThumbUpCommentTrack::class.java,
                CommentThumbUpCancelEvent::class.java
            )

        //举报
        private val reportEvents: ArrayList<Class<out BaseEvent>> =
            arrayListOf(
                ReportClickStats::class.java,
                ReportReasonListEvent::class.java,
                ReportReasonListFailedEvent::class.java,
                ReportReasonListSuccessEvent::class.java,
                ReportReasonStayStats::class.java,
                CommentReportTrack::class.java,
                CommentReportStartTrack::class.java,
                CommentReportFailedTrack::class.java,
                CommentReportSuccessTrack::class.java
            )

        //拉黑
        private val blackListEvents: ArrayList<Class<out BaseEvent>> =
            arrayListOf(
                BlacklistAddClickTrack::class.java,
                BlacklistAddClickStatusTrack::class.java,
                BlacklistAddStats::class.java,
                BlacklistAddFailedStats::class.java,
                BlacklistAddSuccessStats::class.java,
                BlacklistClickCancelTrack::class.java,
                BlacklistClickCancelStatusTrack::class.java,
                CancelBlacklistButtonStats::class.java,
                CancelBlacklistFailedStats::class.java,
                BlacklistCancelSuccessEvent::class.java
            )

        //选择话题弹窗
        private val topicDialogEvents: ArrayList<Class<out BaseEvent>> =
            arrayListOf(
                TopicListExposeStats::class.java,
                TopicStayDurationStats::class.java,
                ListTopicClickEvent::class.java
            )

        //话题列表相关
        private val topicListEvents: ArrayList<Class<out BaseEvent>> =
            arrayListOf(
                TopicListTabEvent::class.java,
                TopicListReport::class.java,
                TopicSourceStats::class.java,
                CommentTopicLocStats::class.java,
                TabTopicStats::class.java,
                TabTopicAltStats::class.java,
                TabTopic20211020Stats::class.java,
                TabTopic20211021Stats::class.java,
                TopicFollowEvent::class.java,
                TopicFollowLocEvent20211013::class.java,
                TopicFollowLocEvent20211026::class.java,
                TopicFollowContentEvent20211019::class.java,
                TopicFollowContentEvent20211018::class.java,
                TopicContentTrack::class.java,
                TopicFollowStayTrack::class.java,
                TopicStayTrack::class.java,
                TopicFollowTrack::class.java,
                TopicListTrack::class.java,
                TopicListStayTrack::class.java,
                ContentListExposureEvent::class.java,
                TopicDetailEvent::class.java,
                ModuleExposureEvent::class.java,
                TopicErrorEvent::class.java,
                CostTimeContentEvent::class.java,
                TopicSourceEvent::class.java,
                DurationContentEvent::class.java
            )


        /**
         * Subscribes handler to every class under privateBusKey, so one call issues 88
         * subscriptions. These are 36 comment, 2 thumb-up, 9 report, 10 blacklist, 3 topic-dialog
         * and 26 topic-list classes, plus the two direct ones at the end. It keeps no record of
         * earlier calls, so calling it again with the same handler and key requests every
         * subscription from EventBus once more.
         */
        fun register(handler: BaseEventHandler, privateBusKey: String) {
            // Comment classes are subscribed in list order. The test below compares Class objects,
            // so only the exact CommentListStayTrack class matches, not a subclass of it.
            commentEvents.forEach {
                if (it == CommentListStayTrack::class.java) {
                    // CommentListStayTrack is the only comment event registered through
                    // observeForeverKeyed; the other 35 comment classes take the observeKeyed
                    // branch.
                    EventBus.instance.observeForeverKeyed(privateBusKey, it, handler)
                } else {
                    EventBus.instance.observeKeyed(privateBusKey, it, handler)
                }
            }
            // The thumb-up classes have no special case, and neither do the blacklist,
            // topic-dialog and topic-list loops below; each of their classes goes through
            // observeKeyed.
            thumbUpEvents.forEach {
                EventBus.instance.observeKeyed(privateBusKey, it, handler)
            }
            reportEvents.forEach {
                // This is the same exact-class test as in the comment loop. ReportReasonStayStats
                // is the only report event registered through observeForeverKeyed; the other eight
                // use observeKeyed.
                if (it == ReportReasonStayStats::class.java) {
                    EventBus.instance.observeForeverKeyed(privateBusKey, it, handler)
                } else {
                    EventBus.instance.observeKeyed(privateBusKey, it, handler)
                }
            }
            blackListEvents.forEach {
                EventBus.instance.observeKeyed(privateBusKey, it, handler)
            }
            topicDialogEvents.forEach {
                EventBus.instance.observeKeyed(privateBusKey, it, handler)
            }
            topicListEvents.forEach {
                EventBus.instance.observeKeyed(privateBusKey, it, handler)
            }
            // ConfigurableTrack and CommentPageParams are in no group list, so they are subscribed
            // here, after every list, with the same key and handler.
            EventBus.instance.observeKeyed(privateBusKey, ConfigurableTrack::class.java, handler)
            EventBus.instance.observeKeyed(privateBusKey, CommentPageParams::class.java, handler)
        }
    }
}
