package com.heytap.mid_kit.common.dpbackup

import android.net.Uri

/**
 * Backup strategy interface
 */
interface IBackupStrategy {
    /**
     * Backup strategy type
     *
     * @see BackupType
     */
    val backupType: String

    /**
     * Handle backup strategy
     *
     * @param backupStrategy BackupStrategy
     * @return Uri? Non null means to do backup, otherwise means not to do backup
     */
    fun handleBackupStrategy(backupStrategy: BackupStrategy): Uri?
}
