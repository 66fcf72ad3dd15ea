/*
 * Handles recall push messages and records which messages were recalled. processMessage splits the
 * comma-separated content into global ids, cancels their notifications and merges the ids into a
 * set kept in PushConfigManager preferences, together with the time of the latest recall.
 * isRecalled checks a message's globalId against that set. The set expires seven days after its
 * timestamp: a new recall then starts a fresh set, and isRecalled deletes both keys.
 */
package com.heytap.yoli.push.strategy.imp

import android.app.NotificationManager
import android.content.Context
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.push.strategy.PushConfigManager
import com.heytap.yoli.push.strategy.PushStrategy
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * <p>
 * 消息撤回
 */
object ReCallMsgStrategy : PushStrategy {
    /**
     * 撤回消息ID列表key
     */
    private const val RECALL_IDS_KEY = "recall_ids"

    /**
     * 撤回消息时间戳key
     */
    private const val RECALL_TIMESTAMP_KEY = "recall_ids_timestamp"

    /**
     * 根据globalId取消消息
     */
    private fun cancelRecalledMessages(
        globalIds: List<String>,
        msg: VideoPushMessage
    ): HashSet<String>? {
        // Returns null before anything is cancelled or stored when no application context or
        // NotificationManager is available.
        val context = AppContextHolder.getInstance().appContext ?: return null
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
            as? NotificationManager ?: return null
        val recallIds = HashSet<String>()
        // 7天内的撤回取消列表都要求保存
        if (!isRecallExpired()) {
            val recallIdsSp = PushConfigManager.getPrefs()
                .getStringSet(RECALL_IDS_KEY, null)
            if (recallIdsSp != null) {
                recallIds.addAll(recallIdsSp)
            }
            YoliLog.info("Push-ReCallStrategy", "recallMsg ids last:${recallIds}")
        }
        // Empty pieces from the split are skipped; for example, content "a,,b" cancels and records
        // only a and b. Each notification is cancelled by tag globalId with id 0.
        for (globalId in globalIds) {
            if (globalId.isNotEmpty()) {
                recallIds.add(globalId)
                notificationManager.cancel(globalId, 0)
                PushConfigManager.savePushId(globalId)
                YoliLog.info("Push-ReCallStrategy", "recallMsg globalId:${globalId}")
            }
        }
        return recallIds
    }

    /**
     * 撤回消息有效期7天，判断是否已过期
     */
    private fun isRecallExpired(): Boolean {
        val time = PushConfigManager.getPrefs()
            .getLong(RECALL_TIMESTAMP_KEY, 0L)
        if (time <= 0) {
            return false
        }
        val timestamp = System.currentTimeMillis() - time
        // Seven days is 7*24*3600*1000 = 604,800,000 ms, which fits in an Int before it is
        // compared with the Long difference.
        return timestamp >= 7 * 24 * 3600 * 1000
    }


    override fun getRule(): String {
        return "video_rule_recall_msg"
    }

    override fun processMessage(msg: VideoPushMessage): Boolean {
        YoliLog.info("Push-ReCallStrategy", "processPuhMessage.msg:${msg}")
        val contentStr = msg.content
        if (contentStr.isNullOrEmpty()) {
            return false
        }
        YoliLog.info("Push-ReCallStrategy", "recallMsg content:${msg.content}")
        val globalIds = contentStr.split(",")
        if (globalIds.isEmpty()) {
            return false
        }
        // Cancelling, reading preferences and saving the result all run in one task on the
        // single-thread scheduler, so a later recall reads the set this one saved.
        Single.just(globalIds)
            .map {
                // RxJava does not let map emit null, so a missing NotificationManager becomes an
                // empty set, and the save step below then skips it.
                cancelRecalledMessages(globalIds, msg) ?: HashSet()
            }
            .subscribeOn(Schedulers.single())
            .doOnSuccess {
                // Saving rewrites the whole set and resets the timestamp, so the seven-day window
                // counts from the latest recall that saved a set.
                if (!it.isNullOrEmpty()) {
                    PushConfigManager.getPrefs()
                        .edit()
                        .putStringSet(RECALL_IDS_KEY, it)
                        .putLong(RECALL_TIMESTAMP_KEY, System.currentTimeMillis())
                        .apply()
                    YoliLog.info("Push-ReCallStrategy", "recallMsg ids update:${it}")
                }
            }
            .subscribe()
        return true
    }

    /**
     * 消息是否撤回
     */
    fun isRecalled(msg: VideoPushMessage): Boolean {
        val preferences = PushConfigManager.getPrefs()
        val time = preferences.getLong(RECALL_TIMESTAMP_KEY, 0L)
        if (time <= 0) {
            return false
        }
        // An expired set is deleted here, so later checks find no timestamp and return false
        // early.
        if (isRecallExpired()) {
            preferences.edit()
                .remove(RECALL_IDS_KEY)
                .remove(RECALL_TIMESTAMP_KEY)
                .apply()
            return false
        }
        val recallSet = preferences.getStringSet(RECALL_IDS_KEY, null)
        return recallSet?.contains(msg.globalId) == true
    }
}
