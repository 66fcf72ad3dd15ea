/*
 * Collects comment-panel analytics over LiveDataBus. The static log* helpers wrap their arguments
 * in a StatisticsAction and post it under one of nine event keys. Each instance observes all nine
 * keys from its activity's ON_START to ON_STOP. For each delivery it calls apply with parentRef,
 * sourceDetailRefer and its current entity. Every action reports to SmallVideoStatisticsHelper
 * only when the entity's id equals the action's video id, so only instances bound to that video
 * report it. Nothing is reported before setEntity is called.
 */
package com.heytap.yoli.common.comment.micro.stat

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.mid_kit.common.stat_impl.SmallVideoStatisticsHelper
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.isContentType5

/**
 * 埋点统计工具类，主要用于在评论框内发生点击行为后的埋点逻辑
 */
// activity 是为了可以获取lifecycle
class CommentStatistics(
        activity: FragmentActivity,
        private val parentRef: String?,
        private val sourceDetailRefer: String?,
) : LifecycleEventObserver,Observer<Any> {
    /**
     * Each bus key is used by exactly one log* helper. A key must also appear in eventNames, or
     * its actions are posted but never reach an instance.
     */
    companion object {
        private const val LOG_TAG = "CommentStatistics"
        private const val LIKE_EVENT = "CommentStatistics_like"
        private const val INPUT_CLICK_EVENT = "CommentStatistics_input_click"
        private const val SEND_COMMENT_EVENT = "CommentStatistics_send_comment"
        private const val SEND_COMMENT_RESULT_EVENT = "CommentStatistics_send_comment_result"
        private const val GET_COMMENT_LIST_FAILED_EVENT = "CommentStatistics_get_comment_list_failed"
        private const val STAY_COMMENT_TIME_EVENT = "CommentStatistics_stay_comment_time"
        private const val CLICK_AVATAR_EVENT = "CommentStatistics_click_avatar"
        private const val CLICK_COMMENT_EVENT = "CommentStatistics_click_comment"
        private const val OPEN_COMMENT_PAGE_EVENT = "CommentStatistics_open_comment_page"

        @JvmStatic
        fun logClickAvatar(userId: String?, userName: String?, imgPath: String?, videoId: String?) {
            ClickAvatarAction(userId, userName, imgPath, videoId).send(CLICK_AVATAR_EVENT)
        }

        @JvmStatic
        fun logClickComment(contentId: String?) {
            ClickCommentAction(contentId).send(CLICK_COMMENT_EVENT)
        }

        @JvmStatic
        fun logSendCommentResult(contentId: String?, isSuccess: Boolean, text: String? = null) {
            SendCommentResultAction(contentId, text, isSuccess).send(SEND_COMMENT_RESULT_EVENT)
        }

        @JvmStatic
        fun logCommentListFailed(contentId: String?, referSource: String?, failReason: String?) {
            CommentListFailedAction(contentId, referSource, failReason).send(GET_COMMENT_LIST_FAILED_EVENT)
        }

        @JvmStatic
        fun logInputClick(contentId: String?, isDetailPage: Boolean) {
            InputClickAction(contentId, isDetailPage).send(INPUT_CLICK_EVENT)
        }

        @JvmStatic
        fun logLike(contentId: String?, isLike: Boolean, isAuthor: Boolean) {
            LikeAction(contentId, isLike, isAuthor).send(LIKE_EVENT)
        }

        @JvmStatic
        fun logOpenCommentPage(contentId: String?) {
            OpenCommentPageAction(contentId).send(OPEN_COMMENT_PAGE_EVENT)
        }

        @JvmStatic
        fun logStayCommentTime(contentId: String?, duration: Long) {
            StayTimeAction(contentId, duration).send(STAY_COMMENT_TIME_EVENT)
        }
    }

    /**
     * Order does not matter. ON_START and ON_STOP walk this array to subscribe and unsubscribe the
     * same nine keys.
     */
    private val eventNames = arrayOf(
            LIKE_EVENT,
            SEND_COMMENT_EVENT,
            SEND_COMMENT_RESULT_EVENT,
            GET_COMMENT_LIST_FAILED_EVENT,
            STAY_COMMENT_TIME_EVENT,
            INPUT_CLICK_EVENT,
            CLICK_AVATAR_EVENT,
            CLICK_COMMENT_EVENT,
            OPEN_COMMENT_PAGE_EVENT
    )

    /**
     * Null until setEntity is called, and while it is null onChanged drops every action.
     */
    private var entity: UnifiedVideoArticleEntity? = null

    init {
        // When an activity is already started, adding the observer replays ON_CREATE and ON_START
        // to it, so the bus subscriptions begin immediately.
        activity.lifecycle.addObserver(this)
    }

    /**
     * Values that are not a StatisticsAction are ignored by the as? cast.
     */
    override fun onChanged(t: Any) {
        entity?.let {
            (t as? StatisticsAction)?.apply(parentRef, sourceDetailRefer, it)
        }
    }

    interface StatisticsAction {
        fun apply(contentRef: String?, sourceDetailRefer: String?, entity: UnifiedVideoArticleEntity?)

        /**
         * The action goes to every instance observing the key, and each instance then filters it
         * against its own entity.
         */
        fun send(key: String) {
            LiveDataBus.get().with(key).postValue(this)
        }
    }

    class LikeAction(private val videoId: String?, private val like: Boolean, private val isAuthor: Boolean) : StatisticsAction {
        override fun apply(contentRef: String?, sourceDetailRefer: String?, entity: UnifiedVideoArticleEntity?) {
            // entity is non-null here because onChanged checks it. A null entity id therefore
            // matches only a null videoId.
            if (entity?.id == videoId) {
                if (like) {
                    SmallVideoStatisticsHelper.Click.likeComment(contentRef, sourceDetailRefer, entity, isAuthor)
                } else {
                    SmallVideoStatisticsHelper.Click.unlikeComment(contentRef, sourceDetailRefer, entity, isAuthor)
                }
            }
        }
    }

    class InputClickAction(private val videoId: String?, private val isDetailPage: Boolean) : StatisticsAction {
        override fun apply(contentRef: String?, sourceDetailRefer: String?, entity: UnifiedVideoArticleEntity?) {
            if (entity?.id == videoId) {
                // isContentType5 selects "smallVideo", and any other content type reports
                // "shortVideo".
                val pageType = if (entity.isContentType5()) "smallVideo" else "shortVideo"
                SmallVideoStatisticsHelper.Click.showInputDialog(contentRef, sourceDetailRefer, videoId, entity?.source,
                        if (isDetailPage) "detailButton" else "commentBottom", pageType)
            }
        }
    }

    class SendCommentResultAction(private val videoId: String?, private val text: String?, private val isSuccess: Boolean) : StatisticsAction {
        override fun apply(contentRef: String?, sourceDetailRefer: String?, entity: UnifiedVideoArticleEntity?) {
            // The reported id and title both come from the bound entity, and the comment text may
            // be null.
            if (entity?.id == videoId) {
                SmallVideoStatisticsHelper.Click.sendCommentResult(contentRef, sourceDetailRefer, entity?.id, entity?.title, isSuccess, text)
            }
        }
    }

    class CommentListFailedAction(private val videoId: String?, private val referSource: String?, private val failReason: String?) : StatisticsAction {
        override fun apply(contentRef: String?, sourceDetailRefer: String?, entity: UnifiedVideoArticleEntity?) {
            if (entity?.id == videoId) {
                // The caller's referSource is reported alongside sourceDetailRefer and is a
                // separate value from it.
                SmallVideoStatisticsHelper.SmallVideo.fetchCommentListFailed(contentRef, sourceDetailRefer, videoId, referSource, failReason)
            }

        }
    }

    class StayTimeAction(private val videoId: String?, private val duration: Long) : StatisticsAction {
        override fun apply(contentRef: String?, sourceDetailRefer: String?, entity: UnifiedVideoArticleEntity?) {
            if (entity?.id == videoId) {
                // Example: a duration of 3500 is reported together with the entity's title and
                // source.
                SmallVideoStatisticsHelper.SmallVideo.stayCommentDialogTime(contentRef, sourceDetailRefer, videoId, entity?.title, entity?.source, duration)
            }
        }
    }

    class ClickCommentAction(private val videoId: String?) : StatisticsAction {
        override fun apply(contentRef: String?, sourceDetailRefer: String?, entity: UnifiedVideoArticleEntity?) {
            if (entity?.id == videoId) {
                SmallVideoStatisticsHelper.Click.clickComment(contentRef, sourceDetailRefer, videoId)
            }
        }
    }

    class OpenCommentPageAction(private val videoId: String?) : StatisticsAction {
        override fun apply(contentRef: String?, sourceDetailRefer: String?, entity: UnifiedVideoArticleEntity?) {
            if (entity?.id == videoId) {
                // The entry point is always reported as "detailButton", whatever opened the page.
                SmallVideoStatisticsHelper.Click.showCommentDialog(contentRef, sourceDetailRefer, entity, "detailButton")
            }
        }
    }

    class ClickAvatarAction(private val userId: String?, private val userName: String?, private val imgPath: String?, private val videoId: String?) : StatisticsAction {
        override fun apply(contentRef: String?, sourceDetailRefer: String?, entity: UnifiedVideoArticleEntity?) {
            if (entity?.id == videoId) {
                // The avatar click is tagged with "commentHead" as its place of origin.
                SmallVideoStatisticsHelper.Click.showMediaInfo(contentRef, sourceDetailRefer, videoId, userId, userName, imgPath, "commentHead")
            }
        }
    }

    /**
     * Rebinding changes which video id this instance's actions must match from now on.
     */
    fun setEntity(info: UnifiedVideoArticleEntity) {
        this.entity = info
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // observeForever is not tied to a lifecycle, which is why ON_STOP removes each
                // subscription by hand. Actions posted while the activity is stopped are not
                // handled by this instance.
                eventNames.forEach { key ->
                    LiveDataBus.get().with(key).observeForever(this)
                }
            }
            Lifecycle.Event.ON_STOP -> {
                eventNames.forEach { key ->
                    LiveDataBus.get().with(key).removeObserver(this)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // After this the instance gets no further lifecycle events, so it never subscribes
                // to the bus again.
                source.lifecycle.removeObserver(this)
            }
            else -> {
            }
        }
    }
}
