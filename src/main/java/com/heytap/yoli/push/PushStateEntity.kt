/*
 * Captures one push message as an immutable record of the values that the statistics reports need.
 * The FACTORY companion builds it from a VideoPushMessage. It turns the numeric style, level and
 * request code into strings and reduces the message rule to a single isAppPush flag.
 * PushStatistics then reads these fields to fill analytics events and the push SDK's message
 * statistics.
 */
package com.heytap.yoli.push

import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.push.strategy.imp.AppPushStrategy

/**
 * 描述：推送消息状态实体类
 */
data class PushStateEntity constructor(
    // 消息id
    val messageID: String?,
    // 消息的globalId
    val serialID: String?,
    // 消息发送方式
    val pushType: String?,
    // 消息展示方式， style of push
    val pushPattern: String,
    // 消息标题, title of push message
    val pushTitle: String?,
    // 消息跳转页面url
    val pageUrl: String?,
    // 标签, label
    val pushLabel: String?,
    // 消息优先级
    val pushPriority: String?,
    // 消息类型
    val type: Int,
    // 消息事件统计相关参数
    val taskId: String?,
    // 是否为插肉消息（规则与AppPushStrategy一致）
    val isAppPush: Boolean,
    // 插肉消息类型，见AppPushStyle
    val appPushType: Int,
    // 是否在通知栏展示消息
    val showNotification: Int,
    // 是否在通知badge展示消息
    val showBadge: Int,
    // occasion 消息展示时机
    val occasion: Int,
    val isolated: Int,
    val highestPriority: Int,
    // 消息来源服务, from which service the push message
    val originService: String?,
    // 自定义的拓展字段
    val pushMsgExtend: String?,
    // 权重值
    val weightValue: Int?,
    // 未读消息数
    val unreadMsgCount: Int,
    // 消息样式
    val messageStyle: Int
) {

    /**
     * The companion object is named, so Java callers reach the builder as
     * PushStateEntity.FACTORY.create(...).
     */
    companion object FACTORY {
        /**
         * Copies each field straight across except four derived ones. messageID, pushPattern and
         * pushPriority are the string forms of requestCode, style and level. isAppPush is true
         * only when the message rule equals AppPushStrategy.getRule().
         */
        fun create(pushMessage: VideoPushMessage): PushStateEntity {
            // Named arguments tie each value to a property name, so reordering constructor
            // parameters cannot silently swap two values of the same type.
            return PushStateEntity(
                messageID = pushMessage.requestCode.toString(),
                serialID = pushMessage.globalId,
                pushType = pushMessage.pushType,
                pushPattern = pushMessage.style.toString(),
                pushTitle = pushMessage.getTitle(),
                pageUrl = pushMessage.url,
                pushLabel = pushMessage.label,
                pushPriority = pushMessage.level.toString(),
                type = pushMessage.type,
                taskId = pushMessage.taskID,
                isAppPush = pushMessage.rule == AppPushStrategy.getRule(),
                appPushType = pushMessage.appPushStyle,
                showNotification = pushMessage.showInBar,
                showBadge = pushMessage.showBadge,
                occasion = pushMessage.occasion,
                isolated = pushMessage.isolated,
                highestPriority = pushMessage.highestPriority,
                originService = pushMessage.originService,
                pushMsgExtend = pushMessage.pushMsgExtend,
                weightValue = pushMessage.weightValue,
                unreadMsgCount = pushMessage.unreadMsgCount,
                messageStyle = pushMessage.messageStyle
            )
        }
    }
}
