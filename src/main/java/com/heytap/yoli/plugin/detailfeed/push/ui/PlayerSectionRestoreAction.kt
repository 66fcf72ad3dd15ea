/*
 * Restores this page's player after a section transition. Transitions for any other player view
 * are ignored. When the fragment's player strategy passes checkPlayer, a play click is logged with
 * the view model's play-position and auto-play state. In every case that is not ignored, the stage
 * and position go to the fragment's restorePlayerStatus.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import app.ad2.SectionTransitionInfo
import com.heytap.mid_kit.common.video_log.UnifiedVideoLogPlayHelper
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.getPlayPosition

internal class PlayerSectionRestoreAction(private val fragment: MultiTypeCombinedDetailFeedFragment,
                                          private val entity: UnifiedVideoArticleEntity,
                                          private val sourcePageInfo: SourcePageInfo?) : (SectionTransitionInfo) -> Unit {
    override fun invoke(it: SectionTransitionInfo) {
        // 只处理本页面自己的播放器
        val realPlayerView = it.deskPlayerRef?.get()
        // An absent or cleared reference gives null, so such transitions are compared against the
        // page's own view like any other.
        if (realPlayerView != fragment.binding.playbackDetailExoplayerview) {
            return
        }

        if (PlayerStrategyUtils.checkPlayer(fragment.playerStrategy, null)) {
            // Missing source page info logs empty strings for the root gid and the page id.
            UnifiedVideoLogPlayHelper.logPlayClick(entity,
                               sourcePageInfo?.rootGid ?: "",
                               -1,
                               fragment.viewModel.isFistPlay.getPlayPosition(fragment.viewModel.isFromPush),
                               sourcePageInfo?.pageID ?: "",
                               fragment.viewModel.isCurrentAutoPlay)
        }
        // This runs whether or not the play click was logged.
        fragment.restorePlayerStatus(entity, it.stage, it.position)
    }
}
