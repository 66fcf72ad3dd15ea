/*
 * Adapts the player library's cache callbacks to a CacheListener3 by forwarding each call with the
 * same arguments, except that the MediaUrl is passed on as its uri's string.
 */
package com.heytap.browser.player.core.impl.tbl

import com.oplus.tblplayer.cache.ICacheListener
import com.oplus.tblplayer.misc.MediaUrl
import listener.CacheListener3

/**
 * A null listener turns every callback into a no-op, and a null url or uri arrives as a null
 * string.
 */
class CacheListenerAdapter(private val listener :CacheListener3?) : ICacheListener {

    override fun onCacheError(url: MediaUrl?, what: Int, msg: String?) {
        listener?.onCacheError(url?.uri?.toString(), what, msg)
    }

    override fun onCacheFinish(url: MediaUrl?, result: Long, totalLen: Long, cachedLen: Long, percent: Long) {
        listener?.onCacheFinish(url?.uri?.toString(), result, totalLen, cachedLen, percent)
    }

    override fun onCacheStart(url: MediaUrl?) {
        listener?.onCacheStart(url?.uri?.toString())
    }

}
