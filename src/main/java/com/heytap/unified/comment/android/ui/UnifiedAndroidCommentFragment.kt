/*
 * Hosts a comment list screen: it hands view factories and callbacks to a CommentListView
 * delegate, turns comment, reply, like, delete, report and picture events into controller calls,
 * and decides when the controller reloads. The controller must be set through setController before
 * onAttach, and viewDelegate, viewFactory and commentViewFactory before onCreateView, because
 * onAttach and onCreateView use them directly. A load runs only when needsRefresh is set, by
 * refresh() or by a document id change, and once any deny feature the config expects from the
 * service has arrived. onViewCreated takes the private bus key from the view tag, and the
 * top-comment delete post, the loading channels and the stay-time event in onStop all use that
 * key. Loading time is tracked apart from the visible time so that onStop can report the two
 * separately.
 */
package com.heytap.unified.comment.android.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.comment.param.CommentPublishParam
import app.comment.param.ReplyListParam
import app.comment.param.ReplyPublishParam
import app.comment.param.ReportParam
import app.comment.ui.CommentItemHolderFactory
import app.comment.ui.CommentListLayoutCallbacks
import app.comment.ui.CommentListView
import app.comment.ui.ForwardingCommentListScrollable
import app.config9.LogDispatcher
import app.event.track.CommentListStayTrack
import app.event.track.DeleteCommentEvent
import app.event4.EventBus
import app.event4.EventData
import app.toast.ToastManager
import com.heytap.unified.comment.android.mvc.controller.AbstractUnifiedCommentController
import com.heytap.unified.comment.android.mvc.controller.UnifiedCommentController
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.RawCommentData
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.cloudconfig.CommentDenyFeature
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment
import com.heytap.unified.comment.base.common.ui.android.EmptyAdapter
import com.heytap.unified.comment.base.common.ui.android.IAttachmentViewFactory
import com.heytap.unified.comment.base.common.utils.BitSetUtil
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import org.json.JSONObject

/**
 * Lifecycle callbacks feed the shared flags below, and the anonymous listener and layout callbacks
 * call back into the controller and the view factories.
 */
class UnifiedAndroidCommentFragment : UnifiedCommentFragment() {
    /**
     * Builds the root view in onCreateView; if it is still null there, onCreateView returns null
     * and viewHelper stays null.
     */
    var viewDelegate: CommentListView? = null

    /**
     * Set when the layout asks getLoadingView for a view and the factory returns a non-null header
     * view.
     */
    var headerView: View? = null
    /**
     * Set when the layout asks getBottomBarView for a view and the factory returns a non-null
     * footer view.
     */
    var footerView: View? = null
    /**
     * Set by the getHeaderView callback to the bottom bar view created by userActionEntry; it can
     * be null.
     */
    var bottomBarView: View? = null
    /**
     * Late-initialised through setController; onAttach, onStop and the event handlers read it
     * directly, so using the fragment before setController throws.
     */
    private lateinit var controller: AbstractUnifiedCommentController
    /**
     * Handed to the list layout through getItemHolderFactory and used nowhere else here.
     */
    lateinit var commentViewFactory: CommentItemHolderFactory<*>
    /**
     * Source of every state view the list shows (loading, empty, error, no network, offline,
     * disabled tip, header and footer holders, top bar).
     */
    lateinit var viewFactory: IAttachmentViewFactory

    /**
     * Wraps viewDelegate and is created in onCreateView, so it stays null before that or when no
     * delegate was set.
     */
    var viewHelper: ForwardingCommentListScrollable? = null
    /**
     * Becomes true when a loading-begin event arrives and is cleared only in onStop, after onStop
     * has decided whether to subtract loading time.
     */
    private var loading = false
    /**
     * Pending-reload flag: set by refresh() or by a document id change in onBaseParamChanged, and
     * cleared right after controller.refresh runs.
     */
    private var needsRefresh = false
    /**
     * Pull flag from the last refresh() call; onBaseParamChanged passes it on to the controller.
     */
    private var pullRefresh = false

    /**
     * Marked volatile and set only in onDenyFeatureChanged; no code here sets it back to false, so
     * once the deny feature arrives the base param gate stays open.
     */
    @Volatile
    private var denyFeatureUpdated = false

    private val logTag = "UnifiedAndroidCommentFragment"
    /**
     * Measures visible time: it starts in onResume and stops in onStop.
     */
    private val durationRecord = UnifiedImplementsFactory.createDurationRecord()
    /**
     * Measures loading time between the loading begin and end events, which can come from the
     * listener or from the private bus channels.
     */
    private val loadingDurationRecord = UnifiedImplementsFactory.createDurationRecord()

    /**
     * Copies the identity of the source comment into a new EventData. For a top-level comment,
     * commentId is the bean id and no replyId is written. For a reply, commentId is the parent
     * comment id and replyId is the reply id. With no source comment the result is empty.
     */
    private fun buildSourceEventData(data: EventData): EventData {
        val result = EventData.obtain()
        val sourceComment =
            data.get("key_source_comment") as SourceCommentData?
        if (sourceComment != null) {
            result.put("isReply", sourceComment.isReply)
            // A bean that does not match the expected type gives null through the safe cast, and
            // the id is then written as "" rather than left out.
            val str = if (sourceComment.isReply) {
                val reply = sourceComment.bean as? CommentBean.Reply
                reply?.commentId
            } else {
                val bean = sourceComment.bean as? CommentBean
                bean?.id
            }
            val params = result
            val replyId = "commentId"
            val data2 = str ?: ""
            val item = data2
            val key = replyId
            params.put(key, item)
            result.put("commentContent", sourceComment.content)
            // Only replies get replyId; isReply and commentContent are written for both kinds.
            if (sourceComment.isReply) {
                val cb = sourceComment.bean as? CommentBean.Reply
                val reply = cb
                val item2 = reply?.id
                val data3 = item2 ?: ""
                result.put("replyId", data3)
            }
        }
        return result
    }

    /**
     * Works out whether a new base param needs a reload. Example: the controller holds docId "a",
     * cbp has "b", so needsRefresh turns true. If both hold "a" and nothing is pending, it stays
     * false. If the controller has no param or no docId, needsRefresh is left as it was.
     */
    private fun onBaseParamChanged(cbp: BaseParam) {
        var docIdUpdated = false
        val baseParam = controller.getBaseParam()
        if (baseParam != null) {
            val docId = baseParam.docId
            if (docId != null) {
                // A reload that is already pending stays pending even when the id did not change.
                if (needsRefresh || docId != cbp.docId) {
                    docIdUpdated = true
                } else {
                    docIdUpdated = false
                }
                needsRefresh = docIdUpdated
            }
        }
        // The controller gets the new param before the deny-feature gate, so a refresh that
        // onDenyFeatureChanged runs later uses it.
        controller.updateBaseParam(cbp)
        val tempConfig = commentConfig
        // Wait for the deny feature from the service before loading
        if (tempConfig != null && tempConfig.isDenyFeatureUpdatedFromService && !denyFeatureUpdated) {
            return
        }
        // Runs on every base param emission; the list is shown unless isDisabledShowCommentList
        // says otherwise.
        controller.observeModelData(enableShowList = !isDisabledShowCommentList())
        if (!needsRefresh) return
        controller.refresh(!isDisabledShowCommentList(), pullRefresh)
        // Clearing the flag means a repeated emission with the same docId does not reload again.
        needsRefresh = false
    }

    /**
     * Opens the gate set up in onBaseParamChanged and then runs any reload that was held back
     * there. The refresh call here does not pass pullRefresh.
     */
    private fun onDenyFeatureChanged(denyFeature: CommentDenyFeature) {
        denyFeatureUpdated = true
        controller.observeModelData(enableShowList = !isDisabledShowCommentList())
        if (!needsRefresh) return
        controller.refresh(!isDisabledShowCommentList())
        needsRefresh = false
    }

    /**
     * Does the same work as the comment_root_layout_loading_begin branch of the listener, here for
     * the private bus channel.
     */
    private fun onLoadingBegin(value: Any?) {
        loading = true
        loadingDurationRecord.onFocus(
            true
        )
    }

    /**
     * Posts a DeleteCommentEvent on the controller's private bus key. It carries the source
     * comment fields plus commentPageType "topComment", so this must run after onViewCreated has
     * set the key.
     */
    private fun postTopCommentEvent(data: EventData) {
        val topCommentBusKey = controller.mPrivateBusKey
        val eventData = buildSourceEventData(data)
        if (DeleteCommentEvent.DeleteCommentProvider.Companion != null) {
            eventData.put("commentPageType", "topComment")
        }
        EventBus.postKeyed(
            topCommentBusKey,
            DeleteCommentEvent::class.java,
            eventData
        )
    }

    /**
     * If the lifecycle is disabled, the fragment dismisses itself and registers nothing. Otherwise
     * it observes the base param and the deny feature through lifecycleOwner, seeds the
     * controller, attaches the request callback and registers the event listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!isLifeCycleEnabled()) {
            dismissAllowingStateLoss()
            return
        }
        // LiveData delivers the latest value once the owner is active, so the current param also
        // goes through onBaseParamChanged later, after applyBaseParam below.
        baseParamLiveData.observe(lifecycleOwner) { cbp: BaseParam ->
            onBaseParamChanged(
                cbp
            )
        }
        commentDenyFeatureLiveData.observe(
            lifecycleOwner
        ) { denyFeature: CommentDenyFeature ->
            onDenyFeatureChanged(
                denyFeature
            )
        }
        val cbp = baseParamLiveData.value
        // Gives the controller a param at once; when the live data has no value yet, a default
        // BaseParam is used.
        controller.applyBaseParam(cbp ?: BaseParam())
        val tempConfig = commentConfig
        if (tempConfig != null) {
            // The request callback is set only when both the config and its callback are present;
            // otherwise the controller keeps whatever it had.
            val mRequestCallBack = tempConfig.commentRequestCallBack
            if (mRequestCallBack != null) {
                controller.setRequestCallBack(mRequestCallBack)
            }
        }
        // The actions listed in onInitObserveEventList are the ones delivered to onLiveDataEvent,
        // which returns true for each action it handles.
        addLiveDataEventListener(object : UnifiedLiveDataEventListener {
            override fun onInitObserveEventList(
                actions: MutableList<String>
            ) {
                actions.add("event_send_comment_action")
                actions.add("event_send_reply_action")
                actions.add("event_thumb_up")
                actions.add("event_cancel_thump_up")
                actions.add("event_delete_comment_ad")
                actions.add("event_delete_comment")
                actions.add("event_reply_thumb_up")
                actions.add("event_reply_cancel_thump_up")
                actions.add("event_pic_select_confirm")
                actions.add("event_send_pictures_comment_action")
                actions.add("event_upload_pictures_to_ocs_failed")
                actions.add("comment_root_layout_loading_begin")
                actions.add("comment_root_layout_loading_end")
                actions.add("event_report_comment_success")
            }

            override fun onLiveDataEvent(
                action: String,
                data: EventData
            ): Boolean {
                when (action) {
                    "event_upload_pictures_to_ocs_failed" -> {
                        // Shows a resource string through ToastManager; no controller call is made
                        // for a failed upload.
                        ToastManager.showToast(context, context.getString(2131888331), 0)
                        return true
                    }

                    "event_send_comment_action" -> {
                        // Builds the publish param from the typed input: text, commentType in
                        // extraBundle, the joined image list and an optional quick-reply id. If
                        // the input is missing, an empty param is still sent.
                        val cm = CommentPublishParam()
                        val inputComment =
                            data.get("key_input_comment") as RawCommentData?
                        if (inputComment != null) {
                            cm.comment = inputComment.text
                            val bundle = Bundle()
                            bundle.putInt(
                                "commentType",
                                inputComment.commentType
                            )
                            cm.extraBundle = bundle
                            val images = inputComment.imageList
                            if (images != null) {
                                var index = 0
                                val len = images.size
                                // Join the image list with commas
                                while (index < len) {
                                    val strBuilder = StringBuilder()
                                    strBuilder.append(cm.imageList)
                                    val x = index
                                    index++
                                    strBuilder.append(images[x])
                                    if (x != images.size - 1) {
                                        strBuilder.append(
                                            ","
                                        )
                                    }
                                    cm.imageList = strBuilder.toString()
                                }
                            }
                            if (!TextUtils.isEmpty(inputComment.quickCommentId)) {
                                // Written only for a non-empty quickCommentId, as a JSON string of
                                // the form {"fastReplyId": id}.
                                cm.businessExtension = (
                                    JSONObject()
                                        .put(
                                            "fastReplyId",
                                            inputComment.quickCommentId
                                        )
                                        .toString()
                                )
                            }
                            LogDispatcher.logDebug(
                                logTag,
                                StringBuilder()
                                    .append(
                                        "commentType: "
                                    )
                                    .append(
                                        inputComment.commentType
                                    )
                                    .toString()
                            )
                        }
                        controller.handleCommentRequest(cm)
                        // Recycled only after the controller call, so nothing in this branch reads
                        // data afterwards.
                        data.recycle()
                        return true
                    }

                    "event_send_reply_action" -> {
                        // Same mapping as the comment branch, plus the target commentId and an
                        // optional replyId.
                        val rm = ReplyPublishParam()
                        val inputComment2 =
                            data.get("key_input_comment") as RawCommentData?
                        if (inputComment2 != null) {
                            rm.commentId = inputComment2.commentId
                            rm.reply = inputComment2.text
                            rm.replyId = inputComment2.replyId
                            val bundle2 = Bundle()
                            bundle2.putInt(
                                "commentType",
                                inputComment2.commentType
                            )
                            rm.extraBundle = bundle2
                            val images2 = inputComment2.imageList
                            if (images2 != null) {
                                var index2 = 0
                                val len2 = images2.size
                                // Join the image list with commas
                                while (index2 < len2) {
                                    val strBuilder2 = StringBuilder()
                                    strBuilder2.append(rm.imageList)
                                    val x = index2
                                    index2++
                                    strBuilder2.append(images2[x])
                                    if (x != images2.size - 1) {
                                        strBuilder2.append(
                                            ","
                                        )
                                    }
                                    rm.imageList = strBuilder2.toString()
                                }
                            }
                            if (!TextUtils.isEmpty(inputComment2.quickCommentId)) {
                                rm.businessExtension = (
                                    JSONObject()
                                        .put(
                                            "fastReplyId",
                                            inputComment2.quickCommentId
                                        )
                                        .toString()
                                )
                            }
                            LogDispatcher.logDebug(
                                logTag,
                                StringBuilder()
                                    .append(
                                        "commentType: "
                                    )
                                    .append(
                                        inputComment2.commentType
                                    )
                                    .toString()
                            )
                        }
                        // A replyId means the input answers another reply and goes to handleReply;
                        // without one it answers the comment itself.
                        if (rm.replyId != null) {
                            controller.handleReply(rm)
                        } else {
                            controller.handleReplyComment(rm)
                        }
                        data.recycle()
                        return true
                    }

                    "event_thumb_up" -> {
                        // The like param carries the comment id, content and thumbupCount as a
                        // string. The bean is cast straight to CommentBean, so this branch expects
                        // a top-level comment.
                        val likeParam = ReportParam()
                        val sourceCommentData =
                            data.get("key_source_comment") as SourceCommentData?
                        if (sourceCommentData != null) {
                            likeParam.commentId = (sourceCommentData.bean as CommentBean).id
                            val bundle3 = Bundle()
                            bundle3.putString(
                                "commentContent",
                                (sourceCommentData.bean as CommentBean).content
                            )
                            bundle3.putString(
                                "thumbupCount",
                                (sourceCommentData.bean as CommentBean).thumbupCount.toString()
                            )
                            likeParam.extraBundle = bundle3
                        }
                        // A like goes to handleLikeComment while a cancelled like goes to
                        // notifyLikeComment; the reply branches below use the same pair.
                        controller.handleLikeComment(likeParam)
                        data.recycle()
                        return true
                    }

                    "event_cancel_thump_up" -> {
                        // Same param as the like branch above; only the controller call differs.
                        val likeParam2 = ReportParam()
                        val eventData2 =
                            data.get("key_source_comment") as SourceCommentData?
                        if (eventData2 != null) {
                            likeParam2.commentId = (eventData2.bean as CommentBean).id
                            val bundle4 = Bundle()
                            bundle4.putString(
                                "commentContent",
                                (eventData2.bean as CommentBean).content
                            )
                            bundle4.putString(
                                "thumbupCount",
                                (eventData2.bean as CommentBean).thumbupCount.toString()
                            )
                            likeParam2.extraBundle = bundle4
                        }
                        controller.notifyLikeComment(
                            likeParam2
                        )
                        data.recycle()
                        return true
                    }

                    "event_reply_thumb_up" -> {
                        // For a reply, commentId is the parent comment and replyId the reply
                        // itself, and the content key is replyContent instead of commentContent.
                        val likeParam3 = ReportParam()
                        val eventData3 =
                            data.get("key_source_comment") as SourceCommentData?
                        if (eventData3 != null) {
                            likeParam3.commentId = (
                                (eventData3.bean as CommentBean.Reply).commentId
                            )
                            likeParam3.replyId = (eventData3.bean as CommentBean.Reply).id
                            val bundle5 = Bundle()
                            bundle5.putString(
                                "replyContent",
                                (eventData3.bean as CommentBean.Reply).content
                            )
                            bundle5.putString(
                                "thumbupCount",
                                (eventData3.bean as CommentBean.Reply).thumbupCount.toString()
                            )
                            likeParam3.extraBundle = bundle5
                        }
                        controller.handleLikeComment(likeParam3)
                        data.recycle()
                        return true
                    }

                    "event_reply_cancel_thump_up" -> {
                        // Same param as the reply like branch; only the controller call differs.
                        val likeParam4 = ReportParam()
                        val eventData4 =
                            data.get("key_source_comment") as SourceCommentData?
                        if (eventData4 != null) {
                            likeParam4.commentId = (
                                (eventData4.bean as CommentBean.Reply).commentId
                            )
                            likeParam4.replyId = (eventData4.bean as CommentBean.Reply).id
                            val bundle6 = Bundle()
                            bundle6.putString(
                                "replyContent",
                                (eventData4.bean as CommentBean.Reply).content
                            )
                            bundle6.putString(
                                "thumbupCount",
                                (eventData4.bean as CommentBean.Reply).thumbupCount.toString()
                            )
                            likeParam4.extraBundle = bundle6
                        }
                        controller.notifyLikeComment(
                            likeParam4
                        )
                        data.recycle()
                        return true
                    }

                    "event_delete_comment_ad" -> {
                        // Only the comment id is passed to notifyDeleteComment, and this branch
                        // does not recycle data.
                        val dm = ReplyListParam()
                        val deleteSourceData =
                            data.get("key_source_comment") as SourceCommentData?
                        if (deleteSourceData != null) {
                            dm.commentId = (deleteSourceData.bean as CommentBean).id
                        }
                        controller.notifyDeleteComment(dm)
                        return true
                    }

                    "event_delete_comment" -> {
                        val dm2 = ReplyListParam()
                        // Posts the top-comment delete event first; it reads the same data before
                        // the fields are copied below.
                        postTopCommentEvent(data)
                        val deleteComment =
                            data.get("key_source_comment") as SourceCommentData?
                        if (deleteComment != null) {
                            if (deleteComment.isReply) {
                                dm2.replyId = (deleteComment.bean as CommentBean.Reply).id
                                dm2.commentId = (
                                    (deleteComment.bean as CommentBean.Reply).commentId
                                )
                                dm2.docId = (deleteComment.bean as CommentBean.Reply).articleId
                                val bundle7 = Bundle()
                                bundle7.putString(
                                    "replyContent",
                                    (deleteComment.bean as CommentBean.Reply).content
                                )
                                dm2.extraBundle = bundle7
                            } else {
                                dm2.commentId = (deleteComment.bean as CommentBean).id
                                dm2.replyCount = (deleteComment.bean as CommentBean).replySize
                                dm2.docId = (deleteComment.bean as CommentBean).articleId
                                val bundle8 = Bundle()
                                bundle8.putString(
                                    "commentContent",
                                    (deleteComment.bean as CommentBean).content
                                )
                                dm2.extraBundle = bundle8
                            }
                            // The whole bean goes along in extra next to the copied ids.
                            dm2.extra = deleteComment.bean
                        }
                        // A top-level comment leaves replyId null and goes to
                        // confirmDeleteComment; a reply has its id set and goes to
                        // handleDeleteComment.
                        if (dm2.replyId.isNullOrEmpty()) {
                            controller.confirmDeleteComment(dm2)
                        } else {
                            controller.handleDeleteComment(dm2)
                        }
                        return true
                    }

                    "event_report_comment_success" -> {
                        val reportConfig = commentConfig
                        // A missing config counts as allowing the delete, so cancelDeleteComment
                        // runs unless the config sets deleteCommentWhenReportSucc to false.
                        if (reportConfig == null || reportConfig.deleteCommentWhenReportSucc) {
                            val dm3 = ReplyListParam()
                            val map =
                                data.get("key_report_info") as HashMap<String, String>?
                            if (map != null) {
                                dm3.commentId = (
                                    map["commentId"]
                                )
                                dm3.replyId = map["replyId"]
                                // replySize arrives as text: "12" becomes 12, while a value that
                                // is absent or not a number gives null.
                                val str2 = map["replySize"]
                                dm3.replyCount = (
                                    str2?.toIntOrNull()
                                )
                            }
                            controller.cancelDeleteComment(dm3)
                        }
                        return true
                    }

                    "event_pic_select_confirm" -> {
                        val uri = data.get("uri") as Uri?
                        LogDispatcher.logInfo(logTag, "uri = $uri")
                        if (uri == null) {
                            data.recycle()
                        } else {
                            // The picked uri goes to the bottom bar preview, if there is a bottom
                            // bar; data is recycled on both paths.
                            userActionEntry.mBottomBarView?.initPicturePreShow(uri)
                            data.recycle()
                        }
                        return true
                    }

                    "event_send_pictures_comment_action" -> {
                        val uri2 = data.get("key_comment_pic_uri") as Uri?
                        data.bundle?.get("key_comment_pic_uri")
                        LogDispatcher.logInfo(
                            logTag,
                            StringBuilder().append("uri = ").append(uri2).toString()
                        )
                        // Without a uri the data is recycled here; otherwise handleUriData gets
                        // the data together with the uri and no recycle happens in this branch.
                        if (uri2 == null) {
                            data.recycle()
                        } else {
                            controller.handleUriData(context, uri2, data)
                        }
                        return true
                    }

                    "comment_root_layout_loading_begin" -> {
                        // Same as onLoadingBegin; the event can arrive here or through the private
                        // bus channel.
                        loading = true
                        loadingDurationRecord.onFocus(true)
                        return true
                    }

                    "comment_root_layout_loading_end" -> {
                        // Stops the loading timer but leaves loading true, so onStop still
                        // subtracts the recorded loading time.
                        loadingDurationRecord.onFocus(false)
                        return true
                    }
                }
                // Any action not handled above returns false.
                return false
            }
        })
    }

    /**
     * Builds viewHelper, gives viewDelegate the view tree helper, the config and the layout
     * callbacks, then asks it for the root view. Without an activity no callbacks are set and null
     * is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        containerView: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.viewHelper = this.viewDelegate?.let { ForwardingCommentListScrollable(it) }
        // Each callback uses the view from the factory method it calls, whatever the callback is
        // named; for example getLoadingView returns the factory's header view and stores it in
        // headerView.
        activity?.let { activity ->
            viewTreeHelper?.let {
                viewDelegate?.setViewTreeHelper(it)
            }
            viewDelegate?.setCommentConfig(commentConfig)
            viewDelegate?.setOnInitRootViewListener(object : CommentListLayoutCallbacks {
                override fun getTopBarView(): View? {
                    return viewFactory.createListLoadingView(activity)
                }

                override fun getBottomBarView(): View? {
                    // The footer view is kept in footerView as it is handed to the layout.
                    return viewFactory.createListFooterView(activity)?.also {
                        this@UnifiedAndroidCommentFragment.footerView = it
                    }
                }

                override fun getOverlayView(): View? {
                    return viewFactory.createListEmptyView(activity)
                }

                override fun getBackgroundView(): View? {
                    return viewFactory.createListNoNetworkView(activity)
                }

                override fun getLoadingView(): View? {
                    // The header view is kept in headerView as it is handed to the layout.
                    return viewFactory.createListHeaderView(activity)?.also {
                        this@UnifiedAndroidCommentFragment.headerView = it
                    }
                }

                override fun getNoDataView(): View? {
                    return viewFactory.createListSDKOfflineView(activity)
                }

                override fun getRetryView(): View? {
                    return viewFactory.createListErrorView(activity)
                }

                override fun getHeaderView(): View? {
                    // The bottom bar is created with the inflater's context and stored; without a
                    // bottom bar entry this returns null.
                    this@UnifiedAndroidCommentFragment.bottomBarView =
                        userActionEntry.mBottomBarView?.onCreateBottomBarView(inflater.context)
                    return this@UnifiedAndroidCommentFragment.bottomBarView
                }

                override fun getFooterView(): View? {
                    return viewFactory.createCommentDisableTipView(activity)
                }

                override fun getItemAnimator(): RecyclerView.ItemAnimator? {
                    // With no config the layout gets a null animator.
                    return commentConfig?.recyclerViewItemChangeAnimator
                }

                override fun createEmptyViewHolder(parent: ViewGroup?): EmptyAdapter.AbstractUnifiedViewHolderWrapper? {
                    return viewFactory.createListHeaderViewHolder(activity, parent)
                }

                override fun getFooterViewHolder(): EmptyAdapter.AbstractUnifiedViewHolderWrapper? {
                    return viewFactory.createListFooterViewHolder(activity)
                }

                override fun getFloatBottomBarHeight(): Int {
                    // With no bottom bar the list gets zero padding; the float checks below return
                    // false in that case.
                    return userActionEntry.mBottomBarView?.onInitListBottomPadding(inflater.context)
                        ?: 0
                }

                override fun isFloatBottomBarView(): Boolean {
                    return userActionEntry.mBottomBarView?.isFloatBottomBarView ?: false
                }

                override fun isFloatBottomBarViewDefaultShowed(): Boolean {
                    return userActionEntry.mBottomBarView?.isFloatBottomBarViewDefaultShowed
                        ?: false
                }

                override fun onAddFloatBottomBarView(context: Context, contentView: View?) {
                    userActionEntry.mBottomBarView?.onAddFloatBottomBarView(context, contentView)
                }

                override fun onRemoveFloatBottomBarView() {
                    userActionEntry.mBottomBarView?.onRemoveFloatBottomBarView()
                }

                override fun getController(): UnifiedCommentController {
                    // Gives the layout the same controller instance that the event handlers drive.
                    return this@UnifiedAndroidCommentFragment.controller
                }

                override fun getItemHolderFactory(): CommentItemHolderFactory<*> {
                    return commentViewFactory
                }

                override fun wrapRootView(rootView: View?): View? {
                    // The factory gets the fragment and the built root view, and the view it
                    // returns is used in place of the root view.
                    return viewFactory.createTopBarView(this@UnifiedAndroidCommentFragment, rootView)
                }

            })
        }
        // Returns null when there is no activity or viewDelegate is null.
        val currentActivity = activity ?: return null
        return viewDelegate?.createRootView(currentActivity, containerView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The delegate is told to show its content and BitSetUtil is cleared before the base class
        // tears down.
        viewDelegate?.showContent()
        BitSetUtil.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Starts counting visible time; onStop stops it.
        durationRecord.onFocus(true)
    }

    /**
     * Stops the visible timer and posts CommentListStayTrack with the time outside loading and the
     * loading time. Example: 10000 visible and 2000 loading with loading true gives dur 8000 and
     * loadingTime 2000. With loading false it gives dur 10000 and loadingTime 0.
     */
    override fun onStop() {
        durationRecord.onFocus(
            false
        )
        val privateBusKey = controller.mPrivateBusKey
        val eventData = EventData.obtain()
        val availableTime =
            if (loading) loadingDurationRecord.duration else 0L
        // Reset here, so the next visit counts loading time only if a new begin event arrives.
        loading = false
        eventData.put(
            "dur",
            durationRecord.duration - availableTime
        )
        eventData.put(
            "loadingTime",
            availableTime
        )
        EventBus.postKeyed(
            privateBusKey,
            CommentListStayTrack::class.java,
            eventData
        )
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The private bus key comes from a view tag; a missing or non-String tag gives "". It must
        // be set before the bottom bar and the loading channels use it.
        val tag = view.getTag(2131366851) as? String
        controller.mPrivateBusKey = tag ?: ""
        userActionEntry.mBottomBarView?.initPrivateBusKey(controller.mPrivateBusKey)
        // Runs after the key is set, because the channels are looked up by that key.
        registerLoadingLiveDataEvent()
    }

    /**
     * Does nothing when the lifecycle is disabled. A non-pull refresh pauses scrolling first. The
     * flags are set before super.refresh, so onBaseParamChanged or onDenyFeatureChanged running
     * later picks up the pending reload.
     */
    override fun refresh(isPullRefresh: Boolean) {
        if (!isLifeCycleEnabled()) {
            return
        }
        if (!isPullRefresh) {
            viewDelegate?.pauseScrolling()
        }
        needsRefresh = true
        pullRefresh = isPullRefresh
        super.refresh(isPullRefresh)
    }

    /**
     * Observed with the view's lifecycle owner, so delivery stops when the view is destroyed.
     */
    private fun registerLoadingLiveDataEvent() {
        val bus = UnifiedLiveDataBus.getInstance()
        // Both channels are keyed by controller.mPrivateBusKey, so they only hear events posted
        // under the key read from the view tag.
        bus.getChannel(controller.mPrivateBusKey, "comment_root_layout_loading_begin").observe(
            viewLifecycleOwner
        ) { value: Any? ->
            onLoadingBegin(
                value
            )
        }
        bus.getChannel(controller.mPrivateBusKey, "comment_root_layout_loading_end").observe(
            viewLifecycleOwner
        ) { value: Any? ->
            onLoadingEnd(
                value
            )
        }
    }

    /**
     * Stops the loading timer only; the loading flag is left for onStop.
     */
    private fun onLoadingEnd(value: Any?) {
        loadingDurationRecord.onFocus(false)
    }

    /**
     * Null until onCreateView has run with a non-null viewDelegate.
     */
    fun getCommentListScrollable(): ForwardingCommentListScrollable? {
        return viewHelper
    }

    fun getController(): AbstractUnifiedCommentController {
        return controller
    }

    /**
     * Must be called before onAttach, since onAttach reads the late-initialised controller.
     */
    fun setController(controller: AbstractUnifiedCommentController) {
        this.controller = controller
    }

    override fun onCommentDenyFeatureStateChanged() {
        // Goes through the refresh override, so the lifecycle check, the scroll pause and the
        // needsRefresh flag all apply.
        this.refresh()
    }

    override fun onStart() {
        super.onStart()
    }

    fun observeStatus(lifecycle: LifecycleOwner): MutableLiveData<Int> {
        // Returns the controller's comment-count live data, tied to the caller's lifecycle rather
        // than the fragment's.
        return controller.observeCommentCount(lifecycle)
    }

}
