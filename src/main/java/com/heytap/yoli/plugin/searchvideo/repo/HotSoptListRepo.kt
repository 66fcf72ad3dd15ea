/*
 * Fetches the hot-spot video list for a given id from the network service, subscribing on the
 * network executor and delivering the result on the main thread.
 */
package com.heytap.yoli.plugin.searchvideo.repo

import com.heytap.login.yoli.YoliEnvironment
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.plugin.searchvideo.pb.PbPondVideosResult
import com.heytap.yoli.plugin.searchvideo.webservice.HotSpotService
import com.heytap.yoli.unified.network.repo.QueryParam
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class HotSoptListRepo {

    private val mService: HotSpotService = YoliEnvironment.getIvideoPbService().service(HotSpotService::class.java)

    fun getHotSpotInfo(id: String): Single<BaseResult<PbPondVideosResult.PondVideosResult>> {
        // Each call builds fresh query params; source is fixed and only id varies.
        val queryParam = QueryParam()
        queryParam.addParam("source", "youli")
        queryParam.addParam("id", id)

        return mService.hotSpotList(queryParam)
                .subscribeOn(Schedulers.from(AppExecutors.networkIO()))
                .observeOn(Schedulers.from(AppExecutors.mainThread()))
    }
}
