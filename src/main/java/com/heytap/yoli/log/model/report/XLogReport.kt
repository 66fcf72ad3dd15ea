/*
 * Copies each day's xlog files into an upload directory under new names and sends them with
 * encrypted device identifiers through RemoteResponsibility.uploadFile. uploadXlogByDay, or
 * uploadXlogForFeedback for the current day, calls forceUploadXlog once per prefix. Each call runs
 * in its own coroutine, which copies "<prefix>_<day>.xlog" to "<prefix>-<day>_000000000.xlog",
 * checks the size limits and then calls uploadXlog. A shared list of paths, locked on itself,
 * marks files whose upload is in progress so that an export or a second upload skips them.
 * parseXlogInfo reads the component and time back from such names, and isUploadable applies
 * prefix, age, size and network rules to a given file.
 */
package com.heytap.yoli.log.model.report

import android.content.Context
import app.AppContextHolder
import app.common3.StoragePaths
import app.log4.YoliLog
import app.monitor.FileSizeMonitor
import app.service.ServiceRouter
import com.heytap.browser.common.log.LogUtil
import com.heytap.browser.tools.util.AppUtils
import com.heytap.browser.tools.util.PhoneUtils
import com.heytap.browser.tools.util.SoftAp
import com.heytap.common.utils.NetworkObserver
import com.heytap.config.business.PubConfigManager
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.component.db.collection.CollectionHelper
import com.heytap.yoli.component.db.collection.DataType
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.heytap.yoli.component.utils.CryptoUtils
import com.heytap.yoli.component.utils.DateUtils2
import com.heytap.yoli.log.bean.XLogInfo
import com.heytap.yoli.log.model.datasource.RemoteResponsibility
import com.heytap.yoli.log.utils.FileUtils2
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object XLogReport {
    private const val logTag = "LogReport-XLogReport"

    private val debugBuild: Boolean = false

    private const val encryptKey = "ENCRYPT_KEY_PLACEHOLDER"

    /**
     * 12 shl 20 is 12,582,912 bytes (12 MiB), the limit that applies whenever the Wi-Fi and
     * foreground conditions for the larger limit are not met.
     */
    private const val baseUploadSizeLimit = (12 shl 20).toLong()
    private const val fallbackUploadSizeLimit = (12 shl 20).toLong()
    /**
     * Evaluated on the first getUploadPath call; with debugBuild false it yields "<video
     * dir>/upload".
     */
    private val lazyUploadPath = lazy {
        "${StoragePaths.getYoliVideoDir()}${
            if (debugBuild) {
                "/upload-debug"
            } else {
                "/upload"
            }
        }"
    }
    private val uploadPath = "${StoragePaths.getYoliVideoDir()}/upload"
    /**
     * With debugBuild false this is 2 × 12 MiB = 24 MiB.
     */
    private val foregroundSizeLimit = if (debugBuild) (120 shl 20).toLong() else 2 * baseUploadSizeLimit
    /**
     * Holds the paths of exported files whose upload is in progress; every read and write
     * synchronizes on this list.
     */
    private val uploadingFiles = ArrayList<String>()
    private val xlogPrefixes = arrayOf("main", "media", "push")

    /**
     * Exact, case-sensitive match, so null, or "file" from size-report names, returns false.
     */
    private fun isKnownPrefix(prefix: String?): Boolean {
        xlogPrefixes.forEach { item ->
            if (item == prefix) {
                return true
            }
        }
        return false
    }

    /**
     * Example: a 20 MiB file passes only on Wi-Fi that is not a soft AP and while the app is in
     * the foreground (24 MiB limit); otherwise the 12 MiB limit rejects it.
     */
    private fun isSizeAllowed(context: Context, uploadFile: File): Boolean {
        val fileSize = uploadFile.length()
        return if (NetworkObserver.NetworkCacheUtils.isWifiNetwork()
            && !SoftAp.isSoftAp(context)
        ) {
            if (ServiceRouter.getService(IAppService::class.java).isForeground()) {
                fileSize <= foregroundSizeLimit
            } else {
                fileSize <= baseUploadSizeLimit
            }
        } else {
            fileSize <= baseUploadSizeLimit
        }
    }

    private fun isUploadingFile(uploadFile: File): Boolean {
        synchronized(uploadingFiles) {
            return uploadingFiles.contains(uploadFile.path)
        }
    }

    /**
     * 设置文件上传状态[uploading]
     * @return 设置成功还是失败, 失败表明文件目前正在上传中.
     */
    fun setUploadingState(uploadFile: File, uploading: Boolean): Boolean {
        // Marking returns true only if the path was not already listed, so of two callers marking
        // the same file only one gets true; clearing removes the path and returns false.
        val uploadingFinish = Ref.BooleanRef()
        synchronized(uploadingFiles) {
            if (uploading) {
                uploadingFinish.element = uploadingFiles.contains(uploadFile.path)
                if (!uploadingFinish.element) {
                    uploadingFiles.add(uploadFile.path)
                }
            } else {
                uploadingFinish.element = true
                uploadingFiles.remove(uploadFile.path)
            }
        }
        return !uploadingFinish.element
    }

    private fun forceUploadXlog(srcFile: File, component: String, uploadImmediately: Boolean) {
        if (!srcFile.exists()) {
            YoliLog.warn(logTag, "forceUploadXlog xlog(${srcFile.path}) not exist")
            return
        }
        // Runs on GlobalScope, so the caller does not wait, and the three prefixes of one day are
        // exported concurrently.
        GlobalScope.launch {
            // Example: source "main_<day>.xlog" gives timeExp "<day>" and the export
            // "main-<day>_000000000.xlog", which matches the dash-split naming that parseXlogInfo
            // expects.
            val timeExp = srcFile.name.replace("${component}_", "").replace(".xlog", "")
            val exportFile = File(getUploadPath(), "/$component-${timeExp}_${"0".repeat(9)}.xlog")
            val exportFilePath = exportFile.path
            // A marked file is being sent, so deleting and recopying it now would replace it
            // mid-upload.
            if (isUploadingFile(exportFile)) {
                YoliLog.warn(logTag, "forceUploadXlog xlog(${exportFile.path}) is uploading, cannot export.")
                return@launch
            }
            // If the previous export cannot be deleted, the copy is not attempted.
            if (exportFile.exists() && !exportFile.delete()) {
                YoliLog.warn(logTag, "forceUploadXlog cannot remove old file($exportFilePath)")
                return@launch
            }
            if (!FileUtils2.copyFileSafely(srcFile, exportFile)) {
                YoliLog.warn(logTag, "forceUploadXlog xlog($exportFilePath) export failed.")
                return@launch
            }
            YoliLog.info(logTag, "forceUploadXlog xlog($exportFilePath) export success. uploadImmediately:$uploadImmediately")

            // Without an immediate upload the export stays in the upload directory.
            if (!uploadImmediately) {
                return@launch
            }
            val context = AppContextHolder.getInstance().getContext() ?: return@launch
            if (!isSizeAllowed(context, exportFile)) {
                YoliLog.debug(logTag, "forceUploadXlog xlog(${exportFile.path}) is not allowed to upload immediately.")
                return@launch
            }
            // The mark is taken only after the size check passes and is cleared as soon as
            // uploadXlog returns.
            if (!setUploadingState(exportFile, true)) {
                YoliLog.debug(logTag, "forceUploadXlog xlog($exportFilePath) is uploading.")
                return@launch
            }

            YoliLog.debug(logTag, "forceUploadXlog xlog($exportFilePath) ready to upload.")
            uploadXlog(context, exportFile)
            setUploadingState(exportFile, false)

            // 除此之外, 还需要对main文件做文件大小上报
            if ("main" == component) {
                // The main component also produces a size report named
                // "file-<day>_000000000.xlog", which is uploaded without taking an upload mark.
                val fileSizeExportFile = File(getUploadPath(), "/file-${timeExp}_${"0".repeat(9)}.xlog")
                YoliLog.debug(logTag, "forceUploadXlog xlog($fileSizeExportFile) gen file size report.")
                FileSizeMonitor.exportReport(fileSizeExportFile)
                YoliLog.debug(logTag, "forceUploadXlog xlog($fileSizeExportFile) ready to upload.")
                uploadXlog(context, fileSizeExportFile)
            }
        }
    }

    fun parseXlogInfo(uploadFile: File): XLogInfo {
        var component = "unknown"
        var timestamp: Long = 0
        val name = uploadFile.name
        if (name.isNotEmpty()) {
            // The name is split at the first '-', so the component is the text before it and the
            // rest of the name, with its dashes dropped, feeds the timestamp.
            val parts = name.split("-", limit = 2).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.isNotEmpty()) {
                component = parts[0]
                if (parts.size >= 2) {
                    // In the Regex, "." matches any character. Example:
                    // "1584454150938809_000000000.xlog" becomes "1584454150938809_000000000"
                    // before it goes to DateUtils2.parseTimestamp.
                    timestamp = DateUtils2.parseTimestamp(Regex(".xlog").replace(parts[1], "").replace("-", ""))
                }
            }
        }
        // Example: "main-" splits into ["main", ""], and the trailing empty part is dropped, so
        // the timestamp stays 0 and falls back to the current time.
        if (0L == timestamp) {
            timestamp = System.currentTimeMillis()
        }
        return XLogInfo(name, component, timestamp)
    }

    fun uploadXlog(context: Context, uploadFile: File): Boolean {
        YoliLog.debug(logTag, "start upload xlog(${uploadFile}.path)")
        // 命名规则:
        // [main|media|push]-1584454150938809_000000000.xlog
        val xlogInfo = parseXlogInfo(uploadFile)
        // Example: 1584454150938 ms becomes 1584454150.
        val timestamp = xlogInfo.timeMillis / 1000 // 确保时间戳是秒
        val imei = PhoneUtils.getIMEI(context)
        val appVersion = AppUtils.getVersionName(context)
        val pairs = arrayOf<Pair<String, String>>(
            "timestamp" to timestamp.toString(),
            "uid" to CryptoUtils.encrypt(imei, encryptKey),
            "version" to appVersion,
            "duid" to CryptoUtils.encrypt(AccountOpenIdProvider.duid, encryptKey),
            "ouid" to CryptoUtils.encrypt(AccountOpenIdProvider.ouid, encryptKey)
        )
        // The call's outcome is not checked, so this method returns true once the call returns.
        RemoteResponsibility.uploadFile(uploadFile, *pairs)
        return true
    }

    /**
     * 某天的日志上传
     */
    fun uploadXlogByDay(day: String, uploadImmediately: Boolean) {
        val isForeground = ServiceRouter.getService(IAppService::class.java).isForeground()
        YoliLog.info(logTag,  "uploadXlogByDay day:$day, immediately:$uploadImmediately, foreground:$isForeground")
        if (day.isEmpty()) return
        // The record is inserted before any source file is checked, even when none of the three
        // exist.
        CollectionHelper.insertRecord(DataType.ERROR_LOGS, "/xlog/${day}.xlog")

        // In the foreground every export is treated as an immediate upload, whatever the caller
        // passed.
        val uploadForImmediately = uploadImmediately || isForeground
        xlogPrefixes.forEach { component ->
            forceUploadXlog(
                File(StoragePaths.getYoliVideoDir(), "/xlog/${component}_${day}.xlog"),
                component,
                uploadForImmediately
            )
        }
    }

    /**
     * 对反馈上传的日志
     */
    fun uploadXlogForFeedback() {
        YoliLog.info(logTag, "uploadXlogForFeedback")
        uploadXlogByDay(LogUtil.formatDate(System.currentTimeMillis()), true)
    }

    /**
     * 判定[uploadFile]是否是可以上传的
     */
    fun isUploadable(context: Context, uploadFile: File, foreOnly: Boolean): Boolean {
        if (!uploadFile.name.endsWith(".xlog")) {
            return false
        }

        // A name without a parseable time gets the current time, so it passes the 14-day age check
        // below.
        val (_, component, timestamp) = parseXlogInfo(uploadFile)

        val fileSize = uploadFile.length()
        // 14 days is 1,209,600,000 ms. This branch checks neither the component nor the network,
        // only the 24 MiB limit and the age.
        return if (foreOnly) {
            // 前台限定上传
            fileSize <= foregroundSizeLimit && timestamp > System.currentTimeMillis() - 1000 * 3600 * 24 * 14
        } else {
            (isKnownPrefix(component) || allowsBetaUpload(context))
                    && (fileSize <= baseUploadSizeLimit || fileSize <= foregroundSizeLimit && NetworkObserver.NetworkCacheUtils.isWifiNetwork() && !SoftAp.isSoftAp(context))
        }
    }

    /**
     * 是否允许beta版本上传XLOG日志
     */
    private fun allowsBetaUpload(context: Context): Boolean {
        // With debugBuild false this reduces to isUploadEnabled.
        return !debugBuild && isUploadEnabled(context)
    }

    /**
     * Every export and size report is written here, and the value is fixed after the first call.
     */
    fun getUploadPath() = lazyUploadPath.value

    /**
     * 是否开启上传, 如果是非BETA版本, 需要PubConfig参数控制
     */
    fun isUploadEnabled(context: Context): Boolean {
        // Beta or alpha builds always return true; other builds depend on the PubConfigManager
        // flag.
        return AppUtils.isBetaOrAlphaVersion(context) || PubConfigManager.isXLogUploadEnabled
    }

}
