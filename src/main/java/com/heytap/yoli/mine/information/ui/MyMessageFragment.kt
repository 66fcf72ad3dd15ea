/*
 * Personal message page built on MessageCommonFragment: requests pages of 20 feed entries after
 * nextLastId from the view model, reads results from its messageLiveData, and reports "Messages"
 * as page id and "message_personal" for tracking.
 */
package com.heytap.yoli.mine.information.ui

import androidx.lifecycle.MutableLiveData
import com.heytap.mid_kit.common.message.sdk.bean.MessageFeedResult
import com.heytap.mid_kit.common.message.sdk.bean.Result
import com.heytap.mid_kit.common.message.sdk.bean.ServerCommonResult

class MyMessageFragment : MessageCommonFragment() {
    override fun loadData(nextLastId: String) {
        mViewMode.getMsgFeeds(pageIndex, 20, nextLastId)
    }

    override val resultLiveData: MutableLiveData<Result<ServerCommonResult<MessageFeedResult>>>
       get() = mViewMode.messageLiveData

    override fun getPageId(): String {
        return "Messages"
    }

    override fun trackPageID(): String? {
        return "message_personal"
    }
}
