package menu

import android.content.Context
import com.heytap.unified.comment.base.common.interact.CommentContextMenu
import com.heytap.unified.comment.interaction.R

/**
 * The menu entry that copies the comment's text (handled by DefaultUnifiedCommentListActionView itself).
 */
class CopyMenuItem(context: Context?) : CommentContextMenu(context) {
    override val text: String = context?.getString(R.string.comment_menu_copy).orEmpty()
}
