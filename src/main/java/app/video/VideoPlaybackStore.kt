package app.video

import player.api.Playable

/**
 * Per-video playback state that a player strategy keeps for its business: the position to resume
 * each video from, and whether a video may be played.
 */
interface VideoPlaybackStore {

    /** Remembers where videoId stopped, to resume from there. */
    fun savePosition(videoId: String, position: Long)

    /** Where videoId stopped, 0 when nothing is remembered. */
    fun getPosition(videoId: String): Long

    fun isPlayable(videoId: String): Boolean

    fun setPlayable(videoId: String, playable: Boolean)

    /** Forgets every remembered position. */
    fun clearAll() {
    }

    /** Marks whether [playable] may be played, under its player id. */
    fun playableFlag(playable: Playable?, enable: Boolean) {
        setPlayable(playable?.getPlayerId() ?: "", enable)
    }

    /** The same flag as [playableFlag]. */
    fun setPlayableFlag(playable: Playable?, enable: Boolean) = playableFlag(playable, enable)
}
