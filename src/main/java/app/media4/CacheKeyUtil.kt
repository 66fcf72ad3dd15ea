/*
 * Derives a cache key from a Uri. A null Uri gives an empty string. For interact playurl302 URIs,
 * every playType=1 becomes playType=0, so both forms share one key.
 */
package app.media4

import android.net.Uri
import app.log2.LogHelper

class CacheKeyUtil {
    companion object {
        private const val TAG = "CacheKeyUtil"

        fun buildCacheKey(uri: Uri?): String {
            if (uri == null) {
                return ""
            }
            val uriString = uri.toString()
            if (!uriString.contains("/resource/interact/playurl302")) {
                return uriString
            }
            val playType0 = "playType=1"
            val index = uriString.indexOf(playType0)
            // If there is no match, or the match is at index 0, the string is returned unchanged.
            if (index <= 0) {
                return uriString
            }
            val newUriString = uriString.replace(playType0, "playType=0")
            LogHelper.info("PlayerCore", TAG, "buildCacheKey old: %s, new: %s", uri, newUriString)
            return newUriString
        }
    }
}
