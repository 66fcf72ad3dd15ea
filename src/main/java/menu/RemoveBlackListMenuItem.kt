package menu

import android.content.Context
import com.heytap.unified.comment.base.common.interact.CommentContextMenu
import com.heytap.unified.comment.interaction.R

/**
 * The menu entry that takes the comment's user off the black list (event_remove_black_list).
 */
class RemoveBlackListMenuItem(context: Context?) : CommentContextMenu(context) {
    override val text: String = context?.getString(R.string.comment_menu_remove_black_list).orEmpty()
}
