/*
 * Default-returning helpers for reading Cursor columns by name. Each getter looks up the column
 * index. An unknown name gives a negative index, and the getter returns the supplied default
 * instead of letting the cursor throw. Otherwise it reads the value from the cursor's current row,
 * so the caller must already have moved the cursor onto a row. close ignores a null cursor and
 * swallows any exception thrown while closing.
 */
package com.oplus.base.utils

import android.database.Cursor

object CursorUtils {

    @JvmStatic
    fun close(cursor: Cursor?) {
        runCatching {
            cursor?.close()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun getDouble(
        cursor: Cursor,
        columnName: String,
        defaultValue: Double = 0.0
    ): Double {
        val index = cursor.getColumnIndex(columnName)
        // For example, asking for "price" when the projection lacks it gives index -1 and returns
        // 0.0.
        return if (index >= 0) cursor.getDouble(index) else defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun getFloat(
        cursor: Cursor,
        columnName: String,
        defaultValue: Float = 0F
    ): Float {
        val index = cursor.getColumnIndex(columnName)
        return if (index >= 0) cursor.getFloat(index) else defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun getInt(
        cursor: Cursor,
        columnName: String,
        defaultValue: Int = 0
    ): Int {
        val index = cursor.getColumnIndex(columnName)
        return if (index >= 0) cursor.getInt(index) else defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun getLong(
        cursor: Cursor,
        columnName: String,
        defaultValue: Long = 0L
    ): Long {
        val index = cursor.getColumnIndex(columnName)
        return if (index >= 0) cursor.getLong(index) else defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun getString(
        cursor: Cursor,
        columnName: String,
        defaultValue: String? = null
    ): String? {
        val index = cursor.getColumnIndex(columnName)
        // A present column holding SQL NULL returns the cursor's null, not defaultValue.
        return if (index >= 0) cursor.getString(index) else defaultValue
    }
}
