/*
 * Retrofit interface with four GET endpoints. Play and download share one path and differ only in
 * their fixed query strings, while getLinkShell and getTime take a complete URL from the caller.
 */
package com.letv.android.sdk.http

import com.letv.android.sdk.bean.AlbumBean
import com.letv.android.sdk.bean.Time
import com.letv.android.sdk.bean.VideoBean

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface AppApiService {

    /**
     * The leading slash makes the path resolve from the host root, dropping any path in the base
     * URL; vid, rate, uid and tm are appended as query parameters.
     */
    @GET("/play?tss=ios&version=1.0.0&pcode=YOUR_PCODE")
    fun getPlayUrl(@Query("vid") vid: String, @Query("rate") rate: String,@Query("uid") uid: String,@Query("tm") tm: String): Call<AlbumBean>

    @GET("/play?tss=no&playid=2&version=1.0.0&pcode=YOUR_PCODE")
    fun getDownLoadUrl(@Query("vid") vid: String, @Query("rate") rate: String,@Query("uid") uid: String,@Query("tm") tm: String): Call<AlbumBean>

    @GET()
    fun getLinkShell(@Url url: String): Call<VideoBean>

    @GET()
    fun getTime(@Url url: String): Call<Time>


}
