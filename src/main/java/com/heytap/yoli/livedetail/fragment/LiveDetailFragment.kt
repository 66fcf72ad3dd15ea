/*
 * Runs the portrait live detail page: a player at the top, an info panel with start time, title,
 * source and introduction, a horizontal row of seats, and a two-column recommendation feed that
 * loads more pages as the user scrolls. initData takes the ids and the detail, seat and
 * player-status view models from the hosting LiveDetailActivity, so it must run before initView,
 * which binds them to the player. Detail updates go through updateDetail, which builds
 * livePlayBean and the seat row. Seat updates go through onSeatTypeChanged, which rebuilds
 * livePlayBean and restarts playback. Feed and load-state LiveData fill the recommendation
 * adapter, with firstPage deciding whether items replace or append.
 */
package com.heytap.yoli.livedetail.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.garberex.responsiveui.config.UIConfig
import com.google.android.material.appbar.AppBarLayout
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.bean.YoliHeytapAdInfo
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.dp
import com.heytap.common.utils.px
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.LiveDetailPortFragmentBinding
import com.heytap.longvideo.detail.player.core.FilmPlayerPluginService
import com.heytap.longvideo.detail.player.plugin.PopTipsPlugin
import com.heytap.longvideo.detail.player.plugin.VipBusinessPlugin
import com.heytap.longvideo.detail.ui.adapter.FilmDetailActionListener
import com.heytap.longvideo.detail.widget.dialog.DetailPopManager
import com.heytap.longvideo.framework.http.NetworkChecker
import com.heytap.longvideo.framework.player.plugins.core.IFilmPlayerPluginService
import com.heytap.longvideo.framework.utils.HoverModeHelper
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.framework.utils.recyclerview.RecyclerViewLayoutManagers
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.longvideo.protocols.activity.position.Live
import com.heytap.longvideo.protocols.activity.position.LiveConfig
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.player.strategynew.controlpanel.ControlPanel
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.UnifiedDetailCommonEntity
import com.heytap.video.unified.biz.entity.UnifiedDetailVideoInfoEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.biz.entity.UnifiedRinkingSlideDrawerEntity
import com.heytap.video.unified.biz.entity.UnifiedTrailerEntity
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.LongVideoNoInterestInfo
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.component.app.BaseVideoFragment
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter
import com.heytap.yoli.livedetail.activity.LiveDetailActivity
import com.heytap.yoli.livedetail.adapter.MachinePositionAdapter
import com.heytap.yoli.livedetail.adapter.RecommendListAdapter
import com.heytap.yoli.livedetail.adapter.decoration.MachinePositionItemDecoration
import com.heytap.yoli.livedetail.bean.LiveDetailBean
import com.heytap.yoli.livedetail.bean.LivePlayBean
import com.heytap.yoli.livedetail.util.LiveDetailUtil
import com.heytap.yoli.livedetail.util.LivePlayerStatisticsBinder
import com.heytap.yoli.livedetail.view.SkinDetailBinder
import com.heytap.yoli.livedetail.viewmodel.LiveDetailViewModel
import com.heytap.yoli.livedetail.viewmodel.LivePlayerStatusViewModel
import com.heytap.yoli.livedetail.viewmodel.LiveSeatViewModel
import com.heytap.yoli.livedetail.viewmodel.RecommendListViewModel
import com.heytap.yoli.longvideo.datalist.ui.recyclerview.FilmListItemDecoration
import com.heytap.yoli.longvideo.datalist.viewmodel.SlideTabViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import app.event.EventItemDelete
import app.event.AdFeedBackEvent
import app.series.FeedExposureReporter
import app.series.StatisticReporter
import recycler.RecyclerUtils
import longvideo.holder.UnifiedRankingSlideDrawerListener
import app.log4.YoliLog
import app.delete.DeleteCallback
import app.popup.PopDialogStatusListener
import app.vip.callback.PayCallback
import app.common3.BuildFlags
import app.live.LiveDetailToActivityMapper
import app.service.ServiceRouter
import com.heytap.yoli.component.utils.CollectionUtils
import app.feed.entity.convert
import feeds.stat.FeedsStatisticsHelper
import com.heytap.yoli.videoshare.NoInterestDialogHelper
import player.api.PlayerContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import listener.LiveDetailPlayListener
import plugin.PluginContext
import pluginapi.PlayerPluginFeatures
import pluginapi.PermissionResultHandler
import playerlistener.PlayerStateListener
import live.exposure.LiveSeatExposure
import adapteritem.ItemContext
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * The player view, plugin service and recommendation rows call back into this page through the
 * implemented listener and context interfaces, and most fields stay null until onCreate or
 * onCreateView assigns them.
 */
class LiveDetailFragment : BaseVideoFragment(), View.OnClickListener, LiveDetailPlayListener,
    FilmDetailActionListener, UnifiedRankingSlideDrawerListener, PluginContext, NetworkUtils.NetworkStatusListener {
    companion object {
        private const val TAG = "LiveDetailFragment"
    }

    /**
     * Created in onCreate with two plugins, added as a fragment lifecycle observer, and removed
     * and set to null in onDestroy.
     */
    private var pluginService: IFilmPlayerPluginService? = null
    /**
     * Set on each state-1 player event. It waits livePreviewDuration seconds and then posts player
     * status 8. onDestroy cancels it.
     */
    private var livePreviewJob: Job? = null
    /**
     * Read from the player's playingIndex when it reports state 1, and used as a number of
     * seconds. A value of 0 or less ends the preview job before it does anything.
     */
    private var livePreviewDuration = 0
    private var sourceId: String? = null
    private var pageId: String? = null
    private var detailViewModel: LiveDetailViewModel? = null
    private var seatViewModel: LiveSeatViewModel? = null
    private var playerStatusViewModel: LivePlayerStatusViewModel? = null
    private var detailPageContext: HoverModeHelper? = null
    /**
     * Created only on the first non-null detail in updateDetail, using dateFormatPattern.
     */
    private var timeFormat: SimpleDateFormat? = null
    private var binding: LiveDetailPortFragmentBinding? = null
    /**
     * The current detail paired with the selected seat. updateDetail and onSeatTypeChanged replace
     * it. Null means no playable detail yet, and most playback callbacks do nothing in that case.
     */
    private var livePlayBean: LivePlayBean? = null
    private var machinePositionAdapter: MachinePositionAdapter? = null
    private var recommendListAdapter: RecommendListAdapter? = null
    private var seatTypeList: List<LiveDetailBean.SeatTypeBean>? = null
    /**
     * Set by the player through markPausedByPlayer. onResume restarts playback only when this is
     * true and stoppedByPlayer is false.
     */
    private var pausedByPlayer = false
    private var stoppedByPlayer = false
    /**
     * Set when the user taps purchase on the VIP page. The next onResume clears it and calls
     * refreshVipStatus in place of the usual restart.
     */
    private var needRefreshVip = false
    /**
     * Makes the activity popup in onDetailBeanChanged show only for the first non-null detail.
     */
    private var detailLoaded = false
    /**
     * Assigned in initAdapters. removeDislikedItem reads it, so initAdapters must have run before
     * any dislike removal.
     */
    private lateinit var itemContext: ItemContext
    /**
     * Holds the last no-interest dialog weakly, so this field alone does not keep the dialog
     * reachable.
     */
    private var dialogRef: WeakReference<AlertDialog?>? = null
    private var slideDrawerDialog: DetailPopManager? = null
    /**
     * True while an activity or VIP popup is showing, because the popup's onShow stops the player.
     */
    private var playbackSuspended = false
    private var activityService: IActivityService? = null
    private val dateFormatPattern = "yyyy年MM月dd日 HH:mm"
    /**
     * Feed items kept for slideTabViewModel. replaceFeeds overwrites them for the first page, and
     * later pages append from moreFeedsLiveData.
     */
    private val feedsList = ArrayList<DrareVanContentEntity>()
    /**
     * Stays true until the first non-empty feed list arrives. After that, updateDetailList appends
     * to the adapter instead of replacing its data.
     */
    private var firstPage = true

    private val exposureTracker = FeedExposureReporter()
    /**
     * Scoped to this fragment's ViewModelStore, so its loaded pages and load state survive
     * configuration changes.
     */
    val recommendListViewModel by lazy {
        ViewModelProvider(this).get(RecommendListViewModel::class.java)
    }

    /**
     * Scoped to the activity, so the feed list set in processFeeds is visible to other fragments
     * that use the same activity.
     */
    private val slideTabViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SlideTabViewModel::class.java)
    }
    private val playerStatisticsHelper = LivePlayerStatisticsBinder()
    /**
     * Resolved through ServiceRouter on first use and cast to IFilmVipService.
     */
    private val mIFilmVipService by lazy {
        ServiceRouter.of(IFilmVipService::class.java) as IFilmVipService
    }

    /**
     * @param adInfo 广告信息
     * @param statInfo  广告数据
     */
    override fun reportAdStat(adInfo: YoliHeytapAdInfo, statInfo: YoliAdStatInfo) {
        // Shows the ad no-interest dialog. Choosing a reason removes the row through the adapter's
        // deleteItem(deleteInfo). With no attached activity, the reference wraps null.
        dialogRef = WeakReference(activity?.let {
            NoInterestDialogHelper.showNoInterestDialog(it, null, null, null, false, false, statInfo.adLocation, adInfo, statInfo,
                object : DeleteCallback {
                    override fun onDelete(deleteInfo: DeleteInfo) {
                        recommendListAdapter?.deleteItem(deleteInfo)
                    }
                })
        })
    }

    /**
     * The popup, menu, trailer, event-report, playback-flag and theme callbacks below have empty
     * bodies, so calls to them have no effect on this page.
     */
    override fun showVideoInfoPopup(
        resp: UnifiedDetailVideoInfoEntity?,
        entity: View?,
        rootView: View?
    ) {
    }

    override fun showVideoInfoMenu(
        resp: UnifiedDetailVideoInfoEntity?,
        entity: View?,
        rootView: View?
    ) {
    }

    override fun showTrailerDialog(
        dialogStatus: Int,
        resp: UnifiedTrailerEntity?,
        dismissListener: DialogInterface.OnDismissListener?
    ) {
    }

    override fun onEventReport(eventId: String?, data: String?) {
    }

    override fun setPlaybackFlags(isFullScreen: Boolean, shouldPause: Boolean) {
    }

    override fun applyThemeRes(tabId: String?, res: DesignThemeRes?) {
    }

    override fun onDrawerClosed(itemEntity: UnifiedRinkingSlideDrawerEntity) {
        // slideDrawerDialog is only created in initView, so a close before that does nothing.
        // Otherwise the slide panel shows with 524 converted through px and the drawer's theme
        // resources.
        slideDrawerDialog?.showSlidePanel(
            childFragmentManager,
            524.px,
            itemEntity.designThemeRes
        )
    }

    override fun onDrawerOpened(itemEntity: UnifiedRinkingSlideDrawerEntity) {
        // Redraws the row that holds this drawer entity.
        refreshDrawerItem(itemEntity)
    }

    /**
     * 广告反馈点击事件
     */
    private fun onAdFeedBackEvent(self: LiveDetailFragment, eventAdFeedBack: AdFeedBackEvent) {
        // AdFeedBackEvent arrives on a global bus, so it is handled only when its identityCode
        // equals this fragment's hashCode. Events from other pages are ignored.
        if (eventAdFeedBack.identityCode == self.hashCode()) {
            reportAdStat(eventAdFeedBack.adInfo, eventAdFeedBack.statInfo)
        }
    }

    /**
     * 删除反馈点击事件
     */
    private fun onItemDeleteEvent(self: LiveDetailFragment, eventItemDelete: EventItemDelete) {
        // Uses the same hashCode match as the ad event, so only rows from this page open the
        // dislike dialog.
        if (eventItemDelete.identityCode == self.hashCode()) {
            showDislikeDialog(eventItemDelete.entity, eventItemDelete.position)
        }
    }

    private fun initPlugins() {
        pluginService = FilmPlayerPluginService()
        pluginService?.registerPlugin(PopTipsPlugin::class.java)
        // The registration order here is the order in which registerPlugin receives the two
        // plugins.
        pluginService?.registerPlugin(VipBusinessPlugin::class.java)
        pluginService?.let {
            // Lets the plugins follow the fragment lifecycle. The matching removeObserver is in
            // onDestroy.
            lifecycle.addObserver(it)
        }
        // Found by its string name, and the safe cast gives null if that name resolves to another
        // type. In that case the flag below is not set.
        val popTipsPlugin = pluginService?.getPluginService()
            ?.getPlugin("PopTipsPlugin")
            ?.let { it as? PopTipsPlugin }
        popTipsPlugin?.needShowPelveTix = true

    }

    private fun replaceFeeds(list: List<DrareVanContentEntity>?) {
        // Clears first, so a null list leaves feedsList empty rather than stale.
        feedsList.clear()
        list?.let {
            feedsList.addAll(it)
        }
    }

    private fun initAdapters() {
        // 初始化场次推荐适配器
        val machinePositionLayoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.rvScenesMachinePosition?.layoutManager = machinePositionLayoutManager
        binding?.rvScenesMachinePosition?.let {
            // The dp16 dimension becomes the gap that the item decoration adds between seat items.
            val spacing = resources.getDimensionPixelOffset(R.dimen.dp16)
            it.addItemDecoration(MachinePositionItemDecoration(spacing))
        }

        // 初始化底部影片推荐适配器
        itemContext = ItemContext(this).apply {
            // Turns off long-press preview for the recommendation rows built with this context.
            putExtra("enable_long_click_preview", false)
        }
        recommendListAdapter = RecommendListAdapter(itemContext).also {
            // The exposure tracker follows this adapter. onConfigurationChanged binds it again.
            exposureTracker.bindAdapter(it)
        }

        binding?.rvDetail?.adapter = recommendListAdapter

        // Must come after recommendListAdapter is set, because the list decoration is built over
        // that adapter.
        initDetailRecycler()
    }

    private fun initRefreshLayout(binding: LiveDetailPortFragmentBinding?) {
        val loadMoreFooter = STRecycleViewFooter(activity)

        binding?.refreshLayout?.apply {
            setRefreshFooter(loadMoreFooter)
            setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Passes the module position and position of the last loaded row, so the next
                    // page continues from there. A missing detail sends empty sid and source.
                    recommendListViewModel.loadMore(
                        getModulePosition(),
                        getPosition(),
                        livePlayBean?.mLiveDetailBean?.sid ?: "",
                        sourceId,
                        livePlayBean?.mLiveDetailBean?.source ?: ""
                    )
                }
            })
            // Load more stays off until updateDetailList enables it on the first page or load
            // state 20 arrives. Pull-to-refresh is never enabled here.
            setEnableLoadMore(false)
            setEnableRefresh(false)
        }
    }

    private fun removeDislikedItem(info: DeleteInfo, entity: UnifiedLongVideoCommonEntity) {
        // When offline, only a toast shows. Nothing is reported or removed.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast(R.string.film_no_net)
            return
        }

        StatisticReporter.reportModuleShow(
            itemContext.context,
            entity,
            info.clickReason
        )

        ToastUtils.showToast(R.string.disliked)
        // Only long-video deletes remove a row. The range update starts at the removed position
        // and uses the new itemCount as its count. For example, with 10 rows and a delete at 3, it
        // covers 9 rows from position 3 so the shifted rows rebind.
        if (info.isLongVideoDelete) {
            recommendListAdapter?.deleteItem(info.clickPosition)
            recommendListAdapter?.notifyItemRangeChanged(
                info.clickPosition,
                recommendListAdapter?.itemCount ?: 0
            )
        }
    }

    private fun showDislikeDialog(entity: UnifiedLongVideoCommonEntity, position: Int) {
        // Rows without content have no dislike reasons to offer, so no dialog opens.
        if (entity.content == null) return
        dialogRef = WeakReference(activity?.let {
            NoInterestDialogHelper.showLongVideoNoInterestDialog(
                it,
                LongVideoNoInterestInfo(entity.content?.multiLevelDislikeReasons, position),
                entity,
                false,
                object : DeleteCallback {
                    override fun onDelete(deleteInfo: DeleteInfo) {
                        removeDislikedItem(
                            deleteInfo,
                            entity
                        )
                    }
                })
        })
    }

    /**
     * 推荐区数据处理
     */
    private fun processFeeds(list: List<DrareVanContentEntity>?) {
        // A null or empty page leaves the adapter, page status and feedsList unchanged and is only
        // logged.
        if (CollectionUtils.isEmpty(list)) {
            YoliLog.i(TAG, "processDetailEntity CollectionUtils.isEmpty(list)")
            return
        }
        // Switches the page status view from loading to success before the rows are added.
        binding?.pageStatusView?.loadSuccess()
        updateDetailList(list)
        // Hands feedsList to the activity-scoped slideTabViewModel after updateDetailList has
        // replaced or extended it.
        slideTabViewModel.feedsContentList = feedsList
    }

    @SuppressLint("SimpleDateFormat")
    private fun updateDetail(detail: LiveDetailBean?) {
        // Shows the no-data layout and posts player status 3 only when nothing was ever loaded and
        // the new value is also null.
        if (livePlayBean == null && detail == null) {
            setNoDataVisible(true)
            playerStatusViewModel?.status?.postValue(
                LivePlayerStatusViewModel.statusOf(3)
            )
            return
        }

        setNoDataVisible(false)

        // A null detail with an existing bean, or a detail equal to the current one, keeps the
        // page as it is and does not rebuild the seats.
        if (detail == null || detail == livePlayBean?.liveDetailBean) return

        if (timeFormat == null) {
            timeFormat = SimpleDateFormat(dateFormatPattern)
        }

        // 数据不为空优先用数据
        livePlayBean = sourceId?.let { LivePlayBean(detail, it, LiveDetailBean.sCurrentDefinition) }
        playerStatisticsHelper.setLivePlayBean(livePlayBean)
        binding?.apply {
            this.tvTime.text = timeFormat?.format(detail.startTime)
            this.tvTitle.text = detail.title
            this.idTvSource.text = detail.brandName
            this.tvIntroduction.text = detail.information
        }

        initMachinePositions(detail.seatList)
        // The seat is seeded only when no seat was posted yet, so a detail that arrives again does
        // not override the user's seat choice.
        if (seatViewModel?.seatLiveData?.value == null) {
            seatViewModel?.seatLiveData?.postValue(livePlayBean?.mCurrentSeatType)
        }

        // Page info for the recommendation requests uses the detail's source album id as the top
        // document id, with the refresh time and detail number both set to "0".
        recommendListViewModel.setSourcePageInfoEntity(SourcePageInfoEntity("100011").apply {
            setDetailTopDocID(detail.sourceAlbumId)
            refreshTime = "0"
            setLvDetailNumber("0")
        })

        //皮肤设置
        detail.skinDetail?.let { binding?.let { it1 -> SkinDetailBinder(it, it1).bindViews() } }
    }


    private fun initMachinePositions(machineList: List<LiveDetailBean.SeatTypeBean>?) {
        // A null seat list keeps the previous adapter and seatTypeList.
        if (machineList == null) {
            return
        }

        seatTypeList = machineList

        machinePositionAdapter = MachinePositionAdapter(machineList, object :
            MachinePositionAdapter.OnPositionSelectedListener {
            override fun onPositionSelected(position: Int, isClick: Boolean) {
                // Acts only when a play bean exists and the selection did not come from a click.
                // In that case it regenerates the seat's definition, posts the seat to
                // onSeatTypeChanged through seatLiveData, and reports a content click.
                if (livePlayBean != null && !isClick) {
                    // Takes the seat by position from livePlayBean's list, not from machineList.
                    // An index out of range gives null, the observer ignores that null, and the
                    // click is still reported with empty title and docID.
                    val seat = livePlayBean?.liveDetailBean?.seatList?.getOrNull(position)
                    seat?.apply {
                        LiveDetailBean.generateDefinitionBySeatType(
                            this,
                            LiveDetailBean.findCurrentDefinition(this)
                        )
                    }
                    seatViewModel?.seatLiveData?.postValue(seat)
                    val feedsStatistics = FeedsStatisticsHelper.buildCommonStatistics(
                        pageId = "live",
                        position = position,
                        algInfo = "-1",
                        pageName = "liveVideo",
                        poolCode = livePlayBean?.liveDetailBean?.sid ?: "",
                        docID = livePlayBean?.liveDetailBean?.title ?: ""
                    )
                    feedsStatistics.mergeExtras(
                        mapOf(
                            "contentProvider" to (livePlayBean?.liveDetailBean?.source ?: ""),
                            "title" to (seat?.title ?: ""),
                            "docID" to (seat?.eid ?: ""),
                            "classID" to (livePlayBean?.liveDetailBean?.contentType ?: ""),
                            "clipFrom" to "30"
                        )
                    )
                        .reportNormalContentClick(false)
                }
            }
        }, this)

        // Exposure reporting is bound only when a detail is already in livePlayBean.
        livePlayBean?.mLiveDetailBean?.let {
            LiveSeatExposure.bindExposure(machinePositionAdapter, it)
        }

        binding?.rvScenesMachinePosition?.adapter = machinePositionAdapter
    }

    private fun refreshVipStatus() {
        // Without a valid login session, VIP status is not queried.
        if (!ServiceRouter.of(IUniformLoginService::class.java).isSessionValid()) return
        // On success, vipCallback posts the current seat again, which rebuilds the play bean and
        // restarts playback through onSeatTypeChanged.
        mIFilmVipService.jumpToPurchase(vipCallback, "mongo_video_vip", 2, false)
    }

    private val vipCallback: PayCallback = object : PayCallback {
        override fun onSuccess(payingVip: Boolean, status: Int) {
            if (livePlayBean != null) {
                seatViewModel?.seatLiveData?.postValue(livePlayBean?.mCurrentSeatType)
            }
        }

        override fun onFail(error: String) {}
    }

    override fun getLivePlayBean(): LivePlayBean? {
        return livePlayBean
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner? {
        // When nested, the parent fragment is returned as the owner, so view models obtained
        // through it are shared with the parent.
        return if (parentFragment == null) this else parentFragment
    }

    override fun getPlaybackInfo(): HoverModeHelper? {
        // Returns the same orientation helper that getCurrentPageContext returns, both taken from
        // LiveDetailActivity in initData.
        return detailPageContext
    }

    override fun getCurrentPageContext(): HoverModeHelper? {
        return detailPageContext
    }

    override fun getControlPanel(): ControlPanel {
        // Every caller gets the shared PlayControlPanel instance, not one per fragment.
        return PlayControlPanel.getInstance()
    }

    override fun getFragment(): Fragment = this

    override fun getPlayerView(): PlayerContainer? {
        return binding?.playerview
    }

    override fun getPluginContainer(): ViewGroup? {
        return binding?.pluginContainer
    }

    override fun markPausedByPlayer() {
        pausedByPlayer = true
    }

    override fun markStoppedByPlayer() {
        stoppedByPlayer = true
    }


    /**
     * 更新推荐列表数据
     */
    private fun updateDetailList(list: List<DrareVanContentEntity>?) {
        binding?.let {
            // On the first page, the adapter data is replaced and feedsList is rebuilt from
            // moreFeedsLiveData rather than from list. Load more is then enabled and the info
            // panel becomes scrollable. Later pages append to both.
            if (firstPage) {
                recommendListAdapter?.setDataList(list.orEmpty())
                replaceFeeds(recommendListViewModel.moreFeedsLiveData.value)
                firstPage = false
                it.refreshLayout.setEnableLoadMore(true)
                enableScrollFlags()
            } else {
                recommendListViewModel.moreFeedsLiveData.value?.let { more ->
                    feedsList.addAll(more)
                }
                recommendListAdapter?.appendDataList(list.orEmpty())
            }
        }
    }

    private fun enableScrollFlags() {
        binding?.let {
            // The layout params must be assigned back to clInfomation for the new scroll flag to
            // take effect, so the info panel scrolls away with the feed.
            val layoutParams = it.clInfomation.layoutParams as AppBarLayout.LayoutParams
            layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            it.clInfomation.layoutParams = layoutParams
        }
    }

    private fun showLoadMoreError() {
        // finishLoadMore(false) marks the attempt as failed in the footer.
        binding?.refreshLayout?.finishLoadMore(false)
        var errorTip = getString(R.string.film_framework_loading_error)
        // The default loading-error text is replaced by another string resource when no network is
        // available.
        if (!NetworkChecker.isNetworkAvailable()) {
            errorTip = getString(2131886640)
        }
        ToastUtils.showToast(errorTip)
    }

    private fun requestDetail() {
        // Requests the first feed page with pageId, sourceId and a fixed "mgmobile" argument. It
        // is called from onCreateView and from onConnected.
        recommendListViewModel.refresh(pageId, sourceId, "mgmobile")
    }

    private fun onOrientationChange(orientation: Int) {
        val layoutParams = binding?.playerview?.layoutParams
        pausePlayer()
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape, whatever the activity service is showing is cleared before the layout
            // changes.
            activityService?.clearActivity()
        }
        // 计算当前屏幕类型
        var scaleType: String? = null
        var oriChangeType: String? = null

        // Multi-window mode always uses the portrait layout, even in landscape: a 201 dp player
        // with report values "1" and "0". Full-screen landscape fills the parent with values "0"
        // and "1".
        if (orientation == Configuration.ORIENTATION_PORTRAIT || isInMultiWindow(activity)) {
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = 201.dp
            binding?.playerview?.resetControllerView()
            scaleType = "1"
            oriChangeType = "0"
            playerStatisticsHelper.setFromPage("detail_portrait")
            setPortraitStatusBar()
            binding?.ivBack?.visibility = View.VISIBLE
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            scaleType = "0"
            oriChangeType = "1"
            layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding?.playerview?.resetControllerView()
            playerStatisticsHelper.setFromPage("lv_detail_langscape")
            setLandscapeStatusBar()
            binding?.ivBack?.visibility = View.GONE
        }

        // The control panel is toggled only outside multi-window mode.
        if (!isInMultiWindow(activity)) {
            binding?.playerview?.toggleControlPanel()
        }

        // Tracking is stopped before the switch is reported. For an orientation that is neither
        // portrait nor landscape outside multi-window, both report values stay null.
        playerStatisticsHelper.stopTracking()
        playerStatisticsHelper.getStatisticsPlay()?.setOrientationSwitch(scaleType, oriChangeType)
            ?.reportOrientationSwitch()
    }

    private fun initDetailRecycler() {
        binding?.rvDetail?.apply {
            // Two-column staggered grid.
            layoutManager = RecyclerViewLayoutManagers.staggeredGridFactory(2, 1)
                .create(this)
            RecyclerUtils.replaceItemDecoration(
                this,
                FilmListItemDecoration(recommendListAdapter)
            )
        }
    }

    /**
     * 展示或隐藏无数据布局
     */
    private fun setNoDataVisible(visible: Boolean) {
        // Shows exactly one of the no-data layout or the info panel with its list. Showing no data
        // also ends the loading state of the page status view.
        binding?.layoutNoData?.loadContentContainer?.visibility =
            if (visible) View.VISIBLE else View.GONE
        binding?.clInfomation?.visibility = if (visible) View.GONE else View.VISIBLE
        binding?.rvDetail?.visibility = if (visible) View.GONE else View.VISIBLE
        if (visible) {
            binding?.pageStatusView?.loadSuccess()
        }
    }

    private fun appendRecommendItem() {
        if (recommendListAdapter != null) {
            // Builds an extra row of type 34 carrying the current design theme and, if present,
            // the page detail's immerse color. onLoadStateChange appends it when state 42 ends
            // paging.
            val pageElementEntity = createPageElement()
            val liveVideoEntity = UnifiedLongVideoCommonEntity(
                pageElementEntity, "",
                34
            )
            val list = ArrayList<DrareVanContentEntity>()
            recommendListViewModel.pageDetailLiveData.value?.let { pageDetail ->
                liveVideoEntity.immerseColorEntity = pageDetail.immerseColorEntity
            }
            list.add(liveVideoEntity)
            recommendListAdapter?.appendDataList(list)
        }
    }

    /**
     * 刷新对应条目
     */
    private fun refreshDrawerItem(entity: UnifiedRinkingSlideDrawerEntity) {
        // indexOf relies on equals. A drawer that is not in the list gives -1 and nothing is
        // redrawn. The entity is passed as the payload for a partial rebind.
        val index: Int = recommendListAdapter?.dataList?.indexOf(entity) ?: -1
        if (index < 0) return
        recommendListAdapter?.notifyItemChanged(index, entity)
    }

    /**
     * 加载列表变化
     */
    private fun onLoadStateChange(state: Int) {
        YoliLog.i(TAG, "state change: $state")
        // Each state maps to one action: 20 enables load more, 22 shows no data, 41 ends a load,
        // 42 ends paging and appends the extra row, and 43 shows an error. Other values are only
        // logged.
        when (state) {
            20 -> binding?.refreshLayout?.setEnableLoadMore(true)
            22 -> {
                setNoDataVisible(true)
            }
            41 -> binding?.refreshLayout?.finishLoadMore()
            42 -> {
                binding?.refreshLayout?.finishLoadMore()
                binding?.refreshLayout?.setEnableLoadMore(false)
                appendRecommendItem()
            }

            43 -> showLoadMoreError()
        }
    }


    private fun addObserver() {
        // These observers use viewLifecycleOwner, so they stop at onDestroyView. If the host is
        // not LiveDetailActivity, the detail and seat view models are null and those two observers
        // are never added.
        detailViewModel?.liveDetail?.observe(viewLifecycleOwner, detailObserver)
        seatViewModel?.seatLiveData?.observe(viewLifecycleOwner, seatObserver)
        recommendListViewModel.feedsLiveData
            .observe(viewLifecycleOwner) { list ->
                processFeeds(list)
            }

        recommendListViewModel.loadStateLiveData
            .observe(viewLifecycleOwner) { status ->
                onLoadStateChange(status)
            }
        binding?.let {
            // Controller show and hide events are forwarded to the PlayerPluginFeatures plugin.
            it.playerview?.setOnShowUIControllerView { isShow: Boolean ->
                if (BuildFlags.isDebug) {
                    YoliLog.d(TAG, "setOnShowUIControllerView onShow: isShow = $isShow")
                }
                if (isShow) {
                    pluginService?.getPlugin(PlayerPluginFeatures::class.java)
                        ?.onShowControllerView()
                } else {
                    pluginService?.getPlugin(PlayerPluginFeatures::class.java)
                        ?.onHideControllerView()

                }
            }
        }
        binding?.let {
            it.playerview.setOnPlayerStateChangeListener { state: Int ->
                if (BuildFlags.isDebug) {
                    YoliLog.d(
                        TAG,
                        "setOnPlayerStateChangeListener onChange: state = $state"
                    )
                }
                // On state 1, the preview length is read from playingIndex and a new preview job
                // is created and started. Every state then goes to the PlayerStateListener plugin.
                if (state == 1) {
                    livePreviewDuration = binding?.playerview?.player?.playingIndex ?: 0
                    if (BuildFlags.isDebug) {
                        YoliLog.d(
                            TAG,
                            "setOnPlayerStateChangeListener onChange: PREPARED, livePreviewDuration = $livePreviewDuration"
                        )
                    }
                    setLivePreviewJob(
                        createLivePreviewJob())
                    getLivePreviewJob()?.start()
                }
                pluginService?.getPlugin(PlayerStateListener::class.java)
                    ?.onStateChange(state)
            }
        }
    }

    private fun initData() {
        (activity as? LiveDetailActivity)?.let {
            sourceId = it.eventId
            pageId = it.sessionId
            detailViewModel = it.detailViewModel
            seatViewModel = it.seatViewModel
            playerStatusViewModel = it.playerStatusViewModel
            detailPageContext = it.orientationHelper
        }
    }

    private fun initListener() {
        addObserver()
        binding?.layoutNoData?.tvCommonErrorAction?.setOnClickListener(this)
        binding?.ivBack?.setOnClickListener(this)
    }

    private fun initLiveDataBus() {
        // These bus observers use the fragment lifecycle, not the view lifecycle.
        LiveDataBus.get().with("listdata.EVENT_AD_FEED_BACK", AdFeedBackEvent::class.java)
            .observe(this, Observer { event ->
                onAdFeedBackEvent(
                    this,
                    event
                )
            })
        LiveDataBus.get().with("listdata.EVENT_ITEM_FEED_BACK", EventItemDelete::class.java)
            .observe(this, Observer { event ->
                onItemDeleteEvent(
                    this,
                    event
                )
            })
    }

    private fun initView() {
        binding?.apply {
            // The player is bound to the view models only when all three are non-null.
            detailViewModel?.let { livedv ->
                seatViewModel?.let { seatvm ->
                    playerStatusViewModel?.let { statvm ->
                        playerview.bindViewModels(livedv, seatvm, statvm)
                    }
                }
            }
            pageStatusView.setLoadingText(R.string.loading)
            playerview.setILiveDetailPlayListener(this@LiveDetailFragment)
            playerview.bindLifecycle(lifecycle, 0)
        } ?: return
        playerStatisticsHelper.setFromPage("detail_portrait").bindPlayerView(binding?.playerview)

        initAdapters()
        // Applies the current orientation once, so the player size and status bar match the
        // configuration at creation time.
        onOrientationChange(resources.configuration.orientation)
        slideDrawerDialog = DetailPopManager()
    }

    private fun getReportPosition(isUpdateModulePosition: Boolean): Int {
        // Positions come from the report context of the last row, converted to
        // UnifiedDetailCommonEntity. An empty adapter or a failed conversion gives 0.
        recommendListAdapter?.let { recommendListAdapter ->
            if (recommendListAdapter.itemCount != 0) {
                // This cast throws if the last data item is not a DrareVanContentEntity.
                (recommendListAdapter.dataList[recommendListAdapter.itemCount - 1]
                            as DrareVanContentEntity).convert(
                    UnifiedDetailCommonEntity::class.java
                )?.let {
                    val reportContext = it.reportContext
                    return if (isUpdateModulePosition) {
                        reportContext.modulePosition + 0
                    } else {
                        reportContext.position
                    }
                }
            }
        }
        return 0
    }

    private fun showLiveActivityPopup(needRefresh: Boolean, liveDetailBean: LiveDetailBean) {
        // The activity service is fetched once through its ARouter path and kept for later calls
        // and for clearing in onDestroy.
        if (activityService == null) {
            activityService =
                ARouter.getInstance().build("/activity/service/film_activity")
                    .navigation() as IActivityService
        }

        // In landscape nothing is reported or shown, but the service has already been fetched.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return
        }

        val vipTypeParams = IActivityService.VipTypeParams().apply {
            title = liveDetailBean.sid
            subtitle = liveDetailBean.source
            imageUrl = liveDetailBean.contentType
            jumpUrl = liveDetailBean.payStatus.toString()
            hasMongoVideoVip = mIFilmVipService.isPaying()
            hasVideoVip = mIFilmVipService.isFilmPreviewing()
        }

        // Activity data is reported before either popup path is chosen.
        activityService?.reportActivityData(
            LiveDetailToActivityMapper.toActivityParams(liveDetailBean),
            SourcePageInfoEntity("100011")
        )

        // The resume path (needRefresh true) opens the VIP page. Showing it stops the player,
        // dismissing it restarts playback by posting the seat again, and a purchase tap defers the
        // VIP refresh to the next onResume.
        if (needRefresh) {
            activityService?.openVipPage(context, vipTypeParams, object : PopDialogStatusListener {
                override fun onDismiss(message: String?, type: Int) {
                    playbackSuspended = false
                    seatViewModel?.seatLiveData?.postValue(
                        livePlayBean?.mCurrentSeatType
                    )
                }

                override fun onShow(message: String?, type: Int) {
                    playbackSuspended = true
                    binding?.playerview?.stopPlayer()
                }

                override fun onPurchaseClick() {
                    needRefreshVip = true
                }
            })
        } else {
            val launchParams =
                IActivityService.ActivityLaunchParams(context, viewLifecycleOwner.lifecycle).apply {
                    sceneId = liveDetailBean.sid
                }

            // This path looks the service up again through ServiceRouter rather than using the
            // activityService field. A dismiss with type 2 refreshes VIP status.
            ServiceRouter.of(IActivityService::class.java).showPopup(
                launchParams, buildPopConfig(liveDetailBean),
                object : PopDialogStatusListener {
                    override fun onDismiss(message: String?, type: Int) {
                        playbackSuspended = false
                        if (2 == type) {
                            refreshVipStatus()
                        }
                    }

                    override fun onShow(message: String?, type: Int) {
                        playbackSuspended = true
                        binding?.playerview?.stopPlayer()
                    }
                })
        }
    }


    /**
     * Kept as fields so addObserver registers the same instances each time.
     */
    private val detailObserver = Observer<LiveDetailBean> { onDetailBeanChanged(this, it) }
    private val seatObserver = Observer<LiveDetailBean.SeatTypeBean> {
        onSeatTypeChanged(
            this,
            it
        )
    }

    /**
     * Ui数据变更回调
     */
    private fun onDetailBeanChanged(self: LiveDetailFragment, bean: LiveDetailBean?) {
        // updateDetail runs even for null so the no-data state can show. Everything after it needs
        // a bean.
        self.updateDetail(bean)
        bean ?: return

        // The first non-null detail opens the non-refresh popup, and only if updateDetail produced
        // a play bean.
        if (!self.detailLoaded) {
            self.detailLoaded = true
            self.livePlayBean?.mLiveDetailBean?.let {
                self.showLiveActivityPopup(false, it)
            }
        }

        // 将最新页面信息同步给 PopTipsPlugin
        self.pluginService?.getPluginService()
            ?.getPlugin("PopTipsPlugin")
            ?.let { it as? PopTipsPlugin }
            ?.let { plugin ->
                plugin.sourceType = bean.source
                // Source, pay status and sid are copied to PopTipsPlugin on every detail update,
                // not just the first.
                plugin.videoPayStatus = bean.payStatus
                plugin.sid = bean.sid
            }
        self.pluginService?.getPluginService()
            ?.getPlugin("VipBusinessPlugin")
            ?.let { it as? VipBusinessPlugin }
            ?.setSourceType(bean.source)
    }

    /**
     * 机位数据变更回调
     */
    private fun onSeatTypeChanged(self: LiveDetailFragment, bean: LiveDetailBean.SeatTypeBean?) {
        bean ?: return
        // A null seat, or a seat arriving after the binding is gone, is ignored.
        val currentBinding = self.binding ?: return

        // Definition levels are compared as strings, and a missing level becomes "null". Going
        // from level 2 to level 3 compares "2" with "3" and reports a switch.
        val beforeClarity =
            (self.livePlayBean?.mCurrentSeatType?.currentDefinition?.level).toString()
        val afterClarity = (bean.currentDefinition?.level).toString()

        val detail = self.livePlayBean?.mLiveDetailBean

        // A new bean is built only when a current bean and its detail exist. Otherwise null is
        // passed to startPlay and stored.
        val newPlayBean =
            if (self.livePlayBean == null || detail == null) null else LivePlayBean(detail, bean)

        newPlayBean?.let {
            val rvScenesMachinePosition = currentBinding.rvScenesMachinePosition
            val adapter = rvScenesMachinePosition.adapter as MachinePositionAdapter
            self.selectSeatPosition(adapter, it, true)
        }

        self.playerStatusViewModel?.let { statusViewModel ->
            LiveDetailUtil.startPlay(newPlayBean, currentBinding.playerview, statusViewModel)
        }

        // Stores the new level globally, so the next updateDetail builds its bean with this
        // definition.
        newPlayBean?.mCurrentSeatType?.currentDefinition?.apply {
            LiveDetailBean.sCurrentDefinition = level
        }
        self.livePlayBean = newPlayBean

        self.playerStatisticsHelper.setLivePlayBean(newPlayBean)

        if (beforeClarity != afterClarity) {
            self.playerStatisticsHelper.getStatisticsPlay()
                ?.setDefinitionSwitch(beforeClarity, afterClarity)
                ?.reportDefinitionSwitch()
        }
    }

    private fun setPortraitStatusBar() {
        HoverModeHelper.restoreSystemUi(activity)
    }

    private fun setLandscapeStatusBar() {
        ScreenUtils3.setFullScreen(activity)
    }

    private fun pausePlayer() {
        binding?.playerview?.dismissDialogs()
    }

    /**
     * Selects the first seat whose eid equals the current seat's eid. If none matches, the
     * selection is unchanged.
     */
    private fun selectSeatPosition(
        adapter: MachinePositionAdapter,
        bean: LivePlayBean,
        shouldSelect: Boolean
    ) {
        bean.liveDetailBean.seatList?.let {
            for ((index, item) in it.withIndex()) {
                // Kotlin's nullable String equals treats two null eids as a match.
                if (item.eid.equals(bean.mCurrentSeatType?.eid)) {
                    adapter.selectPosition(index, shouldSelect)
                    break
                }
            }
        }
    }

    private fun createPageElement(): PageElementEntity {
        return PageElementEntity().also {
            val extendBean = UnifiedExtendBean()
            extendBean.designThemeRes =
                recommendListViewModel.designThemeLiveData.value
            it.extendBean = extendBean
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The orientation is taken from resources rather than newConfig. The exposure tracker is
        // then bound to the adapter again.
        onOrientationChange(resources.configuration.orientation)
        pluginService?.getPlugin(PermissionResultHandler::class.java)
            ?.onConfigurationChanged(newConfig)
        exposureTracker.bindAdapter(recommendListAdapter)
    }

    override fun onWindowTypeChange(
        isBigScreenSplitState: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType,
    ) {
        pluginService?.getPlugin(PlayerPluginFeatures::class.java)
            ?.onWindowTypeChange(windowType)
    }

    override fun onResume() {
        super.onResume()

        // Playback paused by the player, and not stopped by it, restarts here and reopens the VIP
        // popup. The return then skips the VIP checks below.
        if (pausedByPlayer && !stoppedByPlayer) {
            livePlayBean?.let { livePlayBean ->
                stoppedByPlayer = false
                pausedByPlayer = false
                val playerView = binding?.playerview
                val statusViewModel = playerStatusViewModel
                if (playerView != null && statusViewModel != null) {
                    LiveDetailUtil.startPlay(livePlayBean, playerView, statusViewModel)
                }
                livePlayBean.mLiveDetailBean?.let {
                    showLiveActivityPopup(true, it)
                }
                return
            }
        }
        // A pending purchase is handled by refreshVipStatus. Otherwise a logged-in paying user
        // triggers jumpToPurchase with no callback, and then playback restarts if a bean exists.
        if (needRefreshVip) {
            needRefreshVip = false
            refreshVipStatus()
        } else {
            if (ServiceRouter.of(IUniformLoginService::class.java).isSessionValid()
                && mIFilmVipService.isPaying()
            ) {
                mIFilmVipService.jumpToPurchase(null, "mongo_video_vip", 2, false)
            }

            livePlayBean?.let { livePlayBean ->
                val playerView = binding?.playerview
                val statusViewModel = playerStatusViewModel
                if (playerView != null && statusViewModel != null) {
                    LiveDetailUtil.startPlay(livePlayBean, playerView, statusViewModel)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Plugins are created before onCreateView, which hands them this fragment as their
        // context.
        initPlugins()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before initData and initView. initView needs the view models from
        // initData, and the observers added in initListener need the adapters built in initView.
        binding = LiveDetailPortFragmentBinding.inflate(inflater, container, false)
        initData()
        initView()
        initRefreshLayout(binding)
        initListener()
        // Set after the views exist, so plugins asking for the player view or plugin container get
        // non-null views.
        pluginService?.setPluginContext(this)

        initLiveDataBus()

        binding?.pageStatusView?.loadingMsg()

        requestDetail()

        return binding?.root
    }

    private fun buildPopConfig(detailBean: LiveDetailBean): PopPositionConfig {
        return PopPositionConfig().apply {
            val live =
                Live().apply {
                    sid = detailBean.sid
                    eid = livePlayBean?.mCurrentSeatType?.eid
                    name = detailBean.title
                }
            // Builds the popup's live config from the detail sid and title, the current seat's
            // eid, and the host activity's openFrom.
            openFrom = (activity as LiveDetailActivity).openFrom
            liveConfig = LiveConfig(live = live)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleanup order: the VIP listener and activity popup are released, the plugin service is
        // detached from the lifecycle and dropped, the preview job is cancelled, and the player
        // loses its lifecycle owner.
        mIFilmVipService.removeVipListener(vipCallback)
        activityService?.clearActivity()
        pluginService?.let { lifecycle.removeObserver(it) }
        pluginService = null
        livePreviewJob?.cancel()
        binding?.playerview?.setLifecycleOwner(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed because its load-more callback reads the binding and view models
        // of a view that is now gone.
        binding?.refreshLayout?.setOnMultiPurposeListener(null)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against the binding's views by equality. A null binding matches
        // neither branch.
        when (v) {
            binding?.layoutNoData?.tvCommonErrorAction -> {
                NetworkUtils.openNetworkSettings()
            }

            binding?.ivBack -> {
                binding?.playerview?.mLiveUIControllerView?.onBackPressed()
            }
        }
    }

    override fun onConnected(
        lastNetworkType: NetworkUtils.NetworkType,
        networkType: NetworkUtils.NetworkType
    ) {
        // The explicit super call runs the interface's own onConnected before the first page is
        // requested again.
        super<NetworkUtils.NetworkStatusListener>.onConnected(lastNetworkType, networkType)
        requestDetail()
    }

    private fun createLivePreviewJob(): Job {
        // launchWhenResumed runs the body only while the fragment is resumed and suspends it
        // otherwise. A duration of 30 marks the preview plugin as trial viewing, waits 30000 ms,
        // then posts status 8 with the current play bean.
        return lifecycleScope.launchWhenResumed {
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "livePreviewJob start: livePreviewDuration = $livePreviewDuration")
            }
            if (livePreviewDuration <= 0) {
                return@launchWhenResumed
            }
            pluginService?.getPluginService()
                ?.getPlugin("PopTipsPlugin")
                ?.let { it as? PopTipsPlugin }
                ?.isTrySee = true
            delay(livePreviewDuration * 1000L)
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "livePreviewJob: end")
            }
            playerStatusViewModel
                ?.status
                ?.postValue(
                    LivePlayerStatusViewModel.PlayerStatus(
                        8,
                        getLivePlayBean()
                    )
                )
        }
    }

    /**
     * Lets code outside this class set or read the popup suspension flag that the popup listeners
     * also update.
     */
    fun setPlaybackSuspended(suspended: Boolean) {
        playbackSuspended = suspended
    }

    /**
     * Used by the player-state listener to store the new preview job before starting it.
     */
    fun setLivePreviewJob(job: Job?) {
        livePreviewJob = job
    }

    fun getLivePreviewJob(): Job? {
        return livePreviewJob
    }

    fun isPlaybackSuspended(): Boolean {
        return playbackSuspended
    }

    /**
     * Module position of the last loaded row, passed to loadMore.
     */
    private fun getModulePosition(): Int {
        return getReportPosition(true)
    }

    /**
     * Row position of the last loaded row, passed to loadMore.
     */
    private fun getPosition(): Int {
        return getReportPosition(false)
    }

}
