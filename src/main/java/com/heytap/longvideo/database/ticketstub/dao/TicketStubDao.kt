package com.heytap.longvideo.database.ticketstub.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.heytap.longvideo.database.ticketstub.entity.TicketStubEntity

@Dao
interface TicketStubDao {
    /**
     * REPLACE keyed on sid, so this both inserts a new stub and overwrites an existing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateVideoStub(entity: TicketStubEntity)

    @Query("SELECT * FROM ticket_stub_record")
    suspend fun queryAllVideoStub(): List<TicketStubEntity>

    /**
     * Null when no row matches the sid; callers start a fresh stub or report none.
     */
    @Query("SELECT * FROM ticket_stub_record WHERE sid = :sid")
    suspend fun queryVideoStub(sid: String): TicketStubEntity?

    @Delete
    suspend fun deleteVideoStub(entity: TicketStubEntity)

}
