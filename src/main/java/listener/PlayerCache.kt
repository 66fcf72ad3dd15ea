package listener

import app.media3.PlaySource

/**
 * One player engine's media cache: it caches a source ahead of playback, stops one url or all,
 * and reports its work to the registered listeners.
 */
interface PlayerCache {
    fun registerListener(listener: CacheListener3)

    fun unregisterListener(listener: CacheListener3)

    fun stopCache(url: String)

    fun startCache(url: PlaySource, expectLength: Long, incrementLength: Long)

    fun stopAllCache()

    /** The cache service's single callback is one more registered listener. */
    fun setCacheCallback(callback: CacheCallback) = registerListener(callback)
}
