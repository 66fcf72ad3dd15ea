package com.heytap.unified.comment.base.common.callback

/**
 * Result of liking a comment or taking the like back; failures carry the server's code.
 */
interface IUnifiedCommentThumbUpCallBack {

    fun onThumbUpSuccess()

    fun onThumbUpFail(code: Int)

    fun onCancelThumbUpSuccess()

    fun onCancelThumbUpFail(code: Int)
}
