package com.heytap.nearx.cloudconfig.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.datasource.DirConfig
import com.heytap.nearx.cloudconfig.retry.IRetryPolicy
import com.heytap.nearx.cloudconfig.util.isConnectNet

/** Checks for updates when the device comes back online (Builder.setNetWorkChangeUpdate). */
class NetStateChangeReceiver(
    private val cloudConfigCtrl: CloudConfigCtrl,
    private val dirConfig: DirConfig
) : BroadcastReceiver() {

    @Volatile
    private var wasConnected = true

    override fun onReceive(context: Context, intent: Intent?) {
        @Suppress("DEPRECATION")
        if (intent?.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val connected = isConnectNet(context)
        if (connected && !wasConnected) {
            cloudConfigCtrl.logger.d("NetStateChangeReceiver", "network back, checking ${dirConfig.productId}")
            cloudConfigCtrl.getComponent(IRetryPolicy::class.java)?.onNetChanged()
            cloudConfigCtrl.checkUpdate()
        }
        wasConnected = connected
    }
}
