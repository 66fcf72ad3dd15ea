/*
 * Answers a single call method that reports a visibility flag, and every other provider operation
 * is a no-op. Callers invoke call with GET_VISIBILITY_ATTR_METHOD and read ITEM_VISIBLE_KEY from
 * the returned bundle.
 */
package com.heytap.yoli.videoguide.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

class YoliVisibilityProvider : ContentProvider() {
    /**
     * No setup is needed, so creation always reports success.
     */
    override fun onCreate(): Boolean = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val result = Bundle()
        // Any other method name still gets a non-null, empty bundle.
        if (GET_VISIBILITY_ATTR_METHOD == method) {
            result.putInt(ITEM_VISIBLE_KEY, 1) // 1代表显示在设置页面，不显示为0
        }
        return result
    }

    /**
     * Queries, inserts, updates, deletes and type lookups return null or zero and change nothing.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null
    
    companion object {
        const val VISIBILITY_AUTHORITY = "com.yoli.videoguide.visibility_provider"
        const val GET_VISIBILITY_ATTR_METHOD = "getVisibilityAttr"
        const val ITEM_VISIBLE_KEY = "com.oplus.settings.item_visible"
    }
}
