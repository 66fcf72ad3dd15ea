package com.heytap.yoli.component.db.collection

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The type column holds the DataType ordinal, not its code.
 */
@Entity(tableName = "collection_record")
class CollectionRecord(
    @ColumnInfo(name = "dataType")
    var type: Int = 0, // 数据类型

    var data: String = "", // 数据内容

    var time: Long = 0
) {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var recordId: Int = 0
}
