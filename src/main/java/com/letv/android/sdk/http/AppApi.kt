/*
 * Singleton facade over AppApiService. It stamps play and download requests with the current Unix
 * time in seconds and supplies the fixed time URL. Every method returns an unexecuted Retrofit
 * call for the caller to run.
 */
package com.letv.android.sdk.http

import com.letv.android.sdk.bean.AlbumBean
import com.letv.android.sdk.bean.Time
import com.letv.android.sdk.bean.VideoBean
import com.letv.android.sdk.constant.SdkConfig

import retrofit2.Call

object AppApi : BaseApi<AppApiService>(clazz = AppApiService::class.java) {

    fun getPlayUrl(vid: String,rate: String,uid: String): Call<AlbumBean> {
        // Milliseconds divided by 1000 give whole seconds as text, e.g. 1700000000123 becomes
        // "1700000000", sent as the tm query parameter.
        val tm = (System.currentTimeMillis() / 1000).toString()
        return apiService.getPlayUrl(vid,rate,uid,tm)
    }

    fun getDownLoadUrl(vid: String,rate: String,uid: String): Call<AlbumBean> {
        val tm = (System.currentTimeMillis() / 1000).toString()
        return apiService.getDownLoadUrl(vid,rate,uid,tm)
    }


    fun getLinkShell(url: String): Call<VideoBean> {
        return apiService.getLinkShell(url)
    }

    fun getTime(): Call<Time> {
        return apiService.getTime(SdkConfig.timeUrl)
    }
}
