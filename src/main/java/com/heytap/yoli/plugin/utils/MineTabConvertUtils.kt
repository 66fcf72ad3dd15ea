/*
 * Classifies a viewing-history date as today, within a week, or earlier, and turns that class into
 * a localized label. convertDate(String) does both steps from a yyyyMMdd string. convertDateType
 * returns a TODAY, WEEK or EARLY code from epoch milliseconds, and convertDate(Int) maps that code
 * to its label. Both classifiers compare day numbers only when the year and the month match.
 */
package com.heytap.yoli.plugin.utils

import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.yoli.component.utils.DateUtils2
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ServerTimeChecker
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class MineTabConvertUtils {
    companion object {
        private const val TODAY = 0
        private const val WEEK = 1
        private const val EARLY = 2

        @JvmStatic
        fun convertDate(dateStr: String?): String? {
            var reDate: String? = dateStr
            val sdf1 = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            try {
                val today =
                    Date(System.currentTimeMillis())
                // A null input is returned at once. An unparsable string goes to the catch and is
                // returned unchanged.
                val date1 = sdf1.parse(dateStr ?: return reDate)
                val c1: Calendar = Calendar.getInstance()
                c1.setTime(today)
                val year1: Int = c1.get(Calendar.YEAR)
                val month1: Int = c1.get(Calendar.MONTH)
                val day1: Int = c1.get(Calendar.DAY_OF_MONTH)
                val c2: Calendar = Calendar.getInstance()
                c2.setTime(date1)
                val year2: Int = c2.get(Calendar.YEAR)
                val month2: Int = c2.get(Calendar.MONTH)
                val day2: Int = c2.get(Calendar.DAY_OF_MONTH)
                // In the same month, a day at most 7 before today's gets one_week, and so does any
                // later day. With today the 20th, the 15th gives 22 >= 20, but the 10th gives 17 <
                // 20 and gets one_month, as does any other month.
                if (year1 == year2 && month1 == month2) {
                    reDate = if (day1 == day2) {
                        AppContextHolder.getInstance().context.resources.getString(R.string.today)
                    } else if (day2 + 7 >= day1) {
                        AppContextHolder.getInstance().context.resources.getString(R.string.one_week)
                    } else {
                        AppContextHolder.getInstance().context.resources.getString(R.string.one_month)
                    }
                } else {
                    reDate = AppContextHolder.getInstance().context.resources.getString(R.string.one_month)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return reDate
        }

        /**
         * 将当前时间与历史时间进行对比
         */
        @JvmStatic
        fun convertDateType(dateStrLong: Long): Int {
            // Prefers the server clock and falls back to the device clock while the server time is
            // still 0.
            var timeMillis = ServerTimeChecker.getInstance().serverMillis
            if (timeMillis == 0L) {
                timeMillis = System.currentTimeMillis()
            }
            YoliLog.debug("MineTabConvertUtils", DateUtils2.formatTime(timeMillis))
            val today = Date(timeMillis)
            try {
                val date1: Date = Date(dateStrLong)
                val c1 = Calendar.getInstance()
                c1.setTime(today)
                val year1 = c1.get(Calendar.YEAR)
                val month1 = c1.get(Calendar.MONTH)
                val day1 = c1.get(Calendar.DAY_OF_MONTH)

                val c2 = Calendar.getInstance()
                c2.setTime(date1)
                val year2 = c2.get(Calendar.YEAR)
                val month2 = c2.get(Calendar.MONTH)
                val day2 = c2.get(Calendar.DAY_OF_MONTH)
                // With today the 20th, the 20th or any later day is TODAY, the 13th is WEEK
                // because 20 is not less than 20, and the 12th is EARLY.
                if (year1 == year2 && month1 == month2) {
                    if (day2 < day1) {
                        if (day2 + 7 < day1) {
                            return EARLY
                        }
                        return WEEK
                    }
                    return TODAY
                } else {
                    // A later month of the same year, or any later year, also counts as TODAY.
                    // Every earlier month ends as EARLY.
                    if (year1 == year2 && month2 > month1) {
                        return TODAY
                    }
                    if (year2 > year1) {
                        return TODAY
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return EARLY
        }


        @JvmStatic
        fun convertDate(dateType: Int): String {
            // Any code other than TODAY or WEEK, including EARLY, gets the one_month label.
            when (dateType) {
                TODAY -> {
                    return ResourceUtils.getString4(R.string.today)
                }
                WEEK -> {
                    return ResourceUtils.getString4(R.string.one_week)
                }
            }
            return ResourceUtils.getString4(R.string.one_month)
        }

    }


}
