/*
 * Installs BravoVikManager with the application context when the system creates this provider,
 * which Android does before Application.onCreate. The data methods serve nothing: query, getType
 * and insert return null, and delete and update return 0.
 */
package com.heytap.yoli.developer.stat

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.bravovik.BravoVikManager

class BravoVikContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        (context?.applicationContext as Application?)?.let {
            // Skipped when the application context is null.
            BravoVikManager.install(it)
        }
        return true
    }


    override fun query(uri: Uri, projection: Array<out String?>?, selection: String?, selectionArgs: Array<out String?>?, sortOrder: String?): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String?>?): Int {
        return 0
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String?>?): Int {
        return 0
    }
}
