/*
 * Holds one process-wide update session around an external update client: it checks for a new app
 * version, shows the update dialog, tracks download progress and sends statistics. init picks the
 * client by OS level. Below Android Q it builds one client with a builder. From Q on it builds a
 * common client wired to the inner DownloadCallback, and starts KillNotificationsService if the
 * main tab is visible. checkUpdate runs init and the request on a worker thread.
 * DownloadCallback's results then fill packageName, reqReason and downloadStatus, notify the
 * listeners, may show the dialog on the main thread, and send statistics. release ends the
 * session, and its final reset lets init run again.
 */
package com.heytap.yoli.appupdate.sauupdate

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import com.heytap.common.utils.NetworkObserver
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.appupdate.sauupdate.bean.ApkDownStatus
import com.heytap.yoli.appupdate.sauupdate.widget.SAUVersionUpdateDialog
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.valberen.sau.common.client.a_2
import com.valberen.sau.common.client.d_2
import com.valberen.sau.common.client.f_2
import com.support.appcompat.R
import java.math.BigDecimal
import kotlin.jvm.JvmStatic
import logging.AppLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import app.update2.UpdateStatistics
import updatestat.UpdateStatReporter

class SAUWrap {
    companion object {
        private const val TAG = "SAUWrap"

        /**
         * Built once, under a lock, on the first getInstance call, so every caller shares this one
         * instance and all of its mutable state.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SAUWrap() }

        @JvmStatic
        fun getInstance(): SAUWrap {
            return lazyInstance.value
        }
    }

    /**
     * Gets both check results and progress; the defaults on onCheckVersionResult let the no-update
     * path pass only false.
     */
    interface UpdateCallback {
        fun onCheckVersionResult(hadUpdate: Boolean, isOptional: Boolean = true, hadAppDownload: Boolean = false)
        fun onProgress(average: Float, requestResult: Int)
    }

    /**
     * A progress-only listener; DownloadCallback.d gives it the same percentage and status code it
     * gives UpdateCallback.onProgress.
     */
    interface ProgressCallback {
        fun onProgress(average: Float, requestResult: Int)
    }

    /**
     * Set by init and cleared by reset. It is the Context for statistics, the tab-visibility
     * checks and stopping the service, so each of those steps is skipped while it is null.
     */
    private var activity: Activity? = null
    private var sauClient: f_2? = null
    private var sauCommonClient: d_2? = null
    private var callback: a_2? = null
    private var updateListener: UpdateCallback? = null
    private var progressListener: ProgressCallback? = null

    private var updateDialog: SAUVersionUpdateDialog? = null
    var notificationManager: NotificationManager? = null
        private set
    var notification: Notification? = null
        private set
    /**
     * Set when a check is sent; DownloadCallback.a subtracts it from the current time, so a
     * request at 1000 ms answered at 1350 ms is reported as 350.
     */
    private var requestTime: Long = 0
    /**
     * Volatile so the unlocked reads in init and isClientReady see a write that another thread
     * made inside the synchronized block.
     */
    @Volatile
    private var initialized = false
    /**
     * Copied from the package name that DownloadCallback.a receives, and later passed to release's
     * cancel calls and to the dialog.
     */
    private var packageName: String = ""
    /**
     * The caller's reason from checkUpdate. DownloadCallback.a may replace it with launchOptional
     * or launchForced, and it is sent in the respond report.
     */
    private var reqReason: String = ""

    /**
     * Written only by DownloadCallback.d; release reads it to report a download failure when the
     * session ends while RUNNING.
     */
    private var downloadStatus = ApkDownStatus.START

    fun setUpdateListener(listener: UpdateCallback?) {
        updateListener = listener
    }

    fun setProgressListener(listener: ProgressCallback?) {
        progressListener = listener
    }

    /**
     * Clears only activity, sauClient and the flag. sauCommonClient, callback and both listeners
     * are kept, so a later init reuses callback and replaces sauCommonClient.
     */
    fun reset() {
        activity = null
        sauClient = null
        initialized = false
    }

    fun release() {
        // Nothing was set up, so there is no download to report or cancel.
        if (!initialized) {
            return
        }
        // A download still RUNNING when the session ends counts as a downloadFailure in
        // statistics, built from the saved stat info.
        if (downloadStatus == ApkDownStatus.RUNNING) {
            UpdateStatReporter.getStatInfo()?.let {
                activity?.let { act ->
                    UpdateStatistics.reportInstallError(
                        act,
                        it.reqReason,
                        it.versionName,
                        it.title,
                        it.clickType,
                        "downloadFailure"
                    )
                }
            }
        }
        // reset() clears activity and the flag, so it runs last, after stopService has used the
        // activity. The RUNNING report above has to come first, while activity is still set.
        // 取消下载任务
        sauCommonClient?.m(packageName)
        sauCommonClient?.t()
        notification = null
        notificationManager?.cancelAll()
        updateDialog?.dismiss()
        activity?.stopService(Intent(activity, KillNotificationsService::class.java))
        reset()
    }

    fun pauseDownload() {
        // The call reaches the client only after init has finished and the client check passes;
        // otherwise the pause is silently dropped.
        if (isClientReady()) {
            sauCommonClient?.n(activity?.packageName)
        }
    }

    fun resumeDownload() {
        // Same guard as pauseDownload; while the client is not ready, resume does nothing.
        if (isClientReady()) {
            sauCommonClient?.s(activity?.packageName)
        }
    }

    private fun isClientReady(): Boolean {
        // Elvis binds tighter than &&, so this reads as initialized && (result ?: false), and a
        // null sauCommonClient counts as not ready.
        return initialized && sauCommonClient?.j() ?: false
    }

    fun init(context: Activity) {
        // Double-checked locking: this unlocked check skips the lock once setup is done. The
        // second check inside the lock stops two threads that both passed this one from both
        // building clients.
        if (initialized) {
            return
        }
        synchronized(this) {
            if (initialized) {
                return
            }
            // The Activity from the first successful init is kept until reset. Later calls that
            // pass another Activity return early and leave it unchanged.
            activity = context
            AppLog.info(TAG, "init SAU SDK")
            // Below Q only sauClient is built, and callback, sauCommonClient and the service are
            // left unset. isClientReady therefore stays false, so pause, resume and the
            // Q-and-later check path do nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (sauClient == null) {
                    sauClient = f_2.b_2(context, R.style.COUIAlertDialog)
                        .t(R.color.coui_textview_default_normal)
                        .m()
                }
            } else {
                // callback survives reset, so a re-init reuses the same DownloadCallback instead
                // of creating a new one.
                if (callback == null) {
                    callback = DownloadCallback()
                }
                sauCommonClient = d_2.v(context, callback)
                val service = ServiceRouter.getService(
                    IMainTabActService::class.java
                )
                // The service is started only while the main tab is visible; its onTaskRemoved
                // then calls release.
                if (service.isTabVisible(context)) {
                    context.startService(Intent(context, KillNotificationsService::class.java))
                }
            }
            // Set last and inside the lock, so other threads see the flag only after the clients
            // exist.
            initialized = true
        }
    }

    fun checkUpdate(reqReason: String, activity: Activity) {
        // Runs off the caller's thread, so init and the request do not block it; init returns at
        // once if setup is already done.
        AppExecutors.runOnWorkThread {
            init(activity)
            // Below Q, sauClient handles the check without DownloadCallback, so requestTime and
            // reqReason are not set on this path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (sauClient?.I() == true) {
                    sauClient?.W()
                }
            } else {
                if (isClientReady()) {
                    //用于检测是否要查询新包
                    sauCommonClient?.o(this.activity?.packageName)
                    // Both values feed the response time and reason in DownloadCallback.a's
                    // respond report.
                    requestTime = System.currentTimeMillis()
                    this.reqReason = reqReason
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    fun showDialogOnMainThread(context: Context, reqReason: String) {
        // The initialized check runs when the posted block executes, so a release that happens
        // between posting and running skips the dialog.
        AppExecutors.runOnMainThread {
            if (initialized) {
                // Each call replaces updateDialog, and release dismisses only the newest dialog.
                updateDialog = SAUVersionUpdateDialog(context)
                updateDialog?.show(packageName, sauCommonClient, reqReason)
            }
        }
    }

    /**
     * Inner so that it can write the wrapper's packageName, reqReason and downloadStatus and read
     * its activity and clients.
     */
    inner class DownloadCallback : a_2() {
        /**
         * Records the package name, then maps requestResult to the status, detected flag and rapid
         * info that make up one respond report. A result of -32764 gives exceedTimeLimit, and any
         * code not handled gives failure.
         */
        override fun a(
            packageName: String,
            requestResult: Int
        ) {
            this@SAUWrap.packageName = packageName
            // With no client, the update is treated as optional.
            val isOptional = sauCommonClient?.d(packageName) ?: true
            val respondTime = System.currentTimeMillis() - requestTime
            activity?.let {
                if (ServiceRouter.getService(IMainTabActService::class.java).isTabVisible(it)) {
                    // The reason is overwritten only while the main tab is visible. Otherwise the
                    // reason from checkUpdate is kept, e.g. a check with a non-optional result on
                    // a hidden tab keeps the caller's reason.
                    reqReason = if (isOptional) {
                        "launchOptional"
                    } else {
                        "launchForced"
                    }
                }
            }
            // Only the 1 branch fills all three values. The 0 branch leaves rapidInfo as it is,
            // and the other branches set only requestStatus.
            var rapidInfo = ""
            var detectedResult = ""
            var requestStatus = ""

            when (requestResult) {
                1 -> {
                    //有更新
                    requestStatus = "success"
                    detectedResult = "1"
                    rapidInfo = sauCommonClient?.c(packageName) ?: ""
                    // With no client, hadAppDownload falls back to false.
                    val hadAppDownload: Boolean = sauCommonClient?.i(packageName) ?: false
                    updateListener?.let {
                        it.onCheckVersionResult(true, isOptional, hadAppDownload)
                    }
                    activity?.let {
                        if (ServiceRouter.getService(
                                IMainTabActService::class.java
                            ).isTabVisible(it)
                        ) {
                            // The dialog is shown only while the main tab is visible, and
                            // showDialogOnMainThread posts it to the main thread.
                            showDialogOnMainThread(it, reqReason)
                        }
                    }
                }
                0 -> {
                    //无更新
                    requestStatus = "success"
                    // The stored stat info is reported as a prompt action and then cleared, so the
                    // report for the new version is sent at most once.
                    if (UpdateStatReporter.isCurrentVersionStat()) {
                        //处理应用版本升级后的统计
                        val statInfo = UpdateStatReporter.getStatInfo()
                        statInfo?.let { info ->
                            activity?.let {
                                UpdateStatistics.reportPromptAction(
                                    it,
                                    info.reqReason,
                                    info.versionName,
                                    info.title,
                                    info.clickType
                                )
                            }
                            PrefsHelper.saveUpdateInfo(null)
                        }
                    }
                    updateListener?.let {
                        // Relies on the defaults, so listeners get isOptional true and
                        // hadAppDownload false.
                        it.onCheckVersionResult(false)
                    }
                    detectedResult = "0"
                }
                -32764 -> {
                    //超限
                    requestStatus = "exceedTimeLimit"
                }
                else -> requestStatus = "failure"
            }
            // Sent for every requestResult, after the branch has filled in its fields.
            activity?.let {
                UpdateStatistics.reportRespond(
                    it,
                    respondTime,
                    requestStatus,
                    reqReason,
                    rapidInfo,
                    detectedResult
                )
            }
        }

        /**
         * installResult 0 reports the stored info as a prompt action and clears it. Codes 2 and 3
         * report installFailure but keep the info, and other codes do nothing.
         */
        override fun c(packageName: String?, installResult: Int) {
            when (installResult) {
                0 -> {
                    //安装成功
                    val statInfo = UpdateStatReporter.getStatInfo()
                    statInfo?.let { info ->
                        activity?.let {
                            UpdateStatistics.reportPromptAction(
                                it,
                                info.reqReason,
                                info.versionName,
                                info.title,
                                info.clickType
                            )
                        }
                        //清除保存的版本信息
                        PrefsHelper.saveUpdateInfo(null)
                    }
                }
                2,
                3 -> {
                    val statInfo = UpdateStatReporter.getStatInfo()
                    statInfo?.let { info ->
                        activity?.let {
                            UpdateStatistics.reportInstallError(
                                it,
                                info.reqReason,
                                info.versionName,
                                info.title,
                                info.clickType,
                                "installFailure"
                            )
                        }
                    }
                }
            }
        }

        override fun d(
            packageName: String,
            downProgress: Long,
            totalProgress: Long,
            downSpeed: Long,
            currentDownStatus: Int
        ) {
            // Codes 2, 4, 8 and 16 map to RUNNING, PAUSE, SUCCESS and FAILURE. Any other code
            // leaves downloadStatus unchanged, but progress is still reported.
            when (currentDownStatus) {
                4 -> {
                    // PAUSE is recorded only while the network is connected. When it is
                    // disconnected the earlier status, such as RUNNING, stays, so a later release
                    // reports a downloadFailure.
                    if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                        downloadStatus = ApkDownStatus.PAUSE
                    }
                }
                8 -> {
                    //版本下载成功
                    downloadStatus = ApkDownStatus.SUCCESS
                    // The duration is the current time minus the stored download start, e.g.
                    // 120000 minus 30000 gives "90000".
                    UpdateStatReporter.getStatInfo()?.let {
                        activity?.let { act ->
                            UpdateStatistics.reportDownloadDuration(
                                act,
                                it.reqReason,
                                it.versionName,
                                (System.currentTimeMillis() - UpdateStatReporter.getDownloadTime()).toString()
                            )
                        }
                    }
                }
                16 -> {
                    //版本下载失败
                    downloadStatus = ApkDownStatus.FAILURE
                    UpdateStatReporter.getStatInfo()?.let {
                        activity?.let { act ->
                            UpdateStatistics.reportInstallError(
                                act,
                                it.reqReason,
                                it.versionName,
                                it.title,
                                it.clickType,
                                "downloadFailure"
                            )
                        }
                    }
                }
                2 -> {
                    //版本下载中
                    downloadStatus = ApkDownStatus.RUNNING
                }
            }
            // Percentage rounded half-up to one decimal, e.g. 512 of 2048 gives 25.0 and 1 of 3
            // gives 33.3. A totalProgress of zero or less is reported as 0.
            val average = if (totalProgress > 0) {
                BigDecimal(100 * downProgress).divide(BigDecimal(totalProgress), 1, BigDecimal.ROUND_HALF_UP)
                    .toFloat()
            } else {
                0f
            }
            // Both listeners get the same percentage and the raw status code; either one may be
            // null.
            updateListener?.onProgress(average, currentDownStatus)
            progressListener?.onProgress(average, currentDownStatus)
        }
    }
}
