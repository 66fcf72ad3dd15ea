/*
 * Stores per-video ticket stubs locally, keyed by sid, through a DAO fetched from the routed
 * database service. Every DAO call runs on the IO dispatcher. Updates read the existing stub
 * first, so its creation time survives later writes.
 */
package com.heytap.yoli.data.repo

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.database.ticketstub.dao.TicketStubDao
import com.heytap.longvideo.database.ticketstub.entity.TicketStubEntity
import com.heytap.longvideo.protocols.database.IDataBaseService
import app.common3.BuildFlags
import app.log4.YoliLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TicketStubLocalRepo {
    /**
     * The service is resolved on first use of dao; if the route yields something other than
     * IDataBaseService, the cast throws at that point.
     */
    private val daoLazy: Lazy<TicketStubDao> = lazy {
        return@lazy (ARouter.getInstance().build("/database/service/database")
            .navigation() as IDataBaseService).ticketStubDao
    }
    private val dao: TicketStubDao
        get() = daoLazy.value

    suspend fun updateVideoStub(sid: String, watchedDuring: Long, createdTime: Long?) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "updateVideoStub: watchedDuring=$watchedDuring,createdTime=$createdTime")
        }
        return withContext(Dispatchers.IO) {
            // A missing stub is started as a fresh entity holding only the sid.
            val stub = dao.queryVideoStub(sid) ?: TicketStubEntity(sid, null, null, null)
            // Watched time is overwritten on every call.
            stub.watchedTime = watchedDuring
            // Creation time is set only once; a later createdTime is ignored while a nonzero value
            // is stored.
            if (stub.createTime == null || stub.createTime == 0L) {
                stub.createTime = createdTime
            }
            dao.updateVideoStub(stub)
        }
    }

    suspend fun deleteTicketStub(sid: String) {
        return withContext(Dispatchers.IO) {
            // A sid-only entity is enough to identify the row to delete.
            dao.deleteVideoStub(TicketStubEntity(sid, null, null, null))
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "deleteTicketStub: $Unit")
            }
            Unit
        }
    }


    suspend fun getAllTicketStub() : List<TicketStubEntity> {
        return withContext(Dispatchers.IO) {
            return@withContext (dao.queryAllVideoStub()).also {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "getAllTicketStub: $it")
                }
            }
        }
    }

    suspend fun requestTicketStubDetail(sid: String) : TicketStubEntity? {
        return withContext(Dispatchers.IO) {
            // Returns null when no stub exists for the sid.
            return@withContext (dao.queryVideoStub(sid)).also {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "requestTicketStubDetail: $it")
                }
            }
        }
    }



    companion object {
        private const val TAG = "TicketStubLocalRepo"
    }
}
