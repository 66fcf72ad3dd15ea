package com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import com.heytap.common.ad.utils.isPlaying
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.px
import com.heytap.common.utils.toast.ToastEx
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.player.widget.DetailFeedGestureControllerView
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasRelation
import com.heytap.video.unified.biz.entity.isHorizontalVideo
import com.heytap.video.unified.biz.entity.isSmallVideo
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.common.comment.fragment.ShortVideoDetailCommentDialogFragment
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IPlaybackImmersedService
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.setIsShowDialog
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.extendskt.showDebugInfo
import com.heytap.yoli.component.utils.endSession
import com.heytap.yoli.component.utils.isCurrentSection
import com.heytap.yoli.component.utils.isWindowResized
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.adapter.DetailFeedPlayerAdapter
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.plugin.detailfeed.common.listener.ICommentClickListener
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailDialogStateListener
import com.heytap.yoli.plugin.detailfeed.common.listener.OnAldaNorCallback
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedContentInfoView
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedPanelMenuView
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.detailFeedActionListener
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.playScene
import com.heytap.yoli.plugin.detailfeed.widget.SmallVideoFeedsPlayerView
import app.listener.CollectStatusListener
import app.listener.CommentStatusListener
import app.listener.FavoriteStatusListener
import app.listener.FollowStatusListener
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import app.video.util.BusVideoTypes
import comment.config.CommentSwitchConfig
import constants3.EventKeys as VideoEvents
import feeds.stat.FeedsStatisticsHelper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import media.playback.PlaybackState2 as PlaybackState
import media.playback.PlaybackState2
import adapteritem.InflatedView
import pip.isCurrentActivityInPipMode
import java.util.LinkedHashMap

/**
 * @Desc 方流内流的ViewHolder
 */
class DetailFeedVideoViewHolder(
    root: InflatedView,
    adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, DetailFeedVideoViewHolder>
) :
    AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder<UnifiedVideoArticleEntity>(root, adapter),
    IDetailDialogStateListener, ICommentClickListener, FavoriteStatusListener,
    FollowStatusListener, CommentStatusListener, CollectStatusListener {
    override val playerView: SmallVideoFeedsPlayerView =
        itemView.findViewById(R.id.detail_feed_player)
    final override val panelMenuView: DetailFeedPanelMenuView =
        itemView.findViewById(R.id.detail_feed_panel_menu_view)
    final override val contentInfoView: DetailFeedContentInfoView =
        itemView.findViewById(R.id.detail_feed_content_info_view)
    private val gestureControllerView: DetailFeedGestureControllerView = playerView.findViewById(R.id.detail_feed_gesture_view)
    private var commentDialog: ShortVideoDetailCommentDialogFragment? = null // 评论界面对话框弹窗实现
    private var originVideoContentHeight: Int = 0
    private var originVideoContentWidth: Int = 0
    private var isContentLayoutUpdated: Boolean = false
    private var isShowingDialogInZoomWindow: Boolean = false
    private var mCompositeDisposable: CompositeDisposable? = null
    private var adInAnim: Animation? = null

    private val playerViewContentLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (!playerView.hasRenderFirstFrame) return
            isContentLayoutUpdated = true
            if (originVideoContentHeight != 0) return
            originVideoContentHeight = playerView.contentHeight
            originVideoContentWidth = playerView.contentWidth
            if (commentDialog?.takeIf { it.dialog?.isShowing == true } == null) return
            commentDialog?.let {
                val layoutY = it.getLayoutY()
                transVideoOfCommentDialogHeight(layoutY)
                playerView.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }

    init {
        val context = itemView.context
        panelMenuView.setSourcePageInfo(getSourcePageInfo(itemContext))
        panelMenuView.setOnLikeClick {
            callOnLikeClick(false)
        }
        panelMenuView.setOnFollowClick {
            callOnFollowClick()
        }
        panelMenuView.setOnCommentClick {
            onCommentClick(true)
        }
        panelMenuView.setOnMoreClick {
            callOnMoreClick()
        }
        panelMenuView.setOnAvatarClick {
            callOnAvatarClick()
        }
        panelMenuView.setOnCollectClick {
            callOnCollectClick()
        }
        contentInfoView.setOnPublisherNameClick {
            callOnPublisherNameClick()
        }

        playerView.setFullScreenClickListener {
            callOnFullScreenBtnClick()
        }
        playerView.setOnAldaNorCb(object : OnAldaNorCallback {
            override fun onFullscreenClick(playInfo: PlaybackState?) {
                itemInfo.continuePosition = playerView.player.currentPosition
                jumpToPlaybackImmersedActivity(playerView, itemInfo)
            }

            override fun onAdCloseClick() {
                // 广告消失之后，播放视频
                play()
            }

        })
        playerView.setOnCommentStateListener(this)

        playerView.setImageAdView(contentInfoView.drawAdView)
        gestureControllerView.setSourcePageInfo(getSourcePageInfo(itemContext))
        gestureControllerView.setOnDoubleClickListener(object :
            DetailFeedGestureControllerView.DoubleClickListener {
            override fun onDoubleClick(view: View) {
                if (!itemInfo.isLike) {
                    callOnLikeClick(true)
                }
            }
        })
        gestureControllerView.setOnLongClickListener {
            callOnMoreClick()
            true
        }
        adInAnim = AnimationUtils.loadAnimation(context, R.anim.player_view_intro_anim)
    }

    private fun addDisposable(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable?.add(disposable)
    }

    private fun callOnAvatarClick() {
        val actionListener = itemContext.detailFeedActionListener
        actionListener?.onAvatarClick(panelMenuView, itemInfo, bindingAdapterPosition)
        onAvatarClickReport(itemInfo, bindingAdapterPosition, "list_video_card", "head_portrait")
    }

    private fun callOnCollectClick() {
        val actionListener = itemContext.detailFeedActionListener
        actionListener?.onCollectClick(panelMenuView, itemInfo, bindingAdapterPosition)

    }

    private fun callOnFollowClick() {
        val actionListener = itemContext.detailFeedActionListener
        actionListener?.onFollowClick(panelMenuView, itemInfo, bindingAdapterPosition)
    }

    private fun callOnFullScreenBtnClick() {
        val entity = playerView.playable as? UnifiedVideoArticleEntity
        StatisticsPageTracker.click(
            elementRow = bindingAdapterPosition,
            elementStrategyId = entity?.strategyId
        )
        val actionListener = itemContext.detailFeedActionListener
        actionListener?.onFullScreenClick(playerView, itemInfo, bindingAdapterPosition)
        statisticsHelper.getStatistics()?.switchToDefaultPlayer()
        statisticsHelper.getStatistics()?.getStatisticsPlay()?.setScreenStatus("0", "1")?.report()
    }

    private fun callOnLikeClick(isLiked: Boolean) {
        val actionListener = itemContext.detailFeedActionListener
        actionListener?.onLikeClick(panelMenuView, itemInfo, bindingAdapterPosition, isLiked)

    }

    private fun callOnMoreClick() {
        itemContext.detailFeedActionListener?.let { actionListener ->
            setIsShowDialog(itemContext, true)
            actionListener.onMoreClick(
                panelMenuView,
                itemInfo,
                bindingAdapterPosition,
                morePopOnDismissListener = {
                    setIsShowDialog(itemContext, false)
                },
                moreDialogOnDismissListener = {
                    setIsShowDialog(itemContext, false)
                })
        }
        setIsShowDialog(itemContext, true)
    }

    private fun callOnPublisherNameClick() {
        val actionListener = itemContext.detailFeedActionListener
        actionListener?.onPublisherNameClick(panelMenuView, itemInfo, bindingAdapterPosition)
        onAvatarClickReport(
            itemInfo,
            bindingAdapterPosition,
            "immerse_media_name",
            "nickname"
        )
    }

    private fun checkDisposable() {
        if (mCompositeDisposable != null && !mCompositeDisposable!!.isDisposed) {
            mCompositeDisposable!!.dispose()
        }
        mCompositeDisposable = null
    }

    private fun dismissCommentDialog() {
        commentDialog?.takeIf { it.dialog?.isShowing == true }?.dismissAllowingStateLoss()
        playerView.updateAdViewGravityCenter(true)
    }

    private fun jumpToPlaybackImmersedActivity(
        curPlayerView: SmallVideoFeedsPlayerView,
        mVideoInfo: UnifiedVideoArticleEntity,
        mReverse: Boolean = false,
    ) {
        ToPlaybackInfoWithUnifiedVideoArticleEntity().let {
            it.mVideoInfo = mVideoInfo
            it.mPlayModeWhenBack = 1
            it.mCoverVideoInfoWhenBack = true
            it.mCoverVideoInfoPosition = -1
            it.mComeFromType = ComeFromType.COME_FROM_TYPE_VIDEO_DETAIL
            it.mPlayInfo = curPlayerView.collectPlayInfo()
            it.mReverse = mReverse

            val info = getSourcePageInfo(itemContext)
            it.mSpageID = info?.pageID ?: "2004"
            it.mSpageDetail = getSourcePageInfo(itemContext)?.pageDetail ?: ""

            it.mVideoListPullMode = 2
            it.mCategory = "6001"
            it.mFromGid = mVideoInfo.articleId
            ServiceRouter.getService(IPlaybackImmersedService::class.java)
                .jumpToPlaybackImmersedActivity(
                    itemContext.activity,
                    it,
                    )
        }
    }

    private fun onAvatarClickReport(
        entity: UnifiedVideoArticleEntity,
        position: Int,
        module: String,
        element: String
    ) {
        val clickStatistics = FeedsStatisticsHelper.fillCommonStatistics(
            null,
            module,
            null,
            null,
            null,
            position,
            element,
            "media",
            null,
            entity.strategyId,
            null,
            entity.publisherInfo.id,
            entity.publisherInfo.name
        )
        val map: MutableMap<String, String?> = LinkedHashMap()
        map["contentProvider"] =
            entity.publisherInfo.mediaSource
        map["classID"] =
            FeedsStatisticsHelper.getVideoTag(entity)
        map["docID"] = entity.articleId
        map["title"] = entity.title
        map["issuedReason"] =
            entity.issuedReason
        map["clipFrom"] = "0"
        map["following"] =
            if (entity.hasRelation()) "1" else "0"
        map["refreshTime"] =
            entity.reportInfo.refreshCount
                .toString()
        map["stat_id"] =
            entity.videoArticle.aiRid
        map["client_request_time"] =
            entity.clientRequestTime.toString()
        clickStatistics.mergeExtras(map)
            .reportNormalContentClickBy10004()
    }

    /**
     * 将视频内容区域和封面恢复为原始尺寸并垂直居中
     */
    private fun resetTransForVerticalVideo() {
        if (originVideoContentHeight > 0 && originVideoContentWidth > 0) {
            val layoutParams = playerView.contentLayout?.layoutParams ?: return
            (layoutParams as? FrameLayout.LayoutParams)?.let { clp ->
                clp.height = originVideoContentHeight
                clp.width = originVideoContentWidth
                clp.gravity = Gravity.CENTER_VERTICAL
                playerView.contentLayout?.layoutParams = clp
            }
            playerView.contentCover?.layoutParams?.let {
                (it as? FrameLayout.LayoutParams)?.let { clp ->
                    clp.height = originVideoContentHeight
                    clp.width = originVideoContentWidth
                    clp.gravity = Gravity.CENTER_VERTICAL
                    playerView.contentCover?.layoutParams = clp
                }
            }
        }
    }

    private fun showPlaybackDetailCommentDialog(comment: Boolean, commentInput: Boolean = false) {
        playerView.updateAdViewGravityCenter(false)
        if (isContentLayoutUpdated) {
            originVideoContentHeight = playerView.contentHeight
            originVideoContentWidth = playerView.contentWidth
        } else {
            originVideoContentHeight = 0
            originVideoContentWidth = 0
        }
        val shouldShow =
            commentDialog?.takeIf { it.dialog?.isShowing == true } == null
        if (shouldShow) {
            val fragment = ShortVideoDetailCommentDialogFragment(
                itemContext.fragmentActivity,
                itemInfo
            ).apply {
                val bundle = Bundle()
                bundle.putBoolean("comment", comment)
                bundle.putBoolean("comment_input", commentInput)
                bundle.putSerializable(
                    "source_pageinfo", getSourcePageInfo(
                        itemContext
                    )
                )
                bundle.putBoolean("comment_style_simple", true)
                bundle.putInt("extra_height", getCommentDialogHeight())
                arguments = bundle
                setOnDismissListener {
                    setIsShowDialog(itemContext, false)
                    isShowingDialogInZoomWindow = false
                    resetTransForVerticalVideo()
                    playerView.clearContentMargin()
                    playerView.setNeedShowFullScreenBtn(videoInfo.isHorizontalVideo)
                    playerView.showFullScreenButton(true)
                    LiveDataBus.get().with("event_comment_dialog_showing_ratio")
                        .postValue(0F)
                    commentDialog = null
                    playerView.updateAdViewGravityCenter(true)
                }
                setDragCallback(object : ShortVideoDetailCommentDialogFragment.DragTranslateCallback {
                    override fun onTranslateY(translateY: Float) {
                        transVideoOfCommentDialogHeight(translateY)
                    }
                })
            }
            try {
                fragment.showNow(itemContext.fragmentManager, PLAYBACK_BOTTOM_FRAGMENT_TAG)
                playerView.showFullScreenButton(false)
                playerView.setNeedShowFullScreenBtn(false)
                setIsShowDialog(itemContext, true)
                isShowingDialogInZoomWindow = isWindowResized(itemContext.activity)
            } catch (e: Exception) {
                YoliLog.error(TAG, e.toString())
            }
            commentDialog = fragment
        }
    }

    private fun transForHorizontalVideo(viewHeight: Int) {
        val marginTop = (viewHeight - playerView.contentHeight) / 2
        val extraMargin = if (videoInfo.isHorizontalVideo) {
            itemContext.context.resources.getDimensionPixelSize(R.dimen.dp_130)
        } else {
            0
        }
        val originMarginTop = (playerView.height - playerView.contentHeight) / 2 - extraMargin
        if (BuildFlags.isDebug) {
            YoliLog.debug("DetailFeedVideoViewHolder", "transForHorizontalVideo: marginTop = $marginTop, originMarginTop = $originMarginTop")
        }
        if (marginTop >= originMarginTop) {
            playerView.clearContentMargin()
        } else {
            resetTransForVerticalVideo()
            playerView.setContentMarginTop(marginTop)
        }
    }

    private fun transForVerticalVideo(height: Int) {
        val changedHeight = height
        if (originVideoContentWidth > 0 && originVideoContentHeight > 0) {
            val changedWidth = changedHeight.toFloat() / originVideoContentHeight * originVideoContentWidth
            if (BuildFlags.isDebug) {
                YoliLog.debug("DetailFeedVideoViewHolder", "transForVerticalVideo: changedVideoHeight = $changedHeight, changedVideoWidth = $changedWidth")
            }
            val layoutParams = playerView.contentLayout?.layoutParams ?: return
            (layoutParams as? FrameLayout.LayoutParams)?.let { clp ->
                clp.height = changedHeight
                clp.width = changedWidth.toInt()
                clp.topMargin = 0
                clp.gravity = Gravity.CENTER_HORIZONTAL
                playerView.contentLayout?.layoutParams = clp
            }
            playerView.contentCover?.layoutParams?.let {
                (it as? FrameLayout.LayoutParams)?.let { clp ->
                    clp.height = changedHeight
                    clp.width = changedWidth.toInt()
                    clp.topMargin = 0
                    clp.gravity = Gravity.CENTER_HORIZONTAL
                    playerView.contentCover?.layoutParams = clp
                }
            }
        }
    }

    private fun transVideoOfCommentDialogHeight(translateY: Float) {
        if (isShowingDialogInZoomWindow) return
        if (originVideoContentHeight == 0 || originVideoContentWidth == 0) return
        val changedVideoHeight = translateY - getHomePagePlayerViewTopPadding()
        commentDialog?.let {
            val dialogHeight = it.getHeight()
            if (changedVideoHeight >= originVideoContentHeight) {
                transForHorizontalVideo(changedVideoHeight.toInt())
            } else {
                transForVerticalVideo(changedVideoHeight.toInt())
            }

            val remainHeight = getPlayViewEffectiveHeight() - changedVideoHeight
            if (dialogHeight > 0 && remainHeight > 0) {
                LiveDataBus.get().with("event_comment_dialog_showing_ratio").postValue(remainHeight / dialogHeight)
            }
        }
    }

    override fun invalidPipModeView(isInPipMode: Boolean) {
        if (isInPipMode) {
            dismissCommentDialog()
        } else {
            if (playerView.enableShowFullScreenBtn()) {
                playerView.requestLayout()
                playerView.post { playerView.showFullScreenButton(true) }
            }
        }

        contentInfoView.visibility = if (isInPipMode) View.INVISIBLE else View.VISIBLE
        panelMenuView.visibility = if (isInPipMode) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        playerView.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(playerViewContentLayoutListener)
    }

    override fun onCommentClick(comment: Boolean, commentInput: Boolean) {
        when {
            !CommentSwitchConfig.isShortVideoCommentOpen() -> {
                ToastEx.makeText(
                    itemContext.context,
                    R.string.vidoe_detail_tip_no_support_comment_new
                ).show()
            }
            !NetworkObserver.NetworkCacheUtils.isNetworkConnected() -> {
                ToastEx.makeText(
                    AppContextHolder.getInstance().getAppContext(),
                    R.string.network_error,
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> showPlaybackDetailCommentDialog(comment, commentInput)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val player = playerView.player
        if (player != null && player.isPlaying()) {
            playerView.player?.pause()
        }
        playerView.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(
            playerViewContentLayoutListener
        )
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (!isViewHolderCenter()) {
            return
        }

        playerView.pauseAdCountDown()
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "onPause ID=" + itemInfo.articleId + ",position=" + absoluteAdapterPosition
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!isViewHolderCenter()) {
            return
        }

        playerView.resumeAdCountDown()
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "onResume ID=" + itemInfo.articleId + ",position=" + absoluteAdapterPosition
            )
        }
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        checkDisposable()
        dismissCommentDialog()
        commentDialog = null
    }

    override fun onWindowTypeChange() {
        super<ICommentClickListener>.onWindowTypeChange()
        commentDialog?.dismiss()
    }

    override fun replay() {
        if (playerView.isShowAds()) {
            if (BuildFlags.isDebug) {
                YoliLog.debug("FeedVideoViewHolder", "IN override replay. isShowAds true")
            }
        } else {
            YoliLog.debug("FeedVideoViewHolder", "IN override replay. isShowAds false. do replay")
            playerStrategy?.play(playerView.playable, 0L, playerView)
        }
    }

    override fun onBindView(videoInfo: UnifiedVideoArticleEntity, position: Int) {
        super.onBindView(videoInfo, position)
        panelMenuView.bindData(videoInfo)
        contentInfoView.bindData(videoInfo, position)
        contentInfoView.setCommonInfo(
                position,
                getSourcePageInfo(itemContext)
        )
        playerView.let {
            it.playable = videoInfo
            it.setBusinessId(BusVideoTypes.getVideoTypeKey(videoInfo))
            it.setVideoCover(videoInfo.getCanPreloadImageUrl())
            it.setContentConfig(videoInfo.isHorizontalVideo)
            it.resetFullscreenBtn()
            it.setNeedShowFullScreenBtn(videoInfo.isHorizontalVideo)
            itemView.post {
                it.setAdViewAnchor(panelMenuView.top)
            }
            val adapter = adapter
            if (position == 0 && adapter is DetailFeedPlayerAdapter) {
                val detailFeedViewModel = adapter.detailFeedViewModel
                if (!detailFeedViewModel.isFinishAnimationOfMultiTypePage()) {
                    playerView.apply {
                        setVideoCoverFitInFullScreenWidth()
                        setVideoCoverScaleType(ImageView.ScaleType.FIT_START)
                        setVideoCoverRadius(12.px.toFloat())
                    }
                    detailFeedViewModel.isNeedDetailCardAnimation.setValue(true)
                }
            }

            if (videoInfo.isCurrentSection()) {
                videoInfo.endSession()
            }
            if (PlayerStrategyUtils.shouldRestorePlayStatus(
                    playerStrategy,
                    videoInfo
                )
            ) {
                if (PlayControlPanel.getInstance()
                        .getPlayer().getPlayerView() != it
                ) {
                    restorePlayStatus(it.collectPlayInfo())
                }
            }
            invalidPipModeView(isCurrentActivityInPipMode(itemContext.activity))

            if (BuildFlags.isDebug && itemView is ViewGroup) {
                val msg = String.format(
                        "itemId=${videoInfo.itemID},\n"
                                + "position=${position},\n"
                                + "isHorizontal=${videoInfo.isHorizontalVideo},\n"
                                + "isSmallVideo=${videoInfo.isSmallVideo}"
                )
                (itemView as ViewGroup).showDebugInfo(msg)
            }
        }

        statisticsHelper.run {
            setPlayScene(itemContext.playScene)
        }

        isContentLayoutUpdated = false
    }

    internal fun restorePlayStatus(playInfo: PlaybackState2) {
        playerView.setPlayable(playInfo.source)
        if (playerView.mEnableAds && 2 == playInfo.retryCount) {
            playerView.showAldaNor(playInfo.position)
        } else {
            if (PlayControlPanel.getInstance()
                    .getPlayer()
                    .playable != playInfo.track
            ) {
                play()
            } else {
                PlayerStrategyUtils.bindPlayerView(
                    playerStrategy,
                    playerView
                )
                if (PlayerStrategyUtils.canResumePlay(
                        playerStrategy
                    )
                ) resume()
            }
        }
    }

    fun resetVideoCover() {
        playerView.resetVideoCoverHeight()
        playerView.setVideoCoverScaleType(ImageView.ScaleType.MATRIX)
        playerView.setVideoCoverRadius(0F)
    }

    override fun updateCommentStatus(eventComment: VideoEvents.TimedEvent, position: Int) {
        panelMenuView.setCommentNum(itemInfo.commentCount)
    }

    override fun updateCollectStatus(eventFavorite: VideoEvents.FlagText, position: Int) {
        panelMenuView.updateCollectStatus(itemInfo)
    }

    override fun updateFollowStatus(eventFollow: VideoEvents.StatusMessage, position: Int) {
        panelMenuView.updateFollowStatus(itemInfo.hasRelation())
    }

    override fun updateFavoriteStatus(eventFavorite: VideoEvents.SelectedItem, position: Int) {
        panelMenuView.updateLikeStatus(itemInfo)
    }

    override fun isCommentDialogOpened(): Boolean {
        return commentDialog?.dialog?.isShowing == true
    }

    val playerViewFrameHeight
        get() = this.playerView.getPlayerViewFrameHeight(videoInfo.isHorizontalVideo)

    companion object {
        const val TAG = "DetailFeedVideoViewHolder"
        const val PLAYBACK_BOTTOM_FRAGMENT_TAG = "PlaybackDetailCommentDialogFragment"
        private const val COMMENT_VIEW_HEIGHT = 60
    }
}
