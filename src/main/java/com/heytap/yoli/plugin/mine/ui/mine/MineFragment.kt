/*
 * Builds the account page: a view binding, kept after the first inflate, holds a collapsing
 * AppBarLayout with a top ad slot and mask, above a RecyclerView fed by MineListAdapter. The
 * adapter calls back here for clicks, login checks and VIP refresh. Data comes from view-model
 * LiveData observers registered once in onCreateView, and each click ends in a navigation plus a
 * statistics report. The top ad flow is setTopAdData, then requestAdView, then createController,
 * then closeDelay, whose runnable collapses the bar. The bar, ad and video state fields and one
 * main-thread Handler are shared by lifecycle callbacks, the offset listener and the ad listeners.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.appcompat.view.ViewNative
import com.garberex.responsiveui.config.UIConfig
import com.google.android.material.appbar.AppBarLayout
import com.heytap.browser.tools.SystemFeature
import com.heytap.common.ad.cavideo.ICaVideoAdLoadListener
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.getDp
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.business.AbTestConfigManager
import com.heytap.config.business.MinePreviewConfigManager
import com.heytap.config.business.SignInEntranceConfigManager
import com.heytap.config.business.SpecialDeviceConfigManager
import com.heytap.login.UserInfo
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import app.route2.YoliRoutes
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.RepeatClickChecker
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.longvideo.protocols.history.ITormeFenService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.extendskt.isAgeLevelChild
import com.heytap.mid_kit.common.message.MyMessageViewMode
import com.heytap.mid_kit.common.network.operator.DarkwordEntranceInfoOperator
import com.heytap.mid_kit.common.network.pb.PbMyFreeEntrance
import com.heytap.mid_kit.common.network.viewmodel.FreeEntranceViewModel
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.mid_kit.common.taskcenter.awards.AwardsViewModel
import com.heytap.mid_kit.common.taskcenter.business.model.AwardActivityConfig
import com.heytap.mid_kit.common.taskcenter.business.model.SignInfo
import com.heytap.mid_kit.common.taskcenter.task.IntegrationModel
import com.heytap.mid_kit.common.uccredit.UCCreditAgentWrapper
import com.heytap.mid_kit.common.video_log.SearchClickFrom
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.IVideoDetailFeedService
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.feedback.provide.connector.IFeedbackService
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.DynamicEntryInfo
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode
import app.user.LatestUser
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.SowingItem
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.app.AppStateObserver
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper as DeeplinkJumper
import com.heytap.yoli.component.stat.ModuleExposureStat
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.stat.withModule
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ListItemFadeUtil
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.ServerTimeChecker
import com.heytap.yoli.component.utils.SystemBarUtils
import com.heytap.yoli.component.utils.UrlParamParser
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.utils.volume.SystemVolumeManager
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.history.util.HistoryUtils
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabActivityMineBinding
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabLayoutMineBehaviorBinding
import com.heytap.yoli.plugin.mine.databinding.YoliMinetabLayoutMineHistoryBinding
import com.heytap.yoli.plugin.mine.entity.MineBehaviorBean
import com.heytap.yoli.plugin.mine.entity.MinePreviewBean
import com.heytap.yoli.plugin.mine.ui.CollectActivity
import com.heytap.yoli.plugin.mine.ui.history.HistoryActivity
import com.heytap.yoli.plugin.mine.ui.mine.viewholder.MineBannerHolder
import com.heytap.yoli.plugin.mine.ui.mine.viewholder.MineItemViewHolder
import com.heytap.yoli.plugin.mine.util.HistoryUtil
import com.heytap.yoli.plugin.mine.util.TopAdUtils
import com.heytap.yoli.plugin.mine.util.historyDataConvertFeeds
import com.heytap.yoli.plugin.mine.util.historyModeConvertFeeds
import com.heytap.yoli.plugin.mine.view.TopAdFrameLayout
import com.heytap.yoli.plugin.mine.viewmodel.AllHistoryViewModel
import com.heytap.yoli.plugin.mine.viewmodel.MinePreviewViewModel
import com.ixtavio.feed.api.VideoController
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdInteractionListener
import app.log4.YoliLog
import app.service.ServiceRouter
import app.AppContextHolder
import app.pref.PrefsHelper
import app.stat.StatisticsPageTracker
import app.navigation.H5Navigator
import app.lifecycle3.AppStateListener
import user.info.callback.UserInfoCallback
import feeds.stat.FeedsStatisticsHelper
import dranemex.DraneMexUtil
import longvideo.config.LongVideoConfig
import longvideo.deeplink.DeeplinkParams
import campaign.unlock.UnlockTaskService
import input.keys.KeyDownListener
import com.cyvenor.json.JsonUtils
import app.route.PageNavigationUtils
import telvenex.exposure.SubscribeClickUtils
import navigation.withNavigationOptions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.net.URLDecoder
import kotlin.math.abs

/**
 * onClick(View) handles the check-in button and history container ids. onNetworkChanged retries
 * loading free entrances, and this fragment is registered as that network observer in onStart and
 * unregistered in onStop.
 */
class MineFragment : BaseFragment(), View.OnClickListener, NetworkObserver.INetworkObserver {
    /**
     * Gets the ad's VideoController by ad id from the loader's recycler helper and keeps it in
     * videoController for the key, focus and lifecycle handlers. With video content it starts
     * playback and tracks state through the listener. Without it the ad is handled as a picture
     * and the picture close timer starts at once.
     */
    private fun createController(adId: String) {
        videoController = personalTopAdCaAdLoader.recyclerAdHelper.getVideoController(adId)
        YoliLog.info(TAG, "VideoContent: " + (videoController?.hasVideoContent() == true))
        if (videoController?.hasVideoContent() == true) {
            videoController?.play()
            videoController?.setVideoLifecycleListener(object : VideoController.VideoLifecycleListener() {
                override fun onVideoSetUp() {}

                override fun onVideoPlay() {
                    // A close timer posted by closeDelay after an end, or left over from a stop,
                    // is cancelled when playback starts again, so a replayed video is not
                    // collapsed mid-play. closeDelay is the only code that posts to this handler,
                    // so clearing all its messages cancels just that timer.
                    if (mineTopAdVideoState == MineTopAdVideoState.END || mineTopAdVideoState == MineTopAdVideoState.STOP) handler.removeCallbacksAndMessages(null)
                    topAdContainer?.requestFocus()
                    mineTopAdVideoState = MineTopAdVideoState.PLAYING
                    // The data-usage tip shows only when not on Wi-Fi, and only when TopAdUtils
                    // allows it. Switching off Wi-Fi during playback is handled by
                    // mNetWorkChangeListener instead.
                    if (!NetworkUtils.isWifiConnected() && TopAdUtils.needShowTips()) {
                        showTips()
                    }
                    YoliLog.info(TAG, "topAd video mineTopAdVideoState: $mineTopAdVideoState")
                }

                override fun onVideoStop() {
                    mineTopAdVideoState = MineTopAdVideoState.STOP
                    YoliLog.info(TAG, "topAd video mineTopAdVideoState: $mineTopAdVideoState")
                }

                override fun onVideoPause() {
                    mineTopAdVideoState = MineTopAdVideoState.PAUSE
                    YoliLog.info(TAG, "topAd video mineTopAdVideoState: $mineTopAdVideoState")
                }

                override fun onVideoEnd() {
                    mineTopAdVideoState = MineTopAdVideoState.END
                    YoliLog.info(TAG, "topAd video mineTopAdVideoState: $mineTopAdVideoState")
                    // The end of the video starts the timer configured for videos
                    // (videoAutoCloseTime) rather than the picture one.
                    closeDelay(false)
                }

                override fun onVideoMute(mute: Boolean) {}
            })
        } else {
            // No video content, so the picture close time (picAutoCloseTime) decides when the bar
            // collapses.
            closeDelay(true)
        }
    }
    /**
     * 登录相关
     */
    private val mUserInfoBack: UserInfoCallback = object : UserInfoCallback {
        override fun onUserInfoBack(userInfo: UserInfo?) {
            userInfo?.let {
                YoliLog.info(TAG, "getRefreshLoginData:uid=" + it.uid + ",fakeUID=" +
                        it.fakeUid +
                        ",isLocalLogin=" +
                        ServiceRouter.getService(IBaseUserPrivacyService::class.java).isPrivacyAgreed()
                )
                // When serverState is 3 and fakeUid is empty, fakeUid takes the login service's
                // refresh token, or stays empty if that token is null.
                if (it.serverState == 3 && "" == it.fakeUid) {
                    it.fakeUid =
                            ServiceRouter.getService(IUniformLoginService::class.java).refreshToken ?: ""
                }
                mIntegrationViewModel.queryInfo()
                updateVip()
            }
            if (ServiceRouter.getService(IUniformLoginService::class.java)
                        .isRegistered()
            ) {
                // mIsFirstRequest is passed through so the history view model knows whether a
                // non-empty history has already arrived.
                mAllHistoryViewModel.refreshAllHistory(mIsFirstRequest)
            }
            dealDownload()
            // Only a sign-in that has expired and could not be refreshed (userCenterState 4, needs
            // login) asks the user to sign in again.
            if (userInfo?.userCenterState == 4) {
                ServiceRouter.getService(IUniformLoginService::class.java)
                        .showLoginDialog(requireActivity())
            }
        }
    }

    /**
     * Copies session validity into the download service: a valid session sets Wi-Fi-only to true,
     * an invalid one sets it to false.
     */
    private fun dealDownload() {
        ServiceRouter.getService(IVideoDownloadService::class.java)
                .setWifiOnly(ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid())
    }

    /**
     * Scoped to this fragment and created on first use. It supplies history rows through allData
     * and databaseCreated, and the tab refreshes it from several lifecycle points.
     */
    private val mAllHistoryViewModel: AllHistoryViewModel by lazy {
        HeytapViewModelProviders.of(this)
            .get(AllHistoryViewModel::class.java)
    }

    /**
     * Source of the dynamic entry list, app card ads, the top ad config and banner items, all
     * observed in onCreateView. Its static flags hasLocalData and isFreeEntranceLoaded are read by
     * the click and network handlers.
     */
    internal val freeEntranceViewModel: FreeEntranceViewModel by lazy {
        HeytapViewModelProviders.of(this)
            .get(FreeEntranceViewModel::class.java)
    }
    /**
     * Supplies message dot info. updateLatestMsg asks it to fetch, and the observer in
     * onCreateView passes each result back to dealWithDotInfo.
     */
    private val msgViewMode: MyMessageViewMode by lazy {
        HeytapViewModelProviders.of(this).get(
                MyMessageViewMode::class.java
        )
    }
    /**
     * Volume keys reaching the top ad container change mute only while an ad video is playing.
     * Volume down mutes when the current system volume minus one is 0 or less: volume 1 gives 0
     * and mutes, while volume 3 gives 2 and calls mute(false). Volume up always unmutes. Returning
     * false reports the key as not consumed.
     */
    private val topAdKeyDownListener: KeyDownListener =
            object : KeyDownListener {
                override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
                    if (event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        videoController?.let {
                            if (it.hasVideoContent() && mineTopAdVideoState
                                == MineTopAdVideoState.PLAYING
                            ) {
                                val volume: Int = SystemVolumeManager.instance.getCurrentVolume().minus(1)
                                videoController?.mute(volume <= 0)
                            }
                        }
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
                        videoController?.let {
                            if (it.hasVideoContent() && mineTopAdVideoState == MineTopAdVideoState.PLAYING) {
                                videoController?.mute(false)
                            }
                        }
                    }
                    return false
                }
            }
    /**
     * Resumes the ad video when the window regains focus, but only while the ad is shown and the
     * bar is fully expanded. Losing focus does nothing here; pausing is left to onPause and
     * onStateChanged.
     */
    private val topAdWindowFocusChangeListener =
            object : TopAdFrameLayout.OnWindowFocusChangeListener {
                override fun onWindowFocusChange(hasWindowFocus: Boolean) {
                    if (hasWindowFocus && mMineTopAdState == MineTopAdState.SHOW
                        && mMineAppBarLayoutState == MineAppBarLayoutState.EXPANDED
                    ) {
                        videoController?.let {
                            if (it.hasVideoContent()) {
                                videoController?.play()
                            }
                        }
                    }
                }
            }

    /**
     * Set by the awards config observer in onCreateView: true once a config with task center
     * status enabled arrives, false for a null or disabled config.
     */
    private var mIsHasTaskCenter: Boolean = false
    private var mIsReportHistory: Boolean = false
    /**
     * Unread message count. It is reloaded from prefs on every onCreateView and updated by the
     * live data bus. Zero hides the title dot.
     */
    private var mMessageUnreadCount: Int = 0
    /**
     * The adapter receives this fragment's handlers as function references: history click, banner
     * click, entry click, login check, VIP refresh and preview click. Each ::onClick resolves to
     * the overload whose signature matches that parameter. Although lazy, the adapter is built
     * during construction by the init block below.
     */
    private val mineListAdapter: MineListAdapter by lazy {
        MineListAdapter(this, sourcePageInfo,
                ::onClick,
                ::onClick,
                ::onBannerClick,
                ::onTableListener,
                ::checkState,
                ::updateVip,
                ::onPreviewClick, this)
    }

    /**
     * Page id 4001 matches trackPageID. It is handed to the privacy and login services so their
     * checks and dialogs are attributed to this page.
     */
    private var sourcePageInfo: SourcePageInfo? =
            SourcePageInfo("4001", -1, "-1", 0, 0)

    /**
     * Runs in the constructor, after sourcePageInfo is set, so the adapter exists before any view
     * is built. The behavior card is added only when special-device mode is off; later code that
     * reads it handles its absence.
     */
    init {
        if (!SpecialDeviceConfigManager.isSpecialDeviceEnabled()) {
            mineListAdapter.initBehaviorCard()
        }
    }

    private var lastRefreshEntranceTimestamp = 0L
    /**
     * Set by createController once an ad loads. Every use checks hasVideoContent before play,
     * pause, stop or mute.
     */
    var videoController: VideoController? = null
    private var strategyID: String? = null
    private var appBarLayout: AppBarLayout? = null
    private var topAdContainer: TopAdFrameLayout? = null

    private var mineBinding: YoliMinetabActivityMineBinding? = null
    private var settingList: RecyclerView? = null

    /**
     * Holders keyed by integer slot, read once after the adapter is attached. The code checks key
     * 3 as the history binding, 4 as the behavior binding and 6 as the banner holder, and skips
     * any key whose type does not match.
     */
    private var mItemViewHolderMap: Map<Int, MineItemViewHolder>? = null

    private val mIntegrationViewModel: IntegrationModel by lazy {
        IntegrationModel.getInstance()
    }
    /**
     * Cleared by the first onResume, so the top ad config is requested there only once per
     * fragment instance. Later requests come from onHiddenChanged when the tab is shown again.
     */
    private var mIsFirstIn: Boolean = true
    private var signInfo: SignInfo? = null
    /**
     * Becomes true after the first non-empty history result and is passed to every
     * refreshAllHistory call. onDestroy resets it to false.
     */
    private var mIsFirstRequest: Boolean = false
    /**
     * Time of the last points query. onResume queries again once 900000 ms (15 minutes) have
     * passed.
     */
    private var lastRefreshTaskTimestamp = 0L
    /**
     * Starts as COLLAPSED. offsetChangeListener moves it between COLLAPSED, EXPANDED and
     * INTERMEDIATE, and onHiddenChanged can force it back to COLLAPSED.
     */
    private var mMineAppBarLayoutState = MineAppBarLayoutState.COLLAPSED
    /**
     * Top ad state: IDLE until requestAdView shows an ad (SHOW), then CLOSE once the user closes
     * it or the close timer fires.
     */
    internal var mMineTopAdState = MineTopAdState.IDLE
    private var topAdMask: View? = null
    /**
     * Video state written only by the listener in createController. It gates pausing, resuming,
     * volume-key muting and the data-usage toast.
     */
    private var mineTopAdVideoState = MineTopAdVideoState.IDLE
    /**
     * Classifies each AppBarLayout offset. Magnitude equal to totalScrollRange is COLLAPSED, zero
     * is EXPANDED, and anything else is INTERMEDIATE. onStateChanged runs only on a change:
     * offsets -10 then -20 both count as INTERMEDIATE and call it once. With totalScrollRange 0,
     * offset 0 matches the first branch and counts as COLLAPSED. Callbacks that arrive with no
     * context are ignored.
     */
    private val offsetChangeListener: AppBarLayout.OnOffsetChangedListener by lazy {
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (context == null) {
                return@OnOffsetChangedListener
            }
            if (abs(verticalOffset.toDouble()) == appBarLayout.totalScrollRange.toDouble()) {
                if (mMineAppBarLayoutState != MineAppBarLayoutState.COLLAPSED) {
                    onStateChanged(MineAppBarLayoutState.COLLAPSED)
                }
                mMineAppBarLayoutState = MineAppBarLayoutState.COLLAPSED
            } else if (verticalOffset == 0) {
                if (mMineAppBarLayoutState !== MineAppBarLayoutState.EXPANDED) {
                    onStateChanged(MineAppBarLayoutState.EXPANDED)
                }
                mMineAppBarLayoutState = MineAppBarLayoutState.EXPANDED
            } else {
                if (mMineAppBarLayoutState !== MineAppBarLayoutState.INTERMEDIATE) {
                    onStateChanged(MineAppBarLayoutState.INTERMEDIATE)
                }
                mMineAppBarLayoutState = MineAppBarLayoutState.INTERMEDIATE
            }
        }
    }
    private var isHiddenFragment: Boolean = false
    /**
     * Handler on the main looper. Only closeDelay posts to it, so each
     * removeCallbacksAndMessages(null) on it cancels the pending auto-close.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * Last network type seen by mNetWorkChangeListener; null until the first connect event.
     */
    private var mLastNetworkType: NetworkUtils.NetworkType? = null
    private var topAdConfig: PbMyFreeEntrance.MyPageTop? = null
    /**
     * Shows the data-usage toast when the network switches to a type other than Wi-Fi while the ad
     * video plays, such as Wi-Fi to cellular mid-play. Reconnecting to the type already recorded
     * does not repeat it. Registered in onCreate and removed in onDestroy.
     */
    private val mNetWorkChangeListener: NetworkUtils.NetworkStateListener =
            object : NetworkUtils.NetworkStateListener {
                override fun onConnected(lastType: NetworkUtils.NetworkType, networkType: NetworkUtils.NetworkType) {
                    YoliLog.info(TAG, "lastNetworkType: $lastType networkType: $networkType")
                    if (mLastNetworkType != networkType
                        && networkType != NetworkUtils.NetworkType.NETWORK_WIFI
                            && mineTopAdVideoState == MineTopAdVideoState.PLAYING
                    ) {
                        showTips()
                    }
                    mLastNetworkType = networkType
                }

                override fun onDisconnected() {
                }
            }
    /**
     * Built on first use, which comes after setTopAdData has stored topAdConfig.
     * jumpBottomShowTime is multiplied by 1000, so 3 becomes 3000, and no config gives 0. Because
     * the loader is lazy, later config changes do not reach it.
     */
    private val personalTopAdCaAdLoader: PersonalTopAdCaAdLoader by lazy {
        YoliLog.info(
                TAG,
                "jumpBottomShowTime: ${topAdConfig?.jumpBottomShowTime}"
        )
        PersonalTopAdCaAdLoader(
                AppContextHolder.getInstance().appContext,
                (topAdConfig?.jumpBottomShowTime ?: 0).toLong() * 1000, adInteractionListener
        )
    }
    /**
     * Clicking the ad pauses its video. Closing it marks the ad CLOSE and collapses the bar, and
     * the COLLAPSED branch of onStateChanged then stops the video, shrinks the mask and detaches
     * the offset listener. openAdvertorialH5 always returns 3 to the ad SDK.
     */
    private val adInteractionListener: AdInteractionListener =
            object : AdInteractionListener() {
                override fun onAdClick(view: View, ad: UniqueAd, extras: Map<String, String>?) {
                    videoController?.let {
                        if (it.hasVideoContent() == true) {
                            videoController?.pause()
                        }
                    }
                }

                override fun onAdClose(
                        view: View,
                        ad: UniqueAd,
                        closeType: Int,
                        closeReason: String?,
                        extras: Map<String, String>?
                ) {
                    mMineTopAdState = MineTopAdState.CLOSE
                    appBarLayout?.setExpanded(false)
                }

                override fun onAdShow(view: View, ad: UniqueAd, extras: Map<String, String>?) {}
                override fun openAdvertorialH5(view: View, ad: UniqueAd,
                                               url: String?,
                                               extras: Map<String, String>?): Int = 3
            }
    /**
     * Run by closeDelay's timer. It does the same as a manual close: mark the ad CLOSE and
     * collapse the bar, which triggers the COLLAPSED cleanup.
     */
    private val closeAppBarLayoutRunnable: Runnable by lazy {
        Runnable {
            YoliLog.info(TAG, "closeAppBarLayoutRunnable")
            mMineTopAdState = MineTopAdState.CLOSE
            appBarLayout?.setExpanded(false)
        }
    }

    /**
     * The binding is inflated only once. When the view is recreated, the cached root is returned
     * and listeners and observers are not registered again. The unread count and the entry refresh
     * timestamp are still reset on every call. Top padding equals the status bar height, so
     * content starts below it.
     */
    @SuppressLint("WrongConstant", "ClickableViewAccessibility")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mMessageUnreadCount = PrefsHelper.getTotalMsgCount()
        if (mineBinding == null) {
            mineBinding = YoliMinetabActivityMineBinding.inflate(inflater, container, false)
            mineBinding?.root?.setPaddingRelative(0, SystemBarUtils.getStatusBarHeight(context), 0, 0)
            mineBinding?.mineAppBar?.addOnOffsetChangedListener(offsetChangeListener)
            appBarLayout = mineBinding?.mineAppBar
            topAdMask = mineBinding?.mineTopAdMask
            topAdContainer = mineBinding?.mineTopAdContainer
            topAdContainer?.onKeyDownListener = topAdKeyDownListener
            topAdContainer?.onWindowFocusChangeListener = topAdWindowFocusChangeListener
            // While the bar is fully expanded, coordinator touches are also dispatched to the ad
            // container, and the container's result decides whether the touch is consumed.
            mineBinding?.mineCoordinatorLayout?.setOnTouchListener { _, motionEvent ->
                interceptedTouchEventToAdView(motionEvent)
            }

            val layoutParams = appBarLayout?.layoutParams
            // The cast requires the app bar to sit directly in a CoordinatorLayout.
            val behavior = (layoutParams as CoordinatorLayout.LayoutParams).behavior
            if (behavior != null) {
                behavior as AppBarLayout.Behavior?
                behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                        return true
                    }
                })
            }
            settingList = mineBinding?.mineList?.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = mineListAdapter
                // With no item animator, notifyItemChanged calls redraw rows in place without
                // change animations.
                itemAnimator = null

                ViewCompat.setNestedScrollingEnabled(this, true)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Every scroll step reapplies item fading against the divider line.
                        ListItemFadeUtil.applyFadeForRecycler(recyclerView, mineBinding?.dividerLine)
                    }
                })
            }
            // Read once, after the adapter is attached, and kept for slot lookups in onDataLoad,
            // setBannerPosition, setAutoPlayBanner and onWindowTypeChange.
            mItemViewHolderMap = mineListAdapter.getItemViewHolderMap()

            initMineNavigationView()
            initWindowTypeObserver()

            initLoginData()

            // Any change to the mine data list triggers a new dynamic entry request, whose result
            // comes back through the data observer below.
            freeEntranceViewModel.mineDataListInfo.observe(
                this
            ) {
                freeEntranceViewModel.getDynamicEntryInformation()
            }
            freeEntranceViewModel.data.observe(this) {
                setDynamicEntries(it)
            }
            freeEntranceViewModel.mixAdData.observe(this) {
                setAppCardData(it)
            }

            freeEntranceViewModel.topAdLiveData.observe(this) {
                setTopAdData(it)
            }

            freeEntranceViewModel.sowingItemData.observe(this) {
                setBannerData(it)
            }
            // Initial dynamic entry request, answered through the data observer registered above.
            freeEntranceViewModel.getDynamicEntryInformation()

            // The first history load waits until the history database reports it exists.
            mAllHistoryViewModel.databaseCreated
                    ?.observe(this) { aBoolean ->
                        if (aBoolean == true) mAllHistoryViewModel.refreshAllHistory(
                                mIsFirstRequest
                        )
                    }

            // Preview beans go into the behavior card only when the adapter has one, which special
            // devices do not. Exposure reports preview 1 for a non-empty list and 0 otherwise,
            // before the card row is redrawn.
            previewViewModel.previewBeanLiveData.observe(this) { previewBeans ->
                val behavior = mineListAdapter.getBehaviorItem() ?: return@observe
                exposeCommonModule(previewBeans.isNotEmpty())
                val behaviorCard = behavior.obj as MineBehaviorBean
                behaviorCard.previewBeans = previewBeans
                mineListAdapter.notifyItemChangedByData(behavior)
            }

            mAllHistoryViewModel.allData
                    .observe(this) { data ->
                        onDataLoad(data)
                    }

            // Dot results are passed straight back to the view model, which owns their handling.
            msgViewMode.msgDotInfoLiveData.observe(this) {result->
                msgViewMode.dealWithDotInfo(result)
            }

            initIntegration()

            lastRefreshTaskTimestamp = System.currentTimeMillis()
            // The task center row is added only on devices that are not special-shaped, and only
            // when the awards config enables task center status. A null config or disabled status
            // leaves it out and is logged.
            if (!isSpecialShapedDevice()) {
                val awardsViewModel = HeytapViewModelProviders.of(this)
                        .get(AwardsViewModel::class.java)
                awardsViewModel.getAwardsConfigLiveData().observe(
                        this
                ) { config ->
                    if (null != config && config.isTaskCenterStatus) {
                        mIsHasTaskCenter = true
                        mineListAdapter.addTaskCenter()
                    } else {
                        mIsHasTaskCenter = false
                        YoliLog.info(
                                TAG, "awardActivityConfig is null:%s,isTaskCenterStatus:%s",
                                config == null,
                                config != null && config.isTaskCenterStatus()
                        )
                    }
                }
            }
            //注册一个粘性事件的监听者
            initLiveDataBus()
        }
        lastRefreshEntranceTimestamp = System.currentTimeMillis()
        return mineBinding?.root
    }

    /**
     * Listens on three bus channels. Unread-count events update the title dot unless the cached
     * account is a child account. Download events are sticky, so one posted before registration
     * still reaches the download badges. Latest-user events are written into the service-row entry
     * with id message_id, again skipped for child accounts.
     */
    private fun initLiveDataBus() {
        LiveDataBus.get().with("event_update_unread_msg_red_tip").observe(this, { event->
            YoliLog.info(TAG, "initLiveDataBus,unReadCount:%s", event)
            // The cast assumes this channel always carries an Int.
            mMessageUnreadCount = event as Int
            val accountInfo = ServiceRouter.getService(IUniformLoginService::class.java)
                    .cachedUserInfo
            if (accountInfo == null || !accountInfo.isAgeLevelChild) {
                updateTitleMessageUnRead()
            }
        })

        LiveDataBus.get().with("event_update_my_download_red_dot").observeSticky(this, { event->
            updateMyDownloadRedPot()
        })
        LiveDataBus.get().with("event_update_latest_msg_users").observe(this, { event ->
            val accountInfo =
                    ServiceRouter.getService(IUniformLoginService::class.java).cachedUserInfo
            if (accountInfo == null || !accountInfo.isAgeLevelChild) {
                val entry = mineListAdapter.getMyServiceItemData()
                // The entry's obj is searched only when it is a MutableList, and each element is
                // cast to DynamicEntryInfo.
                val obj = entry?.obj
                (if (obj is MutableList<*>) obj else null)?.find {
                    (it as DynamicEntryInfo).id == "message_id"
                }?.run {
                    (this as DynamicEntryInfo).latestUsers = event as List<LatestUser>
                }
                entry?.let { mineListAdapter.notifyItemChangedByData(it) }
            }
        })
    }

    /**
     * Starts a points query and caches every SignInfo result. signInfo feeds the sign button
     * exposure and click reports.
     */
    private fun initIntegration() {
        mIntegrationViewModel.queryInfo()
        mIntegrationViewModel.integrationData
                .observe(this) { info -> signInfo = info }
    }

    /**
     * Privacy-restricted base users, and null or empty results, remove the history row. Otherwise
     * the first result inserts the row through setHistoryData. Later results update the existing
     * history binding (slot 3) only when the list differs from the one shown, then scroll its
     * inner list back to the first item.
     */
    private fun onDataLoad(data: List<HistoryMode>?) {
        if (PrefsHelper.isPrivacyUserBase()) {
            mineListAdapter.removeHistoryType()
            return
        }
        if (data == null || data.isEmpty()) {
            YoliLog.info(TAG, "data is null, remove history type and return.")
            mineListAdapter.removeHistoryType()
            return
        }
        mIsFirstRequest = true
        var needSetData = true
        if (!mineListAdapter.hasHistoryType()) {
            mineListAdapter.setHistoryData(data)
            // The row was just created with this data, so the update below is skipped for this
            // call.
            needSetData = false
        }
        val view = mItemViewHolderMap?.get(3)?.binding
        if (view is YoliMinetabLayoutMineHistoryBinding && data.isNotEmpty()) {
            view.mineHistoryRecycler.visibility = View.VISIBLE
            if (needSetData && !mineListAdapter.isSameHistory(data)) {
                mineListAdapter.setHistoryData(data)
                view.mineHistoryRecycler.scrollToPosition(0)
            }
            if (isFragmentVisible()) {
                mIsReportHistory = true
            }
        }
    }

    /**
     * 注册登录信息回调
     */
    private fun initLoginData() {
        ServiceRouter.getService(IUniformLoginService::class.java).addLoginListener(mUserInfoBack)
    }

    /**
     * Wires the title bar. Settings navigates by route and reports two stats. Messages opens the
     * message page after the network and login checks. Search reports a click and opens the search
     * screen.
     */
    private fun initMineNavigationView() {
        mineBinding?.apply {
            mineSetting.clickWithTrigger {
                ARouter.getInstance().build("/mine_act_lib_yoli/settings")
                        .withNavigationOptions(activity, clearTop = false, singleTop = false)
                        .navigation(context)
                MineModelStatUtils.go2NextModule(context,
                        "4001",
                        "4006",
                        "setting",
                        "",
                        -1)
                val info = FeedsStatisticsHelper
                        .buildCommonStatistics(moduleId = "my_set_up", position = -1,
                                contentId = null, contentName = "setting")
                info.report()
            }

            // 消息
            mineMessage.visibility = View.VISIBLE
            mineMessageDot.pointMode = 1
            updateTitleMessageUnRead()
            mineMessage.clickWithTrigger {
                onMessageClick(0, "messageEntry")
            }
            // Special devices hide both the message button and its dot. updateTitleMessageUnRead
            // returns early there, so the dot stays hidden.
            if (SpecialDeviceConfigManager.isSpecialDeviceEnabled()) {
                mineMessage.visibility = View.GONE
                mineMessageDot.visibility = View.GONE
            }
            mineSearch.clickWithTrigger {
                // The hint word is the first entry of getGalbeLix(), or an empty string when that
                // list is null or empty.
                val darWord: String = DarkwordEntranceInfoOperator.getGalbeLix()?.getOrNull(0) ?: ""
                UnifiedShortVideoLogReport.logClickSearchBox(
                        SearchClickFrom.OTHER.value, null)
                val info = FeedsStatisticsHelper
                        .buildCommonStatistics(moduleId = "search_portal", positionType = "search_icon")
                info.report()
                ServiceRouter.getService(ISearchService::class.java).jumpToSearchActivity(requireActivity(),
                        DarkwordEntranceInfoOperator.getGalbeLix(),
                        darWord,
                        DarkwordEntranceInfoOperator.getDarkWordOperateEntrance(),
                        "4001",
                        "4001", "search_click_type_btn", false)
            }
        }
    }

    /**
     * strategyID from the arguments is what trackPageStrategyID returns. It stays null when there
     * are no arguments or no such key.
     */
    private fun initParams() {
        arguments?.let {
            strategyID = it.getString("strategyID")
        }
    }

    /**
     * Returns false when no activity is attached, otherwise the privacy service's verdict for this
     * page. Banner clicks use it.
     */
    private fun checkBaseUserStatement(): Boolean {
        return activity?.let {
            ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                    .checkBaseUserStatement(it, sourcePageInfo)
        } ?: false
    }

    /**
     * Delegates to the login service's handleLoginResult for this page, and callers continue only
     * on true. The message, entry, task center and game entry paths all go through it.
     */
    private fun checkLoginWithBaseUserStatement(): Boolean {
        return activity?.let {
            ServiceRouter.getService(IUniformLoginService::class.java)
                    .handleLoginResult(it, sourcePageInfo)
        }!!
    }

    internal fun checkState(msgType: Int) {
        checkLoginWithBaseUserStatement()
    }

    /**
     * Special devices return at once. Otherwise zero unread hides the dot, and any other count
     * shows it in point mode 1.
     */
    private fun updateTitleMessageUnRead() {
        if (SpecialDeviceConfigManager.isSpecialDeviceEnabled()) {
            return
        }
        mineBinding?.mineMessageDot?.let { dot ->
            if (mMessageUnreadCount == 0) {
                dot.visibility = View.GONE
            } else {
                dot.pointMode = 1
                dot.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 消息
     */
    private fun onMessageClick(msgType: Int, source: String) {
        if (showNoNetWorkToast()) return
        if (!checkLoginWithBaseUserStatement()) return
        val postcard = ARouter.getInstance().build("/mine_act_lib_yoli/message")
        postcard.navigation(context)
        val isPrivacyAgreed: Int =
                if (ServiceRouter.getService(IBaseUserPrivacyService::class.java).isPrivacyAgreed()) 1 else 0
        val type: Int = if (mMessageUnreadCount > 0) 1 else 0
        val actionType: Int = if (mMessageUnreadCount > 0) 1 else 0
        MineModelStatUtils.statMyMsgItemClick(
                context,
                "4001",
                isPrivacyAgreed,
                source,
                msgType,
                type,
                actionType
        )
    }

    /**
     * Restores the banner to the holder's saved position when one was set and still lies within
     * the real item count. A saved position of 4 with 3 items is ignored.
     */
    private fun setBannerPosition() {
        val bannerHolder =
            mItemViewHolderMap?.get(6) as? MineBannerHolder ?: return
        if (bannerHolder.isSetPosition) {
            val bannerView = bannerHolder.bannerView
            if (bannerHolder.currentPosition < bannerView.realItemCount) {
                bannerView.setRealItem(bannerHolder.currentPosition, false)
            }
        }
    }

    /**
     * Refreshes the history service first. Then it keeps entries whose start and end times,
     * divided by 1000, contain server time, and gives each one the module title from resources.
     * While film preview is on, entries for which UnlockTaskService.hasUnlocked returns true are
     * skipped. Null data gives an empty list, which is still passed to the adapter.
     */
    private fun setDynamicEntries(data: List<DynamicEntryInfo>?) {
        syncOfflineTormeFenList()
        val dynamicLists = mutableListOf<DynamicEntryInfo>()
        data?.forEach { dynamicEntryInfo ->
            if (isTaskCenterPageUrl(dynamicEntryInfo.url) &&
                ServiceRouter.getService(IFilmVipService::class.java).isFilmPreviewing()
            ) {
                // 会员模块预览中，不展示金币中心
                return@forEach
            }

            if (ServerTimeChecker.getInstance()
                    .isNowInRange(dynamicEntryInfo.startTime / 1000,
                            dynamicEntryInfo.endTime / 1000)
            ) {
                dynamicEntryInfo.moduleTitle = context?.resources?.getString(R.string.my_video_center_key).toString()
                dynamicLists.add(dynamicEntryInfo)
            }
        }
        mineListAdapter.updateDynamicEntrances(dynamicLists)
    }

    /**
     * A config without maxShowTimes, or with a value of 0 or less, clears topAdConfig and records
     * -1 in TopAdUtils. Otherwise the limit is recorded. If no shows remain, nothing is requested
     * and any earlier topAdConfig is kept. An ad is requested only when adPosId has text.
     */
    private fun setTopAdData(data: PbMyFreeEntrance.MyPageTop) {
        YoliLog.info(TAG, "topAd: $data")
        if (!data.hasMaxShowTimes() || data.maxShowTimes <= 0) {
            // 未配置广告信息，不显示广告
            topAdConfig = null
            TopAdUtils.updateTopAdConfig(-1)
            YoliLog.debug(TAG, "no ad")
            return
        }
        TopAdUtils.updateTopAdConfig(data.maxShowTimes)
        if (!TopAdUtils.hasShowTimes(data.maxShowTimes)) {
            return
        }
        this.topAdConfig = data
        if (data.adPosId.hasText()) {
            requestAdView(data.adPosId, data.timeout)
        }
    }

    /**
     * Keeps banner items whose time window, divided by 1000, contains server time. It asks the
     * view model to load ad data for them, with a callback that redraws the banner row, and gives
     * the list to the adapter. Null data passes null to both calls.
     */
    private fun setBannerData(data: UnifiedSowingBannerEntity?) {
        YoliLog.debug(TAG, "MineFragment setBannerData")
        val bannerList = data?.sowingItems?.filter {
			val now = ServerTimeChecker.getInstance()
			// The cast assumes every sowing item is a SowingItem.
			now.isNowInRange((it as SowingItem).startTime / 1000, it.endTime / 1000)
        }
        freeEntranceViewModel.loadCaAdData(bannerList) {
            val position = mineListAdapter.getBannerIndex()
            position?.run {
                mineListAdapter.notifyItemChanged(this)
            }
        }
        mineListAdapter.updateBannerData(bannerList)
    }

    /**
     * Mix ad entries go straight to the adapter, which handles null.
     */
    private fun setAppCardData(data: List<UnifiedMixAdEntity>?) {
        mineListAdapter.setAppCardData(data)
    }

    private fun syncOfflineTormeFenList() {
        ServiceRouter.getService(ITormeFenService::class.java).refreshHistory()
    }

    /**
     * Gets the unlock-task service by ARouter path and returns its hasUnlocked verdict for the
     * URL. The cast requires that path to resolve to an UnlockTaskService.
     */
    private fun isTaskCenterPageUrl(dpUrl: String): Boolean {
        return ARouter.getInstance()
                .build(
                        "/campaign/taskToUnlockEpisode/service/TaskToUnlockEpisodeRemoteServiceImpl"
                )
                .navigation().let {
                    (it as UnlockTaskService).hasUnlocked(dpUrl)
                }
    }

    /**
     * Plain substring test: a URL containing either task center path anywhere matches, whatever
     * its scheme or host.
     */
    private fun isTaskCenterUrl(url: String): Boolean {
        return url.contains("/awards/task_center") || url.contains("/yoli/h5/task_center")
    }

    /**
     * Loads the top ad for the position id within the configured timeout. From a non-empty result
     * only the first ad is used. It replaces the container content, counts a show, opens the mask,
     * sets scroll-and-snap flags, expands the bar and sets up the video controller. Empty results
     * and failures shrink the mask instead.
     */
    private fun requestAdView(posId: String, timeout: Int) {
        personalTopAdCaAdLoader.getBottomBarAdData(posId, timeout, object : ICaVideoAdLoadListener {
            override fun onAdLoadSuccess(ads: List<UniqueAd>) {
                YoliLog.info(TAG, "onAdLoadSuccess, ads=$ads")
                if (ads.isNotEmpty()) {
                    topAdContainer?.removeAllViews()
                    topAdContainer?.let {
                        personalTopAdCaAdLoader.showTopAdView(it, ads[0])
                        TopAdUtils.updateTopAdShowTimes()
                        changeMaskStatus(false)
                        canScroll()
                        appBarLayout?.setExpanded(true)
                        createController(ads[0].adUid)
                        mMineTopAdState = MineTopAdState.SHOW
                        // Re-adds the offset listener that the COLLAPSED cleanup removes after a
                        // close. AppBarLayout ignores a listener already in its list, so the first
                        // show does not register it twice.
                        mineBinding?.mineAppBar?.addOnOffsetChangedListener(offsetChangeListener)
                    }
                } else {
                    changeMaskStatus(true)
                }
            }

            override fun onAdLoadFailure(code: Int, message: String?) {
                changeMaskStatus(true)
                YoliLog.info(TAG, "onAdLoadFailure, code=$code, message=$message")
            }

        })
    }

    /**
     * Compares the entry URL with string resources in order, and each match opens its screen and
     * reports a module stat. Unmatched entries go by directType: deeplink, sameStackApp, or
     * otherwise an H5 tab with the URL itself, followed by a customEnter stat.
     */
    private fun handleTableItemClick(tableMode: DynamicEntryInfo, layoutPos: Int) {

        if (tableMode.url == resources.getString(R.string.dynamic_my_message_url)) {
            onMessageClick(layoutPos, "myMessage")
        } else if (tableMode.url == resources.getString(R.string.dynamic_collect_url)) {
            CollectActivity.startCollectAct(requireContext())
            MineModelStatUtils.go2NextModule(context,
                    "4001",
                    "4004",
                    "myCollection",
                    "",
                    layoutPos)
        } else if (tableMode.url == resources.getString(R.string.dynamic_point_mark_url)) {
            context?.run {
                val creditAgent = requireContext()
                UCCreditAgentWrapper.startCreditMarketActivity(creditAgent, "")
                MineModelStatUtils.go2NextModule(context, "4001",
                        "8001", "Points Mall", "", layoutPos)

            }
        } else if (tableMode.url ==
                resources.getString(R.string.dynamic_feed_back_url)
        ) {
            // Flushes the log appender before the feedback logs are uploaded, so pending log lines
            // are written first.
            YoliLog.flushLogAppender(true)
            ServiceRouter.getService(IFeedbackService::class.java).openFeedbackCenter(requireActivity())
            ServiceRouter.getService(IFeedbackService::class.java).uploadFeedbackLogs(
                    requireActivity(),
                    MineListAdapter.FeedbackUploadListener()
            )

            context?.run {
                val feedbackContext = this
                ServiceRouter.getService(IFeedbackService::class.java)
                        .openFeedbackWithSource(feedbackContext, 2)
            }

            MineModelStatUtils.go2NextModule(context,
                    "4001",
                    "4005",
                    "feedback",
                    "",
                    layoutPos
            )
        } else if (tableMode.url ==
                resources.getString(
                        R.string.dynamic_task_center_url
                )
        ) {
            jumpToAwardHtmlActivity(layoutPos)
            MineModelStatUtils.go2NextModule(
                    context,
                    "4001",
                    "",
                    "Taskcenter", "",
                    layoutPos
            )
        } else if (tableMode.url == resources.getString(R.string.dynamic_follow_url)) {
            // The follow page gets a new page info with page id 4001 under source_pageinfo.
            val s = SourcePageInfo("4001", -1, "-1", 0, 0)
            mutableMapOf("source_pageinfo" to s).let {
                DeeplinkJumper.jump("yoli://yoli.com/mine_tab_yoli/follow", activity, CommonDeeplink.Builder().params(it))
            }
            MineModelStatUtils.clickFollowEntry(context)
        } else if (tableMode.url == resources.getString(R.string.dynamic_pay_history_url)) {
            DeeplinkJumper.jump("yoli://yoli.com/longvideo/payhistory", activity)
        } else if (tableMode.url == resources.getString(R.string.dynamic_catch_server_url)) {
            DeeplinkJumper.jump("yoli://yoli.com/catch/longvideo/catchview", activity)
        } else if (tableMode.url == resources.getString(R.string.dynamic_my_download_url)) {
            // The saved download flag is cleared before the badge refresh, so
            // updateMyDownloadRedPot computes 0 and clears the badge.
            PrefsHelper.saveMyDownloadVisible(View.GONE)
            updateMyDownloadRedPot()
            val map = HashMap<String, String>().apply {
                put("sPageID", "4001")
                put("source", "me")
            }
            DeeplinkJumper.jump("yoli://yoli.com/download/longvideo/videodownload",
                    activity,
                    DeeplinkParams.buildDeeplink(map, null))
        } else {
            // Entries whose title contains GAME_CENTER_ENTRANCE_NAME_KEY stop here for
            // privacy-restricted base users when the login check fails.
            if (tableMode.title.contains(GAME_CENTER_ENTRANCE_NAME_KEY) &&
                PrefsHelper.isPrivacyUserBase() &&
                !checkLoginWithBaseUserStatement()) return

            if (TYPE_DP == tableMode.directType) {
                // Deeplinks to a task center path go through jumpToTaskCenterDp for the login and
                // config checks. Other deeplinks jump directly.
                if (isTaskCenterUrl(tableMode.url)) {
                    jumpToTaskCenterDp(tableMode.url)
                } else {
                    context?.let { DeeplinkJumper.jump(tableMode.url, it) }
                }
            } else if (TYPE_SAME_STACK_APP == tableMode.directType) {
                // For sameStackApp the URL field holds JSON, and JSONObject throws JSONException
                // when it is not valid JSON. A non-empty url opens through DraneMexUtil; otherwise
                // the backup value opens in an H5 tab.
                val jSOUrl = JSONObject(tableMode.url)
                val url = JsonUtils.optString(jSOUrl, "url")
                val tar = JsonUtils.optString(jSOUrl, "backup")

                if (url.isNotEmpty()) {
                    context?.let {
                        DraneMexUtil.openDraneMex(it, url, true)
                    }
                } else {
                    H5Navigator.openH5Tab(context as Activity, tar, false)
                }
            } else {
                H5Navigator.openH5Tab(context as Activity, tableMode.url, false)
            }
            MineModelStatUtils.go2NextModule(context,
                    "4001",
                    "8007",
                    "customEnter",
                    layoutPos,
                    tableMode.url,
                    tableMode.id)
        }
    }

    /**
     * Requires login. Without an awards config or its task center config, it refetches the config
     * and shows a not-ready toast. The ad-task flag is true only when a config exists and has an
     * ad task. With an ad task, the config is refreshed before the deeplink jump.
     */
    private fun jumpToTaskCenterDp(url: String) {
        if (!checkLoginWithBaseUserStatement()) {
            return
        }
        val awardsViewModel = HeytapViewModelProviders.of(this)
                .get(AwardsViewModel::class.java)
        val awardActivityConfig = awardsViewModel.getAwardActivityConfig()
        if ((null == awardActivityConfig || awardActivityConfig.getTaskCenterConfig() == null)) {
            awardsViewModel.getAwardsConfig(true, true, awardActivityConfig?.hasAdTask() == true)
            ToastEx.makeText(context, R.string.award_config_not_ready).show()
            return
        }
        if (awardActivityConfig.hasAdTask()) {
            awardsViewModel.getAwardsConfig(true, true, true)
        }
        context?.let { DeeplinkJumper.jump(url, it) }
    }

    /**
     * After the login check, without a usable config it refetches and toasts, as
     * jumpToTaskCenterDp does. Otherwise a non-empty task center URL opens through the award
     * service and the open time is saved, while an empty URL triggers a refetch. The final stat is
     * reported whenever login passed, even if no page opened.
     */
    private fun jumpToAwardHtmlActivity(layoutPos: Int) {
        if (!checkLoginWithBaseUserStatement()) {
            return
        }
        val awardsViewModel = HeytapViewModelProviders.of(this).get(AwardsViewModel::class.java)
        val awardActivityConfig: AwardActivityConfig? = awardsViewModel.getAwardActivityConfig()
        if ((null == awardActivityConfig || awardActivityConfig.getTaskCenterConfig() == null)) {
            awardsViewModel.getAwardsConfig(true, true, awardActivityConfig?.hasAdTask() == true)
            ToastEx.makeText(context, R.string.award_config_not_ready).show()
        } else {
            if (awardActivityConfig.hasAdTask()) {
                awardsViewModel.getAwardsConfig(true, true, true)
            }
            val activateUrl: String? = awardActivityConfig.getTaskCenterConfig().getUrl()
            YoliLog.info(TAG, "taskCenterConfig url = $activateUrl")
            if (!TextUtils.isEmpty(activateUrl)) {
                activateUrl?.let {
                    ServiceRouter.getService(IAwardService::class.java)
                            .openAwardHtml(context as Activity, it, true, true,
                                    "myEntry")
                }
                H5Navigator.saveTime(System.currentTimeMillis(), 1)
            } else {
                awardsViewModel.getAwardsConfig(true, true, false)
            }
        }
        MineModelStatUtils.go2NextModule(context,
                "4001", "8007",
                "Taskcenter", "", layoutPos
        )
    }

    /**
     * Reports exposure of the commonFunctions module with preview 1 when preview items exist, else
     * 0.
     */
    private fun exposeCommonModule(exist: Boolean) {
        ModuleExposureStat().withModule("commonFunctions")
                .putParam("preview", if (exist) "1" else "0")
                .asType(ModuleExposureStat::class.java)
                .reportModuleExposure()
    }

    /**
     * Offline clicks get a toast and stop, unless local data exists or the entry is the local
     * video one. Clicks repeated within 100 ms are dropped. After the stat report, local video
     * opens directly with no login and clears its badge. Every other entry must pass the login
     * check before handleTableItemClick.
     */
    internal fun onTableListener(
            view: View?,
            tableMode: DynamicEntryInfo,
            layoutPos: Int
    ) {
        if (!NetworkUtils.isNetworkConnected() &&
            !FreeEntranceViewModel.hasLocalData && !TextUtils.equals(
                        tableMode.url,
                        resources.getString(R.string.dynamic_my_local_video_url)
                )
        ) {
            ToastUtils.showToast(R.string.no_net_text_1)
            return
        }
        if (RepeatClickChecker.isRepeatWithin(100L)) {
            return
        }
        val id = tableMode.id
        val info = FeedsStatisticsHelper
                .buildCommonStatistics(
                        moduleId = tableMode.moduleType,
                        moduleName = tableMode.moduleTitle,
                        position = layoutPos,
                        category = tableMode.category,
                        contentId = if (id.isNullOrEmpty()) "-1" else id,
                        contentName = tableMode.title)
        info.report()
        if (TextUtils.equals(
                        tableMode.url,
                        ResourceUtils.getString(R.string.dynamic_my_local_video_url)
                )
        ) {
            PrefsHelper.saveLocalVideoVisible(View.GONE)
            updateLocalVideoRedPot()
            ARouter.getInstance().build("/local_video/local_video_index").navigation(activity)
        } else {
            if (checkLoginWithBaseUserStatement()) {
                handleTableItemClick(tableMode, layoutPos)
            }
        }
    }

    /**
     * Bean type picks the action. Type 1 jumps through SubscribeClickUtils with the bean's link
     * fields, type 2 opens a videodetail deeplink with the sid as linkValue, and type 3 opens the
     * second download page with sid and title. Other types navigate nowhere but still report the
     * stat, where an empty or null sid is reported as -1.
     */
    internal fun onPreviewClick(bean: MinePreviewBean, position: Int) {
        when (bean.type) {
            1 -> {
                SubscribeClickUtils.jumpTo(bean.deepLink, bean.linkType, bean.linkValue, bean.title, HashMap(), null)
            }
            2 -> {
                val path = "videodetail?linkValue=" + bean.sid
                PageNavigationUtils.parseDeepLink(context, path)?.let {
                    DeeplinkJumper.jumpByPostcard(it, context)
                }
            }
            3 -> {
                ARouter.getInstance().build(YoliRoutes.DownloadRoutes.videoDownloadSecondPath)
                    .withInt("downloadmanager_type", 1)
                    .withString("sid", bean.sid)
                    .withString("title", bean.title)
                    .navigation(requireContext())
            }
        }
        val sid = bean.sid
        val info = FeedsStatisticsHelper
                .buildCommonStatistics(moduleId = "commonFunctions",
                        position = position,
                        positionType = bean.getPositionType(),
                        category = "commonFunctions",
                        contentId = if (sid.isNullOrEmpty()) "-1" else sid,
                        contentName = bean.title)
        info.report()
    }

    override fun trackPageID(): String {
        return "4001"
    }

    override fun trackPageStrategyID(): String? {
        return strategyID
    }

    /**
     * Each time the fragment resumes, VIP data is refreshed and adapter position 0 is redrawn so
     * it shows the latest account state.
     */
    override fun onFragmentResume(isFirstVisible: Boolean) {
        super.onFragmentResume(isFirstVisible)
        updateVip()
        mineListAdapter.notifyItemChanged(0)
    }

    internal val mStopTask = MineFragmentStopTask(this, arrayOf())

    /**
     * Matches onCreate. The app-state callback is unregistered under the same willNotFreeze test
     * used to register it. The network, login and offset listeners are also removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mIsFirstRequest = false
        mineListAdapter.onDestroy(this)
        if (willNotFreeze()) {
            AppStateObserver.unregisterCallback(appStateCallback)
        }
        NetworkUtils.unregisterNetworkStatusChangedListener(mNetWorkChangeListener)
        ServiceRouter.getService(IUniformLoginService::class.java).removeLoginListener(mUserInfoBack)

        mineBinding?.mineAppBar?.removeOnOffsetChangedListener(offsetChangeListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ServiceRouter.getService(IFeedbackService::class.java).openFeedbackCenter(requireContext())
    }

    /**
     * Registration order matches onDestroy. When the toutiao history switch is off, history tagged
     * toutiao is deleted as soon as the fragment is created.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initParams()
        if (willNotFreeze()) {
            AppStateObserver.registerCallback(appStateCallback)
        }
        if (!AbTestConfigManager.isToutiaoHistoryVideoSwitch()) {
            mAllHistoryViewModel.deleteHistory(TOUTIAO)
        }
        NetworkUtils.registerNetworkStatusChangedListener(mNetWorkChangeListener)
    }

    /**
     * Hiding stops the banner loops. If the bar was not collapsed, it also stops any ad video,
     * cancels the close timer, shrinks the mask and sets COLLAPSED directly, without
     * onStateChanged. Showing again fetches message dots, restarts the loops and, except on
     * special-shaped devices and for privacy-restricted base users, requests the top ad config
     * again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHiddenFragment = hidden
        if (hidden) {
            mIsReportHistory = false
            setAutoPlayBanner(false)
            if (mMineAppBarLayoutState == MineAppBarLayoutState.EXPANDED || mMineAppBarLayoutState == MineAppBarLayoutState.INTERMEDIATE) {
                if (videoController?.hasVideoContent() == true) {
                    videoController?.stop()
                }
                handler.removeCallbacksAndMessages(null)
                changeMaskStatus(true)
                mMineAppBarLayoutState = MineAppBarLayoutState.COLLAPSED
            }
        } else {
            updateLatestMsg()
            lastRefreshEntranceTimestamp = System.currentTimeMillis()
            setAutoPlayBanner(true)
            YoliLog.info(TAG, "AppBarLayoutState: $mMineAppBarLayoutState")
            if (!isSpecialShapedDevice() && !PrefsHelper.isPrivacyUserBase()) {
                freeEntranceViewModel.getTopAdInfo()
            }
        }
        YoliLog.debug(TAG, "hidden: $hidden ")
    }

    /**
     * Starts or stops the banner holder loop (slot 6) and the preview banner loop (slot 4). The
     * preview start waits 1000 ms on the main thread, while stopping is immediate. Slots that are
     * absent or of another type are skipped.
     */
    private fun setAutoPlayBanner(autoPlay: Boolean) {
        val bannerHolder = mItemViewHolderMap?.get(6) as? MineBannerHolder
        bannerHolder?.apply {
            if (autoPlay) {
                bannerView.startLoop()
            } else {
                bannerView.stopLoop()
            }
        }

        val previewHolder = mItemViewHolderMap?.get(4)?.binding
        val preview = previewHolder as? YoliMinetabLayoutMineBehaviorBinding
        preview?.apply {
            if (autoPlay) {
                AppExecutors.runOnMainThread({ this.previewBanner.startLoop() }, 1000L)
            } else {
                this.previewBanner.stopLoop()
            }
        }
    }

    /**
     * Pairs with onStop: banner looping and the network observer are active only between start and
     * stop.
     */
    override fun onStart() {
        super.onStart()
        setAutoPlayBanner(true)
        NetworkObserver.getInstance().registerObserver(this)
    }

    /**
     * Clicks within 1000 ms of the last are ignored. itemType 1 opens history on its shortVideo
     * tab. itemType 99 opens full history and reports a stat. Long-video items become a
     * HistoryDataEntity: featureType 1 stores videoId as eid and other types as vid, and the
     * position in ms becomes seconds, so 65500 becomes 65.
     */
    internal fun onClick(view: View?, mode: HistoryMode, position: Int) {
        if (ClickThrottle.isWithinInterval(1000L)) {
            return
        }
        if (mode.itemType == 1) {
            context?.let {
                HistoryActivity.startHistory(it, "shortVideo", fromMine = true)
            }
            return
        }
        if (mode.itemType == 99) {
            context?.let {
                HistoryActivity.startHistory(it, fromMine = true)
            }
            val info = FeedsStatisticsHelper
                    .buildCommonStatistics(moduleId = "center_history", position = -1)
            info.report()
            return
        }
        if ("longVideo" == mode.channelId) {
            val entity = HistoryDataEntity()
            entity.sid = mode.videoPlayUrl
            entity.featureType = mode.featureType
            if (entity.featureType != 1) {
                entity.vid = mode.videoId
            } else {
                entity.eid = mode.videoId
            }
            entity.cpSource = mode.source
            entity.duration = mode.videoDuration
            entity.second = (mode.currentPosition / 1000).toInt()
            entity.deepLink = mode.tormeFenData?.deepLink
            val featureType = entity.featureType
            // The feed-detail path needs featureType other than 1 and 2, not relative-short
            // playstyle, a device that is not special-shaped, and tormeFenData. It returns even
            // when allData has no value, and then no jump happens.
            if (featureType != 1 && featureType != 2 && !LongVideoConfig.isRelativeShortPlaystyle() &&
                !isSpecialShapedDevice() && mode.tormeFenData != null
            ) {
                val historyList = mAllHistoryViewModel.allData.value
                if (historyList != null) {
                    val channel = Channel().apply {
                        channelId = "video"
                        source = "youli"
                        type = "video"
                    }
                    ServiceRouter.getService(IVideoDetailFeedService::class.java).jumpToDetailFeedActivity(
                            requireActivity(),
                            channel,
                            historyDataConvertFeeds(mode.tormeFenData),
                            historyModeConvertFeeds(historyList),
                            null, 0, 0L, 0,
                            OperatingMode.DEFAULT,
                            ListBusinessMode.HISTORY,
                            false, false,
                            ComeFromType.COME_FROM_TYPE_HISTORY,
                            SourcePageInfo(StatisticsPageTracker.getLastPageId()),
                            "1", null)
                }
                return
            }
            HistoryUtils.jumpToDetail(activity, entity, position, null)
        }
        if ("ellatiaSDK" == mode.channelId) {
            HistoryUtils.jumpToTellaTo(mode.tormeFenData, position)
        }
    }

    override fun onStop() {
        super.onStop()
        setAutoPlayBanner(false)
        NetworkObserver.getInstance().unregisterObserver(this)
    }

    /**
     * On a connection, retries free entrance loading and VIP status while the entrances have not
     * loaded yet. Later network changes do nothing here.
     */
    override fun onNetworkChanged(isConnected: Boolean, type: Int, subType: Int, isChanged: Boolean) {
        if (isConnected && !FreeEntranceViewModel.isFreeEntranceLoaded) {
            freeEntranceViewModel.loadFreeEntrances()
            mineListAdapter.updateAccountVip()
        }
    }

    /**
     * Becoming visible refreshes history and reports sign button exposure. Becoming invisible
     * stops list scrolling and resets its scroll offsets to 0.
     */
    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            mAllHistoryViewModel.refreshAllHistory(mIsFirstRequest)
            reportSignButtonShow(signInfo)
        } else {
            settingList?.let {
                it.stopScroll()
                ViewNative.setScrollX(it, 0)
                ViewNative.setScrollY(it, 0)
            }
        }
    }

    private val previewViewModel: MinePreviewViewModel by lazy {
        HeytapViewModelProviders.of(this).get(MinePreviewViewModel::class.java)
    }

    /**
     * Refreshes history, message dots, the banner position, points (at most once per 900000 ms),
     * sign exposure and the service row. Preview data is fetched when enabled; otherwise exposure
     * reports no preview. The top ad config is requested on the first resume only. A shown ad on
     * an expanded bar restarts its video or picture timer, both of which onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        updateLoginState()
        mAllHistoryViewModel.refreshAllHistory(mIsFirstRequest)
        updateLatestMsg()
        setBannerPosition()
        // abs also covers a clock moved backwards: a last value of 1,000,000 with now at 50,000
        // gives 950,000, and the query runs.
        if (abs(System.currentTimeMillis() - lastRefreshTaskTimestamp) >= 900000L) {
            mIntegrationViewModel.queryInfo()
            lastRefreshTaskTimestamp = System.currentTimeMillis()
        }
        // Resets the throttle so the first click after returning to the page is not dropped.
        ClickThrottle.resetLastClickTime()
        reportSignButtonShow(signInfo)

        notifyTableUpdate()
        if (MinePreviewConfigManager.isPreviewShown()) {
            previewViewModel.getPreviewData()
        } else {
            exposeCommonModule(false)
        }
        if (!isSpecialShapedDevice()) {
            if (mIsFirstIn) {
                mIsFirstIn = false
                freeEntranceViewModel.getTopAdInfo()
            }
        }
        if (mMineTopAdState == MineTopAdState.SHOW && mMineAppBarLayoutState == MineAppBarLayoutState.EXPANDED) {
            if (videoController?.hasVideoContent() == true) {
                videoController?.play()
            } else {
                closeDelay(true)
            }
        }
        updateLocalVideoRedPot()
        YoliLog.debug(TAG, "onResume: $mIsFirstIn")
    }

    /**
     * Closed, the mask is 1 px high with the mask background color. Open, it is visible, 202 dp
     * high and transparent. The params are assigned back so the new height takes effect.
     */
    internal fun changeMaskStatus(isClose: Boolean) {
        topAdMask?.run {
            val layoutParams = topAdMask?.layoutParams
            if (isClose) {
                layoutParams?.height = 1
                this@MineFragment.context?.let {
                    val color =
                            ContextCompat.getColor(it, R.color.mine_top_ad_mask_bg)
                    setBackgroundColor(color)
                }
            } else {
                this@MineFragment.topAdMask?.visibility = View.VISIBLE
                layoutParams?.height = getDp(202)
                this@MineFragment.context?.let {
                    val color =
                            ContextCompat.getColor(
                                    it,
                                    R.color.transparent
                            )
                    setBackgroundColor(color)
                }
            }
            this.layoutParams = layoutParams
        }
    }

    /**
     * Cancels the pending auto-close and pauses a playing ad video. onResume starts them again
     * when the ad is still shown and the bar expanded.
     */
    override fun onPause() {
        super.onPause()
        mIsReportHistory = false
        YoliLog.info(TAG, "TopAdState: $mMineTopAdState")
        handler.removeCallbacksAndMessages(null)
        if (videoController?.hasVideoContent() == true && mineTopAdVideoState == MineTopAdVideoState.PLAYING) {
            videoController?.pause()
        }
    }

    /**
     * On special-shaped devices the history column count is recomputed from the list's inner
     * width, after layout through post, so the width is measured. The banner's edge masks are
     * transparent on small windows and use the mask color on other window types.
     */
    override fun onWindowTypeChange(
            isBigScreen: Boolean,
            windowType: UIConfig.WindowType,
            newSplitType: WindowSplitType
    ) {
        if (isSpecialShapedDevice()) {
            mineBinding?.run {
                mineList?.run {
                    post {
                        val maxSize =
                                HistoryUtil.calMineHistoryCardShowMaxSize(width - paddingLeft - paddingRight)
                        mineListAdapter.updateHistoryColumn(maxSize)
                    }
                }
            }
        }

        (mItemViewHolderMap?.get(6) as? MineBannerHolder)?.run {
            val bannerColor = when (windowType) {
                UIConfig.WindowType.SMALL -> {
                    Color.TRANSPARENT
                }
                else -> {
                    ContextCompat.getColor(requireContext(), R.color.mine_top_ad_mask_bg)
                }
            }
            bannerBinding.maskStart.setBackgroundColor(bannerColor)
            bannerBinding.maskEnd.setBackgroundColor(bannerColor)
        }
    }

    /**
     * The privacy check comes first, then clicks that come too fast are dropped. Deeplink items
     * jump directly; others open through the app service. If picValue has a url query parameter,
     * its decoded value supplies actId and enterMod for the stat extras, along with the deeplink,
     * click time, medium and open id.
     */
    internal fun onBannerClick(bView: View?, bData: List<SowingItem>, bannerPos: Int) {
        if (!checkBaseUserStatement()) {
            return
        }
        val item = bData[bannerPos]
        if (ScreenUtils3.isClickTooFast) {
            return
        }
        if (TYPE_DP == item.picType) {
            context?.let { context -> DeeplinkJumper.jump(item.picValue, context) }
        } else {
            activity?.let { activity ->
                (ServiceRouter.getService(IAppService::class.java)).startActivityByUrl(activity,
                        item.picValue,
                        true, false)
            }
        }

        val extras = HashMap<String, String>()
        UrlParamParser.parseQueryParams(item.picValue)["url"]?.run {
            UrlParamParser.parseQueryParams(URLDecoder.decode(this)).let {
                extras["activityId"] = it["actId"] ?: ""
                extras["entermod"] = it["enterMod"] ?: ""
                extras["deepUrl"] = item.picValue
                extras["click_time"] = System.currentTimeMillis().toString()
                extras["medium"] = "video"
                extras["duid"] = AccountOpenIdProvider.getOpenId()
            }
        }
        val info = FeedsStatisticsHelper
                .buildCommonStatistics(moduleId = "centerbanner",
                        position = bannerPos,
                        category = "centerbanner",
                        contentId = item.sowingId,
                        contentName = item.sowingName)

        info.putExtras(extras)
        info.report()
        // Records the jump time through H5Navigator, as the task center path does after opening
        // its page.
        H5Navigator.saveTime(System.currentTimeMillis(), 1)
    }

    /**
     * Clicks within 500 ms are ignored. Check-in reports the click with the current awards config
     * and opens the task center. The history container opens full history and reports two stats.
     */
    override fun onClick(v: View) {
        if (ClickThrottle.isWithinInterval(500L)) {
            return
        }
        when (v.id) {
            R.id.btnCheckIn -> {
                activity?.let { activity ->
                    reportSignButtonClick(signInfo,
                            HeytapViewModelProviders.of(this).get(AwardsViewModel::class.java)
                                    .awardActivityConfig)
                    openTaskCenter(activity)
                    MineModelStatUtils.go2NextModule(context,
                            "4001", "8007",
                            "mysignState", "", -1
                    )
                }
            }
            R.id.mine_history_container -> {
                MineModelStatUtils.go2NextModule(context,
                        "4001",
                        "4002",
                        "myHistory", "",
                        -1
                )
                context?.let {
                    HistoryActivity.startHistory(it, fromMine = true)
                }
                val info = FeedsStatisticsHelper
                        .buildCommonStatistics(moduleId = "center_history", position = -1,
                                contentId = null, contentName = "myHistory")
                info.report()
            }
        }
    }

    /**
     * Reports nothing until SignInfo has arrived. Otherwise it reports signed or sign together
     * with the task center URL, when there is one.
     */
    private fun reportSignButtonClick(
        info: SignInfo?,
        awardActivityConfig: AwardActivityConfig?
    ) {

        info?.run {
            val toUrl = if (isSigned()) "signed" else "sign"
            MineModelStatUtils.reportSignButtonClick(context,
                    toUrl, awardActivityConfig?.taskCenterConfig?.url)
            val info = FeedsStatisticsHelper
                    .buildCommonStatistics(position = -1, contentId = null,
                            contentName = if (isSigned()) "signed" else "sign")

            info.report()
        }
    }

    /**
     * After the login check, the configured entry type picks the target. Type 0 opens the credit
     * sign page, type 2 a deeplink, and type 3 an app service URL, skipped when there is no link.
     * Any other type opens the award HTML page.
     */
    private fun openTaskCenter(activity: Activity) {
        if (!ServiceRouter.getService(IUniformLoginService::class.java)
                        .handleLoginResult(activity, sourcePageInfo)
        ) {
            return
        }

        when (SignInEntranceConfigManager.getEntryType()) {
            0 -> {
                UCCreditAgentWrapper.startCreditSignActivity(requireContext())
            }
            2 -> {
                DeeplinkJumper.jump(
                        SignInEntranceConfigManager.getJumpLink(),
                        requireContext())
            }
            3 -> {
                SignInEntranceConfigManager.getJumpLink()?.let {
                    (ServiceRouter.getService(IAppService::class.java)).startActivityByUrl(
                            activity,
                            it,
                            true, false)
                }
            }
            else -> {
                jumpToAwardHtmlActivity(-1)
            }
        }
    }

    private fun showTips() {
        Toast.makeText(context, R.string.net_work_hint_text_2, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reads the picture or video close time from topAdConfig and multiplies it by 1000, so 3
     * becomes 3000 ms. Earlier timers are cancelled first, so only one close is ever pending.
     */
    private fun closeDelay(isPic: Boolean) {
        var delay = if (isPic) {
            topAdConfig?.picAutoCloseTime?.toLong()
        } else {
            topAdConfig?.videoAutoCloseTime?.toLong()
        }
        // -1 表示不自动关闭；未配置时默认 5 秒后关闭
        if (delay == -1L) {
            return
        }
        delay = (delay ?: 0) * 1000L
        if (delay == 0L) {
            delay = 5000L
        }
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            closeAppBarLayoutRunnable.run()
        }, delay)
    }

    /**
     * COLLAPSED always cancels the timer. After a close it stops the video, shrinks the mask and
     * detaches the offset listener until requestAdView adds it back; before a close it only pauses
     * a playing video. EXPANDED resumes a paused or stopped video, or starts the picture timer
     * when there is no video. INTERMEDIATE changes nothing.
     */
    private fun onStateChanged(state: MineAppBarLayoutState) {
        when (state) {
            MineAppBarLayoutState.COLLAPSED -> {
                handler.removeCallbacksAndMessages(null)
                if (videoController?.hasVideoContent() == true) {
                    if (mMineTopAdState == MineTopAdState.CLOSE) {
                        videoController?.stop()
                        changeMaskStatus(true)
                        mineBinding?.mineAppBar?.removeOnOffsetChangedListener(offsetChangeListener)
                    } else {
                        if (mineTopAdVideoState == MineTopAdVideoState.PLAYING) {
                            videoController?.pause()
                        }
                    }
                } else {
                    if (mMineTopAdState == MineTopAdState.CLOSE) {
                        changeMaskStatus(true)
                        mineBinding?.mineAppBar?.removeOnOffsetChangedListener(offsetChangeListener)
                    }
                }
            }
            MineAppBarLayoutState.EXPANDED -> {
                if (videoController?.hasVideoContent() == true) {
                    if (mineTopAdVideoState == MineTopAdVideoState.PAUSE
                            || mineTopAdVideoState == MineTopAdVideoState.STOP
                    ) {
                        videoController?.play()
                    }
                } else {
                    closeDelay(true)
                }
            }
            MineAppBarLayoutState.INTERMEDIATE -> {
            }
        }
    }

    /**
     * Returns true only while the bar is expanded and the ad container consumed the event.
     */
    private fun interceptedTouchEventToAdView(event: MotionEvent): Boolean {
        if (mMineAppBarLayoutState == MineAppBarLayoutState.EXPANDED) {
            return topAdContainer?.dispatchTouchEvent(event) == true
        }
        return false
    }

    private fun showNoNetWorkToast(): Boolean {
        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtils.showToast(R.string.no_net_text_1)
            return true
        }
        return false
    }

    /**
     * Syncs VIP info, then updates account VIP in the adapter when the cached network state is
     * connected, or passes null VIP status when offline.
     */
    private fun updateVip() {
        YoliLog.debug(TAG, "update vip info")
        ServiceRouter.getService(IFilmVipService::class.java).syncVipInfo()
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            mineListAdapter.updateAccountVip()
        } else {
            mineListAdapter.updateVipStatus(null)
        }
    }

    /**
     * Registered only when willNotFreeze is true. Foregrounding the app restarts the banner loops,
     * except on special-shaped devices.
     */
    private val appStateCallback: AppStateListener by lazy {
        object : AppStateListener {
            override fun onAppBackground(activity: Activity) {
            }

            override fun onAppForeground(activity: Activity, isTopActivity: Boolean) {
                if (isSpecialShapedDevice()) {
                    return
                }
                setAutoPlayBanner(true)
            }
        }
    }

    /**
     * True when the system's Coos version code is below 27. Both registration in onCreate and
     * removal in onDestroy depend on it.
     */
    internal fun willNotFreeze(): Boolean {
        YoliLog.info(
                TAG,
                "OsdkVersionCodes: ${SystemFeature.getCoosVersionCode(AppContextHolder.getInstance().appContext)}"
        )
        return SystemFeature.getCoosVersionCode(AppContextHolder.getInstance().appContext) < 27
    }

    /**
     * When the page becomes invisible, setInnerListReport is called on each holder's binding.
     */
    override fun onInvisible() {
        super.onInvisible()
        mineListAdapter.getItemViewHolderMap().forEach { (_, value) ->
            value.holderBinding?.setInnerListReport()
        }
    }

    /**
     * Lets the mask scroll with the content and snap. The cast requires the mask's params to be
     * AppBarLayout.LayoutParams.
     */
    private fun canScroll() {
        (topAdMask?.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
    }

    private fun updateLatestMsg() {
        msgViewMode.getDotInfo()
    }

    private fun updateLoginState() {
        GlobalScope.launch {
        }
    }

    /**
     * Exposes the last hidden value received by onHiddenChanged.
     */
    val fragmentIsHidden: Boolean
        get() = isHiddenFragment

    /**
     * 1 when the local video flag is set, else 0. It is used as the local video badge count.
     */
    private val unReadCount: Int
        get() = if (PrefsHelper.isLocalVideoVisible()) 1 else 0

    /**
     * Writes the local video badge into the behavior card entry with id local_video and into the
     * special-device item. A row is redrawn only when its count changed.
     */
    private fun updateLocalVideoRedPot() {
        val behavior = mineListAdapter.getBehaviorItem()
        behavior?.let { item ->
            val localVideo = (item.obj as MineBehaviorBean).behaviorCards.find {
                it.id == "local_video"
            }
            localVideo?.let {
                val unReadCount = unReadCount
                if (it.unreadMsgCount != unReadCount) {
                    it.unreadMsgCount = unReadCount
                    mineListAdapter.notifyItemChangedByData(item)
                }
            }
        }

        mineListAdapter.getLocalVideoItemOnSpecialDevice()?.run {
            val downloadCount = unReadCount
            if (this.unreadMsgCount != downloadCount) {
                this.unreadMsgCount = downloadCount
                mineListAdapter.updateDownloadItemOnSpecialDevice()
            }
        }
    }

    /**
     * The download badge uses the stored red dot count while the download flag is visible, else 0.
     * Each change redraws the row and refreshes the preview download data, on both the behavior
     * card and the special-device item.
     */
    private fun updateMyDownloadRedPot() {
        val behavior = mineListAdapter.getBehaviorItem()
        behavior?.let { item ->
            val download = (item.obj as MineBehaviorBean).behaviorCards.find {
                it.id == "my_download"
            }
            download?.let {
                val downloadCount = if (PrefsHelper.isMyDownloadVisible()) {
                    PrefsHelper.getRedDotCount()
                } else {
                    0
                }
                if (it.unreadMsgCount != downloadCount) {
                    it.unreadMsgCount = downloadCount
                    mineListAdapter.notifyItemChangedByData(item)
                    previewViewModel.updateDownloadData()
                }
            }
        }

        mineListAdapter.getDownloadItemOnSpecialDevice()?.run {
            val downloadCount = if (PrefsHelper.isMyDownloadVisible()) {
                PrefsHelper.getRedDotCount()
            } else {
                0
            }
            if (this.unreadMsgCount != downloadCount) {
                this.unreadMsgCount = downloadCount
                mineListAdapter.updateDownloadItemOnSpecialDevice()
                previewViewModel.updateDownloadData()
            }
        }
    }

    /**
     * Redraws the service row on resume so its entries show changes made while the user was away.
     */
    private fun notifyTableUpdate() {
        val entry = mineListAdapter.getMyServiceItemData()
        entry?.run {
            mineListAdapter.notifyItemChangedByData(entry)
        }
    }

    /**
     * Reports sign button exposure as signed or sign, and does nothing until SignInfo has arrived.
     */
    private fun reportSignButtonShow(info: SignInfo?) {
        info?.let {
            MineModelStatUtils.reportSignButtonShow(
                    context, if (it.isSigned()) "signed" else "sign"
            )
        }
    }

    /**
     * TYPE_DP and TYPE_SAME_STACK_APP are compared with directType and picType strings.
     * GAME_CENTER_ENTRANCE_NAME_KEY is matched with contains on entry titles.
     */
    companion object {
        private const val GAME_CENTER_ENTRANCE_NAME_KEY = "\u6e38\u620f"
        private const val TAG = "MineFragment"
        private const val TOUTIAO = "toutiao"
        private const val TYPE_DP = "deeplink"
        private const val TYPE_SAME_STACK_APP = "sameStackApp"
    }
}
