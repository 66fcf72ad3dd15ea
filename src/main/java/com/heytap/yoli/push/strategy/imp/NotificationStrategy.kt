/*
 * Decides whether an incoming video push message may be shown, then builds and posts a system
 * notification for it. processMessage runs a chain of gates: recall, notification permission and
 * expiry for every message; interval, daily count and allowed-hour window for non-important
 * levels; and a style check on newer SDKs. It then hands the message to NotificationContentLoader,
 * whose callback is onFetchSuccess. onFetchSuccess checks recall again, updates message-center
 * unread counts, picks a layout from the style number, attaches click and delete PendingIntents
 * and posts the notification tagged by globalId. The object caches the NotificationManager and
 * creates the channel in init, before any builder uses CHANNEL_ID.
 */
package com.heytap.yoli.push.strategy.imp

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.SystemClock
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.transition.R
import app.AppContextHolder
import app.activitystack.ActivityStack
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.push.PushConstants
import com.heytap.browser.tools.SystemFeature
import com.heytap.browser.tools.util.DeviceUtil
import com.heytap.config.business.NotificationConfigManager
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.SystemBarUtils
import com.heytap.yoli.push.NotificationContentLoader
import com.heytap.yoli.push.PushDeleteReceiver
import com.heytap.yoli.push.PushStateEntity
import com.heytap.yoli.push.PushStatistics
import com.heytap.yoli.push.RevokeUtils
import com.heytap.yoli.push.apppush.AssistantMessageHelper
import com.heytap.yoli.push.strategy.PushConfigManager
import com.heytap.yoli.push.strategy.PushStrategy
import mcs.McsResourceLoader

/**
 * Singleton strategy, so its init block runs once, on first access, and the cached manager and
 * fromAppPush flag are shared by every caller.
 */
object NotificationStrategy : PushStrategy {
    /**
     * Keys written into the built notification's extras in onFetchSuccess; the occasion key stores
     * occasion plus weightValue, and the push id key stores globalId.
     */
    const val EXTRA_OCCASION_KEY = "push_key_extra_occasion"
    const val EXTRA_LEVEL_KEY = "push_key_extra_level"
    const val EXTRA_ISOLATED_KEY = "push_key_extra_isolated"
    const val EXTRA_PUSH_ID_KEY = "push_key_extra_pushid"

    /**
     * Config keys read through NotificationConfigManager; the period, count and hour keys feed the
     * gates in processMessage with defaults 60, 12, DEFAULT_MIN_HOUR and DEFAULT_MAX_HOUR.
     */
    const val AUTO_EXPAND_KEY = "push_notification_auto_expand"
    const val MAX_COUNT_PER_DAY_KEY = "push_max_count_one_day"
    const val NOTIFICATION_PERIOD_KEY = "push_notification_period"
    const val MIN_RECEIVE_HOUR_KEY = "min_hour_receive_push"
    const val MAX_RECEIVE_HOUR_KEY = "max_hour_receive_push"

    private const val TAG = "Push-NotiStrategy"
    /**
     * The same channel id is passed to every builder, including on platforms without channels,
     * where NotificationCompat ignores it.
     */
    private const val CHANNEL_ID = "video_channel_id"
    private const val PUSH_PREFIX = "push"

    /**
     * Used only when the config has no value for MIN_RECEIVE_HOUR_KEY or MAX_RECEIVE_HOUR_KEY, and
     * passed to PushConfigManager.isOutsideTimeRange.
     */
    private const val DEFAULT_MIN_HOUR = 6 // 早晨6点以后
    private const val DEFAULT_MAX_HOUR = 24 // 晚上24点前

    /**
     * Filled lazily by getNotificationManager; if the system service cannot be cast it stays null
     * and the lookup is retried on the next call.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Written by processFromAppPush just before it calls processMessage.
     */
    private var fromAppPush:Boolean = false

    /**
     * The int values are the numbers the server sends in msg.style; getStyleByValue maps them back
     * to entries.
     */
    enum class NotificationStyle(val style: Int) {
        //纯文字
        PLAIN_TEXT(1),
        //小图标：文字标题+文字内容
        SMALL_ICON_RIGHT_ICON(2),
        //大图标：左面大图标+右面文字标题+右面文字内容
        LARGE_ICON_LEFT_ICON(3),
        //大图标：左面文字标题+右面文字内容+右面大图标
        LARGE_ICON_RIGHT_ICON(4),
        //大图标：Title+content+大图
        BIG_IMAGE_ICON(5),
        //大图标：有Title的情况下，直接显示大图标
        EXPAND_IMAGE_ICON(6),
        //大图标：Title+大图标+Content
        BIG_IMAGE_ICON_V21(7);

    }

    /**
     * Runs before any message is processed, so the high-importance channel already exists when
     * onFetchSuccess builds with CHANNEL_ID.
     */
    init {
        YoliLog.info(TAG, "NotificationStrategy init called")

        val context = AppContextHolder.getInstance().appContext

        getNotificationManager()?.let {
            if (ComponentUtils.isNotificationChannelSupported()) {
                // 通知渠道名称
                val channel = NotificationChannel(CHANNEL_ID, context.resources.getString(
                    2131889176), NotificationManager.IMPORTANCE_HIGH)
                channel.apply {
                    description = "VideoPush"
                    enableVibration(true)
                    enableLights(true)
                }
                it.createNotificationChannel(channel)
            }
        }

        // The default of false means the launcher badge is reset to 0 unless the config turns
        // badges on.
        if (!NotificationConfigManager.getBooleanConfig("show_badge_at_launcher", false)) {
            YoliLog.info(TAG, "init,call PushConfigManager.setCurrentBadgeCount")
            PushConfigManager.setCurrentBadgeCount(context, 0) // 不显示Launcher角标时，清空角标数值。
        }
    }

    /**
     * 解析样式列表
     * @param position 服务器定义样式值
     * @see NotificationStyle
     * 1 表示纯文字
     * 2 表示小图标
     * 3 表示大图标：左面大图标+右面文字标题+右面文字内容
     * 4 表示大图标：左面文字标题+右面文字内容+右面大图标
     *
     * 其它值：按照纯文字处理
     */
    fun getStyleByValue(position: Int): NotificationStyle {
        // Values 2 to 7 map to their own entries and anything else becomes PLAIN_TEXT; for example
        // 5 gives BIG_IMAGE_ICON, while 0, 1 and 9 all give PLAIN_TEXT.
        return when (position) {
            NotificationStyle.SMALL_ICON_RIGHT_ICON.style -> NotificationStyle.SMALL_ICON_RIGHT_ICON
            NotificationStyle.LARGE_ICON_LEFT_ICON.style -> NotificationStyle.LARGE_ICON_LEFT_ICON
            NotificationStyle.LARGE_ICON_RIGHT_ICON.style -> NotificationStyle.LARGE_ICON_RIGHT_ICON
            NotificationStyle.BIG_IMAGE_ICON.style -> NotificationStyle.BIG_IMAGE_ICON
            NotificationStyle.BIG_IMAGE_ICON_V21.style -> NotificationStyle.BIG_IMAGE_ICON_V21
            NotificationStyle.EXPAND_IMAGE_ICON.style -> NotificationStyle.EXPAND_IMAGE_ICON
            else -> NotificationStyle.PLAIN_TEXT
        }
    }

    /**
     * True only for style values 3 and 4, the two layouts drawn with custom RemoteViews in
     * onFetchSuccess; `or` evaluates both comparisons.
     */
    fun isLargeIconStyle(style: Int): Boolean {
        return  (style == NotificationStyle.LARGE_ICON_LEFT_ICON.style) or
                (style == NotificationStyle.LARGE_ICON_RIGHT_ICON.style)
    }

    /**
     * Fallback layout: the collapsed title and text plus a BigTextStyle so long content can
     * expand. onFetchSuccess passes isDeviceSupported as the flag, so on unsupported devices the
     * small icon is set here.
     */
    private fun buildContent(builder: NotificationCompat.Builder, msg: VideoPushMessage, isBrandSupport: Boolean = true) {
        builder.apply {
            setContentTitle(msg.title)
            setContentText(msg.content)
        }

        if (!isBrandSupport) {
            builder.setSmallIcon(2131234668)
        }

        val style = NotificationCompat.BigTextStyle()
        style.run {
            setBigContentTitle(msg.title)
            bigText(msg.content)
        }
        builder.setStyle(style)
    }

    /**
     * 处理推送数据
     * @return true 说明可以处理，反之则说明不符合展示条件。处理可能会失败。
     */
    override fun processMessage(msg: VideoPushMessage): Boolean {
        YoliLog.info(TAG, "processPuhMessage.msg:$msg")

        // Without an application context nothing can be checked or shown, so the message is
        // rejected.
        val context = AppContextHolder.getInstance().appContext ?: return false

        if (ReCallMsgStrategy.isRecalled(msg)) {
            YoliLog.info(TAG, "onReceiveMessage: msg is recalled.")
            return false
        }

        // 如果通知栏权限关闭时，不拉起通知。
        if (!SystemBarUtils.areNotificationsEnabled(context)) {
            YoliLog.info(TAG, "processPuhMessage.notification disabled")
            return false
        }

        // Expired messages are dropped before any frequency check, whatever their level.
        if (PushConfigManager.isPushOutsideValidWindow(msg.expiredTime)) {
            YoliLog.info(TAG, "push was out of date." +
                    "expiredTime:${msg.expiredTime},current:${System.currentTimeMillis()}")
            return false
        }

        //普通消息才需要满足包含频限和DND检测
        if (msg.level != NotificationLevel.IMPORTANT.level) {
            YoliLog.info(TAG, "processPuhMessage.level is not important.")

            val gap: Int = NotificationConfigManager.getIntConfig(NOTIFICATION_PERIOD_KEY, 60)
            if (!PushConfigManager.isNotificationIntervalElapsed(gap)) {
                YoliLog.info(TAG, "processPuhMessage.return for invalid gap:$gap")
                return false
            }

            val maxCount: Int = NotificationConfigManager.getIntConfig(MAX_COUNT_PER_DAY_KEY, 12)
            if (PushConfigManager.isShowLimitReached(maxCount)) {
                YoliLog.info(TAG, "processPuhMessage.return for moreThanMaxCount:$maxCount")
                return false
            }

            // 深度夜间禁止推送时间段
            val minH: Int = NotificationConfigManager.getIntConfig(MIN_RECEIVE_HOUR_KEY, DEFAULT_MIN_HOUR)
            val maxH: Int = NotificationConfigManager.getIntConfig(MAX_RECEIVE_HOUR_KEY, DEFAULT_MAX_HOUR)
            if (PushConfigManager.isOutsideTimeRange(minH, maxH)) {
                YoliLog.info(TAG, "processPuhMessage.return for DND detected."
                        + "minH:${minH} maxH:$maxH")
                return false
            }
        }

        // On SDK levels above R, styles 3 and 4 are rejected outright rather than falling back to
        // another layout.
        if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.R) and isLargeIconStyle(msg.style)) {
            YoliLog.info(TAG, "processPuhMessage.return for style = "
                    + "${msg.style} not support in ${Build.VERSION.SDK_INT}")
            return false
        }

        YoliLog.info(TAG, "processPuhMessage begin MCSResourceLoader handle.")
        // From here showing depends on the loader invoking this callback; returning true only
        // means every gate passed.
        NotificationContentLoader(context, msg) { ctx, m, brandSupport ->
            onFetchSuccess(ctx, m, brandSupport)
        }.dispatch(McsResourceLoader.getInstance(), PushConfigManager.getLoaderConfig())
        return true
    }

    /**
     * Caches the system NotificationManager on first use; the init block and onFetchSuccess both
     * go through here.
     */
    private fun getNotificationManager(): NotificationManager? {
        if (null == notificationManager) {
            var localObj: Any? = AppContextHolder.getInstance().appContext.getSystemService(Context.NOTIFICATION_SERVICE)
            notificationManager = localObj as? NotificationManager
        }
        return notificationManager
    }

    /**
     * 推送消息构建，并展示
     * @param isBrandSupport 为true，代表支持话题占位，需要显示系统大小ICON，和标题内容。
     */
    private fun onFetchSuccess(context: Context, msg: VideoPushMessage, isBrandSupport: Boolean) {
        // Built before the checks below, but only reported once the notification has been posted.
        val pushStateEntity = PushStateEntity.FACTORY.create(msg)

        // Recall is checked again because this runs from the loader callback rather than directly
        // after the checks in processMessage.
        if (ReCallMsgStrategy.isRecalled(msg)) {
            YoliLog.info(TAG, "onFetchSuccess: msg is recalled.")
            return
        }

        // A false result from RevokeUtils.revokeIfNeeded stops the flow before anything is built.
        if (!RevokeUtils.revokeIfNeeded(getNotificationManager(), msg)) {
            YoliLog.info(TAG, "RevokeUtils.revoke.")
            return
        }

        // Message-center pushes add their unread count to stored counts. Example: stored total 5,
        // stored my-count 2, unread 3 gives my-count 5 and badge 8. A showInBar of 0 then stops
        // before a notification is built.
        if (msg.isMsgCenterNotification()) {
            YoliLog.info(TAG, "msg isMsgCenterNotification.")
            val unreadCount = msg.unreadMsgCount
            if (unreadCount > 0) {
                val totalCount = PrefsHelper.getTotalMsgCount()
                PrefsHelper.saveDealStage(0)

                // messageStyle 为 4 时不做本地未读数计算
                if (msg.messageStyle != 4) {
                    val count = PrefsHelper.getMyMsgCount()
                    YoliLog.info(TAG, "onFetchSuccess,messageStyle is not 4,count:$count,unreadMsgCount:$unreadCount")
                    PrefsHelper.saveMyMsgCount(count + unreadCount)
                    var newTotalCount = totalCount + unreadCount
                    YoliLog.info(TAG, "totalCount=" + totalCount + " , count=" + count + ", newTotalCount=" + newTotalCount)
                    PushConfigManager.setCurrentBadgeCount(AppContextHolder.getInstance().appContext, newTotalCount, false, true)
                    AssistantMessageHelper.updateUnreadCount(newTotalCount)
                } else {
                    YoliLog.info(TAG, "onFetchSuccess, messageStyle is 4, unreadMsgCount:$unreadCount")
                }
            } else {
                YoliLog.info(TAG, "unreadMsgCount <= 0")
            }
            // showInBar 是否需要在通知栏中展示, 0表示不展示
            if (msg.showInBar == 0) {
                YoliLog.info(TAG, "msg center push ,showInBar == 0 not show as notification")
                return
            }
        }

        // 构造Builder对象
        var builder: NotificationCompat.Builder = if (ComponentUtils.isNotificationChannelSupported()) {
            NotificationCompat.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            NotificationCompat.Builder(context, CHANNEL_ID).apply {
                setDefaults(Notification.DEFAULT_ALL)
                setVibrate(LongArray(0))
            }
        }
        builder.setShowWhen(
            NotificationConfigManager.getBooleanConfig(
                "push_notification_show_when",
                true
            )
        )

        // Only isolated messages get a group, keyed by their own globalId.
        if (ComponentUtils.isNotificationGroupSupported() && msg.isolated == 1) {
            builder.setGroup(msg.globalId)
        }
        with(builder) {
            // 通知超时后自动移除
            setTimeoutAfter(msg.timeoutHour * 60 * 60 * 1000L)
            setPriority(msg.highestPriority) // 配置当前通知的优先级。
            setTicker(msg.title)
        }

        // Styled layouts are used only when the loader reports brand support and either the
        // version check or DeviceUtil.isOpsBrand passes; otherwise buildContent is used.
        val isLatestOsVersion = SystemFeature.getCoosVersionCode(context) > 6
        val isDeviceSupported = isLatestOsVersion || DeviceUtil.isOpsBrand(context)

        val style = NotificationStrategy.getStyleByValue(msg.style)
        if (isBrandSupport && isDeviceSupported) {
            when (style) {
                NotificationStyle.SMALL_ICON_RIGHT_ICON -> {
                    // A present, unrecycled bitmap becomes the large icon; otherwise the small
                    // icon resource is used.
                    if (msg.bmpLargeIcon != null && msg.bmpLargeIcon?.isRecycled == false) {
                        builder.setLargeIcon(msg.bmpLargeIcon)
                    } else {
                        builder.setSmallIcon(2131234668)
                    }

                    builder.setContentTitle(msg.title)
                    builder.setContentText(msg.content)
                    val style = NotificationCompat.BigTextStyle()
                    style.run {
                        setBigContentTitle(msg.title)
                        bigText(msg.content)
                    }
                    builder.setStyle(style)
                }
                NotificationStyle.LARGE_ICON_LEFT_ICON -> {//左面大图标+右面文字标题+右面文字内容
                    builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    // Fills the image, title and content views of a custom layout; the bitmap is
                    // passed even when bmpLargeIcon is null.
                    val contentView = RemoteViews(context.packageName, 2131560129)
                    contentView.setImageViewBitmap(R.id.image, msg.bmpLargeIcon)
                    contentView.setTextViewText(androidx.media.R.id.title, msg.title)
                    contentView.setTextViewText(R.id.content, msg.content)
                    builder.setCustomContentView(contentView)
                }
                NotificationStyle.LARGE_ICON_RIGHT_ICON -> {//左面文字标题+右面文字内容+右面大图标
                    builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    val contentView = RemoteViews(context.packageName, 2131560130)
                    contentView.setImageViewBitmap(R.id.image, msg.bmpLargeIcon)
                    contentView.setTextViewText(androidx.media.R.id.title, msg.title)
                    contentView.setTextViewText(R.id.content, msg.content)
                    builder.setCustomContentView(contentView)
                }
                NotificationStyle.BIG_IMAGE_ICON,
                NotificationStyle.BIG_IMAGE_ICON_V21 -> {
                    builder.setContentTitle(msg.title)
                    builder.setContentText(msg.content)
                    //  BIG_IMAGE_ICON_V21 与 BIG_IMAGE_ICON 使用同样的渲染方式
                    if (msg.bmpBigPicture != null && !(msg.bmpBigPicture!!.isRecycled)) {
                        builder.setLargeIcon(msg.bmpLargeIcon)
                        builder.setStyle(NotificationCompat.BigPictureStyle()
                                .bigPicture(msg.bmpBigPicture)
                                .bigLargeIcon(null as Bitmap?))
                    } else {
                        builder.setStyle(NotificationCompat.BigTextStyle().bigText(msg.content))
                    }
                }
                NotificationStyle.EXPAND_IMAGE_ICON -> {
                    // This style shows bmpLargeIcon as the expanded big picture rather than
                    // bmpBigPicture.
                    if (msg.bmpLargeIcon != null && !(msg.bmpLargeIcon!!.isRecycled)) { //图片形式
                        builder.setStyle(NotificationCompat.BigPictureStyle()
                                .setBigContentTitle(msg.title)
                                .bigPicture(msg.bmpLargeIcon))
                    } else {//纯文字
                        builder.setStyle(NotificationCompat.BigTextStyle()
                                .setBigContentTitle(msg.title)
                                .bigText(msg.content))
                    }
                    builder.setContentTitle(msg.title)
                    builder.setContentText(msg.content)
                }
                else -> {
                    // PLAIN_TEXT lands here and uses the default brand flag of true, so
                    // buildContent sets no small icon.
                    buildContent(builder, msg)
                }
            }

        } else {
            buildContent(builder, msg, isDeviceSupported)
        }

        // A nonzero server requestCode is reused, so with FLAG_UPDATE_CURRENT a later push with
        // the same code replaces the extras of the earlier click intent. Otherwise the globalId
        // hash is used, matching the notification tag, so each shown push keeps its own intent.
        val requestCode = if (msg.requestCode != 0) msg.requestCode else msg.globalId.hashCode()
        var activityStack: ActivityStack? = null
        (AppContextHolder.getInstance().appContext as? ActivityStack)?.let {
            activityStack = it
        }
        // If the application context is not an ActivityStack or has no main class, nothing is
        // posted and the show is not recorded.
        val rootClass = activityStack?.getMainClass() ?: return
        // FLAG_IMMUTABLE is added only where ComponentUtils reports it is required;
        // FLAG_UPDATE_CURRENT is always kept.
        val rFlag = if (ComponentUtils.isImmutableFlagRequired()) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        //点击通知时打开的页面
        val navigationIntent = Intent(context, rootClass).apply {
            // The launched activity receives the whole message plus a marker that it came from a
            // push.
            putExtra("pushData", msg)
            putExtra("from_app_push", true)
        }
        //添加点击事件
        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            navigationIntent, rFlag
        )

        val deletedFlag = if (!ComponentUtils.isImmutableFlagRequired()) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }

        // The delete broadcast is keyed by the globalId hash, matching the notification tag, so
        // each shown push keeps its own delete PendingIntent and extras.
        var sendId = msg.globalId.hashCode()
        //添加删除事件
        val deleteIntent = Intent(context, PushDeleteReceiver::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("pushData", msg)
        }
        // Fires PushDeleteReceiver with the message when the user dismisses the notification.
        val deletePendingIntent = PendingIntent.getBroadcast(context, sendId, deleteIntent, deletedFlag)

        with(builder) {
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            setDeleteIntent(deletePendingIntent)
        }

        // May set the small icon again after the style branches, whatever layout was chosen.
        if (ComponentUtils.shouldSetSmallIcon()) {
            builder.setSmallIcon(2131234668)
        }
        val notification = builder.build()
        // Example: occasion 3 with weightValue 2 stores 5 under EXTRA_OCCASION_KEY.
        notification.extras.putInt(EXTRA_OCCASION_KEY, msg.occasion + msg.weightValue)
        notification.extras.putInt(EXTRA_LEVEL_KEY, msg.highestPriority)
        notification.extras.putInt(EXTRA_ISOLATED_KEY, msg.isolated)
        notification.extras.putString(EXTRA_PUSH_ID_KEY, msg.globalId)

        // Records the show with PushConfigManager and reports it to statistics; it is invoked
        // once, right after notify.
        val resetCountDown = {
            PushConfigManager.recordNotificationShown()
            PushStatistics.reportPushShow(pushStateEntity)
        }

        // The tag is globalId with id 0, so a later push with the same globalId replaces this
        // notification instead of adding another.
        getNotificationManager()?.notify(msg.globalId,0, notification)
        resetCountDown()

        if (PushConstants.isDebugEnabled) {
            YoliLog.debug("Push", "pushNotification tag:%s", msg.globalId)
        }
    }

    /**
     * from app push 开关,默认关闭
     */
    fun processFromAppPush(msg: VideoPushMessage, fromAppPush: Boolean): Boolean {
        // Stores the flag on the shared object and then applies exactly the same gates as
        // processMessage.
        NotificationStrategy.fromAppPush = fromAppPush
        return processMessage(msg)
    }

    /**
     * Pass-through to NotificationConfigManager so callers read flags with their own defaults.
     */
    fun getConfigBoolean(key: String, defaultValue:Boolean): Boolean {
        return NotificationConfigManager.getBooleanConfig(key, defaultValue)
    }

    /**
     * Fixed rule name that identifies this strategy to the PushStrategy contract.
     */
    override fun getRule(): String {
        return "video_rule_view_activity"
    }
}
