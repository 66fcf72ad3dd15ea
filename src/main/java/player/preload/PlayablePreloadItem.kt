/*
 * Adapts a playable to PreloadItem2: start forwards to the cache manager's preload with the stored
 * position and length, while cancel and release both ask the manager to remove that playable's
 * cache.
 */
package player.preload

import listener.CacheManager
import player.api.Playable

class PlayablePreloadItem(
    private val playable: Playable,
    private val startPos: Long,
    private val length: Long,
    private val cacheManager: CacheManager,
    override val businessId: String,
    override val url: String
): PreloadItem2 {

    override fun start() {
        cacheManager.preload(businessId, playable, startPos, length)
    }

    override fun cancel() {
        cacheManager.onPlayableCacheRemoved(playable)
    }

    override fun release() {
        cancel()
    }

}
