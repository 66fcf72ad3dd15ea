package app.db.entity2

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.model3.CommentReplyInfo

@Entity(tableName = "thumb_status")
class ThumbStatus(
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0,
    commentId: String,
    uid: String,
    replyId: String,
    status: Int
) : CommentReplyInfo(commentId, uid, replyId, status) {
    companion object {
        fun from(info: CommentReplyInfo): ThumbStatus {
            // An info that is already a ThumbStatus is returned as is and keeps its _id; any other
            // info is copied into a new row with _id 0.
            return if (info is ThumbStatus) {
                info
            } else {
                ThumbStatus(commentId = info.commentId, uid = info.uid,
                    replyId = info.replyId, status = info.status)
            }
        }
    }
}
