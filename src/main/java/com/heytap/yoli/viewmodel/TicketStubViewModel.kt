/*
 * Builds the ticket stub list for display: a tail title row, then the server's stubs in reverse
 * order, then a brand title row. Each row is wrapped in a TicketStubListBean whose viewType
 * selects its kind: 1 for tail, 2 for stub, 3 for brand. The request runs on an IO coroutine and
 * posts to ticketStubLiveData. On any failure the posted list holds only the two title rows.
 */
package com.heytap.yoli.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity
import com.heytap.yoli.data.entity.TicketStubListBean
import com.heytap.yoli.data.repo.TicketStubRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log4.YoliLog

class TicketStubViewModel : ViewModel() {
    private val repo = TicketStubRepo()
    var ticketStubLiveData: MutableLiveData<ArrayList<TicketStubListBean>> = MutableLiveData()

    /**
     * Title rows reuse TicketStubDetailEntity and carry their text in cinemaName.
     */
    private fun createBrandTitleBean(): TicketStubListBean {
        return TicketStubListBean().apply {
            viewType = 3
            ticketStubEntity = TicketStubDetailEntity().copy(cinemaName = brandTitle)
        }
    }

    private fun getLocalList(): ArrayList<TicketStubListBean> {
        val localList = arrayListOf<TicketStubListBean>()
        // 增加本地返回头部和尾部的bean
        localList.add(createTailTitleBean())
        localList.add(createBrandTitleBean())
        return localList
    }

    private fun createTailTitleBean(): TicketStubListBean {
        return TicketStubListBean().apply {
            viewType = 1
            ticketStubEntity = TicketStubDetailEntity().copy(cinemaName = tailTitle)
        }
    }

    fun requestTicketStubList(): MutableLiveData<ArrayList<TicketStubListBean>> {
        // A new list is created on each call, so every posted result is a fresh list rather than
        // one that keeps growing.
        val finalList: ArrayList<TicketStubListBean> = arrayListOf()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val ticketStubListEntity = repo.requestTicketStubList()
                // 增加本地返回头部和尾部的bean
                finalList.add(createTailTitleBean())
                val entityList = ticketStubListEntity.data.list
                // reversed() returns a copy, so the server list stays untouched; for example,
                // stubs [A, B, C] give the rows tail, C, B, A, brand.
                entityList.reversed().forEach {
                    finalList.add(TicketStubListBean().apply {
                        viewType = 2
                        ticketStubEntity = it
                    })
                }

                finalList.add(createBrandTitleBean())
                ticketStubLiveData.postValue(finalList)
                YoliLog.info(TAG, "requestTicketStubList: success, list size = ${ticketStubListEntity.data.list.size}")
            } catch (e: Throwable) {
                // 异常，展示本地数据
                ticketStubLiveData.postValue(getLocalList())
                YoliLog.error(TAG, "show local data, requestTicketStubList error: ${e.localizedMessage}")
            }
        }
        return ticketStubLiveData
    }

    companion object {
        private const val TAG = "TicketStubViewModel"
        private const val brandTitle = "Movie+"
        private const val tailTitle = "去观影"
    }
}
