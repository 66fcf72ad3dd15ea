/*
 * Drives one channel's vertical feed. Lifecycle callbacks decide whether to read cache, load from
 * the network or pull-refresh, and ChannelPageVideoListViewModel does the fetching.
 * VideoListViewModelCallback hands results back to handleResult and handleListResult, which filter
 * them and then set or append rows on ChannelPageItemListAdapter. After each result, a one-shot
 * global layout listener tunes the adapter's preload threshold and may start an auto refresh over
 * cached data. Shared flags such as fromCache, preloaded, scrollY and firstLayout link these
 * steps. setArguments must run before onAttach, and initView must run before anything reads
 * binding.
 */
package com.heytap.yoli.shortvideohome.mainlist.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.diff.setMaxFlingVelocity
import listpreload.PreloadController as FeedsPreloadController
import com.heytap.browser.tools.util.NetworkUtils
import com.heytap.common.ad.bean.AdRedPacketStatus
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.ad.mobad.raw.MobAdContext
import com.heytap.common.ad.mobad.raw.MobAdParams
import com.heytap.common.ad.mobad.raw.MobTemplateAdPool
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.ttad.YoliTTAdManager
import com.heytap.common.ad.utils.AdRedPacketHelper
import com.heytap.common.json.JsonUnified
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.AbTestConfigManager
import com.heytap.config.business.AdCardOnFeedsConfigManager
import com.heytap.config.business.FollowConfigManager
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.mid_kit.common.bean.RefreshAction
import com.heytap.mid_kit.common.network.operator.SmallVideoConstantsOperator
import com.heytap.mid_kit.common.player.VideoListPreloadUtils
import com.heytap.mid_kit.common.stat_impl.preferenceutil.PerfMonitorStat
import com.heytap.mid_kit.common.utils.ChannelPageHelper
import com.heytap.mid_kit.common.utils.FeedsListRequestParamGenerator
import com.heytap.mid_kit.common.utils.PushInsertHelper
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.oplus.video.utils.PlayerStateUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedMobRawAdEntity
import com.heytap.video.unified.biz.entity.UnifiedSlideTopicEntity
import com.heytap.video.unified.utils.DeviceCollectionUtil
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService
import com.heytap.yoli.commoninterface.player.bean.PauseReason
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.commoninterface.shortvideo.utils.ItemContextUtils
import com.heytap.yoli.commoninterface.shortvideo.utils.ShortVideoLayouts
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.PageShareViewModel
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.exposure.ExposureSlideWindow
import com.heytap.yoli.component.exposure.ExposureSlideWindowNew
import com.heytap.yoli.component.exposure.RecyclerExposureHelper
import com.heytap.yoli.component.exposure.RecyclerExposureHelperNew
import com.heytap.yoli.component.stat.RequestStat
import com.heytap.yoli.component.stat.setPageInfo
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ServerTimeChecker as DeviceInfoProvider
import com.heytap.yoli.component.utils.IgnoreNormalMutableLiveData
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader
import com.heytap.yoli.datalist.videolist.item.VideoListItemDivider
import com.heytap.yoli.datalist.videolist.model.VideoListViewModel
import com.heytap.yoli.datalist.videolist.ui.AbsPlayableLinearListFragment
import com.heytap.yoli.datalist.videolist.ui.SpeedRatioLinearLayoutManager
import com.heytap.yoli.datalist.videolist.utils.VideoShortcutHelper
import com.heytap.yoli.datalist.videolist.utils.isSmallVideoChannelSupport
import com.heytap.yoli.datalist.videolist.utils.isVideoChannelSupport
import com.heytap.yoli.shortvideohome.R
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabRefreshLayoutBinding
import com.heytap.yoli.shortvideohome.mainlist.adapter.ChannelPageItemListAdapter
import com.heytap.yoli.shortvideohome.mainlist.viewmodel.ChannelPageVideoListViewModel
import com.heytap.yoli.shortvideohome.mainlist.viewmodel.VideoListDataListener
import com.heytap.yoli.shortvideohome.viewmodel.AdRedPacketViewModel
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.utils.getFromId
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import ui.refresh.autoRefreshSmooth
import adinsert.AdInsertInfo as AdListWrapper
import bradaren.LaunchTracker
import app.log4.FormattedLog
import app.log4.YoliLog
import app.listhint.getEmptyHint
import player.api.MediaPlayer2
import app.service.ServiceRouter
import ui.FragmentRefreshListener
import app.AppContextHolder
import app.common3.BuildFlags
import app.common3.StyleTypeCheck
import app.pref.PrefsHelper
import q50.LoadingViewHelper
import app.task3.NamedTask
import constants3.EventKeys
import adapteritem.ItemContext
import app.database.PositionListener
import app.preload3.AbsPreloadController
import app.entity.CommentCountable
import java.util.UUID
import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

/**
 * 频道页Fragment
 */
open class ChannelPageFragment : AbsPlayableLinearListFragment<DrareVanContentEntity>(),
    OnRefreshListener, OnLoadMoreListener, PushInsertHelper.OnPushListener,
    FragmentRefreshListener {

    /**
     * Second exposure tracker, built in initView next to listExposure. Its listener reports with
     * the flag true and the Long taken from the item info. It stays null until the view exists, so
     * pauseExposure and resetExposure reach it only through safe calls.
     */
    private var exposureWindowNew: RecyclerExposureHelperNew? = null

    /**
     * First exposure tracker, created in initView. Its listener reports each exposed position with
     * the flag false and a zero value. The lifecycle, delete and refresh paths refresh or reset it
     * together with exposureWindowNew.
     */
    var listExposure: RecyclerExposureHelper? = null

    /**
     * Set in initView when this channel matches the activity-wide current channel or is the
     * default channel. The first replacing result in handleListResult reads it to flag up to five
     * items as first-load data, then clears it.
     */
    private var isFirstLoadDataInPosition = false

    var lastLoadTime = 0L

    private var preloadCount = 0

    /**
     * Set by refreshFragment. The autoRefresh result observer reads and clears it after a refresh
     * that needs no hint, so the "no more" toast shows at most once per request.
     */
    private var showRefreshToast = false

    /**
     * Keeps the inflated root so that initView inflates and wires the layout only once per
     * fragment instance. Later calls return the same view.
     */
    private var rootView: View? = null

    /**
     * Becomes true when preloadData's load request is accepted and is cleared again in
     * loadDataOnResume. isPlayable treats a page that is preloaded and not in the foreground as
     * not playable.
     */
    internal var preloaded = false

    /**
     * Cache flag of the most recent list result, written at the end of handleListResult. The
     * global layout listener reads it and starts a delayed auto refresh only over cached content.
     */
    var fromCache = false

    /**
     * Read from the "is_from_film" argument. When true, pageId comes from the raw "pageID"
     * argument, onStart skips preloading, loadData does not ask for a database save, and tab-level
     * refresh actions also refresh this page.
     */
    private var isFromFilm = false

    /**
     * Raw "pageID" argument. It becomes the fromId in setArguments only when isFromFilm is set.
     */
    private var argPageId: String? = null

    /**
     * Optional "pageType" argument. When present, trackPageType returns it in place of the
     * film-based value.
     */
    private var pageType: String? = null

    /**
     * Holds the parent fragment when it implements PositionListener. It receives dx and the
     * running scrollY from onScrolled, and receives (0, scrollY) on resume.
     */
    private var channelScrollListener: PositionListener? = null

    /**
     * Built on the first getPreloadController call. The preload source prefix is taken from
     * channelInfo at that moment and is not recomputed later.
     */
    private var cachedPreloadController: AbsPreloadController<DrareVanContentEntity>? = null

    /**
     * Running sum of vertical scroll deltas since the last reset. autoRefresh and head-refresh
     * results set it back to 0 because both scroll the list to position 0.
     */
    private var scrollY = 0

    /**
     * Placeholder until setArguments resolves a real id. videoListViewModel copies it once on
     * first access, so arguments must be applied before the view model is first touched.
     */
    private var pageId: String = "unknown_channel_page"

    private val homeService: IHomeService by lazy {
        ServiceRouter.getService(IHomeService::class.java)
    }

    /**
     * Drives item show logging. A row's data is read from its R.id.item_view_play_data tag when it
     * attaches and is passed to itemShow with a channel-based priority category. Detaching the row
     * ends that item's show.
     */
    private val childAttachStateListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            val channel = this@ChannelPageFragment.channelInfo
            val info = view.getTag(R.id.item_view_play_data)
            val category = VideoLogShowHelper.getPriorityCategory(channel, info)
            VideoLogShowHelper.getInstance().itemShow(
                VideoShowParameter.Builder()
                    .info(info).fromId(channel.fromId)
                    .category(category).build()
            )
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            VideoLogShowHelper.getInstance().itemShowEnd(view.getTag(R.id.item_view_play_data))
        }
    }

    private val adInteractionListener: CaAdInteractionListener by lazy { com.heytap.yoli.shortvideohome.mainlist.ui.AdCloseListener(this) }

    /**
     * Ad renderer created on first use, which happens in setupChannelItemContext during onAttach.
     * Building it reads videoListViewModel, so that access creates the view model. The ad tag
     * depends on the play mode at that moment through getRecType.
     */
    private val transAdRender: CaAdViewRender by lazy {
        CaAdViewRender(
            adInteractionListener, videoListViewModel.getAdTag(getRecType()), 1000, null,
            AdCardOnFeedsConfigManager.buildAdViewConfigHolder(false)
        )
    }

    /**
     * Created on first access with this fragment's pageId, channel and ad flags copied in. Later
     * changes to pageId or channelInfo are not pushed into it. It also registers its list observer
     * and a callback that routes results to handleResult and handleListResult; onDestroy detaches
     * that callback.
     */
    val videoListViewModel: ChannelPageVideoListViewModel by lazy {
        val tempVm = HeytapViewModelProviders.of(this).get(ChannelPageVideoListViewModel::class.java)
        tempVm.pageId = pageId
        tempVm.isAdSdkEnabled = true
        tempVm.channel = channelInfo
        tempVm.isRequestPangle = YoliTTAdManager.shouldLoadTTFeedAd()
        tempVm.observeVideoList(this)
        tempVm.dataListener = VideoListViewModelCallback(this, tempVm)
        tempVm
    }

    /**
     * Constant flag returned by isChannelPage, so this page always reports itself as a channel
     * page.
     */
    private val loadFlagK = true

    /**
     * Activity-scoped shared view model. The cast throws if the fragment is not hosted by a
     * FragmentActivity or is not attached.
     */
    val pageShareViewModel: PageShareViewModel by lazy {
        HeytapViewModelProviders.of(context as FragmentActivity).get(PageShareViewModel::class.java)
    }

    /**
     * Reading this before initView assigns it throws IllegalStateException, because the property
     * uses a notNull delegate. Scroll listeners, tip runnables and refresh code therefore depend
     * on the view having been created.
     */
    var binding: YoliMaintabRefreshLayoutBinding by Delegates.notNull()

    /**
     * Assigned in onAttach. videoListAdapter builds itself from this value, so the adapter must
     * not be touched before onAttach.
     */
    var itemContext: ItemContext by Delegates.notNull()

    /**
     * Frame-rate monitor created on first use. It copies the source page info from itemContext at
     * creation. onResume starts it only when the page is in the foreground, onPause and onDestroy
     * stop it, and the scroll listener switches its scene phase.
     */
    private val frameRateStat: PerfMonitorStat.FrameRateMonitorStat by lazy {
        PerfMonitorStat.FrameRateMonitorStat().apply {
            statId = "20189013"
            ItemContextUtils.getSourcePageInfo(itemContext)?.let { sourcePageInfo = it }
        }
    }

    /**
     * Request statistics for this page. onVisibleFirst fills its page info, and filterDataList
     * reports one request per list result when a style filter applies.
     */
    private val homeStat = RequestStat()

    /**
     * Post-render hook. handleListResult registers it after every result, and it removes itself on
     * its first callback. Without that removal, each later layout pass would repeat the preload
     * tuning and could trigger further auto refreshes.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val debug = BuildFlags.isDebug
            if (debug) {
                FormattedLog.debug(
                    "DataListPage", TAG,
                    "UI render over, isFirstIn=$isFirstIn, isFragmentVisible=${isForeground()}, isFromCache=$fromCache, channelId=${this@ChannelPageFragment.getChannelId2()}"
                )
            }
            onRenderingOver(this@ChannelPageFragment, firstLayout)
            // firstLayout is cleared only after a layout that already shows data, so an empty
            // first layout does not use up the first-layout flag passed to onRenderingOver.
            if (firstLayout && videoListAdapter.dataList.isNotEmpty()) {
                firstLayout = false
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Preload threshold: the number of rows left after the last visible one, capped at 4.
            // With 10 rows and the last visible index 7: 10 - 8 = 2. With 20 rows and index 3: 16,
            // capped to 4. When the last row is visible the threshold is 0.
            var lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            if (lastVisiblePosition >= 0 && videoListAdapter.dataList.size > lastVisiblePosition) {
                val size = videoListAdapter.dataList.size
                lastVisiblePosition++
                // 剩余条目数最多按4条预加载
                val leftCount = min(max(size - lastVisiblePosition, 0), 4)
                // The adapter value is written only when it changes.
                if (leftCount != videoListAdapter.preloadWhenLeftItemCount) {
                    videoListAdapter.preloadWhenLeftItemCount = leftCount
                }
            }
            // A visible page that is showing cached rows and passes canAutoRefresh schedules an
            // auto refresh REFRESH_DELAY_MS later. The delayed call runs only if the fragment is
            // still added.
            if (isForeground() && fromCache && canAutoRefresh()) {
                val refreshed = autoRefresh(
                    RefreshAction("", this@ChannelPageFragment.getChannelId2(), "loadData"),
                    REFRESH_DELAY_MS
                )
                if (debug) {
                    FormattedLog.debug(
                        "DataListPage", TAG,
                        "UI render over load data, autoRefresh=$refreshed, channelId=${this@ChannelPageFragment.getChannelId2()}"
                    )
                }
            }
        }
    }

    /**
     * Written in handleListResult as "head refresh or non-empty filtered list". When false, the
     * footer is switched to its no-more-data state.
     */
    var hasMoreData = true

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // When scrolling stops, the grant tip's hide is rescheduled for
            // GRANT_TIP_HIDE_DELAY_MS later. During any other scroll state the pending hide is
            // removed, so a visible tip cannot disappear mid-scroll. The frame monitor phase
            // follows the same split.
            frameRateStat.scenePhase = (
                when {
                    newState == RecyclerView.SCROLL_STATE_IDLE -> {
                        binding.grantRedPacketTip.takeIf { it.getVisibility() == View.VISIBLE }?.run {
                            mainHandler.removeCallbacks(hideTipRunnable)
                            mainHandler.postDelayed(hideTipRunnable, GRANT_TIP_HIDE_DELAY_MS)
                        }
                        PerfMonitorStat.FrameRateMonitorStat.ScenePhase.STATIONARY
                    }

                    else -> {
                        binding.grantRedPacketTip.takeIf { it.getVisibility() == View.VISIBLE }?.run {
                            mainHandler.removeCallbacks(hideTipRunnable)
                        }
                        PerfMonitorStat.FrameRateMonitorStat.ScenePhase.SCROLLING
                    }
                }
            )

            // When scrolling settles on a foreground page that is not in auto-swipe mode and has
            // no playing video, the shortcut helper is told the page was shown. This needs both
            // the channel fromId and statisticsShortcut to be non-null.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isForeground()
                && !(this@ChannelPageFragment.videoAutoPlayManager.playMode == PlayMode.AUTO_SWIPE)
                && !PlayerStateUtils.isPlaying(PlayControlPanel.current().playerManager)
            ) {
                val fromId = channelInfo.fromId
                fromId?.run {
                    val statisticsShortcut = statisticsShortcut
                    statisticsShortcut?.run {
                        VideoShortcutHelper.onPageShown(requireContext(), fromId, this)
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollY += dy
            val topLine = binding.channelIndicatorTopLine
            // The divider above the list shows whenever the list can still scroll up, meaning it
            // is not at the top, and hides at the top. Visibility is set only when it changes.
            if (recyclerView.canScrollVertically(-1)) {
                if (topLine.getVisibility() != View.VISIBLE) {
                    topLine.setVisibility(View.VISIBLE)
                }
            } else {
                if (topLine.getVisibility() != View.GONE) {
                    topLine.setVisibility(View.GONE)
                }
            }
            channelScrollListener?.onPositionChanged(dx, scrollY)
        }
    }

    private val exposureListener: ExposureSlideWindow.ExposureListener =
        ExposureSlideWindow.ExposureListener { position ->
            reportItemExposure(this@ChannelPageFragment, position, false, 0L)
        }

    /**
     * The second value of itemInfo must be a Number, because the cast to Number throws
     * ClassCastException for any other type.
     */
    private val exposureListenerNew: ExposureSlideWindowNew.ExposureListenerNew =
        ExposureSlideWindowNew.ExposureListenerNew { position, itemInfo ->
            reportItemExposure(
                this@ChannelPageFragment, position, true, (itemInfo.second as Number).toLong()
            )
        }

    private val reportPolicy: ExposureSlideWindow.ViewProvider = RecyclerExposureHelper.createDefaultViewProvider()

    private val reportPolicyNew: ExposureSlideWindowNew.ViewProviderNew = RecyclerExposureHelperNew.createDefaultViewProvider()

    /**
     * True until the first handleResult call; onDataReceived receives it so it can tell the first
     * result apart.
     */
    private var firstResult = true

    // 首次布局完成且列表有数据后置为false
    private var firstLayout = true

    /**
     * Read from the channel ext JSON in setArguments. When ext parses to an object, preloading
     * stays on only if its "preLoad" value equals 0. A missing key therefore turns it off, while
     * an unparseable ext leaves it on.
     */
    private var preloadEnabled = true

    /**
     * Privacy state at construction. onResume compares it with the current state and, on a change,
     * clears this channel's stored load and hide times before loading.
     */
    var privacyAgreed: Boolean = ServiceRouter.getService(IBaseUserPrivacyService::class.java).isPrivacyAgreed()

    /**
     * Main-thread handler for the delayed auto refresh in autoRefresh and for the grant-tip hide
     * runnable.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    private val hideTipRunnable = Runnable { binding.grantRedPacketTip.visibility = View.GONE }

    private val adRedPacketViewModel: AdRedPacketViewModel by lazy {
        HeytapViewModelProviders.of(this).get(AdRedPacketViewModel::class.java)
    }

    /**
     * Created on first use from itemContext, so it must not be read before onAttach. Its preload
     * hook asks this fragment's preload controller for focus preloading around the given position.
     */
    override val videoListAdapter: ChannelPageItemListAdapter by lazy {
        ChannelPageItemListAdapter(itemContext).apply {
            setOnPreload(ChannelPageFragmentPreloadCallback(this@ChannelPageFragment, this))
        }
    }

    override val recyclerView: RecyclerView
        get() {
            // Throws IllegalArgumentException while the view is not loaded. loadDataOnResume reads
            // childCount through this property, so resume logic relies on the view existing.
            require(isViewLoaded) { "View is not loaded, channelId=${this.getChannelId2()}" }
            return binding.recyclerView
        }

    override val playableDataInfoClass: Class<DrareVanContentEntity>
        get() {
            return DrareVanContentEntity::class.java
        }

    override val playerManager: MediaPlayer2
        get() = PlayControlPanel.current().playerManager

    /**
     * Returns the same controller instance on every call once it has been created.
     * ChannelPageFragmentPreloadCallback calls this from the adapter.
     */
    override fun getPreloadController(context: Context): AbsPreloadController<DrareVanContentEntity>? {
        if (cachedPreloadController == null) {
            val preLoadSource = VideoListPreloadUtils.getPreloadSourcePrefix(channelInfo)
            cachedPreloadController = FeedsPreloadController(requireContext(), preLoadSource)
        }
        return cachedPreloadController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launch mark is placed before super.onCreate so the measured span includes the base
        // class setup.
        LaunchTracker.markViewStart(this)
        super.onCreate(savedInstanceState)
        if (BuildFlags.isDebug) {
            FormattedLog.debug("DataListPage", TAG, "onCreate, channelId=${this.getChannelId2()}")
        }
        onPageCreated(this)
        // Refreshes both exposure trackers one second after creation. If the view does not exist
        // by then, the safe calls on the null trackers do nothing.
        AppExecutors.runOnMainThread(object : NamedTask("listExposure_onCreate") {
            override fun execute() {
                pauseExposure()
            }
        }, 1000L)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Falls back to the "channel" argument only when channelInfo still has no channel id, and
        // replaces the channel object in that case.
        arguments?.let {
            if (channelInfo.channelId.isNullOrEmpty()) {
                channelInfo = it.getSerializable("channel") as Channel
            }
        }
        // Starts the view model's preload with the tracking ids. This may be the call that first
        // creates the view model.
        videoListViewModel.preload(
            trackPageID(),
            trackPageConfigureID(),
            trackPageValue(),
            trackPageStrategyID()
        )
        channelInfo.needShowInterestTags = true
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when the fragment is not attached to a context; otherwise it inflates at
        // most once and returns the cached root.
        val context = this.context ?: return null
        if (rootView == null) {
            val layoutInflater =
                LayoutInflater.from(context)
            val binding = YoliMaintabRefreshLayoutBinding.inflate(layoutInflater, container, false)
            val root = binding.root.apply { layoutDirection = View.LAYOUT_DIRECTION_LTR }
            // Initial state is the loading view shown and the refresh layout hidden.
            // handleListResult swaps them once a non-empty filtered list arrives.
            binding.loadingViewType.visibility = View.VISIBLE
            binding.refreshLayout.visibility = View.GONE
            this.videoListViewModel.setAdapter(
                videoListAdapter
            )
            LoadingViewHelper.setStyle(binding.loadingViewType, 1)
            setRefreshHeader(binding.refreshLayout)
            createRefreshFooter(binding.refreshLayout)
            binding.refreshLayout.apply {
                setOnRefreshListener(this@ChannelPageFragment)
                setOnLoadMoreListener(this@ChannelPageFragment)
            }
            binding.recyclerView.apply {
                // Scroll speed ratio and fling damping come from A/B configuration, so the
                // scrolling feel can differ between users.
                layoutManager = SpeedRatioLinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                ).apply { setSpeedRatio(AbTestConfigManager.getScrollScaleOrDefault()) }
                setMaxFlingVelocity(3600, AbTestConfigManager.getDampingOrDefault())
                addItemDecoration(VideoListItemDivider())
                adapter = videoListAdapter
                // No item animator, so notifyItemChanged updates from comment, follow and ad
                // events redraw rows in place without change animations.
                itemAnimator = null
                addOnScrollListener(scrollListener)
                addOnChildAttachStateChangeListener(childAttachStateListener)
                listExposure = RecyclerExposureHelper(this, exposureListener, reportPolicy)
                exposureWindowNew = RecyclerExposureHelperNew(this, exposureListenerNew, reportPolicyNew, false, false)
            }

            // The retry button on the status view starts an auto refresh tagged "retry".
            binding.pageStatus.setOnRetryClickListener(object :
                STPageStatusView.OnRetryClickListener {
                override fun onClick(v: View, endmodel: Boolean) {
                    autoRefresh(RefreshAction("", this@ChannelPageFragment.getChannelId2(), "retry"))
                }
            }, false)
            val channel = pageShareViewModel.currentChannel
            // Shared when the activity's current channel has the same id as this page. This page
            // must itself have a non-empty channel id.
            val sharedChannel = channel != null && !channelInfo.channelId.isNullOrEmpty() &&
                    TextUtils.equals(channel.channelId, this.getChannelId2())
            if (sharedChannel || channelInfo.isDefault) {
                isFirstLoadDataInPosition = true
            }
            // The tip button's tag holds the package name stored by showGrantRedPacketTip. When no
            // tag was set the helper receives null.
            binding.tipBtn.setOnClickListener {
                binding.run {
                    AdRedPacketHelper.jumpToWalletAPP(tipBtn.tag as? String)
                }
            }
            // The field is assigned only after all wiring, but the listeners above read it only on
            // later scroll, click or layout callbacks. Inside this block the local binding shadows
            // the property.
            rootView = root
            this.binding = binding
            // For fragments hosted on the home screen, the top padding is set to the index
            // returned by getFragmentIndex, and the other paddings are kept.
            if (homeService.isHomeFragment(this)) {
                val initIdx = homeService.getFragmentIndex(this)
                with(this.binding.channelPage) {
                    setPadding(paddingLeft, initIdx, paddingRight, paddingBottom)
                }
            }

        }
        return rootView
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The channel time is refreshed only while the fragment is resumed. The shortcut check
        // then runs for every result.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            ChannelPageHelper.refreshChannelTime(getChannelTag(channelInfo))
        }
        handleActivityResult(resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (BuildFlags.isDebug) {
            FormattedLog.debug("DataListPage", TAG, "onAttach, channelId=${this.getChannelId2()}")
        }
        // The item context is built here, which also creates transAdRender and, through it, the
        // view model. Channel and pageId therefore need to be set by setArguments before attach.
        itemContext = setupChannelItemContext()
        val parentFragmentInter = parentFragment
        if (parentFragmentInter is PositionListener) {
            channelScrollListener = parentFragmentInter
        }
    }

    override fun onResume() {
        super.onResume()
        // The isAdded guard skips the resume work for a fragment that has already been removed.
        if (!isAdded) {
            return
        }
        // Replays the saved scroll offset to the parent with dx 0, so the parent can restore its
        // header state for this page.
        channelScrollListener?.onPositionChanged(0, scrollY)
        if (BuildFlags.isDebug) {
            FormattedLog.debug("DataListPage", TAG, "onResume, channelId=${this.getChannelId2()}")
        }
        val privacyAgreed = ServiceRouter.getService(IBaseUserPrivacyService::class.java).isPrivacyAgreed()
        // When the privacy choice has changed since the last check, the stored load and hide times
        // for this channel tag are cleared before loadDataOnResume decides what to load.
        if (privacyAgreed != this.privacyAgreed) {
            this.privacyAgreed = privacyAgreed
            ChannelPageHelper.clearChannelTime(getChannelTag(channelInfo))
            ChannelPageHelper.clearChannelHideTime(getChannelTag(channelInfo))
        }
        // Loads or auto-refreshes before the final line resets autoPlayEnabled. Any canAutoRefresh
        // check during this resume still sees the previous autoPlayEnabled value.
        loadDataOnResume()
        recordLoadStart(this)
        AdStatUtil.CURRENT_AD_CODE = "1"
        if (isForeground()) {
            frameRateStat.startMonitorStat()
            // Item show logging for the visible rows runs only for channels that are not
            // small-video channels, and only when the fragment is visible.
            if (!SmallVideoConstantsOperator.isSmallVideo(this.getChannelId2()) && isFragmentVisible()) {
                VideoLogShowHelper.getInstance().showVisibleItemWithPriority(recyclerView, channelInfo)
            }
        }
        videoListAdapter.querySubscribeStatus()
        useAdRedPackets()
        handleShortcutEvent()
        videoListAdapter.autoPlayEnabled = false
    }

    override fun onPause() {
        super.onPause()
        if (!isAdded) {
            return
        }
        if (BuildFlags.isDebug) {
            FormattedLog.debug("DataListPage", TAG, "onPause, channelId=${this.getChannelId2()}")
        }
        // Records the hide time for this channel tag. isChannelShowTimeout later treats any
        // non-zero hide time as a hidden page.
        ChannelPageHelper.refreshChannelHideTime(getChannelTag(channelInfo))
        resetTimeMonitor(this)
        resetExposure()
        VideoLogShowHelper.getInstance().itemAllShowEnd(false)
        frameRateStat.stopMonitorStat()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        homeStat.setPageInfo(trackPageID(), trackPageConfigureID(), trackPageValue(), trackPageStrategyID())
    }

    override fun onStart() {
        super.onStart()
        val debug = BuildFlags.isDebug
        if (debug) {
            FormattedLog.debug("DataListPage", TAG, "onStart, channelId=${this.getChannelId2()}")
        }
        // In release builds, preloading is skipped for channels whose source is "youli". In debug
        // builds it runs for any source. Both cases also require a non-film page with preloading
        // enabled.
        if (channelInfo.source != "youli" && !isFromFilm && preloadEnabled) {
            preloadData()
        } else if (debug && !isFromFilm && preloadEnabled) {
            preloadData()
        }
    }

    override fun onStop() {
        super.onStop()
        if (BuildFlags.isDebug) {
            FormattedLog.debug("DataListPage", TAG, "onStop, channelId=${this.getChannelId2()}")
        }
        // The pause reason depends on whether the whole app is still in the foreground. Only when
        // the app went to the background are the stop mode and activity-stop event recorded.
        activity?.let {
            val isForeground = ServiceRouter.getService(IAppService::class.java).isForeground()
            PlayerTrackerHelper.getPlayerTracker()?.playState?.businessData?.pauseReason =
                if (isForeground) PauseReason.PAGE_LEAVE else PauseReason.APP_BACKGROUND
            if (!isForeground) {
                PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.RETURN_HOME_PAGE)
                PlayerTrackerHelper.getPlayerTracker()?.onActivityStop()
            }
        }
        // onPageDestroyed is called both here and in onDestroy, so it can run twice for one
        // fragment instance.
        onPageDestroyed(this)
    }

    override fun onVideoNeedStop() {
        // The stop mode is set before super handles the stop, so the tracker records OTHERS for
        // this stop.
        PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.OTHERS)
        super.onVideoNeedStop()
    }

    override fun onInvisible() {
        super.onInvisible()
        videoListAdapter.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        frameRateStat.stopMonitorStat()
        onPageDestroyed(this)
        // Detaching the callback stops view model results from reaching this fragment after
        // destruction. The ad cache entry under the same tag is removed as well.
        videoListViewModel.dataListener = null
        CaAdNativeRepo.removeAdNativeByTag(videoListViewModel.getAdTag(getRecType()))
        resetAdExposeStat2()
        videoListAdapter.disposeSubscribeQuery()
        // Unregisters the push listener added in setArguments under the same channel id.
        channelInfo.channelId?.run {
            PushInsertHelper.removePushListener(this)
        }
    }

    override fun onMultiWindowModeChanged() {
        super.onMultiWindowModeChanged()
        // Rebinds every row whose view type is 6, so those rows re-measure for the new window
        // mode.
        videoListAdapter.dataList.forEachIndexed { position, entity ->
            if (entity.getViewType() == 6) {
                videoListAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Arguments without a "channel" entry of type Channel leave all fields unchanged.
        args?.let { bundle ->
            val channel = bundle.getSerializable("channel") as? Channel
            channel?.let { ch ->
                ch.channelId?.let {
                    // Registers for push inserts under this channel id. onDestroy removes the
                    // listener.
                    PushInsertHelper.addPushListener(ch.channelId, this@ChannelPageFragment)
                }
                ch.needShowInterestTags = true
                channelInfo = ch
                val ext = JsonUnified.parseObject(channelInfo.ext)
                ext?.run {
                    this@ChannelPageFragment.preloadEnabled = ext.get(PRELOAD_KEY) == 0
                }
                isFromFilm = bundle.getBoolean("is_from_film")
                argPageId = bundle.getString("pageID")
                pageType = bundle.getString("pageType")
                // pageId resolution: a film page uses the raw "pageID". Otherwise a free channel
                // uses its pageId and any other channel uses its fromId. When that value is empty
                // the fallback is the "pageID" argument, or the current pageId, or "" for film
                // pages. Example: a non-film, non-free channel with fromId "abc" gives pageId
                // "abc".
                val pageIdArg: String = if (!isFromFilm) bundle.getString("pageID", pageId) else ""
                val fromId = if (isFromFilm) {
                    argPageId
                } else {
                    if (channelInfo.isFreeChannel == true) channelInfo.pageId else channelInfo.fromId
                }
                pageId = if (fromId.isNullOrEmpty()) pageIdArg else fromId
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("channel", channelInfo)
    }

    override fun refreshFragment(channelId: String, action: String, showMessage: Boolean) {
        // The refresh is posted on the bus instead of being run directly. Every observing page
        // receives it, and handleRefreshAction acts only in the foreground, filtered by channel or
        // action type.
        this.showRefreshToast = showMessage
        val refreshAction = RefreshAction("", channelId, action)
        LiveDataBus.get().with("event_refresh_page_content").postValue(refreshAction)
    }

    override fun registerLiveDataBus() {
        super.registerLiveDataBus()
        // item删除事件
        LiveDataBus.get().with("delete_item").observe(this) {
            eventDeleteItem(it)
        }
        LiveDataBus.get().with("event_refresh_page_content", RefreshAction::class.java).observe(this) {
            handleRefreshAction(it)
        }
        LiveDataBus.get().with("leave_page", String::class.java).observe(this) {
            handleLeavePage(it)
        }
        LiveDataBus.get().with("come_in_page", String::class.java).observe(this) {
            handleComeInPage(it)
        }
        LiveDataBus.get().with("event_comment", EventKeys.TimedEvent::class.java).observe(this) {
            commentCnt(it)
        }
        LiveDataBus.get().with("event_grant_red_packet", String::class.java).observe(this) {
            markRedPacketUsed(it)
        }
        LiveDataBus.get().with("event_grant_red_packet_result", String::class.java).observe(this) {
            showGrantRedPacketTip(it)
        }
        LiveDataBus.get().with("event_follow", EventKeys.StatusMessage::class.java).observe(this) {
            updateFollowStatus(it)
        }
    }

    override fun onInsertPush() {
        // A push insert for this channel triggers an auto refresh tagged "pullHead".
        autoRefresh(RefreshAction("", this.getChannelId2(), "pullHead"))
    }

    /**
     * The "pageType" argument wins; without it, the film flag chooses between the two codes.
     */
    override fun trackPageType(): String? = pageType ?: if (isFromFilm) "1" else "2"

    override fun trackPageID(): String = pageId
    override fun trackPageConfigureID(): String? = ShortVideoLayouts.getConfigureId(channelInfo.pageStyle)
    override fun trackPageStrategyID(): String? = channelInfo.strategyID

    override fun isChannelPage() = loadFlagK

    override fun setupChannelItemContext(): ItemContext {
        return super.setupChannelItemContext().apply {
            // The scene code and flags placed here are read by the adapter's items. itemPosition
            // is 1 for colorful-theme channels and 0 otherwise.
            ItemContextUtils.setScene(this, "2001")
            ItemContextUtils.setExpandToChannelPage(this, !channelInfo.channelId.isNullOrEmpty())
            itemPosition = if (channelInfo.isColorfulTheme) 1 else 0
            itemIndex = channelInfo.channelDoodle
            ItemContextUtils.setDetailPageStyle(this, channelInfo.detailPageStyle)
            ItemContextUtils.setSourcePageInfo(
                this,
                SourcePageInfo(
                    trackPageID(), this@ChannelPageFragment.getChannelId2(), "", "",
                    ItemContextUtils.getFromPageId(this), ItemContextUtils.getFromModule(this),
                    -1, 0, "", 1
                )
            )
            ItemContextUtils.setTransAdRender(this, transAdRender)
            // The random key is stored in the arguments, so repeated calls on this instance reuse
            // the same value.
            ItemContextUtils.setRandomKey(this, getRandomKey())
        }
    }

    private fun handleActivityResult(resultCode: Int, data: Intent?) {
        // Acts only for RESULT_OK (-1) results that carry "back_from_video" = true. It then
        // reports the shortcut page shown, when the channel fromId and statisticsShortcut exist.
        if (resultCode == -1 && data != null && data.getBooleanExtra("back_from_video", false)) {
            val fromId = channelInfo.fromId
            if (fromId != null) {
                statisticsShortcut?.let {
                    VideoShortcutHelper.onPageShown(requireContext(), fromId, it)
                }
            }
        }
    }

    private fun commentCnt(eventComment: EventKeys.TimedEvent) {
        // Stops at the first entity whose article id matches the event name, even when that entity
        // cannot hold a comment count.
        this.videoListAdapter.dataList.forEachIndexed { position, entity ->
            if (updateCommentCount(entity, eventComment, position)) {
                return
            }
        }
    }

    private fun updateCommentCount(
        entity: DrareVanContentEntity,
        eventComment: EventKeys.TimedEvent,
        position: Int
    ): Boolean {
        // The event's time field carries the count. It is truncated to Int and written only into
        // CommentCountable entities, followed by a row redraw.
        val matched = entity.articleId == eventComment.name
        if (entity is CommentCountable && matched) {
            entity.commentCount = eventComment.time.toInt()
            videoListAdapter.notifyItemChanged(position)
        }
        return matched
    }

    private fun eventDeleteItem(it: Any) {
        // Events that are not DeleteInfo, or that have an empty article id, are ignored. Any
        // exception raised while deleting is printed and swallowed.
        try {
            if (it !is DeleteInfo) return
            if (it.getArticleId().isNullOrEmpty()) return
            FormattedLog.info(
                "DataListPage",
                TAG,
                "Event delete article id=${it.getArticleId()}, channel id=${it.getChannelId()}"
            )
            // A page with a channel id deletes the article whatever channel the event names. When
            // deleteItem returns 0 the list is reloaded; otherwise auto play is rescheduled after
            // the next layout.
            if (!channelInfo.channelId.isNullOrEmpty()) {
                if (videoListAdapter.deleteItem(it.getArticleId()) == 0) {
                    loadData()
                } else {
                    autoPlayTaskAfterGlobalLayout()
                }
                return
            }
            val channelId = this.getChannelId2()
            // Without a channel id on channelInfo, an event that names a different non-empty
            // channel is skipped. Otherwise the same delete-then-reload-or-autoplay rule applies.
            if (!it.getChannelId().isNullOrEmpty()
                && channelId.isNotEmpty()
                && !TextUtils.equals(it.getChannelId(), channelId)
            ) {
                FormattedLog.info(
                    "DataListPage",
                    TAG,
                    "Not visible page, channel id=$channelId, delete info channel id=${it.getChannelId()}"
                )
                return
            }
            if (videoListAdapter.deleteItem(it.getArticleId()) == 0) {
                loadData()
            } else {
                autoPlayTaskAfterGlobalLayout()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun useAdRedPackets() {
        // Grants each received, unused red packet that belongs to this channel. isUse is set
        // before granting, so later resumes do not grant it again.
        AdRedPacketHelper.allAdRedPacketInfo
            .forEach {
                it.value?.let { info ->
                    if (info.channelId == this.getChannelId2()
                        && info.status == AdRedPacketStatus.RECEIVE && !info.isUse
                    ) {
                        info.isUse = true
                        adRedPacketViewModel.grantRedPacket(info)
                    }
                }
            }
    }

    private fun handleShortcutEvent() {
        // Reports the shortcut widget once after the shortcut is created and no recheck is
        // pending. resetShortcutCreated then stops later resumes from reporting again.
        if (!VideoShortcutHelper.isShortcutPresent(requireContext())) {
            return
        }
        if (VideoShortcutHelper.isShortcutCreated()) {
            if (!VideoShortcutHelper.isNeedsRecheck()) {
                // Sends "0" when the shortcut is missing and "1" when it exists; the confirmation
                // toast is shown only for "1".
                val isExisted: String = if (VideoShortcutHelper.isShortcutMissing(requireContext())) "0" else "1"
                statisticsShortcut?.setWidgetInfo(
                    PrefsHelper.getWatchCount().toString(),
                    isExisted,
                    "shortVideo",
                    "shortvideo_channel"
                )?.reportWidgetShow()
                VideoShortcutHelper.resetShortcutCreated()
                if (isExisted == "1") {
                    com.heytap.longvideo.framework.utils.ToastUtils.show(R.string.quick_open_add_amsg)
                }
            }
        }
    }

    private fun getRecType(): String? {
        // Non-null only in auto-swipe play mode. The result feeds the ad tag, refreshDown,
        // refreshUp and load.
        return if ((videoAutoPlayManager.playMode == PlayMode.AUTO_SWIPE)) RecTypeValue.AUTO_FOLLOW_PLAY.type else null
    }

    private fun getRandomKey(): String {
        // The argument key uses this instance's hash, so a recreated fragment generates a new
        // UUID. With no arguments a new UUID is returned on every call.
        val key = "hash_${hashCode()}"
        return arguments?.getString(key, null) ?: UUID.randomUUID().toString().also {
            arguments?.putString(key, it)
        }
    }

    private val styleFilter: ((Int) -> Boolean)?
        get() {
            // Channel types other than "follow", "video" and "smallVideo" get null. filterDataList
            // then drops every item for channels that have an id.
            return when (this.getChannelType()) {
                "follow", "video" -> isVideoChannelSupport
                "smallVideo" -> isSmallVideoChannelSupport
                else -> null
            }
        }

    /**
     * Returns the result list unchanged when this page has no channel id or the list is empty.
     * Otherwise it returns a new list that keeps only the items passing the rules below; with no
     * style filter that list is empty.
     */
    private fun filterDataList(
        listResult: UnifiedVideoListResult,
        styleFilter: ((Int) -> Boolean)?,
        isHeadRefresh: Boolean
    ): List<DrareVanContentEntity> {
        val fromCache = listResult.isFromCache()
        var dataList: List<DrareVanContentEntity> = listResult.second.orEmpty()
        // 仅在有频道id且数据非空时过滤
        val filterData = if (!channelInfo.channelId.isNullOrEmpty() && dataList.isNotEmpty()) {
            ArrayList<DrareVanContentEntity>()
        } else {
            null
        }
        if (filterData != null) {
            if (BuildFlags.isDebug) {
                FormattedLog.verbose("DataListPage", TAG, "Before filter video info list:$dataList")
            }
            if (styleFilter != null) {
                // The request report and each item's refresh count come from one getRefreshTimes
                // call, so every item in a result carries the same count.
                val refreshCount = FeedsListRequestParamGenerator.getInstance().getRefreshTimes(channelInfo.channelId)
                homeStat.setRequestInfo(
                    DeviceCollectionUtil.getDeviceName(), listResult.getInfo().requestId,
                    listResult.advertiseRequestId, refreshCount.toString()
                ).reportDefaultRequest()

                for (videoInfo in dataList) {
                    videoInfo.reportInfo.refreshCount = refreshCount
                    // Cached results are kept only while the adapter is empty. Network results
                    // keep items not yet in the adapter, plus transparent ads on head refresh and
                    // special card styles even if already present. Every kept item must also pass
                    // styleFilter. Example: cached data arriving after rows exist yields an empty
                    // list.
                    if (fromCache && videoListAdapter.dataList.isEmpty() && styleFilter(videoInfo.styleType)
                        ||
                        (!fromCache &&
                                (!videoListAdapter.dataList.contains(videoInfo)
                                        || (isHeadRefresh && StyleTypeCheck.isAdTransparent(videoInfo.styleType))
                                        || videoInfo.isSpecialStyle())
                                && styleFilter(videoInfo.styleType))
                    ) {
                        // Only kept items receive the channel type; the refresh count above was
                        // written into every item.
                        videoInfo.reportInfo.channelType = channelInfo.type
                        filterData.add(videoInfo)
                    }
                }
            }
            if (BuildFlags.isDebug) {
                FormattedLog.verbose("DataListPage", TAG, "After filter video info list:$filterData")
            }
            dataList = filterData
        }
        return dataList
    }

    /**
     * These card styles bypass the duplicate check in filterDataList.
     */
    private fun DrareVanContentEntity.isSpecialStyle(): Boolean {
        return StyleTypeCheck.isFollowDynamicCard(styleType) || StyleTypeCheck.isIconGroup(styleType)
                || StyleTypeCheck.isSowingBanner(styleType)
    }

    /**
     * Plain concatenation of channel id, page id and source, with null parts as "". Example:
     * channel "12", page "p", source "s" gives "12ps".
     */
    internal fun getChannelTag(channel: Channel?): String = "${channel?.channelId ?: ""}${trackPageID()}${channel?.source.orEmpty()}"

    /**
     * 下拉自动刷新
     */
    open fun autoRefresh(
        refreshAction: RefreshAction = RefreshAction("", this.getChannelId2(), ""),
        refreshDelay: Int = 0
    ): Boolean {
        // canRefresh is a subclass hook. When it returns false, no refresh starts and the caller
        // gets false.
        if (!canRefresh()) {
            return false
        }
        // With a delay, the call posts itself again without the delay and returns true at once.
        // The delayed attempt may still fail, and it is dropped if the fragment is no longer
        // added.
        if (refreshDelay > 0) {
            mainHandler.postDelayed({
                if (isAdded) {
                    autoRefresh(refreshAction)
                }
            }, refreshDelay.toLong())
            return true
        }
        // refreshDown returns false while a pull-down refresh is already running; that case only
        // logs and returns false.
        if (!videoListViewModel.refreshDown(false, getRecType(), refreshAction.actionType)) {
            if (BuildFlags.isDebug) {
                FormattedLog.debug("DataListPage", TAG, "Is pull down refreshing, channelId=${this.getChannelId2()}")
            }
            return false
        }
        val refreshLayout = binding.refreshLayout
        // A failed header animation is only logged; the refresh request continues.
        if (!refreshLayout.autoRefreshSmooth(true) && BuildFlags.isDebug) {
            FormattedLog.debug(
                "DataListPage", TAG,
                "Auto refresh animation failed, state=${refreshLayout.state} channelId=${this.getChannelId2()}"
            )
        }
        FormattedLog.info("DataListPage", TAG, "Auto refresh, refreshAction:$refreshAction")
        // The list jumps to the top and the scroll offset restarts, matching the new first page.
        scrollY = 0
        binding.recyclerView.scrollToPosition(0)
        val start = System.currentTimeMillis()
        // Handles the next value of the view model's list once, then detaches.
        IgnoreNormalMutableLiveData(videoListViewModel.videoList).observeOnce(this) { listResult ->
            val success = listResult.isResultSuccess
            if (success) {
                PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.REFRESH)
            }
            if (updateRefreshResult(success, listResult)) {
                var delay = 0L
                if (start > 0) {
                    delay = System.currentTimeMillis() - start
                }
                // Keeps the header visible long enough. Example: a response after 100 ms closes it
                // 300 - 100 + 500 = 700 ms later. Responses slower than 300 ms close after 500 ms.
                if (delay > REFRESH_DELAY_MS) {
                    refreshLayout.finishRefresh(500, success, false)
                } else {
                    refreshLayout.finishRefresh((REFRESH_DELAY_MS - delay + 500).toInt(), success, false)
                }
                if (showRefreshToast) {
                    showRefreshToast = false
                    ToastUtils.showToast(requireContext(), R.string.recommended_app_no_more, false)
                }
            } else {
                // A hint was shown, or the context was gone, so the header is closed at once. The
                // hint animation also closes it again with a 200 ms delay.
                refreshLayout.finishRefresh()
            }
        }
        return true
    }

    /**
     * Subclass hook that gates both autoRefresh and loadData.
     */
    open fun canRefresh(): Boolean {
        return true
    }

    private fun showLoginIfNeeded() {
        // When following stories are enabled, the view model's channel id is "1001" and the user
        // is registered, the current server time is stored as the last dynamic time.
        if (FollowConfigManager.isShowFollowingStory() && videoListViewModel.channel?.channelId == "1001"
            && ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()
        ) {
            PrefsHelper.saveLastDynamicTime(DeviceInfoProvider.getInstance().getServerMillis())
        }
    }

    /**
     * Returns the view model's acceptance of the load, or false when canRefresh forbids it.
     * onlyReadCache asks for RAM cache use, and film pages are not saved to the database.
     */
    open fun loadData(onlyReadCache: Boolean = false): Boolean {
        if (!canRefresh()) {
            return false
        }
        val params = VideoListViewModel.LoadBuilder()
        params.useRAMCache(onlyReadCache)
        params.isLongVideoTabSupported = (
            ServiceRouter.getService(IMainTabService::class.java)
                .isTabTypeSupported(TabTypeHelper.TabType.LONG_VIDEO.type)
        )
        params.isNeedSaveDb = (!isFromFilm)
        params.pageId(trackPageID())
        val result = videoListViewModel.load(params, getRecType())
        FormattedLog.info(
            "DataListPage", TAG,
            "LoadData $result, isOnlyFromCache=$onlyReadCache, isNeedSaveDb=${params.isNeedSaveDb}, channelId=${this.getChannelId2()}"
        )
        return result
    }

    private fun loadDataOnResume() {
        // Resuming always ends the preloaded state, so isPlayable then depends only on the
        // foreground check.
        if (preloaded) {
            preloaded = false
        }
        // With no rows on screen, the page loads. It reads cache only when hidden and not expired,
        // offline, or not allowed to auto-refresh. A push channel awaiting its request always
        // loads from the network. Example: online, expired, idle player gives a network load.
        if (recyclerView.childCount == 0) {
            val cannotAutoRefresh = !canAutoRefresh()
            val hiddenAndNotExpired = isChannelShowTimeout() &&
                    !ChannelPageHelper.isDataLoadExpired(getChannelTag(channelInfo))
            val isNetBlocked = !NetworkObserver.NetworkCacheUtils.isNetworkConnected()
            val onlyReadCache = hiddenAndNotExpired || isNetBlocked || cannotAutoRefresh
            val result = loadData(
                if (channelInfo.channelId != null && isPushChannelPending()) false else onlyReadCache
            )
            if (BuildFlags.isDebug) {
                FormattedLog.debug("DataListPage", TAG, "Load data canLoad=$result, channelId=${this.getChannelId2()}")
            }
            return
        }
        // A page that already shows rows refreshes only when it is in the foreground and auto
        // refresh is allowed.
        if (isForeground() && canAutoRefresh()) {
            // 如果频道有数据进入频道自动刷新
            autoRefresh(RefreshAction("", this.getChannelId2(), "loadData"))
        }
    }

    private fun canAutoRefresh(): Boolean {
        val isNetPrior = NetworkObserver.NetworkCacheUtils.isNetworkConnected()
        val isLoadExpired = ChannelPageHelper.isDataLoadExpired(getChannelTag(channelInfo))
        val player = PlayControlPanel.current().playerManager.getPlayerView()?.getPlayerView()
        val isPlayerDoing = if (player == null) false else isPlayerFocused(player)
        FormattedLog.info(
            "DataListPage", TAG, "Can auto refresh " + this +
                    ", isNetPrior=" + isNetPrior + ", isLoadExpired=" + isLoadExpired + ", isPlayerDoing=" + isPlayerDoing +
                    ", channelId=${this.getChannelId2()}"
        )
        // Auto refresh requires a network connection, expired data, no player of this page playing
        // or paused, and adapter auto play turned off.
        return isNetPrior && isLoadExpired && !isPlayerDoing && !videoListAdapter.autoPlayEnabled
    }

    private fun isPlayerFocused(playerView: View): Boolean {
        // findFragment throws IllegalStateException for a view outside any fragment. The fallback
        // false never equals this fragment, so that case returns false.
        val playerFragment: Any = try {
            FragmentManager.findFragment<Fragment>(playerView)
        } catch (e: IllegalStateException) {
            false
        }
        if (playerFragment == this) {
            val panel = PlayControlPanel.current()
            // Counts only when this fragment hosts the current player view and the player is
            // playing or paused.
            if (PlayerStateUtils.isPlaying(panel.playerManager) || panel.playerManager.isPaused()) {
                return true
            }
        }
        return false
    }

    /**
     * Any stored non-zero hide time for this channel tag counts as the page having been hidden.
     */
    private fun isChannelShowTimeout(): Boolean =
        ChannelPageHelper.getChannelHideTime(getChannelTag(channelInfo)) != 0L

    private fun isPushChannelPending(): Boolean {
        val channelId = channelInfo.channelId ?: return false
        // Pending means the channel is a push channel that has not yet been requested; a page
        // without a channel id is never pending.
        return PushInsertHelper.isPushChannel(channelId) && !PushInsertHelper.isRequested(channelId)
    }

    private fun updateRefreshResult(
        result: Boolean,
        listResult: UnifiedVideoListResult
    ): Boolean {
        val context = context ?: return false
        // Returns true when there is no hint to show. It returns false when the context is missing
        // or a hint message was displayed.
        val message = getEmptyHint(context, result, listResult, getRefreshErrorResId())
        if (message.isNullOrEmpty()) {
            return true
        }
        showRefreshMessage(message, result)
        return false
    }

    private fun showRefreshMessage(message: String, result: Boolean) {
        if (TextUtils.isEmpty(message)) {
            return
        }
        val tv = binding.refreshMessage
        tv.visibility = View.VISIBLE
        tv.setText(message)
        // Scales from the top edge: 450 ms in, a 750 ms hold (a zero-distance translation used as
        // a timer), then 150 ms out. The header closes 200 ms after the scale-out starts, and the
        // text hides when it ends.
        tv.pivotY = 0F
        val animSet = AnimatorSet()
        val scaleInAnim = ObjectAnimator.ofFloat(tv, "scaleY", 0.0F, 1.0F)
            .apply {
                duration = 450
                interpolator = AccelerateDecelerateInterpolator()
            }
        val scaleOutAnim = ObjectAnimator.ofFloat(tv, "scaleY", 1.0F, 0.0F)
            .apply {
                duration = 150
                interpolator = AccelerateDecelerateInterpolator()
            }
        val transAnim = ObjectAnimator.ofFloat(tv, "translationY", 0.0F, 0.0F)
            .apply { duration = 750 }
        animSet.playSequentially(scaleInAnim, transAnim, scaleOutAnim)
        scaleOutAnim.addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                binding.refreshLayout.finishRefresh(200, result, false)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                tv.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })
        animSet.start()
    }

    private fun requestMobAds(
        list: List<DrareVanContentEntity>,
        isRefresh: Boolean,
        listResult: UnifiedVideoListResult
    ) {
        // Mob ads are requested only for network results; cached lists return right after a
        // warning.
        if (listResult.isFromCache()) {
            YoliLog.warn(TAG, "MobAds cannot be loaded from cache")
            return
        }
        val fromId = listResult.queryParam.getFromId()
        val requestTime = System.currentTimeMillis()
        val bids = ArrayList<String>()
        val scene = getRandomKey()
        // All raw mob ad entities in one list share the same request time and scene key, and their
        // bids go to a single pool load. A list without such entities sends no request.
        list.forEachIndexed { index, entity ->
            if (entity is UnifiedMobRawAdEntity) {
                entity.requestId = requestTime
                entity.scene = scene
                bids.add(entity.bid)
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "$fromId mob entity index：$index,$requestTime,${entity.adId}")
                }
            }
        }
        if (bids.isEmpty()) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "no mob ad items in $scene")
            }
        } else {
            MobTemplateAdPool.loadAd(MobAdContext(this), MobAdParams(scene, requestTime, bids, isRefresh, null))
        }
    }

    /**
     * Main entry for list results from the view model. It filters the result, then appends rows on
     * network load-more or replaces them otherwise, updates the status and footer views, and
     * finally schedules the one-shot layout hook and auto play. Must run on the main thread.
     */
    @MainThread
    internal fun handleListResult(listResultWrapper: AdListWrapper) {
        val refreshLayout: RefreshLayout = binding.refreshLayout
        val listResult = listResultWrapper.videoListResult ?: return
        // 下拉刷新
        val isHeadRefresh = videoListViewModel.isHeadRefresh()
        val filterList = filterDataList(listResult, styleFilter, isHeadRefresh)
        if (filterList.isNotEmpty()) {
            // Any non-empty filtered list hides the loading view, shows the list and re-enables
            // load more, whether it came from cache or network.
            videoListViewModel.loadCaAdData(filterList)
            ItemContextUtils.setAdExposeStat(videoListAdapter.itemContext, YoliAdStatReporter.instance)
            binding.pageStatus.loadSuccess()
            binding.followPageStatus.showLoadSuccess()
            binding.refreshLayout.setEnableLoadMore(true)
            binding.loadingViewType.visibility = View.GONE
            binding.refreshLayout.visibility = View.VISIBLE
            // Only a network result that is not a head refresh counts as load more and is
            // appended. Cached results and head refreshes replace the whole list.
            if (!listResult.isFromCache() && !isHeadRefresh) {
                requestMobAds(filterList, false, listResult)
                videoListAdapter.appendDataList(listResultWrapper.injectAdData(filterList))
                FormattedLog.info(
                    "DataListPage",
                    TAG,
                    "Received data load more size=${filterList.size}, channelId=${this.getChannelId2()}"
                )
            } else {
                // Replacing existing rows first resets exposure and ad exposure statistics, so the
                // new first page is counted again.
                if (videoListAdapter.dataList.isNotEmpty()) {
                    resetExposure()
                    resetAdExposeStat2()
                }
                AppExecutors.runOnMainThread(object : NamedTask("listExposure_firstIn") {
                    override fun execute() {
                        pauseExposure()
                    }
                }, 1000L)
                var firstLoadedIndex = 0
                val channelId = this.getChannelId2()
                // Because of short-circuit evaluation, the counter advances only for view-type 1
                // items on a default channel while the flag is set. At most five such items become
                // first-load data.
                filterList.forEach {
                    PushInsertHelper.isPushInsertData(it)
                    it.reportInfo.isFirstPageData = (
                        PushInsertHelper.hasPushInsert(channelId) && PushInsertHelper.hasInsertData(channelId)
                    )
                    // 首次加载的前5条视频标记为首刷数据
                    it.reportInfo.isFirstLoadData = (
                        it.getViewType() == 1 && channelInfo.isDefault && isFirstLoadDataInPosition && ++firstLoadedIndex <= 5
                    )
                }
                // Cleared after the first replacing result, so later refreshes never mark
                // first-load data.
                isFirstLoadDataInPosition = false
                requestMobAds(filterList, true, listResult)
                videoListAdapter.setDataList(listResultWrapper.injectAdData(filterList))
                // Cached rows get their subscribe status queried again, since cached data may hold
                // an outdated status.
                if (listResult.isFromCache()) {
                    videoListAdapter.querySubscribeStatus()
                }
                FormattedLog.info(
                    "DataListPage",
                    TAG,
                    "Received data isPullDown=$isHeadRefresh, size=${filterList.size}, channelId=${this.getChannelId2()}"
                )
            }
        } else if (videoListAdapter.dataList.isEmpty()) {
            binding.loadingViewType.visibility =
                if (listResult.isFromCache()) View.VISIBLE else View.GONE
            if (!listResult.isFromCache()) {
                showErrorPage()
            }
        }
        // A head refresh scrolls to the top and resets the offset, then possibly stores the
        // follow-story time.
        if (isHeadRefresh) {
            scrollY = 0
            binding.recyclerView.scrollToPosition(0)
            showLoginIfNeeded()
        }
        // The footer state changes only when the result carries a first value and the footer is an
        // STRecycleViewFooter. An empty load-more result marks no more data.
        if (listResult.first != null && refreshLayout.refreshFooter != null &&
            refreshLayout.refreshFooter is STRecycleViewFooter
        ) {
            hasMoreData = isHeadRefresh || filterList.isNotEmpty()
            (refreshLayout.refreshFooter as STRecycleViewFooter).setNoMoreData(!hasMoreData)
        }
        FormattedLog.info(
            "DataListPage",
            TAG, "Received data size=${filterList.size}, channelId=${this.getChannelId2()}"
        )
        // fromCache must be written before the layout hook is added, because that hook reads it.
        fromCache = listResult.isFromCache()
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        autoPlayTaskAfterGlobalLayout()
    }

    internal fun handleResult(result: UnifiedVideoListResult) {
        // Only network results are reported as list loads; onDataReceived gets every result.
        if (!result.isFromCache()) {
            reportListLoad(this, result)
        }
        onDataReceived(this, result, firstResult)
        if (firstResult) {
            firstResult = false
        }
    }

    /**
     * Subclass hook that gates loadMoreData.
     */
    open fun canLoadMore(): Boolean {
        return true
    }

    internal fun loadMoreData(): Boolean {
        if (!canLoadMore()) {
            return false
        }
        // 上拉加载
        if (!videoListViewModel.refreshUp(getRecType(), "pullFoot", "shortvideo_horizontalFeed")) {
            if (BuildFlags.isDebug) {
                FormattedLog.debug("DataListPage", TAG, "Is pull up refreshing, channelId=${this.getChannelId2()}")
            }
            return false
        }
        FormattedLog.info("DataListPage", TAG, "Load more start, channelId=${this.getChannelId2()}")
        val start = System.currentTimeMillis()
        // The footer is finished on the UI thread through the activity. When the activity is gone,
        // this path does not finish it.
        IgnoreNormalMutableLiveData(videoListViewModel.videoList).observeOnce(this) { listResult ->
            activity?.runOnUiThread {
                finishLoadMore(listResult, start)
            }
        }
        return true
    }

    private fun finishLoadMore(listResult: UnifiedVideoListResult, start: Long) {
        val lay = binding.refreshLayout
        val result = listResult.isResultSuccess
        var delay = 0L
        if (start > 0) {
            delay = System.currentTimeMillis() - start
        }
        // A successful result with an empty list tells the footer no more data remains.
        val isRemainingEmpty = result && listResult.result.isNullOrEmpty()
        // The footer stays at least REFRESH_DELAY_MS. Example: a response after 120 ms finishes
        // 180 ms later, and slower responses finish at once.
        if (delay > REFRESH_DELAY_MS) {
            lay.finishLoadMore(0, result, isRemainingEmpty)
        } else {
            lay.finishLoadMore(
                (REFRESH_DELAY_MS - delay).toInt(),
                result,
                isRemainingEmpty
            )
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // When autoRefresh declines and no head refresh is running, the header is closed here. A
        // running refresh closes it through its own observer.
        if (!autoRefresh(RefreshAction("", this.getChannelId2(), "pullHead"))
            && !videoListViewModel.isHeadRefresh()
        ) {
            refreshLayout.finishRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Offline: the footer fails after 500 ms with a toast and no request is made.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            refreshLayout.finishLoadMore(500, false, false)
            ToastEx.makeText(activity, R.string.network_link_fail_text).show()
            return
        }
        // When loadMoreData declines and no foot refresh is running, the footer is closed here.
        if (!loadMoreData() && !videoListViewModel.isFootRefresh()) {
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * The footer is limited to its own height for dragging and is 56 units tall. The same instance
     * is returned to the caller.
     */
    fun createRefreshFooter(refreshLayout: RefreshLayout): STRecycleViewFooter {
        val footer = STRecycleViewFooter(context)
        refreshLayout.setRefreshFooter(footer)
        refreshLayout.setFooterMaxDragRate(1.0f)
        refreshLayout.setFooterHeight(56.0f)
        return footer
    }

    private fun setRefreshHeader(refreshLayout: RefreshLayout) {
        refreshLayout.setRefreshHeader(STRecyclerViewHeader(activity))
    }

    private fun handleComeInPage(page: String) {
        // Exposure is refreshed one second after this channel's page is entered; other pages'
        // events are ignored.
        if (!TextUtils.isEmpty(page) && TextUtils.equals(page, this.getChannelId2())) {
            YoliLog.verbose(TAG, "come_in_page:%s", page)
            AppExecutors.runOnMainThread(object : NamedTask("listExposure_firstIn") {
                override fun execute() {
                    pauseExposure()
                }
            }, 1000L)
        }
    }

    private fun markRedPacketUsed(packageName: String) {
        AdRedPacketHelper.getAdRedPacketInfo(packageName)
            ?.let {
                // Grants the packet once, only for this channel and only when it has not been used
                // yet.
                if (it.channelId == this.getChannelId2() && !it.isUse) {
                    it.isUse = true
                    adRedPacketViewModel.grantRedPacket(it)
                }
            }
    }

    private fun handleLeavePage(page: String) {
        // Exposure is reset only when the left page is this channel and this page has a channel
        // id.
        if (!TextUtils.isEmpty(page) && !channelInfo.channelId.isNullOrEmpty()
            && TextUtils.equals(page, this.getChannelId2())
        ) {
            YoliLog.verbose(TAG, "leave_page:%s", page)
            resetExposure()
        }
    }

    private fun handleRefreshAction(ra: RefreshAction) {
        if (!isForeground()) {
            return
        }
        val channelId = this.getChannelId2()
        val actionType = ra.actionType
        // Tab clicks, back and channel clicks refresh any foreground tab-channel or film page
        // whatever their channel id. Other actions apply only to the matching channel, and
        // "pullFoot" loads more in place of refreshing.
        if (actionType == "clickBottomTab" || actionType == "back" || actionType == "clickChannel") {
            if (this.isTabChannel() || isFromFilm) {
                autoRefresh(
                    RefreshAction(
                        ra.tabType,
                        channelId,
                        actionType
                    )
                )
            }
        } else if (channelId == ra.channelId) {
            if (actionType == "pullFoot") {
                loadMoreData()
            } else {
                autoRefresh(ra)
            }
        }
    }

    private fun showGrantRedPacketTip(packageName: String) {
        AdRedPacketHelper.getAdRedPacketInfo(packageName)
            ?.let { info ->
                if (info.channelId == this.getChannelId2()) {
                    // The tip is shown only when this channel owns the packet and the grant order
                    // has a non-empty flow number. The tip hides after GRANT_TIP_HIDE_DELAY_MS,
                    // and its button tag keeps the package name.
                    AdRedPacketHelper.getGrantRedPacketOrder(info.adEntity?.pkgName)?.let { order ->
                        if (!TextUtils.isEmpty(order.flowNo)) {
                            binding.grantRedPacketTip.visibility = View.VISIBLE
                            mainHandler.postDelayed(hideTipRunnable, GRANT_TIP_HIDE_DELAY_MS)
                            binding.tipContent.text = order.toastCopywriter
                            binding.tipBtn.tag = packageName
                        }
                    }
                }
            }
    }

    private fun updateFollowStatus(f: EventKeys.StatusMessage) {
        // Only the first follow dynamic card in the list is examined. The method returns after
        // that card whether or not an item matched, and one matching item flips its status and
        // redraws the card.
        videoListAdapter.dataList.forEachIndexed { position, entity ->
            if (StyleTypeCheck.isFollowDynamicCard(entity.getViewType()) && entity is UnifiedSlideTopicEntity) {
                entity.slideTopicStyle.slideTopicItems?.forEach { item ->
                    if (item.followStatus != f.success && f.message == item.id) {
                        item.followStatus = f.success
                        videoListAdapter.notifyItemChanged(position)
                        return
                    }
                }
                return
            }
        }
    }

    private fun resetAdExposeStat2() {
        // Clears the ad exposure statistics for this channel's horizontal feed.
        YoliAdManager.get().resetAdExposeStat(0, "horizontalFeed", channelInfo.channelId)
    }

    /**
     * Calls refresh on both exposure helpers. Either one may still be null before initView.
     */
    private fun pauseExposure() {
        this.listExposure?.refresh()
        exposureWindowNew?.refresh()
    }

    /**
     * Calls reset on both exposure helpers; used on pause, leave-page and list replacement.
     */
    private fun resetExposure() {
        this.listExposure?.reset()
        exposureWindowNew?.reset()
    }

    private fun preloadData() {
        // Preloading is skipped when rows are already shown.
        if (videoListAdapter.dataList.isNotEmpty()) {
            if (BuildFlags.isDebug) {
                FormattedLog.debug(
                    "DataListPage", TAG,
                    "Page content is rendered, do not need preload data, channelId=${this.getChannelId2()}"
                )
            }
            return
        }
        // Reads cache only unless the device is online and this channel's data has expired.
        val onlyReadCache = !(NetworkObserver.NetworkCacheUtils.isNetworkConnected()
                && ChannelPageHelper.isDataLoadExpired(getChannelTag(channelInfo)))
        if (!onlyReadCache && !isNetworkAvailable()) {
            if (BuildFlags.isDebug) {
                FormattedLog.debug(
                    "DataListPage", TAG,
                    "Preload data not attention network, type=${NetworkUtils.getNetType(AppContextHolder.getInstance().getContext())}, channelId=${this.getChannelId2()}"
                )
            }
            return
        }
        // preloaded becomes true only when the load request was accepted.
        if (loadData(onlyReadCache) && !preloaded) {
            preloaded = true
        }
        FormattedLog.info(
            "DataListPage", TAG,
            "Preload data, fromCache=$onlyReadCache channelId=${this.getChannelId2()}"
        )
    }

    private fun isNetworkAvailable(): Boolean {
        return NetworkObserver.NetworkCacheUtils.isNetworkConnected()
    }

    /**
     * Shows the error page only over an empty list, and it also disables load more.
     */
    open fun showErrorPage() {
        if (videoListAdapter.dataList.isNotEmpty()) {
            return
        }
        showNetworkError()
        binding.loadingViewType.visibility = View.GONE
        binding.refreshLayout.setEnableLoadMore(false)
    }

    /**
     * Subclass hook that decides how the network error state looks.
     */
    open fun showNetworkError() {
        binding.pageStatus.noNetWork()
    }

    /**
     * Subclass hook giving the hint resource used by updateRefreshResult.
     */
    open fun getRefreshErrorResId(): Int {
        return R.string.ugc_single_fragment_no_more
    }

    /**
     * A page may play while in the foreground or when its content was not loaded by preloading.
     */
    open fun isPlayable(): Boolean = isForeground() || !preloaded

    /**
     * Built lazily as adInteractionListener and passed to transAdRender.
     */
    class AdCloseListener constructor(private val fragment: ChannelPageFragment) : CaAdInteractionListener() {

        fun onAdClose() {
        }
    }

    /**
     * Bridge from the view model to the fragment. It holds the fragment strongly until onDestroy
     * clears dataListener.
     */
    private class VideoListViewModelCallback constructor(
        private val fragment: ChannelPageFragment,
        private val videoListViewModel: ChannelPageVideoListViewModel
    ) : VideoListDataListener, ChannelPageVideoListViewModel.DataListener {

        override fun onResult(result: UnifiedVideoListResult) {
            fragment.handleResult(result)
        }

        override fun onListResult(wrapper: AdListWrapper) {
            fragment.handleListResult(wrapper)
        }

        // The view model hands each list result over with its ad positions; an updated ad entity
        // redraws its row.
        override fun onSowingBannerReady(caAdData: AdListWrapper) {
            // Results with no list are dropped before either handler runs.
            onResult(caAdData.videoListResult ?: return)
            onListResult(caAdData)
        }

        override fun onAdUpdated(entity: DrareVanContentEntity) {
            // Finds the row by equality with indexOf and redraws it.
            fragment.videoListAdapter.notifyItemChanged(fragment.videoListAdapter.dataList.indexOf(entity))
        }
    }

    class ChannelPageFragmentPreloadCallback constructor(
        private val fragment: ChannelPageFragment,
        private val videoListAdapter: ChannelPageItemListAdapter
    ) : ChannelPageItemListAdapter.OnPreload {
        /**
         * Requests focus preloading around the position over the whole adapter list. Returns false
         * only when getPreloadController yields null, which in this class can happen only through
         * an override.
         */
        override fun doPreload(entity: DrareVanContentEntity?, position: Int): Boolean {
            val controller = fragment.getPreloadController(fragment.requireContext()) ?: return false
            controller.requestPreload(
                videoListAdapter.dataList,
                AbsPreloadController.PRELOAD_TYPE_FOCUS,
                position
            ) { entity }
            return true
        }
    }

    companion object {
        private const val TAG = "ChannelPageFragment"
        private const val PRELOAD_KEY = "preLoad"
        /**
         * Minimum visible time for the refresh header and footer, and the delay before an auto
         * refresh over cached content.
         */
        const val REFRESH_DELAY_MS: Int = 300
        const val MODE_ONE: Int = 1
        const val MODE_TWO: Int = 2
        const val MODE_THREE: Int = 3
        /**
         * Hide delay for the grant tip, restarted whenever scrolling stops.
         */
        const val GRANT_TIP_HIDE_DELAY_MS = 5000L
        const val FEATURE_ENABLED = false
    }
}
