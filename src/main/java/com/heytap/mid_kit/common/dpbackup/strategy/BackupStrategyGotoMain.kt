/*
 * Decides whether a route should fall back to the long-video main tab because the target app is
 * missing or its version lies outside an allowed range. handleBackupStrategy checks that the
 * packages, minVersions and maxVersions lists are non-empty and equal in length. It then scans
 * them in parallel by index until it finds an installed package and reads that package's version.
 * If the version lies within the inclusive range read from that entry, no backup happens.
 * Otherwise it returns the fixed main-tab Uri and may show a toast through
 * showJumpFailedToastIfNeeded.
 */
package com.heytap.mid_kit.common.dpbackup.strategy

import android.net.Uri
import app.AppContextHolder
import app.activitystack.ActivityStack
import app.log4.YoliLog
import app.network3.VersionUtils
import app.service.ServiceRouter
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.dpbackup.BackupStrategy
import com.heytap.mid_kit.common.dpbackup.BackupType
import com.heytap.mid_kit.common.dpbackup.IBackupStrategy
import com.heytap.mid_kit.common.dpbackup.VERSION_NOT_INSTALLED
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.SystemBarUtils

/**
 * Backup strategy - goto main
 */
class BackupStrategyGotoMain : IBackupStrategy {

    companion object {
        private const val TAG = "BackupStrategyGotoMain"
        private const val PATH_DEFAULT_MAIN_TAB_LONG = "yoli://yoli.com/yoli/main/longvideo"
    }

    override val backupType: String
        get() = BackupType.GOTO_MAIN

    /**
     * Shows the jump-failed toast only when the app context is an ActivityStack, its top activity
     * is showing the main tab, and the current tab is the long-video tab. In every other case,
     * including no top activity or a null current tab, nothing is shown.
     */
    private fun showJumpFailedToastIfNeeded() {
        val activityStack = AppContextHolder.instance.context as? ActivityStack
        activityStack?.getTopActivity()?.let {
            val isMainTabAct = ServiceRouter.getService(IMainTabActService::class.java)
                .isTabVisible(it)
            YoliLog.info(TAG, "showJumpFailedToastIfNeeded: isMainTabAct= $isMainTabAct")
            if (isMainTabAct) {
                val isLongVideoTab =
                    ServiceRouter.getService(IMainTabActService::class.java).getCurrentTab(it)
                        ?.isLongVideoTab ?: false
                YoliLog.info(TAG, "showJumpFailedToastIfNeeded: isLongVideoTab= $isLongVideoTab")
                if (isLongVideoTab) {
                    ToastUtils.showToast(
                        AppContextHolder.instance.context,
                        com.heytap.mid_kit.common.R.string.common_jump_upgrade_fail,
                        false
                    )
                }
            }
        }
    }

    override fun handleBackupStrategy(backupStrategy: BackupStrategy): Uri? {
        // Entries of another type fall through to the final return null, meaning no backup.
        if (backupStrategy.backupType == backupType) {
            if (!backupStrategy.packages.isNullOrEmpty()
                && !backupStrategy.minVersions.isNullOrEmpty()
                && !backupStrategy.maxVersions.isNullOrEmpty()
            ) {
                // Check params
                val packagesSize = backupStrategy.packages.size
                val minVersionsSize = backupStrategy.minVersions.size
                val maxVersionSize = backupStrategy.maxVersions.size
                // The three lists are matched by index, so a length mismatch drops the whole entry
                // rather than pairing wrong values.
                if (packagesSize != minVersionsSize || minVersionsSize != maxVersionSize) {
                    YoliLog.warn(
                        TAG,
                        "handleBackupStrategy: packagesSize or minVersionsSize or maxVersionSize is not equal! packagesSize= $packagesSize, minVersionsSize= $minVersionsSize, maxVersionSize= $maxVersionSize"
                    )
                    return null
                }

                val context = AppContextHolder.instance.context
                // All three values start at VERSION_NOT_INSTALLED. An entry with any null or empty
                // field is skipped and leaves them unchanged.
                var minVersion = VERSION_NOT_INSTALLED
                var maxVersion = VERSION_NOT_INSTALLED
                var currentVersionLong = VERSION_NOT_INSTALLED

                for (i in 0 until backupStrategy.packages.size) {
                    val pkg = backupStrategy.packages[i]
                    var minV = backupStrategy.minVersions[i]
                    var maxV = backupStrategy.maxVersions[i]

                    // Try get app version code
                    if (!pkg.isNullOrEmpty() && !minV.isNullOrEmpty() && !maxV.isNullOrEmpty()) {
                        try {
                            // A package whose name contains "yoli" is compared by its version name
                            // turned into a code; any other package is compared by its raw version
                            // code.
                            if (pkg.contains("yoli")) {
                                val currentVersion = SystemBarUtils.getVersionName(context, pkg)
                                if (currentVersion.hasText()) {
                                    currentVersionLong = VersionUtils.versionToCode(currentVersion).toLong()
                                }
                                // minVersion & maxVersion for yoli upgrade is "x.x.x" format, so we have to transfer it to upgrade long code format.
                                minV = VersionUtils.versionToCode(minV)
                                maxV = VersionUtils.versionToCode(maxV)
                            } else {
                                currentVersionLong = SystemBarUtils.getVersionCode(context, pkg)
                            }
                            // toLong throws NumberFormatException on non-numeric text. The catch
                            // below logs it, so min or max keep the values they held before.
                            minV?.let { minVersion = it.toLong() }
                            maxV?.let { maxVersion = it.toLong() }
                        } catch (e: Throwable) {
                            YoliLog.error(TAG,"handleBackupStrategy error! e= ${e.message}")
                        }

                        YoliLog.info(
                            TAG,
                            "handleBackupStrategy: pkg= $pkg" +
                                    ", minVersion= $minV" +
                                    ", maxVersion= $maxV" +
                                    ", currentVersionLong= $currentVersionLong"
                        )

                        // If no package is installed, the loop ends with the current version at
                        // VERSION_NOT_INSTALLED, while min and max come from the last usable
                        // entry.
                        if (currentVersionLong != VERSION_NOT_INSTALLED) {
                            // Stop at the first installed app and check its version.
                            break
                        }
                    }
                }

                // Bounds are inclusive: with min 100 and max 300, a current version of 100 or 300
                // gives no backup, while 301 gives a backup. When nothing is installed the current
                // version is -1, so min 100 leads to a backup. A list whose entries are all blank
                // leaves min, max and current at -1, which gives no backup.
                return if (minVersion <= currentVersionLong && currentVersionLong <= maxVersion) {
                    // In this boundaries, we not do backup.
                    null
                } else {
                    // Outside with boundaries, we do backup.
                    val backupUri = Uri.parse(PATH_DEFAULT_MAIN_TAB_LONG)
                    showJumpFailedToastIfNeeded()
                    backupUri
                }
            }

            // Reached when any of the three lists is null or empty; the method then returns null.
            YoliLog.warn(TAG, "handleBackupStrategy: packages or minVersions or maxVersions is empty!")
        }
        return null
    }
}
