/*
 * Drives the download and install of the "com.xifan.drama" package through MarketDownloadManager,
 * and turns its status updates into install events for a listener and a reporter. handleDownload
 * is the entry point. It stores the event params and the progress view, checks the network and
 * saves stat info. It then opens the installed app, or starts, pauses or ignores a market download
 * depending on the current status. onUpdate feeds handleDownloadStatus, which uses runningStatus
 * so that the start and download-success events fire once per run. dispatchEvent sends each event
 * to the callback, and to the reporter only while eventParams is set.
 */
package com.heytap.yoli.tellaTo.install.core

import com.heytap.yoli.tellaTo.R
import androidx.fragment.app.FragmentActivity
import app.AppContextHolder
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.bean.DownloadingStatInfo
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.market.utils.MarketHelper
import com.heytap.common.ad.stat.YoliDownLoadStatReporter
import com.heytap.common.utils.NetworkObserver
import com.heytap.config.utils.TellaToLogger
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ShowOnLock
import com.heytap.yoli.tellaTo.constant.XifanInstallToastScene
import com.heytap.yoli.tellaTo.install.track.XifanInstallEvent
import com.heytap.yoli.tellaTo.install.track.XifanInstallEventParams
import com.heytap.yoli.tellaTo.install.track.XifanInstallReporter
import com.heytap.yoli.tellaTo.install.view.XifanInstallProgressView
import com.heytap.yoli.tellaTo.utils.ShortcutHelper
import com.heytap.longvideo.framework.utils.ToastUtils

/**
 * Subclasses inherit the whole flow, and only release can be overridden.
 */
abstract class BaseInstallManager : IDownloadObserver {
    companion object {
        const val TAG = "XifanInstall"

        fun isNotDownloading(): Boolean {
            return !isDownloading()
        }

        /**
         * Only TOKENING, RUNNING and INSTALLING count as downloading. A null state, PREPARE and
         * PAUSED all count as not downloading.
         */
        fun isDownloading(): Boolean {
            val status = MarketDownloadManager.queryState("com.xifan.drama")
            if (status?.status == DownStatus.TOKENING ||
                status?.status == DownStatus.RUNNING ||
                status?.status == DownStatus.INSTALLING
            ) {
                TellaToLogger.i(TAG, "checkDownload downloading")
                return true
            }
            return false
        }

        /**
         * Each listed scene maps to one string resource, and any other scene shows no toast.
         */
        fun showInstallToast(statusType: XifanInstallToastScene) {
            when (statusType) {
                XifanInstallToastScene.FAIL_NO_NETWORK -> ToastUtils.showToast(R.string.short_drama_no_network)
                XifanInstallToastScene.FAIL_NO_ENOUGH_SPACE -> ToastUtils.showToast(R.string.short_drama_install_no_enough_space)
                XifanInstallToastScene.NOT_IN_WIFI -> ToastUtils.showToast(R.string.short_drama_not_in_wifi)
                XifanInstallToastScene.SUCCESS_AUTO_INSTALL -> ToastUtils.showToast(R.string.short_drama_download_install)
                XifanInstallToastScene.SUCCESS_PROMOTION_INSTALL_REWARD ->  ToastUtils.showToast(R.string.short_drama_install_success_rewards)
                XifanInstallToastScene.FAIL_PROMOTION_INSTALL_REWARD ->  ToastUtils.showToast(R.string.short_drama_install_fail)
                XifanInstallToastScene.FAIL_INSTALL_NO_RESOURCE -> ToastUtils.showToast(R.string.short_drama_install_no_resource)
                XifanInstallToastScene.TIPS_INSTALL_DOWNLOADING -> ToastUtils.showToast(R.string.short_drama_install_downloading)
                else -> {}
            }
        }
    }

    /**
     * The reporter is built on the first getReporter call and then shared by every report from
     * this manager.
     */
    private val reporterLazy = lazy {
        XifanInstallReporter()
    }

    private var eventParams: XifanInstallEventParams? = null
    private var callback: InstallListener? = null
    /**
     * Holds the status that last fired an event. It is null before a run starts and after
     * UNINITIALIZED or CANCEL, and the two guards at the end of the class read it.
     */
    private var runningStatus: DownStatus? = null
    private var handling = false
    private var progressView: XifanInstallProgressView? = null

    /**
     * Each non-null observer is registered before the download starts, so the first status
     * callbacks reach it. Null entries are skipped because handleDownload wraps a possibly null
     * observer in a list.
     */
    private fun downloadApp(pkgName: String, observers: List<IDownloadObserver?>? = null) {
        observers?.forEach {
            it?.also {
                MarketDownloadManager.registerListener(it)
            }
        }
        MarketDownloadManager.download(pkgName)
    }

    private fun handleDownloadStatus(info: ApkDownInfo) {
        val status = info.status

        // Example: the updates RUNNING, RUNNING, INSTALLING, INSTALLED give START once,
        // DOWNLOAD_SUCCESS once and INSTALL_SUCCESS. INSTALLED and ERROR have no guard, so each
        // such update dispatches again. FAILED and PAUSED fall to else and leave runningStatus
        // unchanged.
        when (status) {
            DownStatus.RUNNING -> {
                if (shouldStartDownload(status)) {
                    runningStatus = status
                    dispatchEvent(XifanInstallEvent.EVENT_DOWNLOAD_START, info)
                }
            }
            DownStatus.UNINITIALIZED, DownStatus.CANCEL -> {
                runningStatus = null
            }
            DownStatus.INSTALLING -> {
                if (shouldNotifySuccess(status)) {
                    runningStatus = status
                    dispatchEvent(XifanInstallEvent.EVENT_DOWNLOAD_SUCCESS, info)
                }
            }
            DownStatus.INSTALLED -> {
                dispatchEvent(XifanInstallEvent.EVENT_INSTALL_SUCCESS, info)
            }
            DownStatus.ERROR -> {
                showInstallToast(XifanInstallToastScene.FAIL_INSTALL_NO_RESOURCE)
                dispatchEvent(XifanInstallEvent.EVENT_DOWNLOAD_FAILED, info)
            }
            else -> {}
        }
    }

    /**
     * The callback always hears the event, but reporting is skipped when no event params have been
     * set.
     */
    private fun dispatchEvent(event: XifanInstallEvent, info: ApkDownInfo) {
        TellaToLogger.i(TAG, "onDownloadStatusChange downloadEvent = $event")
        callback?.onInstallEvent(event, info)
        eventParams?.also {
            getReporter().reportInstallStatus(event, info, it)
        }
    }

    /**
     * Returns true only on Android O or above.
     */
    fun checkVersion(): Boolean {
        return if (!ComponentUtils.isOreoOrAbove()) {
            TellaToLogger.i(TAG, "checkVersion below O")
            false
        } else {
            true
        }
    }

    /**
     * As a side effect, an installed package also removes the home shortcut before this returns
     * false.
     */
    fun canAutoDownload(): Boolean {
        if (AppUtils.isApkInstalled(AppContextHolder.get().context, "com.xifan.drama")) {
            TellaToLogger.i(
                TAG,
                "canAutoDownloadXifan has installed xifan"
            )
            disableHomeShortcut()
            return false
        }
        return true
    }

    fun disableHomeShortcut() {
        // Falls back to "-1" when no event params have been set, and the same id goes to both the
        // shortcut removal and the report.
        val pageId = eventParams?.pageID ?: "-1"
        TellaToLogger.i(TAG, "disableTellaToHomeShortcut pageId = $pageId")
        if (ShortcutHelper.isHomeShortcutExists()) {
            ShortcutHelper.disableHomeShortcut(pageId)
            getReporter().reportDeleteHomeShortcut(pageId)
        }
    }


    fun handleDownload(
        activity: FragmentActivity?,
        eventParams: XifanInstallEventParams,
        pkgName: String = "com.xifan.drama",
        observer: IDownloadObserver? = null,
        progressView: XifanInstallProgressView? = null,
        pauseRunning: Boolean = true,
    ) {
        // A null activity returns before any state is touched, so params from an earlier call stay
        // in place.
        activity ?: return
        TellaToLogger.i(TAG, "handleDownload:${this}")
        handling = true
        this.progressView = progressView
        this.eventParams = eventParams
        val manager = MarketDownloadManager
        // A missing market state is treated as UNINITIALIZED, which lands in the branch that
        // starts a download.
        val status = manager.queryState(pkgName)?.status ?: DownStatus.UNINITIALIZED
        // The network check runs only when the market status is not INSTALLED, so that case goes
        // on even while offline.
        if (DownStatus.INSTALLED != status) {
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                showInstallToast(XifanInstallToastScene.FAIL_NO_NETWORK)
                return
            }
        }
        // The stat info is saved before branching, so it is written even when the flow only opens
        // the installed app.
        YoliDownLoadStatReporter.saveStatInfo(pkgName, DownloadingStatInfo().apply {
            this.pkgName = pkgName
            appName = ResourceUtils.getString(R.string.yoli_store_xf_name)
        }, -1, null)
        if (AppUtils.isApkInstalled(activity, pkgName)) {
            // When the activity is shown over the lock screen and this returns true, the app is
            // not opened.
            if (ShowOnLock.handleLockedActivity(activity)) {
                return
            }
            AppUtils.openApp(AppContextHolder.get().context, pkgName)
        } else if (MarketHelper.isApkDownInlineSupport()) {
            // A true result is treated as failed authentication, and nothing is downloaded.
            if (ShowOnLock.tryVerifyIdentity(activity)) {
                TellaToLogger.e(TAG) { "handleClick: authentication failed." }
                return
            }
            // INSTALLED appears here because the market may report it while the package check
            // above found no package, so the download starts again. On a mobile network the toast
            // is only a warning, and the download still proceeds.
            when (status) {
                DownStatus.UNINITIALIZED, DownStatus.CANCEL,
                DownStatus.PAUSED, DownStatus.FAILED, DownStatus.ERROR, DownStatus.INSTALLED -> {
                    if (NetworkObserver.NetworkCacheUtils.isMobileNetwork()) {
                        showInstallToast(XifanInstallToastScene.NOT_IN_WIFI)
                    }
                    downloadApp(pkgName, listOf(observer))
                }
                // A tap during PREPARE or RUNNING pauses the download only when pauseRunning is
                // true. Otherwise the tap does nothing.
                DownStatus.PREPARE, DownStatus.RUNNING -> {
                    if (pauseRunning) {
                        manager.pause(pkgName)
                    }
                }
                DownStatus.TOKENING -> {
                    TellaToLogger.i(TAG, "[$pkgName]handleClick: get token, please waiting")
                }
                else -> {
                    TellaToLogger.i(
                        TAG,
                        "[$pkgName]handleClick: status:$status ignore click"
                    )
                }
            }
        } else {
            TellaToLogger.f(TAG, "market download is not support")
        }
    }

    /**
     * The observed package is fixed and matches the default pkgName of handleDownload.
     */
    override fun getPkgName(): String {
        return "com.xifan.drama"
    }

    override fun onDownloadStart() {
        super.onDownloadStart()
    }

    /**
     * Every market update for this observer passes through the status handler, which decides which
     * event to dispatch.
     */
    override fun onUpdate(info: ApkDownInfo) {
        super.onUpdate(info)
        handleDownloadStatus(info)
    }

    override fun refreshState(info: ApkDownInfo?) {
        super.refreshState(info)
    }

    private fun shouldStartDownload(status: DownStatus): Boolean {
        // The start event needs a fresh run, so a repeated RUNNING update after the first one does
        // not fire again.
        return runningStatus == null && status == DownStatus.RUNNING
    }

    private fun shouldNotifySuccess(status: DownStatus): Boolean {
        // The download-success event fires only right after a run that started with RUNNING.
        // Because of this, INSTALLING with no RUNNING seen before it dispatches nothing.
        return runningStatus == DownStatus.RUNNING && status == DownStatus.INSTALLING
    }

    /**
     * Clears only the callback and the progress view. eventParams and runningStatus are kept, and
     * the observers registered in downloadApp are not unregistered here.
     */
    open fun release() {
        callback = null
        progressView = null
    }

    fun getCallback(): InstallListener? {
        return callback
    }

    fun setCallback(listener: InstallListener?) {
        callback = listener
    }

    fun getEventParams(): XifanInstallEventParams? {
        return eventParams
    }

    fun setEventParams(params: XifanInstallEventParams?) {
        eventParams = params
    }

    fun getReporter(): XifanInstallReporter {
        return this.reporterLazy.value
    }

    fun getProgressView(): XifanInstallProgressView? {
        return progressView
    }

    fun setProgressView(view: XifanInstallProgressView?) {
        progressView = view
    }

    /**
     * Every method has an empty default, so a listener overrides only the events it needs.
     */
    abstract class InstallListener {

        open fun onInstallEvent(xifanInstallEvent: XifanInstallEvent, apkDownInfo: ApkDownInfo) {}

        open fun onPauseChanged(pause: Boolean) {}
    }

    interface DownloadPanelCallback {
        fun onShown()

        fun onClose()

        fun onRetry()

        fun onConfirm()
    }
}
