/*
 * Turns a tap on an app-ad button into one action and keeps the button's look in step with the
 * download state. handleClick opens the installed app, or starts, pauses or resumes an in-app
 * download, or jumps to the app store, or opens the ad's web page, and then reports the click for
 * ad sources. updateButtonText and updateInstallDownloadButtonUI map each DownStatus to the
 * button's text, progress and colours. Both update methods go through setLevel for progress.
 * Everything lives in the companion object, so all callers share one NumberFormat and one dialog
 * reference.
 */
package com.heytap.common.ad.market.utils

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.R
import com.heytap.common.ad.bean.AdEntity
import com.heytap.common.ad.bean.AdOwnerVideoInfo
import com.heytap.common.ad.bean.Advert
import com.heytap.common.ad.bean.DownloadingStatInfo
import com.heytap.common.ad.constants.EnterId
import com.heytap.common.ad.constants.TrackClickPosition
import com.heytap.common.ad.constants.TrackClickResult
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadStateView
import com.heytap.common.ad.market.view.BrowserInstallIcon
import com.heytap.common.ad.market.view.BrowserInstallLoadProgress
import com.heytap.common.ad.market.view.BrowserInstallProgressCustom
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.stat.YoliDownLoadStatReporter
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.yoli.component.utils.ShowOnLock
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class DownloadUtil {
    companion object {
        private const val TAG = "Market-Download"
        /**
         * Shared by all callers; closeConfirmDialog is the only code here that touches it, and it
         * only dismisses and clears it.
         */
        private var confirmDialog: AlertDialog? = null
        /**
         * One formatter shared by every setLevel call; setLevel sets its fraction digits again on
         * each call before it formats.
         */
        private val mFormat = NumberFormat.getNumberInstance()


        /**
         * Forwards the package name and the ad's tracking fields to the download manager; when
         * adEntity is null, every optional field goes through as null.
         */
        private fun downloadAd(pkgName: String, adEntity: AdEntity?) {
            MarketDownloadManager.download(
                pkgName,
                adEntity?.downPos,
                channel = adEntity?.channel,
                traceId = adEntity?.traceId,
                tkCon = adEntity?.tkCon,
                tkRef = adEntity?.tkRef,
                token = adEntity?.token
            )
        }

        /**
         * 关闭确认弹框
         */
        fun closeConfirmDialog() {
            confirmDialog?.also {
                if (it.isShowing) {
                    it.dismiss()
                }
                // The reference is dropped even when the dialog was not showing, so a second call
                // does nothing.
                confirmDialog = null
            }
        }

        /**
         *
         * 点击按钮下载安装
         */
        fun handleClick(
            adSource: Int,
            pkgName: String?,
            status: DownStatus?,
            v: View,
            adEntity: AdEntity?,
            adLocation: String,
            adOwnerVideoInfo: AdOwnerVideoInfo?,
            extras: Map<String, String>? = null
        ) {
            // A null or empty package stops the click before any toast, stat save or report.
            if (pkgName.isNullOrEmpty()) {
                YoliLog.info(TAG, "handleClick: pkgName can not be null.")
                return
            }

            val context = v.context
            //检测网络连接
            if (DownStatus.INSTALLED != status && !NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ToastEx.makeText(context, R.string.no_net_tips).show()
                return
            }

            // This toast only informs; the flow goes on, and the PREPARE branch below pauses the
            // task.
            if (DownStatus.PREPARE == status) {
                ToastEx.makeText(context, R.string.ad_down_prepare).show()
            }

            // Stat info is saved only for the two install view types and a non-null adEntity; ad
            // sources (0, 1, 3) use one converter, all other sources use the other.
            if ((v is BrowserInstallLoadProgress || v is BrowserInstallIcon) && adEntity != null) {
                val statInfo: DownloadingStatInfo =
                    if (isAdSource(adSource)) {
                        DownloadingStatInfo.drariVioToDownInfo(pkgName, adEntity, adLocation)
                    } else {
                        DownloadingStatInfo.gameConvertToDownInfo(pkgName, adEntity, adLocation)
                    }

                YoliDownLoadStatReporter.saveStatInfo(
                    pkgName,
                    statInfo, adSource, adEntity.advert
                )
            }

            // enterId stays -1 unless a branch below sets it, reportStep starts as "package" and
            // each action may rename it, and clickAdvert is set only on the open-app track path.
            var enterId = -1
            var reportStep = "package"
            var clickAdvert: Advert? = null
            // The real install check wins over the passed status; an installed package is opened
            // whatever status says.
            if (AppUtils.isApkInstalled(context, pkgName)) {

                // When the locked-activity handler returns true, the click ends here with no app
                // launch and no report.
                if (ShowOnLock.handleLockedActivity(v.context)) {
                    return
                }

                AppUtils.openApp(AppContextHolder.get().context, pkgName)
                if (isAdSource(adSource)) {
                    // Locations that use track reporting get TrackClickResult codes, others get
                    // EnterId codes; the download and store branches follow the same choice.
                    enterId = if (AdStatUtil.isUseTrackReport(adLocation, adSource)) {
                        TrackClickResult.OPEN_APP_MAIN.result
                    } else {
                        EnterId.OPEN_APP_MAIN.enterId
                    }
                }

                if (AdStatUtil.isUseTrackReport(adLocation, adSource)) {
                    // apply changes the ad's own Advert object, so the new posId stays on
                    // adEntity.advert after this call.
                    clickAdvert = adEntity?.advert?.apply {
                        posId = TrackClickPosition.OPEN_APP.pos.toString()
                    }
                }
                reportStep = "packageDeepLink"
            } else {
                //支持下载
                if (MarketHelper.isApkDownInlineSupport()) {
                    // A true result from tryVerifyIdentity drops the click with no report, as the
                    // log line states.
                    if (ShowOnLock.tryVerifyIdentity(v.context)) {
                        YoliLog.debug(TAG, "handleClick: authentication failed.")
                        return
                    }

                    // Only views that implement IDownloadStateView run the status switch; any
                    // other view falls through to the report alone.
                    if (v is IDownloadStateView) {
                        when (status) {
                            // INSTALLED lands here when the status says installed but the package
                            // is missing, so it downloads again while reportStep stays "package";
                            // the other four statuses resume as "packageContinue". On mobile data
                            // the toast only warns, and the download still starts.
                            DownStatus.INSTALLED,
                            DownStatus.CANCEL,
                            DownStatus.PAUSED,
                            DownStatus.FAILED,
                            DownStatus.ERROR -> {                     //没有安装，且任务表图标为继续状态
                                if (NetworkObserver.NetworkCacheUtils.isMobileNetwork()) {
                                    ToastUtils.showToast(
                                        context,
                                        context.getString(R.string.not_wifi_to_download_upgrade),
                                        false
                                    )
                                }
                                downloadAd(pkgName, adEntity)
                                if (status != DownStatus.INSTALLED) {
                                    reportStep = "packageContinue"
                                }
                            }

                            // A tap on a running download pauses it.
                            DownStatus.RUNNING -> {                  //没有安装，且任务状态为正在下载
                                MarketDownloadManager.pause(pkgName)
                                reportStep = "packagePause"
                            }

                            DownStatus.PREPARE -> {
                                // PREPARE is paused too, but reportStep stays "package".
                                MarketDownloadManager.pause(pkgName)
                            }

                            DownStatus.UNINITIALIZED -> {
                                if (NetworkObserver.NetworkCacheUtils.isMobileNetwork()) {
                                    ToastUtils.showToast(
                                        context,
                                        context.getString(R.string.not_wifi_to_download_upgrade),
                                        false
                                    )
                                }
                                // A first download is the only switch branch that sets enterId;
                                // with track reporting on, it becomes the DOWNLOAD result.
                                downloadAd(pkgName, adEntity)
                                if (isAdSource(adSource)) {
                                    enterId =
                                        if (AdStatUtil.isUseTrackReport(adLocation, adSource)) {
                                            TrackClickResult.DOWNLOAD.result
                                        } else {
                                            EnterId.IFLOW_LIST.enterId
                                        }
                                }
                            }

                            DownStatus.TOKENING -> {
                                // While a token is being fetched the tap is ignored, and the click
                                // is still reported.
                                YoliLog.info(TAG, "[${pkgName}]handleClick: get token, please waiting")
                            }

                            else -> {
                                YoliLog.info(TAG, "[${pkgName}]handleClick: status:${status} ignore click")
                            }
                        }
                    }
                } else {
                    // Without in-app download, the store detail page is tried first, with
                    // "s-download-" as the position when the ad has none.
                    if (MarketLauncherUtil.canJumpToMarket(context)) {
                        MarketLauncherUtil.jumpMarketDetail(
                            context,
                            pkgName,
                            adEntity?.downPos ?: "s-download-",
                            false
                        )
                        if (isAdSource(adSource)) {
                            enterId =
                                if (AdStatUtil.isUseTrackReport(adLocation, adSource)) {
                                    TrackClickResult.MARKET_DOWNLOAD.result
                                } else {
                                    EnterId.MARKET_DOWNLOAD.enterId
                                }
                        }
                    } else if (adEntity != null) {
                        // Used only when the store cannot be opened; with a null adEntity the tap
                        // does nothing but the report.
                        AdHelper.openHtml(
                            context,
                            adEntity.targetUrl,
                            adEntity.docId,
                            adEntity.title,
                            true,
                            adEntity.detailPage
                        )
                    }
                }
            }

            // Only ad sources report. The Advert that gets enterId is the one prepared on the
            // open-app path, or else adEntity's own. For example, an uninstalled app with in-app
            // download, status UNINITIALIZED and a track location ends with enterId set to the
            // DOWNLOAD result and reportStep "package".
            if (isAdSource(adSource)) {
                if (clickAdvert == null) {
                    clickAdvert = adEntity?.advert
                }
                clickAdvert?.enterId = enterId
                YoliAdStatReporter.reportClickEvent(
                    adEntity,
                    adLocation,
                    adSource,
                    reportStep,
                    adOwnerVideoInfo,
                    extras
                )
            }
        }

        fun setDownloadButtonDefaultUI(
            progress: BrowserInstallLoadProgress,
            text: String,
            installDownloadTextColor: Int,
            installDownloadBg: Int,
            progressTextColor: Int,
            defaultTextColor: Int
        ) {
            // Resets progress to 0 and sets the text and all four colours, so it fully replaces
            // any running look.
            progress.progress = 0
            progress.text = text
            progress.setInstallDownloadTextColor(installDownloadTextColor)
            progress.setInstallDownloadBg(installDownloadBg)
            progress.setDefaultTextColor(defaultTextColor)
            progress.setProgressTextColor(progressTextColor)
        }

        fun setDownloadButtonRunningUI(
            progress: BrowserInstallLoadProgress,
            installDownloadBg: Int,
            installDownloadProgressBg: Int,
            progressTextColor: Int,
            defaultTextColor: Int
        ) {
            // Sets only the colours and leaves progress and text to the caller, which then calls
            // setLevel or sets them directly.
            progress.setInstallDownloadBg(installDownloadBg)
            progress.setInstallDownloadProgressBg(installDownloadProgressBg)
            progress.setDefaultTextColor(defaultTextColor)
            progress.setProgressTextColor(progressTextColor)
        }

        fun setLevel(textView: IDownloadStateView, level: Float, updateProgressText: Boolean) {
            // level is a percent, and the view gets it in hundredths: 37.256 gives
            // setProgress(3726) and, since it is above 0, the label "37.26%". Level 0 with
            // updateProgressText false only sets progress to 0 and keeps the old text.
            textView.setProgress((level * 100).roundToInt())
            // Any level above 0 writes the percent label even when updateProgressText is false, so
            // callers that want other text set it after this call.
            if (updateProgressText || level > 0) {
                mFormat.maximumFractionDigits = 2
                mFormat.minimumFractionDigits = 0
                textView.setState(1)
                // Locale.US fixes only the outer "%s%%" pattern; mFormat uses the default locale,
                // so the decimal mark follows the device.
                val text = String.format(Locale.US, "%s%%", mFormat.format(level.toDouble()))
                textView.setText(text)

            }
        }

        /**
         * 按默认样式更新按钮文案
         */
        fun updateButtonText(info: ApkDownInfo?, downloadView: IDownloadStateView) {
            // Style 0 picks the long texts, with highlight on and a block that does nothing.
            updateButtonText(info, downloadView, 0)
        }

        /**
         * 更新按钮文案
         *
         * @param downloadView 按钮
         * @param installBtnTabStyle 样式
         * @param autoHighLight 是否支持需要高亮的按钮
         * @param block 业务回调
         */
        fun updateButtonText(
            info: ApkDownInfo?,
            downloadView: IDownloadStateView,
            installBtnTabStyle: Int,
            autoHighLight: Boolean = true,
            block: (DownStatus) -> Unit = {}
        ) {
            val context = AppContextHolder.get().context
            var downLoadText = ""
            var downLoadCompleteText = ""
            // Style 0 uses the long download/open strings; any other value uses the short ones.
            if (installBtnTabStyle == 0) {
                downLoadText = context.getString(R.string.bizcom_ad_advert_app_download)
                downLoadCompleteText = context.getString(R.string.bizcom_ad_advert_app_open)
            } else {
                downLoadText = context.getString(R.string.bizcom_ad_advert_app_download_short)
                downLoadCompleteText = context.getString(R.string.bizcom_ad_advert_app_open_short)
            }

            // With no info the button shows the download label at 0, and block is not called.
            if (info == null) {
                setLevel(downloadView, 0f, false)
                downloadView.setText(downLoadText)
                return
            }
            YoliLog.debug(TAG, "updateButtonText info: $info")
            // block runs only when the button falls back to the download label: UNINITIALIZED, or
            // INSTALLED with the package missing.
            when (info.status) {
                DownStatus.UNINITIALIZED -> {
                    setLevel(downloadView, 0f, false)
                    downloadView.setText(downLoadText)
                    block(info.status)
                }
                DownStatus.RUNNING -> {
                    // true makes the label a percent even at 0.
                    setLevel(downloadView, info.currentPercent, true)
                }

                DownStatus.PAUSED, DownStatus.FAILED -> {
                    // setLevel may write a percent first, and the resume label then replaces it.
                    setLevel(downloadView, info.currentPercent, false)
                    downloadView.setText(context.getString(R.string.default_resume))
                }

                DownStatus.FINISHED -> {
                    // 100f gives setProgress(10000) and a "100%" label that the next line
                    // replaces.
                    setLevel(downloadView, 100f, false)
                    downloadView.setText(context.getString(R.string.bizcom_ad_advert_app_install))
                }

                DownStatus.INSTALLED -> {
                    // The INSTALLED status alone is not trusted; a package that is gone goes back
                    // to the download label at 0.
                    if (AppUtils.isApkInstalled(context, info.pkgName)) {
                        setLevel(downloadView, 100f, false)
                        downloadView.setText(downLoadCompleteText)
                        // With autoHighLight true, the cast needs the view to be a
                        // BrowserInstallProgressCustom, or it throws ClassCastException.
                        if (autoHighLight) {
                            (downloadView as BrowserInstallProgressCustom).setHighLightMode(true)
                        }
                    } else {
                        setLevel(downloadView, 0f, false)
                        downloadView.setText(downLoadText)
                        block(info.status)
                    }
                }

                DownStatus.ERROR -> {
                    setLevel(downloadView, 0f, false)
                    downloadView.setText(context.getString(R.string.default_install_again))
                }
                DownStatus.PREPARE -> {
                    setLevel(downloadView, info.currentPercent, false)
                    downloadView.setText(context.getString(R.string.default_prepare))
                }
                DownStatus.TOKENING -> {
                    // While a token is fetched the view keeps whatever it showed before.
                    YoliLog.info(TAG, "[${info.pkgName}]updateButtonText tokening: do noting")
                }
                DownStatus.INSTALLING -> {
                    setLevel(downloadView, 100f, false)
                    downloadView.setText(context.getString(R.string.bizcom_ad_advert_app_installing))
                }
                else -> {
                    // Any other status, CANCEL included, falls back to the download label at 0.
                    setLevel(downloadView, 0f, false)
                    downloadView.setText(downLoadText)
                }
            }
        }

        fun updateInstallDownloadButtonUI(
            info: ApkDownInfo?,
            progress: BrowserInstallLoadProgress,
            installDownloadTextColor: Int,
            installDownloadBg: Int,
            installDownloadRunningBg: Int,
            progressRunningBg: Int,
            defaultTextColor: Int,
            progressTextColor: Int
        ) {
            // The text length comes from the view's own text style (0 means long), not from a
            // parameter.
            val context = progress.context
            var downLoadText = ""
            var downLoadCompleteText = ""
            if (progress.getTextStyle() == 0) {
                downLoadText = context.getString(R.string.bizcom_ad_advert_app_download)
                downLoadCompleteText = context.getString(R.string.bizcom_ad_advert_app_open)
            } else {
                downLoadText = context.getString(R.string.bizcom_ad_advert_app_download_short)
                downLoadCompleteText = context.getString(R.string.bizcom_ad_advert_app_open_short)
            }

            // A null info matches the empty else branch, so only the invalidate below runs; inside
            // the other branches a non-null status means info is non-null.
            when (info?.status) {
                DownStatus.RUNNING -> {
                    setDownloadButtonRunningUI(
                        progress,
                        installDownloadRunningBg,
                        progressRunningBg,
                        progressTextColor,
                        defaultTextColor
                    )
                    setLevel(progress, info.currentPercent, true)
                }
                DownStatus.PAUSED, DownStatus.FAILED -> {
                    setDownloadButtonRunningUI(
                        progress,
                        installDownloadRunningBg,
                        progressRunningBg,
                        progressTextColor,
                        defaultTextColor
                    )
                    // This truncates while setLevel rounds: 12.349 gives 1234 here and 1235 there;
                    // the label is the resume text, not a percent.
                    progress.progress = (info.currentPercent * 100).toInt()
                    progress.setState(1)
                    progress.text = progress.context.getString(R.string.default_resume)
                }
                DownStatus.INSTALLED -> {
                    if (AppUtils.isApkInstalled(progress.context, info.pkgName)) {
                        // Both cases use the default look and differ only in text: open when the
                        // package is present, download when it is gone.
                        setDownloadButtonDefaultUI(
                            progress,
                            downLoadCompleteText,
                            installDownloadTextColor,
                            installDownloadBg,
                            progressTextColor,
                            progressTextColor
                        )
                    } else {
                        setDownloadButtonDefaultUI(
                            progress,
                            downLoadText,
                            installDownloadTextColor,
                            installDownloadBg,
                            progressTextColor,
                            progressTextColor
                        )
                    }
                }
                DownStatus.FINISHED -> {
                    setDownloadButtonDefaultUI(
                        progress,
                        context.getString(R.string.bizcom_ad_advert_app_install),
                        installDownloadTextColor,
                        installDownloadBg,
                        progressTextColor,
                        progressTextColor
                    )
                }
                DownStatus.INSTALLING -> {
                    setDownloadButtonDefaultUI(
                        progress,
                        context.getString(R.string.bizcom_ad_advert_app_installing),
                        installDownloadTextColor,
                        installDownloadBg,
                        progressTextColor,
                        progressTextColor
                    )
                }
                DownStatus.TOKENING -> {
                    YoliLog.info(TAG, "[${info.pkgName}]updateInstallDownloadButtonUI tokening: do noting")
                }
                DownStatus.UNINITIALIZED, DownStatus.CANCEL -> {
                    setDownloadButtonDefaultUI(
                        progress,
                        downLoadText,
                        installDownloadTextColor,
                        installDownloadBg,
                        progressTextColor,
                        progressTextColor
                    )
                }
                else -> {
                }
            }
            // Runs on every path, the no-op ones included, so the view always redraws.
            progress.invalidate()
        }

        /**
         * Sources 0, 1 and 3 count as ads; any other value uses the game stat converter and skips
         * enterId and the click report.
         */
        private fun isAdSource(adSource: Int): Boolean {
            return adSource == 0 || 1 == adSource || 3 == adSource
        }
    }
}
