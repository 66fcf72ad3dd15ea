package com.heytap.unified.comment.base.common.viewmodel

/**
 * The web comment page's view model, as the comment JS interface sees it: every call takes the
 * JSON text the H5 page sent and works on the local comment database.
 */
interface IWebCommentViewModel {

    fun addCommentReplyToDBByH5(json: String)

    fun addThumbUpToDBByH5(json: String)

    fun deleteCommentReplyFromDBByH5(json: String)

    fun deleteThumbUpFromDBByH5(json: String)

    /**
     * Returns the stored comment replies as JSON text.
     */
    fun getAllCommentReplyFromDBByH5(json: String): String

    /**
     * Returns the stored thumb-up state as JSON text.
     */
    fun getThumbUpFromDBByH5(json: String): String
}
