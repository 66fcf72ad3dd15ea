/*
 * Shows one tab of search results (all, film or short video, picked by the "searchFragmentType"
 * argument) as a vertical list that can autoplay videos. When the activity-level SearchViewModel
 * publishes a new word, its observer calls search(). search() rebuilds the jump URLs, checks the
 * network and visibility, makes a new searchId and asks SearchResultItemViewModel for results.
 * Results come back through onSearchResReceive or onSearchError, which drive the status view, the
 * adapter and the load-more footer, then restart autoplay. A hidden tab only sets
 * searchWordUpdated, and onFragmentResume runs the search later; exposure and click callbacks turn
 * rows into stat reports and navigation.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.px
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.AbTestConfigManager
import com.heytap.config.business.SearchConfigManager
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService
import com.heytap.mid_kit.common.video_log.SearchResultLogReport
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedHeadTipEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoRecommendEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoSeriesEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoTagEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.resolveCardType
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.player.bean.PauseReason
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.getChannelInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.setCaAdViewRender
import com.heytap.yoli.commoninterface.shortvideo.utils.setSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.setModulePos
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.LongVideoBean
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.IgnoreNormalMutableLiveData
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.bindLinearScrollVisibility
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter
import com.heytap.yoli.datalist.videolist.item.VideoListItemDivider
import com.heytap.yoli.datalist.videolist.ui.AbsPlayableLinearListFragment
import com.heytap.yoli.datalist.videolist.ui.AcceptAllExposurePredicate
import com.heytap.yoli.datalist.videolist.ui.PlayableLinearListAutoPlayManager
import com.heytap.yoli.datalist.videolist.ui.SpeedRatioLinearLayoutManager
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.SearchActivity
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultAdapter
import com.heytap.yoli.plugin.searchvideo.adapter.SearchResultCallBack
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFragmentSearchResultItemBinding
import com.heytap.yoli.plugin.searchvideo.itemview.SearchResultHeadHolderBuilder
import com.heytap.yoli.plugin.searchvideo.utils.SearchStatUtils
import com.heytap.yoli.plugin.searchvideo.viewmodle.SearchResultItemViewModel
import com.heytap.yoli.plugin.searchvideo.viewmodle.SearchViewModel
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import adapteritem.ItemContext
import app.AppContextHolder
import app.common3.BuildFlags
import constants3.EventKeys
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity as VideoArticle
import com.heytap.video.unified.biz.utils.asVideoArticle
import com.heytap.video.unified.biz.utils.getCategoryName
import com.heytap.video.unified.biz.utils.getSource3
import feeds.stat.FeedsStatisticsHelper
import app.diff.setMaxFlingVelocity
import app.navigation.H5Navigator
import app.log4.YoliLog
import player.api.MediaPlayer2
import ui.refresh.configureRebound
import app.service.ServiceRouter
import app.statreport.FilmEventReportUtil
import app.statreport.StatReporter2
import java.util.UUID

/**
 * Fragment for one result tab; the list, player and exposure machinery come from
 * AbsPlayableLinearListFragment, typed to DrareVanContentEntity rows.
 */
class SearchResultItemFragment : AbsPlayableLinearListFragment<DrareVanContentEntity>() {

    companion object {
        const val TAG = "SearchResultItemFragment"
        const val SCROLL_OFFSET = 80

        /**
         * Tab kinds read from the "searchFragmentType" argument; trackPageID, autoplay on resume,
         * the head tip and the no-data text all branch on them.
         */
        const val SEARCH_TYPE_ALL = 1  // 综合
        const val SEARCH_TYPE_FILM = 2 // 影视
        const val SEARCH_TYPE_VIDEO = 3 // 短视频

        /**
         * Query fragments appended to the configured links; search() puts the URL-encoded word
         * right after each of them.
         */
        const val WEB_URL_SEARCH_WORD_KEY = "&search_content="
        const val H5_SEARCH_WORD_KEY = "word="
        const val FEEDBACK_SEARCH_WORD_KEY = "&searchWord="
        const val FEEDBACK_SEARCH_IMMERSIVE_STYLE = "immersive=2"

        /**
         * Used only in visibleMiddleLine, where its px value is halved.
         */
        const val RC_TOP_DISTANCE = 122
    }

    // rv 顶部距离
    override var rvTopDistance = 0

    /**
     * Prefixes are read from SearchConfigManager once, when the fragment is constructed; later
     * config changes are not picked up by this instance.
     */
    private val webUrlStr = SearchConfigManager.getLink0() + WEB_URL_SEARCH_WORD_KEY
    private val h5UrlStr = SearchConfigManager.getLink1() + H5_SEARCH_WORD_KEY
    private val feedbackStr =
        SearchConfigManager.getFeedbackPageUrl() + FEEDBACK_SEARCH_IMMERSIVE_STYLE + FEEDBACK_SEARCH_WORD_KEY

    /**
     * Rebuilt by every search() call, so they hold empty strings until the first search has run.
     */
    private var webUrl = ""
    private var h5Url = ""
    /**
     * Full feedback page URL for the current word; the floating button opens it after privacy
     * consent.
     */
    internal var feedback = ""
    /**
     * Transparent value of the last recommend row in the latest result, or "-1" when that value
     * was empty; attached to click and exposure stats.
     */
    var searchResTransparent: String? = null

    //可见的中线位置,以屏幕中线为基准偏移
    internal val visibleMiddleLine =
        ScreenUtils3.getAppScreenHeight(activity) / 2 + RC_TOP_DISTANCE.px / 2

    /**
     * Built on first use and needs an attached activity, because requireActivity throws otherwise.
     */
    override val videoAutoPlayManager by lazy {
        PlayableLinearListAutoPlayManager<DrareVanContentEntity>(
            requireActivity(),
            this,
            isListPage(),
            isChannelPage(),
            isNeedFixedDistance(),
            visibleMiddleLine,
            VideoAutoPlayOffset(this)
        )
    }

    /**
     * The host must be a SearchActivity; a null activity or any other host makes this cast throw.
     */
    internal val searchActivity by lazy {
        activity as SearchActivity
    }

    /**
     * The searchWord observer is attached on first access, through viewLifecycleOwner, so the
     * first access must come after the view exists. Every later word change then calls search().
     */
    private val activityViewModel by lazy {
        ViewModelProvider(searchActivity).get(SearchViewModel::class.java).apply {
            searchWord.observe(viewLifecycleOwner, this@SearchResultItemFragment::search)
        }
    }

    private val subscribeProvider: ITelveNexService by lazy {
        ServiceRouter.getService(ITelveNexService::class.java)
    }

    /**
     * Inflated lazily without a parent; onCreate already reads it, so the view tree exists before
     * initView(inflater, ...) returns binding.root.
     */
    val binding: YoliSearchvideoFragmentSearchResultItemBinding by lazy {
        YoliSearchvideoFragmentSearchResultItemBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Arguments read on first access; a missing bundle or key yields an empty string.
     */
    val word: String by lazy {
        arguments?.getString("searchWord") ?: ""
    }

    val source: String by lazy {
        arguments?.getString("searchSource") ?: ""
    }

    val rankType: String by lazy {
        arguments?.getString("searchRankType") ?: ""
    }

    /**
     * The SEARCH_TYPE_ALL fallback applies only when there is no bundle. If a bundle lacks the
     * key, getInt gives 0, which matches none of the constants.
     */
    private val searchType: Int by lazy {
        arguments?.getInt("searchFragmentType") ?: SEARCH_TYPE_ALL
    }

    /**
     * Observers for results and errors are attached on first access, again through
     * viewLifecycleOwner, so the view must exist first.
     */
    val viewModel: SearchResultItemViewModel by lazy {
        ViewModelProvider(this).get(SearchResultItemViewModel::class.java).apply {
            searchResult.observe(viewLifecycleOwner, this@SearchResultItemFragment::onSearchResReceive)
            mThrowable.observe(viewLifecycleOwner, this@SearchResultItemFragment::onSearchError)
        }
    }

    /**
     * Any value other than FILM or VIDEO, including 0, reports as the combined list.
     */
    override fun trackPageID(): String {
        return when (searchType) {
            SEARCH_TYPE_FILM -> {
                "search_list_long"
            }
            SEARCH_TYPE_VIDEO -> {
                "search_list_short"
            }
            else -> {
                "search_list_all"
            }
        }
    }

    private val statusView: STPageStatusView by lazy {
        binding.pageStatusView
    }

    /**
     * Built on first use by setupChannelItemContext, which reads activityViewModel and so also
     * attaches the searchWord observer.
     */
    private val itemContext: ItemContext by lazy {
        setupChannelItemContext()
    }

    override val videoListAdapter by lazy {
        SearchResultAdapter(
            itemClickCallback,
            itemContext
        )
    }
    /**
     * Throws until the view is loaded, so list helpers must not run before that.
     */
    override val recyclerView: RecyclerView
        get() = if (isViewLoaded)
            binding.rvSearchResult else throw IllegalArgumentException("View is not loaded")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView() touches binding here, which inflates the layout during onCreate.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same tag string that transAdRender is built with, so the ad natives cached for this page
        // are dropped with it.
        CaAdNativeRepo.removeAdNativeByTag(CaAdNativeRepo.getAdNativeTag("searchResultFeedKey", "5003"))
    }

    /**
     * The search exposure log is flushed on every pause. Playback is stopped only when the
     * fragment is added, a video is playing and the tab is ALL or VIDEO.
     */
    override fun onFragmentPause(hidden: Boolean) {
        super.onFragmentPause(hidden)
        if (BuildFlags.isDebug) YoliLog.debug(TAG, "onFragmentPause: searchType= $searchType")
        SearchResultLogReport.onSearchExpose()
        if (!isAdded() ||
            !videoListAdapter.isVideoListPlayerPlaying() ||
            (searchType != SEARCH_TYPE_ALL && searchType != SEARCH_TYPE_VIDEO)
        ) {
            return
        }
        // onVideoNeedStop first sets stop mode OTHERS; the background branch below then overrides
        // it with RETURN_HOME_PAGE.
        onVideoNeedStop()
        activity?.let { activity ->
            val isAppForeground = ServiceRouter.getService(IAppService::class.java).isForeground()
            // The pause reason tells a page switch (app still in front) apart from the app going
            // to the background.
            PlayerTrackerHelper.getPlayerTracker()?.playState?.run {
                businessData?.pauseReason = if (isAppForeground) PauseReason.PAGE_LEAVE else PauseReason.APP_BACKGROUND
            }
            if (!isAppForeground) {
                PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.RETURN_HOME_PAGE)
                PlayerTrackerHelper.getPlayerTracker()?.onActivityStop()
            }
        }
    }

    /**
     * Runs a search that was deferred while hidden; otherwise only ALL and VIDEO tabs resume
     * autoplay.
     */
    override fun onFragmentResume(supportVisible: Boolean) {
        super.onFragmentResume(supportVisible)
        if (!isAdded()) {
            return
        }

        if (BuildFlags.isDebug) YoliLog.debug(TAG, "onFragmentResume: searchType= $searchType")

        if (viewModel.searchWordUpdated) {
            // Old rows are cleared first, so the deferred search starts from an empty list with
            // the activity's current word.
            videoListAdapter.clearAll()
            search(activityViewModel.searchWord.value ?: "")
        } else if (searchType == SEARCH_TYPE_ALL || searchType == SEARCH_TYPE_VIDEO) {
            onResumeAutoPlay()
        }
        // Publishes this tab's type and searchId to the shared view model, so activity-level
        // reports describe the visible tab.
        activityViewModel.searchType = searchType.toString()
        activityViewModel.searchId = viewModel.searchId
    }

    override fun onInvisible() {
        super.onInvisible()
        // Pauses list playback and, if the feedback button is showing, reports its exposure.
        videoListAdapter.onPause(this)
        reportFeedbackBtnExposure()
    }

    override fun onVideoNeedStop() {
        // Sets the stop mode before the base class stops playback, so the tracker records it.
        PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.OTHERS)
        super.onVideoNeedStop()
    }

    override fun registerLiveDataBus() {
        super.registerLiveDataBus()

        // Both buses are observed with the fragment as owner, so events stop after the fragment is
        // destroyed.
        LiveDataBus.get().with("delete_item")
            .observe(this) {
                eventDeleteItem(it)
            }

        LiveDataBus.get().with("event_comment", EventKeys.TimedEvent::class.java)
            .observe(this) {
                eventCommentCount(it)
            }
    }

    /**
     * Scans rows in order and stops at the first row whose articleId equals the event name, even
     * when that row is not a VideoArticle.
     */
    private fun eventCommentCount(eventComment: EventKeys.TimedEvent) {
        for ((index, item) in videoListAdapter.dataList.withIndex()) {
            // Every element of dataList is cast to DrareVanContentEntity; any other element type
            // throws here.
            if (notifyCommentCount((item as DrareVanContentEntity), eventComment, index)) return
        }
    }

    private fun notifyCommentCount(
        item: DrareVanContentEntity,
        eventComment: EventKeys.TimedEvent,
        index: Int
    ): Boolean {
        // Example: event name "a1" with time 12 sets commentCount to 12 on the matching article
        // and rebinds only that row.
        val sameId: Boolean = item.articleId == eventComment.name
        if (item is VideoArticle && sameId) {
            item.commentCount = eventComment.time.toInt()
            videoListAdapter.notifyItemChanged(index)
        }
        return sameId
    }

    /**
     * Deletes the row for an article id from the bus. If this page has no channel id, the row is
     * always deleted. If both ids are set and differ, the event is ignored. Otherwise the row is
     * deleted. Exceptions are printed and swallowed.
     */
    private fun eventDeleteItem(data: Any) {
        try {
            if ((data is DeleteInfo) && !(data.articleId.isNullOrEmpty())) {
                if (BuildFlags.isDebug) YoliLog.debug(TAG, "Event delete article id= ${data.articleId}, deleteInfo.channelId= ${data.channelId}, channelInfo.channelId= ${channelInfo.channelId}")
                if (channelInfo.channelId.isNullOrEmpty()) {
                    val dataPosType = videoListAdapter.deleteItem(data.articleId)
                    // A zero result from deleteItem skips the autoplay refresh; any other value
                    // schedules one after the next layout.
                    if (dataPosType != 0) {
                        autoPlayTaskAfterGlobalLayout()
                    }
                    return
                }
                // Only a non-empty id that differs from this page's id blocks deletion; an empty
                // id on the event falls through to deletion.
                if (!data.channelId.isNullOrEmpty() &&
                    channelInfo.channelId.isNotEmpty() &&
                    (!TextUtils.equals(data.channelId, channelInfo.channelId))
                ) {
                    YoliLog.info(
                        TAG, "Not visible page, channel id= ${channelInfo}.channelId"
                                + ", delete info channel id= ${data.channelId}"
                    )
                    return
                }
                val dataPosType = videoListAdapter.deleteItem(data.articleId)
                if (dataPosType != 0) {
                    autoPlayTaskAfterGlobalLayout()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val playableDataInfoClass: Class<DrareVanContentEntity>
        get() = DrareVanContentEntity::class.java

    /**
     * The player comes from the global control panel, so every page using that panel shares it.
     */
    override val playerManager: MediaPlayer2
        get() = PlayControlPanel.getPanel().getPlayer()

    /**
     * Adds search context to the base item context: source page info and module position (-1 when
     * there is none), fixed channel id, type and source values, and the ad renderer.
     */
    override fun setupChannelItemContext(): ItemContext {
        val context = super.setupChannelItemContext()
        context.setSourcePageInfo(activityViewModel.getSourcePageInfo())
        context.setModulePos(activityViewModel.getSourcePageInfo()?.modulePos ?: -1)
        context.getChannelInfo()?.channelId = "video"
        context.getChannelInfo()?.type = "video"
        context.getChannelInfo()?.source = "toutiao"
        context.setCaAdViewRender(transAdRender)
        return context
    }

    /**
     * Uses the same tag as onDestroy's cleanup; needToast is set before the renderer is handed to
     * items.
     */
    private val transAdRender: CaAdViewRender by lazy {
        CaAdViewRender(adInteractionListener, CaAdNativeRepo.getAdNativeTag("searchResultFeedKey", "5003"), 1000).apply {
            needToast = true
        }
    }

    private val adInteractionListener: CaAdInteractionListener by lazy { SearchResultAdInteractionListener(this) }

    /**
     * Returns null when there is no context; otherwise it wires the list, feedback button,
     * exposure and load-more, then returns the binding root.
     */
    override fun initView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = this.context ?: return null

        binding.rvSearchResult.apply {
            this@SearchResultItemFragment.binding.rvSearchResult.setAdapter(videoListAdapter)
            val linearLayoutManager =
                SpeedRatioLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Scroll speed and fling damping come from AB config defaults.
            linearLayoutManager.setSpeedRatio(AbTestConfigManager.getScrollScaleOrDefault())
            this@SearchResultItemFragment.binding.rvSearchResult.setLayoutManager(linearLayoutManager)
            //改变滚动的灵敏度
            this@SearchResultItemFragment.binding.rvSearchResult.setMaxFlingVelocity(
                3600,
                AbTestConfigManager.getDampingOrDefault()
            )
            this@SearchResultItemFragment.binding.rvSearchResult.addItemDecoration(VideoListItemDivider())
            // With no item animator, notifyItemChanged from comment updates and end markers
            // redraws rows without a change animation.
            this@SearchResultItemFragment.binding.rvSearchResult.setItemAnimator(null)
        }

        // Retry reruns the search with the activity's current word; pageViewShowNoDataOnSearch
        // later installs its own retry listener that opens web search.
        statusView.setOnRetryClickListener(
            object : STPageStatusView.OnRetryClickListener {
                override fun onClick(view: View, tipViewOnly: Boolean) {
                    search(activityViewModel.searchWord.value ?: "")
                }
            }, true
        )

        // On special-shaped devices the feedback button is hidden and gets no listener or touch
        // scaling.
        if (!isSpecialShapedDevice()) {
            StViewScaleUtils.attachScaleTouchListeners(
                arrayOf(binding.floatingButtonSearch),
                false
            )
            // Page id is captured once when the view is built; the click report reuses this
            // entity.
            val sourcePageInfoEntity = SourcePageInfoEntity()
            sourcePageInfoEntity.pageId = trackPageID()

            // The feedback URL opens only after the privacy request reports agreement. The click
            // report below is sent on every tap, whether or not the user agrees.
            binding.floatingButtonSearch.setOnClickListener {

                activity?.apply {
                    ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                        .requestPrivacyAgreement(this,
                            null,
                            { agree: Boolean ->
                                    if (agree) {
                                        JumpHelper.openUrl(feedback, context)
                                    }
                            }
                        )
                }

                //上报反馈
                StatReporter2.reportPageClick(
                    sourcePageInfoEntity, null, null, null,
                    null, "feedback",
                    null, "buoy_resource", null, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null,
                    null, null
                )
            }
        } else {
            binding.floatingButtonSearch.visibility = View.GONE
        }

        //曝数上报
        videoListAdapter.setDefaultExposureTime(1000)
            .setDefaultOutPercent(0f)
            .setExposureFunc(object :
                AbsExposedAdapter.ExposureListener<DrareVanContentEntity> {
                override fun exposureItems(data: List<AbsExposedAdapter.ExposureItem<DrareVanContentEntity>>) {
                    data.forEach {
                        onExposure(it)
                    }
                }

            }, AcceptAllExposurePredicate())

        binding.searchVideoRefreshLayout.apply {
            configureRebound()
            setEnableNestedScroll(false)
            setEnableLoadMoreWhenContentNotFull(true)

            setRefreshFooter(STRecycleViewFooter(context))
            // Asks for the next page, then listens once to the next searchResult value and
            // finishes the footer with its success flag. The footer stays at least 300 ms: a reply
            // after 120 ms is finished with a 180 ms delay, one after 450 ms at once. Load-more is
            // then switched to the result's hasMore.
            setOnLoadMoreListener {
                viewModel.loadMoreSearchRes(searchType)
                val start = System.currentTimeMillis()
                val liveData = IgnoreNormalMutableLiveData(viewModel.searchResult)
                liveData.observeOnce(this@SearchResultItemFragment) { result: UnifiedVideoListResult ->
                    val isSuccess: Boolean = result.isResultSuccess
                    val delta = System.currentTimeMillis() - start
                    val call = Runnable {
                        if (delta > 300) {
                            it.finishLoadMore(isSuccess)
                        } else {
                            it.finishLoadMore((300 - delta).toInt(), isSuccess, false)
                        }
                        it.setEnableLoadMore(result.isHasMore)
                    }
                    // The finish runs on the UI thread via the activity; if the fragment has lost
                    // its activity, the footer is never finished.
                    activity?.let { activity ->
                        activity.runOnUiThread(call)
                    }
                }
            }
        }
        return binding.root
    }

    /**
     * Sends exposure stats for one row, chosen by its entity class. View types 1103 and 1104 are
     * skipped entirely. Header-like rows report their raw adapter position, and plain content rows
     * report a position counted from the first content row.
     */
    private fun onExposure(exposureItem: AbsExposedAdapter.ExposureItem<DrareVanContentEntity>) {
        val item = exposureItem.data
        var itemIndex = exposureItem.position

        if (item.viewType != 1103 && item.viewType != 1104) {

            // Publisher id and name fall back to empty strings for rows that are not video
            // articles.
            val vid: String = item.asVideoArticle()?.publisherInfo?.id ?: ""
            val publisherName: String = item.asVideoArticle()?.publisherInfo?.name ?: ""
            val searchId = viewModel.searchId

            if (item is UnifiedHeadTipEntity) {
                // Head tip rows report their adapter position as modulePos.
                val page = SourcePageInfoEntity()
                page.moduleType = "web_search_guide_module_text"
                page.modulePos = itemIndex.toString()

                StatReporter2.reportPageExpose(
                    page,
                    null,
                    null,
                    null,
                    "10",
                    "network_search",
                    itemIndex,
                    "longVideo",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    System.currentTimeMillis().toString(),
                    null,
                    null,
                    null,
                    null,
                    activityViewModel.searchWord.value,
                    viewModel.searchId,
                    activityViewModel.searchLocation,
                    true,
                    null
                )

            } else if (item is UnifiedLongVideoEntity) {

                val entry = (item as UnifiedLongVideoEntity)
                val longVideoBean = entry.longVideo


                //长视频上报
                val page = SourcePageInfoEntity()
                // toString on a missing source page info gives the text "null", not an empty
                // value.
                page.position = activityViewModel.getSourcePageInfo()?.position.toString()
                page.channelName = "longVideo"
                page.modulePos = activityViewModel.getSourcePageInfo()?.modulePos.toString()
                page.moduleType = "search_lv_result"

                // Two exposures are sent for each long video row; they match except for the
                // second-to-last argument, true here and null in the next call.
                StatReporter2.reportPageExpose(
                    page,
                    longVideoBean.sid,
                    longVideoBean.title,
                    longVideoBean.contentType,
                    if (longVideoBean.albumFeatureType == 1) "10" else "12",
                    if (longVideoBean.canSubscribe()) "icon_appointment" else "content_list",
                    itemIndex,
                    "longVideo",
                    item.reportInfo.transparent,
                    longVideoBean.eid,
                    longVideoBean.videoTitle,
                    null,
                    entry.issuedReason,
                    longVideoBean.copyrightCode,
                    null,
                    null,
                    longVideoBean.recommendInfo,
                    exposureItem.exposureTime.toString(),
                    null,
                    longVideoBean.refreshTime.toString(),
                    longVideoBean.playButtonContent,
                    if (longVideoBean.buttonStatus == 2) "1" else "0",
                    null,
                    null,
                    null,
                    true,
                    null
                )

                StatReporter2.reportPageExpose(
                    page,
                    longVideoBean.sid,
                    longVideoBean.title,
                    longVideoBean.contentType,
                    if (longVideoBean.albumFeatureType == 1) "10" else "12",
                    if (longVideoBean.canSubscribe()) "icon_appointment" else "content_list",
                    itemIndex,
                    "longVideo",
                    item.reportInfo.transparent,
                    longVideoBean.eid,
                    longVideoBean.videoTitle,
                    null,
                    entry.issuedReason,
                    longVideoBean.copyrightCode,
                    null,
                    null,
                    longVideoBean.recommendInfo,
                    exposureItem.exposureTime.toString(),
                    null,
                    longVideoBean.refreshTime.toString(),
                    longVideoBean.playButtonContent,
                    if (longVideoBean.buttonStatus == 2) "1" else "0",
                    null,
                    null,
                    null,
                    null,
                    null
                )


            } else if (item is UnifiedLongVideoRecommendEntity) {
                //推荐模块的上报

                val longVideoRecommend =
                    (item as UnifiedLongVideoRecommendEntity).longVideoRecommend

                // Recommend rows report through the ad stat helper with their own page, material,
                // destination and vid fields.
                FeedsStatisticsHelper.reportAdStat(
                    sourceModule = "search_suggest_list",
                    modulePos = itemIndex.toString(),
                    adSourcePageId = longVideoRecommend.pageId,
                    adMaterialId = longVideoRecommend.materialId,
                    statPageId = trackPageID(),
                    adDest = longVideoRecommend.transparent,
                    adVid = longVideoRecommend.vid,
                    exposureTime = exposureItem.exposureTime,
                )

            } else if (item is UnifiedLongVideoSeriesEntity) {
                //系列剧展示
                val longVideoSeriesEntity =
                    (item as UnifiedLongVideoSeriesEntity).longVideoSeries

                // Debug-only log of the series row.
                if (BuildFlags.isDebug) YoliLog.debug("搜索结果页系列卡埋点", exposureItem.data.toString())

                FeedsStatisticsHelper.reportAdStat(
                    sourceModule = "search_series_list",
                    modulePos = itemIndex.toString(),
                    adSourcePageId = longVideoSeriesEntity.pageId,
                    adMaterialId = longVideoSeriesEntity.materialId,
                    statPageId = trackPageID(),
                    exposureTime = exposureItem.exposureTime
                )

            } else if (item is UnifiedLongVideoTagEntity) {
                val longVideoTagEntity =
                    (item as UnifiedLongVideoTagEntity).longVideoTag
                // View type picks the module name: 1101, 1107 and 1109 are mapped and anything
                // else reports "-1". isRank is true only for the 1107 mapping.
                val reportSourceModuleType: String = when (item.viewType) {
                    1101 -> "search_table_list"
                    1107 -> "high-list_recommend"
                    1109 -> "search_result_people"
                    else -> "-1"
                }
                FeedsStatisticsHelper.reportAdStat(
                    sourceModule = reportSourceModuleType,
                    modulePos = itemIndex.toString(),
                    adSourcePageId = longVideoTagEntity.pageId,
                    adMaterialId = longVideoTagEntity.materialId,
                    statPageId = trackPageID(),
                    exposureTime = exposureItem.exposureTime,
                    isRank = "high-list_recommend" == reportSourceModuleType
                )
            } else {
                // Turns the adapter position into a content-relative index: position 5 with 2
                // other rows reports 3. This shifted index feeds all three reports below.
                itemIndex -= videoListAdapter.getOtherItemSize()
                context?.let {
                    SearchStatUtils.searchVideoListShow(
                        it,
                        viewModel.lastWord,
                        item.title,
                        item.articleId,
                        item.getCategoryName(),
                        itemIndex,
                        publisherName,
                        vid,
                        activityViewModel.searchLocation ?: "",
                        item.getCategoryName(),
                        searchId,
                        searchResTransparent,
                        item.asVideoArticle()?.videoArticle?.url,
                        item.canPreloadImageUrl,
                        activityViewModel.getSourcePageInfo(),
                        activityViewModel.resultTab,
                        activityViewModel.source,
                        item.getSource3(),
                        trackPageID()
                    )
                }

                SearchResultLogReport.onSearchItemShow(item, itemIndex, "5003")
                FeedsStatisticsHelper.reportEvent(
                    item,
                    itemIndex,
                    "content_list",
                    item.reportInfo.moduleType,
                    itemContext,
                    null,
                    exposureItem.exposureTime
                )
            }
        }
    }

    /**
     * URLs are rebuilt before any check, so the jump and feedback links follow the newest word
     * even when offline or hidden. Offline shows the no-network state and sends nothing, and it
     * does not mark the search as pending. A hidden tab shows loading and sets searchWordUpdated,
     * and onFragmentResume runs the search later.
     */
    internal fun search(newWord: String) {
        // Uri.encode percent-escapes the word, so "a b" is appended as "a%20b".
        h5Url = h5UrlStr + Uri.encode(newWord)
        webUrl = webUrlStr + Uri.encode(newWord)
        // The feedback link also carries this tab's page id.
        feedback = feedbackStr + Uri.encode(newWord) + "&pageId=" + trackPageID()
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            statusView.noNetWork()
            return
        }
        if (!isFragmentVisible()) {
            if (BuildFlags.isDebug) YoliLog.debug(
                TAG,
                "searchWord change  searchType = $searchType isFragmentVisible = ${isFragmentVisible()}" +
                        "  lastWord = ${viewModel.lastWord}  newWord = $newWord"
            )

            statusView.loadingMsg()
            viewModel.searchWordUpdated = true
            return
        }
        if (BuildFlags.isDebug) YoliLog.debug(
            TAG, "start search word=" + newWord
                    + " searchType = " + searchType + "  source = " + activityViewModel.source + " "
        )
        // Each visible search gets a fresh UUID, so results, exposures and clicks of one query
        // share one searchId.
        viewModel.searchId = UUID.randomUUID().toString()
        // The adapter's shared stat data uses "-1" when the word or location is missing.
        videoListAdapter.setCommonStaData(activityViewModel.searchWord.value ?: "-1", viewModel.searchId, activityViewModel.searchLocation ?: "-1")

        // Source and rank type come from the activity view model, not from this fragment's own
        // arguments.
        viewModel.searchResult(newWord, activityViewModel.source, activityViewModel.rankType, searchType)
        statusView.loadingMsg()
    }

    private fun initView() {
        // Top divider visibility follows the result list's scroll position.
        binding.rvTopLine.bindLinearScrollVisibility(binding.rvSearchResult)

        // 软键盘弹出时不调整页面布局
        activity?.window?.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    /**
     * Shows the no-network toast and returns true when offline, so callers can stop early.
     */
    private fun dealNoNetToast(): Boolean {
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastUtils.showToast(context, R.string.no_network_tip, false)
            return true
        }
        return false
    }

    /**
     * Head tip and no-data actions: each reports the click with its module type, then opens webUrl
     * in the browser or h5Url in the H5 page. Both URLs are the ones from the latest search().
     */
    private val searchTextJumpCallback = object : SearchResultHeadHolderBuilder.JumpCallback {
        override fun searchJumpToBrowser(moduleType: String) {
            reportSearchTextClick(moduleType)
            JumpHelper.openUrl(webUrl, context)
        }

        override fun searchJumpToH5(moduleType: String) {
            reportSearchTextClick(moduleType)

            H5Navigator.openH5Page(searchActivity, h5Url)
        }
    }

    private val itemClickCallback: SearchResultCallBack = object : SearchResultCallBack {

        // Opens a short video from the list. The article's realTimeData position is
        // content-relative (index minus other rows), while the stats and SourcePageInfo below get
        // the raw adapter index.
        override fun onShortVideoItemClick(feedVideoInfo: DrareVanContentEntity, index: Int) {
            feedVideoInfo.asVideoArticle()?.realTimeData?.position =
                index - videoListAdapter.getOtherItemSize()
            val vid: String =
                feedVideoInfo.asVideoArticle()?.publisherInfo?.id ?: ""
            val publisherName: String =
                feedVideoInfo.asVideoArticle()?.publisherInfo?.name ?: ""

            SearchStatUtils.go2SearchRes(
                AppContextHolder.getInstance().getAppContext(),
                activityViewModel.searchWord.value,
                feedVideoInfo.title,
                feedVideoInfo.articleId,
                feedVideoInfo.fromId,
                index,
                publisherName,
                vid,
                activityViewModel.searchLocation,
                feedVideoInfo.getCategoryName(),
                viewModel.searchId,
                searchResTransparent,
                activityViewModel.getSourcePageInfo(),
                activityViewModel.resultTab,
                feedVideoInfo.getSource3(),
                activityViewModel.source
            )

            // Marks the feed page as opened from search, with the search word as page detail.
            val fromSearch = SourcePageInfo("5003", -1, viewModel.searchId, index, 0)
            fromSearch.pageID = "6001"
            fromSearch.sPageID = "5003"
            fromSearch.sPageDetail = activityViewModel.searchWord.value

            ServiceRouter.getService(IAppService::class.java)
                .showFeedsContent(
                    requireActivity(),
                    feedVideoInfo,
                    ComeFromType.COME_FROM_TYPE_SEARCH,
                    false,
                    false,
                    fromSearch
                )

            FeedsStatisticsHelper.reportPoolClick(
                feedVideoInfo,
                index,
                "content_list", null, index.toString(), null, null
            )
        }

        // Defers to the interface's default behaviour.
        override fun onClick(shortVideo: UnifiedVideoArticleEntity?, index: Int) {
            super.onClick(shortVideo, index)
        }

        override fun onLongVideoItemClick(
            longVideoInfo: LongVideoBean,
            index: Int,
            modulePos: String?,
            startMainActivity: Boolean,
            position: String?,
            rankType: String?,
            tabRankType: String?
        ) {
            // All long video handling is in longVideoClick.
            longVideoClick(longVideoInfo, index, modulePos, startMainActivity, position, rankType, tabRankType)
        }

        // Switches the activity to the film tab through changeFragmentData, then sends a button
        // report and a non-content click report.
        override fun onMoreLongVideoClick() {
            //跳转到影视tab
            activityViewModel.changeFragmentData.setValue("toLongVideo")

            SearchStatUtils.reportBtnClick(
                AppContextHolder.getInstance().getAppContext(),
                viewModel.searchId,
                viewModel.source,
                viewModel.lastWord,
                activityViewModel.searchLocation,
                SearchNavigationManager.UIState.RESULT,
                "all",
                "moreLong",
                activityViewModel.sourcePageInfo
            )

            val map: MutableMap<String, String> = HashMap()
            map["sidName"] = "moreLong"
            map["source"] = viewModel.source ?: ""

            // The page id falls back to an empty string when there is no source page info or no
            // page id.
            val searchPage = SourcePageInfoEntity(
                if (activityViewModel.sourcePageInfo != null && activityViewModel.sourcePageInfo.pageID != null ) activityViewModel.sourcePageInfo.pageID else "",
                "",
                "",
                viewModel.searchId,
                "-1",
                null
            )
            FilmEventReportUtil.reportNonContentClick(getStatisticsContent(), searchPage, map, true)
        }

        //跳转到短视频tab
        override fun onShortTitleClick() {
            // Switches the activity to the short video tab and reports the button click.
            activityViewModel.changeFragmentData.setValue("toShortVideo")

            SearchStatUtils.reportBtnClick(
                AppContextHolder.getInstance().getAppContext(),
                viewModel.searchId,
                viewModel.source,
                viewModel.lastWord,
                activityViewModel.searchLocation,
                SearchNavigationManager.UIState.RESULT,
                "all",
                "moreShort",
                activityViewModel.sourcePageInfo
            )
        }
    }

    /**
     * 长视频点击跳转
     */
    private fun longVideoClick(
        longVideoInfo: LongVideoBean,
        index: Int,
        modulePos: String?,
        startMainActivity: Boolean,
        otherPos: String?,
        rankType: String?,
        tabRankType: String?
    ) {
        // Offline clicks only show a toast; nothing is reported or opened.
        if (dealNoNetToast()) {
            return
        }

        val page = SourcePageInfoEntity()
        page.pageId = "5003"
        page.moduleType = modulePos ?: "-1"
        page.position = activityViewModel.getSourcePageInfo()?.position.toString()
        page.channelName = "longVideo"
        page.modulePos = activityViewModel.getSourcePageInfo()?.modulePos.toString()

        // buttonStatus 2 reports as subscribed ("1"); any other value reports "0".
        val isSubscribe = if (longVideoInfo.buttonStatus == 2) "1" else "0"

        // The page entity rides in the deeplink params, so the opened page can read where it came
        // from.
        val hashMap = HashMap<String, Any>()
        hashMap["SourcePageInfoEntity"] = page
        val builder = CommonDeeplink.Builder()
        builder.setParams(hashMap)
        var deepLink: String?
        var type: String
        // Branches are tried in order: a subscribe toggle (only when startMainActivity is set and
        // the item can be subscribed), then an external web URL, then the item's own deep link,
        // then a detail link built from sid. Each branch sets the link and type that are reported.
        if (startMainActivity && longVideoInfo.canSubscribe()) {

            // Cancels the reservation when one exists, otherwise makes one; this branch opens no
            // page and reports type "2" with the item's deep link.
            if (longVideoInfo.hasTelveNex()) {
                subscribeProvider.cancelTelveNex(2, longVideoInfo.sid, this)
            } else {
                subscribeProvider.telveNex(context, null, 2, longVideoInfo.sid, longVideoInfo.title, null, null, null, this)
            }

            deepLink = longVideoInfo.deepLink
            type = "2"

        } else if (longVideoInfo.webUrl.hasText()) {
            //跳转外站
            activity?.let {

                // The web page opens only while an activity is attached, but type "0" is reported
                // either way.
                H5Navigator.openSearchResult(
                    it,
                    longVideoInfo.webUrl,
                    activityViewModel.searchWord.value,
                    viewModel.searchId,
                    searchResTransparent,
                    longVideoInfo.title,
                    longVideoInfo.copyrightCode,
                    index.toString()
                )
            }

            deepLink = longVideoInfo.webUrl
            type = "0"
        } else if (longVideoInfo.deepLink.hasText()) {
            deepLink = longVideoInfo.deepLink

            // For the two detail paths, missing linkValue and videoEid parameters are appended
            // from sid and eid. Example: ".../yoli/longvideo/videodetail?from=x" with sid "s1" and
            // an empty eid becomes "...?from=x&linkValue=s1"; the link is rebuilt only when
            // something was added.
            val uri = Uri.parse(deepLink)
            if (uri.path == "/yoli/longvideo/videodetail" || uri.path == "/detail/longvideo/videodetail") {
                val uriBuilder = uri.buildUpon()
                var changed = false
                if (TextUtils.isEmpty(uri.getQueryParameter("linkValue"))) {
                    uriBuilder.appendQueryParameter("linkValue", longVideoInfo.sid)
                    changed = true
                }
                if (TextUtils.isEmpty(uri.getQueryParameter("videoEid")) && longVideoInfo.eid.hasText()) {
                    uriBuilder.appendQueryParameter("videoEid", longVideoInfo.eid)
                    changed = true
                }
                if (changed) {
                    deepLink = uriBuilder.build().toString()
                }
            }

            JumpHelper.openUrl(deepLink, AppContextHolder.getInstance().getAppContext(), builder)
            type = "1"

        } else {
            // Fallback detail link: sid "s1" and eid "e2" give
            // "...videodetail?linkValue=s1&videoEid=e2"; with an empty eid, only linkValue is
            // present.
            deepLink = "yoli://yoli.com/detail/longvideo/videodetail?linkValue=" + longVideoInfo.sid
            if (!TextUtils.isEmpty(longVideoInfo.eid)) {
                deepLink += "&videoEid=" + longVideoInfo.eid
            }
            JumpHelper.openUrl(deepLink, AppContextHolder.getInstance().getAppContext(), builder)
            type = "2"
        }
        // Reported after navigation with the final link and branch type.
        reportLongVideoStat(
            page,
            longVideoInfo,
            index,
            otherPos,
            rankType,
            tabRankType,
            isSubscribe,
            deepLink,
            type
        )
    }

    /**
     * Sends two click reports. Both carry searchResTransparent, not the row's own transparent
     * value, plus the same content fields. The first ends with true and leaves the position and
     * rank arguments null; the second carries otherPos, rankType and tabRankType and ends with
     * null.
     */
    private fun reportLongVideoStat(
        page: SourcePageInfoEntity,
        longVideoBean: LongVideoBean,
        index: Int,
        otherPos: String?,
        rankType: String?,
        tabRankType: String?,
        isSubscribe: String,
        deepLink: String?,
        redType: String?
    ) {
        //长视频上报
        StatReporter2.reportPageClick(
            page,
            longVideoBean.sid,
            longVideoBean.title,
            longVideoBean.contentType,
            if (longVideoBean.albumFeatureType == 1) "10" else "12",
            if (longVideoBean.canSubscribe()) "icon_appointment" else "content_list",
            index,
            "longVideo",
            searchResTransparent,
            longVideoBean.eid,
            longVideoBean.videoTitle,
            null,
            longVideoBean.issueReason,
            longVideoBean.copyrightCode,
            longVideoBean.recommendInfo,
            deepLink,
            longVideoBean.refreshTime.toString(),
            redType,
            longVideoBean.playButtonContent,
            isSubscribe,
            null,
            null,
            null,
            true
        )

        StatReporter2.reportPageClick(
            page,
            longVideoBean.sid,
            longVideoBean.title,
            longVideoBean.contentType,
            if (longVideoBean.albumFeatureType == 1) "10" else "12",
            if (longVideoBean.canSubscribe()) "icon_appointment" else "content_list",
            index,
            "longVideo",
            searchResTransparent,
            longVideoBean.eid,
            longVideoBean.videoTitle,
            null,
            longVideoBean.issueReason,
            longVideoBean.copyrightCode,
            longVideoBean.recommendInfo,
            deepLink,
            longVideoBean.refreshTime.toString(),
            redType,
            longVideoBean.playButtonContent,
            isSubscribe,
            otherPos,
            rankType,
            tabRankType,
            null
        )
    }

    //空数据时页面显示
    private fun pageViewShowNoDataOnSearch() {
        // The empty picture follows the status view's dark mode.
        statusView.noData(getSearchNoDataRaw())

        statusView.setMsgText(R.string.search_no_result_tip)
        statusView.setMsgTextColor(com.support.list.R.color.TipText_CP)
        // Short video tabs get their own sub-message; every other tab shares one.
        if (searchType == SEARCH_TYPE_VIDEO) {
            statusView.setSubMsgText(R.string.search_no_result_online_video_tips)
        } else {
            statusView.setSubMsgText(R.string.search_no_result_online_tips)
        }
        statusView.setSubMsgColor(com.support.appcompat.R.color.coui_color_primary)
        statusView.setRetryViewVisibility(true)
        statusView.setRetryText(R.string.search_no_result_online)
        // Reuses the retry button as a web search entry: jump type 1 opens the H5 page, and 0 or
        // any other value opens the browser.
        statusView.setOnRetryClickListener(
            object : STPageStatusView.OnRetryClickListener {
                override fun onClick(view: View, tipViewOnly: Boolean) {
                    when (SearchConfigManager.getJumpType()) {
                        0 -> {
                            searchTextJumpCallback.searchJumpToBrowser("web_search_guide_module_figure")
                        }

                        1 -> {
                            searchTextJumpCallback.searchJumpToH5("web_search_guide_module_figure")
                        }

                        else -> {
                            searchTextJumpCallback.searchJumpToBrowser("web_search_guide_module_figure")
                        }
                    }
                }
            }
        )

        val page = SourcePageInfoEntity()
        page.moduleType = "web_search_guide_module_figure"
        // Reports the no-data guide exposure each time the empty state is shown.
        StatReporter2.reportPageExpose(
            page,
            null,
            null,
            null,
            "10",
            "network_search",
            null,
            "longVideo",
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            System.currentTimeMillis().toString(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            true,
            null
        )
    }

    /**
     * A failed load-more only fails the footer and keeps the rows. A failed first page shows the
     * empty state, clears the list and reports request code 0.
     */
    internal fun onSearchError(e: Throwable) {
        YoliLog.error(TAG, "search error  " + e.message)
        if (viewModel.loadingMore) {
            binding.searchVideoRefreshLayout.finishLoadMore(false)
            return
        }
        pageViewShowNoDataOnSearch()
        videoListAdapter.clearAll()
        reportSearchRequest(0)
    }

    /**
     * The view model sees every result first, and the keyboard is hidden even for a null result,
     * which then stops here. Empty lists report code 2 and non-empty ones code 1. An empty first
     * page shows the empty state, disables load-more and returns. An empty load-more page
     * continues, so the footer and end marker are updated.
     */
    internal fun onSearchResReceive(result: UnifiedVideoListResult?) {
        viewModel.onSearchResReceive(result)
        searchActivity.hideInput()
        if (result == null) return
        val loadingMore = viewModel.loadingMore
        // The result's second field is taken as the mutable row list; null is handled as empty.
        val listData: MutableList<DrareVanContentEntity>? =
            result.second as MutableList<DrareVanContentEntity>?
        val isSuccess: Boolean = result.isResultSuccess
        if (listData == null || listData.isEmpty()) {
            //上报搜索请求
            reportSearchRequest(2)
            if (!loadingMore) {
                if (searchType == SEARCH_TYPE_ALL) {
                    // An empty first page on the combined tab asks the activity to hide the tab
                    // bar; any non-empty result shows it again.
                    activityViewModel.hideTab.setValue(true)
                }
                pageViewShowNoDataOnSearch()
                binding.searchVideoRefreshLayout.setEnableLoadMore(false)
                if (BuildFlags.isDebug) YoliLog.debug(
                    TAG,
                    "search request noData  isSuccess=$isSuccess  listSize=${listData?.size ?: 0}" + "  isLoadMore = $loadingMore hasMore = ${result.isHasMore} " + " searchType = $searchType"
                )
                return
            }
        }else{
            activityViewModel.hideTab.setValue(false)
            //上报搜索请求
            reportSearchRequest(1)
        }

        if (BuildFlags.isDebug)
            YoliLog.debug(
            TAG,
            "search request isSuccess=$isSuccess  listSize=${listData?.size ?: 0}" + "  isLoadMore = $loadingMore hasMore = ${result.isHasMore} " + " searchType = $searchType"
            )
        // Only successful results change the status view, load-more and the end marker; failed
        // ones keep the previous state.
        if (isSuccess) {
            statusView.loadSuccess()
            binding.searchVideoRefreshLayout.setEnableLoadMore(result.isHasMore)
            videoListAdapter.setIsShowEnd(!result.isHasMore)
            // With no more pages and an empty result, the last row is rebound so it reflects the
            // end marker just set.
            if (!result.isHasMore && listData.isNullOrEmpty()) {
                videoListAdapter.notifyItemChanged(videoListAdapter.itemCount - 1)
            }
        }
        if (loadingMore) {
            // Load-more pages are appended; a first page replaces all rows and scrolls back to the
            // top.
            videoListAdapter.addData(listData)
        } else {
            if (searchType == SEARCH_TYPE_ALL) {
                activityViewModel.firstRequest.setValue(true)
            }
            videoListAdapter.setSearchWord(viewModel.lastWord)

            //针对综合和长视频的界面，加入第一条 顶部的提示文案数据
            if (searchType == SEARCH_TYPE_ALL || searchType == SEARCH_TYPE_FILM) {
                // Reaching this branch without loadingMore means the list was non-empty, so the !!
                // holds. The tip is put at index 0 only when ifHeadTipNeedShow accepts the list.
                if (this.ifHeadTipNeedShow(listData!!)) {
                    listData.add(0, UnifiedHeadTipEntity())
                }

                videoListAdapter.setJumpCallback(searchTextJumpCallback)
            }

            videoListAdapter.setDataList(listData!!)
            // Posted so the scroll happens after the new data is laid out.
            binding.rvSearchResult.post { binding.rvSearchResult.scrollToPosition(0); }
        }

        // The last recommend row wins: rows with "t1" and then an empty value leave
        // searchResTransparent at "-1".
        for (item in listData.orEmpty()) {
            if (item is UnifiedLongVideoRecommendEntity) {
                var transparent =
                    (item as UnifiedLongVideoRecommendEntity).longVideoRecommend.transparent
                if (transparent.isNullOrEmpty()) {
                    transparent = "-1"
                }
                searchResTransparent = transparent

            }
        }

        // Autoplay is re-evaluated after the next layout, so it sees the updated rows.
        autoPlayTaskAfterGlobalLayout()
    }

    /**
     * An empty list gets no tip, and neither does a list holding any card of type 21, 1109, 1101,
     * 1100, 1102 or 3. Types [5, 1101] give false; types [5, 7] give true. Every match returns
     * false, so the order of checks does not change the result.
     */
    private fun ifHeadTipNeedShow(list: List<DrareVanContentEntity>): Boolean {
        if (list.isEmpty()) {
            return false
        }

        return if (this.ifHasCurrentTypeEntity(list, 21)) {
            false
        } else if (this.ifHasCurrentTypeEntity(list, 1109)) {
            false
        } else if (this.ifHasCurrentTypeEntity(list, 1101)) {
            false
        } else if (this.ifHasCurrentTypeEntity(list, 1100)) {
            false
        } else if (this.ifHasCurrentTypeEntity(list, 1102)) {
            false
        } else if (this.ifHasCurrentTypeEntity(list, 3)) {
            false
        } else true
    }

    /**
     * Linear scan that stops at the first row whose resolved card type matches.
     */
    private fun ifHasCurrentTypeEntity(list: List<DrareVanContentEntity>, type: Int): Boolean {
        for (drareVanContentEntity in list) {
            if (drareVanContentEntity.resolveCardType() == type) {
                return true
            }
        }
        return false
    }

    /**
     * Reports a click on the web search guide, with moduleType telling the head tip and the
     * empty-state figure apart.
     */
    private fun reportSearchTextClick(moduleType: String) {
        context?.let {
            SearchStatUtils.reportLongVideoSearch(
                it,
                "20180006",
                activityViewModel.searchWord.value,
                null,
                null,
                null,
                activityViewModel.searchLocation,
                viewModel.searchId,
                null,
                null,
                activityViewModel.getSourcePageInfo(),
                null,
                null,
                null,
                null,
                null,
                moduleType,
                "network_search",
                trackPageID()
            )
        }
    }

    private fun getSearchNoDataRaw(): Int {
        return if (statusView.isStatusViewDarkMode()) R.raw.empty_dark else R.raw.empty_light
    }

    /**
     * Callers pass 0 on error, 1 for a non-empty result and 2 for an empty one.
     */
    private fun reportSearchRequest(rspcode: Int) {
        SearchStatUtils.searchRequest(
            AppContextHolder.getInstance()
                .getAppContext(),
            rspcode,
            viewModel.lastWord,
            viewModel.searchId,
            activityViewModel.sourcePageInfo,
            activityViewModel.searchLocation,
            activityViewModel.source
        )
    }

    /**
     * Sent only while the floating button is visible, so pages that hide it report nothing.
     */
    private fun reportFeedbackBtnExposure() {
        val page = SourcePageInfoEntity()
        page.pageId = trackPageID()
        if (binding.floatingButtonSearch.visibility == View.VISIBLE) {
            StatReporter2.reportPageExpose(
                page, null, null, null, null,
                "feedback", null,
                "buoy_resource", null, null,
                null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null
            )
        }
    }
}
