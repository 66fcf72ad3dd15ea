/*
 * Top-level helpers for the horizontal playback detail screen that turn user actions into tracker
 * updates, stat reports, navigation and player calls. None of them keeps state of its own; they
 * act on their arguments and on shared singletons such as the tracker from PlayerTrackerHelper,
 * the strategy created for the "bus_short_video" key and ProxyPlayerMonitorstat. onVideoSelected
 * and playCurrentVideo both choose between playEntity and a play from 0L, depending on whether the
 * strategy already holds a player for the video. The immersed jump collects play info first and
 * recycles the current player last.
 */
@file:JvmName("PlaybackDetailUtilsKt")

package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils

import android.app.Activity
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.detail.DetailFeedStatHelper
import com.heytap.mid_kit.common.network.viewmodel.FollowViewModel
import com.heytap.mid_kit.common.video_log.LogPosition
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.playmonitor.ProxyPlayerMonitorstat
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.webservice.LazyProvider
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.toggleRelationType
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.shortvideo.provide.connector.IPlaybackImmersedService
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToPlaybackInfoWithUnifiedVideoArticleEntity
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.startTransitionSection
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui.PlaybackDetailActivityN
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.stat.DetailNordeRelUtils
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView
import app.common3.BuildFlags
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.service.ServiceRouter
import app.share.dialog.ShareDialogHelper

/**
 * 处理头像信息点击
 *
 * @param videoInfo DrareVanContentEntity
 * @param sourcePageInfo SourcePageInfo
 */
fun doAvatarInfoClick(
    videoInfo: DrareVanContentEntity,
    sourcePageInfo: SourcePageInfo
) {
    // The tracker may be absent; in that case the stop mode is skipped and the rest still runs.
    PlayerTrackerHelper.getPlayerTracker()?.apply {
        setStopMode(StopMode.ENTER_PROFILE)
    }
    val newSourcePageInfo: SourcePageInfo =
        SourcePageInfo.from(sourcePageInfo, "7002", "7002", false)
    // The click is reported with the incoming page info, while only the navigation below carries
    // the derived "7002" copy.
    DetailNordeRelUtils.reportPublisherClick(videoInfo, sourcePageInfo)
    ARouter.getInstance().build("/yoliUserProfile/publisher_home")
        .withSerializable("videoInfo", videoInfo)
        .withSerializable("source_pageinfo", newSourcePageInfo)
        .navigation()
}

/**
 * 处理关注或取消关注点击
 *
 */
fun doFollowOrCancelClick(
    videoInfo: UnifiedVideoArticleEntity,
    sourcePageInfo: SourcePageInfo,
    activity: PlaybackDetailActivityN,
    followViewModel: LazyProvider<FollowViewModel>,
    playerView: HeytapPlayerView,
) {
    // The result is observed with the activity as lifecycle owner, so the toast and button update
    // run only while the activity is in an active state.
    followViewModel.get()
        .followOrCancelBy(videoInfo, 41, sourcePageInfo)
        .observe(activity) {
            // Only the follow flag and the toast text are used; the first component is ignored.
            val (_, follow, toast) = it
            ToastUtils.showToast(activity, toast, false)
            // 更新关注按钮
            playerView.updateFollowButton2(videoInfo)
            if (follow) {
                // The relation type is toggled only when the result's follow flag is true, and the
                // updated entity is then written back to the activity.
                videoInfo.toggleRelationType(videoInfo.relationType)
                activity.videoInfo = videoInfo
            }
        }
}

/**
 * 处理视频分享点击
 *
 */
fun doShareClick(
    comeFromType: ComeFromType,
    sourcePageInfo: SourcePageInfo?,
    videoInfo: DrareVanContentEntity?,
    fragment: Fragment
) {
    //需要给分享Dialog spageID 是 6001
    val spageId = sourcePageInfo?.pageID ?: "6001"
    // The dialog's page info gets the resolved spageId in its first slot and the caller's sPageID
    // in its third; for example, a null sourcePageInfo gives ("6001", "", null, ...).
    ShareDialogHelper.showTransmitDialog(
        fragment,
        videoInfo,
        8,
        comeFromType == ComeFromType.COME_FROM_TYPE_PUSH,
        SourcePageInfo(spageId, "", sourcePageInfo?.sPageID, "", -1, "", 0, 0),
        false
    )
    //更多按钮点击
    DetailFeedStatHelper.Click.moreClick(
        pageId = sourcePageInfo?.sPageID,
        spageId = spageId,
        docId = videoInfo?.itemID,
        title = videoInfo?.title,
        isButton = true
    )
}

/**
 * 跳到沉浸式详情页
 *
 * @param videoInfo UnifiedVideoArticleEntity
 * @param mReverse Boolean
 * @param isRecommend Boolean
 * @param sourcePageInfo SourcePageInfo?
 * @param recommendVideoInfo DrareVanContentEntity?
 * @param playerView HeytapPlayerView
 * @param activity Activity
 */
fun jumpToPlaybackImmersedActivity(
    videoInfo: UnifiedVideoArticleEntity,
    mReverse: Boolean,
    isRecommend: Boolean,
    sourcePageInfo: SourcePageInfo?,
    recommendVideoInfo: DrareVanContentEntity?,
    playerView: HeytapPlayerView,
    activity: Activity
) {
    //关闭时的脚标
    val mCurrentVideoPos = -1

    // Play info is read before the player is recycled at the end of this function, so it still
    // reflects the current playback.
    val playInfo = playerView.collectPlayInfo()
    ToPlaybackInfoWithUnifiedVideoArticleEntity().apply {
        mVideoInfo = videoInfo
        mPlayModeWhenBack = 1
        mCoverVideoInfoWhenBack = true
        mCoverVideoInfoPosition = mCurrentVideoPos
        mComeFromType = ComeFromType.COME_FROM_TYPE_VIDEO_DETAIL
        mPlayInfo = playInfo
        this.mReverse = mReverse
        // Recommended entries are tagged "8003" and all others "6001", for both the entry ID and
        // the detail.
        mSpageID = if (isRecommend) "8003" else "6001" //入口
        mSpageDetail = if (isRecommend) "8003" else "6001"
        mRootGid = sourcePageInfo?.rootGid ?: ""
        // 消费层级为0时保持0，否则加1
        mConsumLevel = (sourcePageInfo?.consumeLevel ?: 0).let { if (it != 0) it + 1 else 0 }
        mVideoListPullMode = 2
        mCategory = "related" //沉浸式详情页 新增video流标识状态为 "related"
        mFromGid = recommendVideoInfo?.articleId
        mResType = sourcePageInfo?.resType ?: ""
        mResID = sourcePageInfo?.resID ?: ""
    }.also {
        ServiceRouter.getService(IPlaybackImmersedService::class.java)
            .jumpToPlaybackImmersedActivity(activity, it)
    }
    // The transition, long-press end and recycling run after the jump request has been handed to
    // the service.
    videoInfo.startTransitionSection(playerView.context, playerView)
    playerView.onLongClickEnd()
    PlayerStrategyUtils.recyclePlayer(PlayControlPanel.getCurrentPanel(), activity)
}

fun ComeFromType?.getOriginComeFrom(parentComeFromType: ComeFromType?): ComeFromType? {
    // The receiver wins when it is non-null; otherwise the parent is used, and null comes back if
    // both are null.
    return this ?: parentComeFromType
}

/**
 * 获取播放位置
 *
 */
fun Boolean.getPlayPosition(isReverse: Boolean): String {
    // Only (true, not reversed) gives LIST; (true, reversed) and any false receiver give DETAIL.
    return (if (this && !isReverse) LogPosition.LIST else LogPosition.DETAIL).value
}

/**
 * 设置追踪参数
 *
 */
fun setTrackParam(
    needChangePlayablePosition: Boolean,
    isContinue: Boolean,
    videoInfo: DrareVanContentEntity,
    sourcePageInfo: SourcePageInfo,
    activity: Activity,
    isRecommendContent: Boolean
) {
    val originPageID = sourcePageInfo.pageID ?: "6001"
    val originPageDetail: String = sourcePageInfo.pageDetail ?: "6001"
    // Continue playback wins whenever isContinue is set or a positive continuePosition is stored;
    // otherwise recommended content auto-plays next and everything else is click-to-play.
    var playMode: PlayMode = if (isContinue || videoInfo.continuePosition > 0) {
        //内容继播放
        PlayMode.CONTINUE
    } else if (isRecommendContent) {
        PlayMode.AUTO_NEXT
    } else {
        PlayMode.CLICK_TO_PLAY
    }
    // For source page "4002" the continue case is dropped; for example, isContinue true with
    // isRecommendContent false ends as CLICK_TO_PLAY.
    if (sourcePageInfo.sPageID == "4002") {
        playMode = if (isRecommendContent) {
            PlayMode.AUTO_NEXT
        } else {
            PlayMode.CLICK_TO_PLAY
        }
    }
    val multiPlayerTrackerParams = videoInfo.multiPlayerTrackerParams
    multiPlayerTrackerParams.setCurrentActivityInfo(true, false)
    multiPlayerTrackerParams.playMode = playMode
    // The play source is derived with the origin page IDs, which fall back to "6001" when the
    // source has none.
    multiPlayerTrackerParams.setPlaySource(
        SourcePageInfo.from(sourcePageInfo, originPageID, originPageDetail),
        "",
        ""
    )
    // -1 is written only on request; otherwise the stored playable position is kept.
    if (needChangePlayablePosition) {
        multiPlayerTrackerParams.setPlayablePosition(-1)
    }
}

/**
 * 选中视频后播放
 *
 */
fun onVideoSelected(
    index: Int,
    url: String,
    fromContinue: Boolean,
    videoInfo: DrareVanContentEntity,
    recommendVideoInfo: DrareVanContentEntity?,
    sourcePageInfo: SourcePageInfo?,
    playerView: HeytapPlayerView
) {
    playerView.setSourcePageInfo(
        SourcePageInfo("6001", index, "3001", index, 0)
    )
    PlayerTrackerHelper.getPlayerTracker()?.apply {
        setStopMode(StopMode.CLICK)
    }
    //获取播放策略
    val playStrategy = PlayerStrategyFactoryHolder.createStrategy("bus_short_video")
    // hasPlayer is checked here and again below, after playWithId, so the play branch runs only if
    // there is still no player for this video at that point.
    if (!PlayerStrategyUtils.hasPlayer(playStrategy, videoInfo)) {
        PlayerStrategyUtils.playWithId(playStrategy)
    }
    PlayerTrackerHelper.getPlayerTracker()?.apply {
        // Playback coming from continue is recorded as AUTO_NEXT, and everything else as
        // CLICK_TO_PLAY.
        setPlayMode(if (fromContinue) PlayMode.AUTO_NEXT else PlayMode.CLICK_TO_PLAY)
        setPlayablePosition(index)
        setPlaySource(
            SourcePageInfo(
                sourcePageInfo?.pageID,
                sourcePageInfo?.pageDetail,
                sourcePageInfo?.sPageID,
                recommendVideoInfo?.articleId
            )
        )
    }
    if (!PlayerStrategyUtils.hasPlayer(playStrategy, videoInfo)) {
        videoInfo.asVideoArticle()?.let {
            // A non-negative index starts the article from 0L; a negative index goes through
            // playEntity instead.
            if (index >= 0) {
                playStrategy.play(
                    it,
                    0L,
                    playerView
                )
            } else {
                PlayerStrategyUtils.playEntity(
                    playStrategy, it,
                    playerView
                )
            }
        }
    }
}

/**
 * 播放当前的视频
 *
 */
fun playCurrentVideo(
    videoInfo: DrareVanContentEntity,
    playerView: HeytapPlayerView
) {
    val playStrategy = PlayerStrategyFactoryHolder.createStrategy("bus_short_video")
    //视频播放时间
    val playerStat = ProxyPlayerMonitorstat.instance
    // The monitor scene and play-begin mark are set before the null check below, so they are
    // recorded even when asVideoArticle yields nothing and no playback starts.
    playerStat.initScenes("bus_short_video")
    playerStat.setDebug(BuildFlags.DEBUG)
    playerStat.playBegin()
    videoInfo.asVideoArticle()?.let {
        // With an existing player the entity is handed back through playEntity and the bottom time
        // bar is shown; without one, a fresh play starts at 0L and the time bar is left alone.
        if (PlayerStrategyUtils.hasPlayer(playStrategy, videoInfo)) {
            PlayerStrategyUtils.playEntity(
                playStrategy, it,
                playerView
            )
            playerView.showBottomTimeBar(true)
        } else {
            playStrategy.play(
                it,
                0L,
                playerView
            )
        }
    }
}
