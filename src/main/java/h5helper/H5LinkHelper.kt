package h5helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.log4.YoliLog
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * Link checks for the H5 detail page: whether a link points at an APK download, and opening a
 * non-web link (deep link) in the app that handles it.
 */
object H5LinkHelper {

    private const val TAG = "H5LinkHelper"
    private const val APK_SUFFIX = ".apk"
    private const val APK_MIME_TYPE = "application/vnd.android.package-archive"
    private const val TIMEOUT_MS = 5000

    /**
     * True when the path of an http(s) [url] ends with ".apk"; query and fragment are ignored.
     */
    @JvmStatic
    fun isApkUrl(url: String?): Boolean {
        if (url.isNullOrEmpty() || !url.startsWith("http", ignoreCase = true)) {
            return false
        }
        val path = runCatching { Uri.parse(url).path }.getOrNull() ?: return false
        return path.lowercase(Locale.ROOT).endsWith(APK_SUFFIX)
    }

    /**
     * Asks the server what [url] serves (a HEAD request, redirects followed): true when the content
     * type is the APK type or the attachment name ends with ".apk". Blocking; callers run it off
     * the main thread. A failed request counts as "not an APK".
     */
    @JvmStatic
    fun isApkAddress(url: String?): Boolean {
        if (url.isNullOrEmpty() || !url.startsWith("http", ignoreCase = true)) {
            return false
        }
        var connection: HttpURLConnection? = null
        return try {
            connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "HEAD"
                instanceFollowRedirects = true
                connectTimeout = TIMEOUT_MS
                readTimeout = TIMEOUT_MS
            }
            connection.connect()
            val contentType = connection.contentType?.lowercase(Locale.ROOT).orEmpty()
            val disposition = connection.getHeaderField("Content-Disposition")?.lowercase(Locale.ROOT).orEmpty()
            contentType.startsWith(APK_MIME_TYPE) ||
                disposition.contains(APK_SUFFIX) ||
                isApkUrl(connection.url?.toString())
        } catch (e: Exception) {
            YoliLog.error(TAG, "isApkAddress failed, url:%s, error:%s", url, e.message)
            false
        } finally {
            connection?.disconnect()
        }
    }

    /**
     * Opens [url] (a deep link) with the app that handles it. Returns false when the link is empty
     * or no app takes it.
     */
    @JvmStatic
    fun openApp(context: Context?, url: String?): Boolean {
        if (context == null || url.isNullOrEmpty()) {
            return false
        }
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            YoliLog.error(TAG, "openApp, no app for url:%s", url)
            false
        } catch (e: SecurityException) {
            YoliLog.error(TAG, "openApp, not allowed, url:%s", url)
            false
        }
    }
}
