/*
 * Listens for account-center broadcasts and, on the modify-name action, reads this application's
 * account result and posts the old and new user names on the "modifyname" LiveDataBus channel. The
 * parent receiver handles each broadcast first through super.onReceive.
 */
package com.heytap.yoli

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.usercenter.accountsdk.AccountAgent
import com.heytap.usercenter.accountsdk.utils.app.UserCenterOperateReceiver
import constants3.EventKeys

class UserNameChangeReceiver : UserCenterOperateReceiver() {
    companion object {
        private const val TAG = "LogoutReceiver"
        const val ACTION_MODIFY_NAME = "com.oppo.usercenter.modify_name"
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val action = intent.action
        YoliLog.error(TAG, "LogoutReceiver onReceive $action")
        // Any other action is only logged.
        if (!TextUtils.isEmpty(action) && ACTION_MODIFY_NAME == action) {
            YoliLog.info(TAG, "LogoutReceiver ACTION_ACCOUNT_MODIFY_NAME")
            val customName = AccountAgent.getAccountResult(
                context.applicationContext,
                BuildFlags.applicationId
            )
            // Posts only when a result exists and its resultCode equals 30001001; otherwise
            // nothing is sent.
            if (customName != null && customName.resultCode == 30001001) {
                YoliLog.info(
                    TAG,
                    "result.getOldUserName() = %s,result.getAccountName() = %s ",
                    customName.oldUserName,
                    customName.accountName
                )
                // postValue delivers on the main thread later, so if several pairs arrive in quick
                // succession observers may see only the latest.
                LiveDataBus.get().with("modifyname")
                    .postValue(
                        EventKeys.TextPair(
                            customName.oldUserName,
                            customName.accountName
                        )
                    )
            }
        }
    }
}
