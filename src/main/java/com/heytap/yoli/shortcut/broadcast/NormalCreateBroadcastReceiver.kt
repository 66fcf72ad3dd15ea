package com.heytap.yoli.shortcut.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log4.YoliLog
import com.heytap.yoli.shortcut.utils.ShortcutNoticeStateHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Receives the launcher's answer to a pin request (action
 * "com.heytap.yoli.shortcut.core.normal_create", extras extra_id and extra_label): the shortcut
 * now exists, which is recorded for the shortcut notice checks.
 */
class NormalCreateBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val shortcutId = intent?.getStringExtra("extra_id")
        YoliLog.i(TAG, "onReceive, id:%s, label:%s", shortcutId, intent?.getStringExtra("extra_label"))
        if (shortcutId.isNullOrEmpty()) {
            return
        }
        val pending = goAsync()
        GlobalScope.launch {
            try {
                ShortcutNoticeStateHelper.addShortcutInfo(shortcutId)
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        private const val TAG = "NormalCreateBroadcastReceiver"
    }
}
