/*
 * Decides whether a route should fall back to an H5 upgrade page because the target app is missing
 * or older than required. handleBackupStrategy pairs packages with minVersions by index, stops at
 * the first installed package, and compares its version with that entry's minimum. When a backup
 * is needed, it serializes a copy of the strategy to JSON and passes it to the H5 page through the
 * configured backup URL. That copy is narrowed to the installed package, and when upgradeType is
 * UPGRADE_TYPE_YOLI its minimums are converted to codes.
 */
package com.heytap.mid_kit.common.dpbackup.strategy

import android.net.Uri
import app.AppContextHolder
import app.log4.YoliLog
import app.network3.VersionUtils
import com.heytap.common.json.JsonUnified
import com.heytap.config.business.BackupUrlConfigManager
import com.heytap.mid_kit.common.dpbackup.BACKUP_KEY_UPGRADE_STRATEGY
import com.heytap.mid_kit.common.dpbackup.BackupStrategy
import com.heytap.mid_kit.common.dpbackup.BackupType
import com.heytap.mid_kit.common.dpbackup.IBackupStrategy
import com.heytap.mid_kit.common.dpbackup.UPGRADE_TYPE_YOLI
import com.heytap.mid_kit.common.dpbackup.VERSION_NOT_INSTALLED
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.SystemBarUtils

/**
 * Backup strategy - H5 upgrade
 */
class BackupStrategyH5Upgrade : IBackupStrategy {

    companion object {
        private const val TAG = "BackupStrategyH5Upgrade"

        // Path
        private const val H5_DETAIL = "yoli://yoli.com/YoliH5/detail"

        // Parameters key
        private const val PARAMS_KEY_URL = "url"
    }

    override val backupType: String
        get() = BackupType.H5_UPGRADE

    override fun handleBackupStrategy(backupStrategy: BackupStrategy): Uri? {
        if (backupStrategy.backupType == backupType) {
            if (!backupStrategy.packages.isNullOrEmpty()
                && !backupStrategy.minVersions.isNullOrEmpty()
            ) {
                // Check params
                val packagesSize = backupStrategy.packages.size
                val minVersionsSize = backupStrategy.minVersions.size
                // Entries are matched by index, so unequal lengths drop the strategy with null.
                if (packagesSize != minVersionsSize) {
                    YoliLog.warn(
                        TAG,
                        "handleBackupStrategy: packagesSize or minVersionsSize is not equal! packagesSize= $packagesSize, minVersionsSize= $minVersionsSize"
                    )
                    return null
                }

                val context = AppContextHolder.instance.context
                var minVersion = VERSION_NOT_INSTALLED
                var currentVersion = VERSION_NOT_INSTALLED

                // This copy, not backupStrategy, is what gets serialized into the H5 URL below.
                val strategy = backupStrategy.copy()
                for (i in 0 until backupStrategy.packages.size) {
                    val pkg = backupStrategy.packages[i]
                    var minV = backupStrategy.minVersions[i]

                    // Try get app version code
                    if (!pkg.isNullOrEmpty() && !minV.isNullOrEmpty()) {
                        try {
                            // Here the version source is chosen by the strategy's upgradeType
                            // rather than by the package name.
                            if (backupStrategy.upgradeType == UPGRADE_TYPE_YOLI) {
                                val v = SystemBarUtils.getVersionName(context, pkg)
                                if (v.hasText()) {
                                    currentVersion = VersionUtils.versionToCode(v).toLong()
                                }
                                // minVersion for yoli upgrade is "x.x.x" format, so we have to transfer it to upgrade long code format.
                                minV = VersionUtils.versionToCode(minV)
                                // Important: update the minVersions in strategy for introducing upgrade code into h5.
                                strategy.minVersions?.set(i, minV)
                            } else {
                                currentVersion = SystemBarUtils.getVersionCode(context, pkg)
                            }
                            // A non-numeric minimum makes toLong throw. The catch below logs it,
                            // and minVersion keeps its previous value.
                            minV?.let { minVersion = it.toLong() }
                        } catch (e: Throwable) {
                            YoliLog.error(TAG,"handleBackupStrategy error! e= ${e.message}")
                        }

                        YoliLog.info(
                            TAG,
                            "handleBackupStrategy: pkg= $pkg" +
                                    ", minVersion= $minV" +
                                    ", currentVersionLong= $currentVersion"
                        )

                        if (currentVersion != VERSION_NOT_INSTALLED) {
                            // If any one of apps is installed, keep only that app in the strategy.
                            strategy.packages?.apply {
                                clear()
                                add(pkg)
                            }
                            strategy.minVersions?.apply {
                                clear()
                                add(minV)
                            }
                            break
                        }
                    }
                }

                // Example: with minimum 200, an installed version of 250 gives null. An installed
                // version of 150, or no installed package at all (current stays -1), builds the H5
                // backup Uri.
                return if (currentVersion != VERSION_NOT_INSTALLED && currentVersion >= minVersion) {
                    // If current installed version is larger than or equal to the min version, we not do backup.
                    null
                } else {
                    // If current installed version is not larger than the min version, or the app is not installed, we do backup.
                    val upgradeStrategyParams = JsonUnified.toJson(strategy)
                    // The '&' joins upgradeStrategy onto the query already present in the
                    // configured URL, and its value is the narrowed strategy as JSON.
                    val backupH5Url = BackupUrlConfigManager.getBackupUrl() + "&${BACKUP_KEY_UPGRADE_STRATEGY}=$upgradeStrategyParams"
                    val backupUri = Uri.parse(H5_DETAIL)
                        .buildUpon()
                        .appendQueryParameter(PARAMS_KEY_URL, backupH5Url).let {
                            // uri_data receives the detail Uri built so far, which already
                            // contains the url parameter. The final Uri therefore carries both the
                            // H5 url and its own string form.
                            it.appendQueryParameter("uri_data", it.build().toString())
                        }
                        .build()
                    backupUri
                }
            }

            YoliLog.warn(TAG, "handleBackupStrategy: packages or minVersions is empty!")
            // Reached when packages or minVersions is null or empty.
            return null
        }
        // Entries of another backupType also give null.
        return null
    }
}
