package app.db.entity2

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model3.DocumentInfo

@Entity(tableName = "comment_info")
class CommentInfo(
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0,
    docId: String,
    id: String,
    type: String,
    createTime: Long,
    verifiedType: String,
    json: String
) : DocumentInfo(docId, id, type, createTime, verifiedType, json) {

    companion object {
        /**
         * Copies the six inherited fields into a new row; _id stays 0, so Room assigns a key on
         * insert.
         */
        fun from(info: DocumentInfo): CommentInfo {
            return CommentInfo(docId = info.docId, id = info.id, type = info.type,
                createTime = info.createTime, verifiedType = info.verifiedType, json = info.json)
        }
    }
}
