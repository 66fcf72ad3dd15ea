package cynolia

import app.comment.store.CommentInfoDao
import app.comment.store.DocInfoDao

/**
 * Decides whether old rows of the comment stores are removed before new data is added.
 */
interface OldDataRemoveStrategy {

    /** Checks the stores (either may be null) and trims them when they have grown too large. */
    suspend fun checkMayRemoveOldData(thumbStatusInfoDB: CommentInfoDao?, commentInfoDB: DocInfoDao?)

    /** Runs the check of [checkMayRemoveOldData] on the given stores. */
    suspend fun removeOldData(thumbStatusInfoDB: CommentInfoDao?, commentInfoDB: DocInfoDao?) {
        checkMayRemoveOldData(thumbStatusInfoDB, commentInfoDB)
    }
}
