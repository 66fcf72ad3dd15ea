/*
 * Turns a choice in a comment's long-press menu into events for the rest of the comment screen.
 * The view given to setCommentListActionView shows and hides the dialog. When a menu item is
 * clicked, onClickContextMenu hides the dialog and posts the original event data to a live-data
 * channel keyed by mPrivateBusKey. Some items also post statistics built by buildCommentParams to
 * an event bus under the same key, so the key should be set before any menu click.
 * startReportActivity opens the report screen with the shared base parameters and user-action
 * factory.
 */
package com.heytap.unified.comment.interaction.controller

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.interact.CommentContextMenu
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionFactory
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionController
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionView
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedLiveDataEventCenter
import com.heytap.unified.comment.base.common.ui.UnifiedBaseReportActivity
import com.heytap.unifiedstatistic.UnifiedLiveDataBus
import app.event4.EventBus
import app.event4.EventData
import menu.AddBlackListMenuItem
import menu.AuthorMenuItem
import menu.ContextMenuItem
import menu.DeleteMenuItem
import menu.RemoveBlackListMenuItem
import menu.ReplyMenuItem
import app.event.track.ReplyClickStats
import app.event.track.ReportClickStats

open class CommentListActionController : IUnifiedCommentListActionController {
    override var globalBaseParam: MutableLiveData<BaseParam>? = null
    override var globalUserActionFactory: IUnifiedUserActionFactory? = null
    override var mPrivateBusKey = ""
    /**
     * Set only through setCommentListActionView; until then, the safe calls make showing and
     * hiding the dialog do nothing.
     */
    var actionView: IUnifiedCommentListActionView? = null

    override fun bindLiveDataBusEvent(liveDataEventCenter: IUnifiedLiveDataEventCenter) {}

    override fun setCommentListActionView(listActionView: IUnifiedCommentListActionView) {
        actionView = listActionView
    }

    // Collects the statistics fields of the comment or reply the menu was opened for
    private fun buildCommentParams(data: EventData): EventData {
        return EventData.obtain().apply {
            // When the event carries no source comment, the returned bundle stays empty.
            val commentData = data.get("key_source_comment") as SourceCommentData?
            if (commentData != null) {
                put("isReply", commentData.isReply)
                // A reply takes its id from the Reply bean and a comment from the comment bean; if
                // the bean has another type, the cast gives null and commentId becomes an empty
                // string.
                val commentId = if (commentData.isReply) {
                    ((commentData.bean as? CommentBean.Reply))?.id
                } else {
                    ((commentData.bean as? CommentBean))?.id
                }
                put("commentId", commentId ?: "")
                put("commentContent", commentData.content)
                if (commentData.isReply) {
                    // Only replies get replyId, read from the Reply's commentId; e.g. a Reply with
                    // id "r1" and commentId "c1" yields commentId r1 and replyId c1.
                    put("replyId", ((commentData.bean as? CommentBean.Reply))?.commentId ?: "")
                }
            }
        }
    }

    override fun showCommentListActionDialog(data: EventData) {
        actionView?.showCommentActionDialog(data)
    }

    override fun canShowCommentListActionDialog(): Boolean {
        return true
    }

    override fun onClickCancel(data: EventData) {}

    override fun onClickContextMenu(data: EventData, menu: CommentContextMenu) {
        // The dialog is hidden before dispatching, so it closes even when the else branch throws
        // for an unknown menu.
        actionView?.hideCommentActionDialog()
        // Branches are tested top to bottom, so a menu object matching an earlier type never
        // reaches a later branch. Each branch posts the unchanged data, not the statistics bundle,
        // to its channel.
        when (menu) {
            is DeleteMenuItem -> {
                // A fresh statistics bundle goes out first, and the raw event follows on the
                // live-data channel.
                EventBus.postKeyed(
                    mPrivateBusKey,
                    ReplyClickStats::class.java,
                    buildCommentParams(data)
                )
                UnifiedLiveDataBus.getInstance().getChannel(
                    mPrivateBusKey,
                    "event_reply_comment"
                ).postValue(data)
            }

            is ReplyMenuItem -> {
                UnifiedLiveDataBus.getInstance().getChannel(
                    mPrivateBusKey,
                    "event_reply_reply"
                ).postValue(data)
            }

            is AuthorMenuItem -> {
                EventBus.postKeyed(
                    mPrivateBusKey,
                    ReportClickStats::class.java,
                    buildCommentParams(data)
                )
                UnifiedLiveDataBus.getInstance().getChannel(
                    mPrivateBusKey,
                    "event_report_comment"
                ).postValue(data)
            }

            is ContextMenuItem -> {
                UnifiedLiveDataBus.getInstance().getChannel(
                    mPrivateBusKey,
                    "event_delete_comment"
                ).postValue(data)
            }

            is AddBlackListMenuItem -> {
                UnifiedLiveDataBus.getInstance().getChannel(
                    mPrivateBusKey,
                    "event_add_black_list"
                ).postValue(data)
            }

            is RemoveBlackListMenuItem -> {
                UnifiedLiveDataBus.getInstance().getChannel(
                    mPrivateBusKey,
                    "event_remove_black_list"
                ).postValue(data)
            }

            else -> {
                // A menu type outside these six branches makes the click fail with an exception
                // instead of being ignored.
                throw IllegalArgumentException("unknown CommentContextMenu: $menu")
            }
        }
    }

    override fun startReportActivity(context: Context, targetInfo: Map<String, String>) {
        // If globalBaseParam was never set or holds no value, the report screen receives null for
        // the base parameters.
        UnifiedBaseReportActivity.start(
            context,
            globalBaseParam?.value,
            globalUserActionFactory,
            targetInfo
        )
    }

    override fun initPrivateBusKeyByFragmentViewTag(view: View) {
        super.initPrivateBusKeyByFragmentViewTag(view)
    }
}
