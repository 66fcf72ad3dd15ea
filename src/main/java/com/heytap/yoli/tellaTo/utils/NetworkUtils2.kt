package com.heytap.yoli.tellaTo.utils

import com.heytap.common.utils.NetworkObserver
import com.heytap.mid_kit.common.bean.AutoPlaySetting

object NetworkUtils2 {

    @JvmStatic
    fun isNetworkConnected(): Boolean {
        return NetworkObserver.NetworkCacheUtils.isNetworkConnected()
    }

    /** Whether the next episode may start by itself: the auto-play setting for the current network. */
    @JvmStatic
    fun isAutoPlayNextEnabled(): Boolean = AutoPlaySetting.instance.canPlay("type")
}
