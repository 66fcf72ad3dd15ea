package com.heytap.yoli.log.model.datasource

import com.heytap.login.webservice.Login
import com.heytap.yoli.log.model.entities.UploadXLogResponse
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit declaration of the log upload endpoint. The caller-built body is posted unchanged, and
 * the parsed reply arrives as a single value.
 */
@Login(false)
internal interface XLogUploadService {

    /**
     * 上传日志文件.
     */
    @POST("v3/xlog.php?team=video")
    fun upload(@Body requestBody: RequestBody): Single<UploadXLogResponse>
}
