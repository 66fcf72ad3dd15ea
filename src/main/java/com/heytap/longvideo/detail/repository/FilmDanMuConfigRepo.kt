/*
 * Fetches the danmu configuration for a virtual sid from the main-domain service, which is created
 * lazily on first use without synchronisation.
 */
package com.heytap.longvideo.detail.repository

import com.heytap.longvideo.detail.webservice.FilmDanMuConfigService
import com.heytap.longvideo.detail.webservice.bean.FilDanMuConfigResponse
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single

class FilmDanMuConfigRepo {
    private val service by lazy(LazyThreadSafetyMode.NONE) {
        LongVideoDomains.getMainDomain().service(FilmDanMuConfigService::class.java)
    }

    /**
     * Returns the service Single unchanged; errors reach the subscriber.
     */
    fun fetchDanMuConfig(virtualSid: String): Single<ResultData<FilDanMuConfigResponse>> = service.getDanMuConfig(virtualSid)
}
