/*
 * Defines the dialog side of the comment long-press flow. The view is given its list-action and
 * user-blacklist controllers through setters, then shows or hides the dialog for an EventData. As
 * a DialogInterface.OnClickListener, it receives the dialog's button clicks itself.
 */
package com.heytap.unified.comment.base.common.interact.list_action

import android.content.DialogInterface
import app.event4.EventData
import com.heytap.unified.comment.base.common.interact.blacklist.IUnifiedCommentUserBlackListController

/**
 * 评论列表长按操作弹窗的展示
 */
interface IUnifiedCommentListActionView : DialogInterface.OnClickListener {

    /**
     * 将评论列表长按事件回调设置到 View
     */
    fun setCommentListActionController(commentListActionController: IUnifiedCommentListActionController)

    fun setUserBlackListController(userBlackListController: IUnifiedCommentUserBlackListController)

    /**
     * 评论列表长按弹框
     */
    fun showCommentActionDialog(data: EventData)

    /**
     * 隐藏评论列表长按弹框
     */
    fun hideCommentActionDialog()

    /**
     * 当前是否需要在列表上方展示评论信息
     * @return 是否展示
     */
    fun shouldShowContentAtListTitle(): Boolean

    /**
     * 是否需要隐藏底部导航条
     * @return 是否隐藏
     */
    fun shouldHideNavigationBar(): Boolean = false
}
