/*
 * Declares one GET that sends query parameters to the album update-info path and reads UpdateInfo
 * inside BaseUpdateResult rather than BaseResult.
 */
package com.heytap.mid_kit.common.network.webservices

import com.heytap.mid_kit.common.network.bean.BaseUpdateResult
import com.heytap.mid_kit.common.network.bean.UpdateInfo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface UpdateInfoApiService {

    @GET("/user-rest/album/getUpdateInfo")
    fun getUpdateInfo(@QueryMap params: Map<String, String>): Single<BaseUpdateResult<UpdateInfo>>
}
