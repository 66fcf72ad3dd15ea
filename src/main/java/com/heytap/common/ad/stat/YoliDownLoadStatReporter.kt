/*
 * Turns app-download status changes into statistics events and ad reports, keyed by package name.
 * A download is first registered with saveStatInfo. handleDownloadStatusChange then looks up that
 * cached entry and uses its stored status so that start and success each fire once. The entry is
 * dropped after an install, error or cancel. reportEvent sends a ModelStat event through started,
 * succeed, failed or installed. When an Advert is attached, it also sends an ad report, with
 * AdStatUtil.isUseTrackReport choosing between reportAdTrack and LogBusinessAdReport.
 */
package com.heytap.common.ad.stat

import com.heytap.browser.tools.util.AppUtils
import com.heytap.common.ad.bean.Advert
import com.heytap.common.ad.bean.DownloadingStatInfo
import com.heytap.common.ad.market.bean.ApkDownInfo
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.stat.bean.DownloadStatCacheBean
import com.heytap.common.ad.tracking.reportAdTrack
import com.heytap.yoli.component.statistic_api.stat.ModelStat

import app.log4.YoliLog

import app.AppContextHolder

object YoliDownLoadStatReporter {

    private const val TAG = "YoliDownLoadStatReporter"

    private const val UNKNOWN = -1

    private const val EVENT_DOWNLOAD_START = 0

    private const val EVENT_DOWNLOAD_SUCCESS = 1

    private const val EVENT_DOWNLOAD_FAILED = 2

    private const val EVENT_DOWNLOAD_CANCEL = 3

    private const val EVENT_INSTALL_SUCCESS = 4


    /**
     * Downloads in progress, keyed by package name. saveStatInfo adds entries, and an install,
     * error or cancel removes them, so status changes for a package with no entry are ignored.
     */
    val downloadStatInfo = hashMapOf<String, DownloadStatCacheBean>()

    fun handleDownloadStatusChange(downloadInfo: ApkDownInfo, status: DownStatus) {
        val downloadStatCacheBean = downloadStatInfo[downloadInfo.pkgName]
        // Downloads never registered through saveStatInfo, or already finished, are skipped here.
        if (downloadStatCacheBean == null) {
            return
        }
        // isStart holds only while no status is stored, so only the first RUNNING reports a start.
        // For example, RUNNING, PAUSED, RUNNING, INSTALLING reports the start once and ignores the
        // pause and the second RUNNING. INSTALLING then passes isSucceed because the stored status
        // is RUNNING. Any status not listed leaves the entry untouched.
        when (status) {
            DownStatus.RUNNING -> if (downloadStatCacheBean.isStart(status)) {
                downloadStatCacheBean.status = status
                reportEvent(EVENT_DOWNLOAD_START, downloadStatCacheBean)
            }
            DownStatus.INSTALLING -> if (downloadStatCacheBean.isSucceed(status)) {
                downloadStatCacheBean.status = status
                reportEvent(EVENT_DOWNLOAD_SUCCESS, downloadStatCacheBean)
            }
            // The install is not reported, and the entry stays cached, unless the package is
            // really found installed on the device.
            DownStatus.INSTALLED -> if (AppUtils.isApkInstalled(AppContextHolder.getInstance().getAppContext(), downloadInfo.pkgName)) {
                reportEvent(EVENT_INSTALL_SUCCESS, downloadStatCacheBean)
                downloadStatInfo.remove(downloadInfo.pkgName)
            }
            DownStatus.ERROR -> {
                // Copied in before reporting so that failed() can put it as fail_reason.
                downloadStatCacheBean.downloadingStatInfo.failReason = downloadInfo.failReason
                reportEvent(EVENT_DOWNLOAD_FAILED, downloadStatCacheBean)
                downloadStatInfo.remove(downloadInfo.pkgName)
            }
            DownStatus.CANCEL -> {
                reportEvent(EVENT_DOWNLOAD_CANCEL, downloadStatCacheBean)
                downloadStatInfo.remove(downloadInfo.pkgName)
            }
            else -> {

            }
        }
    }

    /**
     * Sends the ModelStat event for the given event constant. Only when the entry carries an
     * Advert does it also send the matching ad report. A cancel sends no ModelStat event, only the
     * ad report.
     */
    private fun reportEvent(event: Int, downloadStatCacheBean: DownloadStatCacheBean) {
        val downloadingStatInfo = downloadStatCacheBean.downloadingStatInfo
        val advert = downloadStatCacheBean.advert
        val adSource = downloadStatCacheBean.adSource
        when (event) {
            EVENT_DOWNLOAD_START -> {
                started(downloadingStatInfo)
                if (advert != null) {
                    reportDownload(advert, downloadingStatInfo, adSource, EVENT_DOWNLOAD_START)
                }
            }
            EVENT_DOWNLOAD_SUCCESS -> {
                succeed(downloadingStatInfo)
                if (advert != null) {
                    reportDownload(advert, downloadingStatInfo, adSource, EVENT_DOWNLOAD_SUCCESS)
                }
            }
            EVENT_DOWNLOAD_FAILED -> {
                failed(downloadingStatInfo)
                if (advert != null) {
                    reportDownload(advert, downloadingStatInfo, adSource, EVENT_DOWNLOAD_FAILED)
                }
            }
            EVENT_DOWNLOAD_CANCEL -> {
                if (advert != null) {
                    reportDownload(advert, downloadingStatInfo, adSource, EVENT_DOWNLOAD_CANCEL)
                }
            }

            EVENT_INSTALL_SUCCESS -> {
                installed(downloadingStatInfo)
                if (advert != null) {
                    // Track mode sends an ad track; otherwise the business ad log records the
                    // install.
                    if (AdStatUtil.isUseTrackReport(downloadingStatInfo.adLocation, adSource)) {
                        reportAdTrack(advert, 4)
                    } else {
                        LogBusinessAdReport.reportInstall(advert, adSource, 1)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * In track mode only a start sends anything, and success, failure and cancel are dropped.
     * Otherwise the event constant itself is passed to LogBusinessAdReport.reportDownload, so its
     * value (0 to 3) is part of what is sent.
     */
    private fun reportDownload(advert: Advert, downloadingStatInfo: DownloadingStatInfo, adSource: Int, event: Int) {
        if (AdStatUtil.isUseTrackReport(downloadingStatInfo.adLocation, adSource)) {
            if (event == EVENT_DOWNLOAD_START) {
                reportAdTrack(advert, 3)
            }
        } else {
            LogBusinessAdReport.reportDownload(advert, adSource, event)
        }
    }

    /**
     * Registers or refreshes a download before its status changes arrive. For an existing entry
     * only adSource and the stat info are replaced. The advert and the stored status are kept, so
     * re-saving a download that has already started does not report its start again.
     */
    fun saveStatInfo(pkgName: String, downloadingStatInfo: DownloadingStatInfo, adSource: Int, advert: Advert?) {
        val downloadStatCacheBean = downloadStatInfo[pkgName]
        if (downloadStatCacheBean == null) {
            downloadStatInfo[pkgName] = DownloadStatCacheBean(pkgName, downloadingStatInfo, adSource, advert)
        } else {
            downloadStatCacheBean.adSource = adSource
            downloadStatCacheBean.downloadingStatInfo = downloadingStatInfo
        }
    }


    /**
     * Builds the download-failure event with the fail reason. A missing modulePos or position
     * becomes -1, and a missing moduleID becomes "-1".
     */
    fun failed(statInfo: DownloadingStatInfo) {

        YoliLog.debug(TAG, "Downloading state report  failed  pkgName  ${statInfo.pkgName} detailInfo $statInfo")


        val builder = ModelStat.createPage(AppContextHolder.getInstance().getAppContext(), statInfo.fromId,
                statInfo.modulePos ?: UNKNOWN, statInfo.moduleID ?: "-1",
                statInfo.position ?: UNKNOWN)
                .setEventGroup("10008")
                .setEventId("20211004")
                .put("type", statInfo.downType).putInt("SDK_down", 0).put("fail_reason",
                        statInfo.failReason)
        extraCommonStat(builder, statInfo)
        // The builder is sent only by report() inside gemeCommonStat or adCommonStat, so a
        // downType other than "game" or "ad" sends nothing.
        if ("game" == statInfo.downType) {
            gemeCommonStat(builder, statInfo)
        } else if ("ad" == statInfo.downType) {
            adCommonStat(builder, statInfo)
        }
    }

    /**
     * Same fields as the failure event without fail_reason, under its own event id.
     */
    fun installed(statInfo: DownloadingStatInfo) {

        YoliLog.debug(TAG, "Downloading state report  installed  pkgName  ${statInfo.pkgName}  detailInfo $statInfo")

        val builder = ModelStat.createPage(AppContextHolder.getInstance().getAppContext(), statInfo.fromId,
                statInfo.modulePos ?: UNKNOWN, statInfo.moduleID ?: "-1",
                statInfo.position ?: UNKNOWN)
                .setEventGroup("10008")
                .setEventId("20211003")
                .put("type", statInfo.downType).putInt("SDK_down", 0)
        extraCommonStat(builder, statInfo)
        if ("game" == statInfo.downType) {
            gemeCommonStat(builder, statInfo)
        } else if ("ad" == statInfo.downType) {
            adCommonStat(builder, statInfo)
        }


    }

    /**
     * Unlike the other three events, this one puts no SDK_down field.
     */
    fun started(statInfo: DownloadingStatInfo) {

        YoliLog.debug(TAG, "Downloading state report  started  pkgName  ${statInfo.pkgName} detailInfo $statInfo")


        val builder = ModelStat.createPage(AppContextHolder.getInstance().getAppContext(),
                statInfo.fromId, statInfo.modulePos ?: UNKNOWN, statInfo.moduleID ?: "-1", statInfo.position ?: UNKNOWN)
                .setEventGroup("10008")
                .setEventId("20211001")
                .put("type", statInfo.downType)

        extraCommonStat(builder, statInfo)
        if ("game" == statInfo.downType) {
            gemeCommonStat(builder, statInfo)
        } else if ("ad" == statInfo.downType) {
            adCommonStat(builder, statInfo)
        }
    }


    fun succeed(statInfo: DownloadingStatInfo) {

        YoliLog.debug(TAG, "Downloading state report  succeed  pkgName  ${statInfo.pkgName}  detailInfo $statInfo")
        val builder = ModelStat.createPage(AppContextHolder.getInstance().getAppContext(),
                statInfo.fromId, statInfo.modulePos ?: UNKNOWN, statInfo.moduleID ?: "-1",
                statInfo.position ?: UNKNOWN)
                .setEventGroup("10008")
                .setEventId("20211002")
                .put("type", statInfo.downType)
                .putInt("SDK_down", 0)

        extraCommonStat(builder, statInfo)
        if ("game" == statInfo.downType) {
            gemeCommonStat(builder, statInfo)
        } else if ("ad" == statInfo.downType) {
            adCommonStat(builder, statInfo)
        }
    }


    /**
     * Adds the page id and ad fields, then sends the event.
     */
    private fun adCommonStat(builder: ModelStat, downLoadAdStatInfo: DownloadingStatInfo) {
        builder.setPageId(downLoadAdStatInfo.pageID)
        builder.put("adId", downLoadAdStatInfo.adId)
                .put("adTitle", downLoadAdStatInfo.adTitle)
                .put("advertiser", downLoadAdStatInfo.adVertiser)
                .put("adLocation", downLoadAdStatInfo.adLocation)
                .put("adType", downLoadAdStatInfo.adType)
                .put("adLinkPackage", downLoadAdStatInfo.adLinkPackage)
                .put("adSource", downLoadAdStatInfo.adSource)
                .put("adLinkH5", downLoadAdStatInfo.adLinkH5)
                .put("adLinkDeepLink", downLoadAdStatInfo.adLinkDeepLink)
                .put("adLinkInstantLink", downLoadAdStatInfo.adLinkInstantLink)
                .put("moduleTitle", downLoadAdStatInfo.moduleTitle)
                .report()
    }

    /**
     * Adds the game fields, with game_type fixed to "download", then sends the event.
     */
    private fun gemeCommonStat(builder: ModelStat, statInfo: DownloadingStatInfo) {
        builder.put("pkg_name", statInfo.pkgName)
                .putInt("appid", statInfo.appId)
                .put("app_name", statInfo.appName)
                .put("game_type", "download")
                .put("entermod", statInfo.entermod)
                .report()
    }


    /**
     * Only adds fields; sending is left to the type-specific helper called after it.
     */
    private fun extraCommonStat(builder: ModelStat, statInfo: DownloadingStatInfo) {
        builder.put("pageConfigureID", statInfo.fromId)
                .put("moduleTitle", statInfo.moduleTitle)
    }

}
