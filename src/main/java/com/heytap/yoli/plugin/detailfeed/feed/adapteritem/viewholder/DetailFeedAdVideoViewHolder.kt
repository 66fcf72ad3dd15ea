/*
 * Renders one video ad entry in the detail feed: it binds a UnifiedMixAdEntity to the player, the
 * side panel and the content view, and reports its exposure and playback to the ad statistics
 * helpers. While the list is idle and the advertised app has no download state, delayed runnables
 * highlight the download button, animate the ad card and fade the side panel out. Those runnables
 * are cancelled on detach, recycle, pause of the centred item and download click. Between attach
 * and detach the holder observes MarketDownloadManager. Bind and attach both reset the visuals,
 * because recycled holders may still carry a faded panel or a coloured button.
 */
package com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.ad.bean.AdVideoStatistic
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.ad.utils.VideoAdReportHelper
import com.heytap.common.ad.widget.ExposeStatView
import com.heytap.common.ad.widget.ExposeStatViewProxy
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.util.default
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.bean.AdShowingAction
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.player.widget.DetailFeedGestureControllerView
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.video.unified.biz.entity.AdUtils
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IPlaybackImmersedService
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.setIsShowDialog
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.utils.GammaColorEvaluator
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.plugin.detailfeed.common.listener.ICommentClickListener
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailDialogStateListener
import com.heytap.yoli.plugin.detailfeed.common.listener.OnAldaNorCallback
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedAdContentView
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedAdPannelView
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.detailFeedActionListener
import com.heytap.yoli.plugin.detailfeed.widget.SmallVideoFeedsPlayerView
import com.heytap.yoli.videoshare.TransmitDialogs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import adapteritem.InflatedView
import adapteritem.ScrollListener
import app.AppContextHolder
import app.norrelia.AdEntityConverter
import app.common3.BuildFlags
import com.heytap.video.unified.biz.utils.getSource3
import app.log4.YoliLog
import app.service.ServiceRouter
import ad.config.FeedAdConfigManager
import media.playback.PlaybackState2 as PlaybackState

class DetailFeedAdVideoViewHolder constructor(
    root: InflatedView,
    adapter: AbsMultiItemTypeAdapter<UnifiedMixAdEntity, DetailFeedAdVideoViewHolder>
) : AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder<UnifiedMixAdEntity>(root, adapter), IDetailDialogStateListener, ICommentClickListener,
    ExposeStatViewProxy.ExposeStatCallback, IDownloadObserver, ScrollListener {

    override val playerView: SmallVideoFeedsPlayerView = itemView.findViewById(R.id.detail_feed_player)
    override val panelMenuView: DetailFeedAdPannelView = itemView.findViewById(R.id.ad_menu_view)
    override val contentInfoView: DetailFeedAdContentView = itemView.findViewById(R.id.ad_content_view)
    /**
     * Shown only when FeedAdConfigManager reports isAreaExpanded at bind time; a click here opens
     * the ad target through goDetailPage.
     */
    private val mAdClickArea: View = itemView.findViewById(R.id.ad_click_area)
    /**
     * Looked up inside playerView and nullable, so init only disables the like animation when the
     * view is present.
     */
    private val mGestureControllerView: DetailFeedGestureControllerView? = playerView.findViewById<DetailFeedGestureControllerView>(
        R.id.detail_feed_gesture_controller_view
    )
    private var mCompositeDisposable: CompositeDisposable? = null
    private var mMoreDialog: AlertDialog? = null
    /**
     * Set in onBindView; it stays null before the first bind, which is why every click and stat
     * path reads it through let.
     */
    private var mInfo: UnifiedMixAdEntity? = null
    private var allowTimeBar = false
    /**
     * Adapter position from the last bind; passed as the item position to every ad stat report.
     */
    private var mPos = 0

    private val mAdExpose = itemView.findViewById<ExposeStatView>(R.id.detail_feed_ad_root_view)
    /**
     * Furthest position seen in progress updates since the last bind, reset to 0 in onBindView.
     * Example: updates at 5000, 8000, then a seek to 3000 keep it at 8000, while 3000 is still
     * reported as the current position.
     */
    private var mMaxPlayTime = 0L
    /**
     * Built in bindAdStat; while null, the listener callbacks below skip all video ad reporting.
     */
    private var mVideoStatInfo: AdVideoStatistic? = null

    /**
     * mutate() gives this holder its own drawable state, so recolouring the button does not change
     * other users of the same resource; the cast requires the resource to be a GradientDrawable.
     */
    private val mDownloadDrawable: GradientDrawable = ResourceUtils.getDrawableById(R.drawable.fb_dialog_button_install)?.mutate() as GradientDrawable
    /**
     * Last panel fade, kept only so stopPannelAnim can cancel it.
     */
    private var panelAlphaAnim: Animator? = null

    /**
     * Adds video ad reporting on top of the base listener; bindAdStat installs one shared instance
     * on the player.
     */
    inner class AdPlayerViewListener : PlayerViewListener() {

        override fun onPlaying() {
            YoliLog.d(TAG, "onPlaying")
            super.onPlaying()
            mVideoStatInfo?.let {
                VideoAdReportHelper.exposeStartPlay(it, 0, mPos, playerView, it.adSourceModule)
            }
        }

        override fun onStopped() {
            YoliLog.d(TAG, "onStopped")
            super.onStopped()
            // Stop and completion both report through statStopPlay, which uses the player's
            // current position at that moment.
            statStopPlay()
        }

        override fun onCompleted() {
            YoliLog.d(TAG, "onCompleted")
            super.onCompleted()
            statStopPlay()
        }

        override fun onProgressUpdate(position: Long, duration: Long) {
            super.onProgressUpdate(position, duration)
            mMaxPlayTime = mMaxPlayTime.coerceAtLeast(position)
            mVideoStatInfo?.let {
                // Reports the furthest position together with the current one and the duration
                // read from the player.
                VideoAdReportHelper.exposePlayProgress(it, mMaxPlayTime, position, playerView.player.duration, mPos, it.adSourceModule)
            }
        }
    }

    private val adPlayerViewListener = AdPlayerViewListener()

    /**
     * Reports the "more" dialog here because this item has no comment dialog; false when no dialog
     * has been created yet.
     */
    override fun isCommentDialogOpened(): Boolean {
        return mMoreDialog?.isShowing ?: false
    }

    override fun getAllowTimeBar(): Boolean {
        return allowTimeBar
    }

    override fun getPkgName(): String? {
        return mInfo?.mixAd?.pkg
    }

    /**
     * The delayed actions are fields so that removeCallbacks in stopAnimRunnable can cancel
     * exactly the instances that were posted.
     */
    private val mDownloadBtnRunnable = Runnable {
        startAnimation()
    }

    private val mAdCardEnterRunnable = Runnable {
        contentInfoView.adCard.startEnterAnim()
    }

    private val mAdCardExpandRunnable = Runnable {
        contentInfoView.adCard.startExpandAnim()
        // Expanding the card also starts fading the side panel out.
        startPannelAnim()
    }

    /**
     * Listeners are wired once per holder; each handler reads mInfo when it fires, so it acts on
     * whichever entity is currently bound.
     */
    init {
        mGestureControllerView?.disableLikeAnimation()
        panelMenuView.setClickListener(object : DetailFeedAdPannelView.IPannelClickListener {
            override fun onAvatorClick() {
                goDetailPage()
            }

            override fun onCommentClick() {
                this@DetailFeedAdVideoViewHolder.onCommentClick(false)
            }

            override fun onLikeClick() {
                ToastEx.makeText(itemView.context, R.string.ad_like_not_supported).show()
            }

            override fun onMoreClick() {
                handleMore()
            }
        })
        contentInfoView.mClickListener = object : DetailFeedAdContentView.IClickListener {
            override fun onDownloadClick() {
                // After a download click the button shows the real status, and pending highlight
                // and card animations are cancelled so they do not run afterwards.
                mInfo?.let { contentInfoView.updateDownloadStatus(it) }
                stopAnimRunnable()
            }

            override fun onCardClose() {
                handleMore()
            }

            override fun onClickEvent(type: String) {
            }
        }
        mAdClickArea.setOnClickListener { goDetailPage() }
        playerView.setFullScreenClickListener { callOnFullScreenBtnClick() }
        playerView.setOnAldaNorCb(object : OnAldaNorCallback {
            override fun onAdCloseClick() {
                // Closing the overlay ad resumes playback of this item.
                play()
            }

            override fun onFullscreenClick(data: PlaybackState?) {
                // Opens immersed playback for the bound item with mReverse set to false.
                jumpToPlaybackImmersedActivity(playerView, itemInfo, false)
            }
        })
        playerView.setOnCommentStateListener(this)
    }

    /**
     * Fades the panel from alpha 1 to 0 over 300 ms. Android also calls onAnimationEnd after a
     * cancel, so a fade cancelled by stopPannelAnim still leaves the panel GONE. Bind and attach
     * therefore restore alpha and visibility.
     */
    private fun startPannelAnim() {
        panelAlphaAnim = ObjectAnimator.ofFloat(panelMenuView, "alpha", 1.0f, 0.0f)
        panelAlphaAnim?.let {
            it.duration = 300
            it.interpolator = PathInterpolatorCompat.create(0.3f, 0.0f, 0.1f, 1.0f)
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    panelMenuView.visibility = View.GONE
                }
            })
            it.start()
        }
    }

    private fun stopPannelAnim() {
        panelAlphaAnim?.cancel()
    }

    /**
     * Moves the shared button drawable from white to color_7D5FFF over 350 ms with a gamma colour
     * evaluator, reassigning the drawable to the button on every frame. The animator is not
     * stored, so stopAnimRunnable cannot cancel it once it has started.
     */
    private fun startAnimation() {
        val from = ResourceUtils.getColor(R.color.color_white)
        val to = ResourceUtils.getColor(R.color.color_7D5FFF)
        val valueAnimator = ValueAnimator.ofObject(GammaColorEvaluator.getInstance(), from, to)
        valueAnimator.duration = 350
        valueAnimator.interpolator =
            PathInterpolatorCompat.create(
                0.3f, 0.0f, 0.1f, 1.0f
            )
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Marks itemView with the bound item's id when the colour change begins.
                itemView.tag = mInfo?.itemID
            }
        })
        valueAnimator.addUpdateListener { animation ->
            val cVal = animation.animatedValue as Int
            mDownloadDrawable.setColor(cVal)
            contentInfoView.downloadBtn.setInstallDownloadBg(
                mDownloadDrawable
            )
            contentInfoView.downloadBtn.invalidate()
        }
        valueAnimator.start()
    }

    /**
     * Removes all three pending runnables and cancels the panel fade; it is a no-op when nothing
     * is pending.
     */
    private fun stopAnimRunnable() {
        contentInfoView.removeCallbacks(mDownloadBtnRunnable)
        contentInfoView.removeCallbacks(mAdCardEnterRunnable)
        contentInfoView.removeCallbacks(mAdCardExpandRunnable)
        stopPannelAnim()
    }

    /**
     * Posts the button highlight at 2000 ms. The card enter and card expand are posted only when
     * their config flags are on, each with its configured delay. Callers run stopAnimRunnable
     * first, so repeated idle events do not queue duplicates.
     */
    private fun startAnimRunnable() {
        YoliLog.d(TAG, "startAnimRunnable videoLength = ${mInfo?.mixAd?.videoDuration} ,playerTime = ${PlayControlPanel.getInstance().getPlayer().duration} ,videoId = ${PlayControlPanel.getInstance().getPlayer().playable?.id}")
        contentInfoView.postDelayed(mDownloadBtnRunnable, 2 * 1000)
        if (FeedAdConfigManager.getInstance().isAdCard1Shown) {
            contentInfoView.postDelayed(mAdCardEnterRunnable, FeedAdConfigManager.getInstance().adCard1IntervalMs)
        }
        if (FeedAdConfigManager.getInstance().isAdCard2Shown) {
            contentInfoView.postDelayed(mAdCardExpandRunnable, FeedAdConfigManager.getInstance().adCard2IntervalMs)
        }
    }

    // The download button is animated only while the app has no download state yet
    private fun needAnimated(): Boolean {
        // Non-app ads and packages with no queried state also fall back to UNINITIALIZED, so they
        // count as needing animation too.
        val info = mInfo
        val state = (if (info != null && AdUtils.isAppAd(info)) {
            val wrapper = MarketDownloadManager.queryState(
                info.mixAd.pkg
            )
            wrapper?.status
        } else {
            null
        }) ?: DownStatus.UNINITIALIZED
        return state == DownStatus.UNINITIALIZED
    }

    override fun onBindView(videoInfo: UnifiedMixAdEntity, position: Int) {
        super.onBindView(videoInfo, position)
        this.mInfo = videoInfo
        mPos = position
        // Reset for each new entity so play progress from a previous binding does not carry over.
        mMaxPlayTime = 0L
        // Must run before playback starts, because it installs the listener and stat info that the
        // playback callbacks read.
        bindAdStat()
        panelMenuView.bind(videoInfo)
        if (FeedAdConfigManager.getInstance().isAreaExpanded) {
            mAdClickArea.visibility = View.VISIBLE
        } else {
            mAdClickArea.visibility = View.GONE
        }
        contentInfoView.bind(videoInfo, position)
        // Posted so the panel's top is read after layout; before layout it may not reflect the
        // final position.
        panelMenuView.post { playerView.setAdViewAnchor(panelMenuView.top) }
        playerView.setPlayable(videoInfo)
        playerView.setVideoCover(videoInfo.getCanPreloadImageUrl())
        playerView.setContentConfig(true, false)
        playerView.resetFullscreenBtn()
        // When the highlight is still to come, the button starts white; otherwise it shows the
        // actual download status.
        if (needAnimated()) {
            contentInfoView.downloadBtn.also { btn ->
                mDownloadDrawable.setColor(ResourceUtils.getColor(R.color.color_white))
                mDownloadDrawable.invalidateSelf()
                btn.setInstallDownloadBg(mDownloadDrawable)
                btn.invalidate()
            }
        } else {
            mInfo?.let { contentInfoView.updateDownloadStatus(it) }
        }
        // Undoes any card animation and panel fade left from a previous entity on this recycled
        // holder.
        contentInfoView.adCard.resetAnim()
        panelMenuView.alpha = 1f
        panelMenuView.visibility = View.VISIBLE
        // If the list is already idle, animations are scheduled now; otherwise
        // onScrollStateChanged schedules them once scrolling stops.
        if (adapter.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            onRecyclerViewIdle()
        }
        invalidPipModeView(ServiceRouter.getService(IPipManagerService::class.java).isInPipMode())
        YoliLog.d(TAG, "title:${videoInfo.title}")
        // Each hook answers false; reporting for this item goes through AdPlayerViewListener
        // instead.
        statisticsHelper.setReportSwitch(object : PlayerStatisticsImpl.ReportSwitch {

            override fun isReportReport(): Boolean {
                return false
            }

            override fun isEndReport(): Boolean {
                return false
            }

            override fun isErrorReport(status: Int, statusMsg: String?, fatalErrorExt: Any?): Boolean {
                return false
            }

            override fun isReportPauseStart(): Boolean {
                return false
            }

            override fun isReportPlayStart(): Boolean {
                return false
            }
        })
    }

    override fun replay() {
        // While the player is showing an ad, replay is skipped entirely.
        if (playerView.isShowAds()) {
            if (BuildFlags.isDebug) {
                YoliLog.d(TAG, "IN override replay. isShowAds true")
            }
            return
        }
        YoliLog.d(TAG, "IN override replay. isShowAds false. do replay")
        super.replay()
    }

    override fun onAttachedToWindow() {
        // Paired with the false event posted in onDetachedFromWindow.
        LiveDataBus.get().with("event_ad_showing_action").postValue(AdShowingAction(true))
        // Registered here and unregistered on detach, so download status callbacks reach this
        // holder only while it is on screen.
        MarketDownloadManager.registerListener(this)
        // Repeats the visual reset from bind, because the stopAnimRunnable run on detach can leave
        // the panel GONE through the cancelled fade.
        if (needAnimated()) {
            mDownloadDrawable.setColor(ResourceUtils.getColor(R.color.color_white))
            contentInfoView.downloadBtn.also { btn ->
                btn.setInstallDownloadBg(mDownloadDrawable)
                btn.invalidate()
            }
        } else {
            mInfo?.let { contentInfoView.updateDownloadStatus(it) }
        }
        contentInfoView.adCard.resetAnim()
        panelMenuView.alpha = 1f
        panelMenuView.visibility = View.VISIBLE
        invalidPipModeView(ServiceRouter.getService(IPipManagerService::class.java).isInPipMode())
    }

    override fun invalidPipModeView(isInPictureInPictureMode: Boolean) {
        super.invalidPipModeView(isInPictureInPictureMode)
        YoliLog.d(TAG, "invalidPipModeView isInPictureInPictureMode:$isInPictureInPictureMode")
        contentInfoView.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        // The panel comes back after PiP only if its alpha is above 0, so a panel that has already
        // faded out stays hidden.
        panelMenuView.visibility = if (!isInPictureInPictureMode && panelMenuView.alpha > 0) View.VISIBLE else View.GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LiveDataBus.get().with("event_ad_showing_action").postValue(AdShowingAction(false))
        MarketDownloadManager.unRegisterListener(this)
        stopAnimRunnable()
    }

    override fun onScrollStateChanged(position: Int, state: Int) {
        super.onScrollStateChanged(position, state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            onRecyclerViewIdle()
        }
    }

    /**
     * Restarts the animation schedule only while the app has no download state; otherwise pending
     * runnables are left as they are.
     */
    private fun onRecyclerViewIdle() {
        if (needAnimated()) {
            stopAnimRunnable()
            startAnimRunnable()
        }
    }

    /**
     * Does nothing when no entity is bound. Otherwise it registers this holder as the exposure
     * callback for the root ExposeStatView and builds the video stat record from the entity's ids
     * and report info.
     */
    private fun bindAdStat() {
        mInfo?.let {
            val info = YoliAdStatInfo().apply {
                module = 0
                adLocation = "drawCard"
                itemPosition = mPos
                adType = AdStatUtil.toAdType(it.styleType)
                genDefaultStatId(it.id)
            }
            mAdExpose.setExposeCallback(info, this)
            mVideoStatInfo = AdVideoStatistic(
                0,
                it.fromId, it.id,
                it.reportInfo.transparent,
                emptyList(),
                it.reportInfo.adCode,
                it.getSource3().default()
            )
            playerView.setPlayerViewListener(adPlayerViewListener)
        }
    }

    /**
     * Reads the position at the moment of the stop; no report is made when no stat info is bound.
     */
    private fun statStopPlay() {
        mVideoStatInfo?.let {
            val currentPosition = playerView.player.currentPosition
            VideoAdReportHelper.exposeStopPlay(it, currentPosition, mPos, it.adSourceModule)
        }
    }

    /**
     * Reports the view only when exposedInList is false. Each report increments the shared
     * AdStatCountObject counter.
     */
    override fun onExposeStatReport() {
        mInfo?.let {
            if (!it.reportInfo.exposedInList) {
                val adEntity = AdEntityConverter.toAdEntity(
                    it, mPos, false, "",
                    "", AdStatCountObject.getAdClickCounter().increment()
                )
                YoliAdStatReporter.reportExposeEvent(
                    adEntity, "drawCard",
                    0, itemView, null, null
                )
            }
        }
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        checkDisposable()
        stopAnimRunnable()
    }

    /**
     * Creates the composite lazily; after checkDisposable nulls it, the next add starts a fresh
     * one.
     */
    private fun addDisposable(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(disposable)
    }

    /**
     * Disposes any held subscriptions and drops the composite, leaving the field null until the
     * next add.
     */
    private fun checkDisposable() {
        mCompositeDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        mCompositeDisposable = null
    }

    /**
     * Only the playback strategy is released here, and only when one exists.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        playerStrategy?.onDestroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Only the centred holder stops its pending animations when paused.
        if (!isViewHolderCenter()) {
            return
        }
        stopAnimRunnable()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!isViewHolderCenter()) {
            return
        }
        // Download status may have changed while paused, so the centred holder refreshes the
        // button on resume.
        mInfo?.let { contentInfoView.updateDownloadStatus(it) }
    }

    override fun onCommentClick(from1: Boolean, from2: Boolean) {
        // Both flags are ignored; this ad item only shows a no-comment toast.
        ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.toast_no_comment, Toast.LENGTH_SHORT).show()
    }

    private fun goDetailPage() {
        mInfo?.let {
            // Click is reported with the AD_RELATIVE_NON_BUTTON position id and a freshly
            // incremented click counter value.
            AdHelper.onCommonAreaClicked(
                0, itemView.context,
                AdEntityConverter.toAdEntity(
                    it, mPos, false, AdClickType.AD_RELATIVE_NON_BUTTON.posId,
                    "", AdStatCountObject.getAdClickCounter().increment()
                ),
                null, "drawPicture", null, null
            )
        }
    }

    private fun callOnFullScreenBtnClick() {
        itemContext.detailFeedActionListener?.onFullScreenClick(playerView, itemInfo, bindingAdapterPosition)
    }

    /**
     * Packs the entity, the collected play state and the source page info into the request for the
     * immersed playback screen.
     */
    private fun jumpToPlaybackImmersedActivity(view: SmallVideoFeedsPlayerView, mVideoInfo: UnifiedMixAdEntity, mReverse: Boolean) {
        val entity = ToPlaybackInfoWithUnifiedVideoArticleEntity()
        entity.mVideoInfo = mVideoInfo
        entity.mPlayModeWhenBack = 1
        entity.mCoverVideoInfoWhenBack = true
        entity.mCoverVideoInfoPosition = -1
        entity.mComeFromType = ComeFromType.COME_FROM_TYPE_VIDEO_DETAIL
        entity.mPlayInfo = view.collectPlayInfo()
        entity.mReverse = mReverse
        // Falls back to fixed identifiers when the item context has no source page info.
        entity.mSpageID = getSourcePageInfo(itemContext)?.pageID ?: "2004"
        entity.mSpageDetail = getSourcePageInfo(itemContext)?.pageDetail ?: "2004"
        entity.mVideoListPullMode = 2
        entity.mCategory = "6001"
        entity.mFromGid = mVideoInfo.articleId
        ServiceRouter.getService(IPlaybackImmersedService::class.java)
            .jumpToPlaybackImmersedActivity(itemContext.activity, entity)
    }

    private fun handleMore() {
        // Needs a FragmentActivity context, source page info and a bound entity; without any of
        // them, nothing is shown.
        if (itemView.context is FragmentActivity) {
            (itemView.context as FragmentActivity).run {
                getSourcePageInfo(itemContext)?.let { sourcePageInfo ->
                    mInfo?.let { info ->
                        mMoreDialog = TransmitDialogs.showNoInterestDialog(this, info, sourcePageInfo, false, false, null, "drawPicture")
                        mMoreDialog?.let {
                            // The item context is flagged as showing a dialog and cleared again
                            // when this dialog is dismissed.
                            it.setOnDismissListener {
                                itemContext.setIsShowDialog(false)
                            }
                            itemContext.setIsShowDialog(true)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "FeedVideoViewHolder"
    }
}
