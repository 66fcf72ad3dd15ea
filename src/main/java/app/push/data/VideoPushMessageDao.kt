/*
 * Room data-access object for the push_message table. It reads unexpired messages newest first,
 * either as paged sources or as RxJava Singles. It inserts a message only after a duplicate check,
 * and deletes rows by id, by expiry or all at once. The two @Transaction methods combine generated
 * queries so that the check and the write run in one database transaction. Expiry is measured
 * against a time the caller passes in, not against a clock read here.
 */
package app.push.data

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import io.reactivex.Single

@Dao
abstract class VideoPushMessageDao {
    @Query("SELECT * FROM push_message where globalId=:globalId")
    abstract fun getByGlobalId(globalId: String): VideoPushMessage

    /**
     * Feeds paged lists. The comparison is strict, so a row whose expiredTime equals time is left
     * out.
     */
    @Query("SELECT * FROM push_message WHERE expiredTime > :time ORDER BY receiveTime DESC")
    abstract fun getUnexpiredFactory(time: Long): DataSource.Factory<Int, VideoPushMessage>

    @Query("SELECT * FROM push_message WHERE expiredTime > :time ORDER BY receiveTime DESC LIMIT :limit")
    abstract fun getUnexpiredLimited(time: Long, limit: Int): Single<List<VideoPushMessage>>

    /**
     * Returns only styles 4 and 5 received at or after limitReceiveTime, newest first, capped at
     * limit rows.
     */
    @Query("SELECT * FROM push_message WHERE expiredTime > :time AND (appPushStyle = 4 OR appPushStyle = 5) AND receiveTime >= :limitReceiveTime ORDER BY receiveTime DESC LIMIT :limit")
    abstract fun getActiveStyleMessages(time: Long, limit: Int, limitReceiveTime: Long): Single<List<VideoPushMessage>>

    @Query("SELECT * FROM push_message ORDER BY receiveTime DESC")
    abstract fun getAllByReceiveTime(): Single<MutableList<VideoPushMessage>>

    // -------------------------push rompush message table add and change start-------------------------//

    @Query("SELECT count(*) FROM push_message WHERE CASE WHEN :onlyMatchGlobalId THEN globalId=:globalId ELSE globalId=:globalId or title=:title or url=:url END")
    abstract fun countMatching(onlyMatchGlobalId: Boolean, globalId: String, title: String?, url: String?): Int

    /**
     * FAIL makes a key conflict abort and throw instead of replacing, so insertUnlessDuplicate
     * counts matches before inserting.
     */
    @Insert(onConflict = OnConflictStrategy.FAIL)
    abstract fun insertMessage(message: VideoPushMessage): Long

    /**
     * Replaces any existing row with the same key, unlike insertMessage.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun upsert(pushMessage: VideoPushMessage)

    /**
     * True when the rule contains any of the four video_rule_ keywords; a null rule gives false.
     */
    private fun containsRuleKeyword(rule: String?): Boolean {
        if (rule == null) {
            return false
        }
        return rule.contains("video_rule_recall_msg")
                || rule.contains("video_rule_pull_config")
                || rule.contains("video_rule_upload_log")
                || rule.contains("video_rule_change_icon")
    }

    @Transaction
    open fun insertUnlessDuplicate(message: VideoPushMessage): Long {
        val occasion = message.occasion
        val ruleContainsKeyword = containsRuleKeyword(message.rule)
        // Occasion 3, or a rule with one of the keywords, limits the duplicate check to globalId.
        // Otherwise a matching title or url also counts as a duplicate. A null title or url never
        // equals anything in SQL, so then only globalId can match.
        val onlyMatchGlobalId: Boolean = when (occasion) {
            3 -> true
            else -> ruleContainsKeyword
        }

        val count = countMatching(onlyMatchGlobalId, message.globalId, message.title, message.url)
        // Returns -1 for a duplicate, else the new row id from insertMessage, so callers can tell
        // the two cases apart.
        return if (count > 0) {

            -1L
        } else {
            insertMessage(message)
        }
    }

    /**
     * Reads and deletes inside one transaction, so no other write lands between the two steps; the
     * delete runs only when a row was found.
     */
    @Transaction
    open fun getAndDeleteByGlobalId(globalId: String): VideoPushMessage {
        val message = getByGlobalId(globalId)
        if (message != null) {
            deleteByGlobalId(globalId)
        }
        return message
    }

    @Query("DELETE FROM push_message WHERE globalId = :globalId")
    abstract fun deleteByGlobalId(globalId: String): Int

    // -------------------------push rompush message table add and change end-------------------------//

    @Delete
    abstract fun deleteMessages(messages: List<VideoPushMessage?>): Int

    /**
     * Deletes rows strictly older than time, so a row expiring exactly at time is kept.
     */
    @Query("DELETE FROM push_message WHERE expiredTime < :time")
    abstract fun deleteExpired(time: Long): Int

    /**
     * A row with expiredTime 0 is judged by its age since receipt, any other row by the time
     * elapsed since it expired. Example: now 10000, receiveTime 2000, expiredTime 0 and
     * maxLocalTimeMilli 5000 give 8000 > 5000, so the row is deleted.
     */
    @Query("DELETE FROM push_message WHERE CASE expiredTime WHEN 0 THEN :now-receiveTime > :maxLocalTimeMilli ELSE :now-expiredTime >= :outOfTimeMilli END")
    abstract fun deleteExpiredByRule(now: Long, maxLocalTimeMilli: Long, outOfTimeMilli: Long): Int

    @Query("DELETE FROM push_message")
    abstract fun deleteAll()

}
