/*
 * Turns account broadcasts into LogoutCallback calls. Both logout actions lead to onLogout, and
 * the user-info action leads to onUserInfoChanged. The receiver registers nothing itself, so
 * whoever registers it chooses which of these actions actually arrive.
 */
package com.heytap.login.usercenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.heytap.browser.common.log.Log

class LogoutReceiver(
    private val callback: LogoutCallback
) : BroadcastReceiver() {

    companion object {
        private const val TAG = "LoginSDK.LogoutReceiver"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action!!
        Log.i(TAG, "LogoutReceiver onReceive $action")
        // An empty action string stops here, before any callback.
        if (TextUtils.isEmpty(action)) {
            return
        }
        // Only the action string is examined and no extras are read. Any action not listed below
        // is logged above and otherwise ignored.
        when (action) {
            "com.oppo.usercenter.account_logout",
            "com.heytap.usercenter.account_logout" -> {
                Log.i(TAG, "LogoutReceiver ACTION_ACCOUNT_LOGOUT")
                callback.onLogout()
            }
            "com.veldatia.action.broadcast.USERINFO_CHANGED" -> {
                Log.i(TAG, "LogoutReceiver ACTION_ACCOUNT_MODIFY_NAME")
                callback.onUserInfoChanged()
            }
        }
    }

}
