package com.heytap.yoli.tellaTo.utils

import com.heytap.common.utils.NetworkObserver

object NetworkUtils2 {

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        return NetworkObserver.NetworkCacheUtils.isNetworkConnected()
    }
}
