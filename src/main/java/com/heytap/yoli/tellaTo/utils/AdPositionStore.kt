/*
 * Contract for saving ad positions, reading them by index on the UI thread, and counting them.
 */
package com.heytap.yoli.tellaTo.utils

import androidx.annotation.UiThread

/**
 * 广告位置数据存储接口
 */
interface AdPositionStore {

    fun saveAdPositions(list: List<Int>)

    @UiThread
    fun getAdPositions(index: Int): List<Int>

    fun getAdCount(): Int
}
