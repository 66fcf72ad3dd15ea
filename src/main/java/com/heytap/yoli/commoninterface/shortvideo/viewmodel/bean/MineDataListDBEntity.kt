/*
 * A Room row in table mine_data_list that stores a request id and a byte payload under an integer
 * key the database generates.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "mine_data_list")
class MineDataListDBEntity : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    var requestId: String = ""

    var pbDataBytes: ByteArray = ByteArray(0)

    /**
     * id keeps its current value. If it is still 0, Room assigns a new key on insert. The same
     * instance is returned so calls can be chained.
     */
    fun setData(requestId: String, pbDataBytes: ByteArray): MineDataListDBEntity {
        this.id = id
        this.requestId = requestId
        this.pbDataBytes = pbDataBytes
        return this
    }
}
