package com.heytap.yoli.component.utils

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import app.log4.YoliLog
import com.heytap.yoli.component.jump.deeplink.DeeplinkConstants
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper
import com.heytap.yoli.component.jump.jumper.JumpHelper
import java.util.Locale

/**
 * Decides what the app's WebViews do with a link they are about to load: web, file and inline links
 * stay in the WebView; the app's own links (`yoli://yoli.com...`, ARouter paths) are jumped to;
 * any other scheme opens the app that handles it, when opening other apps is allowed.
 */
object UrlHandler {

    private const val TAG = "UrlHandler"
    private const val INTENT_SCHEME = "intent:"
    private const val FALLBACK_URL_EXTRA = "browser_fallback_url"
    private val WEB_SCHEMES = setOf("http", "https", "file", "about", "javascript", "data", "blob", "content")

    /**
     * Returns true when the link is taken over (the WebView must not load it), false when the
     * WebView loads it itself. [openExternal] false keeps other apps closed: such links are only
     * taken over. An `intent:` link that no app takes loads its `browser_fallback_url` in [webView].
     */
    @JvmOverloads
    fun handleUrl(context: Context, webView: WebView?, url: String?, openExternal: Boolean = true): Boolean {
        if (url.isNullOrEmpty() || isWebUrl(url)) {
            return false
        }
        if (url.startsWith(INTENT_SCHEME, true)) {
            val intent = parseIntent(url)
            if (intent != null && openExternal && startIntent(context, intent)) {
                return true
            }
            val fallback = intent?.getStringExtra(FALLBACK_URL_EXTRA)
            if (webView != null && fallback != null && isWebUrl(fallback)) {
                webView.loadUrl(fallback)
            }
            return true
        }
        openUrl(context, url, openExternal)
        return true
    }

    /**
     * True for a link that leaves the app: not a web or app link, and some other app takes it.
     */
    fun isExternalUrl(context: Context?, url: String?): Boolean {
        if (context == null || url.isNullOrEmpty() || isWebUrl(url) || isAppUrl(url)) {
            return false
        }
        val intent = if (url.startsWith(INTENT_SCHEME, true)) parseIntent(url) else DeeplinkJumper.resolveIntent(url, context)
        return intent != null && context.packageManager.resolveActivity(intent, 0) != null
    }

    /**
     * Opens [url] outside the current WebView: web links in the H5 page, app links by their route,
     * and other apps' links only when [openExternal]. Returns whether a jump was started.
     */
    fun openUrl(context: Context, url: String?, openExternal: Boolean): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        if (isWebUrl(url)) {
            JumpHelper.openWebUrl(url, context)
            return true
        }
        if (!isAppUrl(url) && !openExternal) {
            YoliLog.info(TAG, "openUrl, external link not opened: %s", url)
            return false
        }
        if (url.startsWith(INTENT_SCHEME, true)) {
            return parseIntent(url)?.let { startIntent(context, it) } ?: false
        }
        JumpHelper.jump(url, context)
        return true
    }

    private fun isWebUrl(url: String): Boolean {
        val colon = url.indexOf(':')
        return colon > 0 && url.substring(0, colon).lowercase(Locale.ROOT) in WEB_SCHEMES
    }

    private fun isAppUrl(url: String): Boolean =
        url.startsWith("/") || url.startsWith(DeeplinkConstants.YOLI_SCHEME_URL, true)

    /** An `intent:` link as a browsable intent that cannot name a component of its own. */
    private fun parseIntent(url: String): Intent? = try {
        Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            component = null
            selector = null
            flags = flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
        }
    } catch (e: Exception) {
        YoliLog.error(TAG, "parseIntent failed, url:%s, error:%s", url, e.message)
        null
    }

    private fun startIntent(context: Context, intent: Intent): Boolean {
        if (context.packageManager.resolveActivity(intent, 0) == null) {
            return false
        }
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            YoliLog.error(TAG, "startIntent failed: %s", e.message)
            false
        }
    }
}
