package app.db.entity

import app.logging.LogUtil2
import com.heytap.baselib.database.annotation.DbEntity
import app.db.table.TableInfo2

class DbEntityProcessor {

    companion object {
        private const val TAG = "DbEntityProcessor"
    }

    /**
     * Returns null both when the class lacks the DbEntity annotation and when reading it throws;
     * only the thrown case is logged.
     */
    fun buildTableInfo(clazz: Class<*>): TableInfo2? {
        return runCatching {
            val dbEntityAnnotation: DbEntity =
                clazz.getAnnotation(DbEntity::class.java) ?: return null
            TableInfo2()
                .apply {
                    setAddedVersion(dbEntityAnnotation.addedVersion)
                    setTableName(dbEntityAnnotation.tableName)
                    setIndices(dbEntityAnnotation.indices)
                }
        }
            .onFailure { e ->
                LogUtil2.logError(TAG, throwable = e)
            }.getOrNull()
    }
}
