/*
 * Holds mutable tracking state for playback statistics: page identity, the current and previous
 * Playable with their source IDs, and load, stall and timing counters. startLoading sets the start
 * time, markLoadEnd sets the end time, and saveLoadingTime turns them into a duration. That
 * duration goes either to a pre-play field and the player's tracker params or to loadingTime,
 * depending on isPlayBeforePre. Page IDs fall back to StatisticsPageTracker when no SourcePageInfo
 * is set. updatePlayerInfo moves the current player and source into the previous slots, which
 * getPlayerInfoBySource may return instead.
 */
package player.tracker

import android.text.TextUtils
import app.log4.YoliLog
import app.stat.StatisticsPageTracker
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.player.bean.MultiPlayerTrackerBusinessData
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import player.api.Playable
import app.multiplayer.tracker.MultiPlayerTracker

/**
 * Multi-player tracker shared data holder.
 */
class MultiPlayerTrackerData {

    companion object {
        private const val TAG = "MultiPlayerTrackerData"
    }

    var pageInfo: SourcePageInfo? = null
    var playerInfo: Playable? = null
    var loadStartTime: Long = 0
    var loadEndTime: Long = 0
    var loadingTime: Long = 0
    var prepareTime: Long = 0
    var stallTime: Long = 0
    var playDuration: Long = 0
    var firstPlayDelay: Long = 0
    var isAutoPlay: Boolean = false
    var retryCount: Int = 0
    var errorCount: Int = 0
    var prePlayStartTime: Long = 0
    /**
     * Written only by saveLoadingTime on the pre-play path and read by getLoadingTimeFor.
     */
    private var prePlayLoadingTime: Long = 0
    var isPrePlayReady: Boolean = false
    var playbackSpeed: Float = 1.0f
    var preparedTime: Long = 0
    var playPosition: Long = 0
    var sourceId: String? = null
    /**
     * Set only by updatePlayerInfo to the player it replaced.
     */
    private var prevPlayerInfo: Playable? = null
    private var prevSourceId: String? = null

    /**
     * Null when there is no player, no tracker params, or the params are not a
     * MultiPlayerTrackerBusinessData.
     */
    val businessData: MultiPlayerTrackerBusinessData?
        get() = playerInfo?.getMultiPlayerTrackerParams() as? MultiPlayerTrackerBusinessData

    val pageIdOrDefault: String?
        get() = pageInfo?.pageID ?: StatisticsPageTracker.getLastPageId()

    val sourcePageId: String?
        get() = pageInfo?.sPageID ?: StatisticsPageTracker.getParentPageId()

    val hasPlayerInfo: Boolean
        get() = playerInfo != null

    fun hasPlayerInfoWithExtras(extras: Map<String, String>?): Boolean {
        return hasPlayerInfo && !extras.isNullOrEmpty()
    }

    fun resetLoadingTimes() {
        // Leaves prepareTime and the saved pre-play duration untouched.
        loadStartTime = 0; loadEndTime = 0; loadingTime = 0; prePlayStartTime = 0
    }

    fun startLoading() {
        loadStartTime = System.currentTimeMillis()
        // Clearing loadEndTime stops saveLoadingTime from pairing the new start with an old end.
        prepareTime = 0; loadEndTime = 0
    }

    fun markLoadEnd() { loadEndTime = System.currentTimeMillis() }
    fun markPrePlayStart() { prePlayStartTime = System.currentTimeMillis() }

    fun saveLoadingTime() {
        // The pre-play branch wins when ready; for example, prePlayStartTime 1000 and loadEndTime
        // 1600 give 600 ms.
        if (isPlayBeforePre && prePlayStartTime > 0) {
            prePlayLoadingTime = loadEndTime - prePlayStartTime
            playerInfo?.getMultiPlayerTrackerParams()?.loadingTimeForPrePlay = prePlayLoadingTime
            YoliLog.info(TAG, "saveLoadingTime for prePlay: loadingTimeForPrePlay = $prePlayLoadingTime")
        } else if (loadStartTime > 0 && loadEndTime > 0) {
            loadingTime = loadEndTime - loadStartTime
            YoliLog.info(TAG, "saveLoadingTime: loadingTime = $loadingTime")
        }
    }

    fun getLoadingTimeFor(info: Playable): Long {
        val params = info.getMultiPlayerTrackerParams()
        // Chooses by the given player's own flag and does not check isPrePlayReady, unlike
        // isPlayBeforePre.
        return if (params?.isPlayBeforePre == true) prePlayLoadingTime else loadingTime
    }

    fun accumulateStallTime(position: Long, bufferedPosition: Long) {
        // A non-zero buffered position is shifted by 1000 and the gap is scaled by speed; for
        // example, position 5000, buffered 3000 and speed 2.0 add |5000 - 4000| / 2 = 500.
        stallTime += (Math.abs(position - (if (bufferedPosition != 0L) bufferedPosition + 1000 else bufferedPosition)) / playbackSpeed).toLong()
    }

    fun createPageInfo() {
        // Page and source IDs come from pageIdOrDefault and sourcePageId, so IDs from an existing
        // pageInfo carry over; the remaining fields get fixed defaults.
        pageInfo = SourcePageInfo(pageIdOrDefault, null, sourcePageId, null, -1, "-1", -1, 0, null, 0, null, null, StatisticsPageTracker.getPageConfigureId())
    }

    /** Page ID for tracking; accounts for full-screen whitelist */
    val trackPageId: String
        get() {
            // Yields the source page's pageID only when a source page ID exists and the
            // full-screen check is not whitelisted; every other case gives "1000". Reading it
            // resets enterFullScreenPosition to -1.
            val bd = businessData
            val sp = bd?.sourcePageInfo
            if (sp?.sPageID != null) {
                val listPos = businessData?.positionInList ?: 0
                if (!consumeFullScreenPosition(listPos, sp.sPageID ?: "")) return sp.pageID ?: ""
            }
            return "1000"
        }

    /**
     * Reads the full-screen position and then clears it, so a later check sees -1.
     */
    private fun consumeFullScreenPosition(listPosition: Int, pageId: String): Boolean {
        val fs = businessData?.enterFullScreenPosition ?: -1
        val whitelisted = MultiPlayerTracker.isWhitelistedPage(listPosition, fs, pageId)
        businessData?.enterFullScreenPosition = -1
        return whitelisted
    }

    fun updatePlayerInfo(newInfo: Playable?, newSourceId: String?) {
        // Each call overwrites the previous slots, so only one earlier player and source are kept.
        prevPlayerInfo = playerInfo; playerInfo = newInfo
        prevSourceId = sourceId; sourceId = newSourceId
    }

    /**
     * The previous player is returned only when the source ID matches the one before the last
     * update and that player is a DrareVanContentEntity; otherwise the current one is used.
     */
    fun getPlayerInfoBySource(sid: String?): Playable? =
        if (TextUtils.equals(prevSourceId, sid) && prevPlayerInfo is DrareVanContentEntity) prevPlayerInfo else playerInfo

    val isPlayBeforePre: Boolean
        get() {
            val p = playerInfo?.getMultiPlayerTrackerParams()
            // Both the player's flag and isPrePlayReady must be true.
            return p?.isPlayBeforePre == true && isPrePlayReady
        }
}
