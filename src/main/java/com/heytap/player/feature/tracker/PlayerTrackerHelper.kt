/*
 * Fetches the controller that the shared PlayControlPanel player holds for a playable and narrows
 * it to VideoPlayTracker, and reads a playable's tracker params as MultiPlayerTrackerBusinessData.
 */
package com.heytap.player.feature.tracker

import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.commoninterface.player.bean.MultiPlayerTrackerBusinessData
import app.log4.YoliLog
import player.api.Playable
import app.multiplayer.tracker.VideoPlayTracker

object PlayerTrackerHelper {

    private const val logTag = "PlayerTracker"

    /**
     * 获取播放器埋点通用回调的接口实体
     */
    fun getPlayerTracker(playable: Playable? = null): VideoPlayTracker? {
        val iTracker = PlayControlPanel.getInstance().getPlayer().getControllerFor(playable)
        YoliLog.info(logTag, "get: playerId = ${playable?.playerId}, iTracker = ${iTracker.hashCode()}")
        // The safe cast returns null instead of throwing when the controller is not a
        // VideoPlayTracker.
        return iTracker as? VideoPlayTracker?
    }

    fun getMultiPlayerTrackerBusinessData(playable: Playable?) = playable?.multiPlayerTrackerParams as? MultiPlayerTrackerBusinessData?

}
