/*
 * Connects ticket stub screens to server and local data: it builds a stub view, fetches server
 * details merged with locally recorded times, and binds stubs on the server. Both repositories are
 * shared by every method. Watch progress is first written locally by reportTicketStubStay.
 * refreshTicketStub later sends cached stubs through the same bind endpoint that
 * loadTicketStubDetail uses. Local rows are removed only when the server flags them, and first
 * binds are reported.
 */
package com.heytap.yoli.facade

import android.content.Context
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.longvideo.database.ticketstub.entity.TicketStubEntity
import com.heytap.unified.comment.base.common.utils.GsonUtils
import com.heytap.yoli.commoninterface.selected.tickectstub.ITicketStubService
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity
import com.heytap.yoli.data.repo.TicketStubLocalRepo
import com.heytap.yoli.data.repo.TicketStubRepo
import com.heytap.yoli.ui.widget.TicketStubView
import com.heytap.yoli.utils.SelectedFilmReportManager

import app.log4.YoliLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registered with ARouter under this path.
 */
@Route(path = "/ticketstub/service")
class TicketStubServiceImpl : ITicketStubService {

    companion object {
        const val tag = "TicketStubServiceImpl"
    }


    /**
     * Both repositories are created on first use and then reused by every call.
     */
    private val serverTicketStubRepo: TicketStubRepo by lazy { TicketStubRepo() }

    private val localTicketStubRepo: TicketStubLocalRepo by lazy { TicketStubLocalRepo() }

    override fun init(context: Context?) {

    }

    override fun createTicketView(
        context: Context,
        ticket: TicketStubDetailEntity?,
        showTicketType: Int
    ): View {
        val ticketStubView = TicketStubView(
            context = context,
            ticketType = showTicketType
        )
        // The entity is set after construction, so the view is built with the type first and the
        // data second.
        ticketStubView.ticketEntity = ticket
        return ticketStubView
    }

    /**
     * Only the first element of the returned list is used. A missing body or any thrown error
     * yields null, and nothing is logged.
     */
    override suspend fun fetchTicketStubDetail(sid: String): TicketStubDetailEntity?{
        try {
            val response = serverTicketStubRepo.requestTicketStubDetail(sid)
            response.data?.let { list ->
                return list.list?.getOrNull(0)?.run {
                    convertLocalTicketStub(this)
                }
            }
        } catch (e: Throwable) {
            return null
        }
        return null
    }

    /**
     * 合并本地上报的详情数据
     */
    private suspend fun convertLocalTicketStub(ticket: TicketStubDetailEntity): TicketStubDetailEntity {
        // A stub already bound on the server keeps its server values. Otherwise, null fields in
        // the local cache become 0L.
        if(ticket.hasBindTicketStub()){
            return ticket
        }
        val localCacheEntity = localTicketStubRepo.requestTicketStubDetail(ticket.sid)
        if(localCacheEntity != null){
            ticket.localCreateTime = localCacheEntity.createTime ?: 0L
            ticket.bindTime = localCacheEntity.bindTime ?: 0L
            ticket.watchedTime = localCacheEntity.watchedTime ?: 0L
        }
        return ticket
    }

    /**
     * Sends a one-entry list shaped like {"list":[{"sid":…,"timestamp":"…"}]}, stamped with the
     * current time.
     */
    override suspend fun loadTicketStubDetail(sid: String): TicketStubDetailEntity? {
        val stubMapList = listOf(
            mapOf(
                "sid" to sid,
                "timestamp" to System.currentTimeMillis().toString()
            )
        )
        val paramMap: MutableMap<String, Any> = mutableMapOf()
        paramMap["list"] = stubMapList
        val mapParams = GsonUtils.toJson(paramMap)
        try {
            val response = serverTicketStubRepo.bindTicketStub(listJson = mapParams)
            response.data?.let { list ->
                return list.list?.getOrNull(0)?.also {
                    // Cache deletion and bind reporting both finish before the entity is returned.
                    if(it.needRemoveCache()){
                        localTicketStubRepo.deleteTicketStub(it.sid)
                    }
                    if(it.isFirstBind()){
                        SelectedFilmReportManager.reportTicketStubBind(it)
                    }
                }
            }
        } catch (e: Throwable) {
            // This failure is logged, unlike the one in fetchTicketStubDetail.
            YoliLog.info(tag, "bindSingleTicketStub: failed $e")
            return null
        }
        return null
    }

    /**
     * 刷新本地存储的入场卷
     * 服务端更新本地上报时，清除本地缓存
     */
    override fun refreshTicketStub() {
        // Fire-and-forget: a new IO scope is started that nothing cancels, and the method returns
        // at once.
        CoroutineScope(Dispatchers.IO).launch {
            val allTicketStubList = localTicketStubRepo.getAllTicketStub() ?: return@launch
            // A null createTime counts as 0, so the row is skipped; a row with createTime 1700 is
            // sent.
            deleteAll(allTicketStubList.filter { (it.createTime ?: 0) > 0 })
        }
    }

    override fun reportTicketStubStay(sid: String, watchedDuring: Long, createdTime: Long?) {
        // Runs off the calling thread, so the local write may finish after this returns.
        CoroutineScope(Dispatchers.IO).launch {
            localTicketStubRepo.updateVideoStub(sid, watchedDuring, createdTime)
        }
    }

    /**
     * 批量从服务端同步入场卷状态并删除本地缓存
     */
    private suspend fun deleteAll(list: List<TicketStubEntity>?) {
        // A null or empty list makes no network call.
        if (list.isNullOrEmpty()) {
            return
        }
        val stubMapList = list.map {
            mapOf(
                "sid" to it.sid,
                "timestamp" to (it.createTime ?: System.currentTimeMillis()).toString()
            )
        }
        val paramMap: MutableMap<String, Any> = mutableMapOf()
        paramMap["list"] = stubMapList
        val mapParams = GsonUtils.toJson(paramMap)
        try {
            val response = serverTicketStubRepo.bindTicketStub(listJson = mapParams)
            // Rows are deleted and reported only when the server marks needRemoveCache; a first
            // bind without that flag goes unreported here.
            response.data?.list?.run {
                filter {
                    it.needRemoveCache()
                }.forEach { ticketStubEntity ->
                    localTicketStubRepo.deleteTicketStub(ticketStubEntity.sid)
                    if(ticketStubEntity.isFirstBind()){
                        SelectedFilmReportManager.reportTicketStubBind(ticketStubEntity)
                    }
                }
            }

        } catch (e: Throwable) {
            // On failure no rows are deleted, so the same stubs are sent again on the next
            // refresh.
            YoliLog.error(tag, "deleteAll: failed $e")
            return
        }
    }

}
