/*
 * Supplies a backup page URL and an internal-backup switch from the "BackupUrlConfig" group, with
 * an environment-dependent default URL. parseConfig runs at construction, on data load and on
 * refreshes that name the group. If the group is absent, it returns early and both fields keep
 * their current values.
 */
package com.heytap.config.business

import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.json.JsonObject
import com.heytap.config.GroupConfigManager
import com.heytap.login.yoli.YoliEnvironment

object BackupUrlConfigManager : GroupConfigManager() {
    private const val TAG = "BackupUrlConfigManager"

    private const val DHFS_TEST_BACKUP_URL =
        "https://test.cdn.example/userfiles/cms/video_versio_altgradigon/index.html?immersive=7"
    private const val VIDEO_BACKUP_URL =
        "https://video.cdn.example/userfiles/cms/video_versio_altgradigon/index.html?immersive=7"

    private const val CONFIG_KEY = "BackupUrlConfig"
    private const val H5_UPGRADE_URL_KEY = "h5UpgradeUrl"

    private const val INTERNAL_BACKUP_ENABLED_KEY = "internalBackupEnabled"

    /**
     * Starts as the production or test URL, chosen by YoliEnvironment.isProduction when the object
     * is created, so getBackupUrl has a value before any config arrives.
     */
    private var backupUrl  = getDefaultBackupUrl()
    private var internalBackupEnabled = true

    private fun getDefaultBackupUrl(): String {
        return if (YoliEnvironment.isProduction()) {
            VIDEO_BACKUP_URL
        } else {
            DHFS_TEST_BACKUP_URL
        }
    }

    init {
        YoliLog.info(TAG, "init")
        parseConfig()
    }

    private fun parseConfig() {
        val configJson: JsonObject = getJSONGroupByKey(CONFIG_KEY) ?: return
        if (BuildFlags.isDebug)
            YoliLog.debug(TAG, "parseConfig: config= $configJson")
        // The fallback is recomputed on each parse, so a missing h5UpgradeUrl key resets the URL
        // to the environment default instead of keeping an earlier server value.
        backupUrl = getStrValueByKey(H5_UPGRADE_URL_KEY, configJson, getDefaultBackupUrl())
        // The fallback of true keeps internal backup enabled when the key is absent.
        internalBackupEnabled =
            getBooleanValueByKey(INTERNAL_BACKUP_ENABLED_KEY, configJson, true)
    }

    override fun onDataLoad() {
        YoliLog.info(TAG, "onDataLoad")
        parseConfig()
    }

    override fun onDataRefresh(keys: MutableList<String>?) {
        if (keys?.contains<String>(CONFIG_KEY) == true) {
            YoliLog.info(TAG, "onDataRefresh")
            parseConfig()
        }
    }

    override fun initDefaultValue() {
    }

    fun getBackupUrl(): String {
       return backupUrl
    }

    fun isInternalBackupEnabled(): Boolean {
        return internalBackupEnabled
    }
}
