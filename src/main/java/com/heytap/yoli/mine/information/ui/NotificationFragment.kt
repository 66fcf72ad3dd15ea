package com.heytap.yoli.mine.information.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import com.heytap.mid_kit.common.message.sdk.bean.MessageFeedResult
import com.heytap.mid_kit.common.message.sdk.bean.Result
import com.heytap.mid_kit.common.message.sdk.bean.ServerCommonResult
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.mine.information.viewmodel.PushMsgViewMode

/**
 * The notification tab of the message centre: the server's notifications, headed by the
 * assistant's entry row, which shows the newest assistant message stored on the device.
 */
class NotificationFragment : MessageCommonFragment() {

    private var latestPushMessage: VideoPushMessage? = null

    override val pushMessage: VideoPushMessage?
        get() = latestPushMessage

    /**
     * Looks up the newest stored assistant message; when it arrives after the list, the entry row
     * already shown is refreshed with it.
     */
    override fun initData() {
        super.initData()
        ViewModelProviders.of(this).get(PushMsgViewMode::class.java)
            .getValidAssistantMessages(System.currentTimeMillis(), 1)
            .observe(this) { messages ->
                latestPushMessage = messages.firstOrNull()
                latestPushMessage?.let { adapter?.updatePushMessage(it) }
            }
    }

    override fun loadData(cursor: String) {
        mViewMode.getNotificationFeeds(pageIndex, PAGE_SIZE, cursor)
    }

    override val resultLiveData: MutableLiveData<Result<ServerCommonResult<MessageFeedResult>>>
        get() = mViewMode.notificationLiveData

    override fun getPageId(): String {
        return "Notifications"
    }

    override fun trackPageID(): String? {
        return "message_notification"
    }
}
