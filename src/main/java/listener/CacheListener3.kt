package listener

/**
 * Hears one engine cache's work by url: the cache of a url starts, finishes (with the engine's
 * result, total length, cached length and percent) or fails (with its code and message).
 */
interface CacheListener3 {
    fun onCacheStart(url: String?)

    fun onCacheFinish(url: String?, result: Long, totalLen: Long, cachedLen: Long, percent: Long)

    fun onCacheError(url: String?, what: Int, msg: String?)
}
