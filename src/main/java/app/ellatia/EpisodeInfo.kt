package app.ellatia

import com.heytap.yoli.ellatia.data.EpisodeStatus

/**
 * One cell of the short drama episode panel: the episode's id, its 1-based index (-1 for the
 * padding cells) and its playback status.
 */
data class EpisodeInfo(
    val episodeId: String,
    val episodeIndex: Int,
    var playbackStatus: EpisodeStatus
)
