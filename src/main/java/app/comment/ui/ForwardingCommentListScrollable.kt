/*
 * Implements every scroll call by passing it unchanged to the wrapped CommentListScrollable,
 * adding no state or checks of its own. Wrapping exposes only the scroll interface, even when
 * rootView implements more, such as CommentListView.
 */
package app.comment.ui

import androidx.recyclerview.widget.RecyclerView

class ForwardingCommentListScrollable(private val rootView: CommentListScrollable) : CommentListScrollable {
    override fun addScrollListener(listener: RecyclerView.OnScrollListener) {
        rootView.addScrollListener(listener)
    }

    override fun scrollToPosition(position: Int) {
        rootView.scrollToPosition(position)
    }

    override fun pauseScrolling() {
        rootView.pauseScrolling()
    }

    override fun resumeScrolling() {
        rootView.resumeScrolling()
    }

    override fun scrollTo(x: Int, y: Int) {
        rootView.scrollTo(x, y)
    }

    override fun scrollBy(x: Int, y: Int) {
        rootView.scrollBy(x, y)
    }

    override fun scrollToComment(commentId: String) {
        rootView.scrollToComment(commentId)
    }
}
