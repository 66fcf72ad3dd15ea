/*
 * Handles the end of a player section transition for one video. At stage 2 it calls
 * shouldShowAldaNor with the section position and may rebind the fragment's player strategy. At
 * any other stage it plays the current video on the same player view.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import app.ad2.SectionTransitionInfo
import app.aldanor.AldaNorManager
import com.heytap.common.ad.scene.patch.utils.isShortVideoBackAldaNor
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.playCurrentVideo
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView

internal class PlayerSectionFinishAction(private val playerView: HeytapPlayerView,
                                         private val videoInfo: UnifiedVideoArticleEntity,
                                         private val fragment: MultiTypeCombinedDetailFeedFragment) : (SectionTransitionInfo) -> Unit {
    override fun invoke(sectionInfo: SectionTransitionInfo) {
        if (sectionInfo.stage == 2) {
            playerView.shouldShowAldaNor(sectionInfo.position)
            // The strategy is bound only when the cached ad for this video is not a
            // short-video-back AldaNor; otherwise binding is skipped.
            if (!isShortVideoBackAldaNor(AldaNorManager.getInstance().getCachedAd(videoInfo))) {
                PlayerStrategyUtils.bindPlayer(fragment.playerStrategy, playerView)
            }
        } else {
            playCurrentVideo(videoInfo, playerView)
        }
    }
}
