package app.multiplayer.tracker

import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.commoninterface.player.bean.MultiPlayerTrackerBusinessData
import player.api.Playable
import player.tracker.MultiPlayerTrackerData
import java.util.Collections

/**
 * Play positions and durations for the multi-player trackers: reads the shared player's
 * position, sums each play segment into the tracker data and remembers which videos have had
 * their play recorded, so a retried first play can be told apart.
 */
object DurationHelper {

    private val reportedIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** The shared player's position in ms while [playable] is set, else 0. */
    fun currentPlayPosition(playable: Playable?): Long {
        if (playable == null) return 0L
        return PlayControlPanel.getInstance().playerManager.currentPosition
    }

    fun getCurrentPosition(playable: Playable?): Long = currentPlayPosition(playable)

    /**
     * Adds the segment that just ended (data.prepareTime, the wall-clock time since the load end)
     * to the play duration. A completed play marks its video as recorded.
     */
    fun recordPlayDuration(data: MultiPlayerTrackerData, isCompletion: Boolean) {
        if (data.prepareTime > 0) {
            data.playDuration += data.prepareTime
        }
        if (isCompletion) {
            data.playerInfo?.getId()?.let { reportedIds.add(it) }
            data.sourceId?.let { reportedIds.add(it) }
        }
    }

    fun isReported(playable: Playable?): Boolean {
        val id = playable?.getId() ?: return false
        return reportedIds.contains(id)
    }

    /** A redirected first play starts the video's record over. */
    fun onRedirectFirstPlay(videoId: String?) {
        if (videoId != null) reportedIds.remove(videoId)
    }

    /** The first item of a list page (not a detail page) is the one a vanguard auto play starts. */
    fun isVanguardFirst(playable: Playable?): Boolean {
        val business = playable?.getMultiPlayerTrackerParams() as? MultiPlayerTrackerBusinessData ?: return false
        return !business.isDetailPage && business.positionInList == 0
    }

    fun isLongVideo(playable: Playable): Boolean =
        playable is UnifiedLongVideoEntity || (playable as? DrareVanContentEntity)?.reportInfo?.category == "longVideo"
}
