package com.heytap.yoli.log.utils

import app.common3.StoragePaths
import app.log4.YoliLog
import com.heytap.browser.common.log.LogUtil
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

object XlogManagerUtil {

    /**
     * 1024 * 1024 * 1024 bytes, so the limit is 1 GiB; the product still fits in an Int.
     */
    private const val MAX_XLOG_SIZE: Int = 1024 * 1024 * 1024

    /**
     * Runs the xlog cleanup for today's date.
     *
     * @return true if the folder was over the limit and got cleaned
     */
    private fun checkTodayXlog(): Boolean {
        val date = LogUtil.formatDate(System.currentTimeMillis())
        return checkAndClearXlogByDate(date)
    }

    /**
     * Checks the xlog folder size on a background scheduler and cleans it if needed.
     */
    fun checkAndClearXlog() {
        // Directory sizing and deletion run on the shared single-thread scheduler, so two calls
        // never clean at once and the caller's thread is not blocked.
        Single.fromCallable {
            checkTodayXlog()
        }
                .subscribeOn(Schedulers.single())
                .subscribe({ clean ->
                    YoliLog.info(TAG, "checkAndClearXlog clean ok $clean")
                }, { err ->
                    YoliLog.error(TAG, "checkAndClearXlog error = ${err.message}")
                })
    }

    /**
     * Deletes every xlog file whose name doesn't contain [todayDate] once the folder reaches 1024M.
     *
     * @param todayDate date part of today's log file names
     *
     * @return true if the folder was over the limit and got cleaned
     */
    fun checkAndClearXlogByDate(todayDate: String): Boolean {
        YoliLog.debug(TAG, "checkAndClearXlogByDate start check todyDate: $todayDate")
        val xlogFileFolder = getXlogFileFolder()
        val xLogFile = File(xlogFileFolder)
        val folderSize = FileUtils2.directorySize(xLogFile)

        YoliLog.debug(TAG,
                "todyDate: $todayDate max: $MAX_XLOG_SIZE size: $folderSize xlogFileFolder: $xlogFileFolder")
        // Only the folder total is checked; once it reaches the limit every older file goes, not
        // just enough to get back under it.
        if (folderSize >= MAX_XLOG_SIZE) {
            YoliLog.info(TAG, "start clean xlog todyDate: $todayDate max: $MAX_XLOG_SIZE size: $folderSize xlogFileFolder: $xlogFileFolder")
            // listFiles returns null if the folder is missing or unreadable, and then nothing is
            // deleted but true is still returned.
            val listFiles = xLogFile.listFiles()
            listFiles?.forEach {
                val name = it.name
                // A substring match, so any file whose name contains today's date string anywhere
                // survives; delete failures are ignored.
                if (!name.contains(todayDate)) {
                    it.delete()
                }
            }
            return true
        }
        return false
    }

    // month is zero-based; month and day are padded to two digits
    fun formatDateString(year: Int, month: Int, dayOfMonth: Int): String {
        // Example: (2024, 0, 5) gives "20240105", with the zero-based month shifted to 1 before
        // padding.
        return "" + year + (if (month + 1 < 10) "0${month + 1}" else month + 1) + (if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth)
    }

    fun getXlogFileFolder(): String =
     StoragePaths.getYoliVideoDir() + File.separator + "xlog"

    private const val TAG = "XlogManagerUtil"
}
