/*
 * Room row for ticket_stub_record, keyed by sid, with nullable create, bind and watched times.
 */
package com.heytap.longvideo.database.ticketstub.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ticket_stub_record")
data class TicketStubEntity(
    @PrimaryKey val sid: String,
    var createTime: Long?,
    var bindTime: Long?,
    var watchedTime: Long?,
)
