package iq

import android.database.sqlite.SQLiteDatabase

/**
 * Version 1 of the js api permission database (UnifiedJsApiDatabase): one table holding the
 * permission entries a host was granted (the fields of JsApiInfo, keyed by host and api).
 */
class SchemaUpgrade : UpgradeManager.Upgrade {

    override val version: Int = 1

    override fun apply(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_JS_API (" +
                "host TEXT NOT NULL, " +
                "api TEXT NOT NULL, " +
                "desc TEXT, " +
                "level INTEGER NOT NULL DEFAULT 0, " +
                "expire_time INTEGER NOT NULL DEFAULT 0, " +
                "server_time INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY (host, api))"
        )
    }

    companion object {
        const val TABLE_JS_API = "js_api_permission"
    }
}
