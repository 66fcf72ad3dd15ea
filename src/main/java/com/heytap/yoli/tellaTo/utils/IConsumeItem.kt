package com.heytap.yoli.tellaTo.utils

/**
 * 消费项
 * @property position 广告位置
 * @property callback 广告透出回调
 */
data class IConsumeItem(val position: Int, val callback: AdTransparentCallback)
