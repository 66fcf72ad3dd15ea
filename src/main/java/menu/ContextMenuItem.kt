package menu

import android.content.Context
import com.heytap.unified.comment.base.common.interact.CommentContextMenu
import com.heytap.unified.comment.interaction.R

/**
 * The menu entry that deletes an own comment, or one under the author's content (event_delete_comment).
 */
class ContextMenuItem(context: Context?) : CommentContextMenu(context) {
    override val text: String = context?.getString(R.string.comment_menu_delete).orEmpty()
}
