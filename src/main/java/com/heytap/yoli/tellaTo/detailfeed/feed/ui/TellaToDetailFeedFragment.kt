/*
 * Runs a vertically paged video feed page: onViewCreated sets up the play page view, the item
 * context handed to its adapter, the time seek bar and the ad renderer, then fills the list from a
 * feed cache, the entry video or a refresh. After that, the view model's data, error and has-more
 * live data drive the list. The operating mode decides the view model scope, the layout, the page
 * id and whether pull refresh and immersive styling apply. Lifecycle and tab callbacks both lead
 * into handleResume and handlePause, and isPageResumed stops a resume from being handled twice.
 * LiveDataBus events are matched to adapter items by article id, sid or media number, and a shared
 * player listener lives from initView until onDestroy, which also drops cached ads and ad exposure
 * state.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.ui

import com.heytap.yoli.tellaTo.utils.timeBarController
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.common3.BuildFlags
import app.common3.isAdOrTransparent
import app.common3.isLongVideo
import styletype.isShortDrama
import app.common3.isVideo
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.browser.player.ui.widget.TimeSeekBar
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.AdCardOnFeedsConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.config.utils.TellaToTracker
import com.heytap.longvideo.protocols.cast.telvenex.ITelveNexService
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.mid_kit.common.bean.AdShowingAction
import com.heytap.mid_kit.common.bean.RefreshAction
import com.heytap.mid_kit.common.detail.DetailFeedStatHelper
import com.heytap.mid_kit.common.taskcenter.awards.SimpleActivityPresenter
import com.heytap.mid_kit.common.utils.ChannelPageHelper
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.follow.model.FollowResponseParam
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.commoninterface.persenter.connector.IPresenterService
import com.heytap.yoli.commoninterface.ellatia.controller.TellaToModuleService
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.ShortVideoLayouts
import com.heytap.yoli.commoninterface.shortvideo.utils.getIsShowDialog
import com.heytap.yoli.commoninterface.shortvideo.utils.setCaAdViewRender
import com.heytap.yoli.commoninterface.shortvideo.utils.setChannelInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.setIsShowDialog
import com.heytap.yoli.commoninterface.shortvideo.utils.setModuleId
import com.heytap.yoli.commoninterface.shortvideo.utils.setPageId
import com.heytap.yoli.commoninterface.shortvideo.utils.setSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileHomeViewModelService
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.WidgetStat
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.DurationRecord2
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.component.view.guide.PlaybackImmersedStyleguideView
import com.heytap.yoli.datalist.videolist.utils.VideoShortcutHelper
import com.heytap.yoli.tellaTo.detailfeed.common.adapter.DetailFeedPlayerAdapter
import com.heytap.yoli.tellaTo.detailfeed.common.ui.DetailFeedPlayPageView
import com.heytap.yoli.tellaTo.detailfeed.feed.viewmodel.FeedListCache
import com.heytap.yoli.tellaTo.detailfeed.feed.viewmodel.TellaToDetailFeedViewModel
import com.heytap.yoli.tellaTo.detailfeed.widget.TimeBarController
import com.heytap.yoli.tellaTo.presenter.TellaToViewHolderPresenter
import com.heytap.yoli.tellaTo.utils.TellaToHistoryGuideHelper
import com.heytap.yoli.tellaTo.utils.setItemContextPresenter
import app.detail.action.RefreshLoadCallback
import app.detail.action.TimeBarConfigProvider
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.feed.entity.castTo
import com.heytap.video.unified.biz.utils.getCategoryName
import com.heytap.video.unified.biz.utils.getVideoLength
import constants3.EventKeys
import adapteritem.ItemContext
import drarevan.DrareVanListener
import app.detailfeed.util.DetailFeedUtils
import app.listener.CollectStatusListener
import app.listener.FavoriteStatusListener
import intercept.setActionListener
import intercept.setWillChangePage
import app.player3.LayoutParamsFactory
import app.log4.YoliLog
import app.video.convert.VideoEntityMapper
import ui.FragmentRefreshListener
import pip.isCurrentActivityInPipMode
import player.api.Playable
import player.api.PlayerListener2
import app.pref.PrefsHelper
import app.service.ServiceRouter
import theme.ThemeSettings

open class TellaToDetailFeedFragment : BaseFragment(), TimeSeekBar.ScrubListener,
    FragmentRefreshListener {

    companion object {
        private const val TAG = "ShortDramDetailFeedFragment"
        /**
         * Compared with durations in whole seconds in needShowTimeBar; a shorter item gets no time
         * bar.
         */
        private const val MIN_TIME_BAR_DURATION_SECONDS = 30L
        internal var sHasShownGuide = false

        fun newInstance(): TellaToDetailFeedFragment = TellaToDetailFeedFragment()
    }

    internal val processedIds: MutableSet<String> = mutableSetOf()
    private var topContainer: View? = null
    private var searchView: View? = null
    var playPageView: DetailFeedPlayPageView? = null
    internal var activityPresenter: SimpleActivityPresenter? = null
    var timeBarController: TimeBarController? = null
    var pageStatusView: STPageStatusView? = null
    private var isShowingAd: Boolean = false
    /**
     * Set by refreshFragment and consumed by the first appended data update in onDataChanged,
     * which then shows the refresh toast once.
     */
    private var showRefreshToast: Boolean = false
    private var isNightMode: Boolean = false
    /**
     * Guards handleResume: it is set at the end of handleResume and cleared by handlePause, so
     * onResume and onFragmentResume together handle one resume only once.
     */
    private var isPageResumed: Boolean = false
    /**
     * False until onDataChanged receives a non-empty list, and reset when an empty list meets an
     * empty adapter; handleResume uses it to decide whether embedded and feed pages still need
     * their first refresh.
     */
    private var hasDataLoaded: Boolean = false
    var refreshListener: DrareVanListener? = null
    private var timeBarContainer: FrameLayout? = null
    lateinit var rootView: View
    internal var statHelper: WidgetStat? = null
    /**
     * Cleared in onCreateView and set in onDestroyView, so other code holding this fragment can
     * tell whether the view still exists.
     */
    internal var viewDestroyed = false
    var timeSeekBar: TimeSeekBar? = null

    /** Height of the time seek bar (null without one); the detail controller aims the touches it forwards at its middle. */
    val timeBarHeight: Float?
        get() = timeSeekBar?.height?.toFloat()

    /** Hands a touch that the detail controller forwards from its hot spot to the time seek bar. */
    fun onTimeBarTouch(event: android.view.MotionEvent): Boolean = timeSeekBar?.onTouchEvent(event) ?: false
    internal var userProfileViewModel: ViewModel? = null
    internal var userProfileService: IUserProfileHomeViewModelService? = null
    internal var nordeRelCollector: DurationRecord2? = null
    /**
     * Timestamp of the last handleResume; handlePause sets it back to 0.
     */
    private var lastResumeTime: Long = 0
    /**
     * Page id taken from the pageID argument in onCreate; null keeps the default page id in
     * trackPageID and getPageId.
     */
    private var immersivePageId: String? = null

    private val tellaToModuleService: TellaToModuleService by lazy {
        ServiceRouter.getService(TellaToModuleService::class.java)
    }

    // Embedded, bottom-tab and short drama feed pages keep their own view model; others share the activity's
    val mDetailFeedViewModel: TellaToDetailFeedViewModel by lazy {
        // Reads the operating mode from the arguments on first access, so it must not be touched
        // before the arguments are set; a missing or foreign value falls back to the
        // activity-scoped model.
        val operatingMode =
            arguments?.getSerializable("data_operating_mode") as? OperatingMode
        if (operatingMode == OperatingMode.BOTTOM_TAB ||
            operatingMode == OperatingMode.EMBEDDED ||
            operatingMode == OperatingMode.SHORT_DRAMA_FEED) {
            HeytapViewModelProviders.of(this).get(TellaToDetailFeedViewModel::class.java)
        } else {
            HeytapViewModelProviders.of(requireActivity()).get(TellaToDetailFeedViewModel::class.java)
        }
    }

    /** The same view model under the name the subclasses and listeners use. */
    val detailFeedViewModel: TellaToDetailFeedViewModel get() = mDetailFeedViewModel

    /**
     * Resolved through ARouter when the fragment is constructed; the cast throws
     * ClassCastException if the route yields another type.
     */
    private val telveNexService: ITelveNexService =
        ARouter.getInstance().build("/telvenex/service/catch_video")
            .navigation() as ITelveNexService

    private val networkChangeListener = NetworkChangeListener()

    /**
     * Created on first use and filled in initView before the adapter is set up; the scroll, action
     * and ad helpers read their page data from it.
     */
    val itemContext: ItemContext by lazy {
        ItemContext(this)
    }

    private val enableConfigMiniWindow: Boolean by lazy(
        LazyThreadSafetyMode.NONE) {
        BuildFlags.isDebug
    }

    private val homeService: IHomeService by lazy {
        ServiceRouter.getService(IHomeService::class.java)
    }

    private val adInteractionListener: CaAdInteractionListener by lazy {
        AdCloseListener(this)
    }

    /**
     * Its native tag comes from getDetailFeedTransAdNativeKey, the same key onDestroy uses to drop
     * cached ads, so an override changes both together.
     */
    private val transAdRender: CaAdViewRender by lazy {
        CaAdViewRender(
            adInteractionListener,
            getDetailFeedTransAdNativeKey(),
            1000,
            null,
            AdCardOnFeedsConfigManager.buildImmersiveAdViewConfigHolder()
        )
    }

    /**
     * One-shot listener: it unregisters itself on the first layout, so every place that needs the
     * scroll-idle work again (delete, pull-down, first merge, cache load, initData) registers it
     * anew.
     */
    val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val recyclerView: RecyclerView = requirePlayPageView().recyclerView ?: return
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // An empty adapter ends the pass after logging; the listener is already removed,
                // so nothing runs until it is registered again.
                if (requirePlayPageView().playPageAdapter.itemCount <= 0) {
                    TellaToLogger.infoText(TAG, "Detail feed item list empty!")
                    return
                }

                // The idle action is only invoked through the item animator, so a RecyclerView
                // with a null animator never runs it.
                val doScrollIdle: () -> Unit = ScrollIdleAction(this@TellaToDetailFeedFragment, recyclerView)
                // Runs once the item animations have finished
                recyclerView.itemAnimator?.isRunning { doScrollIdle() }
            }
        }

    /**
     * Attached to the RecyclerView in initView; the header scroll-end callback also calls it
     * directly with an idle state.
     */
    internal val onScrollListener = TellaToDetailFeedScrollListener(this)

    inner class NetworkChangeListener : NetworkObserver.INetworkObserver {
        override fun onNetworkChanged(isConnected: Boolean, netWorkType: Int, netWorkSubType: Int, isAutoChange: Boolean) {
            // The network switch stat is sent only when the subtype is 0 and the shared player
            // holds a feed entity; page ids come from the view model's source page and the video
            // from the focused item.
            if (netWorkSubType == 0) {
                val playable = PlayControlPanel.getInstance().getPlayer().playable
                if (playable is DrareVanContentEntity) {
                    val sourcePageInfo: SourcePageInfo? = mDetailFeedViewModel.sourcePageInfo
                    val currentFocusVideoInfo: DrareVanContentEntity? = getCurrentFocusVideoInfo()
                    DetailFeedStatHelper.switchNetwork(sourcePageInfo?.sPageID, sourcePageInfo?.pageID, currentFocusVideoInfo?.articleId, currentFocusVideoInfo?.title)
                }
            }
            // Runs on every network change, connected or not, but only on embedded and short drama
            // feed pages.
            if (isEmbeddedMode() || isTellaToFeedMode()) {
                TellaToHistoryGuideHelper.loadHistoryGuide()
            }
        }
    }

    /**
     * Added to the process-wide player in initView and removed in onDestroy; besides logging it
     * pairs tracker marks, prepare start with prepare end and buffering start with buffering stop.
     */
    private val playerListener = object : PlayerListener2 {
        override fun onPositionSeek(position: Long) {
            super.onPositionSeek(position)
            TellaToTracker.logPageEvent(TAG, "TellaToFeed", "onBufferingUpdate:$position")
        }

        override fun onBufferingStart() {
            super.onBufferingStart()
            TellaToTracker.logPageEvent(TAG, "TellaToFeed", "onBufferingStart")
            TellaToTracker.markFeedBufferStart()
        }

        override fun onBufferingStop() {
            super.onBufferingStop()
            TellaToTracker.logPageEvent(TAG, "TellaToFeed", "onBufferingStop")
            TellaToTracker.reportFeedBufferDuration()
        }

        override fun onComplete() {
            super.onComplete()
            TellaToLogger.infoText(TAG, "onComplete")
        }

        override fun onError(what: Int, msg: String?, extra: Any?) {
            super.onError(what, msg, extra)
            TellaToLogger.logError(TAG, "onError what = $what,msg = $msg,extra = $extra")
        }

        override fun onPause() {
            super.onPause()
            TellaToLogger.infoText(TAG, "onPause")
        }

        override fun onPlay() {
            super.onPlay()
            TellaToTracker.reportDetailPlayDuration()
            TellaToTracker.reportFeedPlayDuration()
            TellaToLogger.infoText(TAG, "onPlay")
        }

        override fun onPrepare(playable: Playable?, url: String?) {
            TellaToLogger.infoText(TAG, "onPrepare start url = $url")
            // Context of the view the shared player now renders into, which can belong to a
            // different page than this fragment.
            val context: Context? = PlayControlPanel.getInstance().getPlayer().getPlayerView()?.playerView?.context
            // The player is now attached to another page: close this one if it is in picture-in-picture
            if (context != null && context != this@TellaToDetailFeedFragment.context) {
                val activity: Activity = this@TellaToDetailFeedFragment.activity ?: return

                // Only a live activity in picture-in-picture mode is finished; a normal window
                // stays open even when the player has moved elsewhere.
                if (!activity.isFinishing && !activity.isDestroyed && isCurrentActivityInPipMode(activity)) {
                    TellaToLogger.infoText(TAG, "onPrepare finishActivity：$context")
                    activity.finish()
                }
            }
            TellaToLogger.infoText(TAG, "onPrepare end url = $url")
            // Start mark that onPrepared turns into a prepare duration report.
            TellaToTracker.markFeedPrepareStart()
        }

        override fun onPrepared() {
            super.onPrepared()
            TellaToTracker.reportFeedPrepareDuration()
            TellaToTracker.logPageEvent(TAG, "TellaToFeed", "onPrepared")
        }

        override fun onRenderStart() {
            super.onRenderStart()
            TellaToTracker.logPageEvent(TAG, "TellaToFeed", "onRenderStart")
        }

        override fun onStop() {
            super.onStop()
            TellaToLogger.infoText(TAG, "onStop")
        }
    }

    /**
     * Entered from onResume and onFragmentResume, each checking foreground state and isPageResumed
     * first; handlePause undoes the focus, time bar session and resumed flag set here.
     */
    private fun handleResume() {
        requirePlayPageView().onResume()
        lastResumeTime = System.currentTimeMillis()
        nordeRelCollector?.setFocused(true)
        // Binds the time bar to the shared player panel while the page is resumed; handlePause
        // unbinds it with null.
        timeBarController?.setPlayerSession(PlayControlPanel.getInstance())
        activityPresenter?.refresh()
        // With an adapter present, asks for sid states of the listed items and copies the
        // fragment's operating mode into the adapter's view model.
        playPageView?.playPageAdapter?.let {
            queryTelveNexStatus(it)
            it.detailFeedViewModel.operatingMode = mDetailFeedViewModel.operatingMode
        }
        // Embedded and short drama feed pages without data load it on the first connected resume;
        // loadInitialData leaves the refresh to this step unless the view model asks for
        // preloading.
        if ((isEmbeddedMode() || isTellaToFeedMode()) && NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            if (!hasDataLoaded) {
                requirePlayPageView().refresh()
                if (BuildFlags.isDebug) {
                    TellaToLogger.debugText(TAG, " handleResume: refresh not preload ${requirePlayPageView().hashCode()} ")
                }
            }
        }
        if (isImmersiveMode()) {
            adjustImmersiveStyle()
        }
        // Logs a show for the focused item; with no focused item the builder gets null info, and
        // the come-from type falls back to the list type.
        VideoLogShowHelper.getInstance().itemShow(
            VideoShowParameter.Builder()
                .info(getCurrentFocusVideoInfo())
                .fromId(mDetailFeedViewModel.channel?.fromId)
                .comeFromType(mDetailFeedViewModel.comeFromType ?: ComeFromType.COME_FROM_TYPE_LIST)
                .category(getCurrentFocusVideoInfo()?.getCategoryName())
                .fromInfo(getCurrentFocusVideoInfo())
                .build()
        )
        handleShortcutEvent()
        isPageResumed = true
    }

    /**
     * Called from onPause and, once the page is no longer foreground, from onFragmentPause; unlike
     * handleResume it has no resumed check of its own.
     */
    private fun handlePause() {
        activity?.javaClass?.let {
            val focusVideoInfo = requirePlayPageView().currentFocusVideoInfo
            val videoArticle: UnifiedVideoArticleEntity? = focusVideoInfo?.asVideoArticle()
            // Only a focused article of content type 5 takes this path; when ComponentUtils
            // reports the activity's class as not running, playback is resumed before the page is
            // paused below.
            if (focusVideoInfo != null && videoArticle != null &&
                videoArticle.isContentType5()
            ) {
                if (!ComponentUtils.isActivityClassRunning(
                        it,
                        AppContextHolder.getInstance().appContext)
                ) {
                     requirePlayPageView().onPlayResume()
                }
            }
        }
        requirePlayPageView().onPause()
        // Stores the hide time under the same channel tag that onDataChanged passes to
        // refreshChannelTime.
        ChannelPageHelper.refreshChannelHideTime(
            getChannelTag(mDetailFeedViewModel.channel)
        )
        if (lastResumeTime > 0) {
            lastResumeTime = 0
        }
        nordeRelCollector?.setFocused(false)
        timeBarController?.setPlayerSession(null)
        VideoLogShowHelper.getInstance().itemAllShowEnd(false)
        isPageResumed = false
    }

    /**
     * Concatenates channel id and page id, so channel "c1" on page "p" gives "c1p"; a null channel
     * id is concatenated as the text null.
     */
    private fun getChannelTag(channel: Channel?): String {
        return channel?.channelId + trackPageID()
    }

    /**
     * DetailFeedUtils builds the sid list from the adapter and a null list sends no query; results
     * arrive through queryTelveNexResult, observed in initObserve.
     */
    private fun queryTelveNexStatus(adapter: DetailFeedPlayerAdapter) {
        val sids = DetailFeedUtils.buildSidList(adapter)
        sids?.let { telveNexService.queryTelveNex(it, this) }
        if (BuildFlags.isDebug) TellaToLogger.debugFormat(TAG, "queryTelveNexStatus, sids: %s", sids)
    }

    private fun onUINightModeChange() {
        val isNightModeOpen = ThemeSettings.isNightMode(context)
        // isNightMode holds the last seen theme, first set in initData; only a real switch counts,
        // and a switch while in picture-in-picture finishes the activity.
        if (isNightModeOpen != isNightMode) {
            isNightMode = isNightModeOpen
            activity?.let {
                if (isCurrentActivityInPipMode(it)) {
                    it.finish()
                }
            }
        }
    }

    private fun handleShortcutEvent() {
        // Reports only when the helper says the shortcut is present, was just created and needs no
        // recheck; resetShortcutCreated then clears the created state so the report is not
        // repeated.
        if (VideoShortcutHelper.isShortcutPresent(requireContext())
            && VideoShortcutHelper.isShortcutCreated()
            && !VideoShortcutHelper.isNeedsRecheck()
        ) {
            // A missing shortcut gives "0", otherwise "1"; only "1" also shows the toast below.
            val isCreated: String = if (VideoShortcutHelper.isShortcutMissing(requireContext())) {
                "0"
            } else {
                "1"
            }
            // Skipped while statHelper is null, which lasts until onVisible first creates it.
            statHelper?.setWidgetInfo(
                PrefsHelper.getShortcutShortVideoDialogShowTimes().toString(), isCreated, "shortVideo", "shortvideo_channel"
            )?.reportWidgetShow()
            VideoShortcutHelper.resetShortcutCreated()
            if (isCreated == "1") com.heytap.longvideo.framework.utils.ToastUtils.showToast(2131889843)
        }
    }

    /**
     * Removes one item from both the adapter and the view model; without a play page view nothing
     * is changed.
     */
    private fun deleteItemEntity(position: Int, article: DrareVanContentEntity?, isAd: Boolean) {
        playPageView?.let { playPageView ->
            playPageView.stopPlayback()
            playPageView.playPageAdapter.deleteItem(position)
            playPageView.ensureVisiblePosition(position)
            // Re-registers the one-shot layout listener so the next layout runs the scroll-idle
            // action for whatever item now has focus.
            playPageView.recyclerView?.let { recyclerView ->
                recyclerView.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
            }
            // An emptied adapter turns off opening the user profile.
            if (playPageView.playPageAdapter.itemCount == 0) {
                userProfileService?.getCanOpenUserProfile(userProfileViewModel)?.value = false
            }

            // Ads are removed from the view model as entities, other items by article id.
            if (isAd) {
                mDetailFeedViewModel.deleteAdEntity(article as? UnifiedAdTransparentEntity)
            } else {
                mDetailFeedViewModel.deleteDataById(article?.articleId)
            }

            val list = mDetailFeedViewModel.dataListLiveData.value
            // When the view model's list is empty after the removal, the hosting activity is
            // finished.
            if (list?.isEmpty() == true) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Only transparent ad entities are deleted; any other item at that position is logged and
     * kept.
     */
    internal fun handleOnAdClose(position: Int, item: DrareVanContentEntity) {
        if (item is UnifiedAdTransparentEntity) {
            deleteItemEntity(position, item, true)
        } else {
            YoliLog.error(TAG, "item $position !is UnifiedAdTransparentEntity, $item")
        }
    }

    // Keeps the last occurrence of each key, in the original order
    private inline fun <T, K> Iterable<T>.distinctFirst(selector: (T) -> K): List<T> {
        val set = HashSet<K>()
        val dest = ArrayList<T>()
        // Walking the list backwards makes the first kept element per key the last occurrence: ids
        // [a, b, a, c] reversed are [c, a, b, a], which keeps c, a, b, and reversing again gives
        // [b, a, c].
        for (element in this.reversed()) {
            val key = selector(element)
            if (set.add(key)) {
                dest.add(element)
            }
        }
        return dest.reversed()
    }

    private fun addDataAlsoInfo(dataList: List<DrareVanContentEntity>) {
        // The merge around the entry video happens only on the first response while the adapter
        // holds exactly one item, such as the entry video that loadInitialData inserts; every
        // other response is appended unchanged.
        if (requirePlayPageView().playPageAdapter.dataList.size == 1 && mDetailFeedViewModel.isFirstRequest) {
            val dataListDistinct = dataList.distinctFirst { it.id }
            // The index is looked up in the deduplicated list passed below; it is -1 when the
            // entry video is absent.
            val index = dataListDistinct.indexOf(mDetailFeedViewModel.getVideoInfo())
            requirePlayPageView().playPageAdapter.addDataAlsoInfo(dataListDistinct, index)
            // The merge can move the focus, so the scroll-idle action is armed for the next
            // layout.
            requirePlayPageView().recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
        } else {
            requirePlayPageView().playPageAdapter.appendDataList(dataList)
        }
    }

    private fun animatorForSearchAndBack(progress: Float) {
        // Progress must lie in 0..1 and other values are dropped; initObserve passes 1 minus the
        // comment dialog ratio, so a ratio of 0.25 sets alpha 0.75 and a fully shown dialog makes
        // the search view transparent.
        if (progress < 0 || progress > 1) {
            return
        }
        // A search view that is not visible keeps its alpha.
        if (searchView?.visibility == View.VISIBLE) {
            searchView?.alpha = progress
        }
    }

    /**
     * Open so subclasses can style the immersive page differently; handleResume calls it on each
     * resume of an immersive page.
     */
    open fun adjustImmersiveStyle() {
        DetailFeedUtils.setTransparentStatusBar(requireActivity(), true)
    }

    private fun initTwoLevelGuide() {
        // Shows the slide guide at most once across launches, since the preference is set right
        // after the view is added; empty-pool responses skip it. onDataChanged calls this on every
        // non-empty update, so the preference is what keeps it single.
        if ((mDetailFeedViewModel.isEmptyPoolCode()) || PrefsHelper.isTwoLevelImmersedSlideGuide()) {
            return
        }
        rootView.let {
            // A rootView that is not a ViewGroup gets no guide, and the preference stays unset so
            // a later call tries again.
            if (it is ViewGroup) {
                val guideView = PlaybackImmersedStyleguideView(
                    it.context,
                    it, requirePlayPageView().recyclerView,
                    true
                )
                it.addView(guideView, LayoutParamsFactory.createLayoutParams())
                PrefsHelper.setTwoLevelImmersedSlideGuide(true)
            }
        }
    }

    private fun isBottomTabMode(): Boolean {
        return mDetailFeedViewModel.operatingMode == OperatingMode.BOTTOM_TAB
    }

    private fun isEmbeddedMode(): Boolean {
        return mDetailFeedViewModel.operatingMode == OperatingMode.EMBEDDED
    }

    internal fun isTellaToDetailMode(): Boolean {
        return mDetailFeedViewModel.operatingMode == OperatingMode.SHORT_DRAMA_DETAIL
    }

    private fun isTellaToFeedMode(): Boolean {
        return mDetailFeedViewModel.operatingMode == OperatingMode.SHORT_DRAMA_FEED
    }

    private fun isTellaToMode(): Boolean {
        return isTellaToFeedMode() || isTellaToDetailMode()
    }

    /**
     * Immersive covers the bottom tab, embedded, short drama feed and short drama detail modes.
     */
    private fun isImmersiveMode(): Boolean {
        return isBottomTabMode() || isEmbeddedMode() || isTellaToMode()
    }

    internal fun isParentPresenterVisible(): Boolean {
        val parentFragment = this.parentFragment
        // Without a parent fragment the answer is false; otherwise it is only the presenter
        // service's enabled state, whatever the parent's own state is.
        if (parentFragment == null) {
            TellaToLogger.debugText(TAG, "parentFragment is Null")
            return false
        }
        val presenterService = ServiceRouter.getService(IPresenterService::class.java)
        return presenterService.isPresenterEnabled()
    }

    /**
     * Non-immersive pages ignore immersivePageId and always use the default; trackPageID, by
     * contrast, returns immersivePageId in any mode.
     */
    private fun getPageId() = if (isImmersiveMode()) {
        immersivePageId ?: "2004"
    } else "2004"

    private fun initObserve() {
        // Every observer is bound to viewLifecycleOwner, so delivery stops with the view and a
        // recreated view registers new observers.
        val bus = LiveDataBus.get()
        bus.with("event_favorite", EventKeys.SelectedItem::class.java)
            .observe(viewLifecycleOwner) { onEventFavorite(it) }
        bus.with("event_comment", EventKeys.TimedEvent::class.java)
            .observe(viewLifecycleOwner) { onEventComment(it) }
        bus.with("event_follow", EventKeys.StatusMessage::class.java)
            .observe(viewLifecycleOwner) { onEventFollow(it) }
        bus.with("delete_item", DeleteInfo::class.java)
            .observe(viewLifecycleOwner) { onEventNotInterest(it) }
        bus.with("event_update_list_by_sid", EventKeys.IntTextPair::class.java)
            .observe(viewLifecycleOwner) { onEventUpdateListBySid(it) }
        bus.with("event_refresh_page_content", RefreshAction::class.java)
            .observe(viewLifecycleOwner) { onEventRefreshPageContent(it) }
        bus.with("event_ad_showing_action", AdShowingAction::class.java)
            .observe(viewLifecycleOwner) { onEventAdShowingChanged(it) }
        bus.with("event_collect", EventKeys.FlagText::class.java)
            .observe(viewLifecycleOwner) { onCollectEvent(it) }
        bus.with("event_list_page_auto_play_next")
            .observe(viewLifecycleOwner) {
                if (BuildFlags.isDebug) {
                    TellaToLogger.debugText(TAG, "isForeground:${isForeground()}")
                }
                // Auto play next runs only in the foreground or in picture-in-picture, and
                // subclasses get onBeforeAutoPlayNext first.
                if (isForeground() || isCurrentActivityInPipMode(activity)) {
                    onBeforeAutoPlayNext()
                    requirePlayPageView().getAutoPlayController().startPlayNextVideo()
                }
            }
        bus.with("event_comment_dialog_showing_ratio", java.lang.Float.TYPE)
            .observe(viewLifecycleOwner) { animatorForSearchAndBack(1 - it) }

        // A successful login result asks for sid states again, and each result map is applied to
        // the adapter's items.
        telveNexService.run {
            telveNexWithLoginResult.observe(viewLifecycleOwner) { isLogin ->
                if (isLogin) playPageView?.playPageAdapter?.let { queryTelveNexStatus(it) }
            }
            queryTelveNexResult.observe(viewLifecycleOwner) { stateMap ->
                playPageView?.playPageAdapter?.let { DetailFeedUtils.updateTelveNexState(it, stateMap) }
            }
        }
    }

    private fun onEventComment(it: EventKeys.TimedEvent) {
        // Forced events update every item sharing the sid carried in tag with the status updater;
        // other events update only the comment count of the article named by name.
        if (it.forced) {
            playPageView?.playPageAdapter?.findAllBySid(it.tag, CommentStatusUpdater(it, this@TellaToDetailFeedFragment))
        } else {
            playPageView?.playPageAdapter?.findByArticleId(it.name, CommentCountUpdater(it))
        }
    }

    private fun onEventAdShowingChanged(adShowingAction: AdShowingAction) {
        isShowingAd = adShowingAction.isShowingAd
        if (BuildFlags.isDebug) {
            TellaToLogger.debugText(TAG, "onEventAdShowingChanged adShowingAction:" + adShowingAction.isShowingAd)
        }
    }

    private fun onEventRefreshPageContent(refreshAction: RefreshAction) {
        // Checks run cheapest first: background or bottom tab pages ignore it, then other
        // channels, then a load already in flight.
        if (!isForeground() || isBottomTabMode()) return
        val channelId = mDetailFeedViewModel.channel?.channelId
        if (channelId == null || channelId != refreshAction.channelId) return
        if (mDetailFeedViewModel.isLoading) return
        checkAndAutoRefresh(refreshAction)
    }

    private fun onEventUpdateListBySid(it: EventKeys.IntTextPair) {
        playPageView?.playPageAdapter?.findAllBySid(it.text, ChaseAlbumStatusUpdater(it))
    }

    private fun onEventNotInterest(it: DeleteInfo) {
        if (BuildFlags.isDebug) {
            TellaToLogger.debugText(TAG, "onEventNotInterest, articleId: " + it.articleId + ", position: " + it.posId)
        }
        // The lookup yields the position and entity, and the item is deleted as a non-ad.
        playPageView?.playPageAdapter?.findByArticleId(it.articleId)?.let { response ->
            deleteItemEntity(response.first, response.second, false)
        }
    }

    private fun onEventFollow(it: EventKeys.StatusMessage) {
        if (BuildFlags.isDebug) {
            TellaToLogger.debugText(TAG, "onEventFollow, publisherId: " + it.message + ", followed: " + it.success)
        }
        // An event without a publisher id is ignored.
        if (it.message == null) return
        playPageView?.playPageAdapter?.findAllByMediaNo(it.message, FollowStatusUpdater(it, this@TellaToDetailFeedFragment))
    }

    private fun onEventFavorite(event: EventKeys.SelectedItem) {
        // Only a bound holder that implements FavoriteStatusListener is updated; an item with no
        // holder is skipped.
        playPageView?.playPageAdapter?.findByArticleId(event.label) { position, _ ->
            val holder = playPageView?.getViewHolderAt(position)
            if (holder is FavoriteStatusListener) {
                holder.updateFavoriteStatus(event, position)
            }
        }
    }

    private fun onExceptionChanged(result: ResultInfo?) {
        // Header and time bar are hidden only when the adapter is empty; the status view is always
        // hidden.
        updateHeadAndBottomViewVisibility(hasData = false)
        pageStatusView?.visibility = View.GONE
        // A null result or a null ret falls back to 1003 as the code passed to the play page.
        requirePlayPageView().onRefreshError(result?.ret ?: 1003, mDetailFeedViewModel.isLoading)
        requirePlayPageView().refreshPosition()
    }

    /**
     * Acts only while the adapter holds no items, so an error after content is shown leaves the
     * search view and time bar as they are; onDataChanged calls it before inserting data, which is
     * why a first load into an empty adapter reaches this branch.
     */
    private fun updateHeadAndBottomViewVisibility(hasData: Boolean) {
        var needUpdateVisibility = false
        val playPageView: DetailFeedPlayPageView? = playPageView
        val adapter = playPageView?.playPageAdapter
        if (playPageView != null && adapter != null && adapter.itemCount == 0) {
            needUpdateVisibility = true
        }
        if (needUpdateVisibility) {
            searchView?.visibility = if (hasData) View.VISIBLE else View.GONE
            timeBarController?.updateBarVisibility(hasData)
        }
    }

    /**
     * A non-empty list has three outcomes: after a delete only the flag is cleared, a pull-down
     * replaces the whole list, and anything else is merged or appended.
     */
    private fun onDataChanged(dataList: List<DrareVanContentEntity>?) {
        val playView = playPageView ?: return
        // An empty or null list shows the no-data state only when the adapter is empty too; with
        // items on screen it is ignored.
        if (dataList.isNullOrEmpty()) {
            if (playView.playPageAdapter.dataList.isEmpty()) {
                hasDataLoaded = false
                pageStatusView?.noData()
                playView.onRefreshError(1003, mDetailFeedViewModel.isLoading)
                playView.showNormalState()
            }
            return
        }
        onFeedDataLoaded()
        // Fires only when the adapter has no items and the focus position equals -1, and then
        // preloads the first new item.
        if (requirePlayPageView().playPageAdapter.itemCount == 0 &&
            requirePlayPageView().currentFocusPosition ==
            requirePlayPageView().playPageAdapter.itemCount - 1) {
            requirePlayPageView().getAutoPlayController().preloadData(
                listOf<DrareVanContentEntity>(dataList[0])
            )
        }
        hasDataLoaded = true
        if (isImmersiveMode()) {
            pageStatusView?.loadSuccess()
        }
        updateHeadAndBottomViewVisibility(hasData = true)
        initTwoLevelGuide()
        // While isDelete is set the list is not applied to the adapter; the flag is consumed here
        // so the next update is applied normally.
        if (mDetailFeedViewModel.isDelete) {
            mDetailFeedViewModel.isDelete = false
        } else if (mDetailFeedViewModel.isPullDown) {
            // Replaces the list, ends the refresh with code 0, makes the first item the profile's
            // current data and arms the layout listener.
            playView.setVideoList(dataList)
            playView.onRefreshError(0, mDetailFeedViewModel.isLoading)
            userProfileService?.setCurrentData(userProfileViewModel, dataList[0])
            ChannelPageHelper.refreshChannelTime(getChannelTag(mDetailFeedViewModel.channel))
            playView.recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
        } else {
            addDataAlsoInfo(dataList)
            ChannelPageHelper.refreshChannelTime(getChannelTag(mDetailFeedViewModel.channel))
            playView.showNormalState()
            // The flag set by refreshFragment is consumed by the first appended update, so the
            // toast appears once per successful refresh.
            if (showRefreshToast) {
                showRefreshToast = false
                ToastEx.makeText(AppContextHolder.getInstance().appContext, 2131888442, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onFollowResponseReceived(param: FollowResponseParam) {
        // Without a profile view model nothing happens; otherwise the toast is shown once, because
        // the flag is cleared before it.
        val viewModel = userProfileViewModel ?: return
        if (userProfileService?.getFollowToast(viewModel) == true) {
            userProfileService?.setFollowToast(viewModel, false)
            ToastUtils.showToast(context, param.message, false)
        }
    }

    internal fun reportSlideChangeContent(entity: DrareVanContentEntity, position: Int) {
        entity.reportInfo.moduleType
        // Only long video entities are reported; position is not used.
        if (entity is UnifiedLongVideoEntity) {
            report.LongVideoReporter.reportSlide(entity)
        }
    }

    /**
     * Resets exposure stats for three ad placements; called when the feed refreshes and in
     * onDestroy.
     */
    private fun resetAdExpose() {
        YoliAdManager.get().resetAdExposeStat(0, "drawPicture", null)
        YoliAdManager.get().resetAdExposeStat(0, "drawCard", null)
        YoliAdManager.get().resetAdExposeStat(0, "immersivePage", null)
    }

    private fun isFirstVideo(): Boolean {
        return requirePlayPageView().currentFocusPosition == 0
    }

    private fun checkShowDialog(): Boolean {
        return itemContext.getIsShowDialog()
    }

    internal fun showTimeBar(
        showTimeChase: Boolean,
        animated: Boolean = true
    ) {
        // Without a controller nothing happens; showing needs the focused holder to be a
        // TimeBarConfigProvider that allows the bar, while hiding has no condition.
        timeBarController?.let { barController ->
            if (showTimeChase) {
                val holder = requirePlayPageView().currentFocusPositionViewHolder
                if (holder is TimeBarConfigProvider && holder.getAllowTimeBar()) {
                    barController.updateBarVisibility(true, animated)
                }
            } else {
                barController.updateBarVisibility(false, animated)
            }
        }
    }

    private fun refreshList() {
        playPageView?.resetRefresh()
    }

    open fun needShowTimeBar(videoInfo: DrareVanContentEntity): Boolean {
        // Long videos use the player's duration in milliseconds rounded up to whole seconds, so
        // 29001 ms gives 30 and passes; a non-positive duration counts as 0. Other items use
        // getVideoLength.
        val duration: Long = if (isLongVideo(videoInfo.styleType)) {
            val duration1 = PlayControlPanel.getInstance().getPlayer().duration
            if (duration1 > 0)
                Math.ceil(duration1.toDouble() / 1000).toLong()
            else 0L
        } else {
            videoInfo.getVideoLength().toLong()
        }
        // Needs one of the listed types and at least MIN_TIME_BAR_DURATION_SECONDS, and
        // picture-in-picture always returns false.
        val showTimeBar = (videoInfo.asVideoArticle().isContentType5()
                || isVideo(videoInfo.styleType)
                || isLongVideo(videoInfo.styleType)
                || videoInfo.styleType.isShortDrama()) && duration >= MIN_TIME_BAR_DURATION_SECONDS
        return showTimeBar && !isCurrentActivityInPipMode(activity)
    }

    /**
     * Throws NullPointerException until initView has found the play page view.
     */
    fun requirePlayPageView(): DetailFeedPlayPageView = playPageView!!

    open fun checkAndAutoRefresh(refreshAction: RefreshAction) {
        val actionType = refreshAction.actionType
        // Open for subclasses; by default only these three action types reset the refresh and any
        // other type is ignored.
        if ("clickBottomTab" == actionType ||
            "back" == actionType ||
            "clickChannel" == actionType
        ) {
            requirePlayPageView().resetRefresh()
        }
    }

    private fun initView(view: View) {
        // Without an activity no views are found or wired up.
        if (activity == null) return

        pageStatusView = view.findViewById(2131362879)
        if (isImmersiveMode() && NetworkObserver.NetworkCacheUtils.isNetworkConnected()) pageStatusView?.loadingMsg()

        // Sizes the top container to the status bar height; the cast requires its parent to be a
        // ConstraintLayout.
        topContainer = view.findViewById<View?>(2131363149)
            ?.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.height = DetailFeedUtils.getStatusBarHeight(this@TellaToDetailFeedFragment.context)
                layoutParams = params
            }

        playPageView = view.findViewById<DetailFeedPlayPageView?>(2131362875)
            ?.apply {
                val listBusinessMode = mDetailFeedViewModel.listBusinessMode
                // Unsupported list modes lose both refresh and load more, and any non-default mode
                // loses pull refresh.
                if (!DetailFeedUtils.isSupportedMode(listBusinessMode)) {
                    disableRefreshAndLoadMore()
                }
                if (!DetailFeedUtils.isDefaultMode(listBusinessMode)) {
                    disableRefresh()
                }

                setPlayerViewListener(PlaybackListener(this, this@TellaToDetailFeedFragment))
                setDetailFeedPageDelegate(object : RefreshLoadCallback {
                    // Besides calling the view model's refresh, resets ad exposure and notifies
                    // refreshListener.
                    override fun refresh(fromButton: Boolean) {
                        mDetailFeedViewModel.refresh(fromButton)
                        resetAdExpose()
                        refreshListener?.onRefresh()
                    }

                    override fun loadMore() {
                        mDetailFeedViewModel.loadMore()
                    }

                    // Sends a synthetic idle state to the scroll listener so its settle logic runs
                    // when the header animation ends.
                    override fun onHeaderScrollEnd() {
                        recyclerView?.let { recyclerView ->
                            onScrollListener.callScrollStateChanged(recyclerView, RecyclerView.SCROLL_STATE_IDLE)
                        }
                    }

                    // After the footer settles, the time bar is re-evaluated for the focused item
                    // without animation and the item panel is shown at the focus position.
                    override fun onFooterScrollEnd() {
                        this@TellaToDetailFeedFragment.getCurrentFocusVideoInfo()?.let { entity ->
                            showTimeBar(needShowTimeBar(entity), animated = false)
                        }
                        requirePlayPageView().currentFocusPosition.let {
                            requirePlayPageView().playPageAdapter.getPlayStateHelper().showItemPanelAt(it)
                        }
                    }
                })

                // Fills the item context before initPageAdapter receives it: module id, source
                // page, channel, page id and a cleared dialog flag.
                this@TellaToDetailFeedFragment.itemContext.let {
                    it.setModuleId(getPageId())
                    mDetailFeedViewModel.sourcePageInfo?.let { sourcePageInfo ->
                        it.setSourcePageInfo(sourcePageInfo)
                    }
                    mDetailFeedViewModel.channel?.let { channel ->
                        it.setChannelInfo(channel)
                    }
                    it.setPageId(trackPageID() ?: "")
                    it.setIsShowDialog(false)

                    initPageAdapter(it)
                }
            }
        requirePlayPageView().recyclerView?.addOnScrollListener(onScrollListener)

        timeBarContainer = view.findViewById(2131363335)
        // The time bar controller is created only when the seek bar is in the layout, so
        // itemContext can receive a null controller.
        timeSeekBar = view.findViewById<TimeSeekBar?>(2131364769)
            ?.also { seekBar: TimeSeekBar ->
                seekBar.configureSeekBarMovement()
                timeBarController = TimeBarController(this, view).also { controller ->
                    controller.registerScrubListener(this)
                }
            }

        itemContext.timeBarController = timeBarController

        itemContext.setActionListener(
            DetailFeedViewHolderActionDelegate(itemContext, mDetailFeedViewModel)
        )
        itemContext.setItemContextPresenter(
            TellaToViewHolderPresenter(
                itemContext, mDetailFeedViewModel.sourcePageInfo?.pageID
                    ?: "", mDetailFeedViewModel.sourcePageInfo?.sPageID ?: ""
            )
        )
        itemContext.setCaAdViewRender(transAdRender)
        // The listener added here is removed in onDestroy.
        PlayControlPanel.getInstance().getPlayer().addPlayerListener(playerListener)
    }

    private fun onCollectEvent(flagText: EventKeys.FlagText) {
        val articleId = flagText.text
        // Every matching video article's favorite count moves by one, so 5 becomes 6 when enabled
        // and 4 when disabled, a missing count counting as 0; bound holders implementing
        // CollectStatusListener are refreshed too.
        playPageView?.playPageAdapter?.dataList?.forEachIndexed { index, articleEntity ->
            if (articleEntity.castTo(UnifiedVideoArticleEntity::class.java) != null) {
                if (articleEntity.articleId == articleId) {
                    var favoriteCount = articleEntity.asVideoArticle()?.favoriteCount ?: 0
                    if (flagText.enabled) {
                       articleEntity.asVideoArticle()?.favoriteCount = ++favoriteCount
                    } else {
                       articleEntity.asVideoArticle()?.favoriteCount = --favoriteCount
                    }
                    articleEntity.asVideoArticle()?.isFavorite = flagText.enabled
                    playPageView?.getViewHolderAt(index)?.let { viewHolder ->
                        if (viewHolder is CollectStatusListener) {
                            viewHolder.updateCollectStatus(flagText, index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Subclasses that override must call super; nothing happens unless the adapter is an
     * AbsExposedAdapter.
     */
    @CallSuper
    open fun fillExposureItems() {
        (getFeedRecyclerView()?.adapter as? AbsExposedAdapter<*, *>)?.fillAndTryExposureItem()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val resultPageInfo = data?.getSerializableExtra("source_pageinfo") as? SourcePageInfo
        // Results from another source page are dropped entirely and not even forwarded to the
        // adapter; two null page details count as a match.
        if (resultPageInfo?.pageDetail != mDetailFeedViewModel.sourcePageInfo?.pageDetail) {
            return
        }
        // For request code 1000 with RESULT_OK, a returned video updates the time bar, while a
        // result without one passes the returned page id on instead.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("video_info")) {
                val videoInfo = data.getSerializableExtra("video_info") as DrareVanContentEntity
                showTimeBar(needShowTimeBar(videoInfo))
                // The profile's current data changes only to a non-ad item that differs from the
                // focused one.
                if (!isAdOrTransparent(videoInfo.styleType)
                    && videoInfo.articleId != getCurrentFocusVideoInfo()?.articleId
                ) {
                    userProfileService?.setCurrentData(userProfileViewModel, videoInfo)
                }
            } else {
                setSPageId(resultPageInfo?.pageID ?: "")
            }
        }
        // Every result that passed the page check reaches the adapter, whatever its code.
        requirePlayPageView().playPageAdapter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win over the saved state.
        val intentInfo = arguments ?: savedInstanceState
        intentInfo?.let { info ->
            mDetailFeedViewModel.parseNormalIntent(null, info)
            mDetailFeedViewModel.checkHasMore(mDetailFeedViewModel.listBusinessMode)
            // The pageID argument becomes immersivePageId and also overwrites the source page's
            // pageID.
            immersivePageId = info.getString("pageID")?.also { pageId ->
                mDetailFeedViewModel.sourcePageInfo?.pageID = pageId
            }
        }
        // The ad tag is set before preload runs.
        mDetailFeedViewModel.transAdNativeTag = getDetailFeedTransAdNativeKey()
        mDetailFeedViewModel.preload(
            trackPageID(), trackPageConfigureID(), trackPageValue(),
            trackPageStrategyID()
        )
        userProfileService = ServiceRouter.getService(IUserProfileHomeViewModelService::class.java)
            .also { profileService ->
                val mainTabService = ServiceRouter.getService(IMainTabActService::class.java)
                val context = requireActivity()
                // The profile view model is scoped to this fragment when the main tab is visible,
                // otherwise to the activity.
                userProfileViewModel = if (mainTabService.isTabVisible(context)) {
                    HeytapViewModelProviders.of(this).get(profileService.getUserProfileHomeViewModelClass())
                } else {
                    HeytapViewModelProviders.of(requireActivity()).get(profileService.getUserProfileHomeViewModelClass())
                }
            }

        nordeRelCollector = DurationRecord2(TAG).apply {
            this.setSelected(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDestroyed = false
        // Embedded and short drama feed pages inflate one layout and all other modes the other.
        return inflater.inflate(if (!isEmbeddedMode() && !isTellaToFeedMode()) 2131559563 else 2131559564, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        // initView must come first, because initData goes through requirePlayPageView.
        initView(view)
        initData(savedInstanceState)
        initObserve()
    }

    override fun onDestroyView() {
        viewDestroyed = true
        super.onDestroyView()
    }

    override fun onVisible() {
        super.onVisible()
        activityPresenter?.onViewVisible()
        // statHelper is created on the first visible call only and then reused.
        if (statHelper == null) {
            statHelper = WidgetStat().also { it.initialize() }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // openComment takes precedence over showVideoInfoDialog.
        if (mDetailFeedViewModel.openComment) {
            playPageView?.updateHolderPlayState(true)
        } else if (mDetailFeedViewModel.showVideoInfoDialog) {
            playPageView?.updateHolderPlayState(false)
        }
    }

    private fun initData(savedInstanceState: Bundle?) {
        // Seeds the profile view model with channel, entry video and page id before any list data
        // arrives.
        userProfileService?.apply {
            setChannel(userProfileViewModel, mDetailFeedViewModel.channel)
            setRootVideoInfo(userProfileViewModel, mDetailFeedViewModel.getVideoInfo())
            setSPageId(userProfileViewModel, getPageId())
            setInnerMix(userProfileViewModel, true)
        }

        mDetailFeedViewModel.run {
            // Observers are registered before loadInitialData, so data posted by the initial load
            // is seen.
            dataListLiveData.observe(viewLifecycleOwner) { onDataChanged(it) }
            exceptionLiveData.observe(viewLifecycleOwner) { onExceptionChanged(it) }
            hasMoreLiveData.observe(viewLifecycleOwner) {
                requirePlayPageView().updateLoadMoreState(it)
            }
            sourcePageInfo?.let { activityPresenter?.setSourcePageInfo(it) }
            getVideoInfo()?.let { userProfileService?.setCurrentData(userProfileViewModel, it) }
        }
        loadInitialData()

        // Arms the scroll-idle action for the first layout of whatever loadInitialData inserted.
        requirePlayPageView().recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // Baseline for onUINightModeChange.
        isNightMode = ThemeSettings.isNightMode(context)
    }

    /**
     * Only stores the toast flag and resets the list on embedded pages; channelId and action are
     * not used.
     */
    override fun refreshFragment(channelId: String, action: String, isRefreshSuccess: Boolean) {
        showRefreshToast = isRefreshSuccess
        if (isEmbeddedMode()) {
            refreshList()
        }
    }

    override fun onResume() {
        super.onResume()
        itemContext.setWillChangePage(false)
        // The foreground and resumed checks keep this from repeating a resume already handled by
        // onFragmentResume.
        if (isForeground() && !isPageResumed) {
            handleResume()
        }
    }

    override fun onPause() {
        super.onPause()
        handlePause()
    }

    override fun onStart() {
        super.onStart()
        NetworkObserver.getInstance().registerObserver(networkChangeListener)
    }

    override fun onStop() {
        super.onStop()
        NetworkObserver.getInstance().unregisterObserver(networkChangeListener)
    }

    override fun onFragmentResume(param: Boolean) {
        super.onFragmentResume(param)
        if (isForeground() && !isPageResumed) {
            handleResume()
        }
    }

    override fun onFragmentPause(param: Boolean) {
        super.onFragmentPause(param)
        // Pausing waits until the page is no longer foreground; handlePause then runs even if
        // onPause follows.
        if (isForeground()) {
            return
        }
        handlePause()
    }

    /**
     * Besides the night mode check, any open adapter dialog is dismissed.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        onUINightModeChange()
        playPageView?.playPageAdapter?.dismissDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayControlPanel.getInstance().getPlayer().removePlayerListener(playerListener)
        playPageView?.onDestroy()
        // Immersive pages always drop their cached ads; other pages only when the activity is finishing
        if (!isImmersiveMode() && activity?.isFinishing == true) {
            CaAdNativeRepo.removeAdNativeByTag(getDetailFeedTransAdNativeKey())
        } else if (isImmersiveMode()) {
            CaAdNativeRepo.removeAdNativeByTag(getDetailFeedTransAdNativeKey())
        }
        // Emptied here along with the other teardown.
        processedIds.clear()
        timeBarController?.unregisterScrubListener(this)
        LiveDataBus.get().run {
            remove("event_favorite")
            remove("event_comment")
            remove("event_follow")
            remove("delete_item")
            remove("event_update_list_by_sid")
            remove("event_ad_showing_action")
            remove("event_collect")
            remove("event_comment_dialog_showing_ratio")
        }
        // Lets the service release its own state after all page observers are gone.
        telveNexService.onDestroy()
        resetAdExpose()
    }

    /**
     * The scrub callbacks go to the current video holder; without one they are dropped.
     */
    override fun onScrubStart(timeSeekBar: TimeSeekBar?, position: Long) {
        playPageView?.getCurrentVideoViewHolder()?.onScrubStart(timeSeekBar, position)
    }

    override fun onScrubMove(timeSeekBar: TimeSeekBar?, position: Long, fromUser: Boolean) {
        playPageView?.getCurrentVideoViewHolder()?.onScrubMove(
            timeSeekBar, position,
            fromUser
        )
    }

    override fun onScrubStop(timeSeekBar: TimeSeekBar?, position: Long, canceled: Boolean) {
        playPageView?.getCurrentVideoViewHolder()?.onScrubStop(
            timeSeekBar, position,
            canceled
        )
    }

    override fun onInvisible() {
        super.onInvisible()
        activityPresenter?.onViewInvisible()
    }

    fun getCurrentFocusVideoInfo(): DrareVanContentEntity? {
        return playPageView?.currentFocusVideoInfo
    }

    open fun getDetailFeedTransAdNativeKey(): String {
        return DetailFeedUtils.getAdNativeTag(trackPageID())
    }

    open fun loadInitialData() {
        val cachedFeeds = FeedListCache.getCachedFeeds()
        // Cached feeds take priority over the entry video and are appended as they are.
        if (!cachedFeeds.isNullOrEmpty()) {
            val list = FeedListCache.getCachedFeeds()
            list?.let {
                requirePlayPageView().playPageAdapter.appendDataList(it)
                // The jump to the entry video happens once; the flag is cleared right after.
                if (mDetailFeedViewModel.needJumpPosition) {
                    scrollToEnterPosition(it)
                    mDetailFeedViewModel.needJumpPosition = false
                }
                requirePlayPageView().recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
            }
        } else {
            val videoInfo = mDetailFeedViewModel.getVideoInfo()
            videoInfo?.let {
                requirePlayPageView().playPageAdapter.addItem(it, 0)
            }
            val dataList = mDetailFeedViewModel.dataListLiveData.value
            // A refresh runs only when there is neither an entry video nor view model data;
            // embedded and short drama feed pages refresh here only when preloading is requested,
            // otherwise handleResume does it.
            if (videoInfo == null && dataList.isNullOrEmpty()) {
                if (!isEmbeddedMode() && !isTellaToFeedMode()) {
                    requirePlayPageView().refresh()
                } else if (mDetailFeedViewModel.isNeedPreload) {
                    requirePlayPageView().refresh()
                }
            }
        }
    }

    fun scrollToEnterPosition(list: List<DrareVanContentEntity>) {
        val index = list.indexOf(mDetailFeedViewModel.getVideoInfo())
        // indexOf returns -1 for an entry video not in the list, and that case does not scroll.
        if (index >= 0 && index < list.size) {
            requirePlayPageView().recyclerView?.scrollToPosition(index)
        }
    }

    fun scrollToPosition(position: Int) {
        requirePlayPageView().recyclerView?.scrollToPosition(position)
    }

    fun findPlayPageView(): DetailFeedPlayPageView? {
        return playPageView
    }

    fun getTimeSeekBarHeight(): Int {
        return timeSeekBar?.height ?: 0
    }

    fun getTimeSeekBarCenterY(): Int {
        val location = IntArray(2)
        timeSeekBar?.getLocationOnScreen(location)
        // Screen Y of the seek bar's top plus half its height, so a top of 1800 with height 40
        // gives 1820; without a seek bar the result is 0.
        return location[1] + (timeSeekBar?.height ?: 0) / 2
    }

    fun getFeedRecyclerView(): RecyclerView? {
        return playPageView?.recyclerView
    }

    fun dispatchSeekBarTouchEvent(event: MotionEvent?): Boolean? {
        // Returns null, not false, when there is no seek bar.
        return timeSeekBar?.handleTouchEvent(event)
    }

    /**
     * Hooks for subclasses; both do nothing by default.
     */
    open fun onFeedDataLoaded() {}

    open fun onBeforeAutoPlayNext() {}

    fun showLoadSuccess() {
        pageStatusView?.loadSuccess()
    }

    fun setSPageId(sPageId: String): Unit? {
        // Returns null when there is no play page view.
        return playPageView?.onPageIdChanged(sPageId)
    }

    /**
     * Unlike getPageId, immersivePageId is used here whatever the operating mode.
     */
    override fun trackPageID(): String? = immersivePageId ?: "2004"

    override fun trackPageType(): String? = "5"

    override fun trackPageConfigureID(): String? = ShortVideoLayouts.getLayoutName(mDetailFeedViewModel.channel?.pageStyle)
}
