/*
 * Sends interest-tag data to the postInterest endpoint of VideoInteractApi. The request runs on
 * the network IO executor and its result arrives on the main thread. The API service is created
 * lazily, on the first upload.
 */
package com.heytap.yoli.shortvideohome.repo

import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.plugin.maintab.pb.PbInterestResult
import video.interact.VideoInteractApi
import io.reactivex.Single
import okhttp3.RequestBody

object InterestTagRepo {
    /**
     * Created on the first read of service.value, so YoliEnvironment is first asked for the
     * service when uploadInfo runs.
     */
    private val service = lazy { YoliEnvironment.getInstance().service(VideoInteractApi::class.java) }

    fun uploadInfo(
        requestBody: RequestBody
    ): Single<BaseResult<PbInterestResult.BoolResult>> = getService().postInterest(requestBody)
            .subscribeOn(AppExecutors.NETWORK_IO())
            .observeOn(AppExecutors.MAIN_THREAD())

    private fun getService(): VideoInteractApi = service.value

    data class InterestTagInfo(
        var labels: List<InterestLabel>? = null,
        var fromId: String? = null,
        var source: String? = null,
        var labelSource: String?
    )

    data class InterestLabel(
        var name: String?,
        var labelId: String?
    )
}
