/*
 * Supplies MediaUrl cache keys for URIs by passing each URI, null included, to
 * CacheKeyUtil.buildCacheKey.
 */
package com.heytap.browser.player.core.impl

import android.net.Uri
import com.oplus.tblplayer.misc.MediaUrl
import app.media4.CacheKeyUtil

internal object UriCacheKeyFactory : MediaUrl.CacheKeyFactory {
    override fun buildCacheKey(uri: Uri?): String {
        return CacheKeyUtil.buildCacheKey(uri)
    }

}
