/*
 * Fetches the local video recommendation page through a lazily created API service and maps
 * request failures to integer error codes for callers.
 */
package com.oplus.video.network.repo

import api.LocalVideoApi
import com.heytap.login.webservice.SessionExpired
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.longvideo.list.pb.PbLocalVideoListV2
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object RecommendRepo {

    /**
     * The service is built on first access, not when the object loads.
     */
    private val service: LocalVideoApi by lazy { LongVideoDomains.mainPbDomain.service(LocalVideoApi::class.java) }

    @JvmStatic
    fun toErrorCode(e:Throwable): Int {
        // The branch order matters: ConnectException, UnknownHostException and
        // SocketTimeoutException are all IOException subclasses, so they must be tested before the
        // general IOException branch. Anything that is not an IOException and not SessionExpired
        // falls to the last code.
        when {
            e is ConnectException || e is UnknownHostException -> {
                return 10001
            }
            e is SocketTimeoutException -> {
                return 504
            }
            e is SessionExpired -> {
                return 1403
            }
            e is IOException -> {
                return -10
            }
            else -> {
                return 500
            }
        }
    }



    /**
     * The request runs on the network IO executor, and the result is delivered on the main thread.
     */
    fun getRecommend(params: Map<String, String>): Single<BaseResult<PbLocalVideoListV2.LocalVideoPageResponseV2>> {
        return service.fetchLocalVideoPage(params)
                .subscribeOn(AppExecutors.NETWORK_IO())
                .observeOn(AppExecutors.MAIN_THREAD())
    }


}
