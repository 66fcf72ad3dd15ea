/*
 * Decides whether a new push message may be shown when the status bar already holds three or more
 * notifications, and cancels one active notification to make room when the rules allow.
 * revokeIfNeeded splits active notifications by their isolated extra, takes the group that matches
 * future.isolated, sorts it with sortNotifications so index 0 is the candidate, and asks
 * shouldRevoke whether the future message outranks it. Ranking reads occasion, level and post time
 * from each notification's extras, so the posting code must have stored those keys. A true result
 * means the caller may post the new message.
 */
package com.heytap.yoli.push

import android.app.NotificationManager
import android.service.notification.StatusBarNotification
import com.heytap.mid_kit.common.network.repo.PushMsgRepository
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.log4.YoliLog
import java.util.Collections

/**
 * 单一维度的优先级处理
 */
internal object RevokeUtils {
    /**
     * Removes the notification by its tag and id; when it carries a push id, it also requests that
     * entity on the io scheduler, ignores the result and only logs errors.
     */
    private fun cancelNotification(
        manager: NotificationManager,
        notify: StatusBarNotification
    ) {
        manager.cancel(notify.tag, notify.id)
        val pushId = notify.notification.extras.getString("push_key_extra_pushid")
        if (pushId != null && pushId.isNotEmpty()) {
            PushMsgRepository().getEntity(pushId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ }, { YoliLog.warn("RevokeManager", "getEntity error: ${it.message}") })
        }
    }

    /**
     * Bundle.getInt returns 0 for missing keys, so untagged notifications rank as occasion 0 and
     * level 0.
     */
    private fun shouldRevoke(notify: StatusBarNotification, future: VideoPushMessage): Boolean {
        val oldOccasion = notify.notification.extras.getInt("push_key_extra_occasion")
        val oldLevel = notify.notification.extras.getInt("push_key_extra_level")
        val futureTimeline = future.occasion + future.weightValue

        // Revoke when the old occasion is below occasion+weightValue, or equal to it with level
        // not above highestPriority. Example: future occasion 1, weight 2 gives 3; old occasion 2
        // is revoked, while old occasion 3 with level 5 against highestPriority 4 is kept.
        return oldOccasion <= futureTimeline &&
                (oldOccasion != futureTimeline || oldLevel <= future.highestPriority)
    }

    /**
     * 找到优先级最低的那个，然后检查要不要被踢掉
     */
    @JvmStatic
    private fun revokeOverNotification(
        manager: NotificationManager,
        future: VideoPushMessage,
        notifies: List<StatusBarNotification>
    ): Boolean {
        // More than three entries allows the new message without cancelling anything.
        if (notifies.size > 3) {
            return true
        }
        val makeUpList = arrayListOf<StatusBarNotification>()
        val notStatisticNoticList = arrayListOf<StatusBarNotification>()
        notifies.forEach { notify ->
            val notifyOccasion =
                notify.notification.extras.getInt("push_key_extra_occasion")
            when {
                notifyOccasion == Occasion.YONGHUGERENXINXI.v -> makeUpList
                    .add(notify)
                else -> notStatisticNoticList
                    .add(notify)
            }
        }
        // When exactly three entries use Occasion.YONGHUGERENXINXI.v, nothing is cancelled and
        // only a future with that same occasion is allowed.
        if (makeUpList.size == 3) {
            YoliLog.info(
                "RevokeManager",
                "[isolated=0]" + "future:${future.occasion},occasion=3 is holding on 3 counts"
            )
            return future.occasion == Occasion.YONGHUGERENXINXI.v
        }
        sortNotifications(notStatisticNoticList)
        // After sorting, index 0 has the lowest occasion and is therefore the only candidate
        // compared with the future message.
        val target = notStatisticNoticList[0]
        val needCancel = shouldRevoke(target, future)
        if (needCancel) {
            cancelNotification(manager, target)
        }
        return needCancel
    }

    /**
     * 找到优先级最低的那个，然后检查要不要被踢掉
     */
    @JvmStatic
    private fun revokeIsolatedNotification(
        manager: NotificationManager,
        future: VideoPushMessage,
        notifies: List<StatusBarNotification>
    ): Boolean {
        sortNotifications(notifies)
        val target = notifies[0]
        val needRevoke = shouldRevoke(target, future)
        if (needRevoke) {
            cancelNotification(manager, target)
        }
        return needRevoke
    }

    /**
     * 尝试顶替该推送
     */
    @JvmStatic
    fun revokeIfNeeded(manager: NotificationManager?, future: VideoPushMessage): Boolean {
        // With no manager there is nothing to compare against, so the message is allowed.
        if (manager == null) {
            // 通知管理器为空则直接允许通知
            YoliLog.info("RevokeManager", "notify,bad args")
            return true
        }
        // An NPE from getActiveNotifications is logged and treated like an empty list, which
        // allows the message below.
        val notifies = try {
            manager.activeNotifications?.asList()
        } catch (npe: NullPointerException) {
            YoliLog.warn("RevokeManager", "Android NotificationManager getActiveNotifications NPE")
            null
        }
        // Fewer than three active notifications is under the limit, so no revoke is needed.
        if (notifies == null || notifies.size < 3) {
            YoliLog.info("RevokeManager", "notify,haven't beyond the limit")
            return true
        }
        // 判断future的隔离属性
        val isolatedList = arrayListOf<StatusBarNotification>()
        val overList = arrayListOf<StatusBarNotification>()
        notifies.forEach { notify ->
            val isolated =
                notify.notification.extras.getInt("push_key_extra_isolated")
            when {
                isolated == 1 -> isolatedList
                    .add(notify)
                else -> overList
                    .add(notify)
            }
        }
        // An isolated future competes only within a full isolated group of three or more
        // notifications.
        if (isolatedList.size >= 3 && future.isolated == 1) {
            sortNotifications(isolatedList)
            val targetNotifyGroup = isolatedList[0]
            val needRevoke = shouldRevoke(targetNotifyGroup,future)
            if (needRevoke) {
                cancelNotification(manager, targetNotifyGroup)
            }
            return needRevoke
        } else if (overList.size >= 3 && future.isolated == 0) {
        } else {
            // Any other mix is allowed; for example four active with two isolated and an isolated
            // future fails both checks above and returns true.
            YoliLog.info("RevokeManager", "revoked for notify")
            return true
        }
        // Only an overList of exactly three reaches this block; with four or more, control falls
        // to the final return true.
        if (overList.size <= 3) {
            // 特殊处理occasion=3的占位消息
            var makeUpList = arrayListOf<StatusBarNotification>()
            var notStatisticNoticList = arrayListOf<StatusBarNotification>()
            overList.forEach { notify ->
                val notifyOccasion =
                    notify.notification.extras.getInt("push_key_extra_occasion")
                when {
                    notifyOccasion == Occasion.YONGHUGERENXINXI.v -> makeUpList
                        .add(notify)
                    else -> notStatisticNoticList
                        .add(notify)
                }
            }
            // Three entries with occasion Occasion.YONGHUGERENXINXI.v fill the whole over group,
            // so no candidate remains for cancelling.
            if (makeUpList.size == 3) {
                YoliLog.info(
                    "RevokeManager",
                    "[isolated=0]" + "future:${future.occasion},occasion=3 is holding on 3 counts"
                )
                // 如果有则只有推送occasion=3的消息才展示，不再展示其他消息
                return future.occasion == Occasion.YONGHUGERENXINXI.v
            }

            // 只判断occasion非3的消息
            sortNotifications(notStatisticNoticList)

            // The list excludes the Occasion.YONGHUGERENXINXI.v entries, so those are never the
            // ones cancelled here.
            val target = notStatisticNoticList[0]
            val needCancel = shouldRevoke(target,future)
            if (needCancel) {
                cancelNotification(manager, target)
            }
            return needCancel
        }
        return true
    }

    /**
     * Sorts the list in place with three stable sorts, the last key winning, so the final order is
     * ascending occasion, then ascending level, then newest when first. Example: A(occasion 1,
     * level 2) and B(occasion 1, level 1) end as B, A.
     */
    private fun sortNotifications(needCancelNotifies: List<StatusBarNotification>) {
        Collections.sort(needCancelNotifies) { r1, r2 ->
            return@sort if ((r2.notification.`when` - r1.notification.`when`) == 0.toLong()) {
                0
            } else {
                // A positive difference means r2 is newer, so r1 sorts after it and newer
                // notifications come first.
                if ((r2.notification.`when` - r1.notification.`when`) > 0) {
                    1
                } else {
                    -1
                }
            }
        }
        Collections.sort(needCancelNotifies) { r1, r2 ->
            return@sort (r1.notification.extras.getInt("push_key_extra_level") - r2.notification.extras.getInt(
                "push_key_extra_level"
            ))
        }
        // Collections.sort is stable, so this last pass keeps the level and time order among equal
        // occasions.
        Collections.sort(needCancelNotifies) { r1, r2 ->
            return@sort (r1.notification.extras.getInt("push_key_extra_occasion") - r2.notification.extras.getInt(
                "push_key_extra_occasion"
            ))
        }
    }

    @JvmStatic
    private fun requestPushEntity(pushId: String) {
        PushMsgRepository().getEntity(pushId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }
}
