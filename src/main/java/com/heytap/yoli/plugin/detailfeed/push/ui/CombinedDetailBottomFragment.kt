/*
 * Drives the lower half of a detail page: a publisher header with a follow button, one grid that
 * shows either related video cards or a single ad, a child fragment for app recommendation ads,
 * and a page status view. All data arrives through LiveData on the activity-scoped
 * CombinedDetailBottomViewModel, which initObserver binds to handlers. The contentType value
 * decides what fills the grid. A related list that arrives while the ad state is still UNKOWN
 * suspends on waitAdInfoContinuation until onContainsBigAdStateChange resumes it or a configured
 * timeout passes. When the list is requested before the video info, its display is delayed by the
 * time the request took, measured from when the ad request started. Most handlers do nothing until
 * setCombinedDetailBottomFragmentCallBack has supplied a callback.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdImmerseColorCfg
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.cavideo.view.CaAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.dp
import com.heytap.common.utils.runWithTrigger
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.mid_kit.common.bean.DetailPageResourceInfo
import com.heytap.mid_kit.common.bean.HeadInfo
import com.heytap.mid_kit.common.utils.DetailPageTools
import com.heytap.mid_kit.common.utils.MediaSource
import com.heytap.mid_kit.common.utils.TextViewForAndroidPUtil
import com.heytap.player.strategynew.stopIfCurrent
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.isFollowedPublisher
import com.heytap.video.unified.biz.entity.toggleRelationType
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.utils.TraceUtil
import com.heytap.yoli.component.view.PageStatus
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedMultiTypeCombinedDetailBottomBinding
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui.PlaybackDetailAdFragment
import com.heytap.yoli.plugin.detailfeed.push.config.FeedDetailTypeConfig
import com.heytap.yoli.plugin.detailfeed.push.viewlmodel.CombinedDetailBottomViewModel
import com.heytap.yoli.plugin.detailfeed.push.viewlmodel.MultiTypeCombinedDetailFeedViewModel
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import app.activitystack.TabLayoutConfig
import app.AppContextHolder
import app.common3.BuildFlags
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.log4.YoliLog
import app.service.ServiceRouter
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * 多态消息流详情页下方Fragment
 */
class CombinedDetailBottomFragment : BaseFragment(), TabLayoutConfig,
    NetworkUtils.NetworkStateListener {

    companion object {
        private const val TAG = "CombinedDetailBottomFragment"
    }

    /**
     * The relative video container. Related video cards and both ad kinds share it, and each of
     * them clears it before adding its own views.
     */
    private var gridLayout: GridLayout? = null
    private var fragmentRootView: ViewGroup? = null
    /**
     * Supplied by setCombinedDetailBottomFragmentCallBack. While it is null, the ad and related
     * list handlers, onRelatedVideoClick and playSelectVideo all return without doing anything.
     */
    private var fragmentCallBack: CombinedDetailBottomFragmentCallBack? = null
    /**
     * Set in onCreateView. Every use below goes through a null check, so calls made before the
     * view exists are no-ops.
     */
    private var mBinding: YoliVideodetailfeedMultiTypeCombinedDetailBottomBinding? = null

    /**
     * Scoped to the activity, so its fields (contentType, timestamps, oldRectList, flags) are
     * shared with other fragments of that activity and outlive this fragment's view.
     */
    internal val viewModel: CombinedDetailBottomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CombinedDetailBottomViewModel::class.java)
    }

    /**
     * Reset in onViewCreated and set on the first non-cache onVideoInfoChange. It gates
     * viewModel.onPageFirstLoad and the reload in onConnected, so each runs at most once per view.
     */
    private var hasLoadedVideoInfoFromNet = false

    /**
     * Non-null only while waitForAdInfoWithTimeDeadLine is suspended. onContainsBigAdStateChange
     * resumes it, and the finally block there clears it.
     */
    internal var waitAdInfoContinuation: CancellableContinuation<Unit>? = null
    private var mAdFragment: PlaybackDetailAdFragment? = null
    /**
     * Becomes true once the app recommendation fragment receives card ads. showRelatedVideos then
     * keeps at most two related videos.
     */
    private var hasAppRecAd = false

    /**
     * 大图广告CaAdView
     */
    private fun bigImageAdView(): CaAdView<*>? {
        // Returns null when the fragment has no context, so showBigPicAd adds nothing in that
        // case.
        context?.let {
            return YoliAdManager.get().createAdView(it, CaAdView::class.java, 9)
        }
        return null
    }

    private fun bindBigImageAd(
        adView: CaAdView<CaVideoTransAdInfo>,
        transparent: UnifiedAdTransparentEntity
    ) {
        // Builds ad info from the transparent entity's SDK ad fields and binds it with the shared
        // bigPicAdRender held by the view model.
        val info = CaVideoTransAdInfo(
            transparent.sdkAd.adPosId, transparent.sdkAd.pos, transparent.sdkAd.ecpm,
            transparent.sdkAd.adModuleId, transparent.redPacketInfo, transparent.uniqueAd
        )
        info.adReqId = transparent.adReqId
        // A big picture ad without a unique ad record falls back to empty strings, as
        // bindClickBackAd does.
        info.requestID = transparent.uniqueAd?.requestId ?: ""
        info.adId = transparent.uniqueAd?.adUid ?: ""
        info.adRender = viewModel.bigPicAdRender
        adView.bindView(info, YoliAdStatInfo(), null)
    }

    private fun bindClickBackAd(
        adView: CaAdView<CaVideoTransAdInfo>,
        transparent: UnifiedAdTransparentEntity
    ) {
        // Fills the same fields as bindBigImageAd, but uses a render of its own built around the
        // click-back listener and recycler helper.
        val info = CaVideoTransAdInfo(
            transparent.sdkAd.adPosId, transparent.sdkAd.pos, transparent.sdkAd.ecpm,
            transparent.sdkAd.adModuleId, transparent.redPacketInfo, transparent.uniqueAd
        )
        info.adReqId = transparent.adReqId
        info.requestID = transparent.uniqueAd?.requestId ?: ""
        info.adId = transparent.uniqueAd?.adUid ?: ""
        // Registers the unique ad with the click-back feed ad native before the view is bound to
        // it.
        viewModel.clickBackAdRender.getFeedAdNative().addFeedAd(transparent.uniqueAd)
        info.adRender = CaAdViewRender(
            viewModel.clickBackAdRender.adListener,
            "shortDetailBigImageAdNativeKey",
            10000,
            null,
            null,
            viewModel.clickBackAdRender.getCaAdRecyclerAdHelper()
        )
        adView.bindView(info, YoliAdStatInfo(), null)
    }

    /**
     * 滑动返回消息流广告CaAdView
     */
    private fun clickBackAdView(): CaAdView<*>? {
        context?.let {
            return YoliAdManager.get().createAdView(it, CaAdView::class.java, 21)
        }
        return null
    }

    /**
     * Runs only when the relative list was requested ahead of the video info. An empty or null
     * list is ignored.
     */
    private fun dealRelativeInfoFromNet(data: UnifiedVideoListResult?) {
        if (data?.infoList.isNullOrEmpty()) {
            return
        }

        // Set by tryShowRelativeFirstData when the detail video info was null and no list had
        // arrived yet. The first related video is taken out and becomes the page's video.
        if (viewModel.isNeedPlayRelativeFirstData) {
            val firstVideo = viewModel.takeOutFirstDataFromRelativeVideoList()

            if (firstVideo != null) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        TAG,
                        "dealRelativeInfoFromNet: firstVideoInfo is not null, url = ${firstVideo.asVideoArticle()?.videoUrl}"
                    )
                }
                showVideoOverTimeToast()
                // Setting the value on the main thread runs onVideoInfoChange for an active
                // observer, which can record adInfoFirstStartRequestTimeStamp before the check
                // below.
                viewModel.relativeModel.videoInfo.value = firstVideo
            }
        }

        // With no ad request started, the list is not shown here.
        // dealRelativeInfoFromVideoInfoReceived shows it once video info arrives.
        if (viewModel.adInfoFirstStartRequestTimeStamp == 0L) {
            return
        }

        lifecycleScope.launch {
            val adReceivedTime =
                System.currentTimeMillis() - viewModel.adInfoFirstStartRequestTimeStamp
            // Waits out the remainder of the list's own request time since the ad request began.
            // For example, a list that took 800 ms with the ad request started 300 ms ago waits a
            // further 500 ms, and a negative result shows the list at once.
            val delayTime = viewModel.relativeListFirstRequestTime - adReceivedTime

            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "dealRelativeInfoFromNet: adReceivedTime = $adReceivedTime, delayTime = $delayTime"
                )
            }

            if (delayTime > 0) {
                delay(delayTime)
            }
            onRelativeInfoChange(viewModel.relativeModel.videoList.value)
        }
    }

    /**
     * Handles a list that arrived before the video info: it is shown relativeListFirstRequestTime
     * after the info arrives. For example, a list that took 1200 ms is shown 1200 ms after
     * onVideoInfoChange.
     */
    private fun dealRelativeInfoFromVideoInfoReceived() {
        if (viewModel.isRequestRelativeListAhead && viewModel.relativeListFirstRequestTime != 0L) {
            val entity = viewModel.relativeModel.videoList.value
            if (entity?.infoList.isNullOrEmpty()) {
                return
            }

            lifecycleScope.launch {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        TAG,
                        "dealRelativeInfoFromVideoInfoReceived: delayTime = ${viewModel.relativeListFirstRequestTime}"
                    )
                }
                delay(viewModel.relativeListFirstRequestTime)
                onRelativeInfoChange(viewModel.relativeModel.videoList.value)
            }

        }
    }

    /**
     * Reuses a PlaybackDetailAdFragment already in ad_container, as after state restore, so no
     * second one is added. commitAllowingStateLoss avoids the exception a commit after saved state
     * would throw.
     */
    private fun initAppRecFragment() {
        var adFragment: PlaybackDetailAdFragment? =
            this.childFragmentManager.findFragmentById(R.id.ad_container) as? PlaybackDetailAdFragment
        if (adFragment == null) {
            adFragment = PlaybackDetailAdFragment()
            this.childFragmentManager.beginTransaction().apply {
                add(R.id.ad_container, adFragment)
            }.commitAllowingStateLoss()
        }
        mAdFragment = adFragment
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again for a new view.
     */
    private fun initObserver() {

        viewModel.pageStatus.observe(viewLifecycleOwner) { onPageStateChange(it) }

        viewModel.relativeModel.videoInfo.observe(viewLifecycleOwner) {
            onVideoInfoChange(it)
        }

        viewModel.relativeModel.videoList.observe(viewLifecycleOwner) {
            // Records how long the ahead-of-time list request took. dealRelativeInfoFromNet and
            // dealRelativeInfoFromVideoInfoReceived use that duration as their delay.
            if (viewModel.isRequestRelativeListAhead) {
                viewModel.relativeListFirstRequestTime =
                    System.currentTimeMillis() - viewModel.relativeListFirstStartRequestTimeStamp
                dealRelativeInfoFromNet(it)
            } else {
                onRelativeInfoChange(it)
            }
        }

        viewModel.publisherInfo.observe(viewLifecycleOwner) {
            onPublisherInfoChange(it)
        }

        viewModel.headInfo.observe(viewLifecycleOwner) {
            onHeadInfoChange(it)
        }

        // 大图广告信息
        viewModel.detailPageResourceViewModel.bigPicAdInfoData.observe(viewLifecycleOwner) {
            onBigPicInfoChange(it)
        }
        // 滑动返回广告信息
        viewModel.detailPageResourceViewModel.clickBackAdInfoData.observe(viewLifecycleOwner) {
            onClickBackAdInfoChange(it)
        }

        viewModel.contentType.observe(viewLifecycleOwner) {
            onContainsBigAdStateChange(it)
        }
        viewModel.detailPageResourceViewModel.detailPageResourceInfo.observe(viewLifecycleOwner) {
            onAppRecommendAdInfoChange(it)
        }
        // Clears the grid, dropping whatever ad or related cards it holds.
        viewModel.closeLastAd.observe(viewLifecycleOwner) {
            YoliLog.debug("KIRA", "gridLayout is null = ${gridLayout == null}")
            gridLayout?.removeAllViews()
        }
    }

    private fun initPageStateView() {
        mBinding?.let {
            // Sets the status view to a fixed height of 566dp once, just before its first draw.
            OneShotPreDrawListener.add(it.pageStatus) {
                val params = it.pageStatus.layoutParams
                params.height = 566.dp
                it.pageStatus.layoutParams = params
                it.pageStatus.requestLayout()
            }
        }
    }

    private fun initView() {
        // The starting status is NONET or LOADING. LOADING also starts the six-second watchdog in
        // onPageStateChange.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            viewModel.updatePageStatus(PageStatus.NONET)
        } else {
            viewModel.updatePageStatus(PageStatus.LOADING)
        }

        gridLayout = mBinding?.relativeVideoContainer
        // The follow card and the info wrapper both route to onFollowClicked through
        // runWithTrigger.
        mBinding?.cardFollow?.setOnClickListener {
            it.runWithTrigger {
                onFollowClicked()
            }
        }

        mBinding?.infoWrapper?.setOnClickListener {
            it.runWithTrigger {
                onFollowClicked()
            }
        }

        initPageStateView()
        mBinding?.let {
            TextViewForAndroidPUtil.setSpanText(it.name, 14)
            TextViewForAndroidPUtil.setSpanText(it.headSubtitle, 17)
            TextViewForAndroidPUtil.setSpanText(it.relateTitle, 22)
        }
        fragmentRootView = mBinding?.fragmentRootView
    }

    private fun loadAdInfo(entity: DrareVanContentEntity?) {
        // Only entities that convert to a video article trigger an ad load; others are ignored.
        entity?.asVideoArticle()?.let { videoArticleEntity ->
            viewModel.loadAdInfo(videoArticleEntity)
        }
    }

    private fun onAppRecommendAdInfoChange(entity: DetailPageResourceInfo?) {
        // Skipped on special shaped devices or when there are no card ads.
        if (!isSpecialShapedDevice() && entity?.cardAds != null) {
            // More than two children means a 2x2 related grid is already showing, so no app
            // recommendation ad is added beside it.
            if ((gridLayout?.childCount ?: 0) > 2) {
                YoliLog.info(TAG, "onAppRecommendAdInfoChange was skip for related video count over two")
                return
            }
            val immerseWeiboColor = YoliAdImmerseColorCfg().apply {
                iconColor = true
                isImmerseView = true
                this.bkColor = if (FeedDetailTypeConfig.isUseHighLightAdStyleForMultiAppCardAd()) {
                    R.color.video_detail_feed_multi_ad_card_bg_color_for_app_rec_card_ad_highlight
                } else {
                    R.color.video_detail_feed_multi_ad_card_bg_color_for_app_rec_card_ad
                }
            }
            // hasAppRecAd becomes true only when both the child ad fragment and the parent model
            // exist. The video info is passed before the ad info and refresh.
            mAdFragment?.let {
                parentFragmentModel()?.let { model ->
                    model.videoInfo.asVideoArticle()?.let { data ->
                        it.setVideoInfo(data, model.sourcePageInfo)
                    }
                    it.setAdInfo(entity.cardAds, immerseWeiboColor)
                    // Game cards are supported only when the page was entered from a list.
                    it.setSupportGameCard(model.comeFrom == ComeFromType.COME_FROM_TYPE_LIST)
                    it.refresh()
                    hasAppRecAd = true
                }
            }
        } else {
            YoliLog.info(
                TAG,
                "onAppRecommendAdInfoChange was skip ${entity} ${entity?.cardAds}"
            )
        }
    }

    private fun onContainsBigAdStateChange(actualType: CombinedDetailBottomViewModel.ContentType) {
        YoliLog.debug(TAG, "onContainsBigAdStateChange ${actualType}")
        // Any known content type releases a pending onRelativeInfoChange, which then reads
        // contentType to decide between showing the list and skipping it.
        if (actualType != CombinedDetailBottomViewModel.ContentType.UNKOWN) {
            waitAdInfoContinuation?.run {
                // Skips a continuation that has already completed or been cancelled, so it is
                // never resumed twice.
                if (isActive) {
                    resume(Unit)
                }
            }
        }
    }

    /**
     *
     * 点击关注/已关注按钮事件
     *
     */
    internal fun onFollowClicked() {
        // Checks run in order: an attached activity, the network (with a toast when offline), then
        // the login and privacy check. Each failure ends the click silently except the network
        // check.
        val activity = activity ?: return
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(activity, R.string.ad_no_network_tip_2).show()
            return
        }
        val privacyService = ServiceRouter.getService(IBaseUserPrivacyService::class.java)
        if (!privacyService.isLoginWithBaseUserStatement(activity, parentFragmentModel()?.sourcePageInfo, false)) {
            return
        }
        val video = parentFragmentModel()?.videoInfo.asVideoArticle() ?: return
        val sourcePageInfo = parentFragmentModel()?.sourcePageInfo ?: return
        // Each click observes a new result LiveData. Only success changes anything: the relation
        // type is toggled locally on the view model's article and the follow UI is redrawn from
        // it.
        viewModel.followViewModel.followOrCancelBy(
            video,
            31,
            sourcePageInfo
        )
            .observe(viewLifecycleOwner) { (_, isSuccess, message) ->
                if (isSuccess) {
                    val videoArticle = viewModel.getVideoArticleEntity() ?: return@observe
                    videoArticle.toggleRelationType(videoArticle.relationType)
                    mBinding?.let {
                        it.refreshFollowUI(videoArticle)
                    }
                    ToastUtils.showToast(
                        AppContextHolder.getInstance().getAppContext(), message, false
                    )
                }
            }
    }

    /**
     *
     * PageStatus 发生变化后更新信息展示
     *
     */
    private fun onPageStateChange(pageStatus: PageStatus) {
        YoliLog.info(TAG, "onPageStateChange, $pageStatus call:${TraceUtil.getCallerInfo(6)}")
        // Maps each status to the status view's state. setPageStatusVisibility swaps the status
        // view and the content between visible and invisible.
        when (pageStatus) {
            PageStatus.NORMAL, PageStatus.SUCCESS -> {
                mBinding?.pageStatus?.run {
                    setPageStatusVisibility(false)
                    loadSuccess()
                }
            }
            PageStatus.FAILURE -> {
                mBinding?.pageStatus?.run {
                    setPageStatusVisibility(true)
                    loadFailure()
                }
            }
            PageStatus.NODATA -> {
                mBinding?.pageStatus?.run {
                    setPageStatusVisibility(true)
                    noData()
                }
            }
            PageStatus.LOADING -> {
                mBinding?.pageStatus?.run {
                    setPageStatusVisibility(true)
                    loadingMsg()
                    // Watchdog: if the status is still LOADING 6000 ms after this point, it is
                    // turned into NODATA. A status change in between makes it do nothing, unless
                    // the status is LOADING again when it fires.
                    lifecycleScope.launch {
                        delay(6000)
                        if (viewModel.pageStatus.value == PageStatus.LOADING) {
                            YoliLog.info(TAG, "loading long time, interrupt load")
                            viewModel.updatePageStatus(PageStatus.NODATA)
                        }
                    }
                }
            }
            PageStatus.NONET -> {
                mBinding?.pageStatus?.run {
                    setPageStatusVisibility(true)
                    noNetWork()
                }
            }
            else -> {
            }
        }
    }

    /**
     *
     * 相关视频点击事件
     * 播放选中视频，刷新相关视频数据
     *
     */
    private fun onRelatedVideoClick(data: DrareVanContentEntity?, position: Int) {
        // Does nothing without data, a callback or a binding.
        if (data != null && fragmentCallBack != null && mBinding != null) {
            // In jump mode it opens a new detail feed for the clicked video and leaves this page's
            // data unchanged.
            if (FeedDetailTypeConfig.isJumpToImmersiveVerticalDetail()) {
                parentFragmentModel()?.let {
                    val articleEntity = data.asVideoArticle() ?: return
                    val sourcePageInfo: SourcePageInfo =
                        it.sourcePageInfo ?: return
                    // The channel comes from the clicked item's fromId, and "video" is used when
                    // fromId is empty.
                    val channelId = if (data.fromId.isNotEmpty()) data.fromId else "video"
                    val channel = Channel().apply {
                        this.channelId = channelId
                        source = articleEntity.source
                        type = "video"
                        fromId = channelId
                    }
                    activity?.let { activity ->
                        FeedClickHelper.openDetailFeed(
                            activity,
                            channel,
                            data,
                            null,
                            null,
                            0,
                            0L,
                            0,
                            OperatingMode.DEFAULT,
                            ListBusinessMode.DEFAULT,
                            false,
                            false,
                            ComeFromType.COME_FROM_TYPE_VIDEO_DETAIL,
                            sourcePageInfo,
                            "0"
                        )
                    }
                }
                return
            }
            // In-place mode: the new value runs onVideoInfoChange, the related list is refreshed
            // for the clicked video, and the clicked video then plays.
            viewModel.relativeModel.videoInfo.value = data
            updateRelativeVideoList(data)
            //播放选中的视频
            val firstInVideo: DrareVanContentEntity? = parentFragmentModel()?.firstInVideo
            playSelectVideo(position, false, data, firstInVideo, parentFragmentModel()?.sourcePageInfo)
        }
    }

    /**
     *
     * 详情页面信息更新
     *
     */
    private fun onVideoInfoChange(entity: DrareVanContentEntity?, showRelativeVideoFromCache: Boolean = false) {
        // A null entity with the cache flag false falls back to the first related video. With the
        // flag true it changes nothing.
        if (entity == null) {
            if (!showRelativeVideoFromCache) {
                tryShowRelativeFirstData()
            }
            return
        }
        // Clears the flag because a real video is now present, so a later list is not used to
        // replace it.
        viewModel.isNeedPlayRelativeFirstData = false
        updateParentFragmentInfo(entity)

        // Only the first ad request's start time is kept. Later videos reuse it when computing
        // delays.
        if (viewModel.adInfoFirstStartRequestTimeStamp == 0L) {
            viewModel.adInfoFirstStartRequestTimeStamp = System.currentTimeMillis()
        }
        loadAdInfo(entity)
        dealRelativeInfoFromVideoInfoReceived()
        // Cache refreshes from updatePlaybackDetailInfo skip the first-load bookkeeping.
        if (!showRelativeVideoFromCache) {
            if (!hasLoadedVideoInfoFromNet) {
                viewModel.onPageFirstLoad()
            }
            hasLoadedVideoInfoFromNet = true
        }
        // Every handled entity puts the page back into LOADING until a related list or ad handler
        // reports SUCCESS.
        viewModel.updatePageStatus(PageStatus.LOADING)
        viewModel.refreshHeaderInfo(entity)
        entity.asVideoArticle()?.let {
            mBinding?.refreshFollowUI(it)
        }
    }


    /**
     *
     * 播放选中视频
     *
     */
    private fun playSelectVideo(
        selectPosition: Int,
        vid: Boolean,
        select: DrareVanContentEntity,
        firstInVideo: DrareVanContentEntity?,
        sourcePageInfo: SourcePageInfo?
    ) {
        // The play view gets fixed page ids together with the selected position.
        val callBack = fragmentCallBack ?: return
        val playView = callBack.getPlayView()
        playView.sourcePageInfo = SourcePageInfo(
            "6001", selectPosition,
            "3001", selectPosition, 0
        )

        val axeStrategy = PlayerStrategyFactoryHolder.createStrategy("bus_short_video")
        // The current playable is stopped only when it is not the selected video. If the selected
        // video is already playing, only its tracker params are updated and nothing is reported or
        // restarted.
        if (!PlayerStrategyUtils.isCurrentPlaying(axeStrategy, select)) {
            stopIfCurrent(
                axeStrategy, axeStrategy.getPlayerPool().playable,
                true
            )
        }
        select.multiPlayerTrackerParams.apply {
            // The only shown caller passes false, giving CLICK_TO_PLAY.
            playMode = if (vid) PlayMode.AUTO_NEXT else PlayMode.CLICK_TO_PLAY
            setPlayablePosition(selectPosition)
            // The play source carries the parent page ids plus the articleId of the video the page
            // was first entered with.
            setPlaySource(SourcePageInfo(
                sourcePageInfo?.pageID,
                sourcePageInfo?.pageDetail,
                sourcePageInfo?.sPageID,
                firstInVideo?.articleId
            ))
        }

        if (!PlayerStrategyUtils.isCurrentPlaying(axeStrategy, select)) {
            viewModel.parentFragmentModel?.staticHelper?.reportClick(
                "change_series"
            )
            select.asVideoArticle()?.let {
                // A non-negative position plays from 0 ms through the strategy, while a negative
                // one goes through playInView.
                if (selectPosition >= 0) {
                    axeStrategy.play(
                        it,
                        0L,
                        playView
                    )
                } else {
                    PlayerStrategyUtils.playInView(
                        axeStrategy,
                        it,
                        playView
                    )
                }
            }
        }
    }

    private fun YoliVideodetailfeedMultiTypeCombinedDetailBottomBinding.refreshFollowUI(
        videoArticle: UnifiedVideoArticleEntity
    ) {
        var textColor = ContextCompat.getColor(tvFollow.context, R.color.color_ff888888)
        // Relation types 2 and 6 get the followed style, and 0 and 4 get the follow style. Any
        // other value only resets the text to grey and keeps the previous text and background.
        val isBePublisherFollowed = videoArticle.relationType in arrayOf(2, 6)
        val isBePublisherOfUnFollowed = videoArticle.relationType in arrayOf(0, 4)

        if (isBePublisherFollowed) {
            tvFollow.text = tvFollow.context.resources.getString(R.string.followed_video)
            cardFollow.background = ContextCompat.getDrawable(
                cardFollow.context, R.drawable.bg_circle_solid_rect_following
            )
            textColor = ContextCompat.getColor(tvFollow.context, R.color.color_ffff3b3e)
            tvFollow.setTextColor(textColor)
            // In every branch the card is visible only when isFollowedPublisher() is true.
            // Otherwise it is INVISIBLE, keeping its layout space.
            cardFollow.visibility = if (videoArticle.isFollowedPublisher()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        } else if (isBePublisherOfUnFollowed) {
            tvFollow.text = tvFollow.context.resources.getString(R.string.follow_video)
            cardFollow.background = ContextCompat.getDrawable(
                cardFollow.context, R.drawable.bg_circle_solid_rect_follow
            )
            textColor = ContextCompat.getColor(tvFollow.context, R.color.color_ff888888)
            tvFollow.setTextColor(textColor)
            cardFollow.visibility = if (videoArticle.isFollowedPublisher()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        } else {
            tvFollow.setTextColor(textColor)
            cardFollow.visibility = if (videoArticle.isFollowedPublisher()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    /**
     *
     * 刷新头部信息展示 （头像、名字）
     *
     **/
    private fun refreshHeadRoot(publisherInfo: PublisherInfo) {
        val binding = mBinding ?: return
        binding.avatar.setImageUrl(publisherInfo.avatarUrl)
        binding.name.text = publisherInfo.name
        // The source badge shows unless hiddenContentSource is set. An empty mediaSource passes
        // resource 0, which clears the image instead of hiding the view.
        if (!publisherInfo.hiddenContentSource) {
            binding.playbackDetailItemInfoToutiaohao.visibility = View.VISIBLE
            binding.playbackDetailItemInfoToutiaohao.setImageResource(
                if (!TextUtils.isEmpty(publisherInfo.mediaSource)) {
                    MediaSource.getLocalPubIndResId(publisherInfo.mediaSource, true)
                } else {
                    0
                }
            )
        } else {
            binding.playbackDetailItemInfoToutiaohao.visibility = View.INVISIBLE
        }
    }

    /**
     * 相关视频展示Item
     */
    private fun relateVideoItem(
        videoItemData: DrareVanContentEntity,
        position: Int
    ): SquaredItemFor2N? {
        // Returns null when detached, which makes showRelatedVideos stop adding cards.
        context?.let {
            val squareItem = SquaredItemFor2N(it)
            squareItem.initView(videoItemData)
            // The click handles the clicked item first and then reports "video_card" with the
            // item's grid position.
            squareItem.setClickAction {
                onRelatedVideoClick(it, position)
                parentFragmentModel()?.staticHelper?.reportClick(
                    "video_card", position
                )
            }
            return squareItem
        }
        return null
    }

    /**
     * 设置页面状态
     */
    private fun setPageStatusVisibility(isErrorStatus: Boolean) {
        // INVISIBLE rather than GONE keeps the layout size stable while the status view overlays
        // it.
        val binding = mBinding ?: return
        if (isErrorStatus) {
            binding.pageStatus.visibility = View.VISIBLE
            binding.relativeVideoContainer.visibility = View.INVISIBLE
            binding.headerRoot.visibility = View.INVISIBLE
            binding.adContainer.visibility = View.INVISIBLE

        } else {
            binding.pageStatus.visibility = View.INVISIBLE
            binding.relativeVideoContainer.visibility = View.VISIBLE
            binding.headerRoot.visibility = View.VISIBLE
            binding.adContainer.visibility = View.VISIBLE
        }

        // A title that an ad hid with GONE stays hidden. Only a visible or invisible title follows
        // the status.
        if (binding.relateTitle.visibility != View.GONE) {
            binding.relateTitle.visibility = if (isErrorStatus) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * 展示大图广告
     */
    private fun showBigPicAd(adInfoEntity: UnifiedAdTransparentEntity): CaAdView<*>? {
        // Replaces the grid content with one ad cell weighted 1f in both directions. It returns
        // null when the grid or the context is missing.
        gridLayout?.let {
            it.removeAllViews()
            mBinding?.relateTitle?.visibility = View.GONE

            val adLayoutParams = GridLayout.LayoutParams().apply {
                rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                setMargins(8.dp, 20.dp, 8.dp, 16.dp)
            }

            (bigImageAdView())?.let { adView ->
                bindBigImageAd(adView as CaAdView<CaVideoTransAdInfo>, adInfoEntity)
                it.addView(adView, adLayoutParams)
                return adView
            }
        }
        return null
    }

    /**
     * 展示滑动返回广告
     */
    internal fun showClickBackAd(adInfoEntity: UnifiedAdTransparentEntity): CaAdView<*>? {
        // Same layout as showBigPicAd, but with the click-back ad view and its binding. It is
        // internal so other classes in the module can show this ad directly.
        gridLayout?.let {
            it.removeAllViews()
            mBinding?.relateTitle?.visibility = View.GONE

            val adLayoutParams = GridLayout.LayoutParams().apply {
                rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                setMargins(8.dp, 20.dp, 8.dp, 16.dp)
            }

            (clickBackAdView())?.let { adView ->
                bindClickBackAd(adView as CaAdView<CaVideoTransAdInfo>, adInfoEntity)
                it.addView(adView, adLayoutParams)
                return adView
            }
        }
        return null
    }

    /**
     * 更新相关视频
     */
    private fun showRelatedVideos(data: List<DrareVanContentEntity>) {
        val grid = gridLayout ?: return
        // With an app recommendation ad present, at most two related videos are kept. For example,
        // four results become two.
        val realData = if (hasAppRecAd && data.size > 2) { data.subList(0, 2) } else { data.toList() }
        val layoutType = viewModel.getRelaterAreaLayoutType(realData)
        grid.removeAllViews()

        mBinding?.relateTitle?.visibility = View.VISIBLE
        // ITEM_TYPE_2_1 makes one row of two cards and ITEM_TYPE_2_2 makes two rows of two cards.
        // Any other type turns the page into NODATA and shows nothing.
        val allCoont = when (layoutType) {
            CombinedDetailBottomViewModel.LayoutType.ITEM_TYPE_2_1 -> {
                grid.rowCount = 1
                grid.columnCount = 2
                2
            }

            CombinedDetailBottomViewModel.LayoutType.ITEM_TYPE_2_2 -> {
                grid.rowCount = 2
                grid.columnCount = 2
                4
            }
            else -> {
                YoliLog.info(TAG, "data from serve is invalid")
                viewModel.updatePageStatus(PageStatus.NODATA)
                return
            }
        }


        // Cards fill the grid row by row. For example, i = 3 with two columns goes to row 1,
        // column 1.
        for (i in 0 until allCoont) {
            val videoItem = relateVideoItem(realData[i], i) ?: return
            val rowCol = i / grid.columnCount
            val subRowCol = i % grid.columnCount
            val layoutParams = GridLayout.LayoutParams()
            layoutParams.rowSpec = GridLayout.spec(rowCol)
            layoutParams.columnSpec = GridLayout.spec(subRowCol)
            layoutParams.setMargins(4.dp, 0, 4.dp, 12.dp)
            grid.addView(videoItem, layoutParams)
        }
    }


    private fun showVideoOverTimeToast() {
        // Falls back to the application context so the toast still shows after detaching.
        ToastEx.makeText(
            context ?: AppContextHolder.getInstance().getAppContext(),
            R.string.paly_next_video_because_of_over_time_tips
        ).show()
    }

    private fun tryShowRelativeFirstData() {
        // Used when the detail video info is null. If no related list exists yet, the flag tells
        // dealRelativeInfoFromNet to promote the first item once the list arrives.
        val firstVideo = viewModel.takeOutFirstDataFromRelativeVideoList()

        if (firstVideo == null) {
            viewModel.isNeedPlayRelativeFirstData = true
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "tryShowRelativeFirstData: info is null"
                )
            }
            return
        }

        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "tryShowRelativeFirstData: info is not null, url = ${firstVideo.asVideoArticle()?.videoUrl}"
            )
        }
        showVideoOverTimeToast()
        viewModel.relativeModel.videoInfo.value = firstVideo
    }


    private fun updateParentFragmentInfo(
        info: DrareVanContentEntity
    ) {

        // Acts only when both the new video and the parent model's current video are video
        // articles. The new one inherits the old one's tracking fields and request id, and fromId
        // is forced to "video".
        info.asVideoArticle()?.let { newInfo ->
            viewModel.parentFragmentModel?.videoInfo?.asVideoArticle()?.let { oldInfo ->
                newInfo.apply {
                    fromId = "video"
                    category0 = oldInfo.category0
                    trackParam = oldInfo.trackParam
                    realTimeData = oldInfo.realTimeData
                    reportInfo.transparent = oldInfo.reportInfo.transparent
                    reportInfo.requestId = oldInfo.reportInfo.requestId
                    info.reportInfo.requestId = oldInfo.reportInfo.requestId
                    // A blank deeplink is filled from the parent model's deepUri.
                    if (videoArticle.deeplink.isNullOrBlank()) {
                        videoArticle.deeplink = parentFragmentModel()?.deepUri
                    }
                }
                fragmentCallBack?.setVideoInfo(info)
            }
        }
    }

    private fun updateRelativeVideoList(info: DrareVanContentEntity?) {
        info?.let {
            val data = info.asVideoArticle() ?: return
            // Clearing this flag makes the next list go straight to onRelativeInfoChange, without
            // the timing logic for lists requested ahead.
            viewModel.isRequestRelativeListAhead = false
            val model = viewModel.relativeModel
            val param = DetailPageTools.completeRefreshParam(
                data,
                parentFragmentModel()?.comeFrom,
                RecTypeValue.DETAIL.type, true
            )
            model.refresh(param.toMutableMap(), data.fromId)
            loadAdInfo(data)
        }
    }

    /**
     * The parent model is attached here, before any view work, so everything in the view lifecycle
     * can read it through parentFragmentModel().
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.parentFragmentModel =
            ViewModelProvider(requireActivity()).get(MultiTypeCombinedDetailFeedViewModel::class.java)
    }

    override fun onConnected(
        lastNetworkType: NetworkUtils.NetworkType,
        networkType: NetworkUtils.NetworkType
    ) {
        // Reloads only when no video info has been loaded from the network yet, and only if the
        // parent model has a video.
        parentFragmentModel()?.let { parentFragmentModel ->
            val videoInfo = parentFragmentModel.videoInfo
            if (videoInfo != null) {
                if (!hasLoadedVideoInfoFromNet) {
                    viewModel.loadNetworkInfo(videoInfo)
                    viewModel.updatePageStatus(PageStatus.LOADING)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
    }

    /**
     * 布局
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding =
            YoliVideodetailfeedMultiTypeCombinedDetailBottomBinding.inflate(
                inflater,
                container,
                false
            )
        mBinding = binding

        return binding.root
    }

    override fun enableTabLayoutLine(enable: Boolean) {
    }

    /**
     * Unregisters the network listener that onViewCreated registers.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterListeners()
    }

    override fun onPause() {
        super.onPause()
        // The click-back banner is paused and resumed along with this fragment.
        viewModel.clickBackViewFactory?.setBannerResume(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.clickBackViewFactory?.setBannerResume(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flags are reset per view. initView and initAppRecFragment run before initObserver
        // because the handlers use gridLayout and mAdFragment.
        hasLoadedVideoInfoFromNet = false
        hasAppRecAd = false
        initView()
        initAppRecFragment()
        initObserver()
        registerListeners()
        parentFragmentModel()?.let {
            val videoInfo = it.videoInfo
            if (videoInfo != null) {
                viewModel.loadNetworkInfo(videoInfo)
            }
        }
    }

    /**
     * 监听大图广告信息变化
     */
    private fun onBigPicInfoChange(transparent: UnifiedAdTransparentEntity?): Job {
        // Gives up without a callback, without network, on null info, or once related videos are
        // shown.
        return lifecycleScope.launch {
            if ((fragmentCallBack == null) ||
                !NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                return@launch
            }
            YoliLog.debug(TAG, "onBigPicInfoChange ${viewModel.contentType.value} ")
            if (transparent == null) {
                return@launch
            }
            if (viewModel.hasShownRelateVideos()) {
                YoliLog.info(TAG, "onBigPicInfoChange, related video has shown")
                return@launch
            }
            // Setting BIG_PIC_AD releases any waiting onRelativeInfoChange, which will then skip
            // the related list.
            viewModel.setContainsBigAdStatue(CombinedDetailBottomViewModel.ContentType.BIG_PIC_AD)
            val adView = showBigPicAd(transparent)
            // The night mode overlay is applied 100 ms after the view is added.
            delay(100)
            adView?.adView?.setNightModeOverlay(1)
            viewModel.updatePageStatus(PageStatus.SUCCESS)
        }
    }

    /**
     * 监听信息流广告信息变化
     */
    private fun onClickBackAdInfoChange(transparent: UnifiedAdTransparentEntity?): Job {
        // Same checks as onBigPicInfoChange. CLICK_BACK_AD is not BIG_PIC_AD, so a related list
        // that arrives later still replaces this ad in the grid.
        return lifecycleScope.launch {
            (fragmentCallBack) ?: return@launch
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                return@launch
            }
            YoliLog.debug(TAG, "onClickBackAdInfoChange $transparent $fragmentCallBack")
            if (transparent == null) {
                return@launch
            }
            if (viewModel.hasShownRelateVideos()) {
                YoliLog.info(TAG, "onClickBackAdInfoChange, related video has shown")
                return@launch
            }
            viewModel.setContainsBigAdStatue(CombinedDetailBottomViewModel.ContentType.CLICK_BACK_AD)
            showClickBackAd(transparent)
            viewModel.updatePageStatus(PageStatus.SUCCESS)
        }
    }

    private fun onHeadInfoChange(headInfo: HeadInfo) {
        mBinding?.headSubtitle?.text = headInfo.desc
    }

    /**
     * 作者信息更新
     */
    private fun onPublisherInfoChange(publisherInfo: PublisherInfo) {
        refreshHeadRoot(publisherInfo)
    }

    /**
     * 相关视频数据变化，广告状态未知时先等待广告信息，大图广告展示中则不展示相关视频
     */
    private fun onRelativeInfoChange(result: UnifiedVideoListResult?): Job {
        // A null result or an unavailable callback or network ends the job. A same-size list with
        // matching articleIds is only logged, and display goes on.
        return lifecycleScope.launch {
            if (fragmentCallBack == null) {
                return@launch
            }
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                return@launch
            }
            val list = result?.result ?: return@launch
            viewModel.oldRectList?.let { oldRectList ->
                val hasChanged = list.zip(oldRectList).any { (newItem, oldItem) ->
                    newItem.articleId != oldItem.articleId
                }
                if (oldRectList.size == list.size && !hasChanged) {
                    YoliLog.debug(TAG, "onRelativeChange skip for data is same")
                }
            }
            // An unknown ad state waits up to the configured time for an ad result before choosing
            // what to show.
            if (viewModel.contentType.value == CombinedDetailBottomViewModel.ContentType.UNKOWN) {
                waitForAdInfoWithTimeDeadLine()
            }
            if (viewModel.contentType.value == CombinedDetailBottomViewModel.ContentType.BIG_PIC_AD) {
                YoliLog.info(TAG, "onRelativeChange skip for ad is showing")
            } else {
                if (list.isEmpty()) {
                    viewModel.updatePageStatus(PageStatus.NODATA)
                    YoliLog.info(TAG, "onRelativeChange skip for data is empty")
                    return@launch
                }
                // The list is stored as the reference for the next comparison and marks the
                // content as related videos before the cards are drawn.
                viewModel.oldRectList = list
                viewModel.setContainsBigAdStatue(CombinedDetailBottomViewModel.ContentType.RELATE_VIDEO)
                showRelatedVideos(list)
                delay(100)
                viewModel.updatePageStatus(PageStatus.SUCCESS)
            }
        }
    }

    private fun parentFragmentModel(): MultiTypeCombinedDetailFeedViewModel? {
        return viewModel.parentFragmentModel
    }

    /**
     * 注册监听
     */
    private fun registerListeners() {
        NetworkUtils.registerNetworkStatusChangedListener(this)
    }

    /**
     * 取消监听
     */
    private fun unRegisterListeners() {
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    /**
     * 等待广告信息返回，超时后不再等待
     */
    private suspend fun waitForAdInfoWithTimeDeadLine() {
        // Runs on Main so the continuation is stored and resumed on the same thread as the
        // observers. A timeout is caught and logged, so the caller continues either way, and
        // finally always clears the reference.
        withContext(Dispatchers.Main) {
            try {
                withTimeout(FeedDetailTypeConfig.waitingTimeForAdInCombinedDetail.toLong()) {
                    suspendCancellableCoroutine<Unit> {
                        waitAdInfoContinuation = it
                    }
                }
            } catch (e: Exception) {
                YoliLog.warn(TAG, "waitForAdInfoWithTimeDeadLine error :$e")
            } finally {
                waitAdInfoContinuation = null
            }
        }
    }

    fun setCombinedDetailBottomFragmentCallBack(callBack: CombinedDetailBottomFragmentCallBack) {
        this.fragmentCallBack = callBack
    }

    /**
     * Public way to redraw the follow button. It does nothing before the view exists.
     */
    fun updateFollowStatus(videoInfo: UnifiedVideoArticleEntity) {
        mBinding?.let {
            it.refreshFollowUI(videoInfo)
        }
    }

    /**
     * 更新详情页信息
     */
    fun updatePlaybackDetailInfo(entity: DrareVanContentEntity?, position: Int, isVid: Boolean) =
        lifecycleScope.launch {
            // Resetting to UNKOWN makes the next related list wait for ad info again. After 100 ms
            // the entity is handled as a cache refresh, so a null entity changes nothing more.
            viewModel.setContainsBigAdStatue(CombinedDetailBottomViewModel.ContentType.UNKOWN)
            viewModel.updatePageStatus(PageStatus.LOADING)
            delay(100)
            onVideoInfoChange(entity, true)
        }

}
