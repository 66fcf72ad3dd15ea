package com.heytap.unified.comment.base.common.interact

import com.heytap.unified.comment.base.common.interact.blacklist.IUnifiedCommentUserBlackListController
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarController
import com.heytap.unified.comment.base.common.interact.bottom_bar.IUnifiedCommentBottomBarView
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionController
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionView

/**
 * The user action parts of one comment page, as its factories made them: the input bar, the
 * long-press menu of the list, and the black list.
 */
class UnifiedCommentUserActionEntry {
    var mBottomBarController: IUnifiedCommentBottomBarController? = null
    var mBottomBarView: IUnifiedCommentBottomBarView? = null
    var mListActionController: IUnifiedCommentListActionController? = null
    var mListActionView: IUnifiedCommentListActionView? = null
    var mAddUser2BlackListController: IUnifiedCommentUserBlackListController? = null
}
