/*
 * Formats a millisecond duration as H:MM:SS from one hour up and as MM:SS below that, with a
 * zeroed string outside the open range from zero to 24 hours.
 */
package com.heytap.longvideo.detail.utils

object DurationFormatter {
    private fun isOverOneHour(durationInMillis: Long): Boolean {
        val seconds = (durationInMillis / 1000).toInt()
        val hour = seconds / 3600 // 计算小时数，忽略分钟和秒
        return hour > 0
    }
    fun formatDuration(durationInMillis: Long): String {
        val isOverOneHour = isOverOneHour(durationInMillis)
        // Example: 3,725,000 ms gives 1:02:05 and 65,000 ms gives 01:05; zero or a negative value
        // gives 00:00, and 24 hours or more gives 00:00:00.
        val intervalTimeStmp = durationInMillis > 0 && durationInMillis < (24 * 60 * 60 * 1000)
        return if (intervalTimeStmp) {
            val seconds = (durationInMillis / 1000).toInt() % 60
            val minutes = (durationInMillis / (1000 * 60)).toInt() % 60
            val hours = (durationInMillis / (1000 * 60 * 60)).toInt()
            if (isOverOneHour) {
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        } else if (isOverOneHour) {
            "00:00:00"
        } else {
            "00:00"
        }
    }
}
