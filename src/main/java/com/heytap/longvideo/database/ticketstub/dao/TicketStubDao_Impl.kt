package com.heytap.longvideo.database.ticketstub.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.heytap.longvideo.database.ticketstub.entity.TicketStubEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [TicketStubDao] over the `ticket_stub_record` table, as Room writes its DAOs; each call runs on
 * the IO dispatcher inside its own transaction.
 */
class TicketStubDao_Impl(private val db: RoomDatabase) : TicketStubDao {

    private val insertionAdapter = object : EntityInsertionAdapter<TicketStubEntity>(db) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ticket_stub_record` (`sid`,`createTime`,`bindTime`,`watchedTime`) VALUES (?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TicketStubEntity) {
            statement.bindString(1, entity.sid)
            bindNullableLong(statement, 2, entity.createTime)
            bindNullableLong(statement, 3, entity.bindTime)
            bindNullableLong(statement, 4, entity.watchedTime)
        }
    }

    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<TicketStubEntity>(db) {
        override fun createQuery(): String = "DELETE FROM `ticket_stub_record` WHERE `sid` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: TicketStubEntity) {
            statement.bindString(1, entity.sid)
        }
    }

    private fun bindNullableLong(statement: SupportSQLiteStatement, index: Int, value: Long?) {
        if (value == null) statement.bindNull(index) else statement.bindLong(index, value)
    }

    private fun <T> inTransaction(block: () -> T): T {
        db.beginTransaction()
        try {
            val result = block()
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    override suspend fun updateVideoStub(entity: TicketStubEntity) = withContext(Dispatchers.IO) {
        inTransaction { insertionAdapter.insert(entity) }
    }

    override suspend fun queryAllVideoStub(): List<TicketStubEntity> = withContext(Dispatchers.IO) {
        query(RoomSQLiteQuery.acquire("SELECT * FROM ticket_stub_record", 0))
    }

    override suspend fun queryVideoStub(sid: String): TicketStubEntity? = withContext(Dispatchers.IO) {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM ticket_stub_record WHERE sid = ?", 1)
        statement.bindString(1, sid)
        // A sid with no row gives null, which the local repository turns into a fresh stub.
        query(statement).firstOrNull()
    }

    override suspend fun deleteVideoStub(entity: TicketStubEntity) = withContext(Dispatchers.IO) {
        inTransaction { deletionAdapter.handle(entity) }
        Unit
    }

    private fun query(statement: RoomSQLiteQuery): List<TicketStubEntity> {
        val cursor = db.query(statement)
        try {
            val sid = cursor.getColumnIndexOrThrow("sid")
            val createTime = cursor.getColumnIndexOrThrow("createTime")
            val bindTime = cursor.getColumnIndexOrThrow("bindTime")
            val watchedTime = cursor.getColumnIndexOrThrow("watchedTime")
            val result = ArrayList<TicketStubEntity>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    TicketStubEntity(
                        cursor.getString(sid),
                        if (cursor.isNull(createTime)) null else cursor.getLong(createTime),
                        if (cursor.isNull(bindTime)) null else cursor.getLong(bindTime),
                        if (cursor.isNull(watchedTime)) null else cursor.getLong(watchedTime)
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            statement.release()
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
