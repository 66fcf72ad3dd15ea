package com.heytap.yoli.commoninterface.app.viewmodel.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "recovery")
data class RecoveryBean(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0
) : Serializable {
    @Ignore
    constructor() : this(0)
}
