package com.heytap.common.ad.mobad.raw

/**
 * Receives the ids outside the kept window, in position order.
 */
fun interface MobRequestCacheCallback{
    /**
     * Should recycle
     * @param adids
     */
    fun shouldRecycle(adids:MutableList<String>)
}
