/*
 * Declares two Retrofit POST calls to log/upload that send a list of log strings with timestamp,
 * random number, package and signature headers. Both carry NoIntercept for HeaderInterceptor2, and
 * they differ only in the NoDynamicHost mark on the second.
 */
package com.platform.usercenter.account.ams.apis

import header.HeaderInterceptor2
import com.platform.account.net.netrequest.annotation.NoDynamicHost
import com.platform.account.net.netrequest.annotation.NoIntercept
import com.platform.account.net.netrequest.uc.CoreResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface LogUploadApi {

    @POST("log/upload")
    @NoIntercept(HeaderInterceptor2::class)
    fun uploadByDynamicHost(
            @Header("Timestamp") timestamp: Long,
            @Header("Random-Number") ran: Int,
            @Header("Package") pkg: String,
            @Header("Sign") sign: String,
            @Body list: List<String?>
    ): Call<CoreResponse<Any>>

    /**
     * Same request as uploadByDynamicHost; only the NoDynamicHost mark differs, so the caller
     * picks the host behavior by the method it calls.
     */
    @POST("log/upload")
    @NoIntercept(HeaderInterceptor2::class)
    @NoDynamicHost
    fun uploadByNoDynamicHost(
            @Header("Timestamp") timestamp: Long,
            @Header("Random-Number") ran: Int,
            @Header("Package") pkg: String,
            @Header("Sign") sign: String,
            @Body list: List<String?>
    ): Call<CoreResponse<Any>>
}
