package com.heytap.baselib.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.heytap.baselib.database.annotation.DbEntity
import com.heytap.baselib.database.annotation.DbFiled
import database.query.QueryParams
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * A small entity database over SQLite: each entity class of the [DbConfig] is a table (its
 * [DbEntity] table name, else the class's simple name) whose columns are the class's fields of
 * plain types (String, numbers, Boolean), named by [DbFiled] or the field name. Rows come back
 * as new entities (through the class's no-argument constructor) with those fields set.
 */
class TapDatabase(context: Context, private val config: DbConfig) : ITapDatabase {

    private val helper = object : SQLiteOpenHelper(context, config.dbName, null, config.dbVersion) {
        override fun onCreate(db: SQLiteDatabase) {
            config.entityClasses.distinct().forEach { db.execSQL(createSql(it)) }
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            config.entityClasses.distinct().forEach {
                db.execSQL("DROP TABLE IF EXISTS ${tableName(it)}")
                db.execSQL(createSql(it))
            }
        }
    }

    private val db: SQLiteDatabase get() = helper.writableDatabase

    /** Runs [block] in one transaction, committed when it answers true. */
    fun doTransaction(block: (ITapDatabase) -> Boolean) {
        val database = db
        database.beginTransaction()
        try {
            if (block(this)) {
                database.setTransactionSuccessful()
            }
        } finally {
            database.endTransaction()
        }
    }

    fun close() {
        helper.close()
    }

    override fun insert(entityList: List<Any>, type: ITapDatabase.InsertType): Array<Long>? {
        val conflict = when (type) {
            ITapDatabase.InsertType.TYPE_INSERT_REPLACE_ON_CONFLICT -> SQLiteDatabase.CONFLICT_REPLACE
            ITapDatabase.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT -> SQLiteDatabase.CONFLICT_IGNORE
            ITapDatabase.InsertType.TYPE_INSERT_ABORT_ON_CONFLICT -> SQLiteDatabase.CONFLICT_ABORT
        }
        return try {
            entityList.map { entity ->
                db.insertWithOnConflict(tableName(entity.javaClass), null, toValues(entity), conflict)
            }.toTypedArray()
        } catch (e: Exception) {
            null
        }
    }

    override fun delete(condition: String, clazz: Class<*>): Int =
        db.delete(tableName(clazz), condition.ifEmpty { null }, null)

    override fun update(values: ContentValues, condition: String, clazz: Class<*>): Int =
        db.update(tableName(clazz), values, condition.ifEmpty { null }, null)

    override fun <T> query(queryParam: QueryParams, clazz: Class<T>): List<T>? = try {
        db.query(
            queryParam.distinct, tableName(clazz), queryParam.columns, queryParam.selection,
            queryParam.selectionArgs, queryParam.groupBy, queryParam.having, queryParam.orderBy,
            queryParam.limit
        ).use { cursor ->
            val list = ArrayList<T>()
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor, clazz))
            }
            list
        }
    } catch (e: Exception) {
        null
    }

    companion object {
        private fun tableName(clazz: Class<*>): String =
            clazz.getAnnotation(DbEntity::class.java)?.tableName ?: clazz.simpleName

        private fun columns(clazz: Class<*>): List<Pair<Field, String>> =
            generateSequence(clazz) { it.superclass }.takeWhile { it != Any::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && sqlType(it.type) != null }
                .map { f -> f.isAccessible = true; f to (f.getAnnotation(DbFiled::class.java)?.name ?: f.name) }
                .toList()

        private fun sqlType(type: Class<*>): String? = when (type) {
            String::class.java -> "TEXT"
            Int::class.javaPrimitiveType, Int::class.javaObjectType,
            Long::class.javaPrimitiveType, Long::class.javaObjectType,
            Short::class.javaPrimitiveType, Short::class.javaObjectType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> "INTEGER"
            Double::class.javaPrimitiveType, Double::class.javaObjectType,
            Float::class.javaPrimitiveType, Float::class.javaObjectType -> "REAL"
            else -> null
        }

        private fun createSql(clazz: Class<*>): String =
            "CREATE TABLE IF NOT EXISTS ${tableName(clazz)} (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                columns(clazz).joinToString(", ") { (f, name) -> "$name ${sqlType(f.type)}" } + ")"

        private fun toValues(entity: Any): ContentValues = ContentValues().apply {
            columns(entity.javaClass).forEach { (f, name) ->
                when (val v = f.get(entity)) {
                    null -> putNull(name)
                    is String -> put(name, v)
                    is Int -> put(name, v)
                    is Long -> put(name, v)
                    is Short -> put(name, v)
                    is Boolean -> put(name, if (v) 1 else 0)
                    is Double -> put(name, v)
                    is Float -> put(name, v)
                }
            }
        }

        private fun <T> fromCursor(cursor: Cursor, clazz: Class<T>): T {
            val entity = clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            columns(clazz).forEach { (f, name) ->
                val i = cursor.getColumnIndex(name)
                if (i < 0 || cursor.isNull(i)) return@forEach
                when (f.type) {
                    String::class.java -> f.set(entity, cursor.getString(i))
                    Int::class.javaPrimitiveType, Int::class.javaObjectType -> f.set(entity, cursor.getInt(i))
                    Long::class.javaPrimitiveType, Long::class.javaObjectType -> f.set(entity, cursor.getLong(i))
                    Short::class.javaPrimitiveType, Short::class.javaObjectType -> f.set(entity, cursor.getShort(i))
                    Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> f.set(entity, cursor.getInt(i) != 0)
                    Double::class.javaPrimitiveType, Double::class.javaObjectType -> f.set(entity, cursor.getDouble(i))
                    Float::class.javaPrimitiveType, Float::class.javaObjectType -> f.set(entity, cursor.getFloat(i))
                }
            }
            return entity
        }
    }
}
