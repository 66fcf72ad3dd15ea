package com.heytap.yoli.mine.information.ui

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.webview2.SystemNotificationUtils
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.mid_kit.common.message.MessageConstants
import com.heytap.mid_kit.common.message.MyMessageViewMode
import com.heytap.mid_kit.common.message.sdk.bean.MsgDotInfo
import com.heytap.mid_kit.common.message.sdk.bean.Result
import com.heytap.mid_kit.common.message.sdk.bean.ServerCommonResult
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.component.utils.StatusBarUtils
import com.heytap.yoli.mine.information.adapter.FragAdapter
import com.heytap.yoli.plugin.mine.R
import com.heytap.yoli.plugin.mine.databinding.YoliMineMsglibActivityInformationBinding

/**
 * The message centre, which InformationActivity (route /mine_act_lib_yoli/message) forwards to
 * by name: a notification tab and a my-message tab (FragAdapter). The unread counts are asked
 * for first; the tabs load their lists only once they have answered ([isCountsLoaded]), and a
 * message read on a tab lowers the stored count and the mine tab's red tip
 * ([reduceUnreadCount]). While the system blocks the app's notifications, a bar above the tabs
 * offers to turn them on.
 */
class SplitEntryInformationActivity : InformationBaseActivity() {

    private lateinit var binding: YoliMineMsglibActivityInformationBinding
    private lateinit var fragAdapter: FragAdapter
    private lateinit var messageViewModel: MyMessageViewMode
    private var countsLoaded = false
    private var notificationTipClosed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YoliMineMsglibActivityInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setupToolbar(this, binding.contanierLayout, R.string.yoli_mine_msglib_title)
        binding.debugSplitVersion.visibility = View.GONE
        fragAdapter = FragAdapter(supportFragmentManager)
        binding.viewpager.adapter = fragAdapter
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.notificationLayout.messageTurnOn.setOnClickListener {
            SystemNotificationUtils.openNotificationSettings(this)
        }
        binding.notificationLayout.messageClose.setOnClickListener {
            notificationTipClosed = true
            binding.notificationLayout.root.visibility = View.GONE
        }
        messageViewModel = HeytapViewModelProviders.of(this).get(MyMessageViewMode::class.java)
        messageViewModel.msyCountLiveData.observe(this) { result ->
            onCountsLoaded(result)
        }
        messageViewModel.getMsyCountInfo()
    }

    override fun onResume() {
        super.onResume()
        // Back from the system settings the bar follows the new state.
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        binding.notificationLayout.root.visibility =
            if (enabled || notificationTipClosed) View.GONE else View.VISIBLE
    }

    /**
     * Keeps the comment and like count that [reduceUnreadCount] lowers, then lets the tabs load; a
     * failed request lets them load as well.
     */
    private fun onCountsLoaded(result: Result<ServerCommonResult<MsgDotInfo>>) {
        val counts = result.t?.takeIf { it.ret == 0 }?.data?.counts
        counts?.get(MessageConstants.KEY_COUNT_MSG)?.let { PrefsHelper.saveMyMsgCount(it) }
        YoliLog.info(
            TAG, "onCountsLoaded, notification:${counts?.get(MessageConstants.KEY_COUNT_NOTIFICATION)}," +
                    " msg:${counts?.get(MessageConstants.KEY_COUNT_MSG)}"
        )
        countsLoaded = true
        fragAdapter.fragments.forEach { fragment ->
            if (fragment.isAdded) {
                fragment.loadIfVisible()
            }
        }
    }

    fun isCountsLoaded(): Boolean = countsLoaded

    /**
     * [count] messages were read: the stored comment and like count drops by as many (not below
     * zero) and the mine tab's red tip shows the new total with the assistant's unread count.
     */
    fun reduceUnreadCount(count: Int, isSplitEntry: Boolean) {
        var msgCount = PrefsHelper.getMyMsgCount() - count
        if (msgCount < 0) {
            msgCount = 0
        }
        PrefsHelper.saveMyMsgCount(msgCount)
        val totalUnreadCount =
            msgCount + PrefsHelper.getAssistantMsgCount() + PrefsHelper.getAssistantMsgCountInterface()
        YoliLog.info(TAG, "reduceUnreadCount, count:$count, isSplitEntry:$isSplitEntry, total:$totalUnreadCount")
        LiveDataBus.get().with("event_update_unread_msg_red_tip").setValue(totalUnreadCount)
    }

    companion object {
        private const val TAG = "SplitEntryInformationActivity"
    }
}
