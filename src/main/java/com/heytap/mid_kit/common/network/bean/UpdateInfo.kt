package com.heytap.mid_kit.common.network.bean

import androidx.annotation.Keep

/**
 * 更新信息类
 */
@Keep
data class UpdateInfo(
    var lastUpdatedNum: Int, var scene: Int, var verticalIcon: String, var redDot: Boolean
)
