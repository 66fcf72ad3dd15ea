package com.heytap.mid_kit.common.message.sdk

/**
 * @Description 查询消息截面红点信息的参数
 */
data class GetRedDotInfoParam(
    val feedssession: String,
    val userId: String, // 用户id
    val businessType: String, // 业务类型
    val batch: Boolean, // 是否批量数据
    val messageType: String, // 服务器端业务模块type
    val messageTypes: String, // 服务器端业务模块typeS
    val needAggregate: Boolean, // 是否合并消息
    val versionTypes: String
)
