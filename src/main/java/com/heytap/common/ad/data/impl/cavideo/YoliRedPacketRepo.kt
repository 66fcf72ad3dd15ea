/*
 * Sends red packet grant requests through the ad service on the network IO pool, delivers results
 * on the main thread, and maps failures to numeric codes.
 */
package com.heytap.common.ad.data.impl.cavideo

import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.api.AdRedPacketService
import com.heytap.common.ad.pbbean.PbGrantRedPacketOrder
import com.heytap.login.webservice.SessionExpired
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult

import io.reactivex.Single

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.RequestBody

object YoliRedPacketRepo {

    @JvmStatic
    fun parse(e: Throwable): Int {
        // The connect, host and timeout exceptions are all IOExceptions, so they are matched
        // first; e.g. a timeout gives 504, non-IO errors 500.
        when (e) {
            is ConnectException, is UnknownHostException -> return 10001
            is SocketTimeoutException -> return 504
            is SessionExpired -> return 1403
            is IOException -> return -10
        }
        return 500
    }

    /**
     * Built on first use from model biz 0's login domain; the !! throws if that biz is absent.
     */
    private val service: AdRedPacketService by lazy {
        AdInterface.getModelBiz(0)!!.uniformLoginDomain
            .service(AdRedPacketService::class.java)
    }

    fun grantRedPacket(requestBody: RequestBody)
            : Single<BaseResult<PbGrantRedPacketOrder.GrantRedPacketOrder>> {
        return service.grantRedPacket(requestBody)
            .subscribeOn(AppExecutors.NETWORK_IO())
            .observeOn(AppExecutors.MAIN_THREAD())
    }

}
