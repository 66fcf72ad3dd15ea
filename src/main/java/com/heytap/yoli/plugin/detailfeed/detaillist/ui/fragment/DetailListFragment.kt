/*
 * Shows a vertical list of videos under a root video, which comes from the launching activity's
 * intent, and pages in more items through the activity-scoped DetailListViewModel. onCreate copies
 * the intent extras into the view model and the playback state, then builds the shared ItemContext
 * that the adapter and the dialogs read. onViewCreated seeds the adapter with the root video plus
 * a load-status placeholder, installs the scroll, layout and attach listeners, and starts either a
 * load-more or a full refresh. Each response passes through onDataReceived, which updates the
 * placeholder, reports request statistics and can stop paging. LiveDataBus events delete rows,
 * scroll the list and update comment counts, and onDestroyView releases dialogs, subscriptions and
 * cached ad natives.
 */
package com.heytap.yoli.plugin.detailfeed.detaillist.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.heytap.common.ad.api.IYoliPrivaRiaAdViewListener
import com.heytap.common.ad.bean.YoliPrivaRiaImageAdInfo
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.CaAdNativeRepo
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.widget.YoliPrivaRiaImageAdView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.StringUtils
import com.heytap.common.utils.px2dp
import com.heytap.longvideo.interests.PrivaRiaHelper
import com.heytap.mid_kit.common.bean.DetailPageResourceInfo
import com.heytap.mid_kit.common.game.GameSubscribeProxy
import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.mid_kit.common.video_log.VideoLogShowHelper
import com.heytap.mid_kit.common.video_log.common.VideoShowParameter
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.pojo.common.AppInfoBean
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.UnifiedEmptyEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasAppRelation
import com.heytap.video.unified.utils.DeviceCollectionUtil
import com.heytap.yoli.commoninterface.share.model.DeleteInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.setCaAdViewRender
import com.heytap.yoli.commoninterface.shortvideo.utils.setIsChannelPage
import com.heytap.yoli.commoninterface.shortvideo.utils.setIsShowDialog
import com.heytap.yoli.commoninterface.shortvideo.utils.setModuleId
import com.heytap.yoli.commoninterface.shortvideo.utils.setPlayInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.setPlayStatus
import com.heytap.yoli.commoninterface.shortvideo.utils.setSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.RequestStat
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ClickUtils
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.component.view.refresh.STRecycleViewFooter
import com.heytap.yoli.component.view.refresh.STRecyclerViewHeader
import com.heytap.yoli.datalist.videolist.ui.AbsVideoLinearListFragment
import com.heytap.yoli.datalist.videolist.utils.GameCardUtils
import com.heytap.yoli.datalist.videolist.view.GameCardView
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedDetaillistRefreshLayoutBinding
import com.heytap.yoli.plugin.detailfeed.detaillist.ad.DetailListAdManager
import com.heytap.yoli.plugin.detailfeed.detaillist.listener.IDetailListLoadListener
import com.heytap.yoli.plugin.detailfeed.detaillist.ui.adapter.DetailListAdapter
import com.heytap.yoli.plugin.detailfeed.detaillist.ui.item.DetailListVideoItem
import com.heytap.yoli.plugin.detailfeed.detaillist.viewmodel.DetailListViewModel
import com.heytap.yoli.videoshare.TransmitDialogs
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

import io.reactivex.disposables.Disposable

import app.log4.YoliLog
import app.aldanor.AldaNorManager
import app.entity.CommentCountable
import com.heytap.video.unified.biz.utils.asVideoArticle
import adapteritem.ItemContext
import constants3.EventKeys.TimedEvent
import media.playback.PlaybackState2

import kotlin.properties.Delegates

import com.ixtavio.feed.api.ad.UniqueAd

/**
 * 视频页面详情列表
 */
class DetailListFragment : AbsVideoLinearListFragment<BaseResult<PbFeedList.FeedsList>, List<DrareVanContentEntity>>() {

  /**
   * 来自跳转Intent传递的pageInfo
   */
  private var _sourcePageInfo: SourcePageInfo? = null
  /**
   * When the intent carried no page info, a new SourcePageInfo with fixed ids is built on every
   * call, so callers get a fresh object each time.
   */
  override fun getSourcePageInfo(): SourcePageInfo =
    _sourcePageInfo ?: SourcePageInfo().apply {
      this.pageID = "2008"
      this.sPageID = "video"
      this.sPageDetail = "video"
    }

  private var initAutoRefreshed = false
  /**
   * The base class reads this flag; it is false unless initAutoRefreshed is assigned.
   */
  override val isInitAutoRefresh: Boolean get() = initAutoRefreshed

  private var listPageFlag = false
  override fun isListPage(): Boolean = listPageFlag

  private var cardAdInfo: DetailPageResourceInfo? = null

  private var gameCardView: GameCardView? = null

  /**
   * 列表item上下文
   */
  private var itemContext: ItemContext by Delegates.notNull()

  private lateinit var binding: YoliVideodetailfeedDetaillistRefreshLayoutBinding

  /**
   * Created on first access from the fragment's context, so the first use must happen while the
   * fragment is attached.
   */
  private val footer: STRecycleViewFooter by lazy {
    STRecycleViewFooter(context)
  }

  /**
   * 弹出评论框标记位
   */
  var openComment = false

  /**
   * Holds the latest game-subscription query; queryGameInfo replaces it and onDestroyView disposes
   * it.
   */
  var queryGameTask: Disposable? = null

  override val pageStatusView: STPageStatusView
    get() = binding.pageStatus

  override val refreshLayout: SmartRefreshLayout
    get() = binding.refreshLayout

  override val maskView: View?
    get() = null

  /**
   * The item animator is cleared on every access, so change animations stay off whichever code
   * path touches the list first.
   */
  override val listRecyclerView: RecyclerView
    get() {
      val recyclerView = binding.recyclerView
      recyclerView.itemAnimator = null
      return recyclerView
    }

  override val topMaskView: AppCompatImageView?
    get() = null

  override fun trackPageID(): String {
    return "2008"
  }

  /**
   * Runs only when the list already has items and the refresh layout is in the Loading state. When
   * offline it returns without changing the footer; otherwise the footer shows the loading text
   * and is disabled before the next page is requested.
   */
  private fun autoLoadMore() {
    if (videoListAdapter.itemCount > 0 && refreshLayout.state == RefreshState.Loading) {
      if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
        // 网络不可用直接返回
        return
      }
      footer.setRefreshText(R.string.yoli_network_load)
      footer.setFooterViewEnable(false)
      loadMoreData()
    }
  }


  /**
   * Scoped to the activity, so this fragment and anything else using the activity scope share one
   * view model; it is looked up again on each access.
   */
  override val videoListViewModel: DetailListViewModel
    get() = HeytapViewModelProviders.of(requireActivity()).get(DetailListViewModel::class.java)

  /**
   * 是否展示底部状态
   */
  private var needShowBottomStatus = true

  /**
   * The binding is stored because pageStatusView, refreshLayout and listRecyclerView all read it,
   * so those getters fail if used before this runs.
   */
  override fun initBindingView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): YoliVideodetailfeedDetaillistRefreshLayoutBinding {
    binding = YoliVideodetailfeedDetaillistRefreshLayoutBinding.inflate(inflater, container, false)
    return binding
  }

  fun finish() {
    videoListAdapter.onFinish()
  }

  override fun getLaunchTimeRecordPage(): Any? = activity

  override fun initSmartRefreshLayout() {
    footer.run {
      setFooterViewEnable(true)
      // A footer tap is throttled by ClickUtils and calls pullUpRefresh directly, skipping the
      // network and state checks in autoLoadMore.
      setOnClickListener {
        if (ClickUtils.isClickTooFast()) return@setOnClickListener
        footer.setRefreshText(R.string.yoli_network_load)
        videoListViewModel.pullUpRefresh(generateRequestParam())
      }
    }
    refreshLayout.run {
      //开启下拉刷新
      setEnableRefresh(true)
      setEnableLoadMore(true)
      setRefreshHeader(STRecyclerViewHeader(this@DetailListFragment.context))
      setRefreshFooter(footer)
      // A drag rate of 1.0 keeps the footer from being pulled past its own height.
      setFooterMaxDragRate(1.0f)
      setFooterHeight(
          context.resources.getDimension(R.dimen.yoli_list_footer_height).px2dp
      )
      // 启用或者禁用自动加载更多  enable=false：需要手动通过RefreshFooter上拉才能触发加载更多 默认true
      setEnableAutoLoadMore(true)
      // 当数据刷新完成（RefreshState.None）Footer是否应该跟随内容,
      // 默认false，表示需要跟随内容的。true时Footer在数据刷新完成之后会悬浮在底部。
      setEnableFooterFollowWhenNoMoreData(true)
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // The transmit dialog is looked up through the item context's fragment manager and closed on
    // rotation or other configuration changes.
    TransmitDialogs.dismissDialog(itemContext.fragmentManager, "transmit")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Order matters here: all intent extras are read before setupChannelItemContext, because that
    // method copies channelInfo, mIsPlaying and mPlayInfo into the context.
    exitTrack()
    activity?.intent?.run {
      val channel = getSerializableExtra("channel")
      if (channel is Channel) {
        channelInfo = channel
      }
      _sourcePageInfo =
          getSerializableExtra("source_pageinfo") as? SourcePageInfo
      videoListViewModel.buildVideoInfo(this)
      //初始化插件传递进来的状态信息
      mIsPlaying = getBooleanExtra("isplaying", false)
      openComment = getBooleanExtra("comment", false)
      videoListViewModel.rootVideoInfo?.also {
        // Playback position and stage are restored only for a playable root video; missing extras
        // default to 0.
        if (it.isPlayable) {
          mPlayInfo.retryCount = getIntExtra("PlayStage", 0)
          mPlayInfo.position = getLongExtra("PlayPosition", 0L)
          mPlayInfo.source = videoListViewModel.rootVideoInfo
        }
      }
    }
    setupChannelItemContext()
    // The same key is written again in onViewCreated and cleared in onDestroyView.
    AldaNorManager.getInstance().putExtraInfo("parModuleId",
        "preview_window_waterfall_shortvideo")
  }

  override fun setupChannelItemContext(): ItemContext {
    // The base implementation builds the context and this override then sets page-specific values.
    // itemPosition becomes 1 for a colorful-theme channel and 0 otherwise. The result is stored in
    // itemContext, which is a notNull delegate, so any read before this assignment throws.
    val channelItemContext = super.setupChannelItemContext()
    setModuleId(channelItemContext, "2001")
    setIsChannelPage(channelItemContext, false)
    channelItemContext.itemPosition = if (channelInfo.isColorfulTheme) 1 else 0
    channelItemContext.itemIndex = channelInfo.channelDoodle
    setSourcePageInfo(channelItemContext, getSourcePageInfo())
    setPlayStatus(channelItemContext, mIsPlaying)
    setPlayInfo(channelItemContext, mPlayInfo)
    setCaAdViewRender(channelItemContext, transAdRender)
    itemContext = channelItemContext
    return itemContext
  }

  override fun onDataReceived(data: MutableList<DrareVanContentEntity>?) {
    updateBottomStatus(data)
    reportDataRequest(data)
    // For a youli-source root, a load-more that brings no unseen article ids stops paging, and
    // super gets an empty list so nothing is appended. Example: the adapter holds ids A and B; a
    // response of A, B ends paging, while A, C passes through because C is new.
    if (data != null && isYoliSource() && videoListViewModel.isLoadingMore && !hasNewData(data)) {
      videoListViewModel.setHasMore(false)
      super.onDataReceived(arrayListOf())
    } else {
      super.onDataReceived(data)
    }
    // 渲染完成后,执行自动播放逻辑
    autoPlayTaskAfterGlobalLayout()
  }

  /**
   * This runs before super.onDataReceived appends anything, so the last adapter item is still the
   * placeholder seeded in onViewCreated. A null or empty response sets status 3. Otherwise status
   * 2 is set, which also turns off later updates, and the placeholder row is removed.
   */
  private fun updateBottomStatus(data: List<DrareVanContentEntity>?) {
    if (!needShowBottomStatus) {
      return
    }
    if (data.isNullOrEmpty()) {
      // 加载到底后, 更新状态
      refreshBottomStatus(3)
    } else {
      refreshBottomStatus(2)
      val adapterItem = videoListAdapter.getAdapterItem(videoListAdapter.itemCount - 1)
      if (adapterItem is IDetailListLoadListener) {
        videoListAdapter.deleteItem(videoListAdapter.itemCount - 1)
      }
    }
  }

  /**
   * 刷新底部加载状态：1 开始加载，2 加载成功，3 无数据，4 加载失败
   */
  private fun refreshBottomStatus(footerStatus: Int) {
    // It acts only when the last adapter item implements IDetailListLoadListener. Status 2 and any
    // unknown value both mark success and set needShowBottomStatus to false, so the placeholder is
    // finished only once.
    val adapterItem = videoListAdapter.getAdapterItem(videoListAdapter.itemCount - 1)
    if (adapterItem is IDetailListLoadListener && needShowBottomStatus) {
      YoliLog.debug(TAG, "refreshBottomStatus, status: %s", footerStatus)
      when (footerStatus) {
        1 -> {
          adapterItem.startLoad()
        }
        2 -> {
          adapterItem.loadSuccess()
          needShowBottomStatus = false
        }
        3 -> {
          adapterItem.loadEmpty()
        }
        4 -> {
          adapterItem.loadError()
        }
        else -> {
          adapterItem.loadSuccess()
          needShowBottomStatus = false
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AldaNorManager.getInstance().putExtraInfo("parModuleId",
        "preview_window_waterfall_shortvideo")

    listRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      // Callbacks that arrive while the list is idle, such as those from layout or data changes,
      // are ignored. A positive dy means the content is moving toward later items.
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // 过滤掉非滚动状态下的回调
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
          return
        }
        // dy > 0 向下滑动
        if (dy > 0 && needAutoLoadMore()) {
          autoLoadMore()
        }
      }
    })

    // The listener removes itself as soon as position 0 has a view, so opening comments and
    // setting up the card happen once per view. If the root has an app relation, the card is bound
    // at once; otherwise the view model is asked for ad info, which arrives through the adInfo
    // observer below.
    listRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            val layoutManager = listRecyclerView.layoutManager
            val firstVisibleItemView = layoutManager?.findViewByPosition(0)
            if (firstVisibleItemView != null) {
              listRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
              if (openComment) {
                val firstViewHolder = videoListAdapter.findViewHolderByPosition(0)
                if (firstViewHolder is DetailListVideoItem.ViewHolder) {
                  // Clicking the first video's comment area opens its comment panel when the
                  // intent requested that.
                  firstViewHolder.binding.commentViewHolder.root.performClick()
                }
              }
              videoListViewModel.rootVideoInfo?.also {
                if (it.needShowAdCard) {
                  if (it.hasAppRelation()) {
                    val compatView = listRecyclerView.layoutManager?.findViewByPosition(0)
                    compatView?.run { bindCardView(this) }
                  } else {
                    videoListViewModel.refreshAdInfo()
                  }
                }
              }
            }
          }
        }
    )
    // Item-show start and end are reported with the tag each row stores under
    // detail_source_content_id.
    listRecyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
      override fun onChildViewAttachedToWindow(view: View) {
        VideoLogShowHelper.getInstance().itemShow(
            VideoShowParameter.Builder()
                .info(view.getTag(R.id.detail_source_content_id))
                .fromId(channelInfo.fromId)
                .fromGid(fromGid)
                .build()
        )
      }

      override fun onChildViewDetachedFromWindow(view: View) {
        VideoLogShowHelper.getInstance().itemShowEnd(view.getTag(R.id.detail_source_content_id))
      }
    })
    // Unless the root was deleted, a playable root is shown at once together with a page-load
    // placeholder entity. Calling reportDataRequest here counts this seed as the first request in
    // refreshTime.
    if (!videoListViewModel.isRootDelete) {
      val rootVideoInfo = videoListViewModel.rootVideoInfo
      if (rootVideoInfo != null && rootVideoInfo.isPlayable) {
        val entities = listOf(
            rootVideoInfo,
            UnifiedEmptyEntity(channelInfo.fromId ?: "", StyleServerType.PAGE_LOAD_ITEM.type)
        )
        videoListAdapter.setDataList(entities)
        reportDataRequest(entities)
      }
      // Observed with the view lifecycle as owner, so the observer is removed when this view is
      // destroyed; bindCardView returns early when no container is found.
      videoListViewModel.adInfo.observe(
          viewLifecycleOwner
      ) {
        cardAdInfo = it
        val compatView = listRecyclerView.layoutManager?.findViewByPosition(0)
        compatView?.run { bindCardView(this) }
      }
    }
    // On restore, the fragment only marks that it is loading more. On a fresh start with a
    // playable root, refresh and load-more gestures are turned off and the next page is loaded;
    // showLoadSuccessView turns the gestures back on. Without a playable root, the full-page
    // loading state is shown and a refresh runs.
    if (savedInstanceState != null) {
      videoListViewModel.setLoadingMore(true)
    } else {
      val rootVideoInfo = videoListViewModel.rootVideoInfo
      if (rootVideoInfo != null && rootVideoInfo.isPlayable) {
        videoListViewModel.setHasMore(true)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(false)
        loadMoreData(true)
      } else {
        showLoadingView()
        refresh()
      }
    }
  }

  override fun onVisible() {
    super.onVisible()
    // Page visibility is reported each time the fragment becomes visible.
    statisticsRequest.reportPageVisible()
  }

  /**
   * Created lazily and filled in onCreate from the intent extras, then shared through the item
   * context.
   */
  private val mPlayInfo: PlaybackState2 by lazy {
    PlaybackState2()
  }

  private var mIsPlaying = false

  /**
   * Incremented by every reportDataRequest call, including calls with empty data, and sent with
   * each report.
   */
  private var refreshTime = 0
  private val statisticsRequest: RequestStat by lazy {
    RequestStat()
  }

  /**
   * The "DetailListAdNativeKey" tag is also used in onDestroyView to drop cached ad natives.
   */
  private val transAdRender: CaAdViewRender by lazy {
    CaAdViewRender(adInteractionListener, "DetailListAdNativeKey", 1000)
  }

  /**
   * The adapter is created once and kept in the base rvAdapter, so itemContext must already be
   * set. When two items remain, onPreload triggers loadMoreData(true).
   */
  private val listAdapter: DetailListAdapter
    get() {
      if (rvAdapter == null) {
        rvAdapter = DetailListAdapter(itemContext, trackPageID()).apply {
          onPreload = {
            loadMoreData(true)
          }
          preloadWhenLeftItemCount = 2
        }
      }
      return rvAdapter as DetailListAdapter
    }

  override val videoListAdapter: DetailListAdapter
    get() = listAdapter


  private val adInteractionListener: CaAdInteractionListener by lazy {
    // On ad close, the adapter entity whose ad uid matches is found and a DeleteInfo is posted on
    // "delete_item". This fragment's own observer then removes that row through eventDeleteItem.
    // When no entity matches, nothing is posted.
    object : CaAdInteractionListener() {
      override fun onAdClose(
          view: View,
          uniqueAd: UniqueAd,
          position: Int,
          reason: String?,
          ext: Map<String, String>?
      ) {
        YoliLog.debug("VideoListAdapter", " onAdClose  ${uniqueAd.adUid}")
        val unifiedAdEntity = videoListAdapter.dataList.find {
          if (it is UnifiedAdTransparentEntity) TextUtils.equals(it.getAdUid(), uniqueAd.adUid) else false
        }
        unifiedAdEntity?.apply {
          LiveDataBus.get()
              .with("delete_item")
              .postValue(DeleteInfo(fromId, articleId))
        }
      }
    }
  }

  /**
   * 绑定 GameCardView
   * 绑定 ADCardView
   */
  fun bindCardView(container: View) {
    // Returns when the row has no container, and clears earlier children because both the layout
    // listener and the adInfo observer can call this.
    val layout = container.findViewById<FrameLayout>(R.id.container) ?: return
    layout.removeAllViews()
    videoListViewModel.rootContentEntity?.also {
      // Only a video-article root that still has needShowAdCard gets a card.
      if (it !is UnifiedVideoArticleEntity) return@also
      if (!it.needShowAdCard) {
        return@also
      }
      var view: YoliPrivaRiaImageAdView? = null
      // A game card takes priority when GameCardUtils allows it or one was shown before. Otherwise
      // the ad card needs cardAdInfo.cardAds and stops when it is null.
      if (GameCardUtils.shouldShowGameCard(it) || it.hasShowGameCard) {
        gameCardView = DetailListAdManager.buildGameView(requireActivity(), it, getSourcePageInfo())
        gameCardView?.let { cardView ->
          layout.addView(cardView)
        }
      } else {
        val cardAd = cardAdInfo?.cardAds ?: return@also
        // The cast assumes cardAds holds a YoliPrivaRiaImageAdInfo; any other type throws here.
        PrivaRiaHelper.filterTask(cardAd as YoliPrivaRiaImageAdInfo)
        // Built once per bind and captured by the feedback callback below.
        val adStatInfo = AdStatUtil.covertToAdStatInfo(
            it.fromId, "card", "7", "detailPageCard", 0, true, true, 0, null
        )
        view = DetailListAdManager.buildAdView(
            layout,
            it,
            cardAd,
            object : IYoliPrivaRiaAdViewListener {
              /**
               * 卡片视图-点击反馈按钮
               *
               */
              override fun onFeedbackClick(view: View?) {
                // While the feedback dialog is open the item context is flagged as showing a
                // dialog. Dismissing it clears the flag and the field; onDestroyView dismisses it
                // otherwise.
                noInterestDialog = TransmitDialogs.showShareDialog(
                    itemContext.fragmentActivity,
                    false,
                    "detailPageCard",
                    cardAd,
                    adStatInfo
                )
                setIsShowDialog(itemContext, true)
                noInterestDialog?.setOnDismissListener {
                  setIsShowDialog(itemContext, false)
                  noInterestDialog = null
                }
              }

              override fun onPopupTaskPanel(adInfo: YoliPrivaRiaImageAdInfo) {
                activity?.run {
                  PrivaRiaHelper.updateFloatView(this, adInfo)
                }
              }

              override fun onOpenAdApp(adInfo: YoliPrivaRiaImageAdInfo) {
                // 用户点击
                PrivaRiaHelper.pauseTaskByAd(adInfo)
              }
            })
      }
      // The ad_line view is made visible when either kind of card was built.
      if (view != null || gameCardView != null) {
        // 卡片控制显示
        container.findViewById<View>(R.id.ad_line).apply {
          if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
          }
        }
      }
    }
  }


  override fun onResume() {
    super.onResume()
    // On resume, the visible rows are reported as shown again.
    VideoLogShowHelper.getInstance().showVisibleItem(listRecyclerView, channelInfo.fromId, fromGid)
    videoListViewModel.rootContentEntity?.also {
      if (it is UnifiedVideoArticleEntity) {
        val firstIn = isFirstIn
        // When GameCardUtils asks for it, the subscription status is queried again and the game
        // card is rebound.
        if (GameCardUtils.shouldPromptLogin(firstIn, it)) {
          queryGameInfo(it, gameCardView, getSourcePageInfo())
        }
      }
    }
  }

  override fun onPause() {
    super.onPause()
    // Show tracking ends for every row when the page pauses.
    VideoLogShowHelper.getInstance().itemAllShowEnd(false)
  }

  /**
   * 反馈弹窗
   */
  private var noInterestDialog: AlertDialog? = null

  /**
   * The root article id is parsed when it is numeric and -1 is used otherwise; "123" gives 123 and
   * "abc" gives -1.
   */
  private val fromGid: Long
    get() {
      val gid = videoListViewModel.rootVideoInfo?.articleId
      return if (gid != null && StringUtils.isNumStr(gid)) {
        gid.toLong()
      } else {
        -1
      }
    }

  /**
   * Returns true if any incoming article id is not already shown, and false for empty data.
   */
  private fun hasNewData(data: List<DrareVanContentEntity>): Boolean {
    val shown = videoListAdapter.dataList.map { it.articleId }.toHashSet()
    return data.any { it.articleId !in shown }
  }

  private fun isYoliSource(): Boolean {
    return videoListViewModel.rootVideoInfo?.source == "youli"
  }

  /**
   * Closes an open feedback dialog, disposes a running game query, removes cached ad natives and
   * two of the bus observers, and clears the extra info set in onCreate.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    listExposure?.reset()
    noInterestDialog?.apply {
      if (isShowing) dismiss()
    }
    queryGameTask?.apply {
      if (!isDisposed) dispose()
    }
    queryGameTask = null
    CaAdNativeRepo.removeAdNativeByTag("DetailListAdNativeKey")
    LiveDataBus.get().with("delete_item").removeObservers(this)
    LiveDataBus.get().with("scroll_to_item").removeObservers(this)
    AldaNorManager.getInstance().clearExtraInfo()
  }

  private fun queryGameInfo(
      entity: UnifiedVideoArticleEntity?,
      view: GameCardView?,
      sourcePageInfo: SourcePageInfo
  ) {
    // The list holds at most one app, taken from the entity's first relation info.
    val apps = ArrayList<AppInfoBean>()
    entity?.relationInfo0?.appInfo?.also { apps.add(it) }
    GameSubscribeProxy.handleQuerySubscribeStatus(apps, object : GameSubscribeProxy.OnQuerySubscribeListener {
      // An earlier query that is still running is disposed, so only the latest query can finish
      // and rebind the card.
      override fun onQuerySubscribeStart(d: Disposable) {
        queryGameTask?.apply {
          if (!isDisposed) {
            dispose()
          }
        }
        queryGameTask = d
      }

      override fun onQuerySubscribeDone(result: List<AppInfoBean>) {
        // When the view is null, a finished query rebinds nothing.
        view?.bind(activity, entity, sourcePageInfo, -1, 1)
      }
    })
  }


  /**
   * 包括各种信息在内的正常状态
   * 显示正常状态
   */
  override fun showLoadSuccessView() {
    // Turns back on the gestures that onViewCreated or showLoadingView turned off.
    super.showLoadSuccessView()
    refreshLayout.setEnableRefresh(true)
    refreshLayout.setEnableLoadMore(true)
  }

  override fun showEmptyView() {
    super.showEmptyView()
    refreshLayout.setEnableRefresh(false)
    refreshLayout.setEnableLoadMore(false)
  }

  override fun showNotNetView() {
    super.showNotNetView()
    refreshLayout.setEnableRefresh(false)
    refreshLayout.setEnableLoadMore(false)
  }

  /**
   * Shows the full-page loading state and blocks pull gestures until a result view replaces it.
   */
  private fun showLoadingView() {
    pageStatusView.loadingMsg()
    refreshLayout.setEnableRefresh(false)
    refreshLayout.setEnableLoadMore(false)
  }

  override fun refresh() {
    // The view model's refresh time is reset before the base refresh runs.
    videoListViewModel.resetRefreshTime()
    super.refresh()
  }

  override fun registerLiveDataBus() {
    super.registerLiveDataBus()
    // These observers use the fragment as lifecycle owner, and onDestroyView also removes the
    // first two.
    LiveDataBus.get().with("delete_item").observe(this) {
      eventDeleteItem(it)
    }
    LiveDataBus.get().with("scroll_to_item").observe(this) {
      scrollToPosition(it)
    }
    LiveDataBus.get().with("event_comment", TimedEvent::class.java).observe(this) {
      commentCnt(it)
    }
  }

  private fun scrollToPosition(data: Any?) {
    // Payloads that are not Int are ignored.
    if (data !is Int) {
      return
    }
    listRecyclerView.smoothScrollToPosition(data)
  }

  private fun commentCnt(event: TimedEvent) {
    // The loop stops at the first item whose id matches, even when that item cannot hold a count.
    videoListAdapter.dataList.forEachIndexed { index, item ->
      if (notifyComment(item, event, index)) return
    }
  }

  private fun notifyComment(
      entity: DrareVanContentEntity,
      event: TimedEvent,
      i: Int
  ): Boolean {
    // Example: an event named "a1" with time 5 sets commentCount to 5 on the CommentCountable item
    // with articleId "a1" and redraws that row.
    val equal = entity.articleId == event.name
    if (equal && entity is CommentCountable) {
      entity.commentCount = event.time.toInt()
      videoListAdapter.notifyItemChanged(i)
    }
    return equal
  }

  private fun eventDeleteItem(data: Any?) {
    if (data !is DeleteInfo) {
      return
    }
    // An ad deletion first tries to hide the root's card and stops there if it succeeds; otherwise
    // it falls through to deleting an article row.
    if (data.adId.hasText() && deleteAdCard()) {
      return
    }
    if (data.articleId == null || data.articleId!!.isEmpty()) {
      return
    }
    // The view model entry is deleted whatever the adapter returns. Autoplay is rescheduled only
    // when a row was actually removed.
    val delete = videoListAdapter.deleteItem(data.articleId)
    videoListViewModel.deleteVideoInfoById(data.articleId)
    if (delete != 0) {
      autoPlayTaskAfterGlobalLayout()
    }
  }

  private fun deleteAdCard(): Boolean {
    // Returns true whenever the root is a video article, even when it is not in the adapter list.
    // Returns false when there is no root or the root is another type.
    videoListViewModel.rootContentEntity?.also {
      val entity = it.asVideoArticle() ?: return@also
      entity.needShowAdCard = false
      val indexOf = videoListAdapter.dataList.indexOf(entity)
      // If the entity is not in the adapter list, indexOf gives -1 and no item is notified.
      if (indexOf >= 0) videoListAdapter.notifyItemChanged(indexOf)
      return true
    }
    return false
  }

  private fun reportDataRequest(data: List<DrareVanContentEntity>?) {
    // Incremented before the empty check, so empty responses still advance the counter.
    refreshTime++
    if (data.isNullOrEmpty()) {
      return
    }
    // The business id comes from the first item. The ad id comes from the first ad entity with a
    // non-empty adReqId. Either one falls back to "-1" when absent.
    val bizReqId = data.first().reportInfo.requestId ?: ""
    val reqId =
        (data.firstOrNull { it is UnifiedAdTransparentEntity && !it.adReqId.isNullOrEmpty() } as? UnifiedAdTransparentEntity)?.adReqId
    statisticsRequest.setRequestInfo(
        DeviceCollectionUtil.getDeviceName(), bizReqId.ifEmpty { "-1" },
        if (reqId.isNullOrEmpty()) "-1" else reqId, refreshTime.toString()
    )
        .reportDefaultRequest()
  }

  companion object {
    /**
     * Tag used by the debug log in refreshBottomStatus.
     */
    const val TAG = "DetailListFragment"
  }

}
