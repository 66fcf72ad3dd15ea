package com.heytap.mid_kit.common.utils

/**
 * 时间段
 * @param id 时间段id
 * @param startPoint 开始点
 * @param startTime 开始时间
 * @param sumTime 已经历时
 */
class TimeSection(
    var id: Int,
    var startPoint: Long,
    var startTime: Long,
    var sumTime: Long
)
