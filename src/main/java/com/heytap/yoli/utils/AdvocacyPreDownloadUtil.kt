/*
 * Remembers one pre-downloaded video by saving its URL and local path as a single preference
 * string joined by a separator. The string is read back in two ways. One returns the cached path
 * only while that file still exists. The other checks that the cached entry was recorded for the
 * download URL now in the config.
 */
package com.heytap.yoli.utils

import com.heytap.config.business.AdvocacyVideoConfigManager
import app.log4.YoliLog
import app.pref.PrefsHelper
import java.io.File

object AdvocacyPreDownloadUtil {

    private const val TAG = "AdvocacyPreDownloadUtil"

    /**
     * Joins URL and path. For example, url "u" and path "/p" are stored as "u##/p".
     */
    private const val SPLICER = "##"

    fun cacheVideoUrl(url: String, localPath: String) {
        val result = url + SPLICER + localPath
        PrefsHelper.saveAdvocacyDownloadResult(result)
    }

    /**
     * Any exception thrown while checking the file counts as the file being absent.
     */
    private fun hasFile(path: String): Boolean {
        try {
            val file = File(path)
            return file.exists()
        } catch (e: Exception) {
            //ignore
        }
        return false
    }

    fun getLocalCachePath(): String? {
        val result = PrefsHelper.getAdvocacyDownloadResult()
        if (!result.isNullOrEmpty() && result.contains(SPLICER)) {
            // For "u##/p" the split gives ["u", "/p"], and index 1 is "/p". A string with nothing
            // after the separator yields an empty path.
            val path = result.split(SPLICER).getOrNull(1)
            // A missing piece or a file that no longer exists returns null without writing the
            // failure log below.
            return if (path == null || !hasFile(path)) {
                return null
            } else {
                path
            }
        }
        YoliLog.info(TAG, "getLocalCachePath: failed(no cache by sp)")
        return null
    }

    fun validateVideoByConfigAndSp(): Boolean {
        YoliLog.info(TAG, "validateVideoByConfigAndSp: need to getVideoDownloadUrl by config")
        // A missing config URL or a missing cached string each make the check return false.
        val downloadUrl = AdvocacyVideoConfigManager.getDownloadUrl() ?: return false
        YoliLog.info(TAG, "validateVideoByConfigAndSp: need to getDownloadAdvocacyVideoResult by sp")
        val cacheResult = PrefsHelper.getAdvocacyDownloadResult() ?: return false
        YoliLog.info(TAG, "validateVideoByConfigAndSp: sp cacheResult=${cacheResult}")
        // A prefix match of the URL plus the splicer means the cached entry was recorded for the
        // download URL now in the config.
        return cacheResult.startsWith(downloadUrl + SPLICER)
    }


}
