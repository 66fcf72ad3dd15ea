/*
 * Retrofit interface that posts a JSON request body to the app-switch endpoint and returns a
 * single result carrying a string.
 */
package com.heytap.yoli.mine.setting.webservice

import com.heytap.struct.webservice.opb.BaseResult
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * @des 推送通知开关
 */
interface PushSwitchService {

    @Headers("Content-Type:application/json", "app:video")
    @POST("user_assets/setAppSwitch")
    fun reportSwitchStatus(@Body body: RequestBody?): Single<BaseResult<String>>
}
