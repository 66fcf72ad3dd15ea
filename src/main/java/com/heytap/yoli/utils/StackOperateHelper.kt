/*
 * Finishes detail pages (FilmDetailActivity, DetailFeedActivity) once too many are counted from
 * the list's end. The limit is held in currentMax: it drops from MAX to BACK_MAX on the first trim
 * and stays there across calls until initIfNeed sees a list with no detail page.
 */
package com.heytap.yoli.utils

import android.app.Activity
import com.heytap.longvideo.detail.ui.FilmDetailActivity
import com.heytap.yoli.plugin.detailfeed.feed.ui.DetailFeedActivity
import java.lang.ref.WeakReference

object StackOperateHelper {

    private const val MAX = 4
    private const val BACK_MAX = 3

    private var currentMax = MAX
    private var lastTargetActivity: WeakReference<Activity?>? = null

    fun finishActivityIfNeed(activitys: List<Activity>) {
        //当前已经有4个视频详情 删除最后一个连续
        var count = 0
        for (activity in activitys.reversed()) {
            if (activity !is FilmDetailActivity && activity !is DetailFeedActivity) {
                continue
            }
            count++
            if (count >= currentMax) {
                // Worked example with five detail pages D1..D5 in walk order: D4 makes count 4, so
                // D3 (held in lastTargetActivity) and D4 are finished and count falls to 2. D5
                // then reaches 3 under BACK_MAX and is finished alone, leaving D1 and D2.
                if (currentMax == MAX) {
                    //排除BACK_MAX只finish一个的情况
                    val lastActivity = lastTargetActivity?.get()
                    lastActivity?.finish()
                    //防止count一直以原来的值进行计算
                    count--
                }
                currentMax = BACK_MAX
                activity.finish()
                //防止count一直以原来的值进行计算
                count--
            }
            lastTargetActivity = WeakReference(activity)
        }
        lastTargetActivity = null
    }

    fun initIfNeed(activitys: List<Activity>) {
        // reset the limit only when no detail page is left in the stack
        for (activity in activitys) {
            if (activity is FilmDetailActivity || activity is DetailFeedActivity) {
                return
            }
        }
        currentMax = MAX
    }
}
