/*
 * Fetches dialog configuration from the main-domain web service and keeps per-instance throttle
 * state for showing it again. markShown records the interval and current time, and
 * isIntervalExpired compares the time elapsed since then against that interval. The state lives
 * only in memory, so throttling holds only while the same repository instance is reused.
 */
package com.heytap.longvideo.activity.repository

import com.heytap.longvideo.activity.webservice.FilmActivityWebService
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.yoli.commoninterface.dialogconfig.bean.DialogConfigRespData
import com.heytap.yoli.component.network.entity.ResultData
import io.reactivex.Single

class FilmDialogConfigRepository {

    private val service: FilmActivityWebService by lazy {
        LongVideoDomains.getMainDomain().service(FilmActivityWebService::class.java)
    }

    /** 上次弹窗展示时间戳 */
    private var lastShownTime: Long = -1L

    /** 上次弹窗的间隔时间（分钟） */
    private var intervalMinutes: Int = -1

    /**
     * 获取弹窗配置
     *
     * @param openFrom 打开入口编码，可选
     * @return Single 异步数据流
     */
    fun fetchDialogConfig(openFrom: String? = null): Single<ResultData<DialogConfigRespData>> {
        val params = mutableMapOf<String, String>()
        // A null openFrom leaves the parameter map empty.
        openFrom?.let { params["openFrom"] = it }
        return service.getDialogConfig(params)
    }

    /**
     * 判断弹窗展示间隔是否已过期（即可以再次弹窗）
     */
    fun isIntervalExpired(): Boolean {
        // Never shown gives true; shown with a zero or negative interval gives false, so it never
        // expires.
        if (lastShownTime <= 0 || intervalMinutes <= 0) {
            return lastShownTime <= 0 // 从未展示过的第一次可以弹窗
        }
        val elapsed = System.currentTimeMillis() - lastShownTime
        // For example, 5 minutes gives 300,000 ms, and the Long literal keeps the multiplication
        // in Long.
        return elapsed > intervalMinutes * 60_000L
    }

    /**
     * 记录弹窗已展示
     */
    fun markShown(minutes: Int) {
        intervalMinutes = minutes
        lastShownTime = System.currentTimeMillis()
    }
}
