/*
 * Single comment-click callback; the like-button flag defaults to false.
 */
package app.detail.action

interface CommentClickListener {
    fun onCommentClick(switchStatus: Boolean, isFromClickLikeBtn: Boolean = false)
}
