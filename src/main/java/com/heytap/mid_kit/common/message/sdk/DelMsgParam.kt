package com.heytap.mid_kit.common.message.sdk

/**
 * @Description 删除消息要用的参数
 */
data class DelMsgParam(
    val feedssession: String,
    val userId: String, //用户id
    val businessType: String, //业务类型
    val messageIds: String, //要删除的消息id
    val ext: Any? //附加字段，可为null
) {

}
