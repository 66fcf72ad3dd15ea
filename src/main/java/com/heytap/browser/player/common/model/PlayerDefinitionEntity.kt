package com.heytap.browser.player.common.model

import androidx.annotation.Keep

/**
 * 清晰度信息
 */
@Keep
data class PlayerDefinitionEntity @JvmOverloads constructor(
    var definition: Int,
    var needPay: Boolean = false,
    /**
     * 文件大小
     */
    var size: Long = 0
)
