/*
 * Retrofit interface that sends the given map as query parameters to the switch-source endpoint
 * and emits one parsed switch-source result.
 */
package com.heytap.yoli.mine.setting.webservice

import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.mine.ui.switchsource.PbSwitchSourceResult
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface SwitchSourceService {

    @GET("videoUcenter/switchSource")
    fun switchSource(@QueryMap params: MutableMap<String, String>): Single<BaseResult<PbSwitchSourceResult.SwitchSourceResult>>
}
