/*
 * Room database for comment info, recovery beans and thumb status, reached through a lazily built
 * singleton in the companion. getDatabase builds the instance from appContext, which must be set
 * beforehand, while holding both the class monitor and a shared ReentrantLock, then calls
 * initializeDatabase. That posts a main-thread task observing the recovery query, and each
 * emission marks the database as created through LiveData. If the task throws an
 * IllegalStateException, the file is deleted and a new instance is built, opened and assigned in
 * place of the old one.
 */
package com.heytap.unified.db_impl

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.heytap.unified.db_impl.impl.RecoveryTester
import app.comment.db.CommentDao
import app.comment.db.RecoveryDao2
import app.comment.db.ThumbStatusDao
import app.db.entity2.CommentInfo
import app.db.entity2.RecoveryBean
import app.db.entity2.ThumbStatus
import app.config9.LogDispatcher
import java.io.File
import java.util.concurrent.locks.ReentrantLock

@Database(
    entities = [CommentInfo::class, RecoveryBean::class, ThumbStatus::class],
    version = 5,
)
abstract class CommentDatabase : RoomDatabase() {

    /**
     * Emits true once the database file is known to exist.
     */
    private val databaseCreatedLive = MutableLiveData<Boolean>()

    /**
     * Posts true only when the file exists under the context's database path; if it is missing
     * nothing is emitted and observers keep waiting.
     */
    private fun updateDatabaseCreated(context: Context) {
        if (context.getDatabasePath(DB_NAME).exists()) {
            setDatabaseCreated()
        }
    }

    private fun setDatabaseCreated() {
        // postValue makes this callable from any thread, and nothing here ever posts false.
        databaseCreatedLive.postValue(true)
    }

    open fun getDatabaseCreated(): LiveData<Boolean>? {
        return databaseCreatedLive
    }

    abstract val commentInfoDao: CommentDao
    abstract val recoveryDao: RecoveryDao2
    abstract val thumbStatusDao: ThumbStatusDao

    companion object {
        const val DB_NAME = "comment_db"

        /**
         * Volatile so the unlocked null check in getDatabase sees an instance assigned on another
         * thread.
         */
        @Volatile
        private var instance: CommentDatabase? = null

        var isInitialized = false

        var appContext: Context? = null

        /**
         * Closes the current instance before deleting the file; SQLiteDatabase.deleteDatabase also
         * removes the journal and WAL side files and returns whether anything was deleted.
         */
        private fun deleteDatabaseFile(appContext: Context): Boolean {
            instance?.close()
            val dbDir: File = File(appContext.applicationInfo.dataDir + "/databases")
            val dbFile: File = File(dbDir, DB_NAME)
            return SQLiteDatabase.deleteDatabase(dbFile)
        }

        /**
         * When the stored schema version has no migration path to 5, the tables are dropped and
         * recreated, losing their rows; multi-instance invalidation sends table-change notices to
         * other instances open on the same file.
         */
        private fun buildDatabase(appContext: Context): CommentDatabase {
            return Room.databaseBuilder(
                appContext,
                CommentDatabase::class.java, DB_NAME
            )
                .fallbackToDestructiveMigration()
                .enableMultiInstanceInvalidation()
                .build()
        }

        // Runs the recovery query on the main thread; if that fails with an
        // IllegalStateException the database file is deleted and rebuilt.
        @SuppressLint("CheckResult")
        private fun initializeDatabase(appContext: Context) {
            if (!isInitialized) {
                isInitialized = true
                val recoveryDB = RecoveryTester()
                // Posted because observeForever must run on the main thread; by then instance is
                // already assigned, so RecoveryTester's getDatabase call returns it without
                // building again.
                Handler(Looper.getMainLooper()).post {
                    try {
                        // Runs on the main thread inside the posted task, so failures thrown by
                        // observeRecovery reach the catch below.
                        observeRecovery(recoveryDB, appContext)
                    } catch (e: Throwable) {
                        LogDispatcher.instance.logError(
                            LOG_TAG,
                            "database has error ${e.message}"
                        )
                        // Only IllegalStateException leads to the delete and rebuild; any other
                        // throwable is just logged.
                        if (e is IllegalStateException) {
                            try {
                                lock.lock()
                                if (deleteDatabaseFile(appContext)) {
                                    instance = buildDatabase(appContext)
                                    // Touching writableDatabase makes Room open and create the
                                    // file now, so the existence check on the next line can pass.
                                    instance!!.openHelper.writableDatabase
                                    instance!!.updateDatabaseCreated(appContext)
                                }
                            } catch (e: Exception) {
                                LogDispatcher.instance.logError(
                                    LOG_TAG,
                                    "database deal fail ${e.message}"
                                )
                            } finally {
                                lock.unlock()
                            }
                        }
                    }
                }
            }
        }

        /**
         * observeForever has no lifecycle owner and is not removed here, so every later emission
         * calls onRecoveryComplete.
         */
        private fun observeRecovery(recoveryDB: RecoveryTester, appContext: Context) {
            val recoveryBeans: LiveData<List<Long>> = recoveryDB.getRecoveryIds()
            recoveryBeans.observeForever {
                onRecoveryComplete(appContext, it)
            }
        }

        /**
         * The ids are not read; any emission, an empty list included, triggers the file-existence
         * check on the current instance.
         */
        private fun onRecoveryComplete(
            appContext: Context,
            ids: List<Long>
        ) {
            instance!!.updateDatabaseCreated(appContext)
        }

        /**
         * Double-checked creation: once instance is set no lock is taken, and the inner check
         * stops two racing callers from both building. Exceptions during the build, a missing
         * appContext included, are logged, not rethrown.
         */
        fun getDatabase(): CommentDatabase {
            if (instance == null) {
                synchronized(CommentDatabase::class.java) {
                    try {
                        lock.lock()
                        if (instance == null) {
                            val context = appContext ?: throw
                                IllegalStateException("CommentDatabase appContext is not set")
                            instance = buildDatabase(context)
                            initializeDatabase(context)
                        }
                    } catch (e: Exception) {
                        LogDispatcher.instance.logError(
                            LOG_TAG,
                            "database error ${e.message}"
                        )
                    } finally {
                        lock.unlock()
                    }
                }
            }
            return instance!!
        }

        var lock: ReentrantLock = ReentrantLock()

        const val LOG_TAG = "CommentDatabase"
    }
}
