package com.heytap.baselib.database.annotation

/**
 * Marks a class stored as a database table: its table name, the database version that added it,
 * and its indexes (read by DbEntityProcessor.buildTableInfo).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DbEntity(
    val tableName: String,
    val addedVersion: Int,
    val indices: Array<Index>
)
