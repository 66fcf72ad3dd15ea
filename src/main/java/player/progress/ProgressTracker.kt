package player.progress

import player.api.Playable

/**
 * Follows the play progress of the current playable: each prepare starts a new record (the
 * playable's id and url, nothing played yet), each position update moves the current position
 * and, when it goes further, the furthest one.
 */
class ProgressTracker {

    var videoId: String? = null
        private set

    var url: String? = null
        private set

    /** The last position reported, in ms; -1 before the first update. */
    var currentPosition: Long = -1L
        private set

    /** The furthest position reached, in ms; -1 before the first update. */
    var furthestPosition: Long = -1L
        private set

    @Synchronized
    fun onPrepare(playable: Playable?, url: String?) {
        videoId = playable?.getId()
        this.url = url
        currentPosition = -1L
        furthestPosition = -1L
    }

    @Synchronized
    fun onPositionUpdate(position: Long) {
        if (position < 0) {
            return
        }
        currentPosition = position
        if (position > furthestPosition) {
            furthestPosition = position
        }
    }
}
