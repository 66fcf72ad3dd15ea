/*
 * Extends the SDK DownloadManager to set it up once, with a plugin context, an event listener, the
 * account open id as config and a download folder from SohuFileManager. initSdk creates the folder
 * before its path is passed to the SDK. The initialized flag stops later calls from running init
 * again. startDownload only logs the SDK task lists, and only in debug builds.
 */
package film.download2

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.sh.playersdk.download.DownloadEventListener
import com.sh.playersdk.download.DownloadInfo
import com.sohu.valsaro.api.DownloadManager

class FilmSohuDownloadManager : DownloadManager() {

    private var initialized = false
    private val fileManager = SohuFileManager()

    private fun getTasksByState(state: Int): MutableList<DownloadInfo> {
        // A null list from the SDK becomes an empty list, so callers can loop over it without
        // checks.
        return getDownloadTasks(state) ?: ArrayList<DownloadInfo>()
    }

    private fun initDownloadSdk(path: String?, listener: DownloadEventListener) {
        YoliLog.debug(DOWNLOAD_TAG, "initDownloadSdk $initialized")
        // The flag is set only after init and setDownloadPath return, so if either throws it stays
        // false and a later call tries again.
        if (isInitialized()) return
        init(FilmPluginContext(), listener, getSdkConfig())
        setDownloadPath(path)
        YoliLog.debug(DOWNLOAD_TAG, "initDownloadSdk path:$path version:${getVersion()}")
        initialized = true
    }

    fun checkFileExist(taskId: String): Boolean {
        YoliLog.debug(DOWNLOAD_TAG, "checkFileExist $taskId")
        // The taskId is only logged. The result says whether the shared download folder exists,
        // not whether this task's file does.
        return fileManager.isDownloadDirExists()
    }

    fun initSdk(downloadEventListener: DownloadEventListener) {
        YoliLog.debug(DOWNLOAD_TAG, "initSdk")
        fileManager.ensureDownloadDir()
        val downloadPath = fileManager.getDownloadDir().absolutePath
        initDownloadSdk(downloadPath, downloadEventListener)
    }

    private fun isInitialized(): Boolean {
        return initialized
    }

    fun startDownload() {
        // Release builds return at once. States 1, 2 and 0 are then queried and logged as the
        // downloading, downloaded and all lists.
        if (!BuildFlags.isDebug) return
        val downloadingList = getTasksByState(1)
        val downloadedList = getTasksByState(2)
        val downloadAllList = getTasksByState(0)
        YoliLog.debug(
            DOWNLOAD_TAG,
            "startDownload 下载中列表：${downloadingList.size} 已下载列表：${downloadedList.size} " +
                "所有下载列表：${downloadAllList.size}",
        )
        for (downloadInfo in downloadingList) {
            YoliLog.debug(
                DOWNLOAD_TAG,
                "downloadingList 下载中列表：" + DownloadInfoFormatter.formatDownloadInfo(downloadInfo),
            )
        }
        for (info in downloadedList) {
            YoliLog.debug(
                DOWNLOAD_TAG,
                "downloadedList 已下载列表：" + DownloadInfoFormatter.formatDownloadInfo(info),
            )
        }
        for (info in downloadAllList) {
            YoliLog.debug(
                DOWNLOAD_TAG,
                "downloadAllList 所有下载列表：" + DownloadInfoFormatter.formatDownloadInfo(info),
            )
        }
    }

    private fun getSdkConfig(): String = AccountOpenIdProvider.getOpenId()

    private fun setDownloadPath(path: String?) {
        setConfig(3, path)
    }

    private companion object {
        private const val DOWNLOAD_TAG = "FilmSohuDownloadManager"
    }
}
