/*
 * Sends analytics events for the Xifan app install flow: download start, download success, install
 * success, exposure and click of the auto and promotion install popups, and removal of the
 * home-screen shortcut. Install-status reports put the package name and a localized app name on
 * the caller's XifanInstallEventParams, then choose an event code from the event type. Popup
 * reports build a new ReportParams2 and pass it to the inherited exposure or content-click
 * reporter. The shortcut report builds a bare stat with its fields set by hand. Every method logs
 * at error level before reporting.
 */
package com.heytap.yoli.tellaTo.install.track

import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.tellaTo.R
import com.heytap.yoli.tellaTo.utils.ShortcutHelper
import app.tellato.report.BaseReporter
import app.tellato.report.ReportParams2

/**
 * 西番绑定应用上报埋点
 */
class XifanInstallReporter : BaseReporter() {

    companion object {
        const val TAG = "XifanInstall"
        /**
         * Module id used by the buildReportStat and newBaseStat calls here; the popup methods go
         * through reportExpose and reportContentClick without it.
         */
        private const val moduleId = "10011"
    }

    /**
     * 上报下载开始/下载成功/安装成功
     * @param event 下载事件
     */
    fun reportInstallStatus(
        event: XifanInstallEvent,
        apkDownInfo: ApkDownInfo, eventParams: XifanInstallEventParams
    ) {
        // Logged at error level whatever the event, so it also appears for events that send
        // nothing.
        TellaToLogger.e(TAG) { "reportInstallStatus downloadEvent = $event,apkDownInfo = $apkDownInfo" }
        // These extras are set before the event type is checked, so they are placed on eventParams
        // even when nothing is sent.
        eventParams.putExtra("packageName", apkDownInfo.pkgName)
            .putExtra("appName", ResourceUtils.getString(R.string.short_drama_xifan_name))
        // Only these three events send a report; any other event type falls into the empty branch.
        when (event) {
            XifanInstallEvent.EVENT_DOWNLOAD_START -> {
                // The two download events send clickDownloadType, which defaults to "2" unless the
                // caller changed it.
                buildReportStat(XifanInstallReporter.moduleId, "24070401", eventParams)
                    .put("clickDownloadType", eventParams.clickDownloadType)
                    .send()
            }

            XifanInstallEvent.EVENT_DOWNLOAD_SUCCESS -> {
                buildReportStat(XifanInstallReporter.moduleId, "24070402", eventParams)
                    .put("clickDownloadType", eventParams.clickDownloadType)
                    .send()
            }

            XifanInstallEvent.EVENT_INSTALL_SUCCESS -> {
                // Install success sends a fixed InstallType of "2" instead of clickDownloadType.
                buildReportStat(XifanInstallReporter.moduleId, "24070403", eventParams)
                    .put("InstallType", "2")
                    .send()
            }

            else -> {}
        }
    }

    /**
     * 引导安装浮层点击上报
     */
    fun reportAutoInstallSnackbarClick(
        pageId: String,
        info: TellaToInfo?,
        episode: TellaToEpisode?,
        positionType: String
    ) {
        TellaToLogger.e(TAG) { "reportAutoInstallSnackbarClick positionType = $positionType" }
        // The "_auto" suffix keeps auto-install popup events apart from the promotion popup, which
        // uses plain "tellaToAppPopup".
        val buttonType = "tellaToAppPopup_auto"
        // positionType is passed to reportContentClick unchanged.
        reportContentClick(
            ReportParams2(
                pageId,
                buttonType,
                tellaToInfo = info,
                episode = episode
            ), positionType
        )
    }

    /**
     * 引导安装浮层曝光上报
     */
    fun reportAutoInstallSnackbarExpose(
        pageId: String,
        info: TellaToInfo?,
        episode: TellaToEpisode?
    ) {
        TellaToLogger.e(TAG) { "reportAutoInstallSnackbarExpose" }
        // Uses the same button type as the auto click report, so exposure and click events share
        // it.
        val buttonType = "tellaToAppPopup_auto"
        reportExpose(
            ReportParams2(
                pageId,
                buttonType,
                tellaToInfo = info,
                episode = episode
            )
        )
    }

    /**
     * 推广绑定原生引导安装浮层曝光上报
     */
    fun reportPromotionInstallSnackbarExpose(
        pageId: String,
        info: TellaToInfo?,
        episode: TellaToEpisode?
    ) {
        TellaToLogger.e(TAG) { "reportPromotionInstallSnackbarExpose" }
        val buttonType = "tellaToAppPopup"
        // Unlike the auto variant, the button type is passed twice, so it also fills the third
        // positional slot, which defaults to category "tellaTo" in XifanInstallEventParams.
        reportExpose(
            ReportParams2(
                pageId,
                buttonType,
                buttonType,
                info,
                episode
            )
        )
    }

    /**
     * 推广绑定原生引导安装浮层点击上报
     */
    fun reportPromotionInstallSnackbarClick(
        pageId: String,
        info: TellaToInfo?, episode: TellaToEpisode?,
        positionType: String
    ) {
        TellaToLogger.e(TAG) { "reportPromotionInstallSnackbarClick positionType = $positionType" }
        // Built the same way as the promotion exposure report, so click and exposure carry
        // matching fields.
        val buttonType = "tellaToAppPopup"
        reportContentClick(
            ReportParams2(
                pageId,
                buttonType,
                buttonType,
                info,
                episode
            ),
            positionType
        )
    }

    /**
     * 删除桌面快捷方式上报
     */
    fun reportDeleteHomeShortcut(pageId: String) {
        TellaToLogger.e(TAG) { "reportDeleteHomeShortcut pageId = $pageId" }
        // Uses newBaseStat rather than buildReportStat, so no ReportParams2 fields are included;
        // the page id is added explicitly and the shortcut label is read when the report is sent.
        newBaseStat(moduleId, "24070404")
            .put("pageID", pageId)
            .put("shortcutName", ShortcutHelper.getHomeShortcutLabel())
            .put("shortCutUrl", "app://shortvideo.example/tellaTo/home")
            .send()
    }
}
