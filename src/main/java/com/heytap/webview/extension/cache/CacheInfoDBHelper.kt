package com.heytap.webview.extension.cache

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The web cache's url configs as last seen, one row per page address. */
internal class CacheInfoDBHelper(context: Context, name: String) :
    SQLiteOpenHelper(context, name, null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE $TABLE ($COL_URI TEXT PRIMARY KEY, $COL_CONFIG_ID TEXT, $COL_VERSION_ID TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    /** The config whose address the url starts with (the longest such address), or null. */
    fun queryByUrl(url: String): WebUrlConfigEntity? =
        readableDatabase.rawQuery(
            "SELECT $COL_URI, $COL_CONFIG_ID, $COL_VERSION_ID FROM $TABLE " +
                "WHERE substr(?, 1, length($COL_URI)) = $COL_URI ORDER BY length($COL_URI) DESC LIMIT 1",
            arrayOf(url)
        ).use { c -> if (c.moveToFirst()) WebUrlConfigEntity(c.getString(0), c.getString(1), c.getString(2)) else null }

    fun queryAllConfig(): MutableList<WebUrlConfigEntity> =
        readableDatabase.query(TABLE, arrayOf(COL_URI, COL_CONFIG_ID, COL_VERSION_ID), null, null, null, null, null)
            .use { c ->
                val list = mutableListOf<WebUrlConfigEntity>()
                while (c.moveToNext()) {
                    list.add(WebUrlConfigEntity(c.getString(0), c.getString(1), c.getString(2)))
                }
                list
            }

    fun insertConfig(config: WebUrlConfigEntity) {
        writableDatabase.insertWithOnConflict(TABLE, null, values(config), SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun updateByConfig(config: WebUrlConfigEntity) {
        writableDatabase.update(TABLE, values(config), "$COL_URI = ?", arrayOf(config.uri))
    }

    fun deleteByConfig(config: WebUrlConfigEntity) {
        writableDatabase.delete(TABLE, "$COL_URI = ?", arrayOf(config.uri))
    }

    private fun values(config: WebUrlConfigEntity) = ContentValues().apply {
        put(COL_URI, config.uri)
        put(COL_CONFIG_ID, config.configId)
        put(COL_VERSION_ID, config.versionId)
    }

    companion object {
        private const val TABLE = "url_config"
        private const val COL_URI = "uri"
        private const val COL_CONFIG_ID = "config_id"
        private const val COL_VERSION_ID = "version_id"
    }
}
