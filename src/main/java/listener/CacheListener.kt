package listener

import player.api.Playable

/**
 * The cache service's listener by playable: [CacheListener2] under the names the service calls
 * (available is the start, an error is an event with its code, finished is the progress report).
 */
interface CacheListener : CacheListener2 {
    fun onCacheAvailable(playable: Playable?) = onStart(playable)

    fun onCacheError(playable: Playable?, code: Int, reason: String?, extra: Any?) =
        onEvent(playable, code, reason, extra)

    fun onCacheFinished(playable: Playable?, position: Long, duration: Long, speed: Long, cacheTime: Long) =
        onProgress(playable, position, duration, speed, cacheTime)
}
