/*
 * Offers one static comment-length check for comment tasks, callable from Java as a static method.
 */
package com.heytap.mid_kit.common.taskcenter.task

/**
 * 对单条评论是否为有效评论的校验
 * 当前校验规则：字符长度>=10
 */
object CommentTaskChecker {

    private const val TAG = "CommentTaskChecker"

    private const val MIN_COMMENT_LEN = 10

    @JvmStatic
    fun isValidComment(comment:String): Boolean {
        // Length counts UTF-16 chars, so one emoji adds two.
        return comment.length>=MIN_COMMENT_LEN
    }

}
