/*
 * Hosts a vertically paged video feed: it picks a DetailFeedViewModel, inflates the page, binds a
 * DetailFeedPlayPageView and its adapter, and reacts to list data, errors and has-more state
 * pushed through LiveData. Events from other pages arrive on named LiveDataBus channels and are
 * applied to matching adapter items and to their view holders when those are on screen. Playback
 * state drives picture-in-picture: a player listener and PiP callbacks update or enter the PiP
 * view, gated by settings, ad display and playing state. onViewCreated must run initView before
 * initData and initObserve, because both read playPageView, which throws until the page view has
 * been found. Resume and pause work goes through handleResume and handlePause, and the
 * handleResumed flag keeps resume work from running twice.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.responsiveui.config.UIConfig
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.px
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.AdCardOnFeedsConfigManager
import com.heytap.longvideo.framework.utils.ToastHelper
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.mid_kit.common.bean.AdShowingAction
import com.heytap.mid_kit.common.bean.RefreshAction
import com.heytap.mid_kit.common.detail.DetailFeedStatHelper
import com.heytap.mid_kit.common.taskcenter.awards.SimpleActivityPresenter
import com.heytap.mid_kit.common.taskcenter.task.AwardLayoutUtils
import com.heytap.mid_kit.common.utils.ChannelPageHelper
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter
import com.heytap.player.feature.tracker.PlayerTrackerHelper as PlayerTrackerManager
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.player.strategynew.isPlaying
import com.heytap.player.strategynew.startTransition
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.VideoArticleHelper
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.common.comment.view.CommentEntranceView
import com.heytap.yoli.common.comment.wrapper.SmallVideoCommentWrapper
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.commoninterface.persenter.connector.IPresenterService
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.player.bean.PauseReason
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToModuleService
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.PageConfigureHelper
import com.heytap.yoli.commoninterface.shortvideo.utils.isDialogShowing
import com.heytap.yoli.commoninterface.shortvideo.utils.setChannel
import com.heytap.yoli.commoninterface.shortvideo.utils.setEnableSlideDampingEffect
import com.heytap.yoli.commoninterface.shortvideo.utils.setPageId
import com.heytap.yoli.commoninterface.shortvideo.utils.setSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.setStatPageId
import com.heytap.yoli.commoninterface.shortvideo.utils.setTransAdRender
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileHomeViewModelService
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.WidgetStat as ShortcutStat
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.DurationRecord2 as DurationRecord
import com.heytap.yoli.component.utils.ActivityClassUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.component.view.guide.PlaybackImmersedStyleguideView
import com.heytap.yoli.datalist.videolist.utils.AutoPlayGuideHelper
import com.heytap.yoli.datalist.videolist.utils.VideoShortcutHelper as ShortcutGuideHelper
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.adapter.DetailFeedPlayerAdapter
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.plugin.detailfeed.common.listener.ICommentClickListener
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailFeedPageDelegate
import com.heytap.yoli.plugin.detailfeed.common.listener.ITimeBarAction
import com.heytap.yoli.plugin.detailfeed.common.ui.AbsDetailFeedPlayPageView
import com.heytap.yoli.plugin.detailfeed.common.ui.DetailFeedPlayPageView
import com.heytap.yoli.plugin.detailfeed.common.utils.enableLoad
import com.heytap.yoli.plugin.detailfeed.common.utils.enableRefresh
import com.heytap.yoli.plugin.detailfeed.common.utils.getAllSid
import com.heytap.yoli.plugin.detailfeed.common.utils.getDetailFeedTransAdNativeTag
import com.heytap.yoli.plugin.detailfeed.common.utils.getStatusBarHeight
import com.heytap.yoli.plugin.detailfeed.common.utils.isHideCommentView
import com.heytap.yoli.plugin.detailfeed.common.utils.setImmersiveModeColor
import com.heytap.yoli.plugin.detailfeed.common.utils.updateListCatchStatus
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.detailFeedActionListener
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.playScene
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder.DetailFeedVideoViewHolder
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.willChangePage
import com.heytap.yoli.plugin.detailfeed.feed.viewmodel.DetailFeedVideoListManager
import com.heytap.yoli.plugin.detailfeed.feed.viewmodel.DetailFeedViewModel
import com.heytap.yoli.plugin.detailfeed.widget.LikeGuideAnimationView
import com.heytap.yoli.plugin.detailfeed.widget.TimeBarController
import com.heytap.yoli.plugin.detailfeed.widget.enterDetailFeedPipMode
import com.heytap.yoli.plugin.detailfeed.widget.updateDetailFeedPipView
import common.DebugFlag
import styletype.StyleTypeUtils
import entity.FeedEntityHelper
import constants3.EventKeys
import ui.FragmentRefreshListener as IRefreshableFragment
import app.listener.CollectStatusListener
import app.listener.CommentStatusListener
import app.listener.FavoriteStatusListener
import item.FeedItemContext
import layout.LayoutParamsHelper
import app.log4.YoliLog as LogHelper
import app.pip2.PipActionListener
import app.pip2.PipRequestListener
import player.api.PlayerListener2
import player.api.Playable
import app.pref.PrefsHelper
import report.LongVideoReporter
import screen.ScreenModeUtils
import app.service.ServiceRouter as ServiceProvider
import theme.ThemeSettings as NightModeUtils
import kotlin.math.ceil

/**
 * The fragment is its own scrub listener for the top time bar, forwarding drags to the focused
 * item, and receives channel refresh requests through refreshFragment; several members are open so
 * subclasses can change the ad key, the refresh rule and the time bar rule.
 */
open class DetailFeedFragment : BaseFragment(), TimeSeekBar.OnScrubListener, IRefreshableFragment {

    /**
     * Resolved when the fragment is constructed; the PiP helper obtained from it is wired in
     * initPipHelper and has its listeners cleared again in onDestroy.
     */
    private val mIPipManagerServices: IPipManagerService = ServiceProvider.of(IPipManagerService::class.java)

    lateinit var rootView: View
    internal var autoPlayGuideHelper: AutoPlayGuideHelper? = null

    /**
     * Built on first access, so the page ids it captures are the ones current at that moment; it
     * needs an attached activity and falls back to an empty source page id.
     */
    internal val mCommentSmallVideoWrapper: SmallVideoCommentWrapper by lazy {
        SmallVideoCommentWrapper(
            requireActivity(),
            mDetailFeedViewModel.sourcePageInfo?.sPageID ?: "",
            pageId
        )
    }

    /**
     * Non-immersive pages always report "2004"; immersive pages report the pageID read in onCreate
     * and fall back to "2004" when none was passed.
     */
    internal val pageId: String
        get() = if (!this.isImmersiveMode) {
            "2004"
        } else {
            this.pageID ?: "2004"
        }

    /**
     * Chosen on first access from the operating mode in the arguments, so it must not be touched
     * before the fragment is attached; an absent or unknown mode also takes the activity-scoped
     * branch.
     */
    val mDetailFeedViewModel: DetailFeedViewModel by lazy {
        val operatingMode = arguments?.getSerializable("data_operating_mode") as? OperatingMode

        if (operatingMode == OperatingMode.BOTTOM_TAB ||
            operatingMode == OperatingMode.EMBEDDED ||
            operatingMode == OperatingMode.SHORT_DRAMA_FEED
        ) {
            // Modes hosted inside another page keep a view model of their own
            HeytapViewModelProviders.of(this)[DetailFeedViewModel::class.java]
        } else {
            // Keyed to the activity instead of this fragment, so other components that ask the
            // same activity for this class get the same instance and its state.
            HeytapViewModelProviders.of(requireActivity())[DetailFeedViewModel::class.java]
        }
    }
    /**
     * Looked up through ARouter when the fragment is constructed and cast directly, so a missing
     * route fails at construction time; its LiveData is observed in initObserve and it is told
     * about destruction in onDestroy.
     */
    private val telveNexService: ITelveNexService =
        ARouter.getInstance().build("/telvenex/service/catch_video").navigation() as ITelveNexService

    /**
     * Mirrors the last AdShowingAction from the bus; it blocks entering PiP in
     * onPictureInPictureRequested and is passed to every PiP view update.
     */
    private var isShowingAd = false
    internal var commentView: CommentEntranceView? = null
    private var fakeBar: View? = null
    private var ivBack: ImageView? = null
    private var searchView: View? = null
    /**
     * Set by refreshFragment and cleared the first time appended data arrives, so at most one
     * "refresh finished" toast follows each request.
     */
    private var needToastRefreshFinish: Boolean = false
    private var pageStatus: STPageStatusView? = null
    private var mAnimationContainer: FrameLayout? = null
    internal var mUserViewModelService: IUserProfileHomeViewModelService? = null
    internal var userProfileHomeViewModel: ViewModel? = null
    /**
     * Set when an item is deleted while the fragment is not resumed; adjustCurrentPositionOnResume
     * then scrolls back to the focus position and clears it.
     */
    private var isNeedAdjustCurrentPosition = false
    internal var mPresenter: SimpleActivityPresenter? = null
    internal var statisticsShortcut: ShortcutStat? = null

    /**
     * Night mode as it was at view creation, compared in onUINightModeChange so that only a real
     * switch acts.
     */
    private var mLastUINightMode = false
    /**
     * True between handleResume and handlePause, so that onResume and onFragmentResume, which can
     * both fire, run the resume work only once.
     */
    private var handleResumed: Boolean = false
    /**
     * Reset in onCreateView and set in onDestroyView, so it reports whether the current view has
     * been torn down.
     */
    internal var mDestroyView: Boolean = false
    /**
     * Insertion-ordered set of ids that is emptied in onDestroy.
     */
    internal val mPlayedCount: MutableSet<String> = LinkedHashSet()

    internal var mTimeBarController: TimeBarController? = null

    private val networkObserver: NetworkObserver.INetworkObserver = NetworkObserverImpl()

    val itemContext: FeedItemContext by lazy { FeedItemContext(this) }
    internal var mDurationRecord: DurationRecord? = null

    /**
     * Set to the current time in handleResume and zeroed in handlePause, so a non-zero value means
     * the page is currently showing.
     */
    private var lastVisibleTs: Long = 0L
    /**
     * True once a refresh has been asked for or data has arrived; reset when the list ends up
     * empty, which lets handleResume start the first load for embedded pages.
     */
    private var isDataLoaded: Boolean = false
    /**
     * Stored by setPageModuleType and copied into the source page info during initView, so it
     * takes effect only if set before the view is created.
     */
    private var pageModuleType: String? = null
    private var pageID: String? = null

    /**
     * Evaluated once and cached without synchronization, so it is meant to be read on the main
     * thread only.
     */
    private val enableConfigMiniWindow: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        MiniWindowConfigCheck()
    }

    private val homeService: IHomeService by lazy {
        ServiceProvider.of(IHomeService::class.java)
    }

    /**
     * pip模式，是否进入pip
     */
    private fun enableEnterPipMode(): Boolean {
        // Reads the play state of the shared control panel, not of a particular item.
        val isPlaying = isPlaying(PlayControlPanel.current())
        // PiP is allowed only when the user setting permits small-window play, the cached config
        // check passes, something is playing and no page change is pending; ad display is logged
        // here but checked by the caller.
        val enablePip =
            PrefsHelper.isAllowSmallWindowPlay()
                    && enableConfigMiniWindow
                    && isPlaying
                    && !itemContext.willChangePage

        if (DebugFlag.DEBUG) {
            LogHelper.d(
                TAG, "enableEnterPipMode: $enablePip, \n" +
                        "isAllowSmallWindowPlay:${PrefsHelper.isAllowSmallWindowPlay()}, \n" +
                        "enableConfigMiniWindow: $enableConfigMiniWindow,\n" +
                        "isPlaying: $isPlaying,\n" +
                        "isShowingAd: $isShowingAd,\n" +
                        "willJumpToNextPage: ${itemContext.willChangePage}"
            )
        }
        return enablePip
    }

    /**
     * Throws while mPlayPageView is still null, so it is only valid after initView has found the
     * page view; the null-safe mPlayPageView is used in paths that may run earlier or later.
     */
    val playPageView: DetailFeedPlayPageView
        get() = this.mPlayPageView!!

    val currentFocusVideoInfo: DrareVanContentEntity?
        get() = mPlayPageView?.currentFocusVideoInfo

    internal var mPlayPageView: DetailFeedPlayPageView? = null

    private fun checkShowDialog(): Boolean {
        return itemContext.isDialogShowing()
    }


    /**
     * Shared with the global layout listener and the header-scroll delegate, which both feed it a
     * synthetic idle state to settle focus and playback.
     */
    internal val onScrollListener = DetailFeedFragmentOnScrollListener(this)

    /**
     * Single-shot listener: each time a change to the list needs focus settled it is registered
     * again (initial data, pull-down refresh, deletion, end of the combined-page animation), and
     * it removes itself on the next layout.
     */
    val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Nothing happens when the page view has no RecyclerView yet; the listener then
                // stays registered until a later layout.
                playPageView.recyclerView?.let { recyclerView ->
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // With an empty adapter there is nothing to focus, so the idle state is not
                    // sent.
                    if (playPageView.playPageAdapter.itemCount <= 0) {
                        LogHelper.i("DetailFeedFragment", "Detail feed item list empty!")
                        return
                    }

                    fun doScrollIdle() {
                        onScrollListener.callScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
                    }

                    // Wait until item animations are done before settling the scroll state
                    recyclerView.itemAnimator?.isRunning {
                        doScrollIdle()
                    }
                }
            }
        }

    /**
     * The configure id is derived from the channel's page style, and a null channel is passed
     * through as a null style.
     */
    override fun trackPageConfigureID(): String? {
        return PageConfigureHelper.getConfigureId(mDetailFeedViewModel.channel?.pageStyle)
    }

    override fun trackPageType(): String {
        return "5"
    }

    override fun trackPageID(): String? {
        return pageID ?: "2004"
    }

    /**
     * Open so subclasses can use their own cache tag; the same key names the ad render, the view
     * model's ad tag and the cache entry removed in onDestroy.
     */
    open fun getDetailFeedTransAdNativeKey(): String {
        return getDetailFeedTransAdNativeTag(trackPageID())
    }

    /**
     * Built lazily so the listener is only created when the ad render first needs it.
     */
    private val adInteractionListener: CaAdInteractionListener by lazy {
        DetailFeedAdInteractionListener(this)
    }

    /**
     * Created on first use in initView and configured for the non-immersive layout when
     * isImmersiveMode is false, so the view model must be available by then.
     */
    private val transAdRender: CaAdViewRender by lazy {
        CaAdViewRender(
            adInteractionListener,
            getDetailFeedTransAdNativeKey(),
            1000,
            null,
            AdCardOnFeedsConfigManager.buildAdViewConfigHolder(!isImmersiveMode)
        )
    }

    /**
     * Registered in onStart and unregistered in onStop, so network changes are only seen while the
     * fragment is started.
     */
    inner class NetworkObserverImpl : NetworkObserver.INetworkObserver {
        override fun onNetworkChanged(
            isNetWorkStateChanged: Boolean,
            netWorkType: Int,
            previousNetworkType: Int,
            isConnected: Boolean
        ) {
            // Reports a network switch only when the previous network type was 0 and the shared
            // player is playing a feed content entity, using the current source page and focused
            // video for the stat.
            if (previousNetworkType == 0 &&
                PlayControlPanel.current().getPlayer().playable is DrareVanContentEntity
            ) {
                val sourcePageInfo = mDetailFeedViewModel.sourcePageInfo
                val videoInfo = currentFocusVideoInfo
                DetailFeedStatHelper.switchNetwork(
                    sourcePageInfo?.sPageID,
                    sourcePageInfo?.pageID,
                    videoInfo?.articleId,
                    videoInfo?.title
                )
            }
        }
    }

    /**
     * True when the focused item is the first one in the list; passed to every PiP view update.
     */
    private val isFirstVideo: Boolean
        get() = this.playPageView.currentFocusPosition == 0

    /**
     * Centers the content vertically inside the first item's player frame; for example a frame
     * 1000 px high with 600 px of content gives (1000 - 600) / 2 = 200. Returns 0 when item 0 is
     * not a video holder or is not bound.
     */
    fun getPlayerViewMinMarginTop(): Int {
        val holder = mPlayPageView?.getViewHolderByPosition(0)
        return if (holder is DetailFeedVideoViewHolder) {
            (holder.playerViewFrameHeight - holder.playerView.contentHeight) / 2
        } else {
            0
        }
    }

    internal val isImmersiveMode: Boolean
        get() = mDetailFeedViewModel.isImmersiveMode

    /**
     * Opens the sheet requested by the launching arguments, comments taking priority over the
     * description; it runs after onViewCreated, so the page view already exists.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (mDetailFeedViewModel.openComment) {
            //打开评论框
            mPlayPageView?.showCommentDialog(true)
        } else if (mDetailFeedViewModel.showVideoInfoDialog) {
            //打开视频描述
            mPlayPageView?.showCommentDialog(false)
        }
    }

    /**
     * Results are ignored unless the returned page detail equals this page's; when neither side
     * has one, both are null and the result is processed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val sourcePageInfo = data?.getSerializableExtra("source_pageinfo") as? SourcePageInfo
        val pageDetail = sourcePageInfo?.pageDetail
        val curPageDetail = mDetailFeedViewModel.sourcePageInfo?.pageDetail
        if (pageDetail != curPageDetail) {
            // out of current detailFeedFragment scope
            return
        }
        // For request code 1000 with an OK result: a returned video refreshes the time bar and
        // becomes the user profile's current data unless it is an ad or already the focused video;
        // without a video, only the source page id is updated.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("video_info")) {
                val videoInfo = data.getSerializableExtra("video_info") as DrareVanContentEntity
                showTimeBar(needShowTimeBar(videoInfo))
                if (!StyleTypeUtils.isAdStyle(videoInfo.styleType)
                        && videoInfo.articleId != currentFocusVideoInfo?.articleId) {
                    mUserViewModelService?.setCurrentData(userProfileHomeViewModel, videoInfo)
                }
            } else {
                setSPageId(sourcePageInfo?.pageID ?: "")
            }
        }
        // The adapter always receives the result once the page-detail check passes, whatever the
        // request code.
        this.playPageView.playPageAdapter.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Dialogs are dismissed on any configuration change, and night-mode handling only acts when
     * the mode actually flipped.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onUINightModeChange()
        mPlayPageView?.playPageAdapter?.dismissDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Route injection runs before the base class's onCreate, so injected fields are filled
        // before any base-class setup uses them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        // Fresh arguments take priority over saved state; with neither, parsing and the pageID
        // lookup are skipped and pageID stays null.
        val bundle = arguments ?: savedInstanceState
        if (bundle != null) {
            mDetailFeedViewModel.parseNormalIntent(null, bundle)
            mDetailFeedViewModel.checkHasMore(mDetailFeedViewModel.listBusinessMode)
            // A pageID in the bundle also overrides the source page's id; when absent the source
            // page keeps its own id but this.pageID becomes null, so trackPageID falls back to
            // "2004".
            val pageID = bundle.getString("pageID")
            if (pageID != null) {
                mDetailFeedViewModel.sourcePageInfo?.pageID = pageID
            }
            this.pageID = pageID
        }

        // The ad tag must be in the view model before preload starts a request.
        mDetailFeedViewModel.transAdNativeTag = getDetailFeedTransAdNativeKey()
        mDetailFeedViewModel.preload(
            trackPageID(),
            trackPageConfigureID(),
            trackPageValue(),
            trackPageStrategyID()
        )
        val userProfileService = ServiceProvider.of(IUserProfileHomeViewModelService::class.java)
        val iMainTabActService = ServiceProvider.of(IMainTabActService::class.java)

        // When the main tab is visible the user profile view model belongs to this fragment;
        // otherwise it is taken from the activity scope.
        userProfileHomeViewModel = if (iMainTabActService.isTabVisible(requireActivity())) {
            HeytapViewModelProviders.of(this)
                .get(userProfileService.getUserProfileHomeViewModelClass())
        } else {
            HeytapViewModelProviders.of(requireActivity())
                .get(userProfileService.getUserProfileHomeViewModelClass())
        }
        mUserViewModelService = userProfileService
        // Created already selected; handleResume and handlePause then switch its focus on and off.
        mDurationRecord = DurationRecord(TAG).apply {
            setSelected(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cleared here because the fragment may create a new view after onDestroyView set it.
        mDestroyView = false
        var layoutId: Int = R.layout.video_detail_feed_layout
        // Embedded pages use the vertical scroll layout; every other mode uses the standard feed
        // layout.
        if (this.isEmbeddedMode) {
            layoutId = R.layout.video_detail_vertical_scroll_feed_layout
        }
        val view = inflater.inflate(layoutId, container, false)
        view?.let {
            fitTwoLevelMargin(it)
        }
        return view
    }

    /**
     * On a two-level page the top padding is replaced by the service's padding value while the
     * other three paddings are kept.
     */
    private fun fitTwoLevelMargin(view: View) {
        if (homeService.isTwoLevelPage(this)) {
            val barHeight = homeService.getTwoLevelTopPadding(this)
            view.setPadding(view.paddingLeft, barHeight, view.paddingRight, view.paddingBottom)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initPipHelper so the shared player no longer calls back
        // into this fragment.
        PlayControlPanel.current().getPlayer().removePlayerListener(mPlayerListener)
        mPlayPageView?.handleDestroyView()

        // Non-immersive pages only drop their ad cache when the activity goes away
        if (!isImmersiveMode && activity?.isFinishing == true) {
            CaAdNativeRepo.removeAdNativeByTag(getDetailFeedTransAdNativeKey())
        } else if (isImmersiveMode) {
            CaAdNativeRepo.removeAdNativeByTag(getDetailFeedTransAdNativeKey())
        }
        mPlayedCount.clear()
        mTimeBarController?.unregisterScrubListener(this)
        // Drops the shared bus channels this page subscribed to; observers were tied to the view
        // lifecycle, but the channel entries themselves need explicit removal.
        val bus = LiveDataBus.get()
        bus.remove("event_favorite")
        bus.remove("event_comment")
        bus.remove("event_follow")
        bus.remove("delete_item")
        bus.remove("event_update_list_by_sid")
        bus.remove("event_ad_showing_action")
        bus.remove("event_collect")
        bus.remove("event_comment_dialog_showing_ratio")
        telveNexService.onDestroy()
        // Clears the PiP callbacks set in initPipHelper so the helper holds no references to this
        // fragment; requireActivity means this expects the fragment to still be attached.
        mIPipManagerServices.getPipHelper(requireActivity())?.run {
            setPipClickListener(null)
            setStateListener(null)
        }
        resetAdExpose()
    }

    override fun onDestroyView() {
        autoPlayGuideHelper?.destroy()
        mDestroyView = true
        super.onDestroyView()
    }

    /**
     * Clears exposure stats for the three ad scene names; it runs on destroy and again on every
     * refresh from the page delegate, so exposures are counted afresh for new data.
     */
    private fun resetAdExpose() {
        YoliAdManager.get().resetAdExposeStat(0, "drawPicture", null)
        YoliAdManager.get().resetAdExposeStat(0, "drawCard", null)
        YoliAdManager.get().resetAdExposeStat(0, "immersivePage", null)
    }

    /**
     * Player events are shared by every page using the control panel, so each callback acts only
     * when isFocusPlayer is true, a null flag counting as false.
     */
    private val mPlayerListener = object : PlayerListener2 {
        override fun onComplete(pckName: String?, isFocusPlayer: Boolean?) {
            super.onComplete()
            LogHelper.i(TAG, "onComplete isFocusPlayer:$isFocusPlayer playID:$pckName")
            if (isFocusPlayer == true) {
                activity?.let {
                    // A finished focused video switches the PiP view to its not-playing state.
                    it.updateDetailFeedPipView(
                        false,
                        isShowingAd,
                        isFirstVideo
                    )
                }
            }
        }

        override fun onStop(pckName: String?, isFocusPlayer: Boolean?) {
            super.onStop(pckName, isFocusPlayer)
            LogHelper.i(TAG, "onStop isFocusPlayer:$isFocusPlayer playID:$pckName")
            if (isFocusPlayer == true) {
                activity?.let {
                    it.updateDetailFeedPipView(
                        false,
                        isShowingAd,
                        isFirstVideo
                    )
                }
            }
        }

        override fun onError(errorType: Int, errorCode: String?, errorString: Any?, pckName: String?, isFocusPlayer: Boolean?) {
            LogHelper.i(TAG, "onError isFocusPlayer:$isFocusPlayer playID:$pckName")
            super.onError(errorType, errorCode, errorString, pckName, isFocusPlayer)
            if (isFocusPlayer == true) {
                activity?.let {
                    it.updateDetailFeedPipView(
                        false,
                        isShowingAd,
                        isFirstVideo
                    )
                }
            }
        }

        override fun onPause(pckName: String?, isFocusPlayer: Boolean?) {
            super.onPause(pckName, isFocusPlayer)
            LogHelper.i(TAG, "onPause isFocusPlayer:$isFocusPlayer playID:$pckName")
            // A pause only updates the PiP view while the activity is actually in PiP; ordinary
            // pauses outside PiP leave it alone.
            val inPip = activity?.let { ScreenModeUtils.isInPipMode(it) } == true
            if (inPip && isFocusPlayer == true) {
                activity?.let {
                    it.updateDetailFeedPipView(
                        false,
                        isShowingAd,
                        isFirstVideo
                    )
                }
            }
        }

        override fun onPlay(pckName: String?, isFocusPlayer: Boolean?, playWhenReady: Boolean) {
            LogHelper.i(TAG, "onPlay isFocusPlayer:$isFocusPlayer playID:$pckName")
            if (isFocusPlayer == true) {
                activity?.let {
                    it.updateDetailFeedPipView(
                        true,
                        isShowingAd,
                        isFirstVideo
                    )
                }
            }
        }

        // When the player is prepared with a view belonging to another context while this activity
        // is in PiP and still alive, the PiP activity is finished.
        override fun onPrepare(owner: Playable?, playID: String?) {
            val context = PlayControlPanel.current().getPlayer().getPlayerView()?.playerView?.context
            if (context != null && context != this@DetailFeedFragment.context) {
                val activity: Activity = activity ?: return
                if (!activity.isFinishing && !activity.isDestroyed && ScreenModeUtils.isInPipMode(activity)) {
                    LogHelper.i(TAG, "onPrepare finishActivity：$context")
                    activity.finish()
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        NetworkObserver.getInstance().registerObserver(networkObserver)
    }

    /**
     * Records why playback stopped: leaving the page while the app stays in front, or the app
     * going to the background, which also sets the home-page stop mode and tells the tracker the
     * activity stopped.
     */
    override fun onStop() {
        super.onStop()
        if (activity != null) {
            val appForeground = ServiceProvider.of(IAppService::class.java).isForeground()
            val businessData = PlayerTrackerManager.getPlayerTracker()?.playState?.businessData
            businessData?.pauseReason = if (appForeground) PauseReason.PAGE_LEAVE else PauseReason.APP_BACKGROUND
            if (!appForeground) {
                PlayerTrackerManager.getPlayerTracker()?.setStopMode(StopMode.RETURN_HOME_PAGE)
                PlayerTrackerManager.getPlayerTracker()?.onActivityStop()
            }
        }

        NetworkObserver.getInstance().unregisterObserver(networkObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        // initView has to come first: initData and initObserve read playPageView, which throws
        // until initView has found the page view.
        initView(view)
        initData()
        initObserve()
    }

    private fun initData() {
        // Seeds the user profile view model with this page's channel, root video, page id and the
        // inner-mix flag before any follow status is observed.
        mUserViewModelService?.let {
            it.setChannel(userProfileHomeViewModel, mDetailFeedViewModel.channel)
            it.setRootVideoInfo(userProfileHomeViewModel, mDetailFeedViewModel.videoInfo)
            it.setSPageId(userProfileHomeViewModel, pageId)
            it.setInnerMix(userProfileHomeViewModel, true)
        }
        mDetailFeedViewModel.run {
            // LiveData is bound to the view lifecycle, so each recreated view subscribes again and
            // a destroyed view stops receiving data.
            dataListLiveData.observe(viewLifecycleOwner) {
                onDataChanged(it)
            }
            exceptionLiveData.observe(viewLifecycleOwner) {
                onExceptionChanged(it)
            }
            hasMoreLiveData.observe(viewLifecycleOwner) {
                playPageView.changeHasMoreState(it)
            }

            // Immersive pages ignore the view model's PiP signal; they still get
            // onPictureInPictureModeChanged from the system.
            getInPip().observe(viewLifecycleOwner) {
                if (!this@DetailFeedFragment.isImmersiveMode) {
                    pictureInPictureModeChanged(it)
                }
            }

            sourcePageInfo?.let {
                mPresenter?.setSourcePageInfo(it)
            }
            videoInfo?.let {
                mUserViewModelService?.setCurrentData(userProfileHomeViewModel, it)
            }

            // A list already held by DetailFeedVideoListManager is shown as it is instead of a new
            // request, and the entry position is jumped to once.
            val videoList = DetailFeedVideoListManager.videoList
            when {
                !videoList.isNullOrEmpty() -> {
                    DetailFeedVideoListManager.videoList?.let {
                        playPageView.playPageAdapter.appendDataList(it)
                        if (this.needJumpPosition) {
                            scrollToEnterPosition(it)
                            this.needJumpPosition = false
                        }
                        playPageView.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(
                            onGlobalLayoutListener
                        )
                    }
                }
                else -> {
                    // Without a cached list the entry video is shown first at position 0; a
                    // refresh only starts when there is neither an entry video nor loaded data.
                    val firstData = videoInfo
                    firstData?.let {
                        this@DetailFeedFragment.playPageView.playPageAdapter.addItem(it, 0)
                    }
                    // Nothing to show yet, so load the list
                    if (firstData == null && dataListLiveData.value.isNullOrEmpty()) {
                        // Embedded pages only load here when preloading is wanted; otherwise
                        // isDataLoaded stays false and handleResume starts the load when the page
                        // is first shown.
                        if (this@DetailFeedFragment.isEmbeddedMode) {
                            if (mDetailFeedViewModel.isNeedPreload) {
                                playPageView.refresh()
                            }
                        } else {
                            playPageView.refresh()
                        }
                    }
                }
            }
        }
        playPageView.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // Baseline for onUINightModeChange.
        mLastUINightMode = NightModeUtils.isNightMode(context)

        // Follow toasts are observed everywhere except inside DetailFeedActivity.
        if (requireActivity() !is DetailFeedActivity) {
            userProfileHomeViewModel?.let { vm ->
                mUserViewModelService?.getFollowStatus(vm)?.observe(viewLifecycleOwner) {
                    onFollowResponseReceived(it)
                }
            }
        }
    }

    /**
     * The toast flag is consumed before showing, so one follow response yields at most one toast.
     */
    private fun onFollowResponseReceived(param: FollowResponseParam) {
        userProfileHomeViewModel?.let { vm ->
            if (mUserViewModelService?.getFollowToast(vm) == true) {
                mUserViewModelService?.setFollowToast(vm, false)
                ToastUtils.showToast(context, param.message, false)
            }
        }
    }

    private fun addDataAlsoInfo(list: List<DrareVanContentEntity>) {
        val adapter = playPageView.playPageAdapter
        // On the first response, while the adapter still holds only the entry video, the list is
        // de-duplicated by id and merged around the entry video's index, which is -1 when the list
        // does not contain an equal entity.
        if (adapter.dataList.size == 1 && mDetailFeedViewModel.isFirstRequest) {
            // On the first load the entry video is already in the list, so merge around it
            val distinctList = list.distinctFirst {
                it.id
            }
            adapter.addDataAlsoInfo(
                distinctList,
                distinctList.indexOf(mDetailFeedViewModel.videoInfo)
            )
        } else {
            adapter.appendDataList(list)
        }
    }

    // Keeps the last element for each key, in the original order
    private inline fun <T, K> Iterable<T>.distinctFirst(selector: (T) -> K): List<T> {
        // Example: keys [a1, b, a2] reverse to [a2, b, a1], distinctBy keeps [a2, b], and
        // reversing gives [b, a2].
        return reversed().distinctBy { selector(it) }.reversed()
    }


    private fun initObserve() {
        // Every subscription below uses viewLifecycleOwner, so events are delivered only while the
        // view exists and re-subscribed for each new view.
        initWindowTypeObserver()
        LiveDataBus.get().with("event_favorite", EventKeys.SelectedItem::class.java)
            .observe(viewLifecycleOwner) {
                onEventFavorite(it)
            }
        LiveDataBus.get().with("event_comment", EventKeys.TimedEvent::class.java)
            .observe(viewLifecycleOwner) {
                onEventComment(it)
            }
        LiveDataBus.get().with("event_follow", EventKeys.StatusMessage::class.java)
            .observe(viewLifecycleOwner) {
                onEventFollow(it)
            }
        LiveDataBus.get().with("delete_item", DeleteInfo::class.java)
            .observe(viewLifecycleOwner) {
                onEventNotInterest(it)
            }
        LiveDataBus.get().with("event_update_list_by_sid", EventKeys.IntTextPair::class.java)
            .observe(viewLifecycleOwner) {
                onEventUpdateListBySid(it)
            }
        LiveDataBus.get()
            .with("event_refresh_page_content", RefreshAction::class.java)
            .observe(viewLifecycleOwner) { refreshAction ->
                onEventRefreshPageContent(refreshAction)
            }
        LiveDataBus.get().with("event_ad_showing_action", AdShowingAction::class.java)
            .observe(viewLifecycleOwner) {
                onEventAdShowingChanged(it)
            }
        LiveDataBus.get().with("event_collect", EventKeys.FlagText::class.java)
            .observe(viewLifecycleOwner) {
                onCollectEvent(it)
            }
        // Auto-advance requests play the next video only while this page is in the foreground or
        // the activity is in PiP.
        LiveDataBus.get().with("event_list_page_auto_play_next").observe(
            viewLifecycleOwner
        ) {
            if (DebugFlag.DEBUG) {
                LogHelper.d(TAG, "isForeground:${isForeground()}")
            }
            if (isForeground() || ScreenModeUtils.isInPipMode(activity)) {
                playPageView.autoPlayController.startPlayNextVideo()
            }
        }
        // The comment sheet reports how far it is open; back and search fade inversely, so a ratio
        // of 0.25 gives alpha 0.75.
        LiveDataBus.get().with("event_comment_dialog_showing_ratio", Float::class.java)
            .observe(viewLifecycleOwner) {
                animatorForSearchAndBack(1 - it)
            }

        telveNexService.run {
            // After login succeeds, catch status is queried again for every sid in the adapter.
            telveNexWithLoginResult.observe(viewLifecycleOwner) { isLogin ->
                if (isLogin) {
                    mPlayPageView?.playPageAdapter?.let { adapter ->
                        this@DetailFeedFragment.queryTelveNexStatus(adapter)
                    }
                }
            }
            // Results are written back into the adapter items by updateListCatchStatus.
            queryTelveNexResult.observe(viewLifecycleOwner) { stateMap ->
                mPlayPageView?.playPageAdapter?.let {
                    updateListCatchStatus(it, stateMap)
                }
            }
        }

    }

    /**
     * Out-of-range values and missing views are ignored, and only views that are currently visible
     * get the new alpha, so hidden views keep theirs.
     */
    private fun animatorForSearchAndBack(alpha: Float) {
        if (alpha < 0f || alpha > 1f || ivBack == null || searchView == null) {
            return
        }
        if (ivBack?.visibility == View.VISIBLE) {
            ivBack?.alpha = alpha
        }
        if ((searchView?.visibility) == View.VISIBLE) {
            searchView?.alpha = alpha
        }
    }

    private fun initView(view: View) {
        // Returns before any view is bound when the fragment is not attached.
        val activity = activity ?: return

        // When the user turns on auto play from the guide, the focused item updates its repeat
        // mode right away.
        this.autoPlayGuideHelper = AutoPlayGuideHelper(view, false, trackPageID(), object : AutoPlayGuideHelper.AutoSettingListener {
            override fun onOpenAutoSetting() {
                val holder = playPageView.currentFocusPositionViewHolder as? AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder<*>
                holder?.updateRepeatMode()
            }
        })

        pageStatus = view.findViewById(R.id.video_page_stpageStatusView)
        // The loading message is only shown on immersive pages with a connected network.
        if (isImmersiveMode && NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            pageStatus?.loadingMsg()
        }
        // The fake bar is sized to the status bar height; the cast requires its parent to be a
        // ConstraintLayout.
        fakeBar = view.findViewById<View>(R.id.video_fake_bar)?.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    height = getStatusBarHeight(this@DetailFeedFragment.context)
                }
        }
        ivBack = view.findViewById(R.id.detail_feed_iv_back)
        searchView = view.findViewById<View>(R.id.detail_feed_btn_search)?.clickWithTrigger {
            activity.onBackPressed()
        }
        ivBack?.setOnClickListener {
            activity.onBackPressed()
        }

        mPlayPageView = view.findViewById<DetailFeedPlayPageView>(R.id.detail_feed_play_page)?.apply {
            // A business mode that disallows loading disables both refresh and load-more; one that
            // only disallows refresh disables just the pull-down.
            val businessMode = mDetailFeedViewModel.listBusinessMode
            if (!enableLoad(businessMode)) {
                disableViewRefreshAndLoad()
            }
            if (!enableRefresh(businessMode)) {
                disableViewRefresh()
            }

            // The time bar appears when a qualifying focused video starts playing and is hidden
            // when playback completes.
            setPlayerViewListener(object : VerticalFeedsPlayerView.DetailPlayerViewListener {
                override fun onPlaying() {
                    this@DetailFeedFragment.currentFocusVideoInfo?.let {
                        if (needShowTimeBar(it)) {
                            showTimeBar(
                                true,
                                true
                            )
                        }
                    }
                }

                override fun onComplete() {
                    showTimeBar(
                        false
                    )
                }
            })

            val pageView = this
            setDetailFeedPageDelegate(object : IDetailFeedPageDelegate {
                // When a footer bounce ends, the time bar is re-evaluated without forcing a redraw
                // and the focused item's panel animation is restored.
                override fun onFooterScrollEnd() {
                    val videoInfo = this@DetailFeedFragment.currentFocusVideoInfo
                    videoInfo?.let {
                        showTimeBar(needShowTimeBar(videoInfo), false)
                    }
                    val focusPosition = playPageView.currentFocusPosition
                    playPageView.playPageAdapter.itemPanelAnimationHelper
                        .restore(focusPosition)
                }

                // After the header bounce the scroll listener is told the list is idle, the same
                // step the global layout listener performs.
                override fun onHeaderScrollEnd() {
                    pageView.recyclerView?.let {
                        onScrollListener.callScrollStateChanged(
                            it, RecyclerView.SCROLL_STATE_IDLE
                        )
                    }
                }

                // Marks data as requested before asking the view model, so handleResume does not
                // start a second load, and resets ad exposure for the new list.
                override fun refresh(isAutoRefresh: Boolean) {
                    this@DetailFeedFragment.isDataLoaded = true
                    mDetailFeedViewModel.refresh(isAutoRefresh)
                    resetAdExpose()
                }

                override fun loadMore() {
                    mDetailFeedViewModel.loadMore()
                }
            })

            // Play scene follows trackPageID: "2004" gives the immersive scene, any other id the
            // list scene.
            val playScene = if ("2004" == trackPageID()) "immerse_portrait" else "list_portrait"

            // The item context is filled before bindPageAdapter so the adapter and its holders see
            // the page ids, channel and play scene from the first bind.
            val feedItemContext = itemContext
            feedItemContext.setStatPageId(this@DetailFeedFragment.pageId)
            mDetailFeedViewModel.sourcePageInfo?.let {
                feedItemContext.setSourcePageInfo(it)
            }
            mDetailFeedViewModel.channel?.let {
                feedItemContext.setChannel(it)
            }
            feedItemContext.setPageId(trackPageID() ?: "")
            feedItemContext.setEnableSlideDampingEffect(false)
            feedItemContext.playScene = playScene

            bindPageAdapter(feedItemContext)
        }

        playPageView.recyclerView?.addOnScrollListener(onScrollListener)
        commentView = view.findViewById(R.id.detail_feed_comment_view)
        // The comment entrance follows the fragment lifecycle, and its callback is set again on
        // each attach to the window.
        commentView?.run {
            setStyle(CommentEntranceView.Style.TOUTIAO)
            this@DetailFeedFragment.lifecycle.addObserver(this)
            refreshCommentCallback(this)
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    refreshCommentCallback(this@run)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
        mAnimationContainer = view.findViewById(R.id.animation_container)
        initPresenter()
        // A time bar controller exists only when the layout has the top progress view; itemContext
        // then receives null otherwise.
        view.findViewById<TimeSeekBar>(R.id.exo_progress_top)?.let {
            mTimeBarController = TimeBarController(this, view).apply {
                this.registerScrubListener(this@DetailFeedFragment)
            }
        }
        itemContext.timeBarController = mTimeBarController
        this.pageModuleType?.let {
            mDetailFeedViewModel.sourcePageInfo?.moduleType = it
        }

        // Item actions are handled by a delegate sharing the same item context and view model.
        itemContext.detailFeedActionListener = DetailFeedViewHolderActionDelegate(itemContext, mDetailFeedViewModel)
        val sourcePageId = mDetailFeedViewModel.sourcePageInfo?.pageID ?: ""
        val sourceSPageId = mDetailFeedViewModel.sourcePageInfo?.sPageID ?: ""
        ServiceProvider.of(TellaToModuleService::class.java).bindEpisode(
            itemContext, sourcePageId, sourceSPageId
        )
        itemContext.setTransAdRender(this.transAdRender)
        initPipHelper()
        initImmersiveMode(view)

        //合并页面不需要显示searchView和ivBack
        if (mDetailFeedViewModel.isFromMultiTypeCombinedPage) {
            ivBack?.let {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            }
            searchView?.let {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            }
            fakeBar?.let {
                if (it.visibility != View.GONE) {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The callback wraps both the view and this fragment.
     */
    fun refreshCommentCallback(commentEntranceView: CommentEntranceView) {
        commentEntranceView.callback = DetailFeedFragmentRefreshCommentCallback(commentEntranceView, this)
    }

    internal fun initPresenter() {
        // A presenter is created at most once, and never when a parent already shows one, on
        // embedded pages or on combined pages.
        if (null == mPresenter && !isParentPresenterVisible && !isEmbeddedMode && !mDetailFeedViewModel.isFromMultiTypeCombinedPage) {
            mPresenter = AwardLayoutUtils.getSimpleActivityPresenter(
                activity, view as ViewGroup, trackPageID()
            )
            mPresenter?.setRecordTrackId(2)
            mPresenter?.also {
                it.setArguments(
                    79f.px,
                    -1,
                    0,
                    333f.px
                )
                it.setKiteGravity(Gravity.START or Gravity.TOP)
                it.setKiteHorGravity(Gravity.END)
                // Starts hidden; visibility is later driven by onVisible, onInvisible and PiP
                // changes.
                it.setVisible(false)
                it.setOnCircleClickListener(IntegralCircleClickHandler())
            }
        } else {
            LogHelper.d(TAG, "initPresenter return")
        }
    }

    /**
     * Without a parent fragment this is always false; otherwise the presenter service decides.
     */
    internal val isParentPresenterVisible: Boolean
        get() {
            if (parentFragment == null) {
                LogHelper.d(TAG, "parentFragment is Null")
                return false
            }
            return ServiceProvider.of(IPresenterService::class.java).isPresenterEnabled()
        }

    /**
     * Returns null when the page view does not exist yet.
     */
    fun setSPageId(sPageId: String): Unit? {
        return mPlayPageView?.updateSourcePageId(sPageId)
    }

    private fun initPipHelper() {
        mIPipManagerServices.getPipHelper(requireActivity())?.let {
            it.setPipClickListener(object : PipActionListener {
                override fun onPipActionClick(action: Int) {
                    LogHelper.i(TAG, "onPipAction-$action")
                    // Actions 1 and 2 both go to the play button handler, 3 to previous, 4 to
                    // next; any other action is only logged.
                    when (action) {
                        1, 2 -> {
                            playPageView.autoPlayController.onClickPipPlayBtn()
                        }
                        3 -> {
                            playPageView.autoPlayController.onClickPipPreVideoBtn()
                        }
                        4 -> {
                            playPageView.autoPlayController.onClickPipNextVideoBtn()
                        }
                    }
                }
            })

            // Entry is refused while an ad shows. willChangePage is set before entering so
            // enableEnterPipMode refuses further requests until onResume resets it.
            it.setStateListener(object : PipRequestListener {
                override fun onPictureInPictureRequested() {
                    if (enableEnterPipMode() && !isShowingAd) {
                        itemContext.willChangePage = true
                        doEnterPipMode()
                    }
                }
            })
        }

        // The shared player reports to this fragment from here on; onDestroy removes the listener.
        PlayControlPanel.current().getPlayer().addPlayerListener(mPlayerListener)
    }

    private fun doEnterPipMode() {
        activity?.let {
            // The play page view is the view handed over as the PiP source.
            val pipView = rootView.findViewById<View>(R.id.detail_feed_play_page)
            it.enterDetailFeedPipMode(
                pipView,
                isPlaying(PlayControlPanel.current()),
                isShowingAd,
                isFirstVideo
            )
        }
    }

    /**
     * Used both by the system callback and by the view model's PiP LiveData on non-immersive
     * pages; the like-guide container is hidden while the mode changes.
     */
    private fun pictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        playPageView.autoPlayController.onPictureInPictureModeChanged(isInPictureInPictureMode)
        mAnimationContainer?.visibility = View.INVISIBLE
        invalidPipModeView(isInPictureInPictureMode)
    }

    private fun initTwoLevelGuide() {
        // Shown at most once per install: the preference is set as soon as the guide is added, and
        // only pages with a non-empty pool code show it.
        if (!mDetailFeedViewModel.isEmptyPoolCode() && !PrefsHelper.isTwoLevelImmersedSlideGuide()) {
            (rootView as? ViewGroup)?.let { group ->
                group.addView(
                    PlaybackImmersedStyleguideView(group.context, group, playPageView.recyclerView, true),
                    LayoutParamsHelper.matchParent()
                )
                PrefsHelper.setTwoLevelImmersedSlideGuide(true)
            }
        }
    }

    private fun initImmersiveMode(view: View) {
        // Only bottom-tab pages move the container's bottom edge onto the play page's bottom and
        // hide back and comments.
        if (isBottomTabMode) {
            (view.findViewById<ConstraintLayout>(R.id.root_view_layout))?.let {
                ConstraintSet()
                    .apply {
                        clone(it)
                        connect(
                            R.id.detail_feed_play_view_container,
                            ConstraintSet.BOTTOM,
                            R.id.detail_feed_play_page,
                            ConstraintSet.BOTTOM
                        )
                    }
                    .applyTo(it)
            }
            ivBack?.visibility = View.GONE
            commentView?.visibility = View.GONE
        }
    }

    private val isBottomTabMode: Boolean
        get() = mDetailFeedViewModel.operatingMode === OperatingMode.BOTTOM_TAB

    private val isEmbeddedMode: Boolean
        get() = mDetailFeedViewModel.operatingMode === OperatingMode.EMBEDDED

    /**
     * The toast flag is always stored, but only embedded pages refresh here.
     */
    override fun refreshFragment(channelId: String, action: String, needToastRefreshFinish: Boolean) {
        this.needToastRefreshFinish = needToastRefreshFinish
        if (isEmbeddedMode) {
            refreshList()
        }
    }

    fun setPageModuleType(value: String) {
        this.pageModuleType = value
    }

    open fun adjustImmersiveStyle() {
        setImmersiveModeColor(requireActivity(), true)
    }

    fun refreshList() {
        mPlayPageView?.autoRefresh()
    }

    /**
     * Ignored unless the page is in the foreground, not a bottom tab, on the same channel and not
     * already loading.
     */
    private fun onEventRefreshPageContent(refreshAction: RefreshAction) {
        if (this.isForeground() && !this.isBottomTabMode) {
            val channelId = this.mDetailFeedViewModel.channel?.channelId ?: return
            if (channelId != refreshAction.channelId) {
                return
            }
            if (mDetailFeedViewModel.isLoading) {
                return
            }
            checkAndAutoRefresh(refreshAction)
        }
    }

    /**
     * Open so subclasses can react to other action types; here only bottom-tab clicks, back and
     * channel clicks auto-refresh, others are ignored.
     */
    open fun checkAndAutoRefresh(refreshAction: RefreshAction) {
        val actionType = refreshAction.actionType
        when (actionType) {
            "clickBottomTab", "back", "clickChannel" -> {
                this.playPageView.autoRefresh()
            }
        }
    }

    /**
     * Every item with the article id is matched, but only a bound holder that implements
     * FavoriteStatusListener is updated.
     */
    private fun onEventFavorite(favoriteEvent: EventKeys.SelectedItem) {
        mPlayPageView?.playPageAdapter?.let { adapter ->
            adapter.findByArticleId(favoriteEvent.label) { adapterPosition, _ ->
                val viewHolder = mPlayPageView?.getViewHolderByPosition(adapterPosition)
                if (viewHolder is FavoriteStatusListener) {
                    viewHolder.updateFavoriteStatus(favoriteEvent, adapterPosition)
                }
            }
        }
    }

    /**
     * Stores the flag used to block PiP and refreshes the PiP view with the current play state.
     */
    private fun onEventAdShowingChanged(adShowingAction: AdShowingAction) {
        isShowingAd = adShowingAction.isShowingAd
        activity?.let {
            it.updateDetailFeedPipView(
                isPlaying(PlayControlPanel.current()),
                adShowingAction.isShowingAd,
                isFirstVideo
            )
        }

        if (DebugFlag.DEBUG) {
            LogHelper.d(TAG, "onEventAdShowingChanged adShowingAction:${adShowingAction.isShowingAd}")
        }
    }

    private fun onEventComment(commentEvent: EventKeys.TimedEvent) {
        // A forced event updates every item with the same sid; otherwise the single article named
        // by the event gets a comment count update.
        if (commentEvent.forced) {
            mPlayPageView?.playPageAdapter?.run {
                this.findAllBySid(commentEvent.tag) { position, _ ->
                    val viewHolder = mPlayPageView?.getViewHolderByPosition(position)
                    if (viewHolder is CommentStatusListener) {
                        viewHolder.updateCommentStatus(commentEvent, position)
                    }
                }
            }
        } else {
            mPlayPageView?.playPageAdapter?.run {
                this.findByArticleId(commentEvent.name, CommentCountUpdateAction(commentEvent, this@DetailFeedFragment))
            }
        }
    }

    private fun onCollectEvent(event: EventKeys.FlagText) {
        mPlayPageView?.playPageAdapter?.run {
            // Only video article entities are checked, and all items whose article id matches are
            // updated, for example a favorite count of 5 becomes 6 when enabled or 4 when
            // disabled, with a missing count read as 0.
            dataList?.forEachIndexed { index, feedContentEntity ->
                if (FeedEntityHelper.asType(
                        feedContentEntity,
                        UnifiedVideoArticleEntity::class.java
                    ) != null
                ) {
                    if (feedContentEntity.articleId == event.text) {
                        val favoriteCount = FeedEntityHelper.asVideoArticle(feedContentEntity)?.favoriteCount ?: 0
                        if (event.enabled) {
                            FeedEntityHelper.asVideoArticle(feedContentEntity)?.favoriteCount = favoriteCount + 1
                        } else {
                            FeedEntityHelper.asVideoArticle(feedContentEntity)?.favoriteCount = favoriteCount - 1
                        }
                        // The entity is updated before the holder, so a holder bound later still
                        // shows the new state.
                        FeedEntityHelper.asVideoArticle(feedContentEntity)?.isFavorite = event.enabled
                        (mPlayPageView?.getViewHolderByPosition(
                            index
                        ) as? CollectStatusListener)?.run {
                            updateCollectStatus(event, index)
                        }
                    }
                }
            }
        }
    }

    private fun onEventFollow(followEvent: EventKeys.StatusMessage) {
        if (DebugFlag.DEBUG) {
            LogHelper.d(TAG, "onEventFollow, publisherId: ${followEvent.message}, followed: ${followEvent.success}")
        }
        // A follow event without a publisher id is ignored; otherwise every item from that
        // publisher is updated.
        val publisherId = followEvent.message ?: return

        mPlayPageView?.playPageAdapter?.let {
            it.findAllByMediaNo(publisherId, FollowStatusUpdateAction(followEvent, this))
        }
    }

    private fun onEventNotInterest(deleteInfo: DeleteInfo) {
        if (DebugFlag.DEBUG) {
            LogHelper.d(TAG, "onEventNotInterest, articleId: ${deleteInfo.articleId}, position: ${deleteInfo.posId}")
        }

        mPlayPageView?.let {
            it.playPageAdapter?.let { adapter ->
                val (position, item) = adapter.findByArticleId(deleteInfo.articleId) ?: return
                deleteItemEntity(position, item, false)
            }
        }
    }

    private fun onEventUpdateListBySid(updateListBySidEvent: EventKeys.IntTextPair) {
        mPlayPageView?.let {
            it.playPageAdapter?.let { adapter ->
                adapter.findAllBySid(updateListBySidEvent.text, ChaseAlbumStatusUpdater(updateListBySidEvent))
            }
        }
    }

    /**
     * Only transparent ad entities are removed; any other entity at that position is logged and
     * left alone.
     */
    internal fun handleOnAdClose(position: Int, entity: DrareVanContentEntity?) {
        if (entity !is UnifiedAdTransparentEntity) {
            LogHelper.w(TAG, "item $position !is UnifiedAdTransparentEntity, $entity")
            return
        }
        deleteItemEntity(position, entity, true)
    }

    /**
     * Order matters: playback stops before the row goes away, the last-item case is handled, then
     * the layout listener is armed so the next layout settles focus on the new item.
     */
    private fun deleteItemEntity(aposPos: Int, entity: DrareVanContentEntity?, isAd: Boolean) {
        mPlayPageView?.apply {
            stopPlay()
            playPageAdapter.deleteItem(aposPos)
            handleDeleteLastAction(aposPos)
            recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
            // With no items left the user profile can no longer be opened.
            if (0 == playPageAdapter.itemCount) {
                mUserViewModelService?.getCanOpenUserProfile(userProfileHomeViewModel)?.value = false
            }
            when {
                isAd -> {
                    mDetailFeedViewModel.deleteAdEntity(entity as? UnifiedAdTransparentEntity)
                }
                else -> {
                    mDetailFeedViewModel.deleteDataById(entity?.articleId)
                }
            }
            // Once the view model's list is empty the activity is finished.
            if (mDetailFeedViewModel.dataListLiveData.value?.isEmpty() == true) {
                requireActivity().finish()
            }
            // A deletion while paused defers the scroll correction to
            // adjustCurrentPositionOnResume.
            if (!isResumed) {
                isNeedAdjustCurrentPosition = true
            }
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        mPresenter?.onViewInvisible()
    }

    /**
     * Runs once per visible period, guarded by handleResumed, and reattaches the time bar to the
     * shared player that handlePause detached.
     */
    private fun handleResume() {
        playPageView.handleOnResume()
        lastVisibleTs = System.currentTimeMillis()
        mDurationRecord?.setFocused(true)
        mTimeBarController?.setPlayer(PlayControlPanel.current())
        mPresenter?.refresh()
        // Catch status is queried again and the adapter's view model gets this page's operating
        // mode, since the two view models can be different instances.
        mPlayPageView?.playPageAdapter?.let { adapter ->
            queryTelveNexStatus(adapter)
            adapter.detailFeedViewModel.operatingMode = mDetailFeedViewModel.operatingMode
        }
        // Immersive pages with data refresh on return when the channel's data has expired,
        // measured from the time refreshChannelTime recorded.
        if (isImmersiveMode && NetworkObserver.NetworkCacheUtils.isNetworkConnected()
            && !playPageView.playPageAdapter.dataList.isEmpty()
            && ChannelPageHelper.isDataLoadExpired(getChannelTag(mDetailFeedViewModel.channel)) == true
        ) {
            playPageView.refresh(true)
            LogHelper.d(TAG, " onFragmentResume ${playPageView.hashCode()} ")
        }
        // Embedded pages that skipped preloading start their first load on the first resume.
        if (isEmbeddedMode && !isDataLoaded) {
            playPageView.refresh()
            if (DebugFlag.DEBUG) {
                LogHelper.d(TAG, " handleResume: refresh not preload ${playPageView.hashCode()} ")
            }
        }
        if (isImmersiveMode) {
            adjustImmersiveStyle()
        }
        // Reports the focused item as shown, defaulting the come-from type to the list type.
        VideoLogShowHelper.getInstance().itemShow(
            VideoShowParameter.Builder()
                .info(currentFocusVideoInfo)
                .fromId(mDetailFeedViewModel.channel?.fromId)
                .comeFromType(
                    mDetailFeedViewModel.comeFromType ?: ComeFromType.COME_FROM_TYPE_LIST
                )
                .category(currentFocusVideoInfo?.let {
                    FeedEntityHelper.getCategory(it)
                })
                .fromInfo(currentFocusVideoInfo)
                .build()
        )
        handleShortcutEvent()
        adjustCurrentPositionOnResume()
        handleResumed = true
    }

    /**
     * -1 means no item is focused, in which case the flag stays set.
     */
    private fun adjustCurrentPositionOnResume() {
        if (isNeedAdjustCurrentPosition && playPageView.currentFocusPosition != -1) {
            playPageView.recyclerView?.smoothScrollToPosition(playPageView.currentFocusPosition)
            isNeedAdjustCurrentPosition = false
        }
    }

    /**
     * Runs only after a shortcut was created and needs no recheck; the created flag is reset so it
     * is reported once.
     */
    private fun handleShortcutEvent() {
        if (ShortcutGuideHelper.isShortcutPresent(requireContext())
            && ShortcutGuideHelper.isShortcutCreated()
            && !ShortcutGuideHelper.isNeedsRecheck()) {
            val isNearShortCut = !ShortcutGuideHelper.isShortcutMissing(requireContext())
            // "0" when the shortcut is not missing, "1" when it is; only the "1" case shows the
            // toast.
            val isNearShortCutText = if (isNearShortCut) "0" else "1"
            val planId = PrefsHelper.getShortcutShortVideoDialogShowTimes().toString()
            statisticsShortcut?.run {
                setWidgetInfo(
                    planId,
                    isNearShortCutText,
                    "shortVideo",
                    "shortvideo_channel"
                )?.reportWidgetShow()
            }
            ShortcutGuideHelper.resetShortcutCreated()
            if (isNearShortCutText == "1") {
                ToastHelper.show(2131889843)
            }
        }
    }

    private fun handlePause() {
        activity?.let { activity ->
            val targetActivity = activity::class.java
            val isVideo = playPageView.currentFocusVideoInfo
                ?.let { FeedEntityHelper.asVideoArticle(it) }
                ?.let { VideoArticleHelper.isVideo(it) } ?: false
            // A stop is reported only for a focused video while the check says the host activity
            // is not internal.
            if (isVideo && !ActivityClassUtils.isInternalActivity(targetActivity, AppContextHolder.getInstance().appContext)) {
                playPageView.reportStopPlayByChangePage()
            }
        }
        playPageView.handleOnPause()
        // Records when the channel was hidden, keyed by getChannelTag.
        ChannelPageHelper.refreshChannelHideTime(this@DetailFeedFragment.getChannelTag(mDetailFeedViewModel.channel))

        if (lastVisibleTs > 0) {
            lastVisibleTs = 0
        }
        mDurationRecord?.setFocused(false)
        mTimeBarController?.setPlayer(null)
        VideoLogShowHelper.getInstance().itemAllShowEnd(false)
        handleResumed = false
    }

    /**
     * Called by the base class when fragment visibility changes; resume work runs only if in the
     * foreground and not already done.
     */
    override fun onFragmentResume(isInit: Boolean) {
        super.onFragmentResume(isInit)
        if (isForeground() && !handleResumed) {
            handleResume()
        }
    }

    /**
     * Pause work runs here only when the fragment is no longer in the foreground; onPause runs it
     * unconditionally.
     */
    override fun onFragmentPause(isInit: Boolean) {
        super.onFragmentPause(isInit)
        if (!isForeground()) {
            handlePause()
        }
    }

    override fun onResume() {
        super.onResume()
        // 恢复标志位
        itemContext.willChangePage = false

        if (isForeground() && !handleResumed) {
            handleResume()
        }
    }

    override fun onPause() {
        super.onPause()
        handlePause()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        pictureInPictureModeChanged(isInPictureInPictureMode)
    }

    /**
     * A real night-mode switch while in PiP finishes the activity; any other configuration change
     * does nothing here.
     */
    private fun onUINightModeChange() {
        val isNightMode = NightModeUtils.isNightMode(context)
        if (isNightMode == mLastUINightMode) {
            return
        }
        mLastUINightMode = isNightMode
        activity?.let {
            if (ScreenModeUtils.isInPipMode(it)) {
                it.finish()
            }
        }
    }

    /**
     * getAllSid can return null, in which case nothing is queried.
     */
    private fun queryTelveNexStatus(adapter: DetailFeedPlayerAdapter) {
        val allSid = getAllSid(adapter)
        if (allSid != null) {
            telveNexService.queryTelveNex(allSid, this)
        }
        if (DebugFlag.DEBUG) {
            LogHelper.d(TAG, "queryTelveNexStatus, sids: %s", allSid)
        }
    }

    /**
     * In PiP the status bar, back, search and comment views are hidden; outside PiP comments stay
     * hidden on immersive pages or when the focused item hides them.
     */
    private fun invalidPipModeView(isInPictureInPictureMode: Boolean) {
        fakeBar?.apply { this.visibility = if (!isInPictureInPictureMode) View.VISIBLE else View.GONE }
        ivBack?.apply { this.visibility = if (isInPictureInPictureMode) View.INVISIBLE else View.VISIBLE }
        searchView?.apply { this.visibility = if (isInPictureInPictureMode) View.INVISIBLE else View.VISIBLE }
        commentView?.apply {
            this.visibility =
                if (isInPictureInPictureMode) View.GONE else if (isImmersiveMode ||
                    currentFocusVideoInfo.isHideCommentView()
                ) View.INVISIBLE else View.VISIBLE
        }

        // The presenter stays hidden when a parent shows its own or while in PiP.
        mPresenter?.setVisible(!isParentPresenterVisible && !isInPictureInPictureMode)

        // Outside PiP the time bar is asked to show, but showTimeBar still requires the focused
        // holder to allow it.
        showTimeBar(
            !isInPictureInPictureMode,
            true
        )
        mPlayPageView?.findCurrentPipChangedListener()?.onPipModeChanged(isInPictureInPictureMode)
    }

    /**
     * Only long video entities are reported when the user slides to new content.
     */
    internal fun reportSlideChangeContent(nextEntity: DrareVanContentEntity?, slideType: Int) {
        (nextEntity as? UnifiedLongVideoEntity)?.run {
            LongVideoReporter.reportSlide(this)
        }
    }

    /**
     * Shows once: skipped while a dialog is open or in PiP, and the preference is set before
     * showing, so it is marked shown even without an animation container.
     */
    internal fun showLikeGuideAnimation() {
        if (checkShowDialog()) {
            return
        }
        if (activity?.let { ScreenModeUtils.isInPipMode(it) } == true) {
            return
        }
        if (PrefsHelper.isMainShowLikeGuideAnim()) {
            return
        }
        PrefsHelper.setMainShowLikeGuideAnim(true)
        mAnimationContainer?.let { container ->
            container.visibility = View.VISIBLE
            val guideView = LikeGuideAnimationView(context)
            guideView.setDismissListener {
                // Dismissal clears and hides the container so it no longer covers the feed.
                container.removeAllViews()
                container.visibility = View.GONE
            }
            container.removeAllViews()
            container.addView(guideView)
            guideView.start()
        }
    }

    /**
     * Resets item 0's margin, hides the chrome and dims the player; with 0.3,
     * setAlphaOfAnimationMultiType computes (0.3 - 0.3) / 0.7 = 0, fully fading the overlays, and
     * leaves the player alpha alone.
     */
    fun cancelAnimationOfMultiType() {
        updateCurrentVideoLayout(0, 0F)
        ivBack?.run {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        searchView?.run {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        mPresenter?.onViewInvisible()
        commentView?.run {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        val pageView = mPlayPageView ?: return
        val viewHolder = pageView.getViewHolderByPosition(0)
        (viewHolder as? DetailFeedVideoViewHolder)?.run {
            this.playerView.alpha = 0.6F
            setAlphaOfAnimationMultiType(0.3F, this)
        }
    }

    /**
     * Same as cancelAnimationOfMultiType but keeps the given top offset and re-applies the current
     * cover height before dimming.
     */
    fun startAnimationOfMultiType(offset: Int) {
        updateCurrentVideoLayout(offset, 0F)
        ivBack?.run {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        searchView?.run {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        mPresenter?.onViewInvisible()
        commentView?.run {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        val pageView = mPlayPageView ?: return
        val viewHolder = pageView.getViewHolderByPosition(0)
        (viewHolder as? DetailFeedVideoViewHolder)?.run {
            this.playerView.setVideoCoverHeight(this.playerView.videoCoverHeight)
            this.playerView.alpha = 0.6F
            setAlphaOfAnimationMultiType(0.3F, this)
        }
    }

    /**
     * Only item 0 is moved and faded, and only while its holder is a bound video holder.
     */
    fun updateCurrentVideoLayout(marginTop: Int, alpha: Float) {
        val pageView = mPlayPageView ?: return
        val viewHolder = pageView.getViewHolderByPosition(0)
        (viewHolder as? DetailFeedVideoViewHolder)?.run {
            this.playerView.setContentMarginTop(marginTop)
            setAlphaOfAnimationMultiType(alpha, this)
            if (DebugFlag.DEBUG) {
                LogHelper.d(TAG, "updateCurrentVideoLayout: marginTop = $marginTop, alpha = $alpha")
            }
        }
    }

    /**
     * Two stages: from 0.3 upward overlays fade in linearly, and above 0.6 the player alpha
     * follows progress while corners round less. For 0.65: overlays (0.65 - 0.3) / 0.7 = 0.5,
     * player 0.65, radius (1 - 0.65) * 80 = 28. At 1 everything is opaque with radius 0.
     */
    private fun setAlphaOfAnimationMultiType(
        progress: Float,
        holder: DetailFeedVideoViewHolder
    ) {
        if (progress < 0 || progress > 1) {
            return
        }
        if (progress >= 0.3f) {
            val adjustAlpha = (progress - 0.3f) / 0.7f
            ivBack?.alpha = adjustAlpha
            searchView?.alpha = adjustAlpha
            commentView?.alpha = adjustAlpha

            mAnimationContainer?.alpha = adjustAlpha
            pageStatus?.alpha = adjustAlpha

            holder.contentInfoView.alpha = adjustAlpha
            holder.panelMenuView.alpha = adjustAlpha
        }
        if (progress > 0.6f) {
            holder.playerView.alpha = progress
            val radius = ((1 - progress) * 80).toInt()
            holder.playerView.setVideoCoverRadius(radius.toFloat())
        }
    }

    /**
     * Sets the leave stop mode and, when a video holder has focus, returns the root video, play
     * stage and position to the caller; play mode 1 also starts a shared-player transition.
     */
    fun dealBackPressOrReturnBtn() {
        PlayerTrackerManager.getPlayerTracker()?.setStopMode(StopMode.LEAVE)
        val detailFeedItemViewHolder = mPlayPageView?.currentFocusPositionViewHolder as? DetailFeedVideoViewHolder
        if (detailFeedItemViewHolder != null) {
            val intent = Intent()
            mDetailFeedViewModel.videoInfo?.let {
                intent.putExtra(
                    "video_info",
                    it as java.io.Serializable
                )
            }
            intent.putExtra("playModeWhenBack", 2)

            val playInfo = detailFeedItemViewHolder.playerView.collectPlayInfo()
            intent.putExtra("PlayStage", playInfo.retryCount)
            intent.putExtra("PlayPosition", playInfo.position)
            activity?.setResult(Activity.RESULT_OK, intent)

            if (mDetailFeedViewModel.playModeWhenBack == 1) {
                detailFeedItemViewHolder.playerView.isTransitioning = true
                PlayControlPanel.current().startTransition(requireActivity())
            }
        }
    }

    /**
     * Restores the chrome and item 0's cover, then arms the layout listener so focus and playback
     * settle after the animation.
     */
    fun finishAnimationOfMultiType() {
        if (DebugFlag.DEBUG) {
            LogHelper.d(TAG, "finishAnimationOfMultiType")
        }
        val pageView = mPlayPageView ?: return

        val viewHolder = pageView.getViewHolderByPosition(0)
        ivBack?.run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        searchView?.run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        mPresenter?.onViewVisible()
        commentView?.run {
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
        }
        (viewHolder as? DetailFeedVideoViewHolder)?.run {
            this.resetVideoCover()
            setAlphaOfAnimationMultiType(1F, this)
            this.playerView.setVideoCoverRadius(0F)
        }
        pageView.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * The shortcut stat object is created on first visibility and reused afterwards.
     */
    override fun onVisible() {
        super.onVisible()
        mPresenter?.onViewVisible()

        if (statisticsShortcut == null) {
            statisticsShortcut = ShortcutStat().apply {
                initialize()
            }
        }
    }

    override fun onWindowTypeChange(
        isChanged: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        super.onWindowTypeChange(isChanged, windowType, windowSplitType)
        (mPlayPageView?.currentFocusPositionViewHolder as? ICommentClickListener)?.onWindowTypeChange()
    }

    override fun onScrubMove(timeBar: TimeSeekBar?, position: Long, fromUser: Boolean) {
        mPlayPageView?.currentScrollListener?.onScrubMove(timeBar, position, fromUser)
    }

    /**
     * While scrubbing, comments are removed on immersive pages and hidden elsewhere unless in PiP;
     * onScrubStop restores them.
     */
    override fun onScrubStart(timeBar: TimeSeekBar?, position: Long) {
        mPlayPageView?.currentScrollListener?.onScrubStart(timeBar, position)
        if (isImmersiveMode) {
            commentView?.visibility = View.GONE
            return
        }
        if (!ScreenModeUtils.isInPipMode(activity)) {
            commentView?.visibility = View.INVISIBLE
        }
    }

    override fun onScrubStop(
        timeBar: TimeSeekBar?,
        position: Long,
        canceled: Boolean
    ) {
        mPlayPageView?.currentScrollListener?.onScrubStop(timeBar, position, canceled)
        commentView?.visibility = if (!isImmersiveMode) View.VISIBLE else View.GONE
    }

    /**
     * 是否需要显示时间进度条
     */
    open fun needShowTimeBar(videoInfo: DrareVanContentEntity): Boolean {
        // Long videos take their duration from the shared player, converted from milliseconds to
        // whole seconds rounded up, so 29001 ms becomes 30 and meets the minimum of 30; an unknown
        // duration of 0 or less gives 0.
        val videoDuration =
            if (StyleTypeUtils.isLongVideoStyle(videoInfo.styleType)) {
                PlayControlPanel.current().getPlayer().duration.let {
                    if (it > 0L) {
                        ceil(it.toDouble() / 1000).toLong()
                    } else {
                        0L
                    }
                }
            } else {
                FeedEntityHelper.getDuration(videoInfo)
            }

        // Shown only for video content or video/long-video style, with a duration of at least
        // MIN_SHOW_TIME_BAR_TIME and not in PiP.
        return (VideoArticleHelper.isVideo(FeedEntityHelper.asVideoArticle(videoInfo))
                || StyleTypeUtils.isVideoStyle(videoInfo.styleType) || StyleTypeUtils.isLongVideoStyle(videoInfo.styleType))
                && videoDuration >= MIN_SHOW_TIME_BAR_TIME && !ScreenModeUtils.isInPipMode(activity)
    }

    /**
     * 刷新时间进度条
     */
    internal fun showTimeBar(shouldShow: Boolean, isForceRefresh: Boolean = true) {
        // Showing also requires the current holder to implement ITimeBarAction and allow it;
        // hiding always goes through. Without a controller nothing happens.
        mTimeBarController?.let {
            if (shouldShow) {
                val viewHolder = playPageView.autoPlayController.getCurrentViewHolder()
                if (viewHolder is ITimeBarAction && viewHolder.getAllowTimeBar()) {
                    it.showTimeBar(true, isForceRefresh)
                }
            } else {
                it.showTimeBar(false, isForceRefresh)
            }
        }
    }

    /**
     * Acts only when the adapter exists and is empty; a combined page leaves the search view
     * alone.
     */
    private fun updateHeadAndBottomViewVisibility(show: Boolean) {
        if (mPlayPageView?.playPageAdapter?.itemCount == 0) {
            if (!mDetailFeedViewModel.isFromMultiTypeCombinedPage) {
                searchView?.visibility = if (show) View.VISIBLE else View.GONE
            }
            mTimeBarController?.showTimeBar(show)
            commentView?.visibility = if (show && !isImmersiveMode) View.VISIBLE else View.GONE
        }
    }

    /**
     * Matches by equality first, then by article id; for example a refetched copy of the entry
     * video at index 3 is not equal but shares the id, giving position 3. Nothing scrolls when
     * neither matches.
     */
    fun scrollToEnterPosition(itemList: List<DrareVanContentEntity>) {
        var scrollToPosition = itemList.indexOf(mDetailFeedViewModel.videoInfo)
        if (-1 == scrollToPosition) {
            scrollToPosition = itemList.indexOfFirst {
                it.articleId == mDetailFeedViewModel.videoInfo?.articleId
            }
        }
        if (scrollToPosition >= 0 && scrollToPosition < itemList.size) {
            playPageView.recyclerView?.scrollToPosition(scrollToPosition)
        }
    }

    /**
     * Falls back to status 1003 when no result info is given; the loaded flag is cleared only if
     * the list is still empty.
     */
    private fun onExceptionChanged(resultInfo: ResultInfo?) {
        updateHeadAndBottomViewVisibility(false)
        pageStatus?.run { visibility = View.GONE }
        playPageView.setRefreshStatus(resultInfo?.ret ?: 1003, mDetailFeedViewModel.isLoading)
        playPageView.refreshPosition()
        if (playPageView.playPageAdapter.dataList.isEmpty()) {
            isDataLoaded = false
        }
    }

    private fun onDataChanged(items: List<DrareVanContentEntity>?) {
        val mPlayPageView = mPlayPageView ?: return
        // An empty delivery shows the no-data state only if nothing is displayed yet; existing
        // items are kept.
        if (items.isNullOrEmpty()) {
            if (mPlayPageView.playPageAdapter.dataList.isEmpty()) {
                isDataLoaded = false
                pageStatus?.noData()
                mPlayPageView.hideLoadingView()
            }
            return
        }

        // Only when the adapter is empty, so the focus position is -1, is the first new item
        // preloaded before binding.
        if (mPlayPageView.playPageAdapter.itemCount == 0 && mPlayPageView.currentFocusPosition == mPlayPageView.playPageAdapter.itemCount - 1
        ) {
            mPlayPageView.autoPlayController.preloadVideo(
                listOf(items.first())
            )
        }

        isDataLoaded = true

        //结束刷新状态展示数据列表
        if (isImmersiveMode) {
            pageStatus?.loadSuccess()
        }
        updateHeadAndBottomViewVisibility(true)
        initTwoLevelGuide()

        // A change caused by deletion has already been applied to the adapter, so that single
        // delivery is skipped and the flag cleared.
        if (mDetailFeedViewModel.isDelete) {
            mDetailFeedViewModel.isDelete = false
        } else {
            when {
                // Pull-down replaces the list, makes its first item the profile's current data,
                // records the channel refresh time and arms the layout listener to settle focus.
                mDetailFeedViewModel.isPullDown -> {
                    mPlayPageView.refreshDataList(items)
                    mPlayPageView.setRefreshStatus(0, mDetailFeedViewModel.isLoading)
                    mUserViewModelService?.setCurrentData(userProfileHomeViewModel, items.first())
                    ChannelPageHelper.refreshChannelTime(getChannelTag(mDetailFeedViewModel.channel))
                    mPlayPageView.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(
                        onGlobalLayoutListener
                    )
                }
                else -> {
                    // When the focus is on the last item, the first appended item is preloaded
                    // before it is shown.
                    if (mPlayPageView.currentFocusPosition == mPlayPageView.playPageAdapter.itemCount - 1) {
                        mPlayPageView.preloadVideo(items.first())
                    }

                    addDataAlsoInfo(items)
                    ChannelPageHelper.refreshChannelTime(getChannelTag(mDetailFeedViewModel.channel))
                    mPlayPageView.hideLoadingView()

                    if (needToastRefreshFinish) {
                        needToastRefreshFinish = false
                        ToastEx.makeText(AppContextHolder.getInstance().appContext, 2131888442, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Concatenates the channel id and the page id, for example "abc" and "2004" give "abc2004"; a
     * null channel gives a "null" prefix.
     */
    private fun getChannelTag(channel: Channel?): String {
        return StringBuilder()
            .append(channel?.channelId)
            .append(trackPageID())
            .toString()
    }

    companion object {
        private const val MIN_SHOW_TIME_BAR_TIME = 30L
        private const val TAG = "DetailFeedFragment"
        internal var isMobileNetworkPlayShown = false

        /**
         * Creates the fragment without arguments, so the operating mode is null, the view model
         * comes from the activity, and onCreate skips parsing unless saved state exists.
         */
        fun instance(): DetailFeedFragment {
            return DetailFeedFragment()
        }
    }

}
