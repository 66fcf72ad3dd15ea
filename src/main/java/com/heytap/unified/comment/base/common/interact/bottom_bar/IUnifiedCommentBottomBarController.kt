package com.heytap.unified.comment.base.common.interact.bottom_bar

import android.net.Uri
import app.event4.EventData
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.RawCommentData
import com.heytap.unified.comment.base.common.TopicBean
import com.heytap.unified.comment.base.common.interact.IUnifiedLoginStateConfig
import com.heytap.unified.comment.base.common.interact.OnPermissionGrantedCallBack
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedLiveDataEventCenter
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister

/**
 * Drives the comment input bar of a comment page: the input dialog, quick comments, topics,
 * gifs, the document's comment settings, and the checks before a comment is written or sent.
 */
interface IUnifiedCommentBottomBarController : IUnifiedPrivateBusKeyRegister {

    fun initialize()

    fun setCommentBottomBar(commentBottomBarView: IUnifiedCommentBottomBarView)

    fun setLoginStateConfig(loginStateConfig: IUnifiedLoginStateConfig)

    fun bindLiveDataBusEvent(liveDataEventCenter: IUnifiedLiveDataEventCenter)

    fun initCloudConfigChangedListener()

    fun getCloudConfigValue(key: String, defValue: String): String

    fun getGlobalBaseParam(): BaseParam?

    fun setGlobalBaseParam(param: BaseParam?)

    fun updateBaseParam(param: BaseParam)

    fun getTopicList(): List<TopicBean>

    fun requestDocConfig()

    fun requestGifList()

    fun requestTopicList()

    fun getQuickCommentsFromNet()

    fun getBottomBarHintFromNet(size: Int, success: ((hint: String, hints: ArrayList<String>) -> Unit)?)

    fun onClickComment()

    fun onClickQuickComment()

    fun onFakeEditTextClick()

    fun onInputTextChanged(text: String)

    fun showCommentInputDialog(data: EventData?, withKeyBoard: Boolean = true, isReply: Boolean)

    fun doDialogDismissAction(msg: RawCommentData)

    fun prepareCommentMessage(sendData: RawCommentData, picUri: Uri?, isGif: Boolean)

    fun onSendComment(data: EventData)

    fun shouldHideKeyBoardImmediatelyOnSend(): Boolean

    fun hideKeyBoard()

    fun showKeyBoard()

    fun isDisabledShowCommentList(): Boolean

    /** True when [scene] may go on now; otherwise [callback] runs its task once it may. */
    fun isCommentPermissionGranted(scene: CommentPermissionScene, callback: OnPermissionGrantedCallBack): Boolean
}
