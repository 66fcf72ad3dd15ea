package com.heytap.unified.comment.base.common.interact.blacklist

import androidx.lifecycle.MutableLiveData
import app.event4.EventData
import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedLiveDataEventCenter
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister

/**
 * Adds users to and removes them from the black list from a comment's long-press menu.
 */
interface IUnifiedCommentUserBlackListController : IUnifiedPrivateBusKeyRegister {

    fun setGlobalBaseParam(baseParam: MutableLiveData<BaseParam>?)

    fun bindLiveDataBusEvent(liveDataEventCenter: IUnifiedLiveDataEventCenter)

    /**
     * Asks whether the author of the comment in [data] is on the black list: [onResult] gets the
     * answer, [onFail] is called when it cannot be known.
     */
    fun checkUserInBlackList(data: EventData, onResult: (Boolean) -> Unit, onFail: () -> Unit)
}
