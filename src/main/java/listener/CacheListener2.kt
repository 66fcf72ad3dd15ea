package listener

import player.api.Playable

/**
 * Hears the life of one playable's cache or play session: its start, its events (code, message and
 * an optional payload) and its progress.
 */
interface CacheListener2 {
    fun onStart(playable: Playable?)

    fun onEvent(playable: Playable?, eventCode: Int, message: String?, obj: Any?)

    fun onProgress(
        playable: Playable?,
        offset: Long,
        duration: Long,
        currentPosition: Long,
        totalLength: Long
    )
}
