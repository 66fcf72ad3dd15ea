/*
 * Sends push-related statistics through two channels: app analytics events built with ModelStat,
 * and message statistics handed to HeytapPushManager. Most report methods create a page-level
 * ModelStat with the same page arguments and set an event group and id. They then pass it through
 * addPushFields to copy a PushStateEntity into the keys below, and call report(). The show and
 * delete paths, and optionally the click path, instead send a one-element MessageStat list to the
 * push SDK. The object holds no mutable state, so its methods can be called in any order.
 */
package com.heytap.yoli.push

import android.content.Context
import android.net.Uri
import android.util.Base64
import app.AppContextHolder
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.mode.MessageStat
import com.heytap.yoli.commoninterface.push.viewmodel.bean.AppPushStyle
import com.heytap.yoli.component.statistic_api.stat.ModelStat

/**
 *
 * description: 推送消息内部统计
 */
internal object PushStatistics {
    // 消息id
    private const val KEY_MESSAGE_ID = "messageID"

    // 消息的globalId
    private const val KEY_SERIAL_ID = "serialID"

    // 消息发送方式
    private const val KEY_PUSH_TYPE = "pushType"

    // 消息展示方式， style of push
    private const val KEY_PUSH_PATTERN = "pushPattern"

    // 消息标题, title of push message
    private const val KEY_PUSH_TITLE = "pushTitle"

    // 标签, label
    private const val KEY_LABEL = "label"

    // 消息优先级
    private const val KEY_PUSH_PRIORITY = "pushPriority"

    // 是否为插肉消息, 1=是,0=否
    private const val KEY_IS_EMBEDDED = "isEmbedded"

    // 插肉消息类型，见AppPushStyle, 空字符串表示非插肉消息
    private const val KEY_EMBEDED_TYPE = "embededType"

    // 是否在通知栏展示消息
    private const val KEY_SHOW_NOTIFICATION = "showNotification"

    // 是否在通知badge展示消息
    private const val KEY_SHOW_BADGE = "showBadge"

    // occasion 消息展示时机
    private const val KEY_OCCASION = "occasion"

    private const val KEY_ISOLATED = "isolated"

    private const val KEY_HIGHEST_PRIORITY = "highestPriority"

    // 消息来源服务, from which service the push message
    private const val KEY_ORIGIN_SERVICE = "originService"

    // 自定义的拓展字段，Base64编码后上报
    private const val KEY_PUSH_MSG_EXTEND = "pushMsgExtend"

    // 权重值
    private const val KEY_WEIGHT_VALUE = "weightValue"

    // 未读消息数
    private const val KEY_UNREAD_MSG_COUNT = "unreadMsgCount"

    // 消息样式
    private const val KEY_MESSAGE_STYLE = "messageStyle"

    /**
     * Copies the entity into modelStat and returns that same instance, so callers can chain
     * report() or more setters. type and taskId are not written here; they reach only MessageStat.
     */
    private fun addPushFields(modelStat: ModelStat, pushStateEntity: PushStateEntity): ModelStat {
        modelStat.put(KEY_MESSAGE_ID, pushStateEntity.messageID)
                .put(KEY_SERIAL_ID, pushStateEntity.serialID)
                .put(KEY_PUSH_TYPE, pushStateEntity.pushType)
                .put(KEY_PUSH_PATTERN, pushStateEntity.pushPattern)
                .put(KEY_PUSH_TITLE, pushStateEntity.pushTitle)
                .put("pageUrl", pushStateEntity.pageUrl)
                .put(KEY_LABEL, pushStateEntity.pushLabel)
                .put(KEY_PUSH_PRIORITY, pushStateEntity.pushPriority)
                .putInt(KEY_SHOW_NOTIFICATION, pushStateEntity.showNotification)
                .putInt(KEY_SHOW_BADGE, pushStateEntity.showBadge)
                .putInt(KEY_OCCASION, pushStateEntity.occasion)
                .putInt(KEY_ISOLATED, pushStateEntity.isolated)
                .putInt(KEY_HIGHEST_PRIORITY, pushStateEntity.highestPriority)
        // The Boolean is reported as an int flag: 1 for an app push, 0 otherwise.
        modelStat.putInt(
            KEY_IS_EMBEDDED,
            if (pushStateEntity.isAppPush) 1 else 0
        )
        // embededType is empty for a non-app push; for an app push it names the style. For
        // example, appPushType equal to PLAIN_TEXT_DIALOG.style gives "frame".
        modelStat.put(
            KEY_EMBEDED_TYPE,
            if (!pushStateEntity.isAppPush) {
                ""
            } else {
                // Any style other than the two matched below, including an unknown value, falls
                // through to "pic".
                when (pushStateEntity.appPushType) {
                    AppPushStyle.IMAGE_RIGHT_SMALL.style -> {
                        "push"
                    }
                    AppPushStyle.PLAIN_TEXT_DIALOG.style -> {
                        "frame"
                    }
                    else -> {
                        "pic"
                    }
                }
            }
        )
        modelStat.put(KEY_ORIGIN_SERVICE, pushStateEntity.originService)
        // A null or empty extension is reported as an empty string.
        modelStat.put(
            KEY_PUSH_MSG_EXTEND,
            if (pushStateEntity.pushMsgExtend.isNullOrEmpty()) {
                ""
            } else {
                // The text is encoded as UTF-8 bytes with flag 0, which is Base64.DEFAULT. That
                // mode pads the output and inserts line breaks, so the reported value ends with a
                // newline.
                String(Base64.encode(pushStateEntity.pushMsgExtend.toByteArray(), 0))
            }
        )
        // A missing weight is reported as 0, so an absent weight and a real 0 look the same in the
        // report.
        modelStat.putInt(KEY_WEIGHT_VALUE, pushStateEntity.weightValue ?: 0)
        modelStat.putInt(KEY_UNREAD_MSG_COUNT, pushStateEntity.unreadMsgCount)
        modelStat.putInt(KEY_MESSAGE_STYLE, pushStateEntity.messageStyle)
        return modelStat
    }

    /**
     * 上报uri统计，uri为空时不上报
     */
    @JvmStatic
    fun reportUrl(context: Context, uri: Uri?) {
        // The ModelStat is built before the null check, but report() runs only for a non-null uri,
        // so a null uri sends nothing.
        val modelStat = ModelStat.createPage(context, "8003", -1, "-1", -1)
                .setEventGroup("10003")
                .setEventId("20180040")
        uri?.toString()?.let {
            modelStat.put("url", it).report()
        }
    }

    @JvmStatic
    fun reportFirstLaunch(context: Context, isFirstLaunch: Boolean) {
        // Sends only the first-launch flag, as 1 or 0, with no push fields attached.
        ModelStat.createPage(context, "8003", -1, "-1", -1)
                .setEventGroup("10003")
                .putInt("isFirstLaunch", if (isFirstLaunch) 1 else 0)
                .setEventId("20180039")
                .report()
    }

    /**
     * Unlike the other push reports, this method accepts a null entity: the event is still
     * reported, just without any push fields.
     */
    @JvmStatic
    fun reportModelStat(pushStateEntity: PushStateEntity?) {
        // Takes the context from AppContextHolder, so callers need no Context of their own.
        ModelStat.createPage(AppContextHolder.getInstance().getContext(), "8003", -1, "-1", -1)
                .setEventGroup("10006")
                .setEventId("23040601")
                .also { modelStat ->
                    pushStateEntity?.let {
                        addPushFields(modelStat, it)
                    }
                }
                .report()
    }

    @JvmStatic
    fun reportNotificationClick(
        pushStateEntity: PushStateEntity,
        reportToHeytap: Boolean = true
    ) {
        val context = AppContextHolder.getInstance().getContext()
        // The analytics event is always sent first, and the SDK click statistic follows only when
        // reportToHeytap is true.
        addPushFields(
            ModelStat.createPage(context, "8003", -1, "-1", -1)
                .setEventGroup("10003")
                .setEventId("20180043"),
            pushStateEntity
        )
                .report()
        if (reportToHeytap) {
            // The SDK call takes a list, so this single event is wrapped in a one-element list.
            val messageStats = mutableListOf<MessageStat>()
            val messageStat = MessageStat()
            messageStat.type = pushStateEntity.type
            messageStat.appPackage = context.packageName
            messageStat.eventId = "push_click"
            // The event time is the current wall-clock time in epoch milliseconds.
            messageStat.eventTime = System.currentTimeMillis()
            // serialID holds the message globalId, so it fills the SDK field of the same name.
            messageStat.globalId = pushStateEntity.serialID
            messageStat.taskID = pushStateEntity.taskId
            messageStats.add(messageStat)
            HeytapPushManager.statisticMessage(context, messageStats)
        }
    }

    /**
     * Sends only a push_delete statistic to the push SDK; no analytics event is reported for a
     * deletion.
     */
    @JvmStatic
    fun reportPushDelete(pushStateEntity: PushStateEntity) {
        val context = AppContextHolder.getInstance().getContext()
        val messageStats = mutableListOf<MessageStat>()
        val messageStat = MessageStat()
        messageStat.type = pushStateEntity.type
        messageStat.appPackage = context.packageName
        messageStat.eventId = "push_delete"
        messageStat.eventTime = System.currentTimeMillis()
        messageStat.globalId = pushStateEntity.serialID
        messageStat.taskID = pushStateEntity.taskId
        messageStats.add(messageStat)
        HeytapPushManager.statisticMessage(context, messageStats)
    }

    /**
     * Reports arrival as an analytics event only; nothing goes to the push SDK here.
     */
    @JvmStatic
    fun reportPushArrive(pushStateEntity: PushStateEntity) {
        addPushFields(
            ModelStat.createPage(
                AppContextHolder.getInstance().getContext(),
                "8003",
                -1,
                "-1",
                -1
            )
                .setEventGroup("10003")
                .setEventId("20180047"),
            pushStateEntity
        )
                .report()
    }

    /**
     * Same shape as reportPushArrive; only the event id differs.
     */
    @JvmStatic
    fun reportPushError(pushStateEntity: PushStateEntity) {
        addPushFields(
            ModelStat.createPage(
                AppContextHolder.getInstance().getContext(),
                "8003",
                -1,
                "-1",
                -1
            )
                .setEventGroup("10003")
                .setEventId("20180048"),
            pushStateEntity
        )
                .report()
    }

    /**
     * Follows the delete path but with eventId push_show, and it sends nothing to ModelStat.
     */
    @JvmStatic
    fun reportPushShow(pushStateEntity: PushStateEntity) {
        val context = AppContextHolder.getInstance().getContext()
        val messageStats = mutableListOf<MessageStat>()
        val messageStat = MessageStat()
        messageStat.type = pushStateEntity.type
        messageStat.appPackage = context.packageName
        messageStat.eventId = "push_show"
        messageStat.eventTime = System.currentTimeMillis()
        messageStat.globalId = pushStateEntity.serialID
        messageStat.taskID = pushStateEntity.taskId
        messageStats.add(messageStat)
        HeytapPushManager.statisticMessage(context, messageStats)
    }

    /**
     * Attaches isFirstLaunch before the push fields and sets the event id afterwards. Both values
     * land on the same ModelStat because addPushFields returns its argument.
     */
    @JvmStatic
    fun reportFirstLaunchPush(
        isFirstLaunch: Boolean,
        pushStateEntity: PushStateEntity
    ) {
        addPushFields(
            ModelStat.createPage(
                AppContextHolder.getInstance().getContext(),
                "8003",
                -1,
                "-1",
                -1
            )
                .setEventGroup("10003")
                .putInt("isFirstLaunch", if (isFirstLaunch) 1 else 0),
            pushStateEntity
        )
                .setEventId("20180045")
                .report()
    }

    fun reportApplicationCancel(
        pushStateEntity: PushStateEntity
    ) {
        addPushFields(
            ModelStat.createPage(
                AppContextHolder.getInstance().getContext(),
                "8003",
                -1,
                "-1",
                -1
            )
                .setEventGroup("10003")
                .setEventId("20180152"),
            pushStateEntity
        )
                .report()
    }

    /**
     * Same fields as reportApplicationCancel, under a different event id.
     */
    fun reportApplicationClick(
        pushStateEntity: PushStateEntity
    ) {
        addPushFields(
            ModelStat.createPage(
                AppContextHolder.getInstance().getContext(),
                "8003",
                -1,
                "-1",
                -1
            )
                .setEventGroup("10003")
                .setEventId("20180151"),
            pushStateEntity
        )
                .report()
    }

    /**
     * Same fields again, with its own event id.
     */
    fun reportApplicationShow(
        pushStateEntity: PushStateEntity
    ) {
        addPushFields(
            ModelStat.createPage(
                AppContextHolder.getInstance().getContext(),
                "8003",
                -1,
                "-1",
                -1
            )
                .setEventGroup("10003")
                .setEventId("20180150"),
            pushStateEntity
        )
                .report()
    }
}
