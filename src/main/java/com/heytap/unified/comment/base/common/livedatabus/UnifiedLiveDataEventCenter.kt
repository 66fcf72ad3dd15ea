/*
 * Routes comment events from a LiveData bus to registered listeners and then to default UI
 * actions. An initialize call collects event names through initObserveEventList, including names
 * added by listeners, and subscribes each one on the bus for the lifecycle owner. Every emission
 * is forwarded to dispatchLiveDataEvent. There, a comment-change event is first rebroadcast as
 * JSON on another channel, then the event is offered to listeners, and if none consumes it, it
 * falls through to dialog, hide or report handling via the user action entry. Listeners must be
 * added before initialize for their event names to be subscribed.
 */
package com.heytap.unified.comment.base.common.livedatabus

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.event4.EventData

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.interact.UnifiedCommentUserActionEntry
import com.heytap.unifiedstatistic.UnifiedLiveDataBus

import org.json.JSONObject

/**
 * When lifecycleOwner is null nothing is subscribed, since both initialize variants observe only
 * inside its apply block.
 */
class UnifiedLiveDataEventCenter(
    val context: Context?,
    val lifecycleOwner: LifecycleOwner? = null,
    val userActionEntry: UnifiedCommentUserActionEntry,
    val baseParamLiveData: MutableLiveData<BaseParam>
) : IUnifiedLiveDataEventCenter {
    companion object {
        const val TAG = "LiveDataEventCenter"
    }

    /**
     * Latest value from baseParamLiveData; while it is null, a missing source or docId falls back
     * to an empty string.
     */
    private var baseParam: BaseParam? = null
    /**
     * Filled by initObserveEventList during initialize; each name in it gets a bus subscription.
     */
    private val observerList: MutableList<String> = mutableListOf()
    val listener: ArrayList<UnifiedLiveDataEventListener> = ArrayList(10)
    /**
     * Stays empty unless initialize(privateBusKey) ran; it is passed to the report page under
     * privateBusKey.
     */
    private var mPrivateBusKey = ""

    override fun dispatchLiveDataEvent(event: String, data: EventData) {
        // 在eventlist被分发到locallistener之前,即比外部优先处理
        if (event == "event_comment_change") {
            //跨业务之间广播事件
            val jsonObject = JSONObject()
            // A null or empty source in the event falls back to baseParam.source, then to "". For
            // example, an empty source with baseParam.source "x" gives "x".
            val source = (data.get("source") as String?)?.let {
                if (it.isNotEmpty()) {
                    it
                } else {
                    null
                }
            } ?: baseParam?.source ?: ""
            val docId = (data.get("docId") as String?)?.let {
                if (it.isNotEmpty()) {
                    it
                } else {
                    null
                }
            } ?: baseParam?.docId ?: ""
            // A missing count becomes 0; a non-Int value would throw ClassCastException at this
            // cast.
            val commentChanged =
                data.get("key_comment_count_changed") as Int? ?: 0
            jsonObject.put("source", source)
            jsonObject.put("docId", docId)
            jsonObject.put("comment_changed", commentChanged)
            "dispatchLiveDataEvent, send EVENT_COMMENT_USER_PROPERTY_CHANGE！\njsonObject:$jsonObject"
            // Sent before listeners run, so the rebroadcast happens even when a listener consumes
            // the event; the channel does not depend on mPrivateBusKey.
            UnifiedLiveDataBus.getInstance()
                .withPrivate(
                    null,
                    "event_comment_user_property_change",
                    String::class.java
                )
                .postValue(jsonObject.toString())
        }
        // 第一个返回true的listener拦截事件，其后的listener不再收到
        val consumed = listener.any {
            // any stops at the first true, so listeners are asked in the order they were added and
            // later ones are skipped.
            it.onLiveDataEvent(event, data)
        }
        // A consumed event skips all default handling below, including the recycle calls.
        if (consumed) {
            return
        }

        when (event) {
            "event_comment_item_click" -> {
                // 列表评论点击事件
                userActionEntry.mListActionController?.apply {
                    if (canShowCommentListActionDialog()) {
                        showCommentListActionDialog(data)
                    }
                }
            }
            "event_reply_item_click" -> {
                userActionEntry.mListActionController?.apply {
                    if (canShowCommentListActionDialog()) {
                        showCommentListActionDialog(data)
                    }
                }
            }
            "event_comment_input_dialog_hide" -> {
                // 列表评论输入框隐藏事件
                userActionEntry.mBottomBarView?.hideCommentInputDialog()
                // Data is recycled here, after the hide call, because this branch does not pass
                // the data on.
                data.recycle()
            }
            "event_comment_context_menu_hide" -> {
                userActionEntry.mListActionView?.hideCommentActionDialog()
                data.recycle()
            }
            "event_report_comment" -> {
                // 打开评论举报页面
                val map = HashMap<String, String>()
                map["privateBusKey"] = mPrivateBusKey
                // Without source data the map holds only privateBusKey; a bean that fails the as?
                // cast adds nothing.
                val sourceCommentData = data.get("key_source_comment") as SourceCommentData?
                if (sourceCommentData != null) {
                    if (sourceCommentData.isReply) {
                        val replyItem = sourceCommentData.bean as? CommentBean.Reply
                        replyItem?.let {
                            map["replyId"] = it.id
                            map["commentId"] = it.commentId
                            map["replyContent"] = it.content
                            map["beReportedId"] = it.owner.id
                        }
                    } else {
                        val commentItem = sourceCommentData.bean as? CommentBean
                        commentItem?.let {
                            map["commentId"] = it.id
                            map["commentContent"] = it.content
                            map["beReportedId"] = it.owner.id
                            map["replySize"] = it.replySize.toString()
                        }
                    }
                }
                // Recycled only after its fields are copied into the map, so the report page
                // receives only strings.
                data.recycle()
                // With a null context the report page is not started, though data has already been
                // recycled.
                context?.apply {
                    userActionEntry.mListActionController?.startReportActivity(this, map)
                }
            }
        }
    }

    override fun initObserveEventList(eventList: MutableList<String>) {
        eventList.add("event_comment_item_click")
        eventList.add("event_reply_item_click")
        eventList.add("event_comment_input_dialog_hide")
        eventList.add("event_comment_context_menu_hide")
        eventList.add("event_report_comment")
        eventList.add("event_comment_change")
        // Listener names are appended after the built-in ones, so duplicates can appear if a
        // listener adds one of them.
        listener.forEach {
            it.onInitObserveEventList(eventList)
        }
    }

    override fun initialize() {
        initObserveEventList(observerList)
        lifecycleOwner?.apply {
            observerList.forEach { event ->
                UnifiedLiveDataBus.getInstance()
                    .with(event)
                    .observe(
                        this,
                        Observer { data ->
                            dispatchLiveDataEvent(event, data as EventData)
                        }
                    )
            }
            // Caches BaseParam updates used as fallbacks in dispatchLiveDataEvent.
            baseParamLiveData.observe(
                this,
                {
                    baseParam = it
                }
            )
        }
    }

    override fun initialize(privateBusKey: String) {
        mPrivateBusKey = privateBusKey
        initObserveEventList(observerList)
        lifecycleOwner?.apply {
            // Same as initialize() except each event is observed on the bus with privateBusKey.
            observerList.forEach { event ->
                UnifiedLiveDataBus.getInstance()
                    .with(privateBusKey, event)
                    .observe(
                        this,
                        Observer { data ->
                            dispatchLiveDataEvent(event, data as EventData)
                        }
                    )
            }
            baseParamLiveData.observe(
                this,
                {
                    baseParam = it
                }
            )
        }
    }

    override fun addLiveDataEventListener(listener: UnifiedLiveDataEventListener) {
        this.listener.add(listener)
    }

    override fun release() {
        // Only listeners are dropped; bus observers remain bound to the lifecycle owner.
        listener.clear()
    }
}
