package com.heytap.mid_kit.common.message.sdk.bean

/**
 * 资源上报的资源信息
 *
 * @param resourceId 外部资源id
 * @param subSource 卡片来源
 * @param status 资源状态
 * @param resource 资源内容对象
 */
data class ResourceInfo(
    val resourceId: String,
    val subSource: String,
    val status: Int,
    val resource: Any
)
