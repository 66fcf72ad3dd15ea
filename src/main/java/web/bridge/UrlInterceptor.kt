/*
 * Decides for each navigation, given the old and new URIs, whether to take it over.
 */
package web.bridge

import android.net.Uri
import com.heytap.webpro.tbl.jsapi.FragmentBridge

/**
 * Url拦截
 */
interface UrlInterceptor {
    fun shouldInterceptUrl(fragment: FragmentBridge, oldUri: Uri, newUri: Uri): Boolean
}
