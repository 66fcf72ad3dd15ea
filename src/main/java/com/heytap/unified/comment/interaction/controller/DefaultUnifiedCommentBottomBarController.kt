/*
 * Drives a comment bottom bar: it connects the bar view to a remote comment API, event buses and
 * cloud config. The view is attached with setCommentBottomBar and request data with
 * setGlobalBaseParam or updateBaseParam. updateBaseParam starts doc-config, GIF and topic requests
 * on an IO coroutine scope that exists only between the lifecycle's onCreate and onDestroy, so
 * calls outside that window launch nothing. A send goes from prepareCommentMessage through a
 * permission check to sendCommentWithData, which adds the reply target, then to onSendComment,
 * which routes it to a live-data channel by action type or picture. Quick comments, the guidance
 * hint and the comment-deny state are shared fields that are updated from resources, network
 * results, bus events and cloud config changes.
 */
package com.heytap.unified.comment.interaction.controller

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import comment.api.CommentExtraApi
import com.google.gson.Gson
import com.heytap.unified.comment.android.param.DocConfigParam
import com.heytap.unified.comment.android.param.GifListParam
import com.heytap.unified.comment.android.param.GuidanceParam
import com.heytap.unified.comment.android.param.RequestQuickCommentParam
import com.heytap.unified.comment.android.param.RequestTopicListParam
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.CommentDocConfig
import com.heytap.unified.comment.base.common.CommentGenerateType
import com.heytap.unified.comment.base.common.QuickCommentBean
import com.heytap.unified.comment.base.common.RawCommentData
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.State
import com.heytap.unified.comment.base.common.TopicBean
import com.heytap.unified.comment.base.common.cloudconfig.CommentDenyFeature
import com.heytap.unified.comment.base.common.cloudconfig.CommentDenyFeatureState
import com.heytap.unified.comment.base.common.cloudconfig.IUnifiedConfigChangedListener
import com.heytap.unified.comment.base.common.cloudconfig.OnGetCloudConfigChangedListener
import com.heytap.unified.comment.base.common.interact.CommentContextMenu
import com.heytap.unified.comment.base.common.interact.IUnifiedLoginStateConfig
import com.heytap.unified.comment.base.common.interact.OnPermissionGrantedCallBack
import com.heytap.unified.comment.base.common.interact.bottom_bar.CommentPermissionScene
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarController
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarView
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedLiveDataEventCenter
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.base.common.utils.HttpUtil
import com.heytap.unified.comment.base.common.utils.runMainThread
import com.heytap.unified.comment.interaction.view.DefaultUnifiedCommentBottomBarView
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import app.emoji.EmojiUtil
import app.event4.EventBus
import app.event4.EventData
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.config9.LogDispatcher
import org.json.JSONArray
import org.json.JSONException
import app.toast.ToastManager
import app.event.track.CommentBarClickTrack
import app.event.track.CommentBarExposeEvent
import app.event.track.CommentSendFailedEvent
import app.event.track.CommentSendReport

/**
 * mCloudConfigChangeListener may be null; then every cloud lookup returns its default value and no
 * change listener is registered.
 */
open class DefaultUnifiedCommentBottomBarController constructor(
    val component: UnifiedComponent,
    val mLifecycleOwner: LifecycleOwner,
    val mCloudConfigChangeListener: OnGetCloudConfigChangedListener?
) : IUnifiedCommentBottomBarController {

    private val TAG = DefaultUnifiedCommentBottomBarController::class.java.simpleName
    private val mContext = component.context
    /**
     * Null until setGlobalBaseParam or updateBaseParam runs; each request copies it into its param
     * only when it is non-null.
     */
    private var globalBaseParam: BaseParam? = null
    var bottomBarView: IUnifiedCommentBottomBarView? = null
    /**
     * Holds the EventData the input dialog was last opened with, which is where sends read the
     * reply source and extension info. It is recycled when replaced in showCommentInputDialog and
     * dropped on destroy.
     */
    var inputData: EventData? = null
    var mLoginStateConfig: IUnifiedLoginStateConfig? = null
    private val quickComments = arrayListOf<QuickCommentBean>()
    /**
     * Matters only before quick comments are loaded: just the first click in that period is
     * delayed.
     */
    private var isFirstQuickClick = true
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Set once a network result or a bus event replaces the built-in quick comments; after that,
     * clicks apply at once.
     */
    private var quickCommentsLoaded = false
    /**
     * Becomes BY_FAST_COMMENT when a quick comment is used and returns to BY_USER once the input
     * text differs from it. prepareCommentMessage stamps its value on each outgoing message.
     */
    var commentGenerateType = CommentGenerateType.BY_USER
    var lastQuickCommentContent = ""
    /**
     * Index of the next quick comment to use; it wraps to 0 after the last entry.
     */
    private var quickCommentIndex = 0
    var isReply = false
    var quickCommentId: String = ""
    /**
     * Set from System.currentTimeMillis when the doc-config coroutine starts, not when the
     * response arrives.
     */
    var docConfigRequestTime = 0L
    /**
     * An empty value means getGuidanceHintString falls back to the default hint resource.
     */
    var lastGuidanceString = ""

    /**
     * Open so that subclasses can supply another API. The field below calls it while this class's
     * constructor is still running, so an override cannot rely on the subclass's own fields being
     * initialized.
     */
    open fun createCommentApi(): CommentExtraApi {
        return com.heytap.unified.comment.interaction.model.CommentRemoteModel()
    }

    var commentApi: CommentExtraApi = createCommentApi()
    /**
     * Null before onCreate and after onDestroy; every launch uses ?. so requests made then are
     * skipped without notice.
     */
    var coroutineScope: CoroutineScope? = null
    private val gson = Gson()

    /**
     * One shared callback instance. Each permission check overwrites its task, so on a grant only
     * the most recently set action runs.
     */
    val permissionCallback: OnPermissionGrantedCallBack = PermissionGrantedTask()
    /**
     * Built on the first read of commentDenyFeatureState from the cloud value. A value that is not
     * an integer string makes toInt throw.
     */
    private val commentDenyFeatureLazy =
        lazy {
            CommentDenyFeatureState(CommentDenyFeature.TYPE_DEFAULT).apply {
                updateValue(
                    mCloudConfigChangeListener
                        ?.onGetConfigValue(
                            CommentDenyFeatureState.key(),
                            CommentDenyFeature.TYPE_DEFAULT.value.toString()
                        )?.toInt() ?: CommentDenyFeature.TYPE_DEFAULT.value
                )
            }
        }

    /**
     * Scopes every EventBus post and live-data channel of this controller; it stays empty until
     * assigned.
     */
    override var mPrivateBusKey: String = ""

    /**
     * Cache for requestTopicList; while it is non-empty, that method serves it without a network
     * call.
     */
    private var topicList: MutableList<TopicBean> = mutableListOf()

    init {
        // Runs before the observer is added, so the list already has the built-in entries when the
        // first click arrives.
        initQuickComments()

        mLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // A SupervisorJob keeps one failed request from cancelling the others. Each launch
                // also installs its own exception handler, so a failure is logged rather than
                // thrown.
                coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            }

            override fun onStop(owner: LifecycleOwner) {
                LogDispatcher.debug(TAG, "onActivityStopped. Do hideKeyBoard!")
                hideKeyBoard()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                // The scope is created in onCreate with a SupervisorJob. The cancel call is
                // guarded by this check because CoroutineScope.cancel throws when the context has
                // no Job.
                if (coroutineScope?.coroutineContext?.get(Job) != null) {
                    LogDispatcher.debug(TAG, "Cancel jobs with coroutineScope onActivityDestroyed.")
                    coroutineScope?.cancel()
                } else {
                    LogDispatcher.debug(TAG, "CoroutineScope no need to be cancelled because it does not have a job onActivityDestroyed.")
                }
                // After this, request methods launch nothing, because the scope is null.
                coroutineScope = null
                inputData = null
            }
        })
    }

    /**
     * The text is chosen now but set later through mainHandler, so callers on any thread can use
     * this method.
     */
    private fun refreshSendDenyHint() {
        if (mContext == null) return

        if (shouldDenySendComment()) {
            // 禁止发送评论的提示文案
            mainHandler.post { (bottomBarView as DefaultUnifiedCommentBottomBarView).setBottomBarText(mContext.getString(2131888322), true) }
        } else {
            // 默认的添加评论提示文案
            mainHandler.post { (bottomBarView as DefaultUnifiedCommentBottomBarView).setBottomBarText(mContext.getString(2131888285)) }
        }
    }

    /**
     * True only when a view is attached, its config enables the deny feature, and the state denies
     * either sending or all comments.
     */
    private fun shouldDenySendComment(): Boolean {
        return bottomBarView != null && isCommentDenyFeatureEnabled() &&
            (commentDenyFeatureState.isSendCommentDenied() || commentDenyFeatureState.isCommentTotallyDenied())
    }

    /**
     * A missing or empty source is reported as "normal".
     */
    fun reportBehaviorSource(data: EventData?) {
        val source = data?.get("key_behavior_source") as String?
        EventBus.postKeyed(mPrivateBusKey, CommentBarExposeEvent::class.java, EventData.obtain().apply {
            if (source.isNullOrEmpty()) {
                put("behaviorSource", "normal")
            } else {
                put("behaviorSource", source)
            }
        })
    }

    /**
     * actionType is -1 without a source comment, and onSendComment routes that value to the plain
     * comment channel. A reply to a reply gets both the parent commentId and its own replyId. A
     * reply to a comment gets only that comment's id as commentId.
     */
    private fun sendCommentWithData(sendData: RawCommentData, imageUri: Uri?, isGif: Boolean) {
        var actionType: Int
        val sourceData = inputData?.get("key_source_comment") as SourceCommentData?
        if (inputData == null || sourceData == null) {
            actionType = -1
        } else {
            if (sourceData.isReply) {
                sendData.commentId = (sourceData.bean as CommentBean.Reply?)?.commentId
                sendData.replyId = (sourceData.bean as CommentBean.Reply?)?.id
                actionType = CommentContextMenu.ACTION_REPLY_REPLY
            } else {
                sendData.commentId = (sourceData.bean as CommentBean?)?.id
                actionType = CommentContextMenu.ACTION_REPLY_COMMENT
            }
        }

        val eventData = EventData.obtain().apply {
            bundle = bundleOf("actionType" to actionType)
            put("key_input_comment", sendData)
            if (sourceData != null) {
                put("key_source_comment", sourceData)
            }
            if (imageUri != null) {
                put("key_comment_pic_uri", imageUri)
                bundle?.putBoolean("key_is_comment_with_pic", true)
                bundle?.putBoolean("key_is_comment_with_pic_from_gif", isGif)
            }
        }

        (this.inputData?.get("key_comment_extension_info") as String?)?.let {
            eventData.put("key_comment_extension_info", it)
        }
        onSendComment(eventData)
    }

    /**
     * Without a context the list stays empty.
     */
    private fun initQuickComments() {
        val context = mContext ?: return
        // 内置的快捷评论列表
        context.resources.getStringArray(2130903062).toCollection(ArrayList()).forEach { item ->
            quickComments.add(QuickCommentBean("", item, null))
        }

        quickCommentIndex = Random.nextInt(quickComments.size)
    }

    /**
     * The loaded check takes precedence over the first-click flag. The delayed runnable reads the
     * list only when it fires, so a list replaced within those 500 ms is the one used.
     */
    override fun onClickQuickComment() {
        if (quickCommentsLoaded) {
            clickQuickComment()
            return
        }
        if (isFirstQuickClick) {
            // 第一次点击，延迟500ms后再展示快捷评论
            mainHandler.postDelayed(
                {
                    clickQuickComment()
                },
                DELAY_MS
            )
            isFirstQuickClick = false
        } else {
            clickQuickComment()
        }
    }

    /**
     * With layOnHint true, the bean is recorded as the current quick comment but not written into
     * the edit text. Example: with 3 entries and index 2, the increment gives 3, which equals
     * size, so the index wraps to 0.
     */
    private fun clickQuickComment(layOnHint: Boolean = false) {
        val bean = quickComments[quickCommentIndex]
        if (!layOnHint) {
            bottomBarView?.setPopupEditTextContent(bean.content)
        }
        lastQuickCommentContent = bean.content
        quickCommentId = bean.id
        if (++quickCommentIndex == quickComments.size) {
            quickCommentIndex = 0
        }
        commentGenerateType = CommentGenerateType.BY_FAST_COMMENT
    }

    override fun getCloudConfigValue(
        key: String,
        defValue: String
    ): String {
        return mCloudConfigChangeListener?.onGetConfigValue(key, defValue) ?: defValue
    }

    override fun getGlobalBaseParam(): BaseParam? {
        return globalBaseParam
    }

    override fun getTopicList(): List<TopicBean> {
        return topicList
    }

    override fun hideKeyBoard() {
        bottomBarView?.hideKeyBoard()
    }

    override fun showKeyBoard() {
        bottomBarView?.showKeyBoard()
    }

    /**
     * Each call registers one more listener. The new value is compared with the current state, so
     * the hint is refreshed only on a real change.
     */
    override fun initCloudConfigChangedListener() {
        mCloudConfigChangeListener?.apply {
            addCloudConfigChangedListener(object : IUnifiedConfigChangedListener {
                override fun onConfigChange(changedConfigKeys: List<String>) {
                    // 评论禁止功能的云控配置变化时刷新提示
                    if (changedConfigKeys.contains(CommentDenyFeatureState.key())) {
                        // Reading commentDenyFeatureState here builds the lazy state if it was not
                        // built yet. A non-integer value makes toInt throw.
                        val point = this@apply.onGetConfigValue(CommentDenyFeatureState.key(), CommentDenyFeature.TYPE_DEFAULT.value.toString()).toInt()
                        if (point != commentDenyFeatureState.state.value) {
                            commentDenyFeatureState.updateValue(point)
                            refreshSendDenyHint()
                        }
                    }
                }
            })
        }
    }

    /**
     * Registers for config changes first, then sets the initial bar text from the current deny
     * state.
     */
    override fun initialize() {
        initCloudConfigChangedListener()
        refreshSendDenyHint()
    }

    override fun onClickComment() {
    }

    /**
     * Acts only when syncing input to the bar on dismiss is enabled. Typed user text is copied to
     * the bar, while a hint or a quick comment puts the guidance hint back.
     */
    override fun doDialogDismissAction(msg: RawCommentData) {
        if (bottomBarView?.commentConfig?.inputDialogConfig?.enableSyncInput2FakeOnDismiss == true) {
            if (!msg.isHint && commentGenerateType != CommentGenerateType.BY_FAST_COMMENT) {
                (bottomBarView as DefaultUnifiedCommentBottomBarView).setBottomBarText(msg.text)
            } else {
                showGuidanceHintString()
            }
        }
    }

    /**
     * Example: after a quick comment was applied, any edit that makes the text differ turns the
     * type back to BY_USER. Clearing the field outside reply mode, with empty-text send allowed,
     * shows the last quick comment as hint and sets BY_FAST_COMMENT again, so a send from there is
     * stamped as a quick comment.
     */
    override fun onInputTextChanged(text: String) {
        if (commentGenerateType == CommentGenerateType.BY_FAST_COMMENT && text != lastQuickCommentContent) {
            commentGenerateType = CommentGenerateType.BY_USER
        }
        val sendButtonAvailable = bottomBarView?.commentConfig?.inputDialogConfig?.enableSendButtonWithEmptyText ?: false
        // Reply mode never uses a quick comment as hint.
        val isUseHintReply = sendButtonAvailable && !isReply
        if (text.isEmpty() && !isReply) {
            if (isUseHintReply) {
                commentGenerateType = CommentGenerateType.BY_FAST_COMMENT
                bottomBarView?.setInputDialogHint(lastQuickCommentContent)
            } else {
                bottomBarView?.setInputDialogHint(getGuidanceHintString())
            }
        }
    }

    /**
     * Opens a non-reply input dialog, then posts the click track event whether or not the dialog
     * was allowed to open.
     */
    override fun onFakeEditTextClick() {
        showCommentInputDialog(null, isReply = false)
        EventBus.postKeyed(mPrivateBusKey, CommentBarClickTrack::class.java, EventData.obtain())
    }

    /**
     * Hides the dialog before routing and resets the bar to the guidance hint.
     */
    override fun onSendComment(data: EventData) {
        if (shouldHideKeyBoardImmediatelyOnSend()) {
            bottomBarView?.hideCommentInputDialog()
        }
        showGuidanceHintString()

        // sendCommentWithData marks every image, GIF included, as a picture comment, so the GIF
        // check must come first. A GIF keeps its URI as the only image and goes through the normal
        // routing, while other pictures go to the pictures channel and stop here.
        val isWithPic = data.bundle?.getBoolean("key_is_comment_with_pic", false) ?: false
        if (data.bundle?.getBoolean("key_is_comment_with_pic_from_gif", false) == true) {
            // GIF评论直接把图片地址放入评论数据
            val picUri = data.get<Any>("key_comment_pic_uri").toString()
            (data.get("key_input_comment") as RawCommentData?)?.imageList = Array(1) { picUri }
        } else if (isWithPic) {
            UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_send_pictures_comment_action").postValue(data)
            return
        }

        // Both reply actions share one channel. A null bundle, -1 or any other value goes to the
        // comment channel.
        when (data.bundle?.getInt("actionType")) {
            CommentContextMenu.ACTION_REPLY_COMMENT -> UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_send_reply_action").postValue(data)
            CommentContextMenu.ACTION_REPLY_REPLY -> UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_send_reply_action").postValue(data)
            else -> UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_send_comment_action").postValue(data)
        }
    }

    /**
     * quickCommentId is stamped only on quick-comment sends.
     */
    override fun prepareCommentMessage(sendData: RawCommentData, picUri: Uri?, isGif: Boolean) {
        sendData.commentType = commentGenerateType.value
        if (commentGenerateType == CommentGenerateType.BY_FAST_COMMENT) {
            sendData.quickCommentId = quickCommentId
        }

        val action = Runnable {
            sendCommentWithData(sendData, picUri, isGif)
        }
        // The callback's task is set before the check, so an action denied here stays pending in
        // the shared callback.
        if (isCommentPermissionGranted(CommentPermissionScene.BEFORE_SEND_COMMENT, permissionCallback.apply {
                this.task = action
            })
        ) {
            // When permission is granted, the action runs synchronously on the caller's thread.
            action.run()
        } else {
            // A send counts as a reply when the input dialog was opened for a source comment. The
            // target commentId is read from it, since sendCommentWithData has not run yet.
            val sourceData = inputData?.get("key_source_comment") as SourceCommentData?
            val isReplyMode = sourceData != null
            // Resolves the same target as sendCommentWithData: the parent commentId for a reply to
            // a reply, or the comment's own id otherwise.
            val targetCommentId = if (sourceData?.isReply == true) (sourceData.bean as CommentBean.Reply?)?.commentId else (sourceData?.bean as CommentBean?)?.id
            EventBus.postKeyed(mPrivateBusKey, CommentSendFailedEvent::class.java, EventData.obtain().apply {
                put("isReply", isReplyMode)
                put("errorCode", "408")
                // Uses the same string resource that the no-network toast shows.
                put("errorMsg", mContext?.getString(2131888308).toString())
                put("commType", commentGenerateType.value)
                put("hasEmoji", EmojiUtil.hasEmoji(sendData.text))
                put("hasPic", sendData.imageList != null)
                // In reply mode, commentContent holds the target id as a string and replyContent
                // holds the text; otherwise commentContent holds the text. A null id becomes the
                // string "null".
                put("commentContent", if (isReplyMode) targetCommentId.toString() else sendData.text)
                put("commentId", targetCommentId.toString())
                put("replyContent", if (isReplyMode) sendData.text else "")
            })
        }
        // Posted on every call, whether or not the send went ahead.
        EventBus.postKeyed(mPrivateBusKey, CommentSendReport::class.java, EventData.obtain())
    }

    /**
     * Code 0 counts as success; null data skips the view update but still logs success.
     */
    override fun requestDocConfig() {
        val param = DocConfigParam()
        getGlobalBaseParam()?.let { param.init(it) }

        coroutineScope?.launch(DocConfigErrorHandler(this)) {
            docConfigRequestTime = System.currentTimeMillis()
            val result = commentApi.getDocConfig(param)
            if (result.code == 0) {
                result.data?.apply {
                    onDocConfigUpdate(this)
                }
                LogDispatcher.debug(TAG, "requestDocConfig success data: " + result)
            } else {
                LogDispatcher.error(TAG, "requestDocConfig failed: code=${result.code}, msg=${result.desc}")
            }
        }
    }

    /**
     * Skips the request only when showGifBtn is explicitly false; with no view or config, the
     * request is still made.
     */
    override fun requestGifList() {
        if (bottomBarView?.commentConfig?.inputDialogConfig?.showGifBtn == false) {
            // 配置为不显示GIF按钮时跳过GIF列表获取
            return
        }

        val param = GifListParam()
        getGlobalBaseParam()?.let { param.init(it) }

        coroutineScope?.launch(GifListErrorHandler(this)) {
            val result = commentApi.getGifList(param)
            if (result.code == 0) {
                result.data?.apply {
                    // Keeps only each item's url, in server order.
                    val list = ArrayList<String>()
                    for (i in 0 until size) {
                        list.add(this[i].url)
                    }
                    onGifListUpdate(list)
                }
                LogDispatcher.d(TAG, "requestGifList success")
            } else {
                LogDispatcher.error(TAG, "requestGifList failed: code=${result.code}, msg=${result.desc}")
            }
        }
    }

    /**
     * The network check runs only when a context exists. A cached list is returned without the
     * LOADING state or a request.
     */
    override fun requestTopicList() {
        val context = mContext
        if (context != null && !HttpUtil.isNetworkAvailable(context)) {
            bottomBarView?.setTopicDialogData(State.NO_NETWORK)
            return
        }

        if (topicList.isNotEmpty()) {
            bottomBarView?.setTopicDialogData(State.SUCCESS, topicList)
            return
        }

        bottomBarView?.setTopicDialogData(State.LOADING)
        val param = RequestTopicListParam()
        getGlobalBaseParam()?.let { param.init(it) }

        coroutineScope?.launch(TopicListErrorHandler(this)) {
            val result = commentApi.getTopicList(param)
            if (result.code == 0) {
                result.data?.apply {
                    // These view calls run on the IO dispatcher, unlike the doc-config and GIF
                    // updates, which switch to Main.
                    topicList.clear()
                    topicList.addAll(this.topics)
                    if (topicList.isEmpty()) {
                        bottomBarView?.setTopicDialogData(State.NO_CONTENT, topicList)
                    } else {
                        bottomBarView?.setTopicDialogData(State.SUCCESS, topicList)
                    }
                }
            } else {
                // Any non-zero code clears the cache and shows NO_NETWORK, even when the network
                // is up.
                topicList.clear()
                bottomBarView?.setTopicDialogData(State.NO_NETWORK)
                LogDispatcher.e(TAG, "requestTopicList failed: code=${result.code}, msg=${result.desc}")
            }
        }
    }

    override fun setCommentBottomBar(commentBottomBarView: IUnifiedCommentBottomBarView) {
        this.bottomBarView = commentBottomBarView
    }

    override fun setGlobalBaseParam(param: BaseParam?) {
        this.globalBaseParam = param
    }

    override fun setLoginStateConfig(loginStateConfig: IUnifiedLoginStateConfig) {
        this.mLoginStateConfig = loginStateConfig
    }

    override fun shouldHideKeyBoardImmediatelyOnSend(): Boolean {
        return true
    }

    /**
     * The action runs now or later through permissionCallback. It recycles the previous inputData
     * before storing the new one, then opens the dialog.
     */
    override fun showCommentInputDialog(data: EventData?, withKeyBoard: Boolean, isReply: Boolean) {
        val action = Runnable {
            inputData?.recycle()
            inputData = data

            // True when the dialog was never created or has no text; only then is the next quick
            // comment chosen as the hint, without filling the edit text.
            val fakeEditText = bottomBarView?.isDialogInit == false || bottomBarView?.inputDialogText.isNullOrEmpty()
            if (!isReply && fakeEditText) {
                clickQuickComment(true)
            }

            val sendButtonAvailable = bottomBarView?.commentConfig?.inputDialogConfig?.enableSendButtonWithEmptyText ?: false
            val isUseHintReply = sendButtonAvailable && !isReply
            // Stored so that onInputTextChanged can tell reply mode from comment mode.
            this@DefaultUnifiedCommentBottomBarController.isReply = isReply
            bottomBarView?.showCommentInputDialog(
                data,
                withKeyBoard,
                if (!isReply && isUseHintReply) {
                    lastQuickCommentContent
                } else {
                    ""
                },
                isReply
            )
            reportBehaviorSource(data)
        }
        // When this check denies, a toast is shown, no dialog opens, and the action waits in
        // permissionCallback.
        if (isCommentPermissionGranted(CommentPermissionScene.BEFORE_SHOW_INPUT_DIALOG, permissionCallback.apply {
                this.task = action
            })
        ) {
            action.run()
        }
    }

    /**
     * Sets the param before the three requests, since each of them copies it when it starts.
     */
    override fun updateBaseParam(param: BaseParam) {
        setGlobalBaseParam(param)
        requestDocConfig()
        requestGifList()
        requestTopicList()
    }

    /**
     * Open hook; it switches to Main before touching the view.
     */
    open fun onDocConfigUpdate(config: CommentDocConfig) {
        coroutineScope?.launch(Dispatchers.Main) {
            bottomBarView?.onDocConfigUpdate(config)
        }
    }

    open fun onGifListUpdate(list: ArrayList<String>) {
        coroutineScope?.launch(Dispatchers.Main) {
            bottomBarView?.updateGifList(list)
        }
    }

    /**
     * Decides synchronously from context, network and deny state. Without a context it always
     * denies. The network is checked only before a send, and the deny state only before the dialog
     * opens.
     */
    override fun isCommentPermissionGranted(scene: CommentPermissionScene, callback: OnPermissionGrantedCallBack): Boolean {
        val context = mContext ?: return false
        if (scene == CommentPermissionScene.BEFORE_SEND_COMMENT && !HttpUtil.isNetworkAvailable(context)) {
            ToastManager.showResourceToast(mContext, 2131888308, Toast.LENGTH_SHORT)
            return false
        }
        if (scene == CommentPermissionScene.BEFORE_SHOW_INPUT_DIALOG && shouldDenySendComment()) {
            ToastManager.showResourceToast(mContext, 2131888323, Toast.LENGTH_SHORT)
            return false
        }
        return true
    }

    /**
     * The listener observes four events and returns false only for events it does not handle.
     */
    override fun bindLiveDataBusEvent(liveDataEventCenter: IUnifiedLiveDataEventCenter) {
        liveDataEventCenter.addLiveDataEventListener(object : UnifiedLiveDataEventListener {
            override fun onInitObserveEventList(eventList: MutableList<String>) {
                eventList.add("event_reply_comment")
                eventList.add("event_reply_reply")
                eventList.add("event_comment_show_fast")
                eventList.add("event_replace_guidance")
            }

            @Throws(JSONException::class)
            override fun onLiveDataEvent(event: String, data: EventData): Boolean {
                when (event) {
                    "event_reply_reply", "event_reply_comment" -> {
                        showCommentInputDialog(data, isReply = true)
                        return true
                    }

                    "event_comment_show_fast" -> {
                        parseQuickComments(data)
                        return true
                    }

                    "event_replace_guidance" -> {
                        // When sending is denied, the guidance event is consumed without changing
                        // the bar text. With any other view type it is also consumed and ignored.
                        if (shouldDenySendComment()) return true
                        if (bottomBarView is DefaultUnifiedCommentBottomBarView) {
                            val guidance = data.get("guidance") as String?
                            if (guidance != null) {
                                LogDispatcher.debug(TAG, "guidance=" + guidance)
                                // Stored before the bar is updated, so later hint lookups return
                                // the new guidance.
                                lastGuidanceString = guidance
                                (bottomBarView as DefaultUnifiedCommentBottomBarView).setBottomBarText(getGuidanceHintString())
                            }
                        }
                    }

                    else -> {
                        return false
                    }
                }
                return true
            }
        })
    }

    /**
     * Stricter than shouldDenySendComment: only the total-deny state hides the list.
     */
    override fun isDisabledShowCommentList(): Boolean {
        return bottomBarView != null && isCommentDenyFeatureEnabled() && commentDenyFeatureState.isCommentTotallyDenied()
    }

    /**
     * Expects a JSON array whose elements are strings, each holding one QuickCommentBean object. A
     * null or empty string, or an empty array, keeps the current list, and a malformed array
     * throws JSONException to the caller.
     */
    @Throws(JSONException::class)
    open fun parseQuickComments(data: EventData) {
        val infoJson = data.bundle?.getString("key_fast_comments_info")
        val needShowRightNow = data.bundle?.getBoolean("need_show_right_now", false) ?: false
        infoJson?.run {
            takeIf { it.isNotEmpty() }?.let {
                val commentsArray = JSONArray(it)
                if (commentsArray.length() == 0) return@let
                quickComments.clear()
                repeat(commentsArray.length()) { index ->
                    val parse = gson.fromJson(commentsArray.getString(index), QuickCommentBean::class.java)
                    quickComments.add(parse)
                }

                quickCommentIndex = Random.nextInt(quickComments.size)
                quickCommentsLoaded = true

                // The list is already marked loaded at this point, so onClickQuickComment applies
                // the chosen comment at once, with no delay.
                if (needShowRightNow) {
                    onClickQuickComment()
                }
            }
        }
    }

    /**
     * The coroutine waits for docId and businessType, then sends the request and posts one
     * randomly chosen guidance.
     */
    override fun getBottomBarHintFromNet(size: Int, success: ((hint: String, hints: ArrayList<String>) -> Unit)?) {
        LogDispatcher.d(TAG, "getBottomBarHintFromNet")
        val param = GuidanceParam()
        param.size = size
        getGlobalBaseParam()?.let { param.init(it) }

        coroutineScope?.launch(GuidanceErrorHandler(this)) {
            // 等待globalBaseParam的docId和businessType就绪，最多等待10次
            var count = 0
            // Short-circuit evaluation means count grows only while a value is missing, so there
            // are at most 10 waits of 200 ms (about 2 s); after that the request goes out anyway.
            while ((getGlobalBaseParam()?.docId.isNullOrEmpty() || getGlobalBaseParam()?.businessType.isNullOrEmpty()) && count++ < 10) {
                LogDispatcher.info(TAG, "requestGuidance delay 200 ms while globalBaseParam?.value not ready!")
                delay(200)
            }
            // Applied again after the wait to pick up values set in the meantime.
            getGlobalBaseParam()?.let { param.init(it) }

            val result = commentApi.getGuidance(param)
            if (result.code == 0) {
                result.data?.let {
                    val liveData = UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_replace_guidance")
                    val eventData = EventData.obtain()
                    // An empty list makes nextInt throw, which ends the coroutine through
                    // GuidanceErrorHandler.
                    val guidance = it[Random.nextInt(it.size)]
                    eventData.put("guidance", guidance)
                    // The success callback runs on the IO dispatcher before the event is posted
                    // under the name that bindLiveDataBusEvent handles.
                    success?.invoke(guidance, it)
                    liveData.postValue(eventData)
                }
            } else {
                LogDispatcher.error(TAG, "requestGuidance failed: code=${result.code}, msg=${result.desc}")
            }
        }
    }

    /**
     * An empty or failed result leaves the current list in place.
     */
    override fun getQuickCommentsFromNet() {
        val param = RequestQuickCommentParam()
        getGlobalBaseParam()?.let { param.init(it) }

        coroutineScope?.launch(QuickCommentErrorHandler(this)) {
            val result = commentApi.getQuickComment(param)
            if (result.code == 0) {
                result.data?.apply {
                    if (size > 0) {
                        // The list is swapped on the main looper, the same looper that delayed
                        // clicks run on.
                        mainHandler.post {
                            quickComments.clear()
                            quickComments.addAll(this)
                            quickCommentIndex = Random.nextInt(this.size)
                            quickCommentsLoaded = true
                        }
                    }
                }
            } else {
                LogDispatcher.error(TAG, "requestQuickComments failed: code=${result.code}, msg=${result.desc}")
            }
        }
    }

    /**
     * Does nothing without a context.
     */
    private fun showGuidanceHintString() {
        if (mContext == null) return
        (bottomBarView as DefaultUnifiedCommentBottomBarView).setBottomBarText(getGuidanceHintString())
    }

    private fun getGuidanceHintString(): String {
        return if (lastGuidanceString.isEmpty()) {
            mContext?.getString(2131888285) ?: ""
        } else {
            lastGuidanceString
        }
    }

    /**
     * False when no view or config is attached.
     */
    private fun isCommentDenyFeatureEnabled(): Boolean {
        return bottomBarView?.commentConfig?.enableCommentDenyFeature ?: false
    }

    val commentDenyFeatureState: CommentDenyFeatureState get() {
        return commentDenyFeatureLazy.value
    }

    /**
     * onPermissionGranted runs the stored task on the main thread and then clears it, so a second
     * grant does nothing.
     */
    private class PermissionGrantedTask : OnPermissionGrantedCallBack {
        private var task: Runnable? = null

        override fun getTask(): Runnable? = task

        override fun setTask(task: Runnable?) {
            this.task = task
        }

        override fun onPermissionGranted() {
            task?.let { runMainThread(it) }
            task = null
        }
    }

    /**
     * Each handler below only logs the exception message, so a failed request leaves the view
     * unchanged.
     */
    companion object {
        /**
         * Delay in milliseconds before the first quick-comment click applies, used only while
         * quick comments are not yet loaded.
         */
        private const val DELAY_MS: Long = 500

        private class GifListErrorHandler(val adapter: DefaultUnifiedCommentBottomBarController):
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                LogDispatcher.error(adapter.TAG, "requestDocConfig exception: msg=" + exception.message)
            }
        }

        private class DocConfigErrorHandler(val adapter: DefaultUnifiedCommentBottomBarController):
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                LogDispatcher.error(adapter.TAG, "requestDocConfig exception: msg=" + exception.message)
            }
        }

        private class GuidanceErrorHandler(val adapter: DefaultUnifiedCommentBottomBarController):
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                LogDispatcher.error(adapter.TAG, "requestGuidance exception: msg=" + exception.message)
            }
        }

        private class QuickCommentErrorHandler(val adapter: DefaultUnifiedCommentBottomBarController):
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                LogDispatcher.error(adapter.TAG, "requestQuickComments exception: msg=" + exception.message)
            }
        }

        private class TopicListErrorHandler(val adapter: DefaultUnifiedCommentBottomBarController):
            AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                LogDispatcher.e(adapter.TAG, "requestTopicList exception: msg=" + exception.message)
            }
        }
    }
}
