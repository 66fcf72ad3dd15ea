/*
 * Runs when a section transition finishes and restores a player's idle state. It reapplies the
 * item's player strategy unless isShortVideoBackAldaNor holds for the entity's cached AldaNor ad.
 * It then shows the play button and calls shouldShowAldaNor with the captured position.
 */
package com.heytap.yoli.datalist.videolist.item

import app.ad2.SectionTransitionInfo
import app.common3.BuildFlags
import app.log4.YoliLog
import app.aldanor.AldaNorManager
import com.heytap.common.ad.scene.patch.utils.isShortVideoBackAldaNor
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView

private class RestorePlayStatusAction(
    val info: UnifiedVideoArticleEntity,
    val item: AbsVideoViewItem<*>,
    val playerView: HeytapPlayerView,
    val position: Long
): (SectionTransitionInfo) -> Unit{
    override fun invoke(section: SectionTransitionInfo) {
        // The transition info passed in is not read; every input comes from the constructor.
        if (!isShortVideoBackAldaNor(AldaNorManager.getInstance().getCachedAd(info))) {
            PlayerStrategyUtils.applyStrategy(item.playerStrategy, info, playerView)
        }

        playerView.showPlayButton(true)
        // Logging happens only in debug builds.
        if (BuildFlags.isDebug) YoliLog.debug("AbsVideoViewItem","restorePlayStatus: finishTransitionSection ")

        playerView.shouldShowAldaNor(position)
    }
}
