package com.oplus.nearx.cloudconfig.device

import android.content.Context
import android.net.ConnectivityManager

/** Device facts the oplus cloud config reports with its events. */
object DeviceInfo {

    /** The connected network's type: "wifi", "mobile", "other", or "none" when not connected. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun netType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        return when {
            info == null || !info.isConnected -> "none"
            info.type == ConnectivityManager.TYPE_WIFI -> "wifi"
            info.type == ConnectivityManager.TYPE_MOBILE -> "mobile"
            else -> "other"
        }
    }
}
