package com.heytap.mid_kit.common.dpbackup

/**
 * Backup strategy
 */
data class BackupStrategy(
    val backupType: String? = null,
    val upgradeType: String? = null,
    val packages: MutableList<String?>? = null,
    val minVersions: MutableList<String?>? = null,
    val maxVersions: MutableList<String?>? = null
)
