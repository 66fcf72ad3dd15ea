/*
 * Exposes the full-screen page and the VIP web service call as RxJava Singles, each built from a
 * service on LongVideoDomains' main domain. Both services are created lazily on first use and then
 * reused by this repository instance. Callers own subscription, threading and error handling.
 */
package com.heytap.longvideo.cybebex.repository

import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.longvideo.framework.pay.webservice.VipWebService
import com.heytap.longvideo.framework.pay.webservice.bean.PrivaRiaEntity
import com.heytap.longvideo.cybebex.webservice.CybeBexWebService
import com.heytap.mid_kit.common.bean.CybeBexFullScreenEntity
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single

class CybeBexRepository {
    private val cybeBexService: CybeBexWebService by lazy {
        LongVideoDomains.getMainDomain().service(CybeBexWebService::class.java)
    }
    private val vipWebService: VipWebService by lazy {
        LongVideoDomains.getMainDomain().service(VipWebService::class.java)
    }

    /**
     * 获取任务兑换VIP全屏页数据
     */
    fun fetchFullScreenPage(
            params: Map<String, String>
    ): Single<ResultData<CybeBexFullScreenEntity>> {
        return cybeBexService.getFullScreenPage(params)
    }

    /**
     * The params are copied into a new mutable map before the call, so the caller's map is never
     * passed on.
     */
    fun fetchPrivaRia(params: Map<String, String>): Single<ResultData<PrivaRiaEntity>> {
        return vipWebService.getPrivaRia(params.toMutableMap())
    }

}
