/*
 * Routed IProvider contract for ticket stubs. Callers create a stub view for a given scene, report
 * how long a stub was viewed, and fetch or load stub details. The two detail methods suspend and
 * return a nullable entity.
 */
package com.heytap.yoli.commoninterface.selected.tickectstub

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity
import com.heytap.yoli.component.app.service.Service

@Service(path = "/ticketstub/service")
interface ITicketStubService : IProvider {

    /**
     * Kept only in source, so the constants are passed to createTicketView's scene parameter as
     * plain Ints.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TICKET_SCENE {
        companion object {
            const val LIST_SCENE = 0//列表场景
            const val DETAIL_SCENE = 1//详情场景
            const val PLAYER_SCENE = 2//播放器场景
        }
    }


    /**
     * 拉起票根
     */
    fun refreshTicketStub()

    fun createTicketView(c: Context, data: TicketStubDetailEntity?, scene: Int): View

    fun reportTicketStubStay(ticketId: String, stayTime: Long, isPreviewFilmPlaySucceeded: Long?)

    /**
     * Suspending, so it must be called from a coroutine. Null is a possible result.
     */
    suspend fun fetchTicketStubDetail(ticketId: String): TicketStubDetailEntity?

    suspend fun loadTicketStubDetail(ticketId: String): TicketStubDetailEntity?

}
