package app.file

import android.net.Uri

/**
 * Reads the host part of a page url for the js api white lists; null when the url is empty or
 * has no host.
 */
object HostParser {

    @JvmStatic
    fun getHost(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        return try {
            Uri.parse(url).host
        } catch (e: Exception) {
            null
        }
    }
}
