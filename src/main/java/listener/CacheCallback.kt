package listener

/**
 * The cache service's form of [CacheListener3]: a started cache counts as available, and a
 * finished one hands on its four figures in the same order.
 */
interface CacheCallback : CacheListener3 {
    fun onCacheAvailable(url: String?)

    fun onCacheFinished(url: String?, position: Long, duration: Long, speed: Long, cacheTime: Long)

    override fun onCacheStart(url: String?) = onCacheAvailable(url)

    override fun onCacheFinish(url: String?, result: Long, totalLen: Long, cachedLen: Long, percent: Long) =
        onCacheFinished(url, result, totalLen, cachedLen, percent)
}
