/*
 * Maps a sheet type to a cover size factor: types 12 and 33 give HALF, 13 gives ONE_THIRD, and any
 * other type gives ONE.
 */
package com.heytap.yoli.longvideo.datalist.utils

import com.heytap.yoli.component.utils.CoverImageSizeFactor

object CoverImageSizeHelper {
    /**
     * 获取封面显示尺寸占比，默认为ONE
     *
     * @param sheetType 数据类型
     * @return 封面显示尺寸占比
     */
    fun getCoverSizeFactor(sheetType: Int): CoverImageSizeFactor {
        return when (sheetType) {
            12, 33 -> CoverImageSizeFactor.HALF
            13 -> CoverImageSizeFactor.ONE_THIRD
            else -> CoverImageSizeFactor.ONE
        }
    }
}
