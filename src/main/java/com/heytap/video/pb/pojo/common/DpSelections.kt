package com.heytap.video.pb.pojo.common

import java.io.Serializable

/**
 * First: current displayed index
 *
 * Second: tellaToInfos
 *
 */
data class DpSelections(
    // 当前选中的集数
    var displayed: Int = 0,
    var selections: List<TellaToInfo> = mutableListOf(),
): Serializable
