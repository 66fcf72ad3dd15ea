package listener

import player.api.PlaybackFactory
import player.api.Playable

/**
 * The player core's cache service under the names its implementation writes; the [CacheManager]
 * members that the preload code calls hand on to them.
 */
interface CacheService : CacheManager {
    fun addCache(businessId: String?, playable: Playable?, start: Long, end: Long)

    fun removeCache(playable: Playable?)

    fun setCacheListener(l: CacheListener?)

    fun clearCacheListener(l: CacheListener?)

    fun setPlayerListener(l: PlaybackFactory?)

    override fun preload(businessId: String?, videoInfo: Playable?, startPos: Long, length: Long) =
        addCache(businessId, videoInfo, startPos, length)

    override fun onPlayableCacheRemoved(videoInfo: Playable?) = removeCache(videoInfo)

    override fun onCacheEvent(item: PlaybackFactory?) = setPlayerListener(item)

    override fun onCacheStarted(item: CacheListener2?) =
        setCacheListener(if (item == null || item is CacheListener) item as CacheListener? else object : CacheListener, CacheListener2 by item {})

    override fun onCacheFinished(item: CacheListener2?) = clearCacheListener(item as? CacheListener)
}
