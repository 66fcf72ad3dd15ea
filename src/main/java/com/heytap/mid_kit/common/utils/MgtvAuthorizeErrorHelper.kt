/*
 * Decides whether playback may retry once without reporting after an error that is16011 or is16008
 * matches. onError counts matching errors. On the first match only, it records how long ago the
 * cached user info was updated. canRetryPlayAndNotReport then allows a retry only when exactly one
 * match has been counted and that interval is at most one minute. The state is process-wide, and
 * nothing here resets it.
 */
package com.heytap.mid_kit.common.utils

import android.os.SystemClock
import app.common3.is16008
import app.common3.is16011
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

/**
 * Mgtv鉴权出错相关的辅助方法
 */
object MgtvAuthorizeErrorHelper {
    private const val TAG = "MgtvAuthorizeErrorHelper"
    private var errorCount = 0
    /**
     * Stays at Long.MAX_VALUE until the first matching error, so the retry check fails before
     * then.
     */
    private var userInfoRefreshTimeInterval = Long.MAX_VALUE
    private const val USER_INFO_VALID_MAX_TIME_MS = 60 * 1000L //userInfo有效保鲜期，所以彼此时间差不能大于1分钟才算有意义

    /**
     * 判断能否进行重试且不上报
     */
    fun canRetryPlayAndNotReport(errorMsg: String?): Boolean {
        return ((errorMsg != null && is16011(errorMsg)) || (errorMsg != null && is16008(errorMsg))) &&
            errorCount == 1 && userInfoRefreshTimeInterval <= USER_INFO_VALID_MAX_TIME_MS
    }

    fun onError(errorMsg: String?) {
        if ((errorMsg != null && is16011(errorMsg)) || (errorMsg != null && is16008(errorMsg))) {
            // The second and later matches only raise the count, which makes
            // canRetryPlayAndNotReport false from then on.
            errorCount++
            if (errorCount > 1) {
                //暂时不再刷新userInfo
                return
            }

            //鉴权出错
            val userInfo = ServiceRouter.getService(IUniformLoginService::class.java).getCachedUserInfo()
            // If there is no cached user, updateTime is 0 and the interval is the whole
            // elapsedRealtime. If the user was updated 30000 ms earlier, the interval is 30000,
            // which is within the 60000 ms limit.
            val updateTime: Long = userInfo?.updateTime ?: 0
            userInfoRefreshTimeInterval = SystemClock.elapsedRealtime() - updateTime

            YoliLog.info(
                TAG,
                "onError: errorMsg= $errorMsg, userInfoRefreshTimeInterval= $userInfoRefreshTimeInterval"
            )
        }
    }
}
