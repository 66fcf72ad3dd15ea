/*
 * Hosts the home tab's channel pages: a tab strip over a ViewPager fed by ChannelViewPagerAdapter,
 * with a search box, a collapsing app bar and a floating awards view. Channel lists come from two
 * ChannelViewModel LiveData streams, one scoped to the fragment and one to the activity. They pass
 * through handleChannelResult, filterChannels and refreshChannelTabs, which rebuild the pager and
 * tab buttons only when the list differs from the stored channelList. Page selection, tab
 * reselection and LiveDataBus events route through onChannelSelected, checkDialogConfigShow and
 * onChannelRefresh, and updateTabColors, updateBackground and updateLayoutParams restyle the page
 * for the current channel. App bar offset and list scroll position fade pageBg across a 60-pixel
 * threshold and toggle the current channel's isColorfulTheme flag. Calls that need the tabs to
 * exist wait in pendingTasks until the first channel list has been applied.
 */
package com.heytap.yoli.shortvideohome.home.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.ViewAnimator

import androidx.annotation.MainThread
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.google.android.material.appbar.AppBarLayout
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.SearchboxChannelConfigManager
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.mid_kit.common.bean.RefreshAction
import com.heytap.mid_kit.common.bean.TabInfoResult
import com.heytap.mid_kit.common.network.operator.ChannelOperater
import com.heytap.mid_kit.common.network.viewmodel.ChannelViewModel
import com.heytap.mid_kit.common.taskcenter.awards.AwardsViewModel
import com.heytap.mid_kit.common.taskcenter.awards.SimpleFragmentPresenter
import com.heytap.mid_kit.common.taskcenter.task.AwardLayoutUtils
import com.heytap.mid_kit.common.utils.PendingTasks
import com.heytap.mid_kit.common.video_log.SearchClickFrom
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.mid_kit.common.video_log.common.VideoLogStatUtils
import com.heytap.mid_kit.common.view.TextFlipperView
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardTaskService
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabImmersedConfig
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.commoninterface.message.provide.connector.IMessageAssistantService
import com.heytap.yoli.commoninterface.persenter.connector.IPresenterService
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToViewController
import com.heytap.yoli.commoninterface.redhot.ChannelRedHelper
import com.heytap.yoli.commoninterface.redhot.ChannelRedHot
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import com.heytap.yoli.commoninterface.search.viewmodel.bean.DarkwordEntranceInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.PageShareViewModel
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelV2TotalInfo
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.extendskt.showRedPoint
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.InputMethodUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils2
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.view.CustomScrollViewPager
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.shortvideohome.R
import com.heytap.yoli.shortvideohome.databinding.YoliMaintabFragmentHomePageBinding
import com.heytap.yoli.shortvideohome.home.adapter.ChannelViewPagerAdapter
import com.heytap.yoli.shortvideohome.home.bean.PageSelectPosWrap
import com.heytap.yoli.shortvideohome.mainlist.ui.ChannelPageFragment
import com.heytap.yoli.shortvideohome.mainlist.ui.ChannelRefreshListener
import com.heytap.yoli.shortvideohome.view.ChannelTabButton

import widget.BottomTabController
import scroll.HorizontalScrollChecker
import pageexpose.PageExposeOwner

import app.galbelix.GalbeLixAdapter
import app.push2.PushGuideTrigger
import app.channel.ChannelAdapterHelper
import app.channel.ParamsProvider
import app.log4.FormattedLog
import app.log4.YoliLog
import dranemex.DraneMexUtil
import app.service.ServiceRouter
import app.common3.BuildFlags
import app.pref.PrefsHelper
import app.channel2.isVideoChannel
import app.database.PositionListener

import kotlin.math.abs
import circle.CircleJumpHelper
import com.heytap.mid_kit.common.taskcenter.awards.OnCircleClickListener
import com.heytap.yoli.component.utils.DialogCommonLevelShowManager
import app.popup.PopDialogStatusListener

/**
 * Also acts as the pager's horizontal scroll switch (setScrollEnabled), the refresh listener
 * handed to each channel page (onRefresh), and the receiver of list scroll positions
 * (onPositionChanged), which drive the background fade.
 */
open class HomePageFragment : BaseFragment(), HorizontalScrollChecker, ChannelRefreshListener, PositionListener {
    /**
     * Built once and cached, so later onCreateView calls return the same view tree after detaching
     * it from its previous parent.
     */
    private var rootView: View? = null
    /**
     * Kept from onCreateView; handleChannelResult applies a channel list only once this is set.
     */
    private var inflater: LayoutInflater? = null
    @JvmField
    protected var channelTabs: COUITabLayout? = null
    private var viewPager: CustomScrollViewPager? = null
    private var pagerAdapter: ChannelViewPagerAdapter? = null
    /**
     * Last ViewPager scroll state, written in onPageScrollStateChanged.
     */
    private var scrollState = 0
    private var hotWordsFlipper: ViewAnimator? = null
    private var searchFlipperView: TextFlipperView? = null
    /**
     * Created in onLayoutSearch; showSearch opens the search page only when it exists, and the
     * search-entrance bus event fills its word list.
     */
    private var hotWordAdapter: GalbeLixAdapter? = null
    private var darkwordEntranceInfo: DarkwordEntranceInfo? = null
    private var awardsPresenter: SimpleFragmentPresenter? = null
    private var bottomTabController: BottomTabController? = null
    /**
     * Filtered list currently shown by the pager. It is null until refreshChannelTabs first
     * applies a list, and isChannelListChanged compares new lists against it.
     */
    private var channelList: List<Channel>? = null
    private var channelRedHot: ChannelRedHot? = null
    /**
     * Read from the activity intent in onCreateView and written back in onSaveInstanceState. A
     * value of 0 makes setupAwardsPresenter fall back to the credit balance, and -1 is passed to
     * the presenter unchanged.
     */
    private var endBottomHeight = 0
    /**
     * Index within the filtered list of the channel flagged isDefault, set by filterChannels. It
     * is read lazily by the adapter's ParamsProvider and used as the pager item after each
     * rebuild.
     */
    private var defaultChannelIndex = 0
    /**
     * Inflated on first access with the fragment's context and no parent, so it must not be
     * touched before the fragment is attached.
     */
    val mHomePageBinding: YoliMaintabFragmentHomePageBinding by lazy {
        YoliMaintabFragmentHomePageBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * channelId of the channel last passed to checkDialogConfigShow. The literal
     * "default_page_code" marks that no channel has been checked yet.
     */
    private var pageCode = "default_page_code"
    /**
     * Offset in pixels over which pageBg fades, and the point past which the status bar cover is
     * shown.
     */
    private val scrollThreshold = 60

    /**
     * Shared with the rest of the activity; its list is ignored in free channel mode (see
     * onActivityCreated).
     */
    private val activityChannelViewModel by lazy { HeytapViewModelProviders.of(requireActivity()).get(ChannelViewModel::class.java) }
    /**
     * Owned by this fragment; every loadChannel call here goes through this instance, and it also
     * keeps the last network refresh timestamp.
     */
    private val channelViewModel by lazy { HeytapViewModelProviders.of(this).get(ChannelViewModel::class.java) }
    private val pageShareViewModel by lazy { HeytapViewModelProviders.of(requireActivity()).get(PageShareViewModel::class.java) }

    /**
     * Queued calls that refreshChannelTabs runs after a channel list has been applied, such as
     * selectWithFromId before tabs exist.
     */
    private val pendingTasks = PendingTasks()
    private var channelType: String = TabTypeHelper.TabType.HOME_PAGE.type
    /**
     * Replaced in initParams by the "channel_code" argument, defaulting to an empty string. A
     * non-empty value switches the page into free channel mode. Without arguments this non-empty
     * initial value stays.
     */
    private var channelCode: String = "default_page_code"
    private var isImmersiveBackground = false
    /**
     * -1 until updateBackground stores the channel's doodle flag.
     */
    private var backgroundDoodle = -1
    private var tabType: String = ""
    private var tabInfo: TabInfo? = null

    private var bottomTabName : String = ""

    /*页面背景是否启用了doodle*/
    private var isDoodleEnabled = false
    /**
     * Selected-tab text color last applied, so updateTabTextColors can skip redundant
     * setTabTextColors calls.
     */
    private var tabTextColor = 0
    /**
     * Latest list offset from onPositionChanged; the app bar listener restores the faded
     * background only while this is 0, meaning the list is at its top.
     */
    private var channelTotalDy = 0

    /**
     * Adapts a lambda to a LiveData Observer, forwarding every value, null included.
     */
    class FunctionAdapterObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            function(t)
        }

    }

    /**
     * Shows the configured popup for a position unless DialogCommonLevelShowManager reports
     * another dialog already showing, which keeps two dialogs from stacking.
     */
    class CheckDialogConfigShowAction(private val dialogContext: IActivityService.ActivityLaunchParams,
                                      private val popPosition: PopPositionConfig) {
        operator fun invoke() {
            if (DialogCommonLevelShowManager.isShowing()) {
                return
            }
            ServiceRouter.getService(IActivityService::class.java).showPopup(dialogContext, popPosition, PopDialogStatusListener.Default())
        }
    }

    /**
     * Registered on the awards presenter; forwards the tapped circle id to CircleJumpHelper.
     */
    class CircleClickListener : OnCircleClickListener {
        override fun onCircleClick(circleId: String?) {
            CircleJumpHelper.jumpToCircle(circleId)
        }
    }

    /**
     * Selects the first channel whose fromId matches, runs onChannelSelected for it and clears its
     * tab's red point. A null or empty fromId, or no channel list, returns silently. A match with
     * no tab at that index returns without a toast.
     */
    fun selectChannelByFromId(fromId: String?) {
        if (fromId.isNullOrEmpty()) return
        val channels = channelList
        if (channels.isNullOrEmpty()) return

        channels.forEachIndexed { index, channel ->
            if (channel.fromId == fromId) {
                FormattedLog.verbose("MainTabPage", TAG, "checkChannelInner, channel: ${channel.name}, index: $index")
                channelTabs?.getTabAt(index)?.let { tab ->
                    channelTabs?.selectTab(tab)
                    onChannelSelected(index)
                    hideRedHot(tab, channel)
                }
                return
            }
        }
        // Reached only when no channel in the list has the requested fromId.
        ToastUtils.showToast(context, 2131888661, false)
    }

    /**
     * Selects immediately if the tab strip already has children. Otherwise the same call is queued
     * and replayed after refreshChannelTabs applies the first list. For example, a deep link
     * arriving before channels load is deferred rather than lost.
     */
    fun selectWithFromId(fromId: String?) {
        channelTabs?.let {
            val childCount = it.childCount
            FormattedLog.verbose("MainTabPage", TAG, "selectWithFromId.fromId: $fromId, childCount: $childCount")
            if (childCount > 0) {
                selectChannelByFromId(fromId)
                refreshCurrentChannel()
                return
            }
        }
        pendingTasks.addPendingTask { selectWithFromId(fromId) }
    }

    /**
     * Turns a channel load result into tabs. A missing result or payload shows the status page. An
     * empty list from cache only clears the loading state and waits for the network result, while
     * an empty network result shows the status page.
     */
    @MainThread
    private fun handleChannelResult(result: BaseResult<ChannelV2TotalInfo>?) {
        if (result?.second == null) {
            showStatusPage()
            return
        }

        // Free channel mode is passed to the parser, so the same payload can produce a different
        // channel set per mode.
        val channelInfoWrap =
            ChannelOperater.parseChannelTotalInfo(result.second, isFreeChannelMode())
        //剔除迷你快应用频道
        val channels = if (!DraneMexUtil.isDraneMexCardSupported()) {
            FormattedLog.error("MainTabPage", TAG, "Remove short draneMex Channel, Engine is not support!")
            channelInfoWrap.videoChannels?.filter { it.type != "cardDraneMex" }?.toMutableList()
        } else {
            channelInfoWrap.videoChannels?.toMutableList()
        }
        if (channels.isNullOrEmpty()) {
            if (result.isFromCache) {
                mHomePageBinding.pageStatus?.loadSuccess()
            } else {
                showStatusPage()
            }
            return
        }

        // In these test builds each call removes only the first channel of that type (see
        // removeChannelByType).
        val isTestBuild = BuildFlags.isMonkeyTestBuild
        if (isTestBuild) {
            removeChannelByType(channels, "H5")
        }
        if (isTestBuild) {
            removeChannelByType(channels, "cardDraneMex")
        }

        FormattedLog.error("MainTabPage", TAG, "channel list isFromCache=%b:%s", result.isFromCache, channels.toString())
        mHomePageBinding.pageStatus?.loadSuccess()
        // Only network results stamp the refresh time, so onFragmentResume's six-hour reload check
        // ignores cached deliveries.
        if (!result.isFromCache) {
            channelViewModel.lastRefreshChannelTimestamp = System.currentTimeMillis()
            updateLayoutParams()
        }
        // Without an inflater (onCreateView not yet run) the list is not applied, and the red-dot
        // lookup is skipped too.
        inflater?.let {
            refreshChannelTabs(it, channels)
            refreshCurrentChannel()
            // The callback stores the resolved red-dot record and repaints the red points of all
            // tabs.
            ChannelRedHelper.needShowRed(
                false,
                channelInfoWrap.channelRedHot,
                object : ChannelRedHelper.ResultListener {
                    override fun onResult(reddot: ChannelRedHot?) {
                        channelRedHot = reddot
                        refreshTabRedHots()
                    }
                }
            )
        }
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (BuildFlags.isDebug) {
            FormattedLog.debug("MainTabPage", TAG, "onActivityCreated")
        }
        channelViewModel.channelTotalInfo.observe(viewLifecycleOwner, Observer {
            handleChannelResult(it)
        })

        activityChannelViewModel.channelTotalInfo.observe(viewLifecycleOwner, Observer {
            if (isFreeChannelMode()) return@Observer
            handleChannelResult(it)
        })
        // 注册 LiveDataBus
        registerLiveDataBus()
    }

    /**
     * Requests the first channel load. The observer is added later in onActivityCreated, and
     * LiveData still hands an active observer the latest value, so a result that arrives early is
     * not missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        channelViewModel.loadChannel(true, channelCode, tabType, channelCode)
    }

    /**
     * 当前是否处于免流Channel
     * @return true：当前为免流channel，false：当前为非免流channel
     */
    private fun isFreeChannelMode(): Boolean {
        // Free channel mode means a non-empty channel code, either from the "channel_code"
        // argument or from the field's initial value when there are no arguments.
        return channelCode.isNotEmpty()
    }

    /**
     * initParams runs before super.onCreate so channelCode, tabType and the other argument-derived
     * fields are set before the base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        exitTrack()
        initParams()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FormattedLog.debug("MainTabPage", TAG, "onCreateView")
        activity?.let {
            // Defaults to 0 when the extra is absent, which setupAwardsPresenter treats as "not
            // yet known".
            endBottomHeight = requireActivity().intent.getIntExtra(AwardLayoutUtils.END_BOTTOM_KEY, 0)
        }

        // Views, listeners and the awards presenter are set up only on the first call; later calls
        // reuse the cached tree.
        if (rootView == null) {
            val viewInflater = LayoutInflater.from(context)
            val root = mHomePageBinding.root.apply {
                layoutDirection = View.LAYOUT_DIRECTION_LTR
            }
            rootView = root
            this.inflater = viewInflater
            // Both the app bar spacer and the overlay cover get the status bar height, so content
            // starts below it and the cover exactly masks it.
            val statusBarHeight = ScreenUtils2.getStatusBarHeight(activity)
            mHomePageBinding.statueBarPlace.layoutParams =
                (mHomePageBinding.statueBarPlace.layoutParams as AppBarLayout.LayoutParams).apply {
                    height = statusBarHeight
                }

            mHomePageBinding.statueBarCover.layoutParams =
                (mHomePageBinding.statueBarCover.layoutParams as RelativeLayout.LayoutParams).apply {
                    height = statusBarHeight
                }

            // Only a retry click shows the loading message and reloads; the result returns through
            // the channelTotalInfo observer.
            mHomePageBinding.pageStatus.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
                override fun onClick(view: View, isRetry: Boolean) {
                    if (isRetry) {
                        mHomePageBinding.pageStatus.loadingMsg()
                        channelViewModel.loadChannel(true, channelCode, tabType, channelCode)
                    }
                }
            }, true)

            // Computed before the app bar listener and scroll flags, both of which read
            // isDoodleEnabled.
            isDoodleEnabled = SearchboxChannelConfigManager.isChannelVisible(getPageType())
            addAppBarOffsetListener(statusBarHeight)
            // The pager must exist first, because initChannelTabLayout binds the tabs to the
            // viewPager field.
            initViewPager()
            initChannelTabLayout(root)
            onLayoutSearch(mHomePageBinding)

            // Posted so the presenter is built after the root has been laid out. Until then
            // awardsPresenter is null, which is why every call on it is null-safe.
            root.post {
                setupAwardsPresenter(root, statusBarHeight)
            }

            bottomTabController = ServiceRouter.getService(IAwardTaskService::class.java)

        }

        (rootView?.parent as? ViewGroup)?.removeView(rootView)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        bottomTabController?.release()
    }

    /**
     * Builds the floating awards view inside the root. endBottomHeight 0 is replaced by the credit
     * balance, or stays 0 without context. -1 is passed as both values, and any other value loses
     * the status bar height, e.g. 300 with an 80 px status bar gives bottomHeight 220.
     */
    private fun setupAwardsPresenter(homePageRootView: RelativeLayout, statusBarHeight: Int) {
        val presenter = AwardLayoutUtils.getSimpleFragmentPresenter(activity, homePageRootView)
            ?.apply {
                if (endBottomHeight == 0) {
                    endBottomHeight = this@HomePageFragment.context?.let { innerContext ->
                        ServiceRouter.getService(IAwardService::class.java).getCreditBalance(innerContext)
                    } ?: 0
                }
                setRecordTrackId(1)
                val bottomHeight = if (endBottomHeight == -1) {
                    endBottomHeight
                } else {
                    endBottomHeight - statusBarHeight
                }
                setArguments(-1, endBottomHeight, bottomHeight, 0)
                refresh()
                setOnCircleClickListener(CircleClickListener())
            }
        awardsPresenter = presenter
    }

    /**
     * 打开搜索页并上报搜索框点击
     * @param fromClickWord 点击来源
     */
    private fun showSearch(fromClickWord: String) {
        // Taps within 500 ms of each other are dropped so the search page is not opened twice.
        if (ClickThrottle.isRepeatWithin(500L)) {
            return
        }
        val activity = activity ?: return
        val channel = currentChannel ?: return
        val keywords = arrayListOf<String>()
        // Collects every hot word and the extra data of the word currently shown by the flipper
        // (index 0 if no flipper), and passes them to the search page with the current channel's
        // fromId.
        hotWordAdapter?.let {
            it.collectWords(keywords)
            val transparent = it.getTransparentAt(searchFlipperView?.currentIndex ?: 0)
            ServiceRouter.getService(ISearchService::class.java).jumpToSearchActivity(
                activity,
                keywords,
                transparent,
                darkwordEntranceInfo,
                "video",
                channel.fromId,
                "search_click_type_btn",
                false
            )
            UnifiedShortVideoLogReport.logClickSearchBox(SearchClickFrom.SHORT_TAB.value, fromClickWord)
        }
    }

    /**
     * Open so subclasses can supply their own strip. Reselecting the current tab refreshes that
     * channel as a "clickChannel" action, and selecting a new tab expands the app bar again.
     */
    open fun initChannelTabLayout(rootView: View) {
        var channelTabLayout: COUITabLayout? = null
        channelTabLayout = rootView.findViewById<COUITabLayout>(R.id.channel_tabs)?.apply {
            setupWithViewPager(viewPager)
            setTabMode(0)
            addOnTabSelectedListener(
                object : COUITabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: COUITab?) {
                        currentChannel?.let {
                            onChannelRefresh(it, "clickChannel")
                        }
                    }

                    override fun onTabSelected(tab: COUITab?) {
                        resetAppBarOffset()
                    }

                    override fun onTabUnselected(tab: COUITab?) {
                    }
                }
            )
        }
        this.channelTabs = channelTabLayout
    }

    /**
     * Tab colors follow the positions recorded in PageSelectPosWrap, while scroll flags, awards
     * visibility, the bottom tab controller and the bottom tab config follow the channel at the
     * given position.
     */
    private fun onChannelSelected(position: Int) {
        updateTabColors(
            PageSelectPosWrap.getInstance().curentPos,
            PageSelectPosWrap.getInstance().lastPos
        )
        pagerAdapter?.getChannel(position)?.run {
            updateScrollFlags(this)
            updateAwardsVisibility(this)
            bottomTabController?.onChannelChanged(this.channelId)
            tryDispatchTabConfig()
        }
    }

    /**
     * 更新canScroll字段
     */
    private fun updateScrollFlags(channel: Channel) {
        // Doodle pages scroll the search bar, tab strip and status-bar spacer away with the list
        // unless the channel is H5, DraneMex, immersive or portal. A flag value of 0 keeps those
        // views fixed.
        val immerseChannel = channel.isH5Channel || channel.isDraneMexChannel
                || channel.isImmerseChannel || channel.isPortalPageChannel
        var canScrollFlag = 0
        if (isDoodleEnabled && !immerseChannel) {
            canScrollFlag = 5
        }

        (mHomePageBinding.searchLayout?.root?.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            canScrollFlag

        (mHomePageBinding.tabLayout?.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            canScrollFlag

        (mHomePageBinding.statueBarPlace?.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            canScrollFlag
    }

    /**
     * Applies a new list to pager and tabs. An empty filtered list, or one equal to the stored
     * list, changes nothing, so repeated cache and network deliveries of the same channels leave
     * the user's selection alone.
     */
    private fun refreshChannelTabs(inflater: LayoutInflater, channelList: List<Channel>) {
        val result: List<Channel> = filterChannels(channelList)
        if (result.isEmpty()) {
            if (BuildFlags.isDebug) {
                FormattedLog.debug("MainTabPage", TAG, "refreshChannelTab, channelList is empty")
            }
            return
        }
        if (this.channelList != null && !isChannelListChanged(result)) {
            return
        }
        FormattedLog.error("MainTabPage", TAG, "refreshChannelTab, $result")
        val viewPager = viewPager ?: return
        pagerAdapter?.run {
            setChannels(result)
            // The adapter is attached on the first rebuild and only notified on later ones.
            if (viewPager.adapter != null) {
                viewPager.adapter!!.notifyDataSetChanged()
            } else {
                viewPager.adapter = this
            }
            // Each real rebuild returns the selection to the default channel, wherever the user
            // was.
            viewPager.currentItem = defaultChannelIndex
            this@HomePageFragment.channelList = result
            // defaultChannelIndex is set in filterChannels from positions in the filtered list,
            // so it indexes result directly.
            val curChannel = result[defaultChannelIndex]
            pageShareViewModel.currentPosition = defaultChannelIndex
            pageShareViewModel.currentChannel = curChannel
            updateChannelTabButtons(inflater, result)
            PageSelectPosWrap.getInstance().setPos(0)
            onChannelSelected(viewPager.currentItem)
            LiveDataBus.get().with("come_in_page").postValue(curChannel.channelId)
            // Saves the source of the first "video" type channel that has one.
            result.firstOrNull { it.type == "video" && !TextUtils.isEmpty(it.source) }?.run {
                PrefsHelper.saveFirstChannelSource(source)
            }
            //有请求结果或者是使用的缓存后就需要刷新了
            refreshCurrentChannel()
            // 需要在刷新页面频道之后再登记回调的处理
            pendingTasks.executePendingTasks(true)

            // 上报搜索框曝光
            VideoLogStatUtils.reportSearchExpose(this@HomePageFragment.context, bottomTabName)
        }
    }

    /**
     * 刷新当前频道内容入口：点击频道、点击底部tab、返回等
     */
    fun onChannelRefresh(channel: Channel, refreshAction: String) {
        currentFragment?.let {
            when {
                it.isMainListFragment() || it.isHomeFragment() -> {
                    val realAction = when (refreshAction) {
                        "clickBottomTab" -> "clickBottomTab"
                        else -> "clickChannel"
                    }
                    ServiceRouter.getService(IHomeService::class.java).openChannel(it, realAction)
                }

                channel.isPortalPageChannel -> {
                    ServiceRouter.getService(TellaToViewController::class.java).attachFragment(it)
                }

                else -> {
                    val action = RefreshAction("", channel.channelId, refreshAction)
                    LiveDataBus.get().with("event_refresh_page_content").postValue(action)
                }
            }
        }
    }

    /**
     * 切换到视频频道
     */
    override fun onRefresh() {
        // Only the first channel with that id is selected; with no such channel or no list, the
        // selection stays as it is.
        channelList?.forEachIndexed { index, channel ->
            if (channel.channelId == "video") {
                // 切换到视频频道
                viewPager?.currentItem = index
                return
            }
        }
    }

    /**
     * Only tabs whose channel has isChannelDoodleEnable get a custom ChannelTabButton; others keep
     * the default tab view. Index and channel are stored as the button's id and tag.
     */
    private fun updateChannelTabButtons(
        inflater: LayoutInflater,
        channelList: List<Channel>
    ) {
        for (index in channelList.indices) {
            val channel = channelList[index]
            channelTabs?.getTabAt(index)?.takeIf { channel.isChannelDoodleEnable }?.run {

                val customView = inflater.inflate(2131559991, null)
                (customView as ChannelTabButton).apply {
                    id = index
                    tag = channel
                    text = channel.name
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    // Clears any height limits from the inflated layout so the tab button sizes to
                    // its content.
                    maxHeight = Int.MAX_VALUE
                    minHeight = 0
                    channelTabs?.setIndicatorBackgroundColor(2131103313)
                    applyChannelColors()
                    // Applied after applyChannelColors so immersive channels end with these state
                    // colors rather than the channel's own.
                    if (channel.isImmerseChannel) {
                        applyStateColors(
                            ResourceUtils.getColor(2131102630),
                            ResourceUtils.getColor(2131102644),
                            ResourceUtils.getColor(2131102630)
                        )
                    }
                    applyRichChannelTab(viewLifecycleOwner)
                }
                setCustomView(customView)
                updateTabView()
            }
        }
    }

    /**
     * Re-publishes the current position and channel to the activity's shared view model and
     * re-logs visible list items. The channel list is reloaded when it was never fetched from the
     * network, or when the last fetch is older than six hours and the device is online. For
     * example, a fetch made 7 hours ago gives 25,200,000 ms, above 21,600,000.
     */
    override fun onFragmentResume(isFirst: Boolean) {
        super.onFragmentResume(isFirst)
        if (!isAdded) {
            return
        }
        val viewPager = viewPager ?: return
        val pagerAdapter = pagerAdapter ?: return

        updateLayoutParams()
        if (pagerAdapter.count > 0) {
            val itemPosition = viewPager.currentItem
            val channel = currentChannel
            if (channel != null) {
                pageShareViewModel.currentPosition = itemPosition
                pageShareViewModel.currentChannel = channel
            }
        }

        currentFragment?.let {
            if (it is ChannelPageFragment) {
                VideoLogShowHelper.getInstance()
                    .showVisibleItemWithPriority(it.recyclerView, it.channelInfo)
            }
        }
        channelViewModel.run {
            val lastRefreshChannelTimestamp = lastRefreshChannelTimestamp
            if ((lastRefreshChannelTimestamp == 0L || System.currentTimeMillis() - lastRefreshChannelTimestamp > CHANNEL_REFRESH_INTERVAL) && NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                loadChannel(true, channelCode, tabType, channelCode)
            }
        }
        refreshAwards()
        awardsPresenter?.refresh()
    }

    /**
     * Re-runs updateLayoutParams, which itself does nothing when the activity is immersive or this
     * fragment is not visible.
     */
    override fun onFragmentPause(isFirst: Boolean) {
        super.onFragmentPause(isFirst)
        if (!isAdded) {
            return
        }

        updateLayoutParams()
    }

    /**
     * Shows the push permission guide for the initial action type.
     */
    private fun refreshAwards() {
        PushGuideTrigger.showPushGuide(requireActivity(), PushGuideTrigger.initActionType)
    }

    /**
     * 刷新当前页面的频道，非频道切换，不刷新channel列表和ChannelTabLayout
     */
    private fun refreshCurrentChannel() {
        currentFragment?.let { fragment ->
            currentChannel?.let { channel ->
                checkDialogConfigShow(fragment.isMainListFragment(), channel)
            }
        }
    }

    /**
     * lastOffset and isDown are captured locals that persist between callbacks and track the app
     * bar's direction. isDown is true while the offset shrinks (the bar expanding), e.g. 40 then
     * 20 gives 40 - 20 > 0. A previous offset of 0 keeps the last direction.
     */
    private fun addAppBarOffsetListener(statusBarHeight: Int) {
        var lastOffset = 0
        var isDown = false
        mHomePageBinding.appbarlayout?.apply {
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, dy ->
                // dy是负数，取绝对值
                val offsetTop = abs(dy)

                mHomePageBinding.statueBarCover?.visibility = if (offsetTop > scrollThreshold) View.VISIBLE else View.GONE

                isDown = if (lastOffset == 0) isDown else lastOffset - offsetTop > 0
                lastOffset = offsetTop
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "isDown=%s, abs=%s, channelTotalDy=%s", isDown, offsetTop, channelTotalDy)
                }

                // Reset top status bar color
                if (!isDown && offsetTop >= appBarLayout.height - statusBarHeight) {
                    mHomePageBinding.statueBarCover?.setBackgroundColor(ResourceUtils.getColor(2131102650))
                } else {
                    mHomePageBinding.statueBarCover?.setBackgroundResource(2131234335)
                }

                // 当渐变后再重置alpha为1.0f
                val channel = currentChannel
                // Channels without the colorful theme stop here, so only themed channels fade the
                // background.
                if (channel != null && !channel.isColorfulThemeFlag) return@OnOffsetChangedListener
                val currentChannel = currentChannel ?: return@OnOffsetChangedListener
                if (isDown) {
                    // Fading back in happens only within the threshold and while the list itself
                    // is at its top. For example, offset 30 gives alpha 1 - 30/60 = 0.5.
                    if (offsetTop <= scrollThreshold && channelTotalDy == 0) {
                        mHomePageBinding.pageBg?.alpha = 1 - offsetTop.toFloat() / scrollThreshold
                        if (!currentChannel.isColorfulTheme) {
                            currentChannel.isColorfulTheme = true
                            updateTabColors(
                                PageSelectPosWrap.getInstance().curentPos,
                                PageSelectPosWrap.getInstance().lastPos
                            )
                        }
                    }
                } else {
                    if (offsetTop <= scrollThreshold) {
                        // While collapsing, offset 30 gives (60 - 30)/60 = 0.5. Past 60 the
                        // background is opaque and the theme flag is cleared. The flag changes
                        // only on a crossing, so tab colors are repainted once per crossing.
                        mHomePageBinding.pageBg?.alpha = (scrollThreshold - offsetTop).toFloat() / scrollThreshold
                    } else {
                        mHomePageBinding.pageBg?.alpha = 1.0f
                        if (currentChannel.isColorfulTheme) {
                            currentChannel.isColorfulTheme = false
                            updateTabColors(
                                PageSelectPosWrap.getInstance().curentPos,
                                PageSelectPosWrap.getInstance().lastPos
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * Open for subclasses. The "search_box_new_style" argument is read as bit flags: bit 2 shows
     * the full search box in free channel mode, bit 1 in normal mode. A value of 3 shows it in
     * both, 1 only in normal mode. When the box is hidden the standalone search icon is shown
     * instead, so exactly one of them is visible.
     */
    open fun onLayoutSearch(binding: YoliMaintabFragmentHomePageBinding) {
        val searchBoxBehavior = arguments?.getInt("search_box_new_style", 0)
        var viewType = View.VISIBLE
        binding.searchLayout.apply {
            root.setOnClickListener {
                showSearch("search_box");
            }

            viewType = if (isFreeChannelMode()) {
                if ((searchBoxBehavior
                        ?: 0) and 2 > 0
                ) View.VISIBLE else View.GONE
            } else {
                if ((searchBoxBehavior
                        ?: 0) and 1 > 0
                ) View.VISIBLE else View.GONE
            }

            binding.search.visibility = if (viewType == View.GONE) View.VISIBLE else View.GONE
            root.visibility = viewType

            // The flipper is kept so the search-entrance bus event can switch it to the hot word
            // child.
            hotWordsFlipper = searchPanelHot

            videoFilter.apply {
                visibility = View.GONE
            }

            hotWordAdapter = GalbeLixAdapter().apply {
                searchPanelHotKeywords.setAdapter(this)
            }

            searchBgView.setOnClickListener {
                showSearch("search_box")
                VideoLogStatUtils.reportSearchClick(context, bottomTabName, currentChannel?.name)
            }
        }
        binding.search.setOnClickListener {
            showSearch("search_portal")
        }
    }

    /**
     * Passes visibility straight to the current child page's onResume and onPause. On hide it also
     * attaches this fragment to the activity service.
     */
    override fun onVisibleChanged(isVisibleToUser: Boolean) {
        super.onVisibleChanged(isVisibleToUser)
        if (!isVisibleToUser) {
            ServiceRouter.getService(IActivityService::class.java).attachFragment(this)
        }
        currentFragment?.let {
            if (isVisibleToUser) {
                it.onResume()
            } else {
                it.onPause()
            }
        }
    }

    /**
     * Lets nested horizontal scrollers turn pager swiping off and back on.
     */
    override fun setScrollEnabled(enable: Boolean) {
        viewPager?.setScrollable(enable)
    }

    override fun onVisible() {
        super.onVisible()
        awardsPresenter?.onViewVisible()
        ServiceRouter.getService(IPresenterService::class.java)
            .setPresenterActive(currentChannel?.isVideoChannel ?: false)
    }

    override fun onInvisible() {
        super.onInvisible()
        awardsPresenter?.onViewInvisible()
        ServiceRouter.getService(IPresenterService::class.java).setPresenterActive(false)
    }

    /**
     * The intent outlives a fragment re-creation, so the restored fragment reads this value in
     * onCreateView. A non-zero value also skips the credit balance lookup.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        activity?.run {
            requireActivity().intent.putExtra(
                AwardLayoutUtils.END_BOTTOM_KEY,
                endBottomHeight
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        awardsPresenter?.refreshFloatingViewLocation(activity)
    }

    /**
     * Awards are shown only for video or small channels. onViewVisible runs even when visible is
     * false.
     */
    private fun updateAwardsVisibility(channel: Channel) {
        val visible = channel.isVideoChannel || channel.isSmallChannel
        awardsPresenter?.setVisible(visible)
        awardsPresenter?.onViewVisible()
        ServiceRouter.getService(IPresenterService::class.java).setPresenterActive(visible)
    }

    /**
     * 展示弹窗配置，该接口调用时机必须符号规范，否则容易出现多次弹窗
     *
     * @param isMainListFragment 是否是内容列表
     */
    private fun checkDialogConfigShow(isMainListFragment: Boolean, channel: Channel) {
        val config = PopPositionConfig.create(
            !isMainListFragment,
            channel.channelId,
            channel.name
        ).apply {
            openFrom = channelViewModel.mOpenFrom
        }
        context?.let {
            val params = IActivityService.ActivityLaunchParams(it, lifecycle)
            if ("default_page_code" != pageCode && pageCode != channel.channelId) {
                ServiceRouter.getService(IActivityService::class.java).attachFragment(this)
            }
            pageCode = channel.channelId
            params.fragment = this
            lifecycleScope.launchWhenResumed {
                ServiceRouter.getService(IActivityService::class.java).checkDialogConfigShow(params, config)
            }
        }
    }

    /**
     * Only curPosition is used, to find the tab whose red point is cleared; the colors follow
     * currentChannel. A stored red dot that belongs to that channel is saved as dismissed and
     * dropped. Background cases are checked in order: colorful theme first (skipped when
     * immersiveBackColor is empty, leaving the background unchanged), then short or small
     * immersive, then TellaToFeed, then the default.
     */
    private fun updateTabColors(curPosition: Int, lastPosition: Int) {
        val tab = channelTabs?.getTabAt(curPosition) ?: return
        val channel = currentChannel ?: return
        hideRedHot(tab, channel)
        channelRedHot?.let {
            if (isChannelRedHotMatch(channel)) {
                ChannelRedHelper.saveDismissRedTime(it, false)
                channelRedHot = null
            }
        }
        when {
            //沉浸色频道
            channel.isColorfulThemeEnable -> {
                channel.immersiveBackColor.let { bgColor ->
                    if (bgColor.isNotEmpty()) {
                        updateBackground(
                            true,
                            channel.isBackgroundColorScheme,
                            channel.channelDoodle,
                            Color.parseColor(bgColor)
                        )
                    }
                }
            }
            //视频或者短剧沉浸频道
            channel.isShortChannelImmerse || channel.isSmallChannelImmerse -> {
                updateBackground(
                    true,
                    true,
                    0,
                    ResourceUtils.getColor(2131102841)
                )
            }
            //短剧
            channel.isTellaToFeedChannel -> {
                updateBackground(
                    true,
                    true,
                    0,
                    ResourceUtils.getColor(2131102574)
                )
            }

            else -> {
                updateBackground(
                    false,
                    channel.isBackgroundColorScheme,
                    channel.channelDoodle,
                    ResourceUtils.getColor(2131102650)
                )
            }
        }
        updateTabTextColors(channel)
    }

    /**
     * Three color schemes: custom colors for colorful-theme channels that carry them, a fixed
     * immersive pair, or the default pair. Colors are written only when the tabs' default color or
     * the cached selected color differs. Every custom ChannelTabButton then gets the selected
     * color directly.
     */
    private fun updateTabTextColors(channel: Channel) {
        val tabTextColor: Int
        val tabTextColorDefault: Int
        val tabIndicatorColor: Int
        when {
            //沉浸色频道
            channel.isColorfulThemeEnable && channel.isColorResNotNull -> {
                tabTextColor = Color.parseColor(channel.focusTabColor)
                tabTextColorDefault = Color.parseColor(channel.defaultTabColor)
                tabIndicatorColor = tabTextColor
            }
            //沉浸频道
            channel.isImmerseChannel -> {
                tabTextColor = ResourceUtils.getColor(2131102644)
                tabTextColorDefault = ResourceUtils.getColor(2131102630)
                tabIndicatorColor = ResourceUtils.getColor(2131102644)
            }
            else -> {
                tabTextColor = ResourceUtils.getColor(2131102643)
                tabTextColorDefault = ResourceUtils.getColor(2131102628)
                tabIndicatorColor = ResourceUtils.getColor(2131102643)
            }
        }
        if (channelTabs?.tabTextColors == null ||
            channelTabs?.tabTextColors?.defaultColor != tabTextColorDefault ||
            this.tabTextColor != tabTextColor
        ) {
            channelTabs?.setTabTextColors(tabTextColorDefault, tabTextColor)
            this.tabTextColor = tabTextColor
        }
        if (channelTabs?.selectedIndicatorColor != tabIndicatorColor) {
            channelTabs?.setSelectedTabIndicatorColor(tabIndicatorColor)
        }
        channelTabs?.run {
            for (idx in 0 until tabCount) {
                (channelTabs?.getTabAt(idx)?.customView as? ChannelTabButton)?.let {
                    it.setSelectedTextColor(tabTextColor)
                }
            }
        }
    }

    /**
     * Turns the tab's red point off with a scale animation; the channel is used only in the debug
     * log.
     */
    private fun hideRedHot(tab: COUITab, channel: Channel) {
        if (BuildFlags.isDebug) {
            FormattedLog.debug("MainTabPage", TAG, "hideRedHot,\ncurrentChannel: ${currentChannel?.channelId},\nisNormalChannel: ${currentChannel?.isChannelDoodleEnable}hideChannel: ${channel.channelId}\n")
        }
        tab.redPoint?.run {
            setPointMode(0)
            executeScaleAnim(false)
        }
    }

    /**
     * Matches on the composite key source&fromId&autoPlay, e.g. source "a", fromId "b", autoPlay
     * true gives "a&b&true". With no stored red dot the result is false.
     */
    private fun isChannelRedHotMatch(channel: Channel): Boolean {
        val redHot = channelRedHot ?: return false
        return redHot.channelUkId == "${channel.source}&${channel.fromId}&${channel.autoPlay}"
    }

    /**
     * Walks tabs and channels by index and stops at the first index with no tab.
     */
    private fun refreshTabRedHots() {
        val channels = channelList ?: return
        for (index in channels.indices) {
            val tab = channelTabs?.getTabAt(index) ?: break
            updateTabRedHot(tab, channels[index])
        }
    }

    /**
     * With no stored red dot, or a dot for another channel, the point is hidden. A matching dot
     * with redStyle 0 shows mode 1 with no text; any other style shows mode 2 with redTag.
     */
    private fun updateTabRedHot(tab: COUITab, channel: Channel) {
        if (BuildFlags.isDebug) {
            FormattedLog.debug("MainTabPage", TAG, "updateTabRedHot,\ncurrentChannel: ${currentChannel?.channelId}," +
                    "\nisNormalChannel: ${currentChannel?.isChannelDoodleEnable}," +
                    "\nupdateChannel: ${channel.channelId}," +
                    "\nisChannelRedHot: ${isChannelRedHotMatch(channel)}," +
                    "\nredStyle: ${channelRedHot?.redStyle}")
        }
        val redHot = channelRedHot
        if (redHot == null) {
            hideRedHot(tab, channel)
            return
        }
        if (isChannelRedHotMatch(channel)) {
            if (redHot.redStyle == 0) {
                tab.redPoint?.showRedPoint(1, null)
            } else {
                tab.redPoint?.showRedPoint(2, redHot.redTag)
            }
        } else {
            hideRedHot(tab, channel)
        }
    }

    /**
     * Skips when the activity reports itself immersive, when this fragment is not visible, or when
     * there is no current channel. Immersive channels get immersive window flags.
     */
    private fun updateLayoutParams() {
        val activity = activity ?: return
        if (ServiceRouter.getService(IMainTabActService::class.java).isImmersive(activity)) {
            return
        }
        if (!isFragmentVisible()) {
            return
        }
        val channel = currentChannel ?: return
        if (channel.isImmerseChannel) {
            ImmersiveUtils.applyImmersiveWithFlags(activity, true, true)
        } else {
            ImmersiveUtils.applyImmersiveDefault(activity)
        }
        mHomePageBinding.run {
            val params = pager?.layoutParams as RelativeLayout.LayoutParams
            // Short, small and TellaToFeed immersive channels let the pager extend under the top
            // bar and show bgImmersive; all others place the pager below the top bar.
            if (channel.isShortChannelImmerse ||
                channel.isSmallChannelImmerse ||
                channel.isTellaToFeedChannel) {
                params.removeRule(RelativeLayout.BELOW)
                bgImmersive?.visibility = View.VISIBLE
            } else {
                params.addRule(RelativeLayout.BELOW, topBarView?.id ?: 0)
                bgImmersive?.visibility = View.GONE
            }
            pager?.layoutParams = params
        }
    }

    /**
     * An empty adapter means nothing can be shown, so the no-network view appears. With pages
     * already present the status view is cleared and the tab strip made visible, so a failed
     * reload keeps the existing pages.
     */
    private fun showStatusPage() {
        if (ChannelAdapterHelper.isAdapterEmpty(pagerAdapter)) {
            mHomePageBinding.pageStatus?.noNetWork()
        } else {
            mHomePageBinding.let {
                it.pageStatus.loadSuccess()
                val channelTabs = it.channelTabs
                if (channelTabs.visibility != View.VISIBLE) {
                    channelTabs.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 更新背景UI
     *
     * @param isImmersive 是否沉浸式背景
     * @param isBackgroundScheme 背景是否限制scheme
     * @param desiredFlag 当前背景的标识
     * @param desiredBackground 当前背景的颜色
     */
    private fun updateBackground(
        isImmersive: Boolean,
        isBackgroundScheme: Boolean,
        desiredFlag: Int,
        desiredBackground: Int
    ) {
        mHomePageBinding.run {
            // Layout is re-evaluated first so pager placement matches the channel being styled.
            updateLayoutParams()
            pageBg.setBackgroundColor(desiredBackground)
            if (isImmersive) {
                if (isBackgroundScheme) {
                    search.setImageDrawable(ResourceUtils.getDrawableById(2131234291))
                } else {
                    search.setImageDrawable(ResourceUtils.getDrawableById(2131234294))
                }
            } else {
                search.setImageDrawable(ResourceUtils.getDrawableById(2131234294))
            }

            // Stored before updateSearchStyle, which reads isImmersiveBackground to choose its
            // variant.
            this@HomePageFragment.isImmersiveBackground = isImmersive
            this@HomePageFragment.backgroundDoodle = desiredFlag

            updateSearchStyle(this, isBackgroundScheme)
        }
    }

    /**
     * Receives the list's scroll offset. It is stored for the app bar listener and, on doodle
     * pages with a colorful-theme channel, fades pageBg the same way. For example, offsetH 15
     * gives 1 - 15/60 = 0.75.
     */
    override fun onPositionChanged(top: Int, offsetH: Int) {
        channelTotalDy = offsetH
        if (isDoodleEnabled) {
            val current = currentChannel
            if (current == null || current.isColorfulThemeFlag) {
                val channel = currentChannel ?: return
                if (offsetH <= scrollThreshold) {
                    mHomePageBinding.pageBg?.alpha = 1 - offsetH.toFloat() / scrollThreshold
                    if (!channel.isColorfulTheme) {
                        channel.isColorfulTheme = true
                        updateTabColors(
                            PageSelectPosWrap.getInstance().curentPos,
                            PageSelectPosWrap.getInstance().lastPos
                        )
                    }
                } else {
                    mHomePageBinding.pageBg?.alpha = 1.0f
                    if (channel.isColorfulTheme) {
                        channel.isColorfulTheme = false
                        updateTabColors(
                            PageSelectPosWrap.getInstance().curentPos,
                            PageSelectPosWrap.getInstance().lastPos
                        )
                    }
                }
            }
        }
    }

    /**
     * The alternate icon, background and text colors are used only when the background is both
     * immersive and scheme-limited; any other combination gets the non-immersive set.
     */
    private fun updateSearchStyle(
        binding: YoliMaintabFragmentHomePageBinding,
        isBackgroundScheme: Boolean
    ) {
        val searchIconView = binding.searchLayout.searchIcon
        val searchBgView = binding.searchLayout.searchBgView
        val flippingText1 = binding.searchLayout.flippingText1
        val flippingText2 = binding.searchLayout.flippingText2
        val flippingText3 = binding.searchLayout.flippingText3
        if (isImmersiveBackground && isBackgroundScheme) {
            searchIconView.setImageDrawable(ResourceUtils.getDrawableById(2131234784))
            searchBgView.setBackgroundResource(2131234852)
            flippingText1.setTextColor(ResourceUtils.getColor(2131103417))
            flippingText2.setTextColor(ResourceUtils.getColor(2131103417))
            flippingText3.setTextColor(ResourceUtils.getColor(2131103417))
        } else {
            //非沉浸
            searchIconView.setImageDrawable(ResourceUtils.getDrawableById(2131234798))
            searchBgView.setBackgroundResource(2131234851)
            flippingText1.setTextColor(ResourceUtils.getColor(2131103420))
            flippingText2.setTextColor(ResourceUtils.getColor(2131103420))
            flippingText3.setTextColor(ResourceUtils.getColor(2131103420))
        }
    }

    /**
     * All observers are bound to the view lifecycle. The sticky search-entrance event delivers its
     * last posted value on registration, so search data posted before this page existed is still
     * applied.
     */
    private fun registerLiveDataBus() {
        // 展示搜索信息
        LiveDataBus.get().with("search_entrance_info").observeSticky(viewLifecycleOwner
        ) {
            FormattedLog.debug("MainTabPage", TAG, "searchEntranceInfoIcon onBusinessEnterInfo")
            // Any value that casts to null ends the handler.
            val result = it as TabInfoResult? ?: return@observeSticky
            darkwordEntranceInfo = result.darkWordEntranceInfo
            val galbeLixInfo = result.galbeLixInfo
            if (!galbeLixInfo.isNullOrEmpty()) {
                hotWordAdapter?.setWords(galbeLixInfo)
                hotWordsFlipper?.let { flipper ->
                    flipper.postDelayed({
                        if (flipper.displayedChild != 1) {
                            flipper.displayedChild = 1
                        }
                    }, 2420L)
                }
            }
        }
        LiveDataBus.get().with("click_push_permission_tips").observe(viewLifecycleOwner
        ) {
            PushGuideTrigger.showPushGuide(requireActivity(), PushGuideTrigger.followOrFavActionType)
        }
        // 接收详情页返回事件
        LiveDataBus.get().with("event_tips_back_click").observe(viewLifecycleOwner
        ) {
            currentChannel?.let {
                onChannelRefresh(it, "back")
            }
        }
        // 接收双击底部tab事件
        LiveDataBus.get().with("event_tab_double_click").observe(viewLifecycleOwner
        ) {
            currentChannel?.let {
                resetAppBarOffset()
                onChannelRefresh(it, "clickBottomTab")
            }
        }
        // 接收通知气泡的高度调整事件
        LiveDataBus.get().with("event_client_push_buoy", Int::class.java).observe(viewLifecycleOwner
        ) { suspensionHg ->
            if (isFragmentVisible()) {
                awardsPresenter?.setFloatingViewPadding(activity, suspensionHg)
            }
        }
    }

    /**
     * Only doodle pages collapse their app bar, so only they need resetting. Offset 0 expands the
     * bar fully, and without a behavior this does nothing.
     */
    fun resetAppBarOffset() {
        if (isDoodleEnabled) {
            val params = mHomePageBinding.appbarlayout?.layoutParams as CoordinatorLayout.LayoutParams
            (params.behavior as AppBarLayout.Behavior?)?.setTopAndBottomOffset(0)
        }
    }

    /**
     * Null when the adapter or pager is missing; otherwise it is whatever channel the adapter
     * returns for the current item.
     */
    val currentChannel: Channel?
        get() { return pagerAdapter?.getChannel(viewPager?.currentItem ?: return null) }

    /**
     * Taken from the adapter's cache of created pages keyed by position, so it is null for a page
     * not yet created.
     */
    private val currentFragment: Fragment?
        get() { return pagerAdapter?.getCachedFragments()?.get(viewPager?.currentItem ?: return null) }

    /**
     * Keeps video, follow, H5, cardDraneMex, ellatiaSDK and longVideo channels plus anything
     * isVideoChannel accepts. defaultChannelIndex is written only when a kept channel is marked
     * default, and the last marked one wins. For example, video, news and follow(default) gives
     * [video, follow] with index 1.
     */
    private fun filterChannels(channelList: List<Channel>): List<Channel> {
        val result = arrayListOf<Channel>()
        channelList.forEachIndexed { index, channel ->
            if ("video" == channel.type || "follow" == channel.type
                || "H5" == channel.type || "cardDraneMex" == channel.type
                || "ellatiaSDK" == channel.type || "longVideo" == channel.type
                || channel.isVideoChannel()) {
                if (channel.isDefault) defaultChannelIndex = result.size
                result.add(channel)
            }
        }
        return result
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViewPager() {
        // The params getter reads defaultChannelIndex on every access, so the adapter sees the
        // value from the latest filterChannels run.
        val adapter = ChannelViewPagerAdapter(requireActivity(), this, object : ParamsProvider {
            override val params get() = bundleOf(DEFAULT_CHANNEL_INDEX_KEY to defaultChannelIndex)
        }, childFragmentManager)
        pagerAdapter = adapter
        mHomePageBinding.pager?.apply {
            viewPager = this
            overScrollMode = View.OVER_SCROLL_NEVER
            offscreenPageLimit = 1
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    FormattedLog.verbose("MainTabPage", TAG, "onPageSelected position=%d", position)

                    // Tells every cached page whether it is now the selected one, so exposure
                    // logging follows selection.
                    pagerAdapter?.getCachedFragments()?.forEach { entry ->
                        (entry.value as? PageExposeOwner)?.getPageExposer()?.onSelectChanged(entry.key == position)
                    }

                    resetAppBarOffset()
                    // Records the new position before reading lastPos, so "leave_page" is posted
                    // for the channel just left.
                    PageSelectPosWrap.getInstance().setPos(position)
                    adapter.getChannel(PageSelectPosWrap.getInstance().lastPos)?.let {
                        LiveDataBus.get().with("leave_page").postValue(it.channelId)
                    }

                    // If the newly selected page is not cached yet, the rest of this handler,
                    // including onChannelSelected and "come_in_page", is skipped.
                    val fragment = currentFragment ?: return
                    adapter.getChannel(position)?.let { channel ->
                        pageShareViewModel.currentPosition = position
                        pageShareViewModel.currentChannel = channel
                        if (fragment is ChannelPageFragment) {
                            VideoLogShowHelper.getInstance()
                                .showVisibleItemWithPriority(fragment.recyclerView, fragment.channelInfo)
                        }
                        checkDialogConfigShow(fragment.isMainListFragment(), channel)
                    }
                    onChannelSelected(position)
                    hideKeyboard()
                    currentChannel?.let {
                        LiveDataBus.get().with("come_in_page").postValue(it.channelId)
                    }
                    ServiceRouter.getService(IMessageAssistantService::class.java).notifyNewMessage(ServiceRouter.getService(
                        IUniformLoginService::class.java).getUid())

                    HeytapViewModelProviders.of(requireActivity()).get(AwardsViewModel::class.java).setLastPageId(null)
                }
                override fun onPageScrollStateChanged(state: Int) {
                    scrollState = state
                    checkActivePageExposure(state)
                }
            })
        }
    }

    /**
     * When a swipe settles, the current page, if it tracks exposure, is told the pager is idle.
     */
    private fun checkActivePageExposure(state: Int) {
        viewPager?.run {
            val position = currentItem
            if (state == ViewPager.SCROLL_STATE_IDLE && position >= 0) {
                val target = pagerAdapter?.getCachedFragments()?.get(position) as? PageExposeOwner
                target?.getPageExposer()?.onPageIdle()
            }
        }
    }

    /**
     * Hides the soft keyboard for whichever view holds focus; with no focus nothing happens.
     */
    private fun hideKeyboard() {
        if (activity != null && requireActivity().currentFocus != null) {
            requireActivity().currentFocus?.let {
                InputMethodUtils.hideKeyboard(activity, it.windowToken)
            }
        }
    }

    /**
     * Reads the launch arguments; without arguments every field keeps its initial value.
     */
    private fun initParams() {
        arguments?.run {
            channelType = this.getString("channel_type", TabTypeHelper.TabType.HOME_PAGE.type)
            channelCode = this.getString("channel_code", "")
            tabType = this.getString("tab_type", "")
            // The typed getSerializable overload is used from API 33, where the untyped one is
            // deprecated.
            tabInfo = if (Build.VERSION.SDK_INT < 33) {
                this.getSerializable("tab_info") as? TabInfo
            } else {
                this.getSerializable("tab_info", TabInfo::class.java)
            }
            bottomTabName = this.getString("bottom_tab_name", "")
        }
        FormattedLog.debug("MainTabPage", TAG, "initParams channelType:$channelType channelCode:$channelCode,tabType:$tabType")
    }

    /**
     * 是否为内容列表
     */
    private fun Fragment.isMainListFragment() =
        ServiceRouter.getService(IHomeService::class.java).isHomeFragment(this)

    private fun Fragment.isHomeFragment() =
        ServiceRouter.getService(IHomeService::class.java).isHomeFragment(this)

    /**
     * Free channel mode reports the free short-video type, otherwise the home page type; this also
     * picks the matching bottom tab in tryDispatchTabConfig.
     */
    fun getPageType(): String {
        return if (isFreeChannelMode()) {
            TabTypeHelper.TabType.FREE_CHANNEL_SV.type
        } else {
            TabTypeHelper.TabType.HOME_PAGE.type
        }
    }

    /**
     * 获取状态栏高度作为偏移量
     */
    fun getStatusBarOffset(): Int {
        return if(!isFragmentVisible()) 0 else -ScreenUtils3.getStatusBarHeight(activity)
    }

    /**
     * 尝试分发tab配置
     *
     * @return 已分发返回false；未能分发返回true
     */
    open fun tryDispatchTabConfig(): Boolean {
        val currentChannel = currentChannel
        val tabImmersedConfig = if (currentChannel?.isImmerseChannel == true) TabImmersedConfig.immersedConfig() else TabImmersedConfig.normalConfig()
        if (activity == null) {
            return true
        }
        val bottomTabs = ServiceRouter.getService(IMainTabActService::class.java).getBottomTabs(requireActivity())
            ?: return true
        val tabInfo = bottomTabs.firstOrNull { it.entryType == getPageType() } ?: return true
        ServiceRouter.getService(IMainTabService::class.java).getTabListener()?.updateTabConfig(tabInfo, tabImmersedConfig)
        return false
    }

    fun getTabInfo(): TabInfo? {
        return tabInfo
    }

    fun setTabInfo(tabInfo: TabInfo?) {
        this.tabInfo = tabInfo
    }

    fun getChannelTabs(): COUITabLayout? {
        return channelTabs
    }

    fun setChannelTabs(channelTabs: COUITabLayout?) {
        this.channelTabs = channelTabs
    }

    /**
     * 是否刷新了频道列表
     * @param curChannelList 最新的频道列表
     * @return true刷新 false 不需要刷新
     */
    private fun isChannelListChanged(curChannelList: List<Channel>) : Boolean {
        channelList ?: return false
        if(curChannelList.isEmpty()) return false
        if(channelList!!.size != curChannelList.size) return true
        channelList!!.forEachIndexed { index, channel ->
            val newChannel = curChannelList[index]
            if(!TextUtils.equals(channel.channelId, newChannel.channelId) || !TextUtils.equals(channel.name, newChannel.name)
                || channel.isColorfulTheme != newChannel.isColorfulTheme
                || channel.isChannelDoodleEnable != newChannel.isChannelDoodleEnable
                || !TextUtils.equals(channel.ext, newChannel.ext)) {
                return true
            }
        }
        return false
    }

    /**
     * Removes only the first channel of the given type; later ones remain.
     */
    private fun removeChannelByType(channelList: MutableList<Channel>, type: String) {
        var index = -1
        for (i in channelList.indices) {
            if (TextUtils.equals(type, channelList[i].type)) {
                index = i
                break
            }
        }
        if (index != -1) {
            channelList.removeAt(index)
        }
    }

    companion object {
        private const val TAG = "HomePageFragment"
        /**
         * Six hours in milliseconds: 21,600,000.
         */
        private const val CHANNEL_REFRESH_INTERVAL = 6 * 60 * 60 * 1000
        //定义PagerAdapter中常量的Key
        const val DEFAULT_CHANNEL_INDEX_KEY = "default_channel_index"
    }
}
