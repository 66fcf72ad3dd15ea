/*
 * Reports network state by delegating each check to NetworkObserver.NetworkCacheUtils, and
 * getNetworkType reduces that state to one of three labels.
 */
package com.heytap.yoli.component.utils

import android.Manifest.permission.ACCESS_NETWORK_STATE
import androidx.annotation.RequiresPermission
import com.heytap.common.utils.NetworkObserver

object NetworkUtil2 {
    @JvmStatic
    fun init() {
    }

    /**
     * The order of checks matters: no connection wins, then mobile, and every other connected
     * case, not only Wi-Fi, reports "WIFI".
     */
    fun getNetworkType(): String {
        if (!isNetworkConnected()) {
            return "noNetwork"
        }
        if (isMobileNetwork()) {
            return "mobile"
        }
        return "WIFI"
    }

    /**
     * The annotation lets lint check that callers hold ACCESS_NETWORK_STATE.
     */
    @JvmStatic
    @RequiresPermission(ACCESS_NETWORK_STATE)
    fun isNetworkConnected(): Boolean {
        return NetworkObserver.NetworkCacheUtils.isNetworkConnected()
    }

    @RequiresPermission(ACCESS_NETWORK_STATE)
    fun isMobileNetwork(): Boolean {
        return NetworkObserver.NetworkCacheUtils.isMobileNetwork()
    }

    @RequiresPermission(ACCESS_NETWORK_STATE)
    fun isWifiNetwork(): Boolean {
        return NetworkObserver.NetworkCacheUtils.isWifiNetwork()
    }
}
