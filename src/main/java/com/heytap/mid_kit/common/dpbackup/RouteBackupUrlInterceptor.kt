/*
 * Rewrites an incoming route Uri to a fallback Uri when backup rules attached to the link apply.
 * interceptUri reads a JSON list of BackupStrategy from the yoliBackupStrategies query parameter.
 * It walks that list in order and hands each entry to the IBackupStrategy registered for its
 * backupType. The first handler to return a Uri wins and replaces the route. If no entry yields a
 * Uri, or the parameter is absent, the original Uri passes through unchanged, and paths are never
 * altered.
 */
package com.heytap.mid_kit.common.dpbackup

import android.net.Uri
import app.log4.YoliLog
import app.route4.UriInterceptor
import com.google.gson.reflect.TypeToken
import com.heytap.common.json.JsonUnified
import com.heytap.config.business.BackupUrlConfigManager
import com.heytap.mid_kit.common.dpbackup.strategy.BackupStrategyGotoMain
import com.heytap.mid_kit.common.dpbackup.strategy.BackupStrategyH5Upgrade

/**
 * Route backup URL interceptor
 */
class RouteBackupUrlInterceptor : UriInterceptor {
    companion object {
        const val BACKUP_URL_CALLBACK_PRIORITY = 1

        const val BACKUP_URL_CALLBACK_KEY = "BACKUP_URL_CALLBACK_KEY"

        private const val TAG = "RouteBackupUrlInterceptor"
    }


    /**
     * Handlers are keyed by backupType, and an entry whose type is not a key here is skipped.
     */
    private val supportedBackupStrategies = mapOf<String, IBackupStrategy>(
        BackupType.H5_UPGRADE to BackupStrategyH5Upgrade(),
        BackupType.GOTO_MAIN to BackupStrategyGotoMain()
    )

    private fun getBackupStrategiesFromDp(uri: Uri): List<BackupStrategy>? {
        // Returns null when the parameter is missing, so the caller keeps the original Uri.
        return uri.getQueryParameter(PARAM_KEY_YOLI_BACKUP_STRATEGIES)?.run {
            JsonUnified.fromJson(this, object : TypeToken<List<BackupStrategy>>() {}.type)
        }
    }

    private fun getSupportedBackupBackupStrategy(backupType: String?): IBackupStrategy? {
        return if (backupType.isNullOrEmpty()) null else supportedBackupStrategies[backupType]
    }

    private fun handleBackupStrategies(uri: Uri): Uri? {
        // Try revise the original route uri by backup strategies.
        return getBackupStrategiesFromDp(uri)?.run {
            // List order matters: with entries of type "1" then "2", a Uri from the first stops
            // the loop before the second is tried.
            for (backupStrategy in this) {
                val backupUri =
                    getSupportedBackupBackupStrategy(backupStrategy.backupType)?.handleBackupStrategy(
                        backupStrategy
                    )
                if (backupUri != null) {
                    YoliLog.info(
                        TAG,
                        "handleBackupStrategies: need backup！" +
                                " backupType= ${backupStrategy.backupType}" +
                                ", upgradeType= ${backupStrategy.upgradeType}" +
                                ", backup uri= ${backupUri}"
                    )
                    return backupUri
                }
            }
            return null
        }
    }

    override fun interceptUri(uri: Uri): Uri {
        // Backup is skipped only when internal backup is disabled and the link carries
        // app_open_from_deep_link=false. Any other value, or a missing parameter, still goes
        // through the strategies.
        if (!BackupUrlConfigManager.isInternalBackupEnabled()
            && uri.getQueryParameter("app_open_from_deep_link") == "false"
        ) {
            YoliLog.info(TAG, "from internal, internal backup is not enabled, not need to backup!")
            return uri
        }
        return handleBackupStrategies(uri) ?: uri
    }

    override fun interceptPath(path: String): String {
        return path
    }

    /**
     * Intercept uri for direct use, returns the backup uri if a backup is needed.
     * The caller should check the return value, if null is returned, the backup is not required.
     */
    fun interceptUriForDirectPage(uri: Uri): Uri? = handleBackupStrategies(uri)


}
