package com.heytap.unified.comment.base.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Network checks of the comment SDK.
 */
object HttpUtil {

    /** Whether a network with internet access is connected. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = try {
            cm.getNetworkCapabilities(cm.activeNetwork)
        } catch (e: RuntimeException) {
            null
        } ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
