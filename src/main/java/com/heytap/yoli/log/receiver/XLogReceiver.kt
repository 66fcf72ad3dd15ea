/*
 * Listens for two engineer-mode broadcast actions and, when the intent's "order" extra equals
 * SECRET_CODE, opens the xlog upload page through JumpHelper with a "from" parameter of
 * "secret_code".
 */
package com.heytap.yoli.log.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.log4.YoliLog
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper

class XLogReceiver : BroadcastReceiver() {
    companion object {
        private const val TAG = "XLogReceiver"

        private const val SECRET_CODE = "*#20174#"

        const val OPPO_ENGINEER_MODE_ACTION = "com.oppo.engineermode.EngineerModeMain"

        const val OPLUS_ENGINEER_MODE_ACTION = "com.oplus.engineermode.EngineerModeMain"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        val order = intent?.getStringExtra("order")
        YoliLog.debug(TAG, "[onReceive] action=$action, order=$order")
        // Both tests must pass: either action with any other order, or the code under any other
        // action, only gets logged.
        if (
            (action == OPLUS_ENGINEER_MODE_ACTION || action == OPPO_ENGINEER_MODE_ACTION)
            && order == SECRET_CODE
        ) {
            // The null check comes after the match, so a missing context just skips the jump.
            context ?: return
            val bundle = CommonDeeplink.Builder().apply { setParams(mapOf("from" to "secret_code")) }
            JumpHelper.jump("/tools/common/xlog/upload", context, bundle)
        }
    }
}
