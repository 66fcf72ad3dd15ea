package media

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import app.log4.YoliLog
import kotlin.math.ceil

/**
 * The device's videos as MediaStore holds them: the columns the local video screens read, the
 * queries (all videos; the recycle bin with query arguments) and updates, and the time left before
 * a recycled video is removed for good. A query that fails is logged and gives null.
 */
object LocalVideoProvider {

    private const val TAG = "LocalVideoProvider"
    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    @JvmField
    val EXTERNAL_VIDEO_URI: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    /** The columns read by the list, the picker and the recycle bin; IS_TRASHED and DATE_EXPIRES exist from Android R. */
    @JvmField
    val videoProjection: Array<String> = buildList {
        add(MediaStore.Video.Media._ID)
        add(MediaStore.Video.Media.DATA)
        add(MediaStore.Video.Media.SIZE)
        add(MediaStore.Video.Media.DISPLAY_NAME)
        add(MediaStore.Video.Media.TITLE)
        add(MediaStore.Video.Media.MIME_TYPE)
        add(MediaStore.Video.Media.DATE_ADDED)
        add(MediaStore.Video.Media.DATE_MODIFIED)
        add(MediaStore.Video.Media.DURATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            add(MediaStore.MediaColumns.IS_TRASHED)
            add(MediaStore.MediaColumns.DATE_EXPIRES)
        }
    }.toTypedArray()

    @JvmStatic
    fun getContentUri(): Uri = EXTERNAL_VIDEO_URI

    @JvmStatic
    fun getProjection(): Array<String> = videoProjection

    /** All videos, newest first, through the query-arguments API (Android O and later). */
    @JvmStatic
    fun queryVideosNew(context: Context): Cursor? {
        val args = Bundle().apply {
            putStringArray(android.content.ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Video.Media.DATE_ADDED))
            putInt(
                android.content.ContentResolver.QUERY_ARG_SORT_DIRECTION,
                android.content.ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            )
        }
        return query(context, EXTERNAL_VIDEO_URI, videoProjection, args)
    }

    /** All videos, newest first, through the selection API of older systems. */
    @JvmStatic
    fun queryVideosLegacy(context: Context): Cursor? {
        return try {
            context.contentResolver.query(
                EXTERNAL_VIDEO_URI, videoProjection, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC"
            )
        } catch (t: Throwable) {
            YoliLog.warn(TAG, "queryVideosLegacy: $t")
            null
        }
    }

    @JvmStatic
    fun query(context: Context, uri: Uri, projection: Array<String>?, queryArgs: Bundle?): Cursor? {
        return try {
            context.contentResolver.query(uri, projection, queryArgs, null)
        } catch (t: Throwable) {
            YoliLog.warn(TAG, "query: $t")
            null
        }
    }

    @JvmStatic
    fun query(
        context: Context,
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Cursor? {
        return try {
            context.contentResolver.query(uri, projection, selection, selectionArgs, null)
        } catch (t: Throwable) {
            YoliLog.warn(TAG, "query: $t")
            null
        }
    }

    /** The number of rows updated; 0 when the update fails. */
    @JvmStatic
    fun update(context: Context, uri: Uri, values: ContentValues, where: String?): Int {
        return try {
            context.contentResolver.update(uri, values, where, null)
        } catch (t: Throwable) {
            YoliLog.warn(TAG, "update: $t")
            0
        }
    }

    /** The time left in ms (LocalVideoInfoBean.getDateExpires), never below 0. */
    @JvmStatic
    fun getRemainingTime(timeLeftMillis: Long): Long = if (timeLeftMillis > 0) timeLeftMillis else 0L

    /** Whole days left, a started day counting as one; 0 once expired. */
    @JvmStatic
    fun getDaysUntilExpiry(timeLeftMillis: Long): Int =
        ceil(getRemainingTime(timeLeftMillis).toDouble() / DAY_MILLIS).toInt()
}
