/*
 * Binds a long-video film entry in a vertical detail feed to its player, content info, side panel
 * menu and comment entry, and drives playback through a PlayerStrategy looked up by the film's
 * business channel. Ad start and end callbacks from the player move the player view down or back
 * and hide or show the gesture layer and time seek bar. VIP purchase and status queries feed back
 * through PayCallback objects that set needReloadVideo, which the next resume() consumes by
 * replaying. The shared isResumed flag gates ad and VIP callbacks so off-screen items do nothing
 * unless the activity is in picture-in-picture. onBindView must run before play(), because it
 * assigns playerStrategy.
 */
package com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.browser.player.common.ad.IAdPlayerListener
import com.heytap.common.json.JsonUnified
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.getDp
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.framework.entity.VideoDataBean
import com.heytap.longvideo.framework.loginstate.LoginStateManager
import com.heytap.longvideo.framework.loginstate.LoginStateObserver
import com.heytap.longvideo.framework.player.listplay.dispatch.ListPlayDispatcher
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.comment.IFilmCommentService
import com.heytap.longvideo.protocols.comment.ILongCommentService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.bean.AdShowingAction
import com.heytap.mid_kit.common.stat_impl.reportFilmCardExpose
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.widget.DetailFeedGestureControllerView
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.common.comment.fragment.YoliCommentBottomSheetDialogFragment
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.setIsShowDialog
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.extendskt.showDebugInfo
import com.heytap.yoli.component.stat.VipPurchaseStat
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedPlayableItem
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.plugin.detailfeed.common.listener.ICommentClickListener
import com.heytap.yoli.plugin.detailfeed.common.listener.IDetailDialogStateListener
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedContentInfoView
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedPanelMenuView
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.detailFeedActionListener
import com.heytap.yoli.plugin.detailfeed.widget.DetailFeedFilmPlayerView

import adapteritem.InflatedView
import adapteritem.TimeSeekBarController

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.launch.LaunchParamsUtil
import app.service.ServiceRouter
import app.vip.callback.PayCallback
import app.vip.callback.VipBuyCallback

import comment.config.CommentSwitchConfig

import longvideo.util.ContentTypeResolver


import constants3.EventKeys

import film.LongVideoPlayerPolicy

import operation.BusSourceMapper

import org.json.JSONObject

import pip.isAnyActivityInPipMode
import pip.isCurrentActivityInPipMode

import route.RouteServiceManager

import vip.stat.VipEntranceStat

/**
 * Item view holder that also implements the dialog-state and comment-click contracts, so the feed
 * can both ask whether its comment sheet is open and trigger the sheet.
 */
class DetailFeedFilmVideoViewHolder(
    root: InflatedView,
    adapter: AbsMultiItemTypeAdapter<UnifiedLongVideoEntity, DetailFeedFilmVideoViewHolder>
) : AbsDetailFeedVideoItem.AbsDetailFeedVideoViewHolder<UnifiedLongVideoEntity>(root, adapter), IDetailDialogStateListener, ICommentClickListener {
    companion object {
        private const val TAG = "DetailFeedFilmVideoViewHolder"

        /**
         * Playback position in milliseconds, 5000, at which the completion film card is revealed
         * by FilmPlayerViewListener.onProgressUpdate.
         */
        private const val TIME_SHOW_FILM_CARD = 5 * 1000L
    }

    /**
     * Set true by onAttachedToWindow, onResume and resume, and false by onDetachedFromWindow,
     * onPause and pause; callbacks use it to ignore events for items that are not in front.
     */
    private var isResumed: Boolean = false
    /**
     * Tracks whether an ad is playing; it is set and cleared in step with the AdShowingAction
     * events posted on the bus.
     */
    private var isShowingAd: Boolean = false

    /**
     * Set by a successful VIP status query and consumed once by resume(), which then restarts
     * playback instead of resuming the old stream.
     */
    private var needReloadVideo: Boolean = false

    override var playerStrategy: PlayerStrategy? = null
    override val playerView: DetailFeedFilmPlayerView =
        itemView.findViewById(R.id.player_view)
    override val panelMenuView: DetailFeedPanelMenuView =
        itemView.findViewById(R.id.panel_menu_view)
    override val contentInfoView: DetailFeedContentInfoView =
        itemView.findViewById(R.id.content_info_view)
    private val commentsView: LinearLayout = itemView.findViewById(R.id.ll_comments)
    /**
     * Looked up inside playerView, so it must be declared after playerView. Long press opens the
     * more menu, double tap is cleared, and the like animation is turned off.
     */
    private val gestureControllerView: DetailFeedGestureControllerView =
        playerView.findViewById<DetailFeedGestureControllerView>(R.id.player_detail_feed_gesture_view).apply {
            this.disableLikeAnimation()
            setOnLongClickListener {
                onMoreClick()
                true
            }
            setOnDoubleClickListener(null)
        }

    /**
     * Supplied by the item context and may be null, so every call on it is null-safe.
     */
    private val timeSeekBar: TimeSeekBarController? = itemContext.timeSeekBarListener

    override val playerViewListener = FilmPlayerViewListener()

    /**
     * Holds the comment sheet while it is shown; the sheet's dismiss listener sets it back to
     * null.
     */
    private var commentDialog: YoliCommentBottomSheetDialogFragment? = null

    /**
     * Resolved lazily on first use and cast to the non-null type, so a missing service fails at
     * that first use rather than at construction.
     */
    private val mIFilmVipService by lazy {
        ServiceRouter.getService(IFilmVipService::class.java) as IFilmVipService
    }

    /**
     * Builds a new purchase callback on each call; on success it unregisters fetchVipInfoCallback
     * from the VIP service.
     */
    private fun getVipBuyEventListener(): VipBuyCallback {
        return object : VipBuyCallback {
            override fun onBuyVipSuccess(json: JSONObject?) {
                ServiceRouter.getService(IFilmVipService::class.java).unregisterPaySuccessListener(fetchVipInfoCallback)
            }
            override fun onBuyVipFail() {
                YoliLog.debug(TAG, "onBuyVipFail")
            }
        }
    }
    /**
     * Lazy so that the same observer instance is passed to both registerObserver and
     * unregisterObserver.
     */
    private val loginChangeObserver by lazy { getLoginObserver() }
    private val fetchVipInfoCallback by lazy { getVipInfoCallback() }

    /**
     * Receives the result of a VIP status query, either from updateVipInfo or through the login
     * observer.
     */
    private fun getVipInfoCallback(): PayCallback {
        return object : PayCallback {
            override fun onSuccess(isVip: Boolean, fetchVipType: Int) {
                YoliLog.info(TAG, "[Resolution]" + "update info isVip: " + isVip + " fetchVipType: " + fetchVipType)
                // Only type 3, the same type that updateVipInfo queries, with isVip true marks the
                // video for reload. The flag is set even when the item is in the background, so
                // the next resume() still replays.
                if (3 == fetchVipType && isVip) {
                    needReloadVideo = true
                    // The toast is skipped when the item is neither resumed nor in
                    // picture-in-picture, so background items show no message.
                    if (!isResumed && !activityInPip()) {
                        return
                    }
                    ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.lv_toast_vip_status_success, Toast.LENGTH_SHORT)
                        .show()
                }
            }

            /**
             * Failures change no state; they only show an error toast when the item is in front.
             */
            override fun onFail(error: String) {
                if (!isResumed && !activityInPip()) {
                    return
                }
                ToastEx.makeText(
                    AppContextHolder.getInstance().getContext(),
                    R.string.long_video_vip_fetch_error_toast,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    /**
     * Returns false when the PiP service has no helper for this activity.
     */
    private fun activityInPip(): Boolean {
        val pipHelper = ServiceRouter.getService(IPipManagerService::class.java).getPipHelper(itemContext.activity)
        return pipHelper?.isInPipMode() ?: false
    }

    /**
     * The observer hands the login manager this holder's VIP callback, so a login change leads to
     * a status query whose result lands in getVipInfoCallback.
     */
    private fun getLoginObserver(): LoginStateObserver {
        return object : LoginStateObserver {
            override fun injectFetchVipInfoCallback(): PayCallback {
                return fetchVipInfoCallback
            }
        }
    }

    private val mgAdListener by lazy { getMgAdPlayerListener() }

    /**
     * Ad lifecycle listener attached to the player in onAttachedToWindow; each callback returns
     * early for items that are neither resumed nor in PiP.
     */
    private fun getMgAdPlayerListener(): IAdPlayerListener {
        return object : IAdPlayerListener {
            override fun onAdStartPlaying() {
                YoliLog.debug(TAG, "onAdStartPlaying")
                if (!isResumed && !activityInPip()) return
                isShowingAd = true
                // Tells other parts of the feed that an ad started; playItem and onAdComplete post
                // the matching false value.
                LiveDataBus.get().with("event_ad_showing_action").postValue(AdShowingAction(isShowingAd = true))
                getVipEntranceReport().reportShowTime(System.currentTimeMillis().toString())
                // Pushes the player down and hides the gestures and seek bar while the ad plays;
                // onAdComplete and onDetachedFromWindow undo this.
                transformAdViewLayoutParams()
                gestureControllerView.visibility = View.GONE
                timeSeekBar?.showTimeSeekBar(false)
            }

            /**
             * Opens the purchase guide only when online, and reports the entrance click right
             * after opening it.
             */
            override fun onAdVipRequired(requiredLevel: Int) {
                if (!isResumed && !activityInPip()) return

                if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) return
                openVipView()
                getVipEntranceReport().reportClick()
            }

            override fun onAdComplete() {
                YoliLog.debug(TAG, "onAdComplete")
                if (!isResumed && !activityInPip()) return

                isShowingAd = false
                LiveDataBus.get().with("event_ad_showing_action").postValue(AdShowingAction(isShowingAd = false))
                transformNormalViewLayoutParams()
                gestureControllerView.visibility = View.VISIBLE
                timeSeekBar?.showTimeSeekBar(true)
            }
        }
    }

    init {
        panelMenuView.setOnMoreClick {
            onMoreClick()
        }
    }

    /**
     * Opens the more menu through the feed action listener. The dialog flag is set after the
     * request, and either callback clears it again.
     */
    private fun onMoreClick() {
        itemContext.detailFeedActionListener?.onMoreClick(
            panelMenuView,
            itemInfo,
            bindingAdapterPosition,
            {
                itemContext.setIsShowDialog(false)
            },
            {
                itemContext.setIsShowDialog(false)
            },
        )
        itemContext.setIsShowDialog(true)
    }

    /**
     * Reads the shared VIP status value. A value of 1 starts a status query and then resets the
     * value; 0 or 2 only reset it; null or any other value leaves it alone. Resetting to -1 keeps
     * the next onResume from handling the same result again.
     */
    private fun checkVipInfo() {
        val payTypeResult = mIFilmVipService.getVipStatusLiveData().value as Int?
        YoliLog.info(TAG, "payTypeResult :$payTypeResult")
        when (payTypeResult) {
            1 -> {
                YoliLog.info(TAG, "VIP_PAY_SUCCESS")
                updateVipInfo()
                resetPayTypeResult()
            }
            0, 2 -> {
                resetPayTypeResult()
            }
            else -> {
            }
        }
    }

    private fun resetPayTypeResult() {
        mIFilmVipService.getVipStatusLiveData()?.value = -1
    }

    /**
     * Starts the purchase guide with this film's title and sid serialized as JSON, and a fresh
     * purchase callback.
     */
    private fun openVipView() {
        mIFilmVipService.showPayGuide(
            getVipBuyEventListener(), 33,
            JsonUnified.toJson(VideoDataBean(videoInfo.longVideo.title, videoInfo.longVideo.sid)), "",
            videoInfo.longVideo.sid, null
        )
    }

    /**
     * Queries VIP status type 3; the answer comes back through fetchVipInfoCallback.
     */
    private fun updateVipInfo() {
        mIFilmVipService.queryVipStatus(
            3,
            "mongo_video_vip", fetchVipInfoCallback
        )
    }

    /**
     * Dismisses only when the dialog is actually showing. Allowing state loss lets this run even
     * after the host has saved its state.
     */
    private fun dismissCommentDialog() {
        commentDialog?.let {
            if (it.dialog?.isShowing == true) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * True only while the sheet's dialog exists and is showing.
     */
    override fun isCommentDialogOpened(): Boolean {
        return commentDialog?.dialog?.isShowing ?: false
    }

    /**
     * In PiP the comment sheet is closed and the overlays become INVISIBLE rather than GONE, so
     * the layout keeps its size when they come back.
     */
    override fun invalidPipModeView(isInPictureInPictureMode: Boolean) {
        YoliLog.debug(TAG, "invalidPipModeView isInPictureInPictureMode:$isInPictureInPictureMode")
        if (isInPictureInPictureMode) {
            dismissCommentDialog()
        }
        with(contentInfoView) {
            visibility = if (isInPictureInPictureMode) View.INVISIBLE else View.VISIBLE
        }
        with(panelMenuView) {
            visibility = if (isInPictureInPictureMode) View.INVISIBLE else View.VISIBLE
        }
        commentsView.visibility = if (isInPictureInPictureMode) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Marks the item resumed, attaches the ad listener and reports the card exposure. Login
     * observation is registered only for items whose isUgcType is true.
     */
    override fun onAttachedToWindow() {
        YoliLog.debug(TAG, "onAttachedToWindow " + this.hashCode())
        isResumed = true
        playerView.setIAdPlayerListener(mgAdListener)
        if (itemInfo.longVideo.isUgcType) {
            YoliLog.debug(TAG, "onAttachedToWindow ${loginChangeObserver.hashCode()}")
            LoginStateManager.registerObserver(loginChangeObserver)
        }
        reportFilmCardExpose(
            videoInfo, absoluteAdapterPosition, "fold",
            itemContext.getSourcePageInfo()
        )
    }

    /**
     * When long-video comments are switched off, only a toast is shown and no sheet opens.
     */
    override fun onCommentClick(isPanelOpen: Boolean, isFromClick: Boolean) {
        if (!CommentSwitchConfig.isLongVideoCommentOpen()) {
            ToastEx.makeText(
                AppContextHolder.getInstance().getContext(),
                R.string.comment_tip_temp_unavailable,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // The comment fragment comes from a routed provider and is cast to both
        // ILongCommentService and, below, COUIPanelFragment, so a provider of another type fails
        // here.
        val longCommentFragment =
            (RouteServiceManager.getProvider("/film_detail/service/merge_long_comment") as ILongCommentService)
                .getLongCommentFragment(
                    itemContext.fragmentActivity,
                    SourcePageInfoEntity().apply {
                        setPageId("")
                        setPre(SourcePageInfoEntity(""))
                    },
                    EpisodeBean().apply {
                        // The EpisodeBean exists only to build metadata; just its metadata, filled
                        // from the film's own fields, is passed on.
                        metadata = videoInfo.longVideo.let {
                            EpisodeBean.MetadataBean().apply {
                                virtualSid = it.virtualSid
                                sid = it.sid
                                title = it.title
                                contentType = it.contentType
                                source = it.videos.source
                                chargeType = 0
                                supply = ""
                                sourceType = it.videos.sourceVideoType
                            }
                        }
                    }.metadata,
                    null,
                    false,
                    CommentListener()
                )

        // Shows the sheet at the height from getCommentDialogHeight. Dismissing it clears
        // commentDialog and the dialog flag, mirroring the flag set just below.
        val panelFragment =
            YoliCommentBottomSheetDialogFragment(videoInfo).apply {
                setHeight(getCommentDialogHeight())
                mainPanelFragment = longCommentFragment as COUIPanelFragment
                setOnDismissListener {
                    commentDialog = null
                    itemContext.setIsShowDialog(false)
                }
                show(itemContext.fragmentManager, "dialog_comment_tag")
            }
        itemContext.setIsShowDialog(true)
        commentDialog = panelFragment
    }

    /**
     * Releases the strategy and the player view. The ad listener and login observer are detached
     * here only for isUgcType items, matching where they are registered.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        playerStrategy?.onDestroy()
        playerView.onDestroy()
        if (itemInfo.longVideo.isUgcType) {
            playerView.setIAdPlayerListener(null)
            YoliLog.debug(TAG, "onDestroy ${loginChangeObserver.hashCode()}")
            LoginStateManager.unregisterObserver(loginChangeObserver)
        }
    }

    /**
     * Restores the normal top margin, seek bar and gestures, because an ad could have been showing
     * when the item scrolled away and onAdComplete would then never reach it.
     */
    override fun onDetachedFromWindow() {
        YoliLog.debug(TAG, "onDetachedFromWindow " + this.hashCode())
        isResumed = false
        if (itemInfo.longVideo.isUgcType) {
            playerView.setIAdPlayerListener(null)
            YoliLog.debug(TAG, "onDetachedFromWindow ${loginChangeObserver.hashCode()}")
            LoginStateManager.unregisterObserver(loginChangeObserver)
        }
        transformNormalViewLayoutParams()
        timeSeekBar?.showTimeSeekBar(true)
        gestureControllerView.visibility = View.VISIBLE
        super.onDetachedFromWindow()
    }

    /**
     * 停止当前播放
     */
    override fun stop() {
        stopPlay()
    }

    /**
     * While any activity is in PiP the strategy is not paused, so playback goes on in the PiP
     * window.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        YoliLog.debug(TAG, "onPause")
        isResumed = false
        if (!isAnyActivityInPipMode()) {
            playerStrategy?.onPause()
        }
    }

    /**
     * Resumes the strategy, then checkVipInfo picks up a purchase result recorded while the page
     * was away.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResumed = true
        playerStrategy?.onResume()
        checkVipInfo()
    }

    override fun onViewRecycled() {
        YoliLog.debug(TAG, "onViewRecycled " + this.hashCode())
        stopPlay()
    }

    /**
     * The base pause runs only when the strategy is playing this item's video.
     */
    override fun pause(isPlayerToBePooled: Boolean) {
        YoliLog.debug(TAG, "pause")
        isResumed = false
        if (PlayerStrategyUtils.isPlaying(playerStrategy, videoInfo)) {
            super.pause(isPlayerToBePooled)
        }
    }

    override fun play() {
        updateRepeatMode()
        startPlay()
    }

    /**
     * Three cases: a pending VIP reload replays from the start path, a resumable strategy
     * continues and hides the play button and cover, and anything else starts a fresh play.
     */
    override fun resume() {
        YoliLog.debug(TAG, "resume")
        isResumed = true
        if (needReloadVideo) {
            needReloadVideo = false
            play()
            YoliLog.debug(TAG, "needReloadVideo")
        } else if (PlayerStrategyUtils.canResume(playerStrategy, videoInfo)) {
            super.resume()
            playerView.showPlayButton(false)
            playerView.showCover(false)
            YoliLog.debug(TAG, "resume play")
        } else {
            play()
            YoliLog.debug(TAG, "play")
        }
    }

    /**
     * Sets the cover, strategy, channel and playable, and binds the info and menu views. An empty
     * or null cover leaves the player's current cover in place.
     */
    override fun onBindView(videoInfo: UnifiedLongVideoEntity, position: Int) {
        super.onBindView(videoInfo, position)
        itemInfo.longVideo.coverImage?.let {
            if (!it.isEmpty()) {
                playerView.setVideoCover(it)
            }
        }
        playerStrategy = getPlayStrategy()

        playerView.run {
            setBusinessId(BusSourceMapper.toBusChannel(videoInfo.getFilmSource()))
            playable = videoInfo
        }
        commentsView.setOnClickListener {
            onCommentClick(true, true)
        }
        contentInfoView.setCommonInfo(position, itemContext.getSourcePageInfo())
        contentInfoView.bindData(videoInfo, position)
        panelMenuView.bindData(videoInfo)

        // Statistics get a VIP-or-not environment only when the videos bean is present; payStatus
        // 1 counts as VIP.
        val videosBean = videoInfo.longVideo.videos
        if (videosBean != null) {
            statisticsHelper.withEnvironment(
                ContentTypeResolver.resolve(
                    isVip = videosBean.payStatus == 1,
                    streamId = videosBean.source
                )
            )
        }

        statisticsHelper.setPlayScene("immerse_portrait")
        statisticsHelper.setReportSwitch(object: PlayerStatisticsImpl.ReportSwitch {
            override fun isReportReport(): Boolean {
                return true
            }
        })

        // Applies the current PiP state at bind time, since a recycled holder may be rebound while
        // the activity is in PiP.
        invalidPipModeView(isCurrentActivityInPipMode(itemContext.activity))
        // Debug builds overlay item id, sid and position on the item.
        if (BuildFlags.isDebug) {
            val view = itemView
            if (view is ViewGroup) {
                view.showDebugInfo(
                    String.format(
                        "itemId=" + videoInfo.itemID +
                                ",\nsid=" + videoInfo.longVideo.sid +
                                ",\nposition=" + position
                    )
                )
            }
        }
    }

    /**
     * The strategy is shared per business channel by the dispatcher, so several items may hold the
     * same strategy object.
     */
    private fun getPlayStrategy(): PlayerStrategy {
        return ListPlayDispatcher.getInstance()
            .findStrategy(BusSourceMapper.toBusChannel(videoInfo.getFilmSource()))
    }

    /**
     * Skips work if this video is already playing, so repeated play() calls do not restart it.
     */
    private fun startPlay() {
        if (PlayerStrategyUtils.isPlaying(playerStrategy, videoInfo)) {
            return
        }

        resetPlayConfig()

        playItem()
    }

    /**
     * Clears both player policy flags before every new play.
     */
    private fun resetPlayConfig() {
        LongVideoPlayerPolicy.setLetvAllowed(false)
        LongVideoPlayerPolicy.setMobileDataAllowed(false)
    }

    /**
     * Stops only when the strategy is playing this video inside this player view, so a shared
     * strategy in use by another item is not interrupted.
     */
    private fun stopPlay() {
        playerStrategy?.let { playStrategy ->
            if (PlayerStrategyUtils.isPlayingIn(playStrategy, videoInfo, playerView)) {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "Stop play id=${itemInfo.itemID ?: "unknown"}")
                }

                playStrategy.stop()

                resetWatchTime(playStrategy.playerPool.duration)
            }
        }
    }

    // 起播位置超出时长时清除起播位置
    private fun resetWatchTime(duration: Long) {
        if (duration != 0L && videoInfo.getFilmPlayStart() > duration) {
            videoInfo.longVideo.videos.setRelateStart(0)
        }
    }

    /**
     * Clears the ad-showing state first, then plays from continuePosition. The strategy callback
     * rejects a null result by stopping playback, and also rejects start when the host
     * BaseFragment is not in the foreground and the activity is not in PiP.
     */
    private fun playItem() {
        LiveDataBus.get().with("event_ad_showing_action").postValue(AdShowingAction(isShowingAd = false))
        playerStrategy?.let { playStrategy ->
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "playItem, id=${itemInfo.itemID ?: "unknown"}")
            }
            playerView.startPlaySetMute()
            playStrategy.play(
                videoInfo,
                videoInfo.continuePosition,
                playerView
            ) {
                it ?: run {
                    PlayerStrategyUtils.stopPlayback(playStrategy)
                    return@play false
                }
                if (itemContext.fragment is BaseFragment) {
                    val entity = itemContext.fragment as BaseFragment
                    val inPip = isCurrentActivityInPipMode(itemContext.activity)
                    if (!entity.isForeground() && !inPip) {
                        return@play false
                    }
                }
                return@play it
            }
            YoliLog.debug(TAG, "playItem, position=" + videoInfo.continuePosition)
            // A positive continue position is used once and then set to 0, so later plays of this
            // entity do not seek to it again.
            if (videoInfo.continuePosition > 0) {
                videoInfo.continuePosition = 0
            }
        }
    }

    /**
     * Stores the player's current position under the film's vid so a later play can continue from
     * it.
     */
    private fun savePlayProgress() {
        playerStrategy?.let { playStrategy ->
            playStrategy.savePosition(videoInfo.getFilmVid(), playStrategy.playerPool.currentPosition)
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "set position, position = ${playStrategy.playerPool.currentPosition}" +
                        ", start position = ${videoInfo.getFilmPlayStart()}, end position = ${videoInfo.getFilmPlayEnd()}" +
                        ", id=${itemInfo.itemID ?: "unknown"}")
            }
        }
    }

    /**
     * Stores the film's own start as the saved position; for example, a start of -5 is saved as 0
     * and a start of 30000 stays 30000.
     */
    private fun resetPlayProgress() {
        playerStrategy?.let { playStrategy ->
            val position = when {
                videoInfo.getFilmPlayStart() <= 0 -> 0L
                else -> videoInfo.getFilmPlayStart()
            }
            playStrategy.savePosition(videoInfo.getFilmVid(), position)
        }
    }

    /**
     * Shows the completion card only once per entity, because isShowFilmCard lives on the entity
     * and survives rebinding. The second argument is read while the flag is still false, so it is
     * always true here.
     */
    private fun showCompleteFilmCard(show: Boolean) {
        if (show && !videoInfo.isShowFilmCard) {
            contentInfoView.getFilmCardView()?.showCompleteCard(true, !videoInfo.isShowFilmCard)

            videoInfo.isShowFilmCard = true
        }
    }

    /**
     * The sid part is dropped when sid is null; with sid "abc" and session "s1" the default prefix
     * gives "newpurchase_ad_skip_2_abc_s1".
     */
    private fun generateVipEntrance(prefix: String = "newpurchase_ad_skip_2", sid: String?): String {
        return prefix + (if (sid != null) "_$sid" else "") + '_' + LaunchParamsUtil.sessionId
    }

    private fun reportVipClick() {
        val entrance = generateVipEntrance(sid = itemInfo.longVideo.sid)
        val stat = VipEntranceStat()
        stat.reportEntrance("purchase_entrance", "mango_vip", entrance)
        stat.reportDefaultEntrance()
    }

    /**
     * Builds a new stat object on each call, keyed to this film's sid.
     */
    private fun getVipEntranceReport(): VipPurchaseStat {
        return VipPurchaseStat().setVipEntrance(
            "purchase_entrance",
            null,
            "mongo_video_vip",
            "immersive_ad_skip_2",
            itemInfo.longVideo.sid
        )
    }

    /**
     * Moves the player down by 42 dp while an ad plays; the params must be set again for the
     * change to take effect.
     */
    private fun transformAdViewLayoutParams() {
        val layoutParams = (playerView.layoutParams as ConstraintLayout.LayoutParams).apply {
            topMargin = 42.getDp()
        }
        playerView.layoutParams = layoutParams
    }

    /**
     * Reassigns the params only when the margin is not already 0, which avoids an extra layout
     * pass on every detach and ad end.
     */
    private fun transformNormalViewLayoutParams() {
        val layoutParams = (playerView.layoutParams as ConstraintLayout.LayoutParams)
        if (layoutParams.topMargin != 0) {
            with(layoutParams) {
                topMargin = 0
            }
            playerView.layoutParams = layoutParams
        }
    }

    /**
     * Keeps a running comment total; a new listener is created each time the sheet opens, so the
     * count starts from the next total fetch.
     */
    inner class CommentListener : IFilmCommentService.CommentCountListener {

        private var totalCommentNum = 0
        override fun onFilmTotalCommentNumFetch(totalCommentNum: Int) {
            this.totalCommentNum = totalCommentNum
            panelMenuView.setCommentNum(this.totalCommentNum)
            LiveDataBus.get().with("event_comment").postValue(
                EventKeys.TimedEvent(
                    videoInfo.longVideo.sid,
                    this.totalCommentNum, true
                )
            )
        }

        /**
         * Adds the delta to the running total; for example, a total of 10 with a change of -1
         * gives 9, which is posted on the bus.
         */
        override fun onFilmCommentNumChange(commentNum: Int) {
            totalCommentNum += commentNum
            panelMenuView.setCommentNum(totalCommentNum)
            LiveDataBus.get().with("event_comment").postValue(
                EventKeys.TimedEvent(
                    videoInfo.longVideo.sid,
                    totalCommentNum, true
                )
            )
        }
    }

    /**
     * Player callbacks that add film card display and saved-progress handling on top of the base
     * listener.
     */
    inner class FilmPlayerViewListener : AbsDetailFeedPlayableItem.AbsDetailFeedPlayableViewHolder<UnifiedLongVideoEntity>.PlayerViewListener() {

        override fun onProgressUpdate(position: Long, length: Long) {
            super.onProgressUpdate(position, length)
            // True from 4501 ms onward; for example, 4600 gives a gap of 400, under 500, so it is
            // shown, while 4400 gives 600 and is not.
            val showFilmCard =
                Math.abs(position - TIME_SHOW_FILM_CARD) < 500 || position > TIME_SHOW_FILM_CARD
            showCompleteFilmCard(showFilmCard)
        }

        override fun showError(errorCode: Int, errorMsg: String?, extra: Any?) {
            super.showError(errorCode, errorMsg, extra)
            // Only this one error message saves the current position, so playback can later
            // continue from where it failed.
            if (errorMsg == "140100") {
                savePlayProgress()
            }
        }

        /**
         * On completion the saved position falls back to the film's start, so the next play does
         * not begin at the end.
         */
        override fun onComplete() {
            super.onComplete()
            resetPlayProgress()
        }
    }
}
