package com.oplus.nearx.cloudconfig.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import cloudconfig.retry.RetryPolicy
import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.datasource.DirConfig

/** Checks a controller's configs again when the network comes back. */
class NetStateReceiver private constructor(
    private val cloudConfig: CloudConfigCtrl,
    private val dirConfig: DirConfig
) : BroadcastReceiver() {

    @Volatile
    private var wasConnected = true

    override fun onReceive(context: Context, intent: Intent?) {
        @Suppress("DEPRECATION")
        if (intent?.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val connected = cloudConfig.isNetworkAvailable() && isConnected(context)
        if (connected && !wasConnected) {
            cloudConfig.getLogger().debug("NetStateReceiver", "network back, checking ${dirConfig.productId}")
            cloudConfig.getComponent(RetryPolicy::class.java)?.onNetChanged()
            cloudConfig.checkUpdate()
        }
        wasConnected = connected
    }

    companion object {
        @Suppress("DEPRECATION")
        private fun isConnected(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return cm?.activeNetworkInfo?.isConnected == true
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun register(context: Context, cloudConfig: CloudConfigCtrl, dirConfig: DirConfig) {
            context.applicationContext.registerReceiver(
                NetStateReceiver(cloudConfig, dirConfig), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }
}
