package com.heytap.webview.extension.utils

import android.net.Uri

object UriUtil {

    /** An http or https address, which the extension opens in its own pages. */
    fun isNetworkUri(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }
}
