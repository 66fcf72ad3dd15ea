/*
 * Shows a paged message list in a RecyclerView inside a refresh layout, while subclasses supply
 * the request through loadData, its results through resultLiveData, and getPageId. onCreateView
 * reads the type argument, then builds the adapter, the two view models, the exposure tracker and
 * the LiveData observers. A first request starts only when loadIfVisible finds that the host
 * activity's counts are loaded, the page is visible, and no request is running. Results are routed
 * by pageIndex: page 1 replaces the adapter data, later pages are appended, and a short or failed
 * page puts the footer into its end state. Clicking a message marks it read, lowers the host's
 * unread count and fetches article info, whose result opens a detail screen.
 */
package com.heytap.yoli.mine.information.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.dp
import com.heytap.common.utils.px2dp
import com.heytap.common.utils.px
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.extendskt.isAgeLevelChild
import com.heytap.mid_kit.common.message.MyMessageViewMode
import com.heytap.mid_kit.common.message.sdk.bean.ActionType
import com.heytap.mid_kit.common.message.sdk.bean.Message
import com.heytap.mid_kit.common.message.sdk.bean.MessageFeedResult
import com.heytap.mid_kit.common.message.sdk.bean.Result
import com.heytap.mid_kit.common.message.sdk.bean.ServerCommonResult
import com.heytap.mid_kit.common.network.pb.PbArticle
import com.heytap.mid_kit.common.view.RecycleViewFooter
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.stat.reportStat
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SourceNameHelper
import com.heytap.yoli.component.utils.bindLinearScrollVisibility
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper
import com.heytap.yoli.mine.information.MsgHorizontalDecoration
import com.heytap.yoli.mine.information.adapter.MyMessageAdapter
import com.heytap.yoli.mine.information.viewmodel.NoticesVideoInfoViewModel
import com.heytap.yoli.mine.information.viewmodel.bean.MessageBean
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineMsglibFragmentMessageCommonBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import app.log4.YoliLog
import app.video.drawer.toFeedsContentEntity
import app.service.ServiceRouter
import app.pref.PrefsHelper
import app.common3.BuildFlags
import app.list.expose.ListExposeHelper
import exposure.MyMessageExposureConfigurator
import feeds.stat.FeedsStatisticsHelper

/**
 * The host must be a SplitEntryInformationActivity, because several paths cast activity to that
 * type without a check and would throw inside any other activity.
 */
abstract class MessageCommonFragment : BasePageFragment(), OnLoadMoreListener,
    ListExposeHelper.ExposeCallback {

    companion object {
        /**
         * A page whose currentCount is below this value is treated as the last one, so a response
         * with exactly 20 items leaves load-more enabled.
         */
        const val PAGE_SIZE = 20
        /**
         * These three values feed initRefreshLayout: the rebound time in milliseconds and the drag
         * limits for the header and footer.
         */
        const val REBOUND_DURATION = 1000
        const val HEADER_MAX_DRAG_RATE = 1.5f
        const val FOOTER_MAX_DRAG_RATE = 3f
        const val TAG = "MessageCommonFragment"
        /**
         * The argument key read by readArguments; a missing argument or fragment arguments fall
         * back to TYPE_NOTIFICATION.
         */
        const val KEY_TYPE = "key_type"
        const val TYPE_NOTIFICATION = "type_notification"
        const val TYPE_MYMESSAGE = "type_mymessage"
    }

    /**
     * my message ViewModel
     */
    lateinit var mViewMode: MyMessageViewMode

    /**
     * notices video info view model
     */
    lateinit var mVideoInfoViewMode: NoticesVideoInfoViewModel

    /**
     * my message adapter
     */
    var adapter: MyMessageAdapter? = null
    /**
     * Tracks which adapter positions become visible and delivers them to exposeCallBack.
     */
    private var exposureTracker: ListExposeHelper? = null
    private var listAdapterHelper: MyMessageExposureConfigurator? = null

    /**
     * 是否对用户可见
     */
    private var isVisibleToUser = false

    /**
     * 数据是否正在请求
     */
    private var isRequesting = false

    /**
     * 数据是否已经完成加载
     */
    var isDataLoaded = false

    /**
     * position of the last clicked message
     */
    private var clickPosition = 0

    /**
     * last resume time
     */
    private var lastResumeTime: Long = 0

    private var maxItemWidth = 0

    /**
     * The view is inflated once per fragment instance with no parent, so if onCreateView runs
     * again it returns the same root view. NONE skips locking, which assumes all access happens on
     * one thread.
     */
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        YoliMineMsglibFragmentMessageCommonBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The type is read first, then initData runs, then initView, which creates the adapter
        // before the view models and observers that call into it.
        readArguments()
        initData()
        initView()
        return viewBinding.root
    }

    private fun readArguments() {
        type = arguments?.getString(KEY_TYPE) ?: TYPE_NOTIFICATION
    }

    open fun initData() {
        maxItemWidth = 100f.px
    }

    /**
     * Positions already counted as exposed. A position is recorded once, and later exposure
     * callbacks for it return early. The keys follow adapter position, not message identity.
     */
    private val exposedPositions = hashMapOf<Int, Boolean>()

    /**
     * Starts at 1 and only onLoadMore increments it. The result observer treats 1 as the first
     * page and any larger value as an appended page.
     */
    var pageIndex: Int = 1

    /**
     * The cursor from the latest successful response, which onLoadMore passes to loadData; the
     * first page uses an empty cursor.
     */
    private var lastId: String = ""
    /**
     * The offset from the first page's response, handed to the adapter with that page's data.
     * Appended pages do not update it.
     */
    private var lastOffset = ""

    /**
     * Null here. When a subclass returns a message, the first page still shows it even if the list
     * is empty or the request fails.
     */
    open val pushMessage: VideoPushMessage?
        get() = null

    var type: String = TYPE_NOTIFICATION

    /**
     * 曝光打点 or 点击进入详情页打点
     * @param position
     */
    private fun statMessage(position: Int, isExposure: Boolean) {
        adapter?.run {
            getItem(position)?.let { messageBean ->
                try {
                    // Because run and let are inline, this return leaves statMessage entirely when
                    // the fragment has no context.
                    if (this@MessageCommonFragment.context == null) {
                        return
                    }
                    // Exposure only records the position once. A click (isExposure false) reports
                    // through reportMessageStat every time.
                    if (isExposure) {
                        if (exposedPositions.containsKey(position)) {
                            return
                        }
                        exposedPositions[position] = true
                    } else {
                        reportMessageStat(messageBean, position)
                    }
                } catch (e: Exception) {
                    // Any exception from the check or the report is logged and swallowed, so one
                    // malformed item does not abort the click handler.
                    YoliLog.error(TAG, "statMessage is null Exception -> $e")
                }
            }
        }
    }

    /**
     * Request first page data
     */
    private fun requestFirstPage() {
        // The flag is set before the call so that loadIfVisible ignores repeated triggers. Only
        // the retry button clears it again.
        isRequesting = true
        // An empty cursor requests the first page, while onLoadMore passes lastId instead.
        loadData("")
    }

    /**
     * loadData
     * @param cursor
     */
    abstract fun loadData(cursor: String)

    private fun initAdapter() {
        adapter = MyMessageAdapter(object : MyMessageAdapter.MessageAdapterCallback {
            override fun onUserClick(messageBean: MessageBean, position: Int) {
                // Throttles double taps. The returns inside the inline run and apply blocks below
                // exit onUserClick itself, not just the block.
                if (ClickThrottle.isClickTooFast()) {
                    return
                }
                run {
                    messageBean.message?.apply {
                        if (aggregate == 1) {
                            // aggregated messages are not opened here
                            return
                        }
                    }
                    if (messageBean.message?.actionType == ActionType.COMMENT.actionType) {
                        // comment messages do not open the publisher page
                        return
                    }
                }
                // Only the first user's status is checked. Any value other than 1 shows the
                // unavailable toast and stops.
                val status = messageBean.getUserData(0).status
                if (status != 1) {
                    //作者主页跳转失败弹toast
                    ToastEx.makeText(
                        activity,
                        R.string.yoli_mine_msglib_publisher_un_available
                    ).show()
                    return
                }

                messageBean.message?.apply {
                    // The click stat is sent before the single-message check, so it is reported
                    // even when no jump follows.
                    statMessage(position, false)
                    // Only a single non-aggregated message opens the publisher page. For example,
                    // aggregate 0 with aggregateSize 3 reports the click and does nothing more.
                    if (aggregate == 0 && aggregateSize == 1) {
                        // 未点击做红点清理
                        if (read == 0) {
                            // read is set before notifyItemChanged so the rebound row no longer
                            // shows as unread. The read==0 guard keeps the unread count from being
                            // lowered twice for the same message.
                            read = 1
                            YoliLog.info(TAG, "userHeadClick,call reduceUnreadCount")
                            (activity as SplitEntryInformationActivity)
                                .reduceUnreadCount(aggregateSize, getIsSplitEntry())
                            adapter?.notifyItemChanged(position)
                        }
                        // A missing user source falls back to the literal shown here. 4003 is the
                        // same value that handleArticleResult uses as the source page id.
                        ServiceRouter.getService(IUserProfileServiceProvider::class.java)
                            .jumpToPublisherHomeActivity(
                                users.get(0).userId,
                                users.get(0).source ?: "baozan",
                                "4003"
                            )
                    }
                }
            }

            override fun onMessageClick(messageBean: MessageBean, position: Int) {
                if (ClickThrottle.isClickTooFast()) {
                    return
                }

                // Stored because handleArticleResult runs later, from infoLiveData, and puts this
                // position into SourcePageInfo.
                clickPosition = position
                messageBean.message?.let { message ->
                    if (null == message.resourceInfo || message.resourceInfo.status != 1) {
                        //资源失效弹toast
                        ToastEx.makeText(
                            activity,
                            R.string.yoli_mine_msglib_video_not_found
                        ).show()
                        return
                    }

                    // Network is checked after resource validity, so an expired resource shows its
                    // own toast even when offline.
                    if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                        ToastEx.makeText(
                            activity,
                            R.string.yoli_mine_msglib_network_failed
                        ).show()
                        return
                    }

                    statMessage(position, false)

                    // The unread count drops by aggregateSize, and only on the first click. For
                    // example, an aggregate of 5 unread messages lowers the count by 5.
                    if (message.read == 0) {
                        message.read = 1
                        YoliLog.info(TAG, "contentClick,call reduceUnreadCount")
                        (activity as SplitEntryInformationActivity).reduceUnreadCount(
                            message.aggregateSize,
                            getIsSplitEntry()
                        )
                        adapter?.notifyItemChanged(position)
                    }

                    // The loading overlay stays until handleArticleResult calls loadSuccess on the
                    // returned info.
                    viewBinding.pageStatus.loadingMsg()
                    // The result comes back through infoLiveData, which initView observes.
                    mVideoInfoViewMode.loadVideoInfo(
                        message.resourceInfo.resourceId,
                        message.resourceInfo.subSource
                    )
                }
            }

            override fun onAssistantClick() {
                if (null != activity) {
                    // Both stored assistant counters are zeroed before the screen opens. Row 0 is
                    // then refreshed only if the adapter has items, so no notify is sent to an
                    // empty list.
                    PrefsHelper.saveAssistantMsgCount(0)
                    PrefsHelper.saveAssistantMsgCountInterface(0)
                    activity?.run {
                        startActivity(Intent(activity, AssistantActivity::class.java))
                    }

                    if ((adapter?.itemCount ?: 0) > 0) {
                        adapter?.notifyItemChanged(0)
                    }
                    // create "my message" statistics, then report  it
                    val statistics = FeedsStatisticsHelper.fillCommonStatistics(
                        pageName = "my_message",
                        position = 0,
                        docID = SourceNameHelper.getSourceLabel(activity)
                    )
                    statistics.reportStat()
                }
            }

        }, this,responsiveUIModel = getResponsiveUIModel())
    }

    private fun initView() {
        viewBinding.pageStatus.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener{
            override fun onClick(view: View, isEmpty: Boolean) {
                // Clearing the flag is what lets loadIfVisible start a new first-page request
                // after a failure or a no-network state.
                isRequesting = false
                loadIfVisible()
            }

        })
        initRefreshLayout()
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The guard matters because viewBinding is created once per fragment; without it, a
        // recreated view would stack another decoration on the same RecyclerView.
        if (viewBinding.recyclerView.itemDecorationCount == 0) viewBinding.recyclerView.addItemDecoration(
            MsgHorizontalDecoration(
                64.dp,
                16.dp
            )
        )
        initAdapter()
        // Scoped to this fragment, so it survives view recreation. Its observer is bound to the
        // view lifecycle and is removed with the view.
        mVideoInfoViewMode = ViewModelProviders.of(this).get(NoticesVideoInfoViewModel::class.java)
        mVideoInfoViewMode.infoLiveData.observe(viewLifecycleOwner) { result ->
            handleArticleResult(result)
        }
        viewBinding.recyclerView.adapter = adapter
        viewBinding.dividerLine.bindLinearScrollVisibility(viewBinding.recyclerView)

        // Exposure is configured on the adapter only when one exists; it does here, because
        // initAdapter ran above.
        listAdapterHelper = MyMessageExposureConfigurator().apply {
            adapter?.let {
                configureExposure(it)
            }
        }
        // Must run after initAdapter, because the resultLiveData observer it registers calls into
        // the adapter.
        initViewModel()
        exposureTracker = ListExposeHelper(viewBinding.recyclerView, this)
        exposureTracker?.setExposeEnabled(true)
        // The loading state shows until a result or loadIfVisible changes it. Load-more stays off
        // until the first page returns a full page.
        viewBinding.pageStatus.loadingMsg()
        viewBinding.refreshlayout.setEnableLoadMore(false)
    }

    private val scrollDistance: Int
        get() {
            val firstView = viewBinding.recyclerView.getChildAt(0)
            return if (null != firstView) {
                val manager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
                val position = manager.findFirstVisibleItemPosition()
                val height = firstView.height
                (position + 1) * height - manager.getDecoratedBottom(firstView)
            } else {
                0
            }
        }

    /**
     * The loading overlay is cleared first. A null result or a missing second value then shows a
     * failure toast and stops.
     */
    private fun handleArticleResult(articleBaseResult: BaseResult<PbArticle.Article>?) {
        viewBinding.pageStatus.loadSuccess()

        if (articleBaseResult?.second == null){
            ToastUtils.showToast(activity,R.string.video_load_failed, false)
            return
        }

        val article = articleBaseResult.second
        val feedsContentEntity = article.toFeedsContentEntity()
        val pageInfo = SourcePageInfo(
            "4003", -1,
            "-1", clickPosition, 0
        )
        // Content type 2 opens through IAppService, types 5, 8 and 9 open the detail feed, and any
        // other type does nothing beyond clearing the loading view.
        when (article.contentType) {
            2 -> {
                // The page ids are overwritten only for type 2; the other types keep the values
                // built above.
                pageInfo.pageID = "6001"
                pageInfo.sPageID = "4003"
                activity?.let {
                    ServiceRouter.getService(IAppService::class.java)
                        .showFeedsContent(
                            it,
                            feedsContentEntity,
                            ComeFromType.COME_FROM_TYPE_NOTICES,
                            false,
                            false,
                            pageInfo
                        )
                }
            }
            5, 8, 9 -> {
                activity?.let {
                    FeedClickHelper.openDetailFeed(
                        it,
                        null,
                        feedsContentEntity,
                        null,
                        null,
                        0,
                        0L,
                        0,
                        OperatingMode.DEFAULT,
                        ListBusinessMode.MESSAGE,
                        false,
                        false,
                        ComeFromType.COME_FROM_TYPE_NOTICES,
                        pageInfo,
                        "0"
                    )
                }
            }
            else -> {

            }
        }
    }

    /**
     * init refresh layout delegate
     */
    private fun initRefreshLayout() {
        // Pull-to-refresh is off, so only the footer's load-more is used, and the result observer
        // enables it later.
        viewBinding.refreshlayout.setEnableRefresh(false)
        viewBinding.refreshlayout.setEnableOverScrollDrag(true)
        viewBinding.refreshlayout.setRefreshFooter(RecycleViewFooter(activity))
        viewBinding.refreshlayout.setReboundDuration(REBOUND_DURATION)
        viewBinding.refreshlayout.setHeaderMaxDragRate(HEADER_MAX_DRAG_RATE)
        viewBinding.refreshlayout.setFooterMaxDragRate(FOOTER_MAX_DRAG_RATE)
        // The dimension is read in pixels and converted with px2dp, since the refresh layout takes
        // the footer height in dp.
        viewBinding.refreshlayout
            .setFooterHeight(
                ResourceUtils.getDimensionFloat(
                    R.dimen.feed_common_view_footer_height
                ).px2dp
            )
        // Footer pulls call onLoadMore on this fragment.
        viewBinding.refreshlayout.setOnLoadMoreListener(this)
    }

    private fun initViewModel() {
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.setOverScrollEnable(false)
        // mViewMode is lateinit and assigned only here, so subclass code that reads it before
        // initView would throw.
        mViewMode = HeytapViewModelProviders.of(this).get(MyMessageViewMode::class.java)
        onObserverResultLiveData()
    }

    private fun Message.getMessageStatDocId(): String {
        // Any exception while reading resourceInfo.resourceId yields an empty doc id instead of
        // failing the report.
        return try {
            this.resourceInfo.resourceId
        } catch (e: Exception) {
            ""
        }
    }

    private fun reportMessageStat(messageBean: MessageBean, position: Int) {
        val message = messageBean.message ?: return
        val extras = LinkedHashMap<String, String>()
        val resourceInfo = message.resourceInfo
        extras["docID"] = message.getMessageStatDocId()
        extras["contentProvider"] = resourceInfo?.subSource ?: ""
        extras["title"] = messageBean.getResourceTitle()
        // The following flag is added only when the follow state is known, as "1" for true and "0"
        // otherwise.
        if (messageBean.getFollowState(message) != null) {
            extras["following"] =
                if (messageBean.getFollowState(message) == true) "1" else "0"
        }
        // Uses the first user's id and name, so messages must hold at least one user. Otherwise
        // indexing throws, and statMessage catches and logs the exception.
        val statisticsBuilder = FeedsStatisticsHelper.fillCommonStatistics(
            null,
            "my_message",
            null,
            null,
            null,
            position,
            adapter?.getMessageType(message),
            null,
            null,
            null,
            null,
            message.users[0].userId,
            message.users[0].name
        ).mergeExtras(extras)
        statisticsBuilder.reportStat()
    }

    private fun showNoMoreData() {
        // Ends the pending load-more with the no-more state, then disables load-more so the footer
        // cannot trigger onLoadMore again.
        viewBinding.refreshlayout.finishLoadMoreWithNoMoreData()
        viewBinding.refreshlayout.setNoMoreData(true)
        viewBinding.refreshlayout.setEnableLoadMore(false)
        // The adapter's end marker belongs to the last row, which is redrawn so that it appears.
        adapter?.isShowEnd(true)
        adapter?.run {
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * This override of the base class's loadData marks the page visible before attempting to load.
     */
    override fun loadData() {
        isVisibleToUser = true
        loadIfVisible()
    }

    /**
     * 请求当前可见的数据
     */
    fun loadIfVisible() {
        // Every gate must pass: the activity is attached, the host's counts are loaded, the data
        // is not yet loaded, the page is visible, and no request is in flight.
        if (null != activity) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(type, "${(activity as? SplitEntryInformationActivity)?.isCountsLoaded()}  $isVisibleToUser  $isRequesting")
            }
            // This unchecked cast throws if the host is another activity type.
            if (!(activity as SplitEntryInformationActivity).isCountsLoaded()) {
                return
            }
            if (isDataLoaded) {
                return
            }
            if (!isVisibleToUser) {
                return
            }
            if (isRequesting) {
                return
            }
            viewBinding.pageStatus.loadingMsg()
            // A request starts only when the lifecycle is at least CREATED. When offline, the
            // no-network view appears and the list is hidden.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    viewBinding.refreshlayout.visibility = View.VISIBLE
                    requestFirstPage()
                } else {
                    ToastEx.makeText(
                        activity, R.string.yoli_mine_msglib_network_failed
                    ).show()
                    viewBinding.pageStatus.noNetWork()
                    viewBinding.refreshlayout.visibility = View.GONE
                }
            }
        }
    }

    fun setPageVisibilityChanged(visibility: Int) {
        viewBinding.pageStatus.setPageVisibilityChanged(visibility)
    }

    abstract val resultLiveData: MutableLiveData<Result<ServerCommonResult<MessageFeedResult>>>

    /**
     * 监听网络请求的结果
     */
    private fun onObserverResultLiveData() {
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        resultLiveData.observe(viewLifecycleOwner) { messageFeedResultServerCommonResult ->
            val loginService = ServiceRouter.getService(
                IUniformLoginService::class.java
            )
            val userInfo = loginService.cachedUserInfo
            // A logged-in child account always gets the empty view and no load-more, whatever the
            // response holds.
            if (userInfo != null && userInfo.isAgeLevelChild) {
                viewBinding.pageStatus.noData()
                viewBinding.refreshlayout.setEnableLoadMore(false)
                return@observe
            }
            // pageIndex picks the branch: 1 means the result replaces the list, and larger values
            // append to it.
            if (pageIndex == 1) {
                if (messageFeedResultServerCommonResult.t != null) {
                    if (messageFeedResultServerCommonResult.t!!.ret == 0) {
                        if (messageFeedResultServerCommonResult.t!!.data != null) {
                            // Both cursors are kept from the first page; missing values become
                            // empty strings.
                            lastId = messageFeedResultServerCommonResult.t!!.data?.lastId ?: ""
                            lastOffset = messageFeedResultServerCommonResult.t!!.data?.lastOffset ?: ""
                            val pushMessage = pushMessage
                            if (messageFeedResultServerCommonResult.t!!
                                    .data!!
                                    .list
                                    .isEmpty()
                            ) {
                                // For an empty first page, no push message means the empty view.
                                // With a push message, that message is shown alone and the list
                                // ends.
                                if (pushMessage == null) {
                                    viewBinding.pageStatus.noData()
                                    viewBinding.refreshlayout.setEnableLoadMore(false)
                                } else {
                                    viewBinding.pageStatus.loadSuccess()
                                    adapter?.setData(null, "", pushMessage)
                                    showNoMoreData()
                                }
                            } else {
                                viewBinding.pageStatus.loadSuccess()
                                adapter?.setData(
                                    messageFeedResultServerCommonResult.t!!.data!!.list, lastOffset, pushMessage

                                )
                                // Fewer than PAGE_SIZE items ends the list; for example, 12 items
                                // show the end marker, while exactly 20 enable load-more.
                                if (messageFeedResultServerCommonResult.t!!.data!!
                                        .currentCount < PAGE_SIZE
                                ) {
                                    showNoMoreData()
                                } else {
                                    viewBinding.refreshlayout.setEnableLoadMore(true)
                                }
                            }
                            // The time of the last successful first-page load is saved as a
                            // millisecond string.
                            PrefsHelper.saveUpLastTime(System.currentTimeMillis().toString())
                            return@observe
                        }
                    }
                }
                // Reached for a null result, a non-zero ret or null data, and shown as a failure
                // unless a push message exists.
                val pushMessage = pushMessage
                if (pushMessage == null) {
                    viewBinding.pageStatus.loadFailure()
                    viewBinding.refreshlayout.setEnableLoadMore(false)
                } else {
                    viewBinding.pageStatus.loadSuccess()
                    adapter?.setData(null, "", pushMessage)
                    showNoMoreData()
                }
            } else {
                if (messageFeedResultServerCommonResult.t != null) {
                    if (messageFeedResultServerCommonResult.t!!.ret == 0) {
                        if (messageFeedResultServerCommonResult.t!!.data != null) {
                            // On later pages only lastId advances.
                            lastId = messageFeedResultServerCommonResult.t!!.data?.lastId?:""
                            if (messageFeedResultServerCommonResult.t!!
                                    .data!!
                                    .list
                                    .isEmpty()
                            ) {
                                // An empty appended page ends the list without touching the
                                // adapter data.
                                showNoMoreData()
                                return@observe
                            } else {
                                adapter?.addData(
                                    messageFeedResultServerCommonResult.t!!.data!!.list)
                            }
                            if (messageFeedResultServerCommonResult.t!!.data!!
                                    .currentCount < PAGE_SIZE
                            ) {
                                showNoMoreData()
                                return@observe
                            }
                            // A full page finishes the footer animation and leaves load-more
                            // enabled for the next page.
                            viewBinding.refreshlayout.finishLoadMore(true)
                            return@observe
                        }
                    }
                }
                // Any failed later page is shown as the end of the list rather than as an error,
                // and load-more is disabled.
                showNoMoreData()
            }
        }
    }

    abstract fun getPageId(): String

    /**
     * get split entry
     * @return Boolean
     */
    open fun getIsSplitEntry() = false

    /**
     * 是否将该页面设置为用户可见
     * @param isVisibleToUser Boolean
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // When visible, the page records when it was shown; when hidden, it lets the adapter pause
        // with this fragment.
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lastResumeTime=System.currentTimeMillis()
        } else {
            adapter?.onPause(this)
        }
    }

    override fun exposeCallBack(expose: List<Int>?, isViewDetach: Boolean) {
        // Null or empty batches are ignored; each position goes through statMessage's exposure
        // path.
        if (expose.isNullOrEmpty()){
            return
        }
        expose?.forEach {
            statMessage(it,true)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so that the observer routes the response to the append
        // branch; lastId is the cursor from the previous response.
        pageIndex++
        loadData(lastId)
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime=System.currentTimeMillis()
    }
}
