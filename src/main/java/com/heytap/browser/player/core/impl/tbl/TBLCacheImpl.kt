/*
 * Implements PlayerCache on top of the library's TBLCacheManager, wrapping each CacheListener3 in
 * a CacheListenerAdapter before handing it over. The list of pairs keeps every listener next to
 * its adapter, so unregistering can give the manager the same adapter object that was registered.
 */
package com.heytap.browser.player.core.impl.tbl

import android.content.Context
import app.media3.PlaySource
import com.oplus.tblplayer.cache.TBLCacheManager
import listener.CacheListener3
import listener.PlayerCache

class TBLCacheImpl(appCtx: Context) : PlayerCache {

    companion object {
        const val TAG = "TBLCacheImpl"
    }

    private val cacheManager = TBLCacheManager.getCacheManager(appCtx, false)

    private val mListeners by lazy { mutableListOf<Pair<CacheListener3, CacheListenerAdapter>>() }

    private fun findListenerPair(listener: CacheListener3)
            : Pair<CacheListener3, CacheListenerAdapter>? {
        mListeners.forEach {
            // Matching uses equals, so an equal but distinct listener counts as already
            // registered.
            if (it.first == listener) {
                return@findListenerPair it
            }
        }
        return null
    }

    override fun registerListener(listener: CacheListener3) {
        // A listener that is already present is ignored, so registering twice neither duplicates
        // callbacks nor requires two unregister calls.
        val pair = findListenerPair(listener)
        if (pair != null) {
            return
        }
        val lis = Pair(listener, CacheListenerAdapter(listener))
        mListeners.add(lis)
        cacheManager.registerCacheListener(lis.second)
    }

    override fun unregisterListener(listener: CacheListener3) {
        val pair = findListenerPair(listener)
        // An unknown listener is ignored.
        if (pair != null) {
            mListeners.remove(pair)
            cacheManager.unregisterCacheListener(pair.second)
        }
    }

    override fun stopCache(url: String) {
        cacheManager.stopCache(url)
    }

    override fun startCache(url: PlaySource, expectLength: Long, incrementLength: Long) {
        // Caching starts from the primary source only, with no backup url attached.
        cacheManager.startCache(MediaSourceUtil.buildMediaUrl(url, null), expectLength, incrementLength)
    }

    override fun stopAllCache() {
        cacheManager.stopAllCache()
    }

}
