/*
 * Shows a bottom action dialog for one comment, builds its menu from bit flags plus the comment's
 * owner, author, reply and blackList state, and routes taps to a copy or to the action controller.
 * showCommentActionDialog asks the blackList controller about the target user, then
 * showActionDialogFor stores the EventData and that state, which together form the getDialogKey
 * key. The key caches both the menu item list in menuItemMap and the dialog in actionDialogMap. So
 * onClick, setDialogTitle and hideCommentActionDialog only reach the shown dialog while the state
 * still matches it. Cancel taps and copies post tracking events on the controller's private bus
 * key.
 */
package com.heytap.unified.comment.interaction.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import app.event4.EventBus
import app.event4.EventData
import app.toast.ToastManager
import app.event.track.CommentDeleteCancelEvent
import app.event.track.ReplyContentStats

import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.interact.CommentContextMenu
import com.heytap.unified.comment.base.common.interact.blacklist.IUnifiedCommentUserBlackListController
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionController
import com.heytap.unified.comment.base.common.interact.list_action.IUnifiedCommentListActionView
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.base.common.utils.HttpUtil
import com.heytap.unified.comment.interaction.R
import com.heytap.unified.comment.interaction.util.SystemUiUtil

import menu.AddBlackListMenuItem
import menu.AuthorMenuItem
import menu.ContextMenuItem
import menu.CopyMenuItem
import menu.DeleteMenuItem
import menu.RemoveBlackListMenuItem
import menu.ReplyMenuItem

/**
 * Registers itself as the dialog's item click listener, so onClick gets the tapped index into the
 * cached menu list for the current key.
 */
open class DefaultUnifiedCommentListActionView(private val component: UnifiedComponent) : IUnifiedCommentListActionView {

    private var commentListActionController: IUnifiedCommentListActionController? = null

    private var ownerAction = false
    private var authorAction = false
    private var replyAction = false
    private var targetUserInBlackList = false
    private var disableBlackListMenu = false

    private var currentData: EventData? = null
    private var userBlackListController: IUnifiedCommentUserBlackListController? = null

    // a filter flag for menu
    private val flagBasic = 0b000000000000001
    private val flagReport = 0b000000000010000
    private val flagDelete = 0b000000100000000
    private val flagBlackListReport = 0b001000000000000
    private val flagBlackList = 0b10000000000000000
    /**
     * Bit values are 1, 16, 256, 4096 and 65536, so flagAll is 1 + 16 + 256 = 273; the blackList
     * and blackListReport bits are not set by default and must be added with setFlags, addFlags or
     * toggleFlags.
     */
    private val flagAll = flagBasic or flagReport or flagDelete
    private val context = component.context

    /**
     * Both maps are keyed by getDialogKey(), so one list and one dialog exist per state
     * combination rather than per comment.
     */
    private val actionDialogMap: HashMap<String, Dialog?> by lazy { hashMapOf<String, Dialog?>() }
    private val menuItemMap: HashMap<String, ArrayList<CommentContextMenu>> by lazy { hashMapOf() }
    private var menuFlags: Int = flagAll

    /**
     * With no controller the event is still posted, under the empty key.
     */
    private fun postCommentPageEvent(pageType: String) {
        EventBus.instance.postKeyed(
            commentListActionController?.mPrivateBusKey ?: "",
            CommentDeleteCancelEvent::class.java,
            EventData.obtain().apply {
                if (CommentDeleteCancelEvent.CommentDeleteCancelProvider.Companion != null) {
                    put("commentPageType", pageType)
                }
            }
        )
    }

    private fun postCommentEvent() {
        commentListActionController?.mPrivateBusKey?.let { mPrivateBusKey ->
            // Continue using the non-null mPrivateBusKey
            EventBus.instance.postKeyed(
                mPrivateBusKey,
                ReplyContentStats::class.java,
                EventData.obtain().also {
                    // This return leaves postCommentEvent itself, since also and let are inline,
                    // so nothing is posted when the current data has no source comment.
                    val bean = currentData?.get("key_source_comment") as SourceCommentData? ?: return
                    with(it) {
                        put("isReply", bean.isReply)
                        // A reply reports its Reply id and a top comment its CommentBean id; a
                        // bean of the other type yields "".
                        put("commentId", if (bean.isReply) {
                            (bean.bean as? CommentBean.Reply)?.id
                        } else {
                            (bean.bean as? CommentBean)?.id
                        } ?: "")
                        put("commentContent", bean.content)
                        if (bean.isReply) {
                            put("replyId", (bean.bean as? CommentBean.Reply)?.commentId ?: "")
                        }
                    }
                }
            )
        }
    }

    /**
     * Show comment action dialog for the given comment data, with current BlackList permission state and blackList config
     *
     * @param data The action source data
     * @param isTargetUserInBlackList Indicates if the comment target user is in BlackList
     * @param disableBlackListMenu Indicates if the BlackList Action menu is hidden
     */
    open fun showActionDialogFor(data: EventData, isTargetUserInBlackList: Boolean, disableBlackListMenu: Boolean) {
        // Recycles the previous EventData only when a different object is passed, so showing the
        // same data twice does not recycle what is about to be stored.
        currentData.takeIf { it != data }?.also { it?.recycle() }
        currentData = data

        // These must be set before getDialogKey() is called below, because the key includes them.
        this@DefaultUnifiedCommentListActionView.targetUserInBlackList = isTargetUserInBlackList
        this@DefaultUnifiedCommentListActionView.disableBlackListMenu = disableBlackListMenu

        (data.get("key_source_comment") as SourceCommentData?)?.let { bean ->
            ownerAction = bean.isOwnerAction
            replyAction = bean.isReply
            authorAction = bean.isAuthorAction

            // Dialogs are cached by getDialogKey(), so the menu items and dialog are built once
            // per combination of owner, reply, blackList, disable and author state; later calls with the
            // same key reuse them.
            if (actionDialogMap[getDialogKey()] == null) {
                val items = getDialogItems(data, isTargetUserInBlackList, disableBlackListMenu)
                // With no context the method returns before caching or showing a dialog, although
                // the menu list for this key has already been cached.
                if (context == null) return
                actionDialogMap[getDialogKey()] = createActionDialog(data, items)
            }
            val nickName = bean.nickName
            val content = bean.content?.let {
                // A 250-character comment becomes its first 200 characters followed by the
                // comment_text_too_long string.
                if (it.length > 200) {
                    it.substring(0, 200) + context?.getString(R.string.comment_text_too_long)
                } else {
                    it
                }
            }

            // The title is set on every call, because the cached dialog may have last shown
            // another comment with the same key.
            if (shouldShowContentAtListTitle()) {
                setDialogTitle("$nickName:$content")
            }
        }

        // Without a source comment the key comes from whatever state the setters or an earlier
        // call left, and a dialog is shown only if one is already cached for it.
        actionDialogMap[getDialogKey()]?.let { dialog ->
            dialog.show()
            if (shouldHideNavigationBar()) {
                SystemUiUtil.applyImmersiveMode(dialog.window)
            }
        }
    }

    /**
     * Always returns true, so onClick always dismisses after a copy; with no current source
     * comment the clip holds null text.
     */
    open fun copyContent(): Boolean {
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clipData = ClipData.newPlainText(
            "Label", let {
                (currentData?.get("key_source_comment") as SourceCommentData?)?.content
            }
        )
        cm?.setPrimaryClip(clipData)
        context?.also {
            ToastManager.showResourceToast(
                context = it,
                resId = R.string.comment_copied,
                duration = 0
            )
        }
        return true
    }

    open fun createActionDialog(data: EventData, items: Array<String>): Dialog? {
        val ctx = context ?: return null
        val dialog: Dialog = COUIAlertDialogBuilder(
            context,
            getDialogStyle(),
            com.support.appcompat.R.style.COUIAlertDialog_Bottom
        )
            .setItems(items, this)
            .setNegativeButton(
                ctx.getString(R.string.comment_cancel),
                { dialogInterface, _ ->
                    val pageType = currentData?.get("comment_page_type") as String? ?: "topComment"
                    // The page type falls back to "topComment" when the current data has none.
                    postCommentPageEvent(pageType)
                    dialogInterface.dismiss()
                })
            .create()
        return dialog
    }

    /**
     * Generate [ArrayList]<[CommentContextMenu]> based on current [menuFlags] and the action state
     * ([ownerAction], [authorAction], [replyAction]).
     *
     * The key for the list is generated by [getDialogKey], to make sure [DefaultUnifiedCommentListActionView]
     * can generate correct contextMenu for different comment permission (for example, reply comment menu is different
     * from top comment).
     */
    open fun getDialogItems(data: EventData, isTargetUserInBlackList: Boolean, disableBlackListMenu: Boolean = false): Array<String> {

        // A list is built only the first time a key is seen, so later flag changes do not alter
        // the items of a key already cached. The item order here, reply/delete, ContextMenuItem,
        // blackList, AuthorMenuItem, CopyMenuItem, is the index order onClick relies on.
        val list = menuItemMap[getDialogKey()] ?: ArrayList<CommentContextMenu>().also {
            menuItemMap[getDialogKey()] = it
            if (hasFlagBasic()) {
                it.add(if (replyAction) ReplyMenuItem(context) else DeleteMenuItem(context))
            }
            if ((ownerAction || authorAction) && hasFlagReport()) {
                it.add(ContextMenuItem(context))
            }
            // The blackList item is offered only for someone else's comment; the parameters decide
            // between add and remove only when the list is first built.
            if (ownerAction.not() && hasFlagBlackList() && !disableBlackListMenu) {
                it.add(if (isTargetUserInBlackList) RemoveBlackListMenuItem(context) else AddBlackListMenuItem(context))
            }
            if (ownerAction.not() && hasFlagCopy()) {
                it.add(AuthorMenuItem(context))
            }
            if (hasFlagBlackListReport()) {
                it.add(CopyMenuItem(context))
            }
        }
        // Dialog rows are the item texts in list order, so row index equals list index.
        return list.map { it.text }.toTypedArray()
    }

    /**
     * The key for [menuItemMap] and [actionDialogMap], we use a combine key of [ownerAction], [replyAction],
     * [targetUserInBlackList], [disableBlackListMenu] & [authorAction] to distinct dialog.
     */
    open fun getDialogKey(): String {
        // Example key: "false_true_false_false_false" for a reply by a non-owner, non-author whose
        // user is not blacklisted, with the blackList menu enabled. authorAction is the last part.
        return "${ownerAction}_${replyAction}_${targetUserInBlackList}_${disableBlackListMenu}_$authorAction"
    }

    /**
     * Zero is passed to the dialog builder; subclasses can override this to supply a style.
     */
    open fun getDialogStyle(): Int {
        return 0
    }

    /**
     * The callback of the dialog items: copies the content for a [CopyMenuItem], otherwise passes the
     * [CommentContextMenu] at [which] in the current [menuItemMap] list to the action controller.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (hasFlagBlackListReport()) {
            // Copy is checked before the network test, so copying still works offline.
            if (menuItemMap[getDialogKey()]?.get(which) is CopyMenuItem) {
                val result = copyContent()
                postCommentEvent()
                if (result) dialog?.dismiss()
                return
            }
        }

        context?.also {
            // Without a network the toast is shown and the dialog stays open; no controller call
            // is made.
            if (!HttpUtil.isNetworkAvailable(context)) {
                ToastManager.showResourceToast(
                    context = context,
                    resId = R.string.comment_network_error,
                    duration = 300
                )
                return
            }
        }

        // Nothing happens when there is no current data or no list for the current key.
        currentData?.let {
            menuItemMap[getDialogKey()]?.let { itemList ->
                getActionController()?.onClickContextMenu(it, itemList[which])
            }
        }
    }

    private fun hasFlagBasic(): Boolean {
        return (menuFlags and flagBasic) != 0
    }

    private fun hasFlagReport(): Boolean {
        return (menuFlags and flagReport) != 0
    }

    private fun hasFlagBlackListReport(): Boolean {
        return (menuFlags and flagBlackListReport) != 0
    }

    /**
     * Tests the flagDelete bit, which getFlagDeleteMask exposes and which controls AuthorMenuItem.
     */
    private fun hasFlagCopy(): Boolean {
        return (menuFlags and flagDelete) != 0
    }

    private fun hasFlagBlackList(): Boolean {
        return (menuFlags and flagBlackList) != 0
    }

    /**
     * Only an AlertDialog gets a message; other Dialog types are left untitled.
     */
    open fun setDialogTitle(title: String) {
        (actionDialogMap[getDialogKey()] as? AlertDialog)?.setMessage(title)
    }

    override fun shouldShowContentAtListTitle(): Boolean {
        return true
    }

    /**
     * Replaces the flags that choose which menu items are shown, see the mask getters below.
     */
    fun setFlags(menuFlag: Int) {
        // Replaces every bit; setFlags(getFlagBasicMask()) leaves only the reply/delete item for
        // lists built afterwards.
        menuFlags = menuFlag
    }

    /**
     * Mask for the add/remove blackList menu
     */
    fun getFlagBlackListMask() = flagBlackList

    /**
     * Mask for the [CopyMenuItem]
     */
    fun getFlagBlackListReportMask() = flagBlackListReport

    /**
     * Mask for the [ContextMenuItem]
     */
    fun getFlagReportMask() = flagReport

    /**
     * Mask for the reply/delete menu
     */
    fun getFlagBasicMask() = flagBasic

    /**
     * Mask for the [AuthorMenuItem]
     */
    fun getFlagDeleteMask() = flagDelete

    /**
     * default flags: basic, report and delete masks combined.
     */
    fun getFlagAllMask() = flagAll

    /**
     * Each of these state setters changes getDialogKey(), so changing state while a dialog is
     * shown makes onClick and hideCommentActionDialog look up a different entry.
     */
    fun setOwnerAction(isOwnerAction: Boolean) {
        this.ownerAction = isOwnerAction
    }

    fun setReplyAction(isReplyAction: Boolean) {
        this.replyAction = isReplyAction
    }

    fun setAuthorAction(isAuthorAction: Boolean) {
        this.authorAction = isAuthorAction
    }

    fun setTargetUserInBlackList(inBlackList: Boolean) {
        this.targetUserInBlackList = inBlackList
    }

    fun setDisableBlackListMenu(disableBlackListMenu: Boolean) {
        this.disableBlackListMenu = disableBlackListMenu
    }

    /**
     * Unlike showActionDialogFor, this replaces the data without recycling the previous one.
     */
    fun setCurrentData(data: EventData?) {
        currentData = data
    }

    fun addFlags(flag: Int) {
        // From the default 273, adding getFlagBlackListMask() (65536) gives 65809.
        menuFlags = menuFlags or flag
    }

    fun toggleFlags(flag: Int) {
        // XOR flips only the given bits: toggling flagReport on 273 gives 257, and toggling again
        // restores 273.
        menuFlags = menuFlags xor flag
    }

    /**
     * The next show for this key rebuilds the dialog, but it reuses the cached menu list, since
     * menuItemMap keeps its entry.
     */
    fun removeActionDialog() {
        actionDialogMap.remove(getDialogKey())
    }

    fun setActionController(controller: IUnifiedCommentListActionController?) {
        commentListActionController = controller
    }

    fun setBlackListController(controller: IUnifiedCommentUserBlackListController?) {
        userBlackListController = controller
    }

    fun getAuthorAction() = authorAction

    fun getMenuFlags() = menuFlags

    fun getTargetUserInBlackList() = targetUserInBlackList

    fun getDisableBlackListMenu() = disableBlackListMenu

    fun getActionController() = commentListActionController

    fun getCurrentData() = currentData

    fun getUserBlackListController() = userBlackListController

    fun getOwnerAction() = ownerAction

    fun getReplyAction() = replyAction

    override fun setCommentListActionController(commentListActionController: IUnifiedCommentListActionController) {
        this.commentListActionController = commentListActionController
    }

    override fun setUserBlackListController(userBlackListController: IUnifiedCommentUserBlackListController) {
        this.userBlackListController = userBlackListController
    }

    override fun showCommentActionDialog(data: EventData) {
        // With no blackList controller nothing is shown. If the check fails, the dialog opens as
        // if the user were not blacklisted, with the blackList menu hidden.
        userBlackListController?.checkUserInBlackList(data, {
            showActionDialogFor(data, it, false)
        }, {
            showActionDialogFor(data, false, true)
        })
    }

    override fun hideCommentActionDialog() {
        // Dismisses only the dialog for the current key.
        actionDialogMap[getDialogKey()]?.dismiss()
    }
}
