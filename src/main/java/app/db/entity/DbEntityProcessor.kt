/*
 * Reads a class's DbEntity annotation into a TableInfo2, copying its added version, table name and
 * indices; a class without the annotation gives null, and any exception while reading is logged
 * and also gives null.
 */
package app.db.entity

import app.util.common.LogHelper
import com.heytap.baselib.database.annotation.DbEntity
import app.database2.TableInfo2

class DbEntityProcessor {

    companion object {
        private const val TAG = "DbEntityProcessor"
    }

    fun buildTableInfo(clazz: Class<*>): TableInfo2? {
        return runCatching {
            val dbEntityAnnotation: DbEntity =
                clazz.getAnnotation(DbEntity::class.java) ?: return null
            TableInfo2()
                .apply {
                    version = dbEntityAnnotation.addedVersion
                    tableName = dbEntityAnnotation.tableName
                    indexes = dbEntityAnnotation.indices
                }
        }
            .onFailure { e ->
                LogHelper.logError(TAG, throwable = e)
            }.getOrNull()
    }
}
