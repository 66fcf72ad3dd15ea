package com.heytap.yoli.push.apppush

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.log4.YoliLog
import app.pref.PrefsHelper

/**
 * Unread count of the message assistant (message center), as shown on the in-app tip. Push
 * strategies update it when a message-center push arrives; the observing page re-reads the
 * stored count each time it resumes.
 */
class AssistantMessageHelper private constructor() : DefaultLifecycleObserver {

    private val unreadData = MutableLiveData<Int>()
    private val tipData = MutableLiveData<Int>()

    /** Total unread count of the message center. */
    val unreadCount: LiveData<Int>
        get() = unreadData

    /** Count to show on the assistant's unread tip; 0 hides it. */
    val unreadTip: LiveData<Int>
        get() = tipData

    override fun onResume(owner: LifecycleOwner) {
        unreadData.value = PrefsHelper.getTotalMsgCount()
    }

    companion object {
        private const val TAG = "Push-AssistantMessage"

        @JvmStatic
        val instance: AssistantMessageHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AssistantMessageHelper()
        }

        @JvmStatic
        fun updateUnreadCount(count: Int) {
            YoliLog.info(TAG, "updateUnreadCount:$count")
            instance.unreadData.postValue(count.coerceAtLeast(0))
        }

        @JvmStatic
        fun updateUnreadTip(count: Int) {
            YoliLog.info(TAG, "updateUnreadTip:$count")
            instance.tipData.postValue(count.coerceAtLeast(0))
        }
    }
}
