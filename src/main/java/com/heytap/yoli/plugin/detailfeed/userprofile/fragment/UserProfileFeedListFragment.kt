/*
 * Shows one publisher's feed in a RecyclerView on a profile page; subclasses supply the media
 * type, page id, layout manager and item decoration. On the first resume with an empty adapter, it
 * seeds the fragment-scoped UserProfileFeedViewModel from a result cached on the activity-scoped
 * UserProfileHomeViewModel, or else triggers a refresh. The view model's LiveData then feeds the
 * adapter's dataSource through onDataChanged. Adapter callbacks send clicks to detail navigation,
 * attach and detach to exposure logging, and retry and load-more back to the view model. The view
 * must exist before onResume, which reads videoList.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.px
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.video_log.ActionSrc
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter
import com.heytap.mid_kit.common.view.RecyclerViewWithTopLineKt
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.endSession
import com.heytap.yoli.component.utils.isCurrentSection
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.userprofile.adapter.UserProfileFeedListAdapter
import com.heytap.yoli.plugin.detailfeed.userprofile.viewmodel.UserProfileFeedViewModel
import com.heytap.yoli.plugin.detailfeed.userprofile.viewmodel.UserProfileHomeViewModel
import com.heytap.yoli.plugin.detailfeed.userprofile.widget.UserProfileHomeView
import constants3.EventKeys
import app.feed2.FeedArgs
import com.heytap.video.unified.biz.utils.getPublisherInfo2
import app.ad2.SectionListener
import app.service.ServiceRouter

/**
 * Subclasses choose behaviour through getMediaType: type 0 gets a leading placeholder row and
 * skips its exposure, and type 1 computes the small-card attach height.
 */
abstract class UserProfileFeedListFragment : BaseFragment() {
    companion object {
        /**
         * Held in the companion, so every instance shares one value; it is only written by the
         * first-layout listener when the media type is 1.
         */
        var itemAttachWindowTotalHeight = 0
    }

    lateinit var mViewModel: UserProfileFeedViewModel
    lateinit var mHomeViewModel: UserProfileHomeViewModel
    private lateinit var videoList: RecyclerViewWithTopLineKt
    var mAdapter: UserProfileFeedListAdapter? = null
    private var onResumeTime: Long = 0L
    /**
     * The observers are kept as fields so onStop can remove the same instances that onStart
     * registered; a fresh lambda would not match and would stay attached.
     */
    private val mCommentObserver: Observer<EventKeys.TimedEvent> = Observer { onEventReceived(it) }
    private val mLikeObserver: Observer<EventKeys.SelectedItem> = Observer { onEventReceived(it) }
    private val mCollectObserver: Observer<EventKeys.FlagText> = Observer { onEventReceived(it) }
    private var smallCardItemHeight = 0
    /**
     * Card height is one third of the screen width minus 24 dp, scaled by 1.4. For example, with a
     * 1080 px width and 24.px = 72, (1080 - 72) * 1.4 / 3 = 470.4. It is evaluated once, when the
     * fragment is constructed.
     */
    val itemSmallCardHeight: Double = (ScreenUtils3.getAppScreenWidth(this.activity) - 24.px) * 1.4 / 3

    abstract fun getMediaType(): Int

    abstract fun getPageId(): String

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = HeytapViewModelProviders.of(this).get(UserProfileFeedViewModel::class.java)
        mHomeViewModel =
            HeytapViewModelProviders.of(requireActivity()).get(UserProfileHomeViewModel::class.java)
        // The adapter is built in onCreate, before the view exists, so initView can wire its
        // callbacks and onResume can check its data.
        mAdapter = UserProfileFeedListAdapter(getMediaType(), mHomeViewModel.rootVideoInfo, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.user_profile_feed_list_layout, container, false)
    }

    override fun onResume() {
        super.onResume()
        onResumeTime = System.currentTimeMillis()
        mAdapter?.let {
            // Only an empty adapter triggers onRefresh, so coming back to the fragment keeps the
            // pages already loaded.
            if (it.dataSource.isEmpty() == true) {
                onRefresh()
            }
        }
        // Reports the items visible on resume; onPause ends all exposures with itemAllShowEnd, so
        // the two calls bracket each visible period.
        VideoLogShowHelper.getInstance().showVisibleItem(
            videoList.recyclerView,
            ComeFromType.COME_FROM_TYPE_PUBULISHERHOME,
            -1
        )
    }

    /**
     * 兼容评论点赞互动数
     */
    override fun onStart() {
        super.onStart()
        // observeForever is not tied to any lifecycle, which is why onStop must remove each
        // observer explicitly.
        LiveDataBus.get().with("event_comment", EventKeys.TimedEvent::class.java).observeForever(mCommentObserver)
        LiveDataBus.get().with("event_favorite", EventKeys.SelectedItem::class.java).observeForever(mLikeObserver)
        LiveDataBus.get().with("event_collect", EventKeys.FlagText::class.java).observeForever(mCollectObserver)
    }

    override fun onStop() {
        super.onStop()
        LiveDataBus.get().with("event_comment", EventKeys.TimedEvent::class.java).removeObserver(mCommentObserver)
        LiveDataBus.get().with("event_favorite", EventKeys.SelectedItem::class.java).removeObserver(mLikeObserver)
        LiveDataBus.get().with("event_collect", EventKeys.FlagText::class.java).removeObserver(mCollectObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // initView must run first, because the observers registered in initData use videoList,
        // which initView assigns.
        initData()
    }

    override fun onPause() {
        super.onPause()
        VideoLogShowHelper.getInstance().itemAllShowEnd(false)
    }

    private fun initData() {
        mViewModel.dataSource.observe(viewLifecycleOwner, Observer { onDataChanged(it) })
        // While the list is scrolling or computing layout, the load-more flag is posted to the
        // next main-loop turn so the adapter is not changed mid-pass; otherwise it is applied at
        // once.
        mViewModel.hasMore.observe(viewLifecycleOwner, Observer<Boolean> { hasMore ->
            if (videoList.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE ||
                videoList.recyclerView.isComputingLayout
            ) {
                videoList.recyclerView.post {
                    mAdapter?.setEnableLoadMore(hasMore)
                }
            } else {
                mAdapter?.setEnableLoadMore(hasMore)
            }
        })
        mViewModel.exception.observe(viewLifecycleOwner, Observer { onFailure(it) })
        // Unlike the three observers registered in onStart, follow events are bound to the view
        // lifecycle and stop automatically when the view is destroyed.
        LiveDataBus.get().with("event_follow", EventKeys.StatusMessage::class.java)
            .observe(viewLifecycleOwner, Observer { onEventReceived(it) })
    }

    private fun initView(view: View) {
        videoList = view.findViewById(R.id.rv_video_list)
        mAdapter?.onItemVideoClick = { v, position ->
            v.get()?.let {
                onItemClick(it, position)
            }
        }
        // Retry turns load-more back on before requesting the next page, so the adapter leaves its
        // failure state.
        mAdapter?.onRetry = {
            mAdapter?.setEnableLoadMore(true)
            onLoadMore()
        }
        mAdapter?.onViewAttachToWindow = { holder, feeds, position ->
            onViewAttachToWindow(feeds, position)
        }
        mAdapter?.onViewDetachedToWindow = { holder, feeds, position ->
            onViewDetachedFromWindow(feeds, position)
        }
        mAdapter?.onLoadMore = {
            onLoadMore()
        }

        videoList.recyclerView.setHasFixedSize(true)
        videoList.recyclerView.setMotionEventSplittingEnabled(false)
        videoList.recyclerView.adapter = mAdapter
        videoList.recyclerView.layoutManager = getLayoutManager()
        getItemDecoration()?.run {
            videoList.recyclerView.addItemDecoration(this)
        }
        // The listener removes itself first, so it runs once, after the first layout. With fewer
        // than 3 children, lineNumber is 0 and nothing is computed. For media type 1, a 1500 px
        // visible height and 470 px cards give ceil(3.19) = 4 rows, which is 12 children and a
        // total height of 4 * 470 = 1880.
        videoList.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    videoList.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val childCount = videoList.recyclerView.childCount
                    val lineNumber = childCount / 3
                    if (lineNumber <= 0) {
                        return
                    }
                    if (getMediaType() == 1) {
                        smallCardItemHeight = itemSmallCardHeight.toInt()
                        val oneScreenChild = Math.ceil(
                            (UserProfileHomeView.leftRecycleViewVisibleHeight * 1.0f / smallCardItemHeight).toDouble()
                        ).toInt() * 3
                        itemAttachWindowTotalHeight = ((oneScreenChild / 3) * smallCardItemHeight)
                    }
                }
            })
    }

    /**
     * Empty results are ignored. Page 1 clears the list and rebuilds it. A later page is appended
     * with a range insert; for example, 20 loaded items plus 10 new ones gives
     * notifyItemRangeInserted(20, 10). If the adapter is still empty on a later page, that page is
     * treated as a first page.
     */
    private fun onDataChanged(it: List<DrareVanContentEntity>) {
        if (it.isEmpty()) {
            return
        }
        val dataSource = mAdapter?.dataSource
        if (mViewModel.params?.pageNum == 1) {
            if (dataSource != null) {
                dataSource.clear()
                refreshFirstPageData(dataSource, it)
            }
        } else {
            val position = dataSource?.size ?: 0
            if (position == 0) {
                if (dataSource != null) {
                    refreshFirstPageData(dataSource, it)
                }
            } else {
                dataSource?.addAll(position, it)
                mAdapter?.notifyItemRangeInserted(position, it.size)
            }
        }
    }

    /**
     * Load-more is marked failed first, then a toast is chosen by the ret code: 504 and 10001 each
     * have their own message, and every other code gets the generic one.
     */
    private fun onFailure(it: ResultInfo) {
        mAdapter?.setLoadMoreFailure()
        when (it.ret) {
            504 ->
                ToastUtils.showToast(context, R.string.network_out_of_load, false)
            10001 ->
                ToastUtils.showToast(context, R.string.toast_net_error, false)
            else -> ToastUtils.showToast(context, R.string.load_out_of_load, false)
        }
    }

    private fun onEventReceived(obj: Any) {
        mAdapter?.refreshDataByEvent(obj)
    }


    private fun onViewAttachToWindow(feeds: DrareVanContentEntity, position: Int) {
        // For media type 0, position 0 holds the placeholder inserted by refreshFirstPageData, so
        // no exposure is logged for it.
        if (getMediaType() == 0 && position == 0) {
            return
        }
        VideoLogShowHelper.getInstance().itemShow(VideoShowParameter.Builder().info(feeds)
            .fromId(mHomeViewModel.rootVideoInfo?.articleId)
            .comeFromType(ComeFromType.COME_FROM_TYPE_PUBULISHERHOME)
            .build())
    }

    private fun onViewDetachedFromWindow(feeds: DrareVanContentEntity, position: Int) {
        // Exposure end is reported for every detached row, including the placeholder.
        VideoLogShowHelper.getInstance().itemShowEnd(feeds)
    }

    private fun refreshFirstPageData(
        dataSource: ArrayList<DrareVanContentEntity>,
        it: List<DrareVanContentEntity>
    ) {
        // For media type 0, a placeholder entity carrying the publisher's mediaNo is inserted
        // ahead of the real items, shifting each real item's position by one.
        if (getMediaType() == 0) {
            // 标记一个默认占位数据
            val occupyEntity = UnifiedVideoArticleEntity()
            occupyEntity.articleId = "1"
            occupyEntity.publisherInfo.id = mHomeViewModel.mediaNo
            dataSource.add(occupyEntity)
        }
        dataSource.addAll(it)
        // The same deferral as the hasMore observer applies here; the full rebind is followed by
        // scrollToPosition(0), so a rebuilt first page is shown from the top.
        if (videoList.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE ||
            videoList.recyclerView.isComputingLayout
        ) {
            videoList.recyclerView.post {
                mAdapter?.notifyDataSetChanged()
                videoList.recyclerView.scrollToPosition(0)
            }
        } else {
            mAdapter?.notifyDataSetChanged()
            videoList.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * When the home view model has a SourcePageInfo, its pageID is overwritten in place before
     * deriving the result. Otherwise a new instance is built from the publisher id, with rootGid
     * and consumeLevel 2. Both paths then get the click position and the fixed moduleID.
     */
    private fun getSourcePageInfo(params: FeedArgs, startModuleId: String): SourcePageInfo {
        val sourcePageInfo = mHomeViewModel.sourcePageInfo
        var videoInfo = mHomeViewModel.rootVideoInfo
        if (videoInfo == null) {
            videoInfo = mHomeViewModel.currentVideoInfo
        }
        val simpleSourcePageInfo =
            if (sourcePageInfo != null) {
                sourcePageInfo.pageID = "7001"
                SourcePageInfo.from(sourcePageInfo, startModuleId, startModuleId, true)
            } else {
                SourcePageInfo(
                    startModuleId,
                    videoInfo?.getPublisherInfo2()?.id,
                    params.getPageId(),
                    videoInfo?.getPublisherInfo2()?.id
                ).apply {
                    rootGid = videoInfo?.articleId
                    consumeLevel = 2
                }
            }
        simpleSourcePageInfo.position = params.position
        simpleSourcePageInfo.moduleID = "5003"
        return simpleSourcePageInfo
    }

    /**
     * 这里处理详情跳转场景
     */
    open fun onItemClick(v: View, position: Int) {
        // Nothing happens if params is still null (onRefresh has not run), the activity is gone,
        // or the position is out of range. The params held by the view model are changed in place
        // before navigation.
        mViewModel.params?.let { params ->
            params.setHasMore(mViewModel.hasMore.value ?: false)
            params.setPosition(position)
            params.setPageId(getPageId())
            val fragmentActivity = activity ?: return
            mAdapter?.dataSource?.run {
                if (this.size > position) {
                    val entity = this[position]
                    // Type 1 opens the detail feed with a copy of the list, so changes made to
                    // that list do not alter the adapter's dataSource.
                    if (params.getType() == 1) {
                        val copyList = ArrayList(this)
                        FeedClickHelper.openDetailFeed(fragmentActivity,
                            mHomeViewModel.channel,
                            entity,
                            copyList,
                            params.toHashMap(),
                            0,
                            0,
                            0,
                            OperatingMode.DEFAULT,
                            ListBusinessMode.MEDIA,
                            false,
                            false,
                            ComeFromType.COME_FROM_TYPE_PUBULISHERHOME,
                            getSourcePageInfo(params, "2004"),
                            "0")
                    } else {
                        // Before leaving for detail, an article entity that owns the current
                        // section ends its session.
                        if (entity is UnifiedVideoArticleEntity) {
                            val section = entity as SectionListener
                            if (section.isCurrentSection()) {
                                section.endSession()
                            }
                        }
                        val sourcePageInfo = getSourcePageInfo(params, "6001")
                        // The newly built SourcePageInfo always has consumeLevel 2, so
                        // prevVideoInfo is set; a derived one depends on what SourcePageInfo.from
                        // returns.
                        if (sourcePageInfo.consumeLevel > 1) {
                            entity.prevVideoInfo = mHomeViewModel.currentVideoInfo
                        }
                        // 个人主页内部跳转详情，使用主页的sourcePageInfo里的rootGid
                        val rootGid = mHomeViewModel.sourcePageInfo?.rootGid
                        val rootSPageId= mHomeViewModel.sourcePageInfo?.sPageID
                       // The open event uses the home page's rootGid and sPageID, falling back to
                       // an empty page id when none is set.
                       UnifiedShortVideoLogReport.reportOpenDoc(
                            entity,
                            rootGid,
                            rootSPageId.orEmpty(),
                            false,
                            "list",
                            ActionSrc.DETAIL_PAGE.actionSrc
                        )
                        ServiceRouter.getService(IAppService::class.java)
                            .showFeedsContent(fragmentActivity,entity,
                                ComeFromType.COME_FROM_TYPE_PUBULISHERHOME,
                                false,
                                false,
                                sourcePageInfo)
                    }
                }
            }

        }
    }

    /**
     * The default is a vertical linear list; subclasses override this and getItemDecoration to lay
     * out grids.
     */
    open fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    open fun getItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * Open so subclasses can extend paging; the retry and load-more callbacks both route through
     * here.
     */
    open fun onLoadMore() {
        mViewModel.onLoadMore()
    }

    /**
     * Each refresh replaces params with a new FeedArgs for the current publisher and media type.
     * If the home view model already holds a result for this media type, it is parsed directly and
     * the network refresh is skipped.
     */
    private fun onRefresh() {
        mViewModel.params = (
            FeedArgs(
                mHomeViewModel.mediaNo,
                mHomeViewModel.mediaSource,
                getMediaType()
            )
        )
        val tempResult = if (getMediaType() == 1) {
            mHomeViewModel.smallVideoResult
        } else {
            mHomeViewModel.shortVideoResult
        }
        tempResult?.run {
            mViewModel.parseResult(this)
            return
        }
        mViewModel.onRefresh()
    }

    /**
     * A full rebind, so every visible row redraws its watch-just-now state.
     */
    fun updateWatchJustNow() {
        mAdapter?.notifyDataSetChanged()
    }

}
