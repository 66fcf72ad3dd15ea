/*
 * Wraps a protobuf tab ad config, copying its ad id list and remove-tab type and keeping its
 * timeout only when it is positive. The getters fall back to defaults: an empty ad id, a shared
 * default remove-tab type, and 3000 for a zero or negative timeout.
 */
package com.heytap.mid_kit.common.bean

import com.heytap.mid_kit.common.network.pb.PbTabList
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper

import java.io.Serializable

class TabAdConfig(tabAdConfig: PbTabList.TabAdConfig) : Serializable {

    companion object {
        const val DEFAULT_TIME_OUT = 3000

        /**
         * This is a mutable var, so changing it alters the fallback for every instance whose
         * removeTabType is null.
         */
        var DEFAULT_REMOVE_TAB_TYPE = TabTypeHelper.TabType.LOCALVIDEO.type

        @JvmStatic
        fun createFromPb(tabAdConfig: PbTabList.TabAdConfig) : TabAdConfig {
            return TabAdConfig(tabAdConfig)
        }
    }

    private val adIds: List<String>? = tabAdConfig.adIdsList
    private val removeTabType: String? = tabAdConfig.removeTabType
    var timeOut = DEFAULT_TIME_OUT
        private set

    init {
        if (tabAdConfig.timeout > 0) {
            timeOut = tabAdConfig.timeout
        }
    }

    fun getAdId() : String {
        if (adIds == null || adIds.isEmpty()) {
            return ""
        }
        return adIds?.get(0) ?: ""
    }

    fun getRemoveTabType() : String {
        return removeTabType ?: DEFAULT_REMOVE_TAB_TYPE
    }

    fun hasAdConfig() : Boolean {
        return !(adIds == null || adIds.isEmpty())
    }
}
