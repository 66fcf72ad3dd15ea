/*
 * Wraps a TicketStubApi service that binds ticket stubs, fetches one stub's detail and lists
 * stubs. Each suspend call runs on Dispatchers.IO. The service is built from the history domain on
 * first use and then reused. Only the list request adds the shared query parameters.
 */
package com.heytap.yoli.data.repo

import network.filmcolumn.api.TicketStubApi
import app.route.VersionInfo
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.data.entity.TicketStubListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

class TicketStubRepo {
    /**
     * The service is created only when service is first read, so constructing the repo builds
     * nothing until a request is made.
     */
    private val serviceLazy = lazy {
        LongVideoDomains.historyDomain.service(TicketStubApi::class.java)
    }

    val service: TicketStubApi
        get() = serviceLazy.value

    private fun buildQueryParams(): Map<String, String> {
        val params = mutableMapOf<String, String>()
        params["f"] = "json"
        params["appVersion"] = VersionInfo.getVersion()
        return params
    }

    suspend fun bindTicketStub(listJson: String): ResultData<TicketStubListEntity> = withContext(Dispatchers.IO) {
        // listJson goes unchanged as the request body, tagged application/json.
        service.addTicketStub(
            RequestBody.create(
                MediaType.parse("application/json"), listJson))
    }

    suspend fun requestTicketStubDetail(sid: String): ResultData<TicketStubListEntity> = withContext(Dispatchers.IO) {
        service.getTicketStubDetail(sid)
    }

    suspend fun requestTicketStubList(): ResultData<TicketStubListEntity> = withContext(Dispatchers.IO) {
        service.getTicketStubList(buildQueryParams())
    }
}
