/*
 * Pushes an app badge count to the launcher by calling the setAppBadgeCount method of the badge
 * content provider, with the count in a Bundle under EXTRA_BADGE_COUNT. It is meant for a worker
 * thread. Any Throwable from the call is logged and reported as false rather than thrown.
 */
package com.heytap.yoli.component.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.annotation.WorkerThread
import app.log4.YoliLog

/**
 * 角标计算工具
 */
object AppBadgeUtil {

    private const val TAG = "BadgeCountUtil"

    /** setBadge接口的extra*/
    const val EXTRA_BADGE_COUNT = "app_badge_count"

    private val BADGE_URI = Uri.parse("content://com.android.badge/badge")
    private const val METHOD_SET_BADGE_COUNT = "setAppBadgeCount"

    /**
     * Send count to system lawnch
     *
     * @param context 上下文
     * @param count 角标数量
     * @return 数量是否设置成功
     */
    @WorkerThread
    fun setBadgeCount(
        context: Context,
        count: Int): Boolean {
        YoliLog.info(TAG, "setBadgeCount,count:$count,threadName:${Thread.currentThread().name}")
        return try {
            context.contentResolver.call(
                BADGE_URI,
                METHOD_SET_BADGE_COUNT,
                null,
                Bundle().apply {
                    putInt(EXTRA_BADGE_COUNT, count)
                }
            )
            // True only means the call did not throw; the Bundle the provider returns is not
            // examined.
            true
        } catch (ex: Throwable) {
            YoliLog.error(TAG, "setBadgeCount,fail,e:$ex")
            false
        }
    }
}
