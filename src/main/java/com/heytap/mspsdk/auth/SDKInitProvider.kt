/*
 * Uses a ContentProvider only as a startup hook. When Android creates it, onCreate initializes
 * AuthSdk with the provider's context, and every query and change method does nothing and returns
 * null or 0.
 */
package com.heytap.mspsdk.auth

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class SDKInitProvider : ContentProvider() {
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun onCreate(): Boolean {
        // context is nullable. When it is null, AuthSdk.init is skipped, yet true is still
        // returned to report a successful load.
        context?.also {
            AuthSdk.init(context = it)
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

}
