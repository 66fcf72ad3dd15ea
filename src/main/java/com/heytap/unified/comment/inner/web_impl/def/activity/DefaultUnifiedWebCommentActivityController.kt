/*
 * Drives a web-comment activity and the topic header around it, and posts tracking events. The
 * caller hands it the activity through setActivity and the view through setWebCommentActivityView,
 * then calls createContentView and onCreate, which runs initView. A comment fragment added through
 * addFragment publishes base parameters, and the first value starts a single topic-detail request
 * whose result fills the header views. statData is shared mutable state: intent extras, the
 * topic-detail response and keyed bus events write it, and every tracking post reads it. Here only
 * isCommentPage returns true, so the topic-specific branches stay inactive unless a subclass
 * overrides the page predicates.
 */
package com.heytap.unified.comment.inner.web_impl.def.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.heytap.unified.comment.android.ui.UnifiedMultiPicDetailActivity
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.interact.topic.IUnifiedTopicActionClick
import com.heytap.unified.comment.base.common.interface_impl.UnifiedImplementsFactory
import com.heytap.unified.comment.base.common.ui.IUnifiedCommentViewContainerFactory
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment
import com.heytap.unified.comment.base.common.ui.UnifiedCommentViewContainer
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentActivityController
import com.heytap.unified.comment.base.common.ui.webview.IUnifiedWebCommentActivityView
import com.heytap.unified.comment.base.common.utils.NumUtils
import com.heytap.unified.comment.base.common.utils.runMainThread
import com.heytap.unified.comment.inner.web_impl.R
import com.heytap.unified.unified_topic.TopicStatData
import com.heytap.unified.unified_topic.UnifiedTopicViewContainerFactory
import com.heytap.unified.unified_topic.bean.TopicDetailResponse
import com.heytap.unified.unified_topic.http.TopicViewModel
import com.heytap.unified.unified_topic.view.UnifiedTopicExpandLayout
import com.heytap.unifiedstatistic.UnifiedLiveDataBus

import app.comment.ui.DefaultDetailComponents
import app.comment.ui.DetailComponents
import app.config9.LogDispatcher
import app.event.track.CommentTopicLocStats as CommentTopicLocEvent
import app.event.track.ContentListExposureEvent
import app.event.track.DurationContentEvent
import app.event.track.ModuleExposureEvent
import app.event.track.TopicDetailEvent
import app.event.track.TopicFollowLocEvent20211013 as TopicFollowCommentLocEvent
import app.event.track.TopicFollowLocEvent20211026 as TopicFollowActionLocEvent
import app.event.track.TopicFollowEvent
import app.event.track.TopicFollowTrack
import app.event.track.TopicListReport
import app.event.track.TopicListStayTrack
import app.event.track.TopicListTabEvent
import app.event.track.TopicListTrack
import app.event.track.TopicSourceEvent
import app.event.track.TopicSourceStats
import app.event.track.TopicStayTrack
import app.event4.EventBus
import app.event4.EventData

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Open base controller whose hooks are empty or return null here, so subclasses can override them.
 */
open class DefaultUnifiedWebCommentActivityController :
    IUnifiedWebCommentActivityController {

    /**
     * Set through setWebCommentActivityView; while it is null, createContentView returns null and
     * getTopicViewContainerFactory returns null.
     */
    var webCommentView: IUnifiedWebCommentActivityView? = null
    /**
     * Set by setActivity and cleared in the destroy observer, so most calls quietly do nothing
     * after the activity is destroyed.
     */
    private var activity: FragmentActivity? = null
    private var commentFragment: UnifiedCommentFragment? = null
    /**
     * Set after the first base-parameter emission so that later emissions don't repeat the
     * topic-detail request.
     */
    var topicDetailInited = false

    // 话题
    var topicActionClick: IUnifiedTopicActionClick? = null
    /**
     * Every header view below is nullable and assigned through the setters further down; each use
     * goes through a safe call, so a view that was never set is skipped.
     */
    var topicPicImage: ImageView? = null
    var topicTitleView: TextView? = null
    var constraintContainer: ConstraintLayout? = null
    var describeLayout: UnifiedTopicExpandLayout? = null
    var docEntryLayout: LinearLayout? = null

    var topicBlurImage: ImageView? = null
    var docTitleView: TextView? = null

    var joinCountView: TextView? = null
    var hotPartCountView: TextView? = null

    var topicRankView: TextView? = null

    var joinCountUnitView: TextView? = null
    var hotPartCountUnitView: TextView? = null
    var docArrowView: ImageView? = null

    private val logTag = "DefaultUnifiedWebCommentActivityController"

    /**
     * These three are overwritten as a group by the "event_topic_set_share_data" bus event, and
     * each falls back to an empty string when its key is missing.
     */
    var shareUrl: String = ""
    var topicName: String = ""
    var shareImageUrl: String = ""

    /**
     * Tracking fields shared across this controller; all EventBus posts read their ids from here.
     */
    val statData = TopicStatData()
    /**
     * onResume switches focus on and onPause switches it off, and the accumulated duration goes
     * into the "dur" field of the stay events.
     */
    private val durationRecord = UnifiedImplementsFactory.createDurationRecord()

    /**
     * Scopes every EventBus post and every UnifiedLiveDataBus subscription, so it must be assigned
     * before observeBusEvents or any tracking call; it is empty by default.
     */
    override var mPrivateBusKey: String = ""

    /**
     * Holds the latest base parameters from the comment fragment, and getTopicDetail copies them
     * into each request.
     */
    override var globalBaseParam: MutableLiveData<BaseParam?> = MutableLiveData()

    /**
     * Created lazily on the Main dispatcher, so the topic-detail callback runs on the main thread.
     * Once cancelled in onDestroy, later launches on it don't run.
     */
    private val coroutineScope by lazy { CoroutineScope(Dispatchers.Main) }

    /**
     * Logs only the message of any failure in the topic-detail coroutine; the success callback is
     * then never invoked, and the header keeps its current content.
     */
    private inner class TopicDetailExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, ex: Throwable) {
            LogDispatcher.instance.error(logTag, "getTopicDetail exception: msg=${ex.message}")
        }
    }

    /**
     * Builds the request from a copy of the global base parameters plus fixed topic parameters:
     * hot sort, offset 0, limit 5, JSON format. It then launches on the main scope and passes a
     * non-null response to success.
     */
    private fun getTopicDetail(success: (TopicDetailResponse) -> Unit) {
        val param = BaseParam()
        globalBaseParam.value?.let {
            param.init(it)
        }
        val requestParam = param.toUnifiedRequestParam()
        // topicId comes from the intent extras that readTopicIntentExtras reads. If those extras
        // were not read, an empty id is sent.
        requestParam.addParam("topicId", statData.topicId)
        requestParam.addParam("sortType", "hot")
        requestParam.addParam("offset", "0")
        requestParam.addParam("limit", "5")
        requestParam.addParam("f", "json")
        coroutineScope.launch(TopicDetailExceptionHandler()) {
            // If the view model is null, because there was no activity when it was first accessed,
            // the coroutine ends without calling success.
            val topicDetail = topicViewModel?.getTopicDetail(requestParam) ?: return@launch
            success(topicDetail)
        }
    }

    /**
     * Reports the click and then opens the document using the main-doc url, id and source that
     * initTopicDetailView stored in statData.
     */
    private fun onDocEntryClick(view: View) {
        reportDocEntryClick()
        jumpToDocDetailActivity(topicOpenSource = "detail", docUrl = statData.docUrl,
            contentId = statData.contentId, contentSource = statData.contentSource)
    }

    /**
     * Lazy and evaluated once: when activity is null on first access, null is cached and topic
     * requests stop for good.
     */
    private val topicViewModel: TopicViewModel? by lazy {
        activity?.let {
            ViewModelProvider.AndroidViewModelFactory(
                it.application).create(TopicViewModel::class.java)
        }
    }

    /**
     * Passed to the multi-picture detail screen; a subclass can return null to keep picture taps
     * from opening it.
     */
    open val unifiedIUnifiedMultiPicDetailFactory: DetailComponents? by lazy { DefaultDetailComponents() }

    /**
     * Posts a CommentTopicLocEvent keyed by mPrivateBusKey with module "103" and the topic and
     * content ids from statData.
     */
    private fun reportDocEntryClick() {
        EventBus.instance.postKeyed(mPrivateBusKey, CommentTopicLocEvent::class.java, EventData.obtain().apply {
            put("module", "103")
            put("locId", statData.locId)
            put("topicId", statData.topicId)
            put("topicSource", statData.topicSource)
            put("contentSource", statData.contentSource)
        })
    }

    /**
     * Runs only on topic pages that carry the extra bundle, otherwise it leaves statData
     * untouched; each missing string becomes "".
     */
    private fun readTopicIntentExtras() {
        if (!isTopicPage()) return
        val bundle = activity?.run { intent.getBundleExtra("key_topic_extra_bundle") } ?: return
        statData.apply {
            // Turns the zero-based index into a one-based display string: stored index 0 gives
            // "1". A missing key reads as 0, so it also gives "1".
            topicIndex = (bundle.getInt("key_topic_index") + 1).toString()
            topicList = bundle.getString("key_topic_stat_topic_list") ?: ""
            locId = bundle.getString("key_topic_stat_loc_id") ?: ""
            topicId = bundle.getString("key_topic_stat_topic_id") ?: ""
            topicSource = bundle.getString("key_topic_stat_topic_source") ?: ""
            followId = bundle.getString("key_topic_stat_follow_id") ?: ""
            contentId = bundle.getString("key_topic_doc_stat_content_id") ?: ""
            contentSource = bundle.getString("key_topic_doc_stat_content_source") ?: ""
            contentUrl = bundle.getString("key_topic_doc_stat_content_url") ?: ""
        }
    }

    /**
     * Only topic-detail pages fetch; the response fills statData and the header.
     */
    private fun initTopicDetailView() {
        if (isTopicDetailPage()) {
            getTopicDetail {
                // Takes the first document marked isMain "1". When there is none, the doc fields
                // in statData keep their values and the entry row keeps its visibility.
                it.data?.topicDocs?.firstOrNull { doc ->
                    doc.isMain == "1"
                }?.run {
                    // These statData writes happen right away in the callback, before the posted
                    // UI block below runs, so the arrow visibility check further down already sees
                    // the new docUrl.
                    statData.docUrl = docUrl
                    statData.contentId = docId
                    statData.contentSource = source.orEmpty()
                    runMainThread {
                        // The entry row appears only when both the title and the url are
                        // non-empty, and this code never hides it again.
                        if (docTitle.isNotEmpty() && docUrl.isNotEmpty()) {
                            docTitleView?.text = docTitle
                            docEntryLayout?.visibility = View.VISIBLE
                        }
                    }
                }
                val topic = it.data?.topic
                runMainThread {
                    // The cover loads only when the topic has a non-empty picture url and the icon
                    // view is set; the background view gets a blurred copy of the same url.
                    if (topic != null && topic.topicPicUrl?.isNotEmpty() == true && topicPicImage != null) {
                        UnifiedImplementsFactory.imageLoader.loadImage(topic.topicPicUrl, topicPicImage!!,
                            R.drawable.unified_topic_detail_place_holder)
                        topicBlurImage?.let { blurImage ->
                            UnifiedImplementsFactory.imageLoader.loadImageBlur(topic.topicPicUrl, blurImage, null, 75)
                        }
                    }
                    activity?.run {
                        // Shows the hot-list string formatted with the one-based topicIndex from
                        // the intent extras.
                        topicRankView?.text = getString(R.string.unified_topic_hot_list, statData.topicIndex)
                        topicTitleView?.text = topic?.topicTitle ?: ""
                        (webCommentView as DefaultUnifiedWebCommentActivityView).title = topic?.topicTitle ?: ""
                        // The jump arrow shows only when a main document url is known, from this
                        // response or an earlier one.
                        docArrowView?.visibility = if (statData.docUrl.isNotEmpty()) View.VISIBLE else View.GONE
                        // An empty or missing introduction is replaced by the placeholder string.
                        describeLayout?.setDescribeText(
                            if (topic?.introduction.isNullOrEmpty()) {
                                getString(R.string.unified_topic_describe_is_empty)
                            } else {
                                topic?.introduction!!
                            }
                        )
                        // Both counters show 0 when the response has no topic. NumUtils splits
                        // each number into the number view and the unit view.
                        NumUtils.setNumAndUnit(joinCountView, joinCountUnitView, topic?.joinCount ?: 0, this)
                        NumUtils.setNumAndUnit(hotPartCountView, hotPartCountUnitView, topic?.hotPartInCount ?: 0, this)
                    }
                }
            }
        }
    }

    /**
     * Called from the destroy observer. Reading coroutineScope here creates the lazy scope if it
     * did not yet exist, and cancelling it stops any pending topic-detail request.
     */
    fun cancelCoroutineJobs() {
        if (coroutineScope.coroutineContext[Job] != null) {
            LogDispatcher.instance.debug(logTag, "Cancel jobs with coroutineScope onActivityDestroyed.")
            coroutineScope.cancel()
        } else {
            LogDispatcher.instance.debug(
                logTag,
                "CoroutineScope no need to be cancelled because it does not have a job onActivityDestroyed."
            )
        }
    }

    /**
     * Registers handlers on the keyed bus for this activity. It does nothing when no activity is
     * set, and because each observer is bound to the activity lifecycle, the handlers stop on
     * destroy.
     */
    fun observeBusEvents() {
        getActivity()?.run {
            UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_topic_show_pic_detail").observe(this@run) {
                val data = it as EventData
                // Picks the url at the given index from the image list. When the bundle, the list
                // or the index is missing, currentUrl stays null and only an error is logged.
                val index = data.bundle?.getInt("key_pic_detail_current_index")
                val currentUrl = data.bundle?.getStringArrayList("key_pic_detail_image_list")?.let { pics ->
                    index?.run { pics[index] }
                }
                if (currentUrl != null) {
                    // The whole event bundle goes to the detail screen; a null factory skips the
                    // launch silently.
                    unifiedIUnifiedMultiPicDetailFactory?.let { factory ->
                        UnifiedMultiPicDetailActivity.startActivity(this@run, data.bundle, mPrivateBusKey, factory)
                    }
                } else {
                    LogDispatcher.instance.logError(logTag, "image url is null")
                }
            }
            UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_topic_reply_comment").observe(this@run) {
                val data = it as EventData
                // Missing share fields become empty strings; the share action then runs with the
                // fixed summary text, but only when a topicActionClick has been registered.
                val shareUrl: String = data.get("key_topic_share_url") as String? ?: ""
                val topicName: String = data.get("key_topic_name") as String? ?: ""
                val topicImgUrl: String = data.get("key_topic_image_url") as String? ?: ""
                topicActionClick?.apply {
                    topicShareActionClick(this@run, null, shareUrl, topicName,
                        this@run.getString(R.string.unified_topic_share_summary_content), topicImgUrl)
                }
            }
            UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_topic_set_share_data").observe(this@run) {
                val data = it as EventData
                shareUrl = data.get("key_topic_share_url") as String? ?: ""
                topicName = data.get("key_topic_name") as String? ?: ""
                shareImageUrl = data.get("key_topic_image_url") as String? ?: ""
            }
            UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_topic_common_data").observe(this@run) {
                val data = it as EventData
                // Stores the current detail tab so the onPause stay event reports it.
                statData.detailTab = data.get("key_topic_common_detail_tab") as String? ?: ""
            }
            UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_comment_common_data").observe(this@run) {
                val data = it as EventData
                // -1 marks an unknown comment count when the event omits the key.
                statData.commentCount = data.get("key_comment_common_comment_count") as Int? ?: -1
                statData.commentMoreUrl = data.get("key_comment_more_url") as String? ?: ""
            }
            UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_comment_change").observe(this@run) {
                val data = it as EventData
                val addCommentTotalCount = data.get("key_comment_count_changed") as Int? ?: 0
                // A change event first lifts an unknown count to 0. For example, count -1 followed
                // by a change of +2 becomes 0 and then 2.
                if (statData.commentCount < 0) {
                    statData.commentCount = 0
                }
                statData.commentCount += addCommentTotalCount
            }
            // Forwards a document-open request from the page to jumpToDocDetailActivity, using ""
            // for any missing field.
            UnifiedLiveDataBus.get().with(mPrivateBusKey, "event_topic_start_doc_detail_activity").observe(this@run) {
                val data = it as EventData
                val docUrl = data.get("key_topic_doc_url") as String? ?: ""
                val openSource = data.get("key_topic_open_source") as String? ?: ""
                val docDataId = data.get("key_topic_doc_stat_content_id") as String? ?: ""
                val docDataSource = data.get("key_topic_doc_stat_content_source") as String? ?: ""
                jumpToDocDetailActivity(topicOpenSource = openSource,
                    docUrl = docUrl,
                    contentId = docDataId,
                    contentSource = docDataSource)
            }
        }
    }

    /**
     * Empty hook that createContentView calls before the content view is built.
     */
    override fun parseIntent() {}

    /**
     * No extra JavaScript API objects are provided here.
     */
    override fun getJsApiObjectList(): List<Any>? {
        return null
    }

    override fun hideStatusBar() = false

    /**
     * Commits the fragment into the container and observes its base parameters for the activity
     * lifecycle. Each emission replaces globalBaseParam, and only the first one triggers
     * initTopicDetailView.
     */
    override fun addFragment(containerId: Int, fragment: Fragment) {
        activity?.run {
            supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
            (fragment as UnifiedCommentFragment).apply {
                commentFragment = this
                baseParamLiveData?.observe(this@run) {
                    globalBaseParam.value = it
                    if (!topicDetailInited) {
                        initTopicDetailView()
                        topicDetailInited = true
                    }
                }
            }
        }
    }

    /**
     * Registered action used by the reply-comment bus handler; with none registered, share
     * requests are ignored.
     */
    fun registerTopicActionClick(action: IUnifiedTopicActionClick) {
        topicActionClick = action
    }

    // The topic detail header's views, as DefaultUnifiedWebCommentActivityView hands them over.
    fun setIconView(view: ImageView?) { topicPicImage = view }
    fun setTitleView(view: TextView?) { topicTitleView = view }
    fun setTopContainer(view: ConstraintLayout?) { constraintContainer = view }
    fun setDescribeContainer(view: UnifiedTopicExpandLayout?) { describeLayout = view }
    fun setDocDesContainer(view: LinearLayout?) { docEntryLayout = view }
    fun setTopContainerBackground(view: ImageView?) { topicBlurImage = view }
    @JvmName("bindDocTitleView") fun setDocTitleView(view: TextView?) { docTitleView = view }
    fun setJoinNumView(view: TextView?) { joinCountView = view }
    fun setCommentNumView(view: TextView?) { hotPartCountView = view }
    fun setTopicListButton(view: TextView?) { topicRankView = view }
    fun setJoinNumUnitView(view: TextView?) { joinCountUnitView = view }
    fun setCommentNumUnitView(view: TextView?) { hotPartCountUnitView = view }
    fun setJumpArrowView(view: ImageView?) { docArrowView = view }

    /**
     * Keeps the activity and adds a destroy observer that cancels coroutines and drops the
     * reference, so this must be called before anything that needs the activity.
     */
    override fun setActivity(activity: FragmentActivity) {
        this.activity = activity
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                cancelCoroutineJobs()
                this@DefaultUnifiedWebCommentActivityController.activity = null
            }
        })
    }

    /**
     * Empty here, so document taps and doc-detail bus events do nothing unless a subclass
     * overrides it.
     */
    override fun jumpToDocDetailActivity(
        topicOpenSource: String,
        docUrl: String,
        contentId: String,
        contentSource: String
    ) {}

    /**
     * Wraps the view's bottom-bar container in a topic factory; it returns null when either the
     * view or the container is missing.
     */
    override fun getTopicViewContainerFactory(): IUnifiedCommentViewContainerFactory? {
        val viewContainer = webCommentView?.getCommentBottomBarContainer() ?: return null
        return UnifiedTopicViewContainerFactory(viewContainer)
    }

    override fun createBottomBarViewContainer(): UnifiedCommentViewContainer? {
        return null
    }

    override fun createWebCommentFragment(): UnifiedCommentFragment? {
        return null
    }

    /**
     * Calls parseIntent first so subclasses can read the intent before the view builds its
     * content; the result is null without a view or an activity.
     */
    override fun createContentView(): View? {
        parseIntent()
        return webCommentView?.let {
            activity?.run {
                it.createContentView(this)
            }
        }
    }

    /**
     * Click listeners attach only to views already set at this point, so the header setters must
     * run before this call or during webCommentView.init(). The intent extras are read last.
     */
    override fun initView() {
        webCommentView?.init()
        topicRankView?.setOnClickListener { onTopicRankBtnClick(it) }
        docEntryLayout?.setOnClickListener { onDocEntryClick(it) }
        readTopicIntentExtras()
    }

    /**
     * The activity argument is ignored; the one from setActivity is used.
     */
    override fun onCreate(activity: FragmentActivity) {
        initView()
    }

    override fun onNewIntent(intent: Intent?) {}

    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {}

    override fun setWebCommentActivityView(view: IUnifiedWebCommentActivityView) {
        webCommentView = view
    }

    override fun getActivity(): FragmentActivity? {
        return activity
    }

    /**
     * The page predicates below decide which tracking branches run; in this class only the comment
     * page is active.
     */
    override fun isCommentPage(): Boolean = true

    override fun isReplyPage(): Boolean = false

    override fun isTopicPage(): Boolean = false

    override fun isTopicFollowPage(): Boolean = false

    override fun isTopicDetailPage(): Boolean = false

    override fun isTopicDocDetailPage(): Boolean = false

    override fun isTopicListPage(): Boolean = false

    override fun handleLaunchReplyPage(it: EventData) {}

    /**
     * Follow pages post a location event with module "104", and document-detail pages post a
     * TopicDetailEvent with module "105" and the content fields.
     */
    override fun onCommentBtnClick(view: View) {
        if (isTopicFollowPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, TopicFollowCommentLocEvent::class.java, EventData.obtain().apply {
                put("module", "104")
                put("locId", statData.locId)
                put("topicId", statData.topicId)
                put("topicSource", statData.topicSource)
                put("followId", statData.followId)
            })
        }
        if (isTopicDocDetailPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, TopicDetailEvent::class.java, EventData.obtain().apply {
                put("module", "105")
                put("topicId", statData.topicId)
                put("topicSource", statData.topicSource)
                put("contentId", statData.contentId)
                put("contentSource", statData.contentSource)
                put("contentTitle", statData.contentTitle)
                put("contentUrl", statData.contentUrl)
                put("contentType", statData.contentType)
                put("contentMedia", statData.contentMedia)
            })
        }
    }

    /**
     * Focus is switched off before the duration is read, so each stay event includes the time up
     * to this pause. Each page kind posts its own event type and module.
     */
    override fun onPause() {
        durationRecord.onFocus(false)
        if (isTopicListPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, TopicListStayTrack::class.java, EventData.obtain().apply {
                put("module", "102")
                put("dur", durationRecord.duration)
                put("topicList", statData.topicList)
            })
        }
        if (isTopicFollowPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, TopicStayTrack::class.java, EventData.obtain().apply {
                put("module", "104")
                put("dur", durationRecord.duration)
                put("topicList", statData.topicList)
                put("followId", statData.followId)
            })
        }
        if (isTopicDetailPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, TopicListTabEvent::class.java, EventData.obtain().apply {
                put("module", "103")
                put("tab", statData.detailTab)
                put("dur", durationRecord.duration)
                put("topicList", statData.topicList)
            })
        }
        if (isTopicDocDetailPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, DurationContentEvent::class.java, EventData.obtain().apply {
                put("module", "105")
                put("dur", durationRecord.duration)
                put("topicList", statData.topicList)
                put("contentId", statData.contentId)
                put("contentSource", statData.contentSource)
                put("contentTitle", statData.contentTitle)
                put("contentUrl", statData.contentUrl)
                put("contentType", statData.contentType)
                put("contentMedia", statData.contentMedia)
            })
        }
    }

    /**
     * Restarts duration counting; document-detail pages also post a module exposure event.
     */
    override fun onResume() {
        durationRecord.onFocus(true)
        if (isTopicDocDetailPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, ModuleExposureEvent::class.java, EventData.obtain().apply {
                put("module", "105")
            })
        }
    }

    /**
     * Posts a TopicFollowTrack on every page kind, since no page check is made here.
     */
    override fun onShareBtnClick(view: View) {
        EventBus.instance.postKeyed(mPrivateBusKey, TopicFollowTrack::class.java, EventData.obtain().apply {
            put("module", "104")
            put("locId", statData.locId)
            put("topicId", statData.topicId)
            put("topicSource", statData.topicSource)
            put("followId", statData.followId)
        })
    }

    /**
     * Follow pages and document-detail pages each post their own event type with the ids from
     * statData; other pages post nothing.
     */
    override fun onTopBarActionBtnClick(view: View) {
        if (isTopicFollowPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, TopicFollowActionLocEvent::class.java, EventData.obtain().apply {
                put("module", "104")
                put("locId", statData.locId)
                put("topicId", statData.topicId)
                put("topicSource", statData.topicSource)
                put("followId", statData.followId)
            })
        }
        if (isTopicDocDetailPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, TopicSourceEvent::class.java, EventData.obtain().apply {
                put("module", "105")
                put("topicId", statData.topicId)
                put("topicSource", statData.topicSource)
                put("contentId", statData.contentId)
                put("contentSource", statData.contentSource)
                put("contentTitle", statData.contentTitle)
                put("contentUrl", statData.contentUrl)
                put("contentType", statData.contentType)
                put("contentMedia", statData.contentMedia)
            })
        }
    }

    /**
     * Each page kind that is active posts its own event type with module and topic list, and
     * document-detail pages add the content fields.
     */
    override fun onTopBarBackBtnClick(view: View) {
        if (isTopicListPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, TopicListTrack::class.java, EventData.obtain().apply {
                put("module", "102")
                put("topicList", statData.topicList)
            })
        }

        if (isTopicDetailPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, TopicListReport::class.java, EventData.obtain().apply {
                put("module", "103")
                put("topicList", statData.topicList)
            })
        }
        if (isTopicFollowPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, TopicFollowEvent::class.java, EventData.obtain().apply {
                put("module", "104")
                put("topicList", statData.topicList)
                put("followId", statData.followId)
            })
        }
        if (isTopicDocDetailPage()) {
            EventBus.instance.postKeyed(mPrivateBusKey, ContentListExposureEvent::class.java, EventData.obtain().apply {
                put("module", "105")
                put("topicList", statData.topicList)
                put("contentId", statData.contentId)
                put("contentSource", statData.contentSource)
                put("contentTitle", statData.contentTitle)
                put("contentUrl", statData.contentUrl)
                put("contentType", statData.contentType)
                put("contentMedia", statData.contentMedia)
            })
        }
    }

    /**
     * Posts a TopicSourceStats event with module "103"; initView attaches this as the rank view's
     * click handler.
     */
    override fun onTopicRankBtnClick(view: View) {
        EventBus.instance.postKeyed(mPrivateBusKey, TopicSourceStats::class.java, EventData.obtain().apply {
            put("module", "103")
            put("locId", statData.locId)
            put("topicId", statData.topicId)
            put("topicSource", statData.topicSource)
        })
    }

}
