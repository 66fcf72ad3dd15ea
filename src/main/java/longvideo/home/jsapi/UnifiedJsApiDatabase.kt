/*
 * Keeps one process-wide SQLite helper for unifiedJsApi.db and passes each create, upgrade and
 * downgrade callback to an UpgradeManager that has a SchemaUpgrade registered. init(context) must
 * run before getInstance(); otherwise getInstance throws IllegalAccessException.
 */
package longvideo.home.jsapi

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import iq.SchemaUpgrade
import iq.UpgradeManager

/**
 * The helper is opened at version 1, so onUpgrade or onDowngrade runs only when an existing file
 * has a different stored version.
 */
class UnifiedJsApiDatabase private constructor(context: Context) :
    SQLiteOpenHelper(
        context,
        DB_NAME,
        null, 1
    ) {
    private val upgradeManager: UpgradeManager

    init {
        upgradeManager = UpgradeManager()
        upgradeManager.register(SchemaUpgrade())
    }

    override fun onCreate(db: SQLiteDatabase?) {
        upgradeManager.create(db, 1)
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        upgradeManager.onDowngrade(db, oldVersion, newVersion)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        upgradeManager.onUpgrade(db, oldVersion, newVersion)
    }

    companion object {
        const val DB_NAME = "unifiedJsApi.db"
        private var instance: UnifiedJsApiDatabase? = null
        fun getInstance(): UnifiedJsApiDatabase {
            return instance ?: throw IllegalAccessException("database do not init!")
        }

        fun init(context: Context) {
            // Locking on the class means concurrent init calls create at most one helper. Later
            // calls keep the helper built with the first context.
            synchronized(UnifiedJsApiDatabase::class.java) {
                if (null == instance) {
                    instance =
                        UnifiedJsApiDatabase(
                            context
                        )
                }
            }
        }
    }
}
