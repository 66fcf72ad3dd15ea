package dao

import base.dao.BaseDao
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import io.reactivex.Single

/**
 * The push message table, as PushMsgRepository reads and writes it.
 */
interface PushMsgDao : BaseDao<VideoPushMessage> {

    /**
     * The assistant messages still valid at [pastDate] and received since [currentDate], newest
     * first, at most [pageSize] of them (the assistant asks with the time now and 0).
     */
    fun queryPage(pastDate: Long, pageSize: Int, currentDate: Long): Single<List<VideoPushMessage>>
}
