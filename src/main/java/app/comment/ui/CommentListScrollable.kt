/*
 * Scroll operations a comment list exposes: by adapter position, by comment id, by absolute or
 * relative x/y, plus pausing and scroll listeners.
 */
package app.comment.ui

import androidx.recyclerview.widget.RecyclerView

interface CommentListScrollable {
    fun addScrollListener(listener: RecyclerView.OnScrollListener)
    fun scrollToPosition(position: Int)
    fun pauseScrolling()
    fun resumeScrolling()
    fun scrollToComment(commentId: String)
    fun scrollTo(x: Int, y: Int)
    fun scrollBy(x: Int, y: Int)
}
