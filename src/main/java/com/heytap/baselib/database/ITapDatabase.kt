package com.heytap.baselib.database

import android.content.ContentValues
import database.query.QueryParams

/** The operations on a TapDatabase's entity tables (entity class = table). */
interface ITapDatabase {

    enum class InsertType {
        TYPE_INSERT_ABORT_ON_CONFLICT,
        TYPE_INSERT_IGNORE_ON_CONFLICT,
        TYPE_INSERT_REPLACE_ON_CONFLICT
    }

    /** Inserts the entities; the row id of each (-1 where it failed), or null on error. */
    fun insert(entityList: List<Any>, type: InsertType): Array<Long>?

    /** Deletes the rows matching [condition] (all rows when it is empty); how many. */
    fun delete(condition: String, clazz: Class<*>): Int

    /** Sets [values] on the rows matching [condition]; how many. */
    fun update(values: ContentValues, condition: String, clazz: Class<*>): Int

    /** The entities matching the query, or null on error. */
    fun <T> query(queryParam: QueryParams, clazz: Class<T>): List<T>?
}
