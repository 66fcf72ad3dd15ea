/*
 * Performs the clean-cache action for a settings preference. setCacheSize stores the size text on
 * this instance. clearCache then uses that text in a toast, wipes the cache through CacheUtils,
 * resets the stored size, updates the preference's status text and reports a statistics event.
 * setCacheSize must be called on the same instance beforehand for the toast to name a size.
 */
package com.heytap.yoli.mine.utils

import android.annotation.SuppressLint
import android.app.Activity
import com.garberex.appcompat.preference.COUIPreference
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.stat_impl.MineModelStatUtils
import com.heytap.yoli.component.utils.StringFormatUtils
import com.heytap.yoli.mine.R
import java.io.File
import java.util.Locale

/**
 * @des 清理缓存工具类
 */
class CleanCacheManager {

    companion object {
        const val TAG = "CleanCacheTools"
        private val EMPTY_SIZE = "0 B"
        private var cleanCount = 0
    }

    /**
     * Holds the size to report. Null selects the "cleaned" toast text and the plain clean-cache
     * label on the preference.
     */
    private var cacheSize: String? = null

    private fun showCacheToast(activity: Activity) {
        // If cacheSize is "12 MB", the toast is clean_cache_desc formatted with "12 MB". If it is
        // null, the toast falls back to the unformatted clean_cache_cleaned_desc text.
        val toast = ToastEx.makeText(activity,
            cacheSize?.let {
                StringFormatUtils.getFormattedString(
                    activity,
                    R.string.clean_cache_desc,
                    it
                )
            } ?: kotlin.run {
                StringFormatUtils.getFormattedString(
                    activity,
                    R.string.clean_cache_cleaned_desc
                )
            })
        toast.show()
    }

    private fun findLatestXlog(dir: File): String {
        //寻找新增文件
        var newFile: File? = null
        for (filePath: File in dir.listFiles { filePath -> isXlogFile(filePath) }) {
            if (newFile == null || filePath.lastModified() > newFile.lastModified()) {
                newFile = filePath
            }
        }

        return if (newFile == null) {
            ""
        } else newFile.absolutePath
    }

    private fun isXlogFile(file: File): Boolean {
        return file.name.lowercase(Locale.getDefault()).endsWith(".xlog")
    }

    @SuppressLint("CheckResult")
    fun clearCache(activity: Activity, preference: COUIPreference?) {
        // Runs before the clear, so the toast reports the size that was stored before cleaning.
        showCacheToast(activity)
        CacheUtils.clearCache(activity.applicationContext)
        // Passing EMPTY_SIZE makes filterCacheSize return null. After every clean, cacheSize is
        // null and the preference block below takes its else branch.
        cacheSize = filterCacheSize(activity, EMPTY_SIZE)
        preference?.let {
            cacheSize?.let {
                preference.statusText1 = cacheSize
            } ?: kotlin.run {
                preference.statusText1 = activity.getString(R.string.clean_cache)
                preference.summary = null
            }
        }
        MineModelStatUtils.go2NextModule(
            activity,
            "4001",
            "4006",
            "clearCache",
            "",
            9
        )
    }

    fun filterCacheSize(activity: Activity, cacheStr: String): String? {
        return if (cacheStr == EMPTY_SIZE) null else cacheStr
    }

    fun setCacheSize(totalCacheSize: String) {
        cacheSize = totalCacheSize
    }
}
