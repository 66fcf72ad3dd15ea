/*
 * Immutable pair of cast type and target resolution, both plain Ints.
 */
package com.heytap.longvideo.protocols.cast.bean

data class GetCastUrlExtBean(
    // 投屏类型：投屏、片头、正片、片尾
    val screenCastType: Int,
    // 投屏质量
    val targetCastResolution: Int
)
