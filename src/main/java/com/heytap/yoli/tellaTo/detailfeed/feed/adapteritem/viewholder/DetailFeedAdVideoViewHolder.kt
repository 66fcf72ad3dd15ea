/*
 * Shows one ad video in a detail feed list: it binds a UnifiedMixAdEntity to a player view, a side
 * panel and a content card, reports exposure and playback to the ad stat helpers, and highlights
 * the download button on a timer. onBindView stores the entity and position, builds the stat
 * objects in bindAdStat, resets the button colour and panel alpha, and, when the list is idle,
 * posts up to three delayed runnables on contentInfoView. stopAnimRunnable cancels those runnables
 * together on pause, recycle, detach and download click. Player callbacks go through the inner
 * PlaybackListener into VideoAdReportHelper, using the adStatistic built at bind time. Attach and
 * detach register this holder with MarketDownloadManager and post ad-showing events on
 * LiveDataBus.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.adapteritem.viewholder

import com.heytap.yoli.tellaTo.R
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
import com.heytap.video.unified.biz.entity.AdUtils
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IPlaybackImmersedService
import com.heytap.yoli.commoninterface.shortvideo.utils.isShowDialog
import com.heytap.yoli.commoninterface.shortvideo.utils.sourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.utils.GammaColorEvaluator
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.tellaTo.detailfeed.common.widget.DetailFeedAdContentView
import com.heytap.yoli.tellaTo.detailfeed.common.widget.DetailFeedAdPannelView
import com.heytap.yoli.tellaTo.detailfeed.widget.SmallVideoFeedsPlayerView
import com.heytap.yoli.videoshare.TransmitDialogs
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import media.playback.PlaybackState2
import app.AppContextHolder
import app.norrelia.AdEntityConverter
import app.common3.BuildFlags
import app.detail.action.AdActionListener
import app.detail.action.CommentClickListener
import app.detail.action.CommentDialogStatusProvider
import app.detail.intercept.actionListener
import app.feed.entity.source3
import app.log4.YoliLog
import service.getService
import ad.config.FeedAdConfigManager
import adapteritem.InflatedView
import adapteritem.ScrollListener

/**
 * Besides holding the views, it acts as the comment-state provider and comment click target for
 * the player, the exposure callback, the download observer and the scroll listener for its own
 * item.
 */
class DetailFeedAdVideoViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedMixAdEntity, DetailFeedAdVideoViewHolder>) : AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder<UnifiedMixAdEntity>(root, adapter), CommentDialogStatusProvider, CommentClickListener, ExposeStatViewProxy.ExposeStatCallback, IDownloadObserver, ScrollListener {
    /**
     * Holds the no-interest dialog opened by handleMore; isCommentDialogOpened reads its showing
     * state.
     */
    private var moreDialog: AlertDialog? = null
    /**
     * Built in bindAdStat and stays null until an entity is bound, so every playback report is
     * skipped until then.
     */
    private var adStatistic: AdVideoStatistic? = null
    private var mPlaybackListener = PlaybackListener()
    /**
     * Highest playback position seen for the current item, in the player's position units. It is
     * reset to 0 on each bind so a reused holder does not carry over the previous ad's progress.
     */
    private var lastProgress: Long = 0
    /**
     * Created on demand by addDisposable and disposed and cleared by checkDisposable when the
     * holder is recycled.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * getAllowTimeBar returns this value, and nothing in this class changes it from false.
     */
    private var allowTimeBar: Boolean = false
    private var adEntity: UnifiedMixAdEntity? = null
    private var pannelAnimator: Animator? = null
    /**
     * Adapter position from the last onBindView. It is passed to every stat report and click
     * conversion.
     */
    private var position: Int = 0

    private val smallVideoPlayerView: SmallVideoFeedsPlayerView = itemView.findViewById(R.id.detail_feed_player)
    private var pannelView: DetailFeedAdPannelView = itemView.findViewById(R.id.ad_menu_view)
    private var contentView: DetailFeedAdContentView = itemView.findViewById(R.id.ad_content_view)
    private var clickArea: View = itemView.findViewById(R.id.ad_click_area)
    private var exposeStatView: ExposeStatView = itemView.findViewById(R.id.item_ad_expose_stat_view)
    private var gestureView: DetailFeedGestureControllerView? = null
    /**
     * Mutated copy of the install button background. Colour changes made by startAnimation and the
     * bind reset therefore stay on this holder's drawable and are not shared with other users of
     * the resource.
     */
    private var backgroundDrawable: GradientDrawable
    /**
     * Runs the button colour animation. startAnimRunnable posts it 2000 ms after the list becomes
     * idle.
     */
    private val animRunnable = Runnable {
        startAnimation()
    }

    /**
     * Starts the ad card's enter animation after the configured card-1 interval.
     */
    private val enterRunnable = Runnable {
        contentInfoView.adCard.startEnterAnim()
    }

    /**
     * Expands the ad card and fades out the side panel together after the configured card-2
     * interval.
     */
    private val expandRunnable = Runnable {
        contentInfoView.adCard.startExpandAnim()
        startPannelAnim()
    }

    init {
        gestureView = smallVideoPlayerView.findViewById(R.id.view_small_video_back_track)
        backgroundDrawable = ResourceUtils.getDrawableById(R.drawable.item_feed_ad_install_btn_bg2)?.mutate() as GradientDrawable
        gestureView?.disableLikeAnimation()
        // Panel actions: the avatar opens the ad's landing page, comment shows a not-supported
        // toast, more opens the no-interest dialog, and like shows a toast.
        panelMenuView.setClickListener(object : DetailFeedAdPannelView.ClickListener {
            override fun onAvatorClick() {
                goDetailPage()
            }

            override fun onCommentClick() {
                this@DetailFeedAdVideoViewHolder.onCommentClick(false)
            }

            override fun onMoreClick() {
                handleMore()
            }

            override fun onLikeClick() {
                ToastEx.makeText(itemView.context, R.string.short_drama_video_share_dialog_toast).show()
            }
        })
        // On download click, the button is switched to the real download status and pending
        // highlight animations are cancelled, so a queued colour tween cannot repaint the button
        // after the user has acted.
        contentInfoView.mClickListener = (object : DetailFeedAdContentView.ClickCallback {
            override fun onClickEvent(type: String) {

            }
            override fun onDownloadClick() {
                adEntity?.let { contentInfoView.updateDownloadStatus(it) }
                stopAnimRunnable()
            }

            override fun onCardClose() {
                handleMore()
            }
        })
        clickArea.setOnClickListener {
            goDetailPage()
        }
        smallVideoPlayerView.setFullScreenClickListener {
            callOnFullScreenBtnClick()
        }
        // Fullscreen from the player opens the immersed playback page with this item, and closing
        // the ad overlay resumes playback.
        smallVideoPlayerView.setOnAldaNorCb(object : AdActionListener {
            override fun onFullscreenClick(videoState: PlaybackState2?) {
                jumpToPlayback(smallVideoPlayerView, itemInfo, false)
            }

            override fun onAdCloseClick() {
                play()
            }
        })
        smallVideoPlayerView.setOnCommentStateListener(this)
    }

    /**
     * Creates the composite lazily, so holders that never subscribe allocate nothing.
     */
    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    /**
     * Does nothing when no entity is bound. Otherwise it registers the exposure callback with a
     * "drawCard" stat info, builds the video statistic from the entity's report info, and attaches
     * the playback listener that uses that statistic.
     */
    private fun bindAdStat() {
        adEntity?.let {
            YoliAdStatInfo().apply {
                module = 0
                adLocation = "drawCard"
                itemPosition = position
                adType = AdStatUtil.toAdType(it.styleType)
                genDefaultStatId(it.getId())
                // Inside apply, this is the stat info, so the holder must be named explicitly as
                // the callback.
                exposeStatView.setExposeCallback(this, this@DetailFeedAdVideoViewHolder)
            }
            adStatistic = AdVideoStatistic(
                    0,
                    it.fromId,
                    it.getId(),
                    it.reportInfo.transparent,
                    emptyList(),
                    it.reportInfo.adCode,
                    it.source3.default()
            )
            smallVideoPlayerView.setPlayerViewListener(mPlaybackListener)
        }
    }

    private fun callOnFullScreenBtnClick() {
        // Passes the click to the item context's action listener with the player view, item and
        // current adapter position.
        itemContext.actionListener?.onPlayerClick(smallVideoPlayerView, itemInfo, bindingAdapterPosition)
    }

    /**
     * Disposes all subscriptions collected by addDisposable and drops the container, so the next
     * addDisposable starts with a fresh one.
     */
    private fun checkDisposable() {
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        disposables = null
    }

    override val contentInfoView: DetailFeedAdContentView get() = contentView

    override val panelMenuView: DetailFeedAdPannelView get() = pannelView

    override val playerView: SmallVideoFeedsPlayerView get() = smallVideoPlayerView

    /**
     * Reports a click on the non-button ad area. The entity is converted with the non-button click
     * type and a freshly incremented click counter value, so each click gets its own count.
     */
    private fun goDetailPage() {
        adEntity?.let {
            AdHelper.onCommonAreaClicked(
                0,
                itemView.context,
                AdEntityConverter.toAdEntity(
                    it,
                    position,
                    false,
                    AdClickType.AD_RELATIVE_NON_BUTTON.posId,
                    "",
                    AdStatCountObject.getAdClickCounter().increment()
                ),
                null,
                "drawPicture",
                null,
                null
            )
        }
    }

    /**
     * Opens the no-interest dialog only when the context is a FragmentActivity and the item
     * context has source page info; otherwise it returns silently. While the dialog is open,
     * itemContext.isShowDialog is true, and dismissing the dialog sets it back to false.
     */
    private fun handleMore() {
        if (itemView.context is FragmentActivity) {
            val activity = itemView.context as FragmentActivity
            val sourcePageInfo = itemContext.sourcePageInfo ?: return
            adEntity?.let {
                moreDialog = TransmitDialogs.showNoInterestDialog(
                    activity,
                    it,
                    sourcePageInfo, false,
                    false,
                    null,
                    "drawPicture"
                )
                moreDialog?.let { dialog ->
                    dialog.setOnDismissListener {
                        itemContext.isShowDialog = false
                    }
                    itemContext.isShowDialog = true
                }
            }
        }
    }

    /**
     * Returns true only when the download state is UNINITIALIZED. A null entity, a non-app ad or a
     * package with no queried state all count as UNINITIALIZED. Example: an app ad whose package
     * is mid-download returns false, so callers show the live download status instead of the
     * highlight colour.
     */
    private fun needAnimated(): Boolean {
        var status: DownStatus? = adEntity?.let {
            if (AdUtils.isAppAd(it)) {
                MarketDownloadManager.queryState(it.mixAd.pkg)?.status
            } else null
        }
        if (status == null) {
            status = DownStatus.UNINITIALIZED
        }
        return (status == DownStatus.UNINITIALIZED)
    }

    /**
     * 处理拖拽结束的时候需要的数据
     */
    private fun onRecyclerViewIdle() {
        // Cancelling before posting keeps repeated idle events from stacking duplicate delayed
        // runnables.
        if (needAnimated()) {
            stopAnimRunnable()
            startAnimRunnable()
        }
    }

    /**
     * Every runnable is posted on contentInfoView, because stopAnimRunnable removes them from that
     * same view. The card runnables are posted only when the feed ad config enables each card,
     * using that card's configured delay.
     */
    private fun startAnimRunnable() {
        YoliLog.debug(TAG, "startAnimRunnable videoLength = ${adEntity?.mixAd?.videoDuration} ,playerTime = ${PlayControlPanel.getInstance().getPlayer().duration} ,videoId = ${PlayControlPanel.getInstance().getPlayer().playable?.id}")
        contentInfoView.postDelayed(animRunnable, 2000L)
        if (FeedAdConfigManager.getInstance().isAdCard1Shown()) {
            contentInfoView.postDelayed(enterRunnable, FeedAdConfigManager.getInstance().getAdCard1IntervalMs())
        }
        if (FeedAdConfigManager.getInstance().isAdCard2Shown()) {
            contentInfoView.postDelayed(expandRunnable, FeedAdConfigManager.getInstance().getAdCard2IntervalMs())
        }
    }

    /**
     * Tweens the install button background from the start colour to the end colour over 350 ms
     * with a gamma-corrected colour evaluator, writing each frame into the shared
     * backgroundDrawable and redrawing the button.
     */
    private fun startAnimation() {
        val startColor = ResourceUtils.getColor(R.color.detail_feed_ad_interact_button_states_start_color)
        val endColor = ResourceUtils.getColor(R.color.detail_feed_ad_interact_button_states_end_color)
        val colorAnimator: ValueAnimator = ValueAnimator.ofObject(GammaColorEvaluator.getInstance(), startColor, endColor)
        colorAnimator.duration = 350L
        colorAnimator.interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1.0f)
        colorAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Tags the item view with the ad's item ID when the tween begins.
                itemView.tag = adEntity?.itemID
            }
        })
        colorAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue
            // ofObject yields untyped values, and the colour evaluator produces packed ARGB ints,
            // so the cast is needed before setColor.
            val animColor = value as Int
            backgroundDrawable.setColor(animColor)
            val downloadBtn = contentInfoView.downloadBtn
            downloadBtn.setInstallDownloadBg((backgroundDrawable))
            downloadBtn.invalidate()
        }
        colorAnimator.start()
    }

    /**
     * Fades the panel from alpha 1 to 0 over 300 ms, then marks it GONE so it stops taking
     * touches. A new animator is created on each call and replaces the previous reference.
     */
    private fun startPannelAnim() {
        pannelAnimator = ObjectAnimator.ofFloat(panelMenuView, "alpha", 1f, 0f)
        pannelAnimator?.duration = 300
        pannelAnimator?.interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1.0f)
        pannelAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                panelMenuView.visibility = View.GONE
            }
        })
        pannelAnimator?.start()
    }

    /**
     * Reports the stop position from the player, but only when the statistic has been built.
     */
    private fun statStopPlay() {
        adStatistic?.let { stat ->
            val currentPosition = smallVideoPlayerView.player.currentPosition
            VideoAdReportHelper.exposeStopPlay(stat, currentPosition, position, stat.adSourceModule)
        }
    }

    /**
     * Cancels the three delayed runnables and the panel fade. Removing a runnable that is not
     * posted has no effect, so this can be called at any time.
     */
    private fun stopAnimRunnable() {
        contentInfoView.removeCallbacks(animRunnable)
        contentInfoView.removeCallbacks(enterRunnable)
        contentInfoView.removeCallbacks(expandRunnable)
        stopPannelAnim()
    }

    /**
     * An Android animator's cancel also triggers onAnimationEnd, so cancelling mid-fade still
     * hides the panel.
     */
    private fun stopPannelAnim() {
        pannelAnimator?.cancel()
    }

    /**
     * Builds the hand-off for the immersed playback page, including the player's current play info
     * so playback can continue there. The source page id and detail fall back to "2004" when the
     * item context has no source page info.
     */
    private fun jumpToPlayback(
        view: SmallVideoFeedsPlayerView,
        mVideoInfo: UnifiedMixAdEntity,
        mReverse: Boolean
    ) {
        val info = ToPlaybackInfoWithUnifiedVideoArticleEntity()
        info.mVideoInfo = mVideoInfo
        info.mPlayModeWhenBack = 1
        info.mCoverVideoInfoWhenBack = true
        info.mCoverVideoInfoPosition = -1
        info.mComeFromType = ComeFromType.COME_FROM_TYPE_VIDEO_DETAIL
        info.mPlayInfo = view.collectPlayInfo()
        info.mReverse = mReverse
        info.mSpageID = itemContext.sourcePageInfo?.pageID ?: "2004"
        info.mSpageDetail = itemContext.sourcePageInfo?.pageDetail ?: "2004"
        info.mVideoListPullMode = 2
        info.mCategory = "6001"
        info.mFromGid = mVideoInfo.articleId
        getService(IPlaybackImmersedService::class.java).jumpToPlaybackImmersedActivity(itemContext.activity, info)
    }

    /**
     * The panel stays GONE after picture-in-picture ends if it had already faded out, which is
     * detected by alpha at or below 0. This keeps a finished fade from being undone.
     */
    override fun invalidPipModeView(isInPictureInPictureMode: Boolean) {
        super.invalidPipModeView(isInPictureInPictureMode)
        YoliLog.debug(TAG, "invalidPipModeView isInPictureInPictureMode:$isInPictureInPictureMode")
        contentInfoView.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        panelMenuView.visibility =
            if (isInPictureInPictureMode || panelMenuView.alpha <= 0f) View.GONE else View.VISIBLE
    }

    /**
     * Announces that an ad is showing and starts listening for download changes. The button and
     * panel are then reset the same way as at bind time, so a re-attached holder starts fresh, and
     * finally the picture-in-picture visibility is applied.
     */
    override fun onAttachedToWindow() {
        LiveDataBus.get().with("event_ad_showing_action").postValue(
            AdShowingAction(true)
        )
        MarketDownloadManager.registerListener(this)
        if (needAnimated()) {
            backgroundDrawable.setColor(ResourceUtils.getColor(R.color.detail_feed_ad_interact_button_states_start_color))
            val downloadBtn = contentInfoView.downloadBtn
            downloadBtn.setInstallDownloadBg((backgroundDrawable))
            downloadBtn.invalidate()
        } else {
            adEntity?.let { contentInfoView.updateDownloadStatus(it) }
        }
        contentInfoView.adCard.resetAnim()
        panelMenuView.alpha = 1f
        panelMenuView.visibility = View.VISIBLE
        invalidPipModeView(
            getService(
                IPipManagerService::class.java
            ).isInPipMode()
        )
    }

    /**
     * The stat objects are built right after storing the entity and position, because bindAdStat
     * reads both.
     */
    override fun onBindView(videoInfo: UnifiedMixAdEntity, position: Int) {
        super.onBindView(videoInfo, position)
        adEntity = videoInfo
        this.position = position
        lastProgress = 0L
        bindAdStat()
        panelMenuView.bind(videoInfo)
        clickArea.visibility =
            if (FeedAdConfigManager.getInstance().isAreaExpanded()) View.VISIBLE else View.GONE
        contentInfoView.bind(videoInfo, position)
        // Posted so the panel has been laid out and its top is measured before it is used as the
        // player's ad anchor.
        panelMenuView.post {
            smallVideoPlayerView.setAdViewAnchor(panelMenuView.top)
        }
        smallVideoPlayerView.setPlayable(videoInfo)
        smallVideoPlayerView.setVideoCover(videoInfo.getCanPreloadImageUrl())
        smallVideoPlayerView.setContentConfig(true, false)
        smallVideoPlayerView.resetFullscreenBtn()
        if (needAnimated()) {
            val downloadBtn = contentInfoView.downloadBtn
            backgroundDrawable.setColor(ResourceUtils.getColor(R.color.detail_feed_ad_interact_button_states_start_color))
            backgroundDrawable.invalidateSelf()
            downloadBtn.setInstallDownloadBg((backgroundDrawable))
            downloadBtn.invalidate()
        } else {
            adEntity?.let { contentInfoView.updateDownloadStatus(it) }
        }
        contentInfoView.adCard.resetAnim()
        panelMenuView.alpha = 1f
        panelMenuView.visibility = View.VISIBLE
        // Highlight timers are scheduled here only when the list is already idle. Otherwise
        // onScrollStateChanged schedules them once scrolling settles.
        if (adapter.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            onRecyclerViewIdle()
        }
        invalidPipModeView(
            getService(
                IPipManagerService::class.java
            ).isInPipMode()
        )
        YoliLog.debug(TAG, "title:${videoInfo.title}")
        // Ad playback is reported through VideoAdReportHelper, so the player's default statistics
        // are switched off for this item.
        statisticsHelper.withReportSwitch(NoReportStatistics())
    }

    /**
     * Only the centred holder cancels its highlight timers on pause. Off-centre holders return
     * early.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (!isViewHolderCenter()) {
            return
        }

        stopAnimRunnable()
    }

    /**
     * Hands destruction to the player strategy, if one is set.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        playerStrategy?.onDestroy()
    }

    /**
     * Refreshes the download status on resume, when the centred holder may show an install that
     * finished in the background.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!isViewHolderCenter()) {
            return
        }
        adEntity?.let {
            contentInfoView.updateDownloadStatus(it)
        }
    }

    /**
     * Explicitly calls the ScrollListener default, because more than one supertype declares this
     * method. Reaching the idle state starts the highlight timers.
     */
    override fun onScrollStateChanged(oldState: Int, newState: Int) {
        super<ScrollListener>.onScrollStateChanged(oldState, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onRecyclerViewIdle()
        }
    }

    /**
     * Releases subscriptions and pending timers, so a recycled holder cannot animate an item it no
     * longer shows.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        checkDisposable()
        stopAnimRunnable()
    }

    /**
     * Mirrors onAttachedToWindow: it ends the ad-showing state, stops download updates and cancels
     * the timers.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LiveDataBus.get().with("event_ad_showing_action").postValue(
            AdShowingAction(false)
        )
        MarketDownloadManager.unRegisterListener(this)
        stopAnimRunnable()
    }

    /**
     * Skips the report when the entity is already marked as exposed in the list, which avoids a
     * second exposure for the same ad. Otherwise the entity is converted without a click type and
     * the exposure is reported for the "drawCard" location.
     */
    override fun onExposeStatReport() {
        adEntity?.let {
            if (it.reportInfo.exposedInList) {
                return
            }
            AdEntityConverter.toAdEntity(
                it,
                position,
                false,
                "",
                "",
                AdStatCountObject.getAdClickCounter().increment()
            ).apply {
                YoliAdStatReporter.reportExposeEvent(
                    this,
                    "drawCard",
                    0,
                    itemView,
                    null,
                    null
                )
            }
        }
    }

    override fun getAllowTimeBar(): Boolean {
        return allowTimeBar
    }

    /**
     * While the player is showing ads, a replay request is ignored and only logged in debug
     * builds.
     */
    override fun replay() {
        if (smallVideoPlayerView.isShowAds) {
            if (BuildFlags.DEBUG)
                YoliLog.debug(TAG, "IN override replay. isShowAds true")
        } else {
            YoliLog.debug(TAG, "IN override replay. isShowAds false. do replay")
            super.replay()
        }
    }

    override fun getPkgName(): String? {
        return adEntity?.mixAd?.pkg
    }

    /**
     * Returns false when no dialog has been created yet.
     */
    override fun isCommentDialogOpened(): Boolean {
        return moreDialog?.isShowing ?: false
    }

    /**
     * Comments are not available on ad items, so any comment request only shows a toast through
     * the application context.
     */
    override fun onCommentClick(isHasFocus: Boolean, isGrantVisitor: Boolean) {
        ToastEx.makeText(
            AppContextHolder.getInstance().appContext,
            R.string.video_no_support_comment,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Turns player callbacks into ad playback reports. Each handler first runs the forwarder's
     * default behaviour and does nothing more while adStatistic is null.
     */
    inner class PlaybackListener : PlayerCallbackForwarder() {
        override fun onCompleted() {
            YoliLog.debug(TAG, "onCompleted")
            super.onCompleted()
            statStopPlay()
        }

        override fun onProgressUpdate(currentPosition: Long, duration: Long) {
            super.onProgressUpdate(currentPosition, duration)
            // Example: after positions 5000 and then 2000 following a backward seek, lastProgress
            // stays 5000 while currentPosition is 2000. Both values are reported.
            lastProgress = maxOf(lastProgress, currentPosition)
            adStatistic?.let { stat ->
                VideoAdReportHelper.exposePlayProgress(
                    stat,
                    lastProgress,
                    currentPosition,
                    smallVideoPlayerView.player.duration,
                    position,
                    stat.adSourceModule
                )
            }
        }

        /**
         * Start of playback is always reported with position 0.
         */
        override fun onPlaying() {
            YoliLog.debug(TAG, "onPlaying")
            super.onPlaying()
            adStatistic?.let { stat ->
                VideoAdReportHelper.exposeStartPlay(
                    stat,
                    0,
                    position,
                    smallVideoPlayerView,
                    stat.adSourceModule
                )
            }
        }

        /**
         * Both stop and completion report the stop position through statStopPlay.
         */
        override fun onStopped() {
            YoliLog.debug(TAG, "onStopped")
            super.onStopped()
            statStopPlay()
        }
    }

    /**
     * Turns off the player's default statistics reports for ad videos.
     */
    class NoReportStatistics : PlayerStatisticsImpl.ReportSwitch {
        override fun isReportPlayStart(): Boolean {
            return false
        }

        override fun isReportPauseStart(): Boolean {
            return false
        }

        override fun isEndReport(): Boolean {
            return false
        }

        override fun isReportReport(): Boolean {
            return false
        }

        /**
         * Error reports are suppressed too, whatever the error code, message or extra.
         */
        override fun isErrorReport(errorCode: Int, errorMsg: String?, errorExtra: Any?): Boolean {
            return false
        }
    }

    companion object {
        /**
         * Log tag shared by every debug message in this holder.
         */
        const val TAG = "FeedVideoViewHolder"
    }
}
