/*
 * Video feed cards are built on this base list item. It binds a video article entity into a holder
 * that owns a player view, wires taps on the player, publisher, like, comment and share controls,
 * and drives playback through the item's player strategy and focus manager. Autoplay (startPlay,
 * pausePlay, stopPlay) and user taps both go through doClickPlayBiz, while detail and fullscreen
 * jumps stop the player and record mLastJumpItemPosition. onActivityResult turns the returned
 * intent into a PlaybackState2 and restores the holder at once if it is visible, or sets the
 * companion flag so onBindVideoViewHolder restores it on the next bind. A like is toggled on the
 * entity before the request and reverted on failure, while a follow changes state only after a
 * successful result.
 */
package com.heytap.yoli.datalist.videolist.item

import app.listener.FavoriteStatusListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.diff.isSyncing
import app.diff.setSyncing

import cardbackground.RoundOutlineProvider

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.json.JsonUnified
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.clickWithTrigger
import com.heytap.common.utils.runWithTrigger
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.business.AbTestConfigManager
import com.heytap.mid_kit.common.base.RotatableActivity
import com.heytap.mid_kit.common.network.operator.ChannelOperater
import com.heytap.mid_kit.common.network.viewmodel.FavoriteViewModel
import com.heytap.mid_kit.common.network.viewmodel.FollowViewModel
import com.heytap.mid_kit.common.player.playreport.PlayModeHelper
import com.heytap.mid_kit.common.player.playreport.VideoPlayAnalyticsListener
import com.heytap.mid_kit.common.share.CompleteListener
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.mid_kit.common.video_log.ActionSrc
import com.heytap.mid_kit.common.video_log.LogPosition
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.mid_kit.common.video_log.UnifiedVideoLogPlayHelper
import com.heytap.player.PlayerManager2
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.applyFavoriteEvent
import com.heytap.video.unified.biz.entity.getRealPlayUrl
import com.heytap.video.unified.biz.entity.isFollowedPublisher
import com.heytap.video.unified.biz.entity.setFollowedPublisher
import com.heytap.video.unified.biz.entity.updateFavorite
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IDetailListService
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IPlaybackImmersedService
import com.heytap.yoli.commoninterface.shortvideo.utils.checkIsChannelPage
import com.heytap.yoli.commoninterface.shortvideo.utils.getCarryVideoListDataComeAndBack
import com.heytap.yoli.commoninterface.shortvideo.utils.getChannelInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.getDetailEntranceType
import com.heytap.yoli.commoninterface.shortvideo.utils.getIsShowDialog
import com.heytap.yoli.commoninterface.shortvideo.utils.getModuleId
import com.heytap.yoli.commoninterface.shortvideo.utils.getModulePos
import com.heytap.yoli.commoninterface.shortvideo.utils.getProfileData
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.setCoverVideoInfoOnPosition
import com.heytap.yoli.commoninterface.shortvideo.utils.setIsShowDialog
import com.heytap.yoli.commoninterface.shortvideo.utils.setLocationY
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelExt
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ClickTypeValue
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ServerTimeChecker
import com.heytap.yoli.component.utils.hasMainTransition
import com.heytap.yoli.component.utils.hasPatchTransition
import com.heytap.yoli.component.utils.recordTransition
import com.heytap.yoli.component.utils.recordTransitionForHome
import com.heytap.yoli.component.utils.restoreMainTransition
import com.heytap.yoli.component.utils.restorePatchTransition
import com.heytap.yoli.datalist.R
import com.heytap.yoli.datalist.videolist.utils.FeedClickHelper
import com.heytap.yoli.datalist.videolist.utils.PlayerStatsBinder
import com.heytap.yoli.datalist.videolist.view.player.HeytapExtPlayerView
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView
import com.heytap.yoli.videoshare.TransmitDialogs

import app.aldanor.TransitionsCoverManager
import app.norrelia.AdEntityConverter

import app.log4.FormattedLog
import app.log4.YoliLog

import app.service.ServiceRouter
import app.AppContextHolder
import app.common3.BuildFlags
import app.common3.isAdOrTransparent
import app.pref.PrefsHelper
import app.stat.StatisticsPageTracker
import constants3.EventKeys.SelectedItem

import adapteritem.InflatedView
import adapteritem.ItemContext
import adapteritem.OrientationListener

import media.playback.PlaybackState2

import track.JsonUtils
import app.feed.entity.castTo
import feeds.stat.FeedsStatisticsHelper

/**
 * Generic over the concrete holder type so subclasses supply their own views. The class also
 * receives orientation callbacks and favorite events broadcast to list items. Subclasses must
 * implement updateFollowViewStatus and may override the open hooks (showTitle, onPaused,
 * onCompleted, and others) to draw their own overlays.
 */
abstract class AbsVideoViewItem<VH : AbsVideoViewItem.ViewHolder> : AbsPlayableVideoListItem<DrareVanContentEntity, VH>(), OrientationListener, FavoriteStatusListener {
    companion object {
        private const val TAG = "AbsVideoViewItem"

        /**
         * Fallback ratio used by setPlayerViewDimensionRatio for videos wider than 16:9.
         */
        private const val DEFAULT_DIMENSION_RATIO = "H,16:9"

        /**
         * The short id is the fallback page in the publisher click report. The long id is matched
         * as a substring of pageID in jumpToDetail to choose the film-list come-from type.
         */
        private const val PAGE_ID_LIST_SHORT = "video"
        private const val PAGE_ID_LIST_LONG = "long"

        /**
         * Lives in the companion object, so one value is shared by every instance of every
         * subclass. onActivityResult sets it when the item that was left is not on screen. It is
         * cleared when a bind reaches mLastJumpItemPosition, or when onActivityResult finds the
         * holder directly.
         */
        @JvmStatic
        private var isNeedRestoreItemOnBindView: Boolean = false
    }

    /**
     * Gates both isOpenDetailList and isOpenDetailFeed. While it is false, jumpToDetail always
     * opens the plain video article page.
     */
    var enableDetailConfig: Boolean = false

    /**
     * Selects the detail-page or the recommend-list set of like animations in updateFavoriteView.
     */
    var isShortDetailItem: Boolean = false

    /**
     * Play stage and position returned from a detail or fullscreen page. restorePlayStatus
     * consumes it, and restoreItemStatusOnBindViewHolder sets it back to null once used.
     */
    private var mPlayInfoWhenBack: PlaybackState2? = null

    /**
     * Server time in milliseconds at which startPlay last ran doClickPlayBiz.
     */
    private var mStartTime: Long = 0L

    /**
     * Lazy, so the view model is looked up from the item context's fragment activity only on the
     * first like, after the item context exists. It is scoped to that activity through
     * HeytapViewModelProviders.
     */
    private val mFavoriteViewModel by lazy {
        HeytapViewModelProviders.of(itemContext.fragmentActivity).get(FavoriteViewModel::class.java)
    }

    /**
     * Resolved lazily in the same way as the favorite view model, on the first follow tap.
     */
    private val mFollowViewModel by lazy {
        HeytapViewModelProviders.of(itemContext.fragmentActivity).get(FollowViewModel::class.java)
    }

    /**
     * True when the channel's click type is GO_DETAIL. In that case a tap on the player opens the
     * detail page instead of playing inline. doClickPlayBiz checks it, and onBindVideoViewHolder
     * uses it to install the single-tap callback. Subclasses may override it.
     */
    open val canGoDetailDirect: Boolean
        get() = ChannelOperater.clickType() == ClickTypeValue.GO_DETAIL.type

    /**
     * Handles a like tap. It needs a bound holder, the user's accepted privacy statement, a video
     * entity and network. It flips the entity, plays the animation, sends the request and reports
     * the click statistic straight away, without waiting for the server result.
     */
    private fun doClickFavoriteBiz(holder: VH) {
        if (holder.absoluteAdapterPosition == -1) {
            return
        }
        val current = ServiceRouter.getService(IBaseUserPrivacyService::class.java)
        if (!current.checkBaseUserStatement(itemContext.activity, null)) {
            return
        }
        val info = holder.videoInfo ?: return
        val context = itemContext.context

        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.common_network_error, Toast.LENGTH_SHORT).show()
            return
        }
        // Example: with info.isLike false, isLike becomes true and the entity is marked liked
        // before the request. If the request fails, updateFavorite(false) puts it back.
        val isLike = !info.isLike
        info.updateFavorite(isLike)
        holder.videoInfo = info

        // Runs after the flip, so the animation shown matches the new state.
        updateFavoriteView(holder, true)
        mFavoriteViewModel.favorite(info, "video").observe(itemContext.lifecycleOwner) {
            // On success, two bus events are posted: a permission-tips trigger, and a SelectedItem
            // carrying the like state, article id and count. Other list items receive that event
            // through updateFavoriteStatus.
            if (it) {
                LiveDataBus.get().with("click_push_permission_tips").postValue(null)
                LiveDataBus.get().with("event_favorite").postValue(SelectedItem(info.isLike, info.articleId, info.likeCnt))
            } else {
                ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.common_feed_item_bad_network, Toast.LENGTH_SHORT).show()
                info.updateFavorite(!isLike)
                holder.videoInfo = info
            }
        }
        val params: MutableMap<String, String> = HashMap()
        params["docID"] = info.articleId
        params["stat_id"] = info.aiRid
        params["contentProvider"] = info.source ?: "-1"
        params["title"] = info.title ?: ""
        params["category"] = "shortVideo"
        // The like field tells the horizontal detail page (pageID 2008) apart from the plain list.
        params["likeField"] = if (isHorizontalDetailPage()) "button" else "listButton"
        params["categoryCode"] = "10001"
        NewMainModelStatUtils.reportClickFavorite(context, itemContext.getSourcePageInfo(), params)
    }

    /**
     * A comment tap opens the detail page with directGoDetail set, but only after canJump has
     * confirmed a play URL and network.
     */
    private fun doClickCommentBiz(holder: VH) {
        if (holder.absoluteAdapterPosition == -1) {
            return
        }
        val videoInfo = holder.videoInfo ?: return
        if (!canJump(videoInfo)) {
            return
        }

        jumpToDetail(holder, true, false)
    }

    /**
     * Opens the share dialog. The numeric and string arguments change with isHorizontalDetailPage.
     * The item context's show-dialog flag stays set while the dialog is up, and shouldShowShare
     * reads it in landscape.
     */
    open fun doClickTransmitBiz(holder: VH) {
        if (holder.absoluteAdapterPosition == -1) {
            return
        }
        val videoInfo = holder.videoInfo ?: return
        val dialog = TransmitDialogs.showTransmitDialog(
            itemContext.activity,
            itemContext.fragment,
            itemContext.lifecycleOwner,
            itemContext.fragmentManager,
            videoInfo,
            if (isHorizontalDetailPage()) {
                10
            } else {
                1
            },
            false,
            itemContext.getSourcePageInfo(),
            false,
            if (isHorizontalDetailPage()) {
                "shortvideo_horizontalFeed_detailPage"
            } else {
                "horizontalFeed"
            },
            true
        )
        itemContext.setIsShowDialog(true)
        dialog?.setOnDismissListener { itemContext.setIsShowDialog(false) }
    }

    /**
     * Single play path for both user taps and autoplay. startPlay calls it inside
     * setSyncing(true), and isSyncing() is what separates the two cases below.
     */
    private fun doClickPlayBiz(holder: VH, playMode: PlayMode) {
        val info = holder.videoInfo ?: return
        val holderPosition = holder.absoluteAdapterPosition

        if (holderPosition == RecyclerView.NO_POSITION) {
            FormattedLog.log("DataListUI", TAG, "Holder position=$holderPosition is invalidate")
            return
        }

        // Handles the holder that is playing now, if it is on screen. A tap on that same holder is
        // ignored when its item is already current, or when ads, an error or fullscreen is
        // showing. Otherwise the old player is marked as stopped by click and reset to idle before
        // the new one starts.
        val playingPosition = playingItemFocusManager.playingPosition
        val playingHolder = findViewHolderByPosition(playingPosition)
        if (null != playingHolder) {
            if (holderPosition == playingPosition) {
                val playerView = playingHolder.playerView
                if (PlayerStrategyUtils.isCurrent(playerStrategy, info)
                    || playerView.isShowAds
                    || playerView.isShowError
                    || playerView.isInFullscreen()
                ) {
                    return
                }
            }
            PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.CLICK)
            if (playingPosition >= 0) {
                resetPlayerViewToIdleState(playingHolder)
            }
        }

        // Only user taps go straight to detail. Autoplay keeps isSyncing() true, so it never
        // leaves the list.
        if (canGoDetailDirect && !isSyncing()) {
            jumpToDetail(holder, directGoDetail = false, directGoDetailInput = false)
            return
        }

        // A null page info makes setTrackerParam fall back to the item context's source page.
        setTrackerParam(holder, null)

        // Defaults mean a fresh start. The restore callbacks may overwrite them, and the stage
        // check below sees the new values only if the callback has run by then. Example: a patch
        // transition state with stage 2 and position 15000 leads to resumeAt(15000) instead of a
        // new play.
        var playStage = 1
        var playPosition = 0L

        if (isSyncing()) {
            if (hasPatchTransition(info)) {
                restorePatchTransition(info, holder.playerView.context) { state ->
                    if (state != null) {
                        playStage = state.stage
                        playPosition = state.position
                    }
                }
            } else if (hasMainTransition(info)) {
                restoreMainTransition(info, holder.playerView.context) { state ->
                    if (state != null) {
                        playStage = state.stage
                        playPosition = state.position
                    }
                    // Only the main transition path clears isTransitioning here.
                    holder.playerView.isTransitioning = false
                }
            }
        }

        if (playStage == 2) {
            if (BuildFlags.IS_INTERNAL) {
                YoliLog.debug(TAG, "restorePlayStatus: PLAY_STAGE_PATCH_PLAYING ")
            }
            holder.playerView.resumeAt(playPosition)
        } else {
            // Releases a busy global player manager before this holder starts its own playback.
            if (PlayerManager2.getInstance().isBusy()) {
                PlayerManager2.getInstance().release()
            }
            // Offline with no cached data shows a toast instead of playing. Position 0 skips this
            // check and always tries to play.
            if (holderPosition > 0 && !NetworkObserver.NetworkCacheUtils.isNetworkConnected() && !info.hasCacheData()) {
                YoliLog.info(TAG, "doClickPlayBiz play: no netWork and no cacheData, return")
                ToastEx.makeText(itemContext.activity, R.string.common_network_error_during_play).show()
            } else {
                val mediaPlayer = holder.playerView.player
                val playable = holder.playerView.playable
                val mediaPlayable = mediaPlayer?.playable
                val mediaPlayerId = mediaPlayable?.playerId
                val playbackId = playable?.playerId
                // Reuse case. The view's media player already holds the same playable, is bound to
                // this very view and reports state 3. Then play("") continues it instead of
                // starting a new playback through the strategy.
                if (null != mediaPlayerId && mediaPlayerId == playbackId
                    && mediaPlayer!!.getPlayerView() === holder.playerView && mediaPlayer.state == 3
                ) {
                    mediaPlayer.play("")
                } else {
                    playerStrategy.play(info, 0L, holder.playerView)
                }
            }
        }

        // Runs in every branch after the early returns, including the offline-toast branch. It
        // moves focus to this position and stamps the play source and mode used by the click-play
        // log.
        playingItemFocusManager.onProgressChanged(holderPosition)
        info.multiPlayerTrackerParams.setPlaySource(itemContext.getSourcePageInfo())
        info.multiPlayerTrackerParams.playMode = playMode

        val pagePosition = if (isHorizontalDetailPage()) {
            LogPosition.DETAIL.value
        } else {
            LogPosition.LIST.value
        }

        reportClickPlay(info, holderPosition, pagePosition)
    }

    /**
     * Opens the immersed fullscreen playback page for the holder's item. It is throttled against
     * fast repeat clicks. It reports the card click and the player jump, stores the item's y
     * position, records a transition for the player view and then stops all players of the
     * activity.
     */
    private fun doFullScreenClickBiz(holder: VH, isLand: Boolean = false) {
        if (ClickThrottle.isClickTooFast()) {
            return
        }
        val context = itemContext
        val info = holder.videoInfo ?: return
        FormattedLog.log("DataListUI", TAG, "Enter fullscreen, video info id=${info.itemID}")
        StatisticsPageTracker.click("list_video_card", elementRow = holder.absoluteAdapterPosition, elementStrategyId = info.strategyId)

        val coreService = ServiceRouter.getService(IPlaybackImmersedService::class.java)
        coreService.jumpToPlaybackImmersedActivity(
                context.activity,
                setupPlaybackImmersedPageInfo(holder, isLand)
        )
        holder.statisticsHelper.getStatistics()?.changePlayer()
        holder.statisticsHelper.getStatistics()?.getStatisticsPlay()?.setJumpInfo("2", "1")?.report()
        context.setLocationY(holder.itemView.y)
        // recordTransition is given the player view before stopAll stops the players.
        recordTransition(info, context.context, holder.playerView)
        PlayerStrategyUtils.stopAll(playerStrategy, context.activity)
        mLastJumpItemPosition = playingItemFocusManager.getPlayState()
    }

    /**
     * Allows a jump only when getRealPlayUrl(1) is non-empty and the network is up. A toast
     * explains a refusal. Subclasses may override it.
     */
    open fun canJump(info: UnifiedVideoArticleEntity): Boolean {
        if (info.getRealPlayUrl(1).isNullOrEmpty()) {
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.common_no_supper_service, Toast.LENGTH_SHORT).show()
            return false
        }
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.common_network_error, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Opens the publisher's profile page. It first reports a media click with the article's
     * tracking fields, and after navigating it reports a publisher click. It needs network and
     * both a video entity and publisher info on the holder.
     */
    fun doClickPublisherInfoBiz(holder: VH, view: View?) {
        val context = itemContext
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.common_network_error, Toast.LENGTH_SHORT).show()
            return
        }
        val activity = context.context
        val sourcePageInfo = context.getSourcePageInfo()
        val videoInfo = holder.videoInfo ?: return
        val publisherInfo = holder.publisherInfo ?: return

        // The consume level carries over only when above 0. Example: level 1 makes rootGid this
        // article's id, level 3 keeps the incoming rootGid, and level 0 copies the page without a
        // level. Without a source page, a new SourcePageInfo with the "7002" ids is used.
        val pageInfo = sourcePageInfo?.let {
            SourcePageInfo.from(it, "7002", "7002").apply {
                if (it.consumeLevel > 0) {
                    this.consumeLevel = it.consumeLevel
                    this.rootGid = if (it.consumeLevel == 1) videoInfo.articleId else it.rootGid
                }
            }
        } ?: SourcePageInfo("7002", "7002", "", "")

        val eventParams = if (isHorizontalDetailPage()) {
            "related_recommend_list"
        } else {
            "list_video_card"
        }

        val outSids = videoInfo.videoArticle.outSids

        var eventParamsBuilder = FeedsStatisticsHelper.buildCommonStatistics(
                null,
                eventParams,
                null,
                null,
                null,
                holder.adapterPosition,
                if (view?.id == holder.publisherAvatarView?.id) {
                    "head_portrait"
                } else {
                    "nickname"
                },
                "media",
                if (outSids.isNullOrEmpty()) {
                    "-1"
                } else {
                    JsonUnified.toJson(videoInfo.videoArticle.outSids)
                },
                videoInfo.strategyId,
                null,
                publisherInfo.id,
                publisherInfo.name
        )

        val params = LinkedHashMap<String, String>()
        val trackParam: MutableMap<String, String> = LinkedHashMap()
        // The track param JSON is parsed into the map only when it is non-empty. Otherwise both
        // lookups below come back null.
        if (!TextUtils.isEmpty(videoInfo.videoArticle.trackParam)) {
            JsonUtils.toMap(videoInfo.videoArticle.trackParam, trackParam)
        }

        // Strips brackets and quotes from a JSON-style list. Example: ["a","b"] becomes a,b. A
        // missing or empty tag becomes "-1".
        val videoTag = trackParam["videoTag"]?.replace("[", "")?.replace("]", "")?.replace("\"", "")
        val classID = if (videoTag.isNullOrEmpty()) {
            "-1"
        } else {
            videoTag
        }

        params.apply {
            // This report reads the following state from isFollowedPublisher. The later publisher
            // report derives it from relationType 2 or 6.
            this["following"] = if (videoInfo.isFollowedPublisher()) "1" else "0"
            this["contentProvider"] = videoInfo.videoArticle.source.orEmpty()
            this["classID"] = classID
            this["docID"] = videoInfo.articleId
            this["title"] = videoInfo.title.orEmpty()
            this["issuedReason"] = videoInfo.issuedReason.orEmpty()
            val clipFrom = trackParam["clipFrom"]
            this["clipFrom"] = if (clipFrom.isNullOrEmpty()) {
                "-1"
            } else {
                clipFrom
            }
        }

        eventParamsBuilder.putParams(params)
        eventParamsBuilder.report()

        // The stop mode is set before navigating, so the tracker credits the coming stop to
        // entering the profile.
        PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.ENTER_PROFILE)
        // A global static that later log reports read as the root video.
        UnifiedShortVideoLogReport.ROOT_VIDEO_ID = videoInfo.articleId

        val goProfile = ARouter.getInstance().build("/yoliUserProfile/publisher_home")
                .withSerializable("videoInfo", videoInfo)
                .withSerializable("source_pageinfo", pageInfo)

        goProfile.navigation()

        val sourcePageInfo2 = context.getSourcePageInfo()
        val hashMap = hashMapOf<String, String>()
                .apply {
                    this["category"] = videoInfo.category0.orEmpty()
                    this["docID"] = videoInfo.articleId
                    this["mediaID"] = publisherInfo.id
                    this["mediaName"] = publisherInfo.name
                    this["following"] = if (
                        videoInfo.relationType == 2
                            || videoInfo.relationType == 6
                    ) {
                        "1"
                    } else {
                        "0"
                    }
                    // With no tracker, the nullable duration's toString() gives the text "null".
                    this["playTime"] =
                            PlayerTrackerHelper.getPlayerTracker()?.getPlayedDuration().toString()
                    this["contentProvider"] = publisherInfo.mediaSource
                    this["categoryCode"] = "10001"
                }
        NewMainModelStatUtils.reportPublisherClick(
                activity,
                sourcePageInfo2 ?: SourcePageInfo(PAGE_ID_LIST_SHORT, PAGE_ID_LIST_SHORT, "", ""),
                hashMap
        )
    }

    /**
     * Opens detail with directGoDetailInput set. The tracker params are set afterwards from the
     * current source page, even if jumpToDetail returned early.
     */
    fun doClickVideoInfoBar(holder: VH) {
        if (holder.absoluteAdapterPosition == -1) {
            return
        }
        val videoInfo = holder.videoInfo ?: return
        if (!canJump(videoInfo)) {
            return
        }
        jumpToDetail(holder, false, true)
        setTrackerParam(holder, null)
    }

    /**
     * Prefers log.horizontalScreenCategory from the channel's ext JSON when it is non-empty.
     * Otherwise it uses fromId, or an empty string. Example: an empty ext with fromId "abc" gives
     * "abc".
     */
    private fun getFullscreenCategory(channelInfo: Channel): String {
        if (!TextUtils.isEmpty(channelInfo.ext)) {
            val channelExt = JsonUnified.fromJson(channelInfo.ext, ChannelExt::class.java)
            if (channelExt != null && channelExt.log != null && channelExt.log.horizontalScreenCategory.isNotEmpty()) {
                return channelExt.log.horizontalScreenCategory
            }
        }
        val ret = channelInfo.fromId
        return ret ?: ""
    }

    /**
     * The channel page check comes first, so a channel page gives 1 whatever its pageID. Otherwise
     * pageID 7004 or 7005 gives 4, 2008 gives 2, and anything else gives 0.
     */
    private fun getPullMode(itemContext: ItemContext): Int {
        if (itemContext.checkIsChannelPage()) {
            return 1
        } else if ("7004" == itemContext.getSourcePageInfo()?.pageID
            || "7005" == itemContext.getSourcePageInfo()?.pageID
        ) {
            return 4
        } else if ("2008" == itemContext.getSourcePageInfo()?.pageID) {
            return 2
        }
        return 0
    }

    /**
     * True when detail config is enabled and the entrance type is 2, or when an internal build
     * forces it through prefs.
     */
    private fun isOpenDetailFeed(): Boolean {
        return enableDetailConfig &&
                ((itemContext.getDetailEntranceType() == 2L)
                        || (BuildFlags.IS_INTERNAL && PrefsHelper.isDetailFeedForced()))
    }

    /**
     * Same rule with entrance type 3. jumpToDetail checks this before the feed check, so the list
     * wins when both are true, as with both prefs forced on an internal build.
     */
    private fun isOpenDetailList(): Boolean {
        return enableDetailConfig &&
                ((itemContext.getDetailEntranceType() == 3L)
                        || (BuildFlags.IS_INTERNAL && PrefsHelper.isDetailListForced()))
    }

    /**
     * Leaves the list for a detail screen. It is throttled and needs a source page, network and a
     * bound holder. It deactivates and releases the player after collecting its state, builds a
     * new source page, opens one of three detail screens and then logs the open.
     */
    internal fun jumpToDetail(holder: VH, directGoDetail: Boolean, directGoDetailInput: Boolean) {
        if (ClickThrottle.isClickTooFast()) {
            return
        }
        val activity = itemContext.activity
        val sourcePageInfo = itemContext.getSourcePageInfo() ?: return
        // Destructures by component order. Components five to seven are skipped here and replaced
        // below by module position, module id and this holder's position.
        val (pageID, pageDetail, sourcePageID, sourcePageDetail, _, _, _, slot, rootGid, consumeLevel, resType, resID) = sourcePageInfo
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.common_network_error, Toast.LENGTH_SHORT).show()
            return
        }

        val holderPosition = holder.absoluteAdapterPosition

        if (holderPosition == RecyclerView.NO_POSITION) {
            return
        }
        val info = holder.videoInfo ?: return
        val isCurrent = PlayerStrategyUtils.isCurrent(playerStrategy, info)
        // Ads and transparent styles do not become the root video.
        if (!(info.styleType.isAdOrTransparent())) {
            UnifiedShortVideoLogReport.ROOT_VIDEO_ID = info.articleId
        }
        PlayerStrategyUtils.setActive(playerStrategy, null, false)
        // Collected before the player is released, so the position and stage describe playback at
        // the moment of the tap. In this class the retryCount field carries the play stage, as
        // restorePlayStatus reads it.
        val lastPlayInfo = holder.playerView.collectPlayInfo()
        recordTransition(info, itemContext.context, holder.playerView)
        if (null != holder.playerView.player) {
            holder.playerView.player?.release()
            PlayerStrategyUtils.stopAll(playerStrategy, activity)
        }

        var spageId: String = ""
        var consumeLevelAfter: Int = 0
        // Example: level 0 keeps an empty spage id and level 0. Level 1 uses this article id and
        // sends level 2. Level 2 passes the incoming rootGid on and sends level 3.
        if (consumeLevel > 0) {
            spageId = if (consumeLevel == 1) info.articleId else rootGid.orEmpty()
            consumeLevelAfter = consumeLevel + 1
        }

        val newSourcePageInfo = SourcePageInfo(
            pageID,
            pageDetail,
            sourcePageID,
            sourcePageDetail,
            itemContext.getModulePos(),
            itemContext.getModuleId(),
            holderPosition,
            slot,
            spageId,
            consumeLevelAfter,
            resType,
            resID
        )

        // Detail list first, then detail feed, then the plain article page. Each branch fires its
        // own play trigger label.
        if (isOpenDetailList()) {
            VideoPlayAnalyticsListener.triggerPlay(info, "detail_list")
            val detailListService = ServiceRouter.getService(IDetailListService::class.java)
            detailListService.jumpToDetailListActivity(
                activity,
                newSourcePageInfo,
                itemContext.getChannelInfo(),
                isCurrent,
                info,
                ComeFromType.COME_FROM_TYPE_LIST,
                lastPlayInfo.retryCount,
                lastPlayInfo.position,
                directGoDetail
            )
        } else if (isOpenDetailFeed()) {
            VideoPlayAnalyticsListener.triggerPlay(info, "detail_feed")
            // A pageID containing "long" opens the feed as a film list. Any other pageID opens it
            // as a short list.
            val comeFromType = if (pageID?.contains(PAGE_ID_LIST_LONG) == true) {
                ComeFromType.SOURCE_FILM_LIST
            } else {
                ComeFromType.SOURCE_SHORT_LIST
            }

            FeedClickHelper.openDetailFeed(
                    activity,
                    itemContext.getChannelInfo(),
                    info,
                    null,
                    null,
                    lastPlayInfo.retryCount,
                    lastPlayInfo.position,
                    0,
                    OperatingMode.DEFAULT,
                    ListBusinessMode.DEFAULT,
                    directGoDetail,
                    false,
                    comeFromType,
                    newSourcePageInfo,
                    "0"
            )
        } else {
            VideoPlayAnalyticsListener.triggerPlay(info, "playback_detail")
            FeedClickHelper.openVideoArticle(
                    activity,
                    newSourcePageInfo,
                    info,
                    ComeFromType.COME_FROM_TYPE_LIST,
                    lastPlayInfo.retryCount,
                    isCurrent,
                    0,
                    directGoDetail,
                    lastPlayInfo.position,
                    0,
                    0
            )
        }

        val logRootGid = itemContext.getSourcePageInfo()?.rootGid
        val logPageDetail = itemContext.getSourcePageInfo()?.pageDetail
        val tracker = PlayerTrackerHelper.getPlayerTracker()
        // The played flag is true only when a tracker exists and has a positive played duration.
        UnifiedShortVideoLogReport.reportOpenDoc(
                info,
                logRootGid,
                logPageDetail,
                tracker != null && tracker.getPlayedDuration() > 0,
                "list",
                ActionSrc.DETAIL_PAGE.actionSrc
        )

        // Kept so that onActivityResult can find and restore this item on return.
        mLastJumpItemPosition = holderPosition
        playingItemFocusManager.getPlayState()
        reportItemClick(info, holderPosition)
        FormattedLog.log("DataListUI", TAG, "Jump to detail, video info id=${info.itemID}")
    }

    open fun onPositionUpdate(timeSlice: Long) {
    }

    /**
     * Runs once per holder. The listeners capture the holder and read its current videoInfo when
     * clicked, so they stay valid across rebinds. A simpleCardStyle A/B test gives the container a
     * 16dp rounded outline.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        @Suppress("UNCHECKED_CAST")
        val viewHolder = super.onCreateViewHolder(parent, viewType) as VH
        if (AbTestConfigManager.getFeedStyle() == "simpleCardStyle") {
            viewHolder.container.apply {
                outlineProvider = RoundOutlineProvider(ResourceUtils.getDimension(R.dimen.common_dimen_16dp))
                clipToOutline = true
            }
        }
        if (BuildFlags.IS_INTERNAL) {
            // 长按作者头像复制播放地址
            viewHolder.publisherAvatarView?.setOnLongClickListener {
                val videoInfo = viewHolder.videoInfo
                try {
                    val activity = itemContext.activity
                    val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("url", videoInfo?.playUrl))
                    ToastEx.makeText(activity, "\u64ad\u653e\u5730\u5740\u5df2\u7ecf\u590d\u5236\u5230\u7c98\u8d34\u677f.", Toast.LENGTH_LONG).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returns false, so the long press is not consumed by this listener.
                return@setOnLongClickListener false
            }
        }
        val playerView = viewHolder.playerView
        // Starts the player muted and makes it hand play-button clicks to the listener set next.
        playerView.setIsNeedSilent(true)
        playerView.setIsForceDispatchPlayButtonClick(true)
        playerView.setPlayerViewListener(PlayerListener(viewHolder))
        playerView.clickWithTrigger { doClickPlayBiz(viewHolder, PlayMode.CLICK_TO_PLAY) }
        playerView.setCompleteListener(object : CompleteListener {
            override fun authorClick(pView: View?) {
                pView?.runWithTrigger {
                    doClickPublisherInfoBiz(viewHolder, pView)
                }
            }

            override fun follow(pView: View?) {
                pView?.runWithTrigger {
                    doFollow(viewHolder)
                }
            }

            override fun share(pView: View?) {
                pView?.runWithTrigger {
                    doClickTransmitBiz(viewHolder)
                }
            }
        })
        viewHolder.videoInfoBar?.clickWithTrigger { doClickVideoInfoBar(viewHolder) }
        viewHolder.publisherAvatarView?.clickWithTrigger { doClickPublisherInfoBiz(viewHolder, it) }
        viewHolder.publisherNameView?.clickWithTrigger { doClickPublisherInfoBiz(viewHolder, it) }
        viewHolder.praiseRoot?.clickWithTrigger { doClickFavoriteBiz(viewHolder) }
        viewHolder.praiseCount?.clickWithTrigger { doClickFavoriteBiz(viewHolder) }
        viewHolder.commentView?.clickWithTrigger { doClickCommentBiz(viewHolder) }
        viewHolder.transmitView?.clickWithTrigger { doClickTransmitBiz(viewHolder) }
        // Configured once here. The position and entity are set on each bind in
        // onBindVideoViewHolder.
        viewHolder.statisticsHelper
            .withRefreshId("content_list")
            .withCategoryId(shortVideoPlayScene)
            .bindPlayerView(viewHolder.playerView)
        return viewHolder
    }

    /**
     * The subclass binding runs first, then the cover position is stored in the item context, and
     * the player view's own bind hook runs last.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        super.onBindViewHolder(holder, position)
        onBindVideoViewHolder(holder, position)
        itemContext.setCoverVideoInfoOnPosition(position)
        holder.playerView.onBindHolder()
    }

    open fun onBindVideoViewHolder(holder: VH, position: Int) {
        // Only UnifiedVideoArticleEntity entries are bound. Other entries return here and leave
        // the holder as it was.
        val info = getInfo(position).castTo(UnifiedVideoArticleEntity::class.java) ?: return
        holder.videoInfo = info

        holder.publisherInfo = info.publisherInfo
        holder.playerView.playable = info

        val playerView = holder.playerView
        // Reuses the player view's existing page info if it has one. Its page id comes from the
        // channel's fromId and its slot is reset to 0.
        playerView.sourcePageInfo = (holder.playerView.sourcePageInfo ?: SourcePageInfo()).apply {
            this.pageID = holder.itemContext.getChannelInfo()?.fromId ?: ""
            this.modulePos = holder.itemContext.getModulePos()
            this.moduleID = holder.itemContext.getModuleId()
            this.position = position
            slot = 0
        }
        holder.binding.root.setTag(R.id.item_view, info)
        // While the flag is set, every bound item takes the restore path. Example: with
        // mLastJumpItemPosition 5, binding position 4 goes through
        // restoreItemStatusOnBindViewHolder, while binding 5 clears the flag and still restores.
        if (isNeedRestoreItemOnBindView) {
            if (position == mLastJumpItemPosition) {
                isNeedRestoreItemOnBindView = false
            }
            restoreItemStatusOnBindViewHolder(holder, position)
        } else {
            updateItemView(holder, info)
        }

        //只有heytapPlayerview才支持单击
        val extPlayerView = holder.playerView
        // The single-tap callback is installed only when canGoDetailDirect holds, and cleared with
        // null otherwise.
        if (extPlayerView is HeytapExtPlayerView) {
            val goDetailDirect = canGoDetailDirect
            extPlayerView.setGoDetailDirect(goDetailDirect)
            extPlayerView.setOnSingleTapCallback(if (goDetailDirect) object :
                HeytapExtPlayerView.OnSingleTapCallback {
                override fun onSingleTap() {
                    holder.videoInfo?.let {
                        jumpToDetail(holder, directGoDetail = true, directGoDetailInput = false)
                    }
                }

                fun afterClick(isPlayingVideo: Boolean) {
                }
            } else {
                null
            })
        }

        holder.statisticsHelper.withPosition(position).setEntity(holder.videoInfo)

        // The item's playerStrategy property is reassigned on every bind with a "bus_short_video"
        // strategy. Every later call in this class uses whichever strategy was assigned last.
        playerStrategy = PlayerStrategyFactoryHolder.createStrategy("bus_short_video")
    }

    /**
     * Empty hook. Subclasses show or hide their title overlay according to the play state flags.
     */
    open fun showTitle(holder: VH, isVisible: Boolean, isPaused: Boolean, isOnGoingPlaying: Boolean) {
    }

    private fun showBottomBar(holder: VH, isVisible: Boolean) {
    }

    /**
     * Returns the player view to a plain bound state: no transition, the current entity as
     * playable, and its preload image as cover.
     */
    private fun updateItemView(holder: VH, info: UnifiedVideoArticleEntity) {
        with(holder.playerView) {
            isTransitioning = false
            playable = info
            setVideoCover(info.getCanPreloadImageUrl())
        }
    }

    /**
     * isTransitioning is cleared only for roll up and roll down. For other stop modes it stays as
     * it is, so onDetachFromPlayer skips its UI reset during a transition.
     */
    private fun resetPlayerViewToIdleState(holder: VH, stopMode: StopMode? = null) {
        if (stopMode == StopMode.ROLL_UP || stopMode == StopMode.ROLL_DOWN) {
            holder.playerView.isTransitioning = false
        }
        holder.playerView.resetPlayerView()
        showTitle(holder, isVisible = true, isPaused = true, isOnGoingPlaying = false)
        showBottomBar(holder, true)
    }

    /**
     * Does nothing when the position has no holder on screen.
     */
    fun resetPlayerViewToIdleState(position: Int) {
        @Suppress("UNCHECKED_CAST")
        val holder = adapter.findViewHolderByPosition(position) as VH?
        if (holder != null) {
            resetPlayerViewToIdleState(holder)
        }
    }

    open fun onPaused(holder: VH) {
    }

    open fun onCompleted(holder: VH) {
    }

    open fun handleOnRenderFirstFrame() {
    }

    open fun onVideoSeekChangeEnd(holder: VH, mediaType: String?, playingProgress: Long, duration: Long) {
    }

    open val shortVideoPlayScene: String
        get() = "list_portrait"

    /**
     * True only for pageID "2008". A missing page counts as an empty string.
     */
    fun isHorizontalDetailPage(): Boolean {
        val pageID = itemContext.getSourcePageInfo()?.pageID
        return (pageID ?: "") == "2008"
    }

    private fun reportItemClick(info: UnifiedVideoArticleEntity, index: Int) {
        // A clone of the entity is passed to the content click report, which takes the clone's
        // module type.
        val clone = info.clone()
        FeedsStatisticsHelper.reportContentClick(clone, index, "content_list", clone.reportInfo.moduleType, null, null)
    }

    private fun statVideoAdvertClick(info: UnifiedVideoArticleEntity, index: Int) {
        AdEntityConverter.reportAdvertClick(info, index, "videoDetail", false, "video", "horizontalFeed")
    }

    private fun hexHash(any: Any?): String {
        // Example: an object of class Foo with hash code 255 gives "Foo@0xff". Null gives "null".
        return any?.let { it.javaClass.simpleName + "@0x" + Integer.toHexString(it.hashCode()) } ?: "null"
    }

    /**
     * The play-click log uses the item context's source page copied with this position. Without
     * one, it uses a page built from the channel's fromId. The play type is matched from the
     * entity's current play mode.
     */
    fun reportClickPlay(info: UnifiedVideoArticleEntity, position: Int, pagePosition: String) {
        val matchPlayType = PlayModeHelper.matchPlayType(info.multiPlayerTrackerParams.playMode)
        val sourcePageInfo = itemContext.getSourcePageInfo()
        val playSourcePageInfo = if (sourcePageInfo != null) {
            SourcePageInfo.from(sourcePageInfo, sourcePageInfo.pageID ?: "", sourcePageInfo.pageDetail ?: "").apply {
                this.position = position
            }
        } else {
            SourcePageInfo(itemContext.getChannelInfo()?.fromId ?: "", -1, "-1", position, 0)
        }
        UnifiedVideoLogPlayHelper.logPlayClick(
            info,
            playSourcePageInfo.rootGid,
            matchPlayType,
            pagePosition,
            playSourcePageInfo.pageID,
            info.multiPlayerTrackerParams.isAutoPlayMode
        )
    }

    /**
     * Sets the player's ConstraintLayout ratio from the video size. Example: 720x1280 is not wider
     * than tall, so it gives "H,720:720", a square. 1280x720 passes 11520 <= 11520 and gives
     * "H,1280:720". 1920x800 fails 17280 <= 12800 and gets the 16:9 default.
     */
    fun setPlayerViewDimensionRatio(view: HeytapPlayerView?, entity: UnifiedVideoArticleEntity?) {
        if (entity == null) {
            return
        }
        val videoWidth = entity.videoWidth0
        val videoHeight = entity.videoHeight0
        // A zero or negative dimension leaves the layout unchanged.
        if (videoWidth > 0 && videoHeight > 0) {
            val dimensionRatio = if (videoWidth <= videoHeight) {
                "H,$videoWidth:$videoWidth"
            } else if (videoWidth * 9 <= videoHeight * 16) {
                "H,$videoWidth:$videoHeight"
            } else {
                DEFAULT_DIMENSION_RATIO
            }
            // A view that is missing or has no ConstraintLayout params stops here without any
            // change.
            val params = view?.layoutParams as? ConstraintLayout.LayoutParams ?: return
            YoliLog.info(TAG, "setPlayerViewDimensionRatio ***>>>dimensionRation=%s", dimensionRatio)
            params.dimensionRatio = dimensionRatio
            view?.layoutParams = params
        }
    }

    /**
     * Plays the like or unlike Lottie animation in place of the static icon. The animation is
     * chosen from dark mode and isShortDetailItem. Nothing happens when isShowAnim is false or
     * either view is missing.
     */
    private fun updateFavoriteView(holder: VH, isShowAnim: Boolean) {
        if (!isShowAnim) {
            return
        }
        val context = itemContext.context
        val info = holder.videoInfo ?: return
        val favoriteImageView = holder.praiseImageView ?: return
        val favoriteAnimView = holder.praiseLottieView ?: return
        val resLike: Int
        val resUnLike: Int
        val isNight = AppUtilsVideo.isDarkMode(context)
        if (isNight) {
            resLike = if (isShortDetailItem) {
                R.raw.favorite_detail_like_dark
            } else {
                R.raw.favorite_recommend_like_dark
            }
            resUnLike = if (isShortDetailItem) {
                R.raw.favorite_detail_unlike_dark
            } else {
                R.raw.favorite_recommend_unlike_dark
            }
        } else {
            resLike = if (isShortDetailItem) {
                R.raw.favorite_detail_like_light
            } else {
                R.raw.favorite_recommend_like_light
            }
            resUnLike = if (isShortDetailItem) {
                R.raw.favorite_detail_unlike_light
            } else {
                R.raw.favorite_recommend_unlike_light
            }
        }

        // isLike on the video article selects the like or the unlike animation.
        if (info.videoArticle.isLike) {
            favoriteAnimView.setAnimation(resLike)
        } else {
            favoriteAnimView.setAnimation(resUnLike)
        }
        favoriteImageView.setVisibility(View.GONE)
        favoriteAnimView.setVisibility(View.VISIBLE)
        // The listener removes itself when the animation ends or is cancelled. Only the end
        // callback swaps back to the static icon. On cancel the views are left as they are.
        favoriteAnimView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                favoriteAnimView.removeAnimatorListener(this)
                favoriteAnimView.setVisibility(View.GONE)
                favoriteImageView.setVisibility(View.VISIBLE)
            }

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                favoriteAnimView.removeAnimatorListener(this)
            }
        })
        favoriteAnimView.playAnimation()
    }

    /**
     * Applies a favorite event from another item to this position. It is skipped while
     * RecyclerView is computing layout, because adapter changes are not allowed then. An event
     * whose label differs from the article id is ignored.
     */
    override fun updateFavoriteStatus(eventFavorite: SelectedItem, holderPosition: Int) {
        val recycler = itemContext.recyclerView
        if (recycler?.isComputingLayout == true) {
            return
        }
        val info = getInfo(holderPosition).castTo(UnifiedVideoArticleEntity::class.java) ?: return
        if (info.articleId != eventFavorite.label) {
            return
        }
        info.applyFavoriteEvent(eventFavorite)

        // A visible holder is updated in place. With no holder, the adapter item is replaced, so
        // the change shows on the next bind.
        findViewHolderByPosition(holderPosition)?.run {
            videoInfo = info
            updatePlayerCompleteFollowStatus(this, info)
        } ?: adapter.updateItem(info, holderPosition)
    }

    /**
     * Subclasses redraw their follow control. doFollow calls this after a successful follow or
     * unfollow.
     */
    abstract fun updateFollowViewStatus(holder: ViewHolder, following: Boolean)

    /**
     * Subclass layouts provide the views. The nullable ones are optional: click wiring uses safe
     * calls, so a layout without a view simply gets no listener for it.
     */
    abstract class ViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedVideoArticleEntity, out ViewHolder>) : AbsPlayableVideoListItem.ViewHolder(root, adapter) {
        val statisticsHelper = PlayerStatsBinder()
        abstract val container: View
        abstract override var videoInfo: UnifiedVideoArticleEntity?
        abstract val titleView: TextView?
        abstract val itemContainer: View
        abstract val videoInfoBar: View?
        abstract val publisherAvatarView: View?
        abstract val publisherNameView: TextView?
        abstract var publisherInfo: PublisherInfo?
        abstract override val playerView: HeytapPlayerView
        abstract val praiseRoot: View?
        abstract val praiseCount: View?
        abstract val praiseImageView: ImageView?
        abstract val praiseLottieView: LottieAnimationView?
        abstract val commentView: View?
        abstract val transmitView: View?
    }

    /**
     * Three cases. If this is the jumped item and a returned state exists, that state is restored.
     * If this is the focused playing position, it is restored or stopped depending on whether the
     * strategy is still active for it. Any other position is reset to idle.
     */
    private fun restoreItemStatusOnBindViewHolder(holder: VH, position: Int) {
        if (isValidItem(mLastJumpItemPosition) && mLastJumpItemPosition == position && mPlayInfoWhenBack != null) {
            FormattedLog.log("DataListUI", TAG, "Restore mLastJumpItemPosition=$mLastJumpItemPosition, id=${mPlayInfoWhenBack?.source?.id}")
            restorePlayStatus(holder, mPlayInfoWhenBack)
            mPlayInfoWhenBack = null
            return
        }
        val playPosition = playingItemFocusManager.playingPosition
        if (isValidItem(playPosition) && (playPosition == position)) {
            val info = getInfo(playPosition).castTo(UnifiedVideoArticleEntity::class.java)
            // The strategy must be active for the item, or for its transition cover target.
            // Otherwise the player is stopped and the holder shown idle.
            if (!PlayerStrategyUtils.isActive(playerStrategy, info) &&
                !PlayerStrategyUtils.isActive(
                    playerStrategy, TransitionsCoverManager.getInstance().getTarget(info)
                )
            ) {
                playerStrategy.stop()
                resetPlayerViewToIdleState(holder)
                mPlayInfoWhenBack = null
                return
            }
            FormattedLog.log(
                "DataListUI",
                TAG,
                "Restore playing info position $playPosition, id ${info?.itemID}"
            )
            // Prefers the returned state and falls back to what the player view reports now.
            restorePlayStatus(holder, mPlayInfoWhenBack ?: holder.playerView.collectPlayInfo())
            mPlayInfoWhenBack = null
        } else {
            resetPlayerViewToIdleState(holder)
        }
    }

    /**
     * Restores a holder from a saved stage and position. Stage 1 resumes playback, stage 2 resumes
     * a patch transition at the position, stage 3 shows the completion view, and any other stage
     * resets to idle and forgets the jump. It then scrolls back once to the jumped position.
     */
    private fun restorePlayStatus(holder: VH, playerState: PlaybackState2?) {
        if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) {
            return
        }
        val info = holder.videoInfo ?: return
        playerState ?: return
        val playerView = holder.playerView
        showBottomBar(holder, false)
        showTitle(holder, isVisible = false, isPaused = false, isOnGoingPlaying = false)
        updateItemView(holder, info)
        val playStage = playerState.retryCount
        val playPosition = playerState.position
        // Stage 2 attaches and resumes only inside the patch transition callback, and only if such
        // a transition exists.
        if (2 == playStage) {
            if (hasPatchTransition(info)) {
                restorePatchTransition(info, playerView.context) { _ ->
                    PlayerStrategyUtils.attach(playerStrategy, info, playerView)
                    playerView.resumeAt(playPosition)
                }
            }
        } else {
            PlayerStrategyUtils.attach(playerStrategy, info, playerView)
            when (playStage) {
                1 -> {
                    playerView.showPlayingState()
                    playerView.showBottomTimeBar(true)
                    playerStrategy.resume()
                }
                3 -> {
                    playerView.showCompleteView(true)
                }
                else -> {
                    resetPlayerViewToIdleState(holder)
                    mLastJumpItemPosition = RecyclerView.NO_POSITION
                }
            }
        }

        if (playingItemFocusManager.isAutoScroll() || mLastJumpItemPosition != RecyclerView.NO_POSITION) {
            // Scrolls only while mLastJumpItemPosition is still set, then clears it so the scroll
            // happens once.
            if (mLastJumpItemPosition != RecyclerView.NO_POSITION) {
                itemContext.recyclerView?.scrollToPosition(mLastJumpItemPosition)
                mLastJumpItemPosition = RecyclerView.NO_POSITION
            }
        }
    }

    /**
     * Builds the intent data for the fullscreen page: the entity, play state, pull mode, category,
     * consume level and page ids. It throws if the holder has no entity. The consume level rule is
     * the same as in jumpToDetail, for example level 1 sends this article as root and level 2.
     */
    private fun setupPlaybackImmersedPageInfo(holder: VH, isReverse: Boolean = false): ToPlaybackInfoWithUnifiedVideoArticleEntity {
        val videoInfo = holder.videoInfo
            ?: throw IllegalArgumentException("Item video info can not be null")

        val jumpData = ToPlaybackInfoWithUnifiedVideoArticleEntity()
        jumpData.mVideoInfo = videoInfo
        jumpData.mPlayModeWhenBack = 1
        jumpData.mCoverVideoInfoWhenBack = true
        jumpData.mCoverVideoInfoPosition = holder.absoluteAdapterPosition
        jumpData.mComeFromType = ComeFromType.COME_FROM_TYPE_LIST
        jumpData.mPlayInfo = holder.playerView.collectPlayInfo()
        jumpData.mReverse = isReverse

        jumpData.mVideoListPullMode = getPullMode(itemContext)

        itemContext.getChannelInfo()?.let { channelInfo ->
            jumpData.mCategory = getFullscreenCategory(channelInfo)
        }

        jumpData.mFromGid = videoInfo.articleId

        itemContext.getSourcePageInfo()?.let {
            jumpData.mSpageID = it.pageID
            jumpData.mSpageDetail = it.pageDetail
            if (it.consumeLevel > 0) {
                jumpData.mRootGid = if (it.consumeLevel == 1) videoInfo.articleId else it.rootGid
                jumpData.mConsumLevel = it.consumeLevel + 1
            }
            jumpData.mResType = it.resType
            jumpData.mResID = it.resID
        }

        jumpData.mCarryVideoListDataComeAndBack = itemContext.getCarryVideoListDataComeAndBack()

        itemContext.getProfileData()?.let { profileData ->
            jumpData.mProfileData = profileData
        }
        // When the list data should travel to the fullscreen page, the whole adapter list is
        // handed over through the static setDatas.
        if (itemContext.getCarryVideoListDataComeAndBack()) {
            ToPlaybackInfoWithUnifiedVideoArticleEntity.setDatas(adapter.dataList)
        }
        return jumpData
    }

    /**
     * Stamps the entity's tracker params before playback: the holder position, the play source
     * and, outside autoplay, the play mode. Example: continuePosition 3000 gives CONTINUE, and 0
     * gives CLICK_TO_PLAY. A given page info wins over the item context's page.
     */
    private fun setTrackerParam(holder: VH, newSourcePageInfo: SourcePageInfo?) {
        val holderPosition = holder.absoluteAdapterPosition
        if (holderPosition == RecyclerView.NO_POSITION) {
            return
        }
        val info = holder.videoInfo ?: return
        val oldSourcePageInfo = itemContext.getSourcePageInfo()
        info.multiPlayerTrackerParams.apply {
            setCurrentActivityInfo(false, false)

            if (!isSyncing()) {
                playMode = if (info.continuePosition > 0) {
                    PlayMode.CONTINUE
                } else {
                    PlayMode.CLICK_TO_PLAY
                }
            }

            setPlayablePosition(holderPosition)
            if (null != newSourcePageInfo) {
                setPlaySource(SourcePageInfo.from(newSourcePageInfo, newSourcePageInfo.pageID
                    ?: "", newSourcePageInfo.pageDetail ?: ""), "", "")
            } else if (null != oldSourcePageInfo) {
                setPlaySource(SourcePageInfo.from(oldSourcePageInfo, oldSourcePageInfo.pageID
                    ?: "", oldSourcePageInfo.pageDetail ?: ""), "", "")
            }
        }
    }

    /**
     * Portrait is not handled by this item.
     */
    override fun onOrientationPort(isReverse: Boolean): Boolean {
        return false
    }

    /**
     * Enters fullscreen on landscape only for the focused item, with network, no ads showing, and
     * the strategy currently holding that item. It returns true only when fullscreen was opened.
     */
    override fun onOrientationLand(isReverse: Boolean): Boolean {
        val holderPosition = playingItemFocusManager.playingPosition
        if (!isValidItem(holderPosition)) {
            return false
        }
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.common_network_error, Toast.LENGTH_SHORT).show()
            return false
        }
        val holder = findViewHolderByPosition(holderPosition) ?: return false
        if (holder.playerView.isShowAds) {
            return false
        }

        // 当前播放器不在播放该条目时，屏蔽全屏事件
        val info = holder.videoInfo
        if (PlayerStrategyUtils.isCurrent(playerStrategy, info)) {
            PlayerStrategyUtils.setActive(playerStrategy, null, false)
            doFullScreenClickBiz(holder, isReverse)
            return true
        }
        return false
    }

    /**
     * Stops playback only if the strategy is attached to this view's source. It then clears the
     * tap callback and player, so a recycled view holds no player or callback from this item.
     */
    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        val playerView = holder.playerView
        val playInfo = playerView.collectPlayInfo()
        if (PlayerStrategyUtils.isAttached(playerStrategy, playInfo.source, playerView)) {
            playerStrategy.stop(playInfo.source)
        }
        playerView.showPlayButton(true)
        if (playerView is HeytapExtPlayerView) {
            playerView.setOnSingleTapCallback(null)
            playerView.setPlayer(null)
        }
    }

    /**
     * Pauses only a player attached to this holder. Returning to the home page first records a
     * transition for the home screen, and the stop mode is given to the tracker before the pause.
     */
    override fun pausePlay(holder: VH, stopMode: StopMode) {
        val info = holder.videoInfo ?: return
        if (PlayerStrategyUtils.isAttached(playerStrategy, info, holder.playerView)) {
            if (stopMode == StopMode.RETURN_HOME_PAGE) {
                recordTransitionForHome(info, itemContext.context, holder.playerView)
            }
            PlayerTrackerHelper.getPlayerTracker()?.setStopMode(stopMode)
            playerStrategy.pause()
            resetPlayerViewToIdleState(holder, stopMode)
        }
    }

    /**
     * Offline, this only logs and skips pre-play, whether or not cached data exists.
     */
    override fun prePlay(holder: VH) {
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            YoliLog.info(TAG, "pre play: no netWork and no cacheData, return")
        } else {
            val info = holder.videoInfo ?: return
            playerStrategy.prePlay(info, 0L, holder.playerView)
        }
    }

    /**
     * The syncing flag is raised around doClickPlayBiz, so autoplay stays inline, uses transition
     * restore and keeps the caller's play mode. Nothing plays while ads, fullscreen or an error is
     * shown.
     */
    override fun startPlay(holder: VH, playMode: PlayMode) {
        val playerView = holder.playerView
        setSyncing(true)
        if (!playerView.isShowAds && !playerView.isInFullscreen() && !playerView.isShowError) {
            doClickPlayBiz(holder, playMode)
            mStartTime = ServerTimeChecker.getInstance().getServerMillis()
        }
        setSyncing(false)
    }

    /**
     * Same checks as pausePlay, but the strategy is fully stopped for this item.
     */
    override fun stopPlay(holder: VH, stopMode: StopMode) {
        val info = holder.videoInfo ?: return
        if (PlayerStrategyUtils.isAttached(playerStrategy, info, holder.playerView)) {
            if (stopMode == StopMode.RETURN_HOME_PAGE) {
                recordTransitionForHome(info, itemContext.context, holder.playerView)
            }
            PlayerTrackerHelper.getPlayerTracker()?.setStopMode(stopMode)
            playerStrategy.stop(holder.videoInfo)
            resetPlayerViewToIdleState(holder, stopMode)
        }
    }

    /**
     * One listener per holder. It turns player events into title and bottom bar changes and focus
     * manager updates. Most callbacks first check that the strategy is serving this holder's item.
     */
    inner class PlayerListener(val holder: VH) : HeytapPlayerView.PlayerViewListener {

        override fun onControllerVisibleChange(isVisible: Boolean) {
            if (!PlayerStrategyUtils.isActive(playerStrategy, holder.videoInfo)) {
                return
            }
            showTitle(holder, isVisible, false, false)
        }

        override fun onShowAds() {
            showTitle(holder, false, false, false)
        }

        override fun onShowError(errorCode: Int) {
            showTitle(holder, false, false, false)
            showBottomBar(holder, false)
        }

        override fun onFullscreenClick(playerState: PlaybackState2) {
            val activity = itemContext.activity
            if (activity is RotatableActivity) {
                doFullScreenClickBiz(holder, activity.isOrientationLandReverse)
            }
        }

        override fun onStop() {
            if (PlayerStrategyUtils.isAttached(
                    playerStrategy,
                    holder.videoInfo, holder.playerView
                )
            ) {
                showTitle(holder, isVisible = true, isPaused = true, isOnGoingPlaying = false)
                showBottomBar(holder, true)
            }
            playingItemFocusManager.onStop()
        }

        override fun onPlaying() {
            if (PlayerStrategyUtils.isCurrent(playerStrategy, holder.videoInfo)) {
                showTitle(holder, isVisible = false, isPaused = false, isOnGoingPlaying = true)
                showBottomBar(holder, false)
                playingItemFocusManager.onVideoSizeChanged(holder.absoluteAdapterPosition)
            }
        }

        override fun onPositionUpdate(timeSlice: Long) {
            super.onPositionUpdate(timeSlice)
            this@AbsVideoViewItem.onPositionUpdate(timeSlice)
        }

        /**
         * Only applies in landscape. With canMoveToNext, an open share dialog is dismissed;
         * otherwise the playing item is posted so the list auto-plays the next one, and false is
         * returned. Without canMoveToNext, landscape returns true. Portrait always returns false.
         */
        override fun shouldShowShare(isLand: Boolean): Boolean {
            if (canMoveToNext && isLand) {
                if (itemContext.getIsShowDialog()) {
                    holder.playerView.dismissShare()
                    return false
                }
                val position = playingItemFocusManager.playingPosition
                val info = getInfo(position).castTo(UnifiedVideoArticleEntity::class.java)
                LiveDataBus.get().with("event_list_page_auto_play_next", UnifiedVideoArticleEntity::class.java).postValue(info)
            }
            return !canMoveToNext && isLand
        }

        override fun onRenderFirstFrame() {
            super.onRenderFirstFrame()
            handleOnRenderFirstFrame()
        }

        override fun onSeekChangeEnd(
            mediaType: String?,
            playingProgress: Long,
            duration: Long
        ) {
            onVideoSeekChangeEnd(
                holder,
                mediaType,
                playingProgress,
                duration
            )
        }

        override fun onAttachToPlayer() {
            if (PlayerStrategyUtils.isCurrent(playerStrategy, holder.videoInfo)) {
                showTitle(holder, isVisible = false, isPaused = false, isOnGoingPlaying = false)
                showBottomBar(holder, false)
            }
        }

        /**
         * Marks the item's play mode as REPLAY and logs a click-play. The log uses the focused
         * playing position rather than the holder's own position.
         */
        override fun onReplay() {
            playingItemFocusManager.onPlayModeChanged(holder.absoluteAdapterPosition)
            holder.videoInfo?.multiPlayerTrackerParams?.playMode = PlayMode.REPLAY
            val pagePosition = if (isHorizontalDetailPage()) {
                LogPosition.DETAIL.value
            } else {
                LogPosition.LIST.value
            }
            val info = holder.videoInfo ?: return
            reportClickPlay(info, playingItemFocusManager.playingPosition, pagePosition)
        }

        override fun onPlayBtnClick() {
            YoliLog.debug(TAG, "onPlayBtnClick info:${holder.videoInfo}")
            if (PlayerManager2.getInstance().isBusy()) {
                PlayerManager2.getInstance().release()
            }
            val info = holder.videoInfo
            if (info != null) {
                VideoPlayAnalyticsListener.triggerPlay(info, "click")
            }
        }

        override fun onCompleted() {
            showTitle(holder, isVisible = false, isPaused = false, isOnGoingPlaying = false)
        }

        /**
         * During a transition the overlays are kept as they are instead of being reset to idle.
         */
        override fun onDetachFromPlayer() {
            if (holder.playerView.isTransitioning) {
                return
            }
            showTitle(holder, isVisible = true, isPaused = true, isOnGoingPlaying = false)
            showBottomBar(holder, true)
        }
    }

    /**
     * Handles the return from a detail or fullscreen page. It needs super to accept the result,
     * request code 1000 and data. A play mode of 0 means nothing is restored. Otherwise the
     * visible holder is restored now, or an off-screen item is marked for restore on its next
     * bind.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (super.onActivityResult(requestCode, resultCode, data) && requestCode == 1000 && data != null) {
            val playState = PlaybackState2()
            // The "PlayStage" extra is stored in retryCount, which restorePlayStatus reads as the
            // stage.
            playState.retryCount = data.getIntExtra("PlayStage", 0)
            playState.position = data.getLongExtra("PlayPosition", 0L)
            val carryVideoListDataComeAndBack = data.getBooleanExtra("carryVideoListDataComeAndBack", false)
            // 回到列表后是否需要刷新原条目
            val needUpdateItem: Boolean
            if (carryVideoListDataComeAndBack) {
                // With list data carried both ways, the position comes from the intent and
                // defaults to the stored one.
                mLastJumpItemPosition = data.getIntExtra("coverVideoInfoPosition", mLastJumpItemPosition)
                needUpdateItem = true
            } else {
                val videoArticle = data.getSerializableExtra("video_info") as? UnifiedVideoArticleEntity
                if (videoArticle != null) {
                    playState.source = videoArticle
                    // The item at the returned position is replaced by the returned article.
                    // Because the adapter is already updated, no second update is needed.
                    if (data.getBooleanExtra("coverVideoInfoWhenBack", false)) {
                        val coverVideoInfoPosition = data.getIntExtra("coverVideoInfoPosition", mLastJumpItemPosition)
                        videoArticle.fromId = itemContext.getSourcePageInfo()?.pageDetail ?: "unknown"
                        adapter.updateItem(videoArticle, coverVideoInfoPosition)
                        needUpdateItem = false
                    } else {
                        // Otherwise only the continue position is copied, and only when the
                        // returned article sits at the jumped index.
                        val itemIndex = indexOfItem(videoArticle)
                        if (itemIndex == mLastJumpItemPosition) {
                            getInfo(mLastJumpItemPosition)?.continuePosition = videoArticle.continuePosition
                        }
                        needUpdateItem = true
                    }
                } else {
                    needUpdateItem = true
                }
            }
            val playMode = data.getIntExtra("playModeWhenBack", 0)
            FormattedLog.log("DataListUI", TAG, "playModeWhenBack $playMode, need update item $needUpdateItem, mLastJumpItemPosition $mLastJumpItemPosition}")
            if (playMode == 0) {
                mLastJumpItemPosition = RecyclerView.NO_POSITION
                return true
            }

            val holder = findViewHolderByPosition(mLastJumpItemPosition)

            // The holder is visible, so the restore happens now and the bind-time flag is cleared.
            // Play mode 2 stops playback and shows idle instead of restoring.
            if (holder != null && holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                isNeedRestoreItemOnBindView = false
                holder.videoInfo = getInfo(mLastJumpItemPosition).castTo(UnifiedVideoArticleEntity::class.java)
                if (playMode == 2) {
                    playerStrategy.stop()
                    resetPlayerViewToIdleState(holder)
                    mLastJumpItemPosition = RecyclerView.NO_POSITION
                    return true
                }
                val source = data.getSerializableExtra("source_pageinfo") as SourcePageInfo
                setTrackerParam(holder, source)
                restorePlayStatus(holder, playState)
                mPlayInfoWhenBack = playState
                return true
            }
            // The holder is off screen, so the restore waits for the next bind. Updating the item
            // makes that bind happen.
            isNeedRestoreItemOnBindView = true
            mPlayInfoWhenBack = playState
            if (needUpdateItem) {
                val info = getInfo(mLastJumpItemPosition)
                if (info != null) {
                    adapter.updateItem(info, mLastJumpItemPosition)
                }
            }
            FormattedLog.log(
                "DataListUI",
                TAG,
                "Update mLastJumpItemPosition=$mLastJumpItemPosition, info id=${playState.source?.id}"
            )
            return true
        }
        FormattedLog.log("DataListUI", TAG, "Activity result ret false")
        return false
    }

    /**
     * Follows or unfollows the publisher. It needs a source page in the item context extras,
     * network and a login with the accepted statement. Local state flips only when the result
     * reports success, and a failure changes nothing.
     */
    fun doFollow(holder: ViewHolder) {
        val context = itemContext
        val lifecycleOwner = context.lifecycleOwner
        val activity = context.activity
        val videoInfo = holder.videoInfo ?: return
        val sourcePageInfo = context.getExtra("key_item_context_source_page_info") as? SourcePageInfo ?: return
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(AppContextHolder.getInstance().getAppContext(), R.string.common_network_error, Toast.LENGTH_SHORT).show()
            return
        }
        val isAgreeStatement =
            ServiceRouter.getService(IBaseUserPrivacyService::class.java)
                .isLoginWithBaseUserStatement(activity, sourcePageInfo, false)
        if (!isAgreeStatement) {
            return
        }
        mFollowViewModel.followOrCancelBy(videoInfo, 41, sourcePageInfo)
                .observe(
                        lifecycleOwner
                ) { isFollow ->
                    if (!isFollow.success) {
                        return@observe
                    }
                    videoInfo.setFollowedPublisher(!videoInfo.isFollowedPublisher())
                    updateFollowViewStatus(holder, videoInfo.isFollowedPublisher())
                    updatePlayerCompleteFollowStatus(holder, videoInfo)
                }
    }

    /**
     * Refreshes the follow button drawn by the player view from the entity's current follow state.
     */
    fun updatePlayerCompleteFollowStatus(holder: ViewHolder, videoInfo: UnifiedVideoArticleEntity) {
        holder.playerView.updateFollowButton2(videoInfo)
    }
}
