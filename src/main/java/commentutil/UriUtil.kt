package commentutil

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/**
 * Resolves the picture a comment attaches (a file or content uri) to the local file that the
 * comment controller uploads.
 */
object UriUtil {

    /**
     * The path of a file uri, or the data column that a content provider gives for a content uri;
     * null when the uri names no local file (another scheme, no row, or the query fails).
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? {
        val path = when {
            ContentResolver.SCHEME_FILE.equals(uri.scheme, ignoreCase = true) -> uri.path
            ContentResolver.SCHEME_CONTENT.equals(uri.scheme, ignoreCase = true) -> try {
                context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                    ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
            } catch (e: Exception) {
                null
            }
            else -> null
        }
        return path?.takeIf { it.isNotEmpty() }
    }
}
