/*
 * Callback for the end of a section transition on the given player view. Stage 2 calls
 * shouldShowAldaNor with the transition position and may apply the activity's player strategy;
 * every other stage calls playCurrentVideo.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import app.ad2.SectionTransitionInfo
import app.aldanor.AldaNorManager
import com.heytap.common.ad.scene.patch.utils.isShortVideoBackAldaNor
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.playCurrentVideo
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView

internal class TransitionFinishedAction(
    private val playerView: HeytapPlayerView,
    private val videoInfo: UnifiedVideoArticleEntity,
    private val activity: PlaybackDetailActivityN
) : Function1<SectionTransitionInfo, Unit> {
    override fun invoke(stageInfo: SectionTransitionInfo) {
        // For example, stage 2 with no back patch ad cached runs shouldShowAldaNor and then
        // applyStrategy, while stage 0 only runs playCurrentVideo.
        if (stageInfo.stage == 2) {
            playerView.apply {
                // This runs before the cache check, so it happens even when the strategy is
                // skipped.
                shouldShowAldaNor(stageInfo.position)
                // the strategy is only applied when no back patch ad is cached for this video
                if (!isShortVideoBackAldaNor(AldaNorManager.getInstance().getCachedAd(videoInfo))) {
                    PlayerStrategyUtils.applyStrategy(activity.mPlayerStrategy, this)
                }
            }
        } else {
            playCurrentVideo(videoInfo, playerView)
        }
    }
}
