package listener

import player.api.PlaybackFactory
import player.api.Playable

/**
 * Preloads playables into the player cache per business id, and hears the cache's events.
 */
interface CacheManager {
    /**
     * Starts caching [length] bytes of [videoInfo] from [startPos] for [businessId].
     */
    fun preload(businessId: String?, videoInfo: Playable?, startPos: Long, length: Long)

    fun stopAllCache()

    fun onCacheEvent(item: PlaybackFactory?)

    fun onCacheStarted(item: CacheListener2?)

    fun onCacheFinished(item: CacheListener2?)

    /**
     * Drops whatever is cached or caching for [videoInfo].
     */
    fun onPlayableCacheRemoved(videoInfo: Playable?)
}
