/*
 * Holds the app's single Room database, named yoli_base, with one entity, CollectionRecord,
 * reached through getCollectionDao. getDatabase creates the instance lazily from the application
 * context held by AppContextHolder and returns the same object on later calls.
 */
package com.heytap.yoli.component.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.AppContextHolder
import app.collection.db.CollectionRecordDao
import app.log4.YoliLog
import com.heytap.yoli.component.db.collection.CollectionRecord
import java.util.concurrent.locks.ReentrantLock

/**
 * Schema version 1; exportSchema false means Room writes no schema file.
 */
@Database(entities = [CollectionRecord::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getCollectionDao(): CollectionRecordDao

    companion object {
        const val TAG = "AppDatabase"
        /**
         * Volatile lets the unsynchronized first null check see an instance fully published by
         * another thread.
         */
        @Volatile
        private var instance: AppDatabase? = null
        private const val DATABASE_NAME = "yoli_base"
        private val lock = ReentrantLock()

        /**
         * fallbackToDestructiveMigration means a schema version change with no migration drops and
         * recreates the tables, losing stored rows.
         */
        private fun buildDatabase(context: Context): AppDatabase = Room.databaseBuilder(
            context,
            AppDatabase::class.java, DATABASE_NAME
        )
            .fallbackToDestructiveMigration()
            .build()

        /**
         * Double-checked creation guarded by both the class monitor and the ReentrantLock. If
         * building throws, the error is logged and instance stays null, so the non-null assertion
         * on return throws NullPointerException.
         */
        fun getDatabase(): AppDatabase {
            if (instance == null) {
                synchronized(AppDatabase::class.java) {
                    try {
                        lock.lock()
                        if (instance == null) {
                            val context = AppContextHolder.getInstance().appContext
                            instance = buildDatabase(context)
                        }
                    } catch (e: Exception) {
                        YoliLog.errorIf(true, TAG, "database error ${e.message}")
                    } finally {
                        lock.unlock()
                    }
                }
            }
            return instance!!
        }
    }
}
