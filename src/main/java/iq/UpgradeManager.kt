package iq

import android.database.sqlite.SQLiteDatabase

/**
 * Runs the schema steps of a SQLiteOpenHelper: each registered [Upgrade] brings the database to
 * its version. Creating runs every step up to the wanted version in order; upgrading runs the
 * steps above the old version; a downgrade, which no step can undo, drops every table and builds
 * the wanted version afresh.
 */
class UpgradeManager {

    interface Upgrade {
        val version: Int
        fun apply(db: SQLiteDatabase)
    }

    private val upgrades = ArrayList<Upgrade>()

    fun register(upgrade: Upgrade) {
        upgrades.add(upgrade)
        upgrades.sortBy { it.version }
    }

    fun create(db: SQLiteDatabase?, version: Int) {
        db ?: return
        upgrades.filter { it.version <= version }.forEach { it.apply(db) }
    }

    fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db ?: return
        upgrades.filter { it.version in (oldVersion + 1)..newVersion }.forEach { it.apply(db) }
    }

    fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        db ?: return
        val tables = ArrayList<String>()
        db.rawQuery(
            "SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name != ?",
            arrayOf("table", "sqlite_%", "android_metadata")
        ).use { cursor ->
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0))
            }
        }
        tables.forEach { db.execSQL("DROP TABLE IF EXISTS \"$it\"") }
        create(db, newVersion)
    }
}
