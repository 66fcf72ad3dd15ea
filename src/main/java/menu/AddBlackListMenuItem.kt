package menu

import android.content.Context
import com.heytap.unified.comment.base.common.interact.CommentContextMenu
import com.heytap.unified.comment.interaction.R

/**
 * The menu entry that puts the comment's user on the black list (event_add_black_list).
 */
class AddBlackListMenuItem(context: Context?) : CommentContextMenu(context) {
    override val text: String = context?.getString(R.string.comment_menu_add_black_list).orEmpty()
}
