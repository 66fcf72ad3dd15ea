/*
 * Lets callers ask whether the comment dialog is currently open.
 */
package app.detail.action

interface CommentDialogStatusProvider {
    /**
     * 是否打开了评论弹窗
     */
    fun isCommentDialogOpened(): Boolean
}
