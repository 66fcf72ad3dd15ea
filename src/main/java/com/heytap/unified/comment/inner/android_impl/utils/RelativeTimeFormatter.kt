/*
 * Turns a comment time, given in whole seconds since the epoch, into a short display string,
 * measured against the device clock and the start of today in the default time zone. Times from
 * today use the gap to the current second, while earlier times use the gap to today's midnight, so
 * a comment from late last night reads as yesterday even if it is only minutes old.
 */
package com.heytap.unified.comment.inner.android_impl.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * @description: 相对时间格式化
 */
object RelativeTimeFormatter {
    /**
     * 1分钟的秒数
     */
    const val MINUTE_SECONDS = 60

    /**
     * 1小时的秒数
     */
    const val HOUR_SECONDS = 60 * 60

    /**
     * 1天的秒数
     */
    const val DAY_SECONDS = 60 * 60 * 24

    /**
     * 1周的秒数
     */
    const val WEEK_SECONDS = 60 * 60 * 24 * 7

    /**
     * 1个月的秒数
     */
    const val MONTH_SECONDS = 60 * 60 * 24 * 30

    /**
     * 1年的秒数
     */
    const val YEAR_SECONDS = 60 * 60 * 24 * 30 * 12

    /**
     *
     * 相对时间
     *  1、今天内：一分钟内显示刚刚，一小时内显示X分钟前，否则显示X小时前
     *  2、非今天，且距今天0点24小时内显示昨天
     *  3、距今天0点7天内显示X天前
     *  4、超出以上范围显示日历时间，格式为XXXX-XX-XX
     *
     */
    fun formatRelativeTime(time: Int, context: Context): String? {
        //当前时间戳(s)
        val calendar = Calendar.getInstance()
        // Both reference points are truncated to whole seconds so they compare directly with the
        // Int parameter.
        val todayCurrentTimeSecond = calendar.timeInMillis / 1000
        //今日0点时间戳(s)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val todayStartSecond = calendar.timeInMillis / 1000

        if (time >= todayStartSecond) {
            //今天的评论
            val disToCurrentTime = todayCurrentTimeSecond - time
            // A gap of exactly 60 seconds still reads as just now, and exactly 3600 lands here as
            // 60 minutes; a time later than now gives a negative gap and falls through to just
            // now.
            if (disToCurrentTime > MINUTE_SECONDS && disToCurrentTime <= HOUR_SECONDS) {
                //距离当前时间一小时内显示分钟
                val dis = disToCurrentTime / MINUTE_SECONDS
                return if (dis > 1) {
                    context.getString(R.string.comment_time_minutes_ago, dis)
                } else {
                    context.getString(R.string.comment_time_minute_ago)
                }
            } else if (disToCurrentTime > HOUR_SECONDS) {
                //距离当前时间大于一小时显示小时
                val dis = disToCurrentTime / HOUR_SECONDS
                // A gap of 3601 to 7199 seconds divides to 1 and uses the singular string, while
                // 7200 gives 2.
                return if (dis > 1) {
                    context.getString(R.string.comment_time_hours_ago_for_today, dis)
                } else {
                    context.getString(R.string.comment_time_hour_ago)
                }
            } else {
                //一分钟内显示刚刚
                return context.getString(R.string.comment_time_just_now)
            }
        } else {
            //评论时间距离今天0点的时间差
            val disToTodayStart = todayStartSecond - time
            if (disToTodayStart <= DAY_SECONDS) {
                // 不是今天的评论，小于一天显示昨天
                return context.getString(R.string.comment_time_yesterday)
            } else if (disToTodayStart <= WEEK_SECONDS) {
                // 超过一天，小于一周显示具体的天数
                val dis = (disToTodayStart + DAY_SECONDS - 1) / DAY_SECONDS
                // The day count rounds up: 25 hours before midnight is 90000 seconds, (90000 +
                // 86399) / 86400 = 2, so it reads as 2 days ago; the largest gap here, 604800
                // seconds, gives 7. In the date branch below, multiplying by 1000L keeps the
                // millisecond value from overflowing Int.
                return context.getString(R.string.comment_time_days_ago, dis)
            } else {
                // 大于一周显示YYYY-MM-dd
                return SimpleDateFormat("yyyy-MM-dd").format(Date(time * 1000L))
            }
        }
    }
}
