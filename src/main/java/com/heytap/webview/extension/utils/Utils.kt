package com.heytap.webview.extension.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.IOException

object Utils {

    /**
     * Whether [uri] is a file in the app's own data folder, which a page's file chooser must not
     * hand to the page. Only file addresses can point there.
     */
    fun isInPrivateDir(context: Context, uri: Uri?): Boolean {
        if (uri == null || !ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true)) {
            return false
        }
        val path = uri.path ?: return false
        return try {
            val file = File(path).canonicalPath
            val dataDir = File(context.applicationInfo.dataDir).canonicalPath
            file == dataDir || file.startsWith(dataDir + File.separator)
        } catch (e: IOException) {
            true
        }
    }
}
