package com.heytap.unified.comment.interaction.controller

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.comment.param.TargetUserParam
import app.event4.EventData
import app.toast.ToastManager
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.CommentBean
import com.heytap.unified.comment.base.common.SourceCommentData
import com.heytap.unified.comment.base.common.interact.blacklist.IUnifiedCommentUserBlackListController
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedLiveDataEventCenter
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveBusEvent
import com.heytap.unified.comment.base.common.livedatabus.UnifiedLiveDataEventListener
import com.heytap.unified.comment.base.common.ui.UnifiedComponent
import com.heytap.unified.comment.interaction.R
import com.heytap.unified.comment.interaction.model.DefaultUnifiedCommentUserBlackListModel
import comment.api.BlackListApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Black list of the comment long-press menu: tells whether the author of a comment is on the
 * user's black list, and adds or removes that author when the menu posts
 * event_add_black_list / event_remove_black_list on the page's bus.
 */
open class DefaultUnifiedAddUser2BlackListController(
    val component: UnifiedComponent,
    val lifecycleOwner: LifecycleOwner
) : IUnifiedCommentUserBlackListController {

    override var mPrivateBusKey: String = ""

    private var globalBaseParam: MutableLiveData<BaseParam>? = null

    open fun createModel(): BlackListApi = DefaultUnifiedCommentUserBlackListModel()

    private val model: BlackListApi by lazy { createModel() }

    override fun setGlobalBaseParam(baseParam: MutableLiveData<BaseParam>?) {
        globalBaseParam = baseParam
    }

    override fun bindLiveDataBusEvent(liveDataEventCenter: IUnifiedLiveDataEventCenter) {
        liveDataEventCenter.addLiveDataEventListener(object : UnifiedLiveDataEventListener {
            override fun onInitObserveEventList(eventList: MutableList<String>) {
                eventList.add(UnifiedLiveBusEvent.EVENT_ADD_BLACK_LIST)
                eventList.add(UnifiedLiveBusEvent.EVENT_REMOVE_BLACK_LIST)
            }

            override fun onLiveDataEvent(event: String, data: EventData): Boolean {
                return when (event) {
                    UnifiedLiveBusEvent.EVENT_ADD_BLACK_LIST -> {
                        changeBlackList(data, true)
                        true
                    }
                    UnifiedLiveBusEvent.EVENT_REMOVE_BLACK_LIST -> {
                        changeBlackList(data, false)
                        true
                    }
                    else -> false
                }
            }
        })
    }

    /**
     * The answer is the "active" flag: the user has put the author on the black list. A comment
     * without an author, an error or a non-zero code count as a failure.
     */
    override fun checkUserInBlackList(data: EventData, onResult: (Boolean) -> Unit, onFail: () -> Unit) {
        val param = buildParam(data)
        if (param == null) {
            onFail()
            return
        }
        lifecycleOwner.lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching { model.checkUserInBlackList(param.toUnifiedRequestParam()) }.getOrNull()
            }
            if (response != null && response.code == 0) {
                onResult(response.data.active)
            } else {
                onFail()
            }
        }
    }

    private fun changeBlackList(data: EventData, add: Boolean) {
        val param = buildParam(data) ?: return
        lifecycleOwner.lifecycleScope.launch {
            val done = withContext(Dispatchers.IO) {
                runCatching {
                    val request = param.toUnifiedRequestParam()
                    if (add) {
                        model.requestAddUser2BlackList(request)?.let { it.code == 0 && it.data }
                    } else {
                        model.removeUserFromBlackList(request)?.let { it.code == 0 && it.data }
                    }
                }.getOrNull() == true
            }
            val context = component.context ?: return@launch
            val resId = when {
                !done -> R.string.comment_toast_black_list_failed
                add -> R.string.comment_toast_black_list_added
                else -> R.string.comment_toast_black_list_removed
            }
            ToastManager.showResourceToast(context, resId, 0)
        }
    }

    /** The author of the comment or reply in [data], on top of the page's base fields. */
    private fun buildParam(data: EventData): TargetUserParam? {
        val source = data.get("key_source_comment") as? SourceCommentData ?: return null
        val targetUserId = (source.bean as? CommentBean.Reply)?.owner?.id
            ?: (source.bean as? CommentBean)?.owner?.id
            ?: return null
        return TargetUserParam().apply {
            globalBaseParam?.value?.let { init(it) }
            this.targetUserId = targetUserId
        }
    }
}
