package dao

import base.dao.BaseDao
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage

/**
 * The push message table, as PushMsgRepository reads and writes it.
 */
interface PushMsgDao : BaseDao<VideoPushMessage>
