/*
 * Handles the broadcast for a deleted push notification. It reads the VideoPushMessage from the
 * intent, reports the deletion in a background coroutine, and then clears the stored last push if
 * its global id matches.
 */
package com.heytap.yoli.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.heytap.mid_kit.common.route.ARouterOpenHelper
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.push.strategy.PushConfigManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

public open class PushDeleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // Sets the class loader used to unparcel the VideoPushMessage extra.
            intent.setExtrasClassLoader(ARouterOpenHelper.javaClass.classLoader)
            //未携带推送消息，直接抛弃掉，不做任何操作
            val pushMessage = try {
                // Any exception while unparcelling is treated like a missing message.
                intent.getParcelableExtra<VideoPushMessage>("pushData")
            } catch (e: Exception) {
                null
            } ?: return
            GlobalScope.launch {
                PushStatistics.reportPushDelete(PushStateEntity.FACTORY.create(pushMessage))
                val globalId = pushMessage.globalId ?: return@launch
                PushConfigManager.clearLastPushIfMatches(globalId)
            }
        }
    }
}
