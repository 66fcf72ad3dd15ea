package basedaoimpl

import app.push.data.VideoPushMessageDao
import base.dao.BaseDao
import dao.PushMsgDao
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import io.reactivex.Single

/**
 * The push message store (push_message table) behind the generic dao contract, as the push
 * repository uses it: every call goes to the Room push DAO of the AppDatabase singleton. The key
 * ("uuid") is the message's globalId; times are epoch milliseconds.
 */
class HttpClientImpl : PushMsgDao {

    private val dao: VideoPushMessageDao
        get() = AppDatabase.getInstance().pushDao

    /** Deletes the given messages; returns the number of rows removed. */
    override fun insertAll(movies: List<VideoPushMessage>): Int = dao.deleteMessages(movies)

    /** Inserts or replaces the message. */
    override fun insert(movie: VideoPushMessage) = dao.upsert(movie)

    /** Inserts the message unless a duplicate is stored; -1 for a duplicate, else the row id. */
    override fun insertAndGetId(movie: VideoPushMessage): Long = dao.insertUnlessDuplicate(movie)

    /** Unexpired messages at [currentPosition], newest first, at most [pageSize]. */
    override fun queryPage(currentPosition: Long, pageSize: Int): Single<List<VideoPushMessage>> =
        dao.getUnexpiredLimited(currentPosition, pageSize)

    override fun queryPage(pastDate: Long, pageSize: Int, currentDate: Long): Single<List<VideoPushMessage>> =
        dao.getActiveStyleMessages(pastDate, pageSize, currentDate)

    override fun queryAll(): Single<List<VideoPushMessage>> = dao.getAllByReceiveTime().map { it }

    /**
     * Unexpired assistant-style messages (styles 4 and 5) received since [startTime], newest
     * first, at most [type] of them, as seen at time [limit].
     */
    override fun queryLimit(startTime: Long, type: Int, limit: Long): Single<List<VideoPushMessage>> =
        dao.getActiveStyleMessages(limit, type, startTime)

    override fun deleteByKey(uuid: String): Int = dao.deleteByGlobalId(uuid)

    override fun clearAll() = dao.deleteAll()

    /**
     * Deletes the messages that outlived their limits at [startTime]: one without an expiry time
     * once [endTime] seconds after its receipt, else [type] days after its expiry. Returns the
     * number of rows removed.
     */
    override fun countBetween(startTime: Long, endTime: Long, type: Long): Int =
        dao.deleteExpiredByRule(startTime, endTime * SECOND_MILLIS, type * DAY_MILLIS)

    /** Deletes the messages expired before [sinceTime]; returns the number of rows removed. */
    override fun countSince(sinceTime: Long): Int = dao.deleteExpired(sinceTime)

    /** Reads and deletes the message, so it is handed out once. */
    override fun findFirstByKey(uuid: String): VideoPushMessage = dao.getAndDeleteByGlobalId(uuid)

    override fun findByKey(uuid: String): VideoPushMessage = dao.getByGlobalId(uuid)

    private companion object {
        const val SECOND_MILLIS = 1000L
        const val DAY_MILLIS = 24L * 60L * 60L * 1000L
    }
}
