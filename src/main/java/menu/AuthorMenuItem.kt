package menu

import android.content.Context
import com.heytap.unified.comment.base.common.interact.CommentContextMenu
import com.heytap.unified.comment.interaction.R

/**
 * The menu entry that reports another user's comment (event_report_comment).
 */
class AuthorMenuItem(context: Context?) : CommentContextMenu(context) {
    override val text: String = context?.getString(R.string.comment_menu_report).orEmpty()
}
