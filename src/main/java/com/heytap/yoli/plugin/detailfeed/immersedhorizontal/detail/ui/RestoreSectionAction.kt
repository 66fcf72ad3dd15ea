/*
 * Callback that receives a SectionTransitionInfo and resumes playback in the detail activity. It
 * acts only when the player held by the info's deskPlayerRef is the same object as the activity's
 * current player view. In that case it may log a play click, then passes the info's stage and
 * position to restorePlayerStatus.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import app.ad2.SectionTransitionInfo
import com.heytap.mid_kit.common.video_log.UnifiedVideoLogPlayHelper
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.getPlayPosition

internal class RestoreSectionAction(
    private val activity: PlaybackDetailActivityN,
    private val entity: UnifiedVideoArticleEntity,
    private val sourcePageInfo: SourcePageInfo?
) :
        Function1<SectionTransitionInfo, Unit> {
    override fun invoke(stageInfo: SectionTransitionInfo) {
        activity.mBinding?.playbackDetailExoplayerview?.let { deskPlayer ->
            val restorePlayer = stageInfo.deskPlayerRef?.get()
            // 当前的player 跟恢复回来的player是同一个，则恢复播放状态
            val restorePlayerView =
                if (deskPlayer == restorePlayer) restorePlayer
                else null
            // A missing binding, a missing reference or a different player leaves this null, and
            // nothing is restored.
            if (restorePlayerView != null) {
                val isStrategyActive =
                    PlayerStrategyUtils.isStrategyActive(activity.mPlayerStrategy, null)
                // The play click is logged only while the activity's player strategy is active; a
                // missing rootGid or pageID is sent as an empty string.
                if (isStrategyActive) {
                    UnifiedVideoLogPlayHelper.logPlayClick(
                        entity
                        , sourcePageInfo?.rootGid ?: ""
                        , -1
                        , activity.isFistPlay.getPlayPosition(activity.isFromPush)
                        , sourcePageInfo?.pageID ?: ""
                        , activity.isCurrentAutoPlay
                    )
                }
                // The restore runs whether or not the log was written.
                activity.restorePlayerStatus(entity, stageInfo.stage, stageInfo.position)
            }
        }
    }
}
